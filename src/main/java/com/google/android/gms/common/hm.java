package com.google.android.gms.common;

final class hm extends fc {

    hm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
