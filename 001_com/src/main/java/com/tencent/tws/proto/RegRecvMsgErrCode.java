/*
 * Implements an enum-like set of two result codes, each pairing an int value with a name. Each
 * constant registers itself at its index in a static array when it is constructed. The two convert
 * methods scan that array for a matching value or name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class RegRecvMsgErrCode implements Serializable {
    public final static int _REG_RECVMSG_SUC = 0;

    public final static int _FAIL_WITH_WX_NOT_SUPPORT = 1;

    // must be initialized before the constants below, whose constructors register into it
    private static RegRecvMsgErrCode[] __values = new RegRecvMsgErrCode[2];

    public final static RegRecvMsgErrCode REG_RECVMSG_SUC = new RegRecvMsgErrCode(
            0, _REG_RECVMSG_SUC, "REG_RECVMSG_SUC");
    public final static RegRecvMsgErrCode FAIL_WITH_WX_NOT_SUPPORT = new RegRecvMsgErrCode(
            1, _FAIL_WITH_WX_NOT_SUPPORT, "FAIL_WITH_WX_NOT_SUPPORT");

    private String __T = new String();
    private int    __value;

    private RegRecvMsgErrCode(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Scans both constants in turn; for example, convert(1) returns FAIL_WITH_WX_NOT_SUPPORT. An
     * unknown value returns null and trips the assertion only when assertions are enabled.
     */
    public static RegRecvMsgErrCode convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert (false);
        return null;
    }

    /**
     * Does the same scan by name; convert("REG_RECVMSG_SUC") returns REG_RECVMSG_SUC, and an
     * unmatched or null name returns null.
     */
    public static RegRecvMsgErrCode convert(String T) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(T))
                return __values[i];
        }
        assert (false);
        return null;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }

}
