/*
 * Enum-like result code with two fixed instances, each stored in __values at its own index by the
 * constructor during static initialisation. convert finds an instance by number or by name with a
 * linear scan. When nothing matches, it fails its assertion if assertions are enabled and
 * otherwise returns null.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class AlarmAlertErrCode implements Serializable
{
    public static final int _ALARM_ALERT_SUC = 0;
    public static final int _ALARM_ALERT_FAIL_WITH_INVALID_CALLER = 1;

    private String __T = new String();
    private int __value;

    /**
     * Declared ahead of the constants because static initialisers run in text order and each
     * constructor writes itself into this array.
     */
    private static AlarmAlertErrCode[] __values = new AlarmAlertErrCode[2];
    public static final AlarmAlertErrCode ALARM_ALERT_SUC = new AlarmAlertErrCode(_ALARM_ALERT_SUC, _ALARM_ALERT_SUC, "ALARM_ALERT_SUC");
    public static final AlarmAlertErrCode ALARM_ALERT_FAIL_WITH_INVALID_CALLER = new AlarmAlertErrCode(_ALARM_ALERT_FAIL_WITH_INVALID_CALLER, _ALARM_ALERT_FAIL_WITH_INVALID_CALLER, "ALARM_ALERT_FAIL_WITH_INVALID_CALLER");

    public int value()
    {
        return __value;
    }

    public static AlarmAlertErrCode convert(int value)
    {
        for(int i = 0; i < __values.length; i++)        {
            if(__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }
    
    public static AlarmAlertErrCode convert(String name)
    {
        for(int i = 0; i < __values.length; i++)        {
            if(__values[i].toString().equals(name))
                return __values[i];
        }
        assert false;
        return null;
    }

    @Override
    public String toString()
    {
        return __T;
    }

    /**
     * Both constants pass the same number as index and value, so the array slot equals the code.
     */
    private AlarmAlertErrCode(int index, int value, String T)
    {
        __T = T;
        __value = value;
        __values[index] = this;
    }

}
