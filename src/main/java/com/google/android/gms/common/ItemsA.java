package com.google.android.gms.common;

final class ItemsA {
    static final StringBytes[] items = new StringBytes[1];

    static {
        items[0]= new BytesItemD(StringBytes.toBytes(""));
    }
}
