/*
 * Holds one static array of three b_2 values, built as fi, fj and fk from b_2.a bytes.
 */
package com.google.android.gms.common;

final class fh {

    static final b_2[] a = new b_2[] {
            new fi(b_2.a("")),
            new fj(b_2.a("")),
            new fk(b_2.a(""))
    };
}
