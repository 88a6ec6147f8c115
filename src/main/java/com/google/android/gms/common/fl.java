/*
 * Holds one static array of two b_2 values, built as fm and fn from b_2.a bytes.
 */
package com.google.android.gms.common;

final class fl {

    static final b_2[] a = new b_2[] {
            new fm(b_2.a("")),
            new fn(b_2.a(""))
    };

}
