package com.google.android.gms.common;

final class ItemsC {
    static final StringBytes[] items = new StringBytes[2];

    static {
        items[0]= new BytesItemB(StringBytes.toBytes(""));
        items[1]= new BytesItemC(StringBytes.toBytes(""));
    }
}
