/*
 * Holds one shared static array of two b_2 entries: an ha and an hb, each constructed from b_2.a
 * output.
 */
package com.google.android.gms.common;

final class gz {
    static final b_2[] a = new b_2[]{
            new ha(b_2.a("")),
            new hb(b_2.a(""))
    };
}
