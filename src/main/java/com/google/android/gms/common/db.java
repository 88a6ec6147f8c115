/*
 * Static two-element b_2 array pairing a dc and a dd, each built from b_2.a output.
 */
package com.google.android.gms.common;

final class db {
    static final b_2[] a = {new dc(b_2.a("")), new dd(b_2.a(""))};
}
