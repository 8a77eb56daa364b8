/*
 * Converts between byte arrays and lower-case hex text, two digits per byte, and tests strings for
 * null or empty.
 */
package com.tencent.utils;

public class QubeStringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Lower-case hex digits of the bytes; "" for null. */
    public static String byteToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops the sign extension: for b = -1 the high nibble is (-1
            // >> 4) & 0xf = 15, so the byte prints as "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static String toHexString(byte[] bytes) {
        return byteToHexString(bytes);
    }

    /** The bytes that pairs of hex digits stand for; null for null or an odd length. */
    public static byte[] hexStringToByte(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair parses as 0..255 and the cast wraps, so "ff" gives -1; a pair that is not
            // hex makes parseInt throw NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
