package com.google.android.gms.common;

final class BytesItemB extends BytesHolder {
    BytesItemB(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return StringBytes.toBytes("");
    }
}
