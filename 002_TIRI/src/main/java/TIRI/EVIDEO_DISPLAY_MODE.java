/*
 * Enum-like pair of codes, 0 for EVIDEO_DISPLAY_LIST and 1 for EVIDEO_DISPLAY_BIG_PIC, with one
 * shared instance each registered in __values as the class loads.
 */
package TIRI;

import java.io.Serializable;

public final class EVIDEO_DISPLAY_MODE implements Serializable
{
    public final static int _EVIDEO_DISPLAY_LIST = 0;
    public final static int _EVIDEO_DISPLAY_BIG_PIC = 1;

    public static EVIDEO_DISPLAY_MODE convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    /**
     * Looks up by the exact name string, e.g. "EVIDEO_DISPLAY_BIG_PIC". A null or unmatched str
     * ends at the assertion, which throws under -ea and otherwise lets the method return null.
     */
    public static EVIDEO_DISPLAY_MODE convert(String str)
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
    private static EVIDEO_DISPLAY_MODE[] __values = new EVIDEO_DISPLAY_MODE[2];

    public final static EVIDEO_DISPLAY_MODE EVIDEO_DISPLAY_LIST = new EVIDEO_DISPLAY_MODE(0, _EVIDEO_DISPLAY_LIST, "EVIDEO_DISPLAY_LIST");
    public final static EVIDEO_DISPLAY_MODE EVIDEO_DISPLAY_BIG_PIC = new EVIDEO_DISPLAY_MODE(1, _EVIDEO_DISPLAY_BIG_PIC, "EVIDEO_DISPLAY_BIG_PIC");

    private EVIDEO_DISPLAY_MODE(int index, int val, String str)
    {
        __T = str;
        __value = val;
        // Each constant passes a distinct slot, 0 or 1, so the table holds no nulls once both are
        // built.
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
