/*
 * Holds a static two-element b_2 array, one hu then one hv, each built from b_2.a("") when the
 * class initializes.
 */
package com.google.android.gms.common;

final class ht {
    static final b_2[] a = new b_2[]{new hu(b_2.a("")), new hv(b_2.a(""))};
}
