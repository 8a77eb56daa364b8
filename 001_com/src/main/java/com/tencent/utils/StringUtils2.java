/*
 * Tests strings for emptiness and turns GUID hex text into bytes through QubeStringUtil.
 */
package com.tencent.utils;

public class StringUtils2 {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The 16 bytes of a GUID written as 32 hex digits. */
    public static byte[] toGuidBytes(String guid) {
        return QubeStringUtil.hexStringToByte(guid);
    }
}
