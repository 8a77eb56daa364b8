/*
 * Defines two notification results, success and invalid caller, as fixed instances registered in a
 * shared array. convert looks them up by int value or by name, and value and toString return those
 * back.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class NotificationErrCode implements Serializable
{
    private static NotificationErrCode __values[] = new NotificationErrCode[2];
    public static final int _NOTIFICATION_SUC = 0;
    public static final NotificationErrCode NOTIFICATION_SUC = new NotificationErrCode(0, _NOTIFICATION_SUC, "NOTIFICATION_SUC");
    public static final int _NOTIFICATION_FAIL_WITH_INVALID_CALLER = 1;
    public static final NotificationErrCode NOTIFICATION_FAIL_WITH_INVALID_CALLER = new NotificationErrCode(1, _NOTIFICATION_FAIL_WITH_INVALID_CALLER, "NOTIFICATION_FAIL_WITH_INVALID_CALLER");

    public int value()
    {
        return __value;
    }

    public static NotificationErrCode convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static NotificationErrCode convert(String name)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        // A name not in the set, including null, returns null, or throws AssertionError when
        // assertions are enabled.
        assert false;
        return null;
    }

    public String toString()
    {
        return __T;
    }

    /**
     * index picks the array slot and must be below the array size of 2, while value is the code
     * returned by value(); for both constants, index and value are equal, 0 and 1.
     */
    private NotificationErrCode(int index, int value, String s)
    {
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
