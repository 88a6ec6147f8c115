/*
 * Subclass of fb whose constructor passes its bytes to fb and whose b() returns b_2.a called with
 * an empty string.
 */
package com.google.android.gms.common;

final class ho extends fb {

    ho(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
