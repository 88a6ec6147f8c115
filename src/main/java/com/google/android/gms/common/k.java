/*
 * Subclass of fb that forwards its constructor bytes upward; b returns b_2.a of a constant.
 */
package com.google.android.gms.common;

final class k extends fb {

    k(final byte[] magic) {
        super(magic);
    }

    @Override
    protected byte[] b() {
        return b_2.a(
                ""
        );
    }
}
