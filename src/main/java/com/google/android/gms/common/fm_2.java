package com.google.android.gms.common;

final class fm_2
{
    static final d_2[] a;
    
    static {
        a = new d_2[] { new fn(d_2.a("")), new fo(d_2.a("")) };
    }
}
