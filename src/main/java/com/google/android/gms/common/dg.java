/*
 * Subclass of fb; its b() override returns the byte array obtained from b_2.a on every call.
 */
package com.google.android.gms.common;

final class dg extends fb {
    dg(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
