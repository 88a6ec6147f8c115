/*
 * Passes its bytes up to fb, and b() encodes a fixed literal as ISO-8859-1.
 */
package com.google.android.gms.common;

final class m extends fb {
    m(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
