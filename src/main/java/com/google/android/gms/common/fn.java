package com.google.android.gms.common;

final class fn extends fc
{
    fn(final byte[] b) {
        super(b);
    }
    
    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
