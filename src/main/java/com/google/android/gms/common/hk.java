/*
 * Subclass of fb that hands its byte array to fb's constructor and returns b_2.a output from b.
 */
package com.google.android.gms.common;

final class hk extends fb {
    hk(byte[] raw) {
        super(raw);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
