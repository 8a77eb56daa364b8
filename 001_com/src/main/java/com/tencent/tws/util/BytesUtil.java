/*
 * Adds a sub-array copy to the byte helpers it inherits.
 */
package com.tencent.tws.util;

import com.tencent.tws.pipe.utils.ByteUtils;

/**
 * Int fields of the file-transfer and app-manager packets: getBytes and getInt of
 * pipe.utils.ByteUtils (4 bytes, lowest byte first).
 */
public class BytesUtil extends ByteUtils {

    /**
     * A copy of len bytes starting at offset.
     */
    public static byte[] readBytes(byte[] data, int offset, int len) {
        // The range from offset must lie inside data, or System.arraycopy throws; len 0 gives an
        // empty array.
        byte[] out = new byte[len];
        System.arraycopy(data, offset, out, 0, len);
        return out;
    }
}
