/*
 * Holds a one-element b_2 array, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class ItemsA {
    static final b_2[] items = new b_2[1];

    static {
        items[0]= new BytesItemD(b_2.a(""));
    }
}
