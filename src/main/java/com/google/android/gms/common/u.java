/*
 * Holds a static two-element b_2 array: a v then a w.
 */
package com.google.android.gms.common;

final class u {

    static final b_2[] a = new b_2[] {
new v(

                b_2.a(
            ""
            )),
new w(

                b_2.a(
        ""
            ))
    };
}
