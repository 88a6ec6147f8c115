/*
 * Hands its byte array to the fb constructor; b() returns the bytes that b_2.a("") produces.
 */
package com.google.android.gms.common;

final class he extends fb {
    he(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return b_2.a("");
    }
}
