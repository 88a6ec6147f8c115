/*
 * Static two-element b_2 array of a cw and a cx, each constructed from b_2.a with a constant
 * argument.
 */
package com.google.android.gms.common;

final class cv {
    static final b_2[] a = {new cw(b_2.a("")), new cx(b_2.a(""))};
}
