/*
 * Holds a shared static b_2 array with a single hm built from b_2.a output.
 */
package com.google.android.gms.common;

final class hl {

    static final b_2[] a = new b_2[] {
        new hm(b_2.a(""))
    };
}
