/*
 * Holds a static two-element b_2 array, an ei then an ej, each built from b_2.a.
 */
package com.google.android.gms.common;

final class eh {
	static final b_2[] a = {
			new ei(b_2.a("")),
			new ej(b_2.a("")) };
}
