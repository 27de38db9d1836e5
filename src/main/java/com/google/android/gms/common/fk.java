package com.google.android.gms.common;

final class fk extends fc
{
    fk(final byte[] b) {
        super(b);
    }
    
    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
