/*
 * Maps the two banner kinds to fixed ints and names: each constant is built once during static
 * initialization and records itself in a shared lookup array. The two convert methods search that
 * array by value or by exact name, so a number or a string turns back into the same shared
 * instance.
 */
package TRom;

import java.io.Serializable;

public final class E_WATCH_BANNER_TYPE implements Serializable
{
    public static final int _EWBT_CONTENT_ID = 0;
    public static final int _EWBT_CONTENT_URL = 1;

    private String __T = new String();
    private int __value;
    /**
     * Declared before the constants so that it already exists when their constructors fill it;
     * here each slot equals its value, 0 and 1.
     */
    private static E_WATCH_BANNER_TYPE[] __values = new E_WATCH_BANNER_TYPE[2];
    public static final E_WATCH_BANNER_TYPE EWBT_CONTENT_ID = new E_WATCH_BANNER_TYPE(0, 0, "EWBT_CONTENT_ID");
    public static final E_WATCH_BANNER_TYPE EWBT_CONTENT_URL = new E_WATCH_BANNER_TYPE(1, 1, "EWBT_CONTENT_URL");

    private E_WATCH_BANNER_TYPE(int index, int value, String s)
    {
        __T = s;
        __value = value;
        __values[index] = this;
    }

    public final int value()
    {
        return __value;
    }

    public static E_WATCH_BANNER_TYPE convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public final String toString()
    {
        return __T;
    }

    public static E_WATCH_BANNER_TYPE convert(String s)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(s))
            {
                return __values[i];
            }
        }
        assert false;
        return null;
    }
}
