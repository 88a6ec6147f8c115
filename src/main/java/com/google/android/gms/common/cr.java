/*
 * Same shape as cq: constructor bytes go to fb, and b() returns b_2.a of a constant argument.
 */
package com.google.android.gms.common;

final class cr extends fb {
    cr(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
