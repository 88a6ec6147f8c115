package com.google.android.gms.common;

final class BytesItemC extends BytesHolder {
    BytesItemC(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return StringBytes.toBytes("");
    }
}
