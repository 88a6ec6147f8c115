/*
 * Holds a static two-element b_2 array: a p then a q.
 */
package com.google.android.gms.common;

final class o {

    static final b_2[] a = new b_2[] {
new p(

                b_2.a(
            ""
            )),
new q(

                b_2.a(
        ""
            ))
    };
}
