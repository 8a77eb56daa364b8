/*
 * Holds constants shared by the WUP request code.
 */
package com.tencent.weather.remote;

public final class WupConstants {
    /** The GUID sent while the device has none: 16 zero bytes. */
    public static final byte[] DEFAULT_GUID = new byte[16];
}
