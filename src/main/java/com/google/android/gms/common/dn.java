/*
 * Pairs a do_ and a dp in one static array, created when dn initializes.
 */
package com.google.android.gms.common;

final class dn {
    static final b_2[] a = {new do_(b_2.a("")), new dp(b_2.a(""))};
}
