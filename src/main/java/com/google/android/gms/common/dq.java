/*
 * Pairs a dr and a ds in one static array; final fixes the reference, but its elements stay
 * writable.
 */
package com.google.android.gms.common;

final class dq {
    static final b_2[] a = {new dr(b_2.a("")), new ds(b_2.a(""))};
}
