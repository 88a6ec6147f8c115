/*
 * Static array a is built once, at class initialization, from one hg and one hh, each given the
 * bytes of b_2.a("").
 */
package com.google.android.gms.common;

final class hf {
    static final b_2[] a = new b_2[]{new hg(b_2.a("")), new hh(b_2.a(""))};

    hf() {
    }
}
