/*
 * Holds a static two-element b_2 array, built at class initialization from an m and an n.
 */
package com.google.android.gms.common;

final class l {

    static final b_2[] a = new b_2[]{
            new m(

            b_2.a(

                             ""
            )),
            new n(

            b_2.a(
                             ""
            ))
    };
}
