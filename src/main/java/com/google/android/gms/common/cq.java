/*
 * Subclass of fb that passes its bytes to the superclass and overrides b() to return b_2.a called
 * with a constant argument.
 */
package com.google.android.gms.common;

final class cq extends fb {
    cq(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
