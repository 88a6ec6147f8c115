/*
 * Holds a two-element b_2 array of BytesItemB and BytesItemC entries.
 */
package com.google.android.gms.common;

final class ItemsC {
    static final b_2[] items = new b_2[2];

    static {
        items[0]= new BytesItemB(b_2.a(""));
        items[1]= new BytesItemC(b_2.a(""));
    }
}
