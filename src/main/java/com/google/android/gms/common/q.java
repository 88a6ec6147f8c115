/*
 * Keeps the given bytes through fb, and b() returns a literal's ISO-8859-1 bytes.
 */
package com.google.android.gms.common;

final class q extends fb {
    q(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
