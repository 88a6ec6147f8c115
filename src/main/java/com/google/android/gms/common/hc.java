/*
 * Holds one shared static array of two b_2 entries: an hd and an he, each constructed from b_2.a
 * output.
 */
package com.google.android.gms.common;

final class hc {
    static final b_2[] a = new b_2[]{
            new hd(b_2.a("")),
            new he(b_2.a(""))
    };
}
