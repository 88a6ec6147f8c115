package com.google.android.gms.common;

final class r {

    static final b_2[] a = new b_2[]{
            new s(

            b_2.a(

                             ""
            )),
            new t(

            b_2.a(
                             ""
            ))
    };
}
