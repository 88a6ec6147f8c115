/*
 * Subclass of fb that forwards its constructor bytes to fb and overrides b() to return the result
 * of b_2.a on a string literal.
 */
package com.google.android.gms.common;

final class gs extends fb {
    gs(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
