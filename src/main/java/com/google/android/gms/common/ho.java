package com.google.android.gms.common;

final class ho {
    static final d_2[] a = new d_2[]{
            new hp(d_2.a("")),
            new hq(d_2.a(""))};
}
