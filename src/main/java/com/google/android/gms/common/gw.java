/*
 * Holds one shared static array of two b_2 entries: a gx and a gy, each constructed from b_2.a
 * output.
 */
package com.google.android.gms.common;

final class gw {
    static final b_2[] a = new b_2[]{
            new gx(b_2.a("")),
            new gy(b_2.a(""))
    };
}
