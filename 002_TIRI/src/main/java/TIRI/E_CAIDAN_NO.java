/*
 * Enum-like type for three numbered codes, 0 to 2, each backed by one static instance that
 * registers itself in __values when the class loads. The two convert methods map a code or an
 * exact name back to it.
 */
package TIRI;

import java.io.Serializable;

public final class E_CAIDAN_NO implements Serializable
{
    public final static int _E_CAIDAN_NO_MAREN = 0;
    public final static int _E_CAIDAN_NO_CHRISTMAS = 1;
    public final static int _E_CAIDAN_NO_HAPPYNEWYEAR = 2;

    /**
     * Scans by value(), which equals the slot here, so convert(1) returns E_CAIDAN_NO_CHRISTMAS.
     * Any code outside 0 to 2 hits the assertion, throwing AssertionError under -ea and otherwise
     * returning null.
     */
    public static E_CAIDAN_NO convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    public static E_CAIDAN_NO convert(String str)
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
    private static E_CAIDAN_NO[] __values = new E_CAIDAN_NO[3];

    public final static E_CAIDAN_NO E_CAIDAN_NO_MAREN = new E_CAIDAN_NO(0, _E_CAIDAN_NO_MAREN, "E_CAIDAN_NO_MAREN");
    public final static E_CAIDAN_NO E_CAIDAN_NO_CHRISTMAS = new E_CAIDAN_NO(1, _E_CAIDAN_NO_CHRISTMAS, "E_CAIDAN_NO_CHRISTMAS");
    public final static E_CAIDAN_NO E_CAIDAN_NO_HAPPYNEWYEAR = new E_CAIDAN_NO(2, _E_CAIDAN_NO_HAPPYNEWYEAR, "E_CAIDAN_NO_HAPPYNEWYEAR");

    private E_CAIDAN_NO(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
