package com.google.android.gms.common;

final class hn extends fc {

    hn(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
