/*
 * Subclass of fb that passes its constructor bytes up and overrides b with bytes from b_2.a,
 * independent of those bytes.
 */
package com.google.android.gms.common;

final class e extends fb {

	e(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] b() {
		return b_2.a("");
	}
}
