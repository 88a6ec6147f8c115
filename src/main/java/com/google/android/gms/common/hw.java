/*
 * Holds a static two-element b_2 array, one hx then one hy, each built from b_2.a("") when the
 * class initializes.
 */
package com.google.android.gms.common;

final class hw {
    static final b_2[] a = new b_2[]{new hx(b_2.a("")), new hy(b_2.a(""))};
}
