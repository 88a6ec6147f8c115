/*
 * Holds a byte array in field a, and static a(s) encodes a string as ISO-8859-1 bytes.
 */
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

class b_2 {
    final byte[] a;

    b_2(byte[] bytes) {
        a = bytes;
    }

    static byte[] a(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
