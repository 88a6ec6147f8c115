/*
 * Holds a static one-element b_2 array whose only entry is an ed built from b_2.a.
 */
package com.google.android.gms.common;

final class ec {
	static final b_2[] a = { new ed(
			b_2.a("")) };
}
