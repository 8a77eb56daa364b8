/*
 * Enum-like set of four push types: ADD 0, ADD_ALL 1, DELETE 2 and DELETE_ALL 3. Each is built
 * once and kept in a four-slot static table. convert maps an int or a name back to the shared
 * constant.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class ShortcutTextPushType implements Serializable
{
    /**
     * The array slot comes from index, which equals value for every constant here. Each index must
     * be distinct and below 4: a duplicate index overwrites an earlier constant, and a larger one
     * throws ArrayIndexOutOfBoundsException at class load.
     */
    private ShortcutTextPushType(int index, int _value, String __s)
    {
        __T = __s;
        value = _value;
        __values[index] = this;
    }

    public static ShortcutTextPushType convert(int _v)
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

    /**
     * Matches the exact, case-sensitive name. For example, "DELETE" returns DELETE, but "delete"
     * matches nothing and ends at the assert, or returns null when assertions are off.
     */
    public static ShortcutTextPushType convert(String _v)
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
     * Declared before the constants so that it is already allocated when their constructors store
     * into it.
     */
    private static ShortcutTextPushType __values[] = new ShortcutTextPushType[4];
    public static final int _ADD = 0;
    public static final ShortcutTextPushType ADD = new ShortcutTextPushType(0, 0, "ADD");
    public static final int _ADD_ALL = 1;
    public static final ShortcutTextPushType ADD_ALL = new ShortcutTextPushType(1, 1, "ADD_ALL");
    public static final int _DELETE = 2;
    public static final ShortcutTextPushType DELETE = new ShortcutTextPushType(2, 2, "DELETE");
    public static final int _DELETE_ALL = 3;
    public static final ShortcutTextPushType DELETE_ALL = new ShortcutTextPushType(3, 3, "DELETE_ALL");

}
