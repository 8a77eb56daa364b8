/*
 * Defines two error codes, success and invalid caller, as fixed instances that register themselves
 * in a shared array. convert finds an instance by its int value or by its name, and value and
 * toString return those back.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class MissedCallErrCode implements Serializable
{
    /**
     * Declared before the constants so that the array exists when their constructors store
     * themselves into it; its size must grow with each new constant.
     */
    private static MissedCallErrCode __values[] = new MissedCallErrCode[2];
    public static final int _MISSED_CALL_SUC = 0;
    public static final MissedCallErrCode MISSED_CALL_SUC = new MissedCallErrCode(0,_MISSED_CALL_SUC,"MISSED_CALL_SUC");
    public static final int _MISSED_CALL_FAIL_WITH_INVALID_CALLER = 1;
    public static final MissedCallErrCode MISSED_CALL_FAIL_WITH_INVALID_CALLER = new MissedCallErrCode(1,_MISSED_CALL_FAIL_WITH_INVALID_CALLER,"MISSED_CALL_FAIL_WITH_INVALID_CALLER");

    public int value()
    {
        return __value;
    }

    public static MissedCallErrCode convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }
        // An unknown value, for example 5, returns null, or throws AssertionError when assertions
        // are enabled.
        assert false;
        return null;
    }

    public static MissedCallErrCode convert(String name)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        assert false;
        return null;
    }

    public String toString()
    {
        return __T;
    }

    private MissedCallErrCode(int index, int value, String s)
    {
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
