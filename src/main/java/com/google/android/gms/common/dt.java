/*
 * Pairs a du and a dv in one package-visible static array, set once at class initialization.
 */
package com.google.android.gms.common;

final class dt {
    static final b_2[] a = {new du(b_2.a("")), new dv(b_2.a(""))};
}
