/*
 * Hand-built enumeration of three request kinds, each an instance with a name and an int value,
 * plus int constants that mirror those values. The private constructor stores each instance in the
 * values array at its index. The convert methods scan that array to map an int or a name back to
 * an instance.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class WatchfaceReqType implements Serializable {
    public static final int _ALL_WATCHFACE = 0;
    public static final int _ALL_WATCHFACE_FOR_NO_ICON = 1;
    public static final int _WATCH_NOTIFY_PHONE_TO_GET_ALL_WATCHFACES_REQ = 2;
    // Declared before the constants below, which register themselves in it on construction.
    private static WatchfaceReqType[] values = new WatchfaceReqType[3];
    public static final WatchfaceReqType ALL_WATCHFACE = new WatchfaceReqType(0, 0, "ALL_WATCHFACE");
    public static final WatchfaceReqType ALL_WATCHFACE_FOR_NO_ICON = new WatchfaceReqType(1, 1, "ALL_WATCHFACE_FOR_NO_ICON");
    public static final WatchfaceReqType WATCH_NOTIFY_PHONE_TO_GET_ALL_WATCHFACES_REQ = new WatchfaceReqType(2, 2, "WATCH_NOTIFY_PHONE_TO_GET_ALL_WATCHFACES_REQ");
    private String name = new String();
    private int value;

    /**
     * index picks the slot in values. Because the array has length 3, a fourth constant would need
     * the array grown, or class initialization fails with ArrayIndexOutOfBoundsException.
     */
    private WatchfaceReqType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    public int value() {
        return this.value;
    }

    /**
     * Scans linearly by value; for example, convert(2) returns
     * WATCH_NOTIFY_PHONE_TO_GET_ALL_WATCHFACES_REQ. With no match it throws AssertionError when
     * assertions are enabled, and otherwise returns null.
     */
    public static WatchfaceReqType convert(int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].value() == value) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches the exact, case-sensitive name returned by toString, so convert("ALL_WATCHFACE")
     * returns ALL_WATCHFACE. A null or unknown name ends the same way as an unknown value in
     * convert(int).
     */
    public static WatchfaceReqType convert(String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(value)) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    public String toString() {
        return this.name;
    }
}
