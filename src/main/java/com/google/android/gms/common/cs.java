/*
 * Holds a static two-element b_2 array, built once at class initialization from a ct and a cu
 * instance.
 */
package com.google.android.gms.common;

final class cs {
    static final b_2[] a = {new ct(b_2.a("")), new cu(b_2.a(""))};
}
