/*
 * Holds one static array of two b_2 values, built as fp and fq from b_2.a bytes.
 */
package com.google.android.gms.common;

final class fo {

    static final b_2[] a = new b_2[] {
            new fp(b_2.a("")),
            new fq(b_2.a(""))
    };
}
