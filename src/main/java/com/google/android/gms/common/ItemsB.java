package com.google.android.gms.common;

final class ItemsB {
    static final StringBytes[] items = new StringBytes[2];

    static {
        items[0]= new BytesItemE(StringBytes.toBytes(""));
        items[1]= new BytesItemF(StringBytes.toBytes(""));
    }
}
