/*
 * Passes its byte array to the fb constructor and overrides b() to return b_2.a("").
 */
package com.google.android.gms.common;

final class hd extends fb {
    hd(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return b_2.a("");
    }
}
