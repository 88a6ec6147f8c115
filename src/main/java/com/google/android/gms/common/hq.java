/*
 * Holds a static two-element b_2 array, one hr then one hs, each built from b_2.a("") when the
 * class initializes.
 */
package com.google.android.gms.common;

final class hq {
    static final b_2[] a = new b_2[]{new hr(b_2.a("")), new hs(b_2.a(""))};
}
