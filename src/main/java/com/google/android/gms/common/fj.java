/*
 * Subclass of fb that hands its bytes to fb and overrides b() to return the bytes from b_2.a.
 */
package com.google.android.gms.common;

final class fj extends fb {

    fj(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
