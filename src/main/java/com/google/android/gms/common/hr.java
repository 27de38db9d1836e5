package com.google.android.gms.common;

final class hr {
    static final d_2[] a = new d_2[]{
            new hs(d_2.a("")),
            new ht(d_2.a(""))};
}
