/*
 * Maps two codes, -1 and 0, to static singleton instances kept in __values, with convert searching
 * by code or by name.
 */
package TIRI;

import java.io.Serializable;

public final class EVIDEO_SUBCMD implements Serializable
{
    public final static int _E_VIDEO_FAIL = -1;
    public final static int _E_VIDEO_LIST = 0;

    /**
     * Code -1 sits in slot 0 and code 0 in slot 1, so convert(0) returns E_VIDEO_LIST from the
     * second slot. The search is always by value, never by slot.
     */
    public static EVIDEO_SUBCMD convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        // Any other code, such as 1, lands here.
        assert(false);
        return null;
    }

    public static EVIDEO_SUBCMD convert(String str)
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
    private static EVIDEO_SUBCMD[] __values = new EVIDEO_SUBCMD[2];

    public final static EVIDEO_SUBCMD E_VIDEO_FAIL = new EVIDEO_SUBCMD(0, _E_VIDEO_FAIL, "E_VIDEO_FAIL");
    public final static EVIDEO_SUBCMD E_VIDEO_LIST = new EVIDEO_SUBCMD(1, _E_VIDEO_LIST, "E_VIDEO_LIST");

    private EVIDEO_SUBCMD(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
