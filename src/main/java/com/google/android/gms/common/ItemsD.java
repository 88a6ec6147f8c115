/*
 * Holds a two-element b_2 array, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class ItemsD {
    static final b_2[] items = new b_2[2];

    static {
        items[0]= new BytesItemG(b_2.a(""));
        items[1]= new BytesItemH(b_2.a(""));
    }
}
