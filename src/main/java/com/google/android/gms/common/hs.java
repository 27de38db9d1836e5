package com.google.android.gms.common;

final class hs extends fc {

    hs(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
