/*
 * Passes its byte array up to fb and answers b with b_2.a.
 */
package com.google.android.gms.common;

final class BytesItemC extends fb {
    BytesItemC(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
