/*
 * Holds one static two-element b_2 array, built once when the class initializes, from dl and dm
 * instances.
 */
package com.google.android.gms.common;

final class dk {
    static final b_2[] a = {new dl(b_2.a("")), new dm(b_2.a(""))};
}
