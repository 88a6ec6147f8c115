package com.google.android.gms.common;

final class ItemsD {
    static final StringBytes[] items = new StringBytes[2];

    static {
        items[0]= new BytesItemG(StringBytes.toBytes(""));
        items[1]= new BytesItemH(StringBytes.toBytes(""));
    }
}
