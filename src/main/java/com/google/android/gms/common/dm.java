/*
 * Hands its constructor bytes unchanged to fb and overrides b to return b_2.a of a constant
 * string.
 */
package com.google.android.gms.common;

final class dm extends fb {
    dm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
