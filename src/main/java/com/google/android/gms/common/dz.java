/*
 * Pairs an ea and an eb in one static array, both constructed from b_2.a results.
 */
package com.google.android.gms.common;

final class dz {
    static final b_2[] a = {new ea(b_2.a("")), new eb(b_2.a(""))};
}
