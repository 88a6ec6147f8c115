/*
 * Subclass of fb that hands its byte array to fb's constructor and returns b_2.a output from b.
 */
package com.google.android.gms.common;

final class hh extends fb {
    hh(byte[] raw) {
        super(raw);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
