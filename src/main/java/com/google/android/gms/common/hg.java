/*
 * Forwards its byte array to fb's constructor and overrides b() to return b_2.a("").
 */
package com.google.android.gms.common;

final class hg extends fb {
    hg(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return b_2.a("");
    }
}
