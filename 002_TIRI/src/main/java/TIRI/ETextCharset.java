/*
 * Pairs the two codes GBK = 0 and UTF8 = 1 with singleton instances. They are looked up by code or
 * by exact name through the __values table, which the constants fill as the class loads.
 */
package TIRI;

import java.io.Serializable;

public final class ETextCharset implements Serializable
{
    public final static int _GBK = 0;
    public final static int _UTF8 = 1;

    /**
     * Slot index and code coincide here, so convert(1) returns UTF8. Any code other than 0 or 1
     * reaches the assertion and, with assertions off, yields null.
     */
    public static ETextCharset convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    public static ETextCharset convert(String str)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].toString().equals(str))
                return __values[i];
        }

        assert(false);
        return null;
    }

    public final int value()
    {
        return __value;
    }

    @Override
    public final String toString()
    {
        return __T;
    }

    // Must be initialized before the constants below register themselves in it.
    private static ETextCharset[] __values = new ETextCharset[2];

    public final static ETextCharset GBK = new ETextCharset(0, _GBK, "GBK");
    public final static ETextCharset UTF8 = new ETextCharset(1, _UTF8, "UTF8");

    private ETextCharset(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
