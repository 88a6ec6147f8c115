/*
 * Subclass of fb that forwards its constructor bytes to fb; its b() returns the result of b_2.a on
 * a string literal.
 */
package com.google.android.gms.common;

final class gv extends fb {
    gv(byte[] buffer) {
        super(buffer);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
