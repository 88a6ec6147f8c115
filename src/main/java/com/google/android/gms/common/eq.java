/*
 * Holds a static one-element b_2 array whose only entry is an er built from b_2.a.
 */
package com.google.android.gms.common;

final class eq {
	static final b_2[] a = { new er(
			b_2.a("")) };
}
