/*
 * Subclass of fb used as the entry in eq's array; its b override ignores the constructor bytes.
 */
package com.google.android.gms.common;

final class er extends fb {

	er(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] b() {
		return b_2.a("");
	}
}
