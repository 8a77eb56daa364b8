/*
 * Converts an int to four little-endian bytes and back: 0x01020304 becomes {0x04, 0x03, 0x02,
 * 0x01}, and getInt on that array returns 0x01020304.
 */
package com.tencent.tws.pipe.utils;

public class ByteUtils {

    public static byte[] getBytes(int data) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data & 0xff00) >> 8);
        bytes[2] = (byte) ((data & 0xff0000) >> 16);
        bytes[3] = (byte) ((data & 0xff000000) >> 24);
        return bytes;
    }

    /**
     * Reads only bytes[0] to bytes[3]; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static  int getInt(byte[] bytes){
        return (0xff & bytes[0]) | (0xff00 & (bytes[1] << 8)) | (0xff0000 & (bytes[2] << 16)) | (0xff000000 & (bytes[3] << 24));
    }

}
