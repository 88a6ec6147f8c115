/*
 * Holds one shared static array of two b_2 entries: a gu and a gv, each constructed from b_2.a
 * output.
 */
package com.google.android.gms.common;

final class gt {
    static final b_2[] a = new b_2[]{
            new gu(b_2.a("")),
            new gv(b_2.a(""))
    };
}
