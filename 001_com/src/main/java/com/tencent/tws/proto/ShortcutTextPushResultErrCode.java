/*
 * Enum-like set of two result codes, SUC with value 0 and FAIL with value 1, each a singleton
 * stored in a static table by its constructor. convert looks up the shared constant by its int
 * value or by its name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class ShortcutTextPushResultErrCode implements Serializable
{
    /**
     * Stores the new constant at slot index of __values. This works only because __values is
     * declared above the constants, so the array already exists when their initializers run.
     */
    private ShortcutTextPushResultErrCode(int index, int _value, String __s)
    {
        __T = __s;
        value = _value;
        __values[index] = this;
    }

    /**
     * Scans both constants in order; for example, convert(1) returns FAIL. If nothing matches, the
     * assert fires when assertions are enabled, and otherwise null is returned.
     */
    public static ShortcutTextPushResultErrCode convert(int _v)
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

    public static ShortcutTextPushResultErrCode convert(String _v)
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
    private static ShortcutTextPushResultErrCode __values[] = new ShortcutTextPushResultErrCode[2];
    public static final int _SUC = 0;
    public static final ShortcutTextPushResultErrCode SUC = new ShortcutTextPushResultErrCode(0, 0, "SUC");
    public static final int _FAIL = 1;
    public static final ShortcutTextPushResultErrCode FAIL = new ShortcutTextPushResultErrCode(1, 1, "FAIL");

}
