/*
 * Subclass of fb, placed first in hw's array, whose b() returns b_2.a called with an empty string.
 */
package com.google.android.gms.common;

final class hx extends fb {

    hx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
