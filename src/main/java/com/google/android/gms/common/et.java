/*
 * Subclass of fb used as es's first entry; its b override ignores the constructor bytes.
 */
package com.google.android.gms.common;

final class et extends fb {

	et(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] b() {
		return b_2.a("");
	}
}
