/*
 * Emulates an enum with a single constant. Each constant registers itself in a static table at its
 * index, and the two convert methods scan that table by numeric value or by name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class UnRegRecvMsgErrCode implements Serializable
{
    public final static int _UNREG_RECVMSG_SUC = 0;
    /**
     * Must be declared before the constant so the array exists when the constructor stores into
     * it. Its length of 1 equals the number of constants.
     */
    private static UnRegRecvMsgErrCode __values[] = new UnRegRecvMsgErrCode[1];
    public final static UnRegRecvMsgErrCode UNREG_RECVMSG_SUC = new UnRegRecvMsgErrCode(0, 0, "UNREG_RECVMSG_SUC");


    public static UnRegRecvMsgErrCode convert(int val)
    {
        // Linear scan: convert(0) returns UNREG_RECVMSG_SUC, while convert(5) falls through and
        // returns null, or throws AssertionError when assertions are enabled.
        for (int __i = 0; __i < __values.length; __i++)
        {
            if (__values[__i].value() == val)
                return __values[__i];
        }
        assert false;
        return null;
    }


    public static UnRegRecvMsgErrCode convert(String val)
    {
        for (int __i = 0; __i < __values.length; __i++)
        {
            if (__values[__i].toString().equals(val))
                return __values[__i];
        }
        assert false;
        return null;
    }


    public int value()
    {
        return __value;
    }


    public String toString()
    {
        return __T;
    }


    private UnRegRecvMsgErrCode(int index, int val, String s)
    {
        __T = new String();
        __T = s;
        __value = val;
        __values[index] = this;
    }

    private String __T;
    private int __value;
}
