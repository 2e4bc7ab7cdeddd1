package com.zenlevex.epaypos.sdk.utils;

/**
 * Conversions between the hex strings of the reader API and bytes.
 */
public class Convection {

    /** "0A1b" gives {0x0A, 0x1B}; an odd last digit is ignored. */
    public static byte[] hexString2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
