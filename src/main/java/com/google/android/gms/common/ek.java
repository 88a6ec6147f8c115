/*
 * Holds a static two-element b_2 array, an el then an em, each built from b_2.a.
 */
package com.google.android.gms.common;

final class ek {
	static final b_2[] a = {
			new el(b_2.a("")),
			new em(b_2.a("")) };
}
