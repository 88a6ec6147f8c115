/*
 * Holds a shared static b_2 array of one hj and one hk, each built from b_2.a output.
 */
package com.google.android.gms.common;

final class hi {

    static final b_2[] a = new b_2[] {
        new hj(b_2.a("")),
        new hk(b_2.a(""))
    };
}
