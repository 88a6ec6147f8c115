package com.google.android.gms.common;

final class BytesItemA extends BytesHolder {
    BytesItemA(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return StringBytes.toBytes("");
    }
}
