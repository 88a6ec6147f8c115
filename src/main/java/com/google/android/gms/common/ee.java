/*
 * Holds a static two-element b_2 array, an ef then an eg, each built from b_2.a.
 */
package com.google.android.gms.common;

final class ee {
	static final b_2[] a = {
			new ef(b_2.a("")),
			new eg(b_2.a("")) };
}
