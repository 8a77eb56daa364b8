/*
 * Defines two fixed result codes as static instances, SUC with value 0 and FAIL with value 1. Each
 * instance registers itself in the __values array at its index. The two convert methods map an int
 * value or a name back to the matching instance by scanning that array.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class WatchfaceDeleteResultErrCode implements Serializable {
    public static final int _FAIL = 1;
    public static final int _SUC = 0;
    /**
     * This must be declared before FAIL and SUC, because static initializers run in textual order
     * and each constructor stores itself into this array; otherwise the array would still be null
     * at that point.
     */
    private static WatchfaceDeleteResultErrCode[] __values = new WatchfaceDeleteResultErrCode[2];
    public static final WatchfaceDeleteResultErrCode FAIL = new WatchfaceDeleteResultErrCode(1, 1, "FAIL");
    public static final WatchfaceDeleteResultErrCode SUC = new WatchfaceDeleteResultErrCode(0, 0, "SUC");
    private String __T = new String();
    private int __value;

    private WatchfaceDeleteResultErrCode(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Does a linear scan over both entries; for example, convert(1) returns FAIL. An unmatched
     * value falls through to return null when assertions are off.
     */
    public static WatchfaceDeleteResultErrCode convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Compares against toString, which is the name given at construction, so only the exact,
     * case-sensitive strings "SUC" and "FAIL" match.
     */
    public static WatchfaceDeleteResultErrCode convert(String T) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(T)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public String toString() {
        return this.__T;
    }
}
