/*
 * Holds a shared static b_2 array of one ho and one hp, each built from b_2.a output.
 */
package com.google.android.gms.common;

final class hn {

    static final b_2[] a = new b_2[] {
        new ho(b_2.a("")),
        new hp(b_2.a(""))
    };
}
