package com.tencent.tws.util;

/**
 * Int fields of the file-transfer and app-manager packets: 4 bytes, lowest byte first (the order
 * of pipe.utils.ByteUtils).
 */
public class BytesUtil {

    public static byte[] getBytes(int data) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data >> 8) & 0xff);
        bytes[2] = (byte) ((data >> 16) & 0xff);
        bytes[3] = (byte) ((data >> 24) & 0xff);
        return bytes;
    }

    /**
     * The inverse of getBytes; reads bytes[0] to bytes[3].
     */
    public static int getInt(byte[] bytes) {
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    /**
     * A copy of len bytes starting at offset.
     */
    public static byte[] readBytes(byte[] data, int offset, int len) {
        byte[] out = new byte[len];
        System.arraycopy(data, offset, out, 0, len);
        return out;
    }
}
