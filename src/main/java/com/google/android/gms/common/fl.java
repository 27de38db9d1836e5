package com.google.android.gms.common;

final class fl extends fc
{
    fl(final byte[] b) {
        super(b);
    }
    
    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
