/*
 * Two-value code for SMS receipt: SMS_RECEIVED_SUC is 0 and SMS_RECEIVED_FAIL_WITH_INVALID_CALLER
 * is 1. Both are registered in a static table by their constructors, and convert returns the
 * shared constant for a given int or name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class SmsReceivedErrCode implements Serializable
{
    private SmsReceivedErrCode(int index, int _value, String __s)
    {
        __T = __s;
        value = _value;
        __values[index] = this;
    }

    /**
     * For example, convert(0) returns SMS_RECEIVED_SUC, while an unknown value such as 5 reaches
     * the assert and then yields null when assertions are off.
     */
    public static SmsReceivedErrCode convert(int _v)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == _v)
            {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public static SmsReceivedErrCode convert(String _v)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(_v))
            {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public int value()
    {
        return value;
    }

    public String toString()
    {
        return __T;
    }

    private String __T = new String();
    private int value = 0;
    /**
     * The size must match the number of constants, because convert scans every slot and an
     * unfilled slot would throw NullPointerException.
     */
    private static SmsReceivedErrCode __values[] = new SmsReceivedErrCode[2];
    public static final int _SMS_RECEIVED_SUC = 0;
    public static final SmsReceivedErrCode SMS_RECEIVED_SUC = new SmsReceivedErrCode(0, 0, "SMS_RECEIVED_SUC");
    public static final int _SMS_RECEIVED_FAIL_WITH_INVALID_CALLER = 1;
    public static final SmsReceivedErrCode SMS_RECEIVED_FAIL_WITH_INVALID_CALLER = new SmsReceivedErrCode(1, 1, "SMS_RECEIVED_FAIL_WITH_INVALID_CALLER");

}
