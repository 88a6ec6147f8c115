/*
 * Passes constructor bytes straight to fb; b is overridden to return b_2.a of a constant.
 */
package com.google.android.gms.common;

final class dx extends fb {
    dx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return b_2.a("");
    }
}
