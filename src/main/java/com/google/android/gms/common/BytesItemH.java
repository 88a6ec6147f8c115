/*
 * Keeps the given bytes through fb, and b() returns a literal's ISO-8859-1 bytes.
 */
package com.google.android.gms.common;

final class BytesItemH extends fb {
    BytesItemH(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
