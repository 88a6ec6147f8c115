/*
 * Holds a static two-element b_2 array, built at class initialization from a y and a z.
 */
package com.google.android.gms.common;

final class x {

    static final b_2[] a = new b_2[]{
            new y(

            b_2.a(

                             ""
            )),
            new z(

            b_2.a(
                             ""
            ))
    };
}
