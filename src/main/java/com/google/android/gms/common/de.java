/*
 * Static two-element b_2 array of a df and a dg, filled once at class initialization.
 */
package com.google.android.gms.common;

final class de {
    static final b_2[] a = {new df(b_2.a("")), new dg(b_2.a(""))};
}
