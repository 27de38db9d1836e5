// Stand-in for Parse's crash reporting add-on, which no served artifact holds: enabling it does nothing.
package com.parse;

import android.content.Context;

public final class ParseCrashReporting {
    private ParseCrashReporting() {
    }

    public static void enable(Context context) {
    }
}
