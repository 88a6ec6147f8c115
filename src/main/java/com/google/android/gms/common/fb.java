/*
 * An abstract b_2 that stores constructor bytes and leaves b() to each concrete subclass.
 */
package com.google.android.gms.common;

abstract class fb extends b_2 {
    fb(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] b();
}
