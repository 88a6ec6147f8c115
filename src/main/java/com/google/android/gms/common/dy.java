/*
 * Forwards constructor bytes to fb unchanged, and b returns b_2.a output for a fixed string.
 */
package com.google.android.gms.common;

final class dy extends fb {
    dy(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
