/*
 * Subclass of fb that hands its constructor bytes to fb and overrides b() to return b_2.a of a
 * constant argument.
 */
package com.google.android.gms.common;

final class d extends fb {
    d(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
