/*
 * Static two-element b_2 array of a cz and a da, created once when the class initializes.
 */
package com.google.android.gms.common;

final class cy {
    static final b_2[] a = {new cz(b_2.a("")), new da(b_2.a(""))};
}
