/*
 * Pairs a dx and a dy, each built from b_2.a output, in one static array.
 */
package com.google.android.gms.common;

final class dw {
    static final b_2[] a = {new dx(b_2.a("")), new dy(b_2.a(""))};
}
