/*
 * Holds one static two-element b_2 array, built once when the class initializes, from di and dj
 * instances.
 */
package com.google.android.gms.common;

final class dh {
    static final b_2[] a = {new di(b_2.a("")), new dj(b_2.a(""))};
}
