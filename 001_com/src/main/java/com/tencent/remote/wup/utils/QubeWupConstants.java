/*
 * Holds a default GUID in both byte and text form, for callers that need either.
 */
package com.tencent.remote.wup.utils;

public class QubeWupConstants {
    /** The GUID used while the device has none: 16 zero bytes, or 32 zeros as text. */
    public static final byte[] DEFAULT_GUID_BYTES = new byte[16];
    public static final String DEFAULT_GUID = "00000000000000000000000000000000";
}
