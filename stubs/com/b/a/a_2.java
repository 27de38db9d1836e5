// Stand-in for an unidentified outside library's start-up call (named only by shortened names); it does nothing.
package com.b.a;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static void a(Context context) throws b_2 {
    }
}
