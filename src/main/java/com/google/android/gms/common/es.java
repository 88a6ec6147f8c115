/*
 * Holds a static two-element b_2 array, an et then an eu, each built from b_2.a.
 */
package com.google.android.gms.common;

final class es {
	static final b_2[] a = {
			new et(
					b_2.a("")),
			new eu(
					b_2.a("")) };
}
