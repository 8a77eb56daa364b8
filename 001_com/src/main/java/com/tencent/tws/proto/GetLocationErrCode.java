/*
 * Enum-style set of two location error codes. Each code is an object with an int value and a name,
 * and matching int constants are provided for use in switch statements. Each constructor registers
 * its constant in a static array at its index, and the two convert methods search that array
 * linearly.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class GetLocationErrCode implements Serializable {
    // must be initialized before the constants below, whose constructors fill it
    private static GetLocationErrCode[] __values = new GetLocationErrCode[2];
    public static final GetLocationErrCode GET_LOCATION_SUC = new GetLocationErrCode(0, 0, "GET_LOCATION_SUC");
    public static final int _GET_LOCATION_SUC = 0;
    public static final GetLocationErrCode GET_LOCATION_FAIL_WITH_INVALID_CALLER = new GetLocationErrCode(1, 1, "GET_LOCATION_FAIL_WITH_INVALID_CALLER");
    public static final int _GET_LOCATION_FAIL_WITH_INVALID_CALLER = 1;
    private int __value;
    private String __T = new String();

    /**
     * Scans by value: convert(1) returns GET_LOCATION_FAIL_WITH_INVALID_CALLER. An unknown value
     * such as 5 trips the assert when assertions are enabled and otherwise returns null.
     */
    public static GetLocationErrCode convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    /**
     * The name match is exact and case-sensitive, using String.equals on toString().
     */
    public static GetLocationErrCode convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    private GetLocationErrCode(int index, int value, String name) {
        __T = name;
        __value = value;
        __values[index] = this;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }


}
