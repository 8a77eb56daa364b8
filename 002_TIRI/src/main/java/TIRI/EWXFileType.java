/*
 * Two codes, 1 and 2, are held as static singletons in a two-slot __values table that convert
 * searches by code or by exact name.
 */
package TIRI;

import java.io.Serializable;

public final class EWXFileType implements Serializable
{
    public final static int _WX_FILE_RAW = 1;
    public final static int _WX_FILE_WAV = 2;

    /**
     * Each code is its slot plus 1 here, so convert(2) returns WX_FILE_WAV from slot 1, and
     * convert(0) ends at the assertion.
     */
    public static EWXFileType convert(int value)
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
     * Case-sensitive comparison against toString(). Null or unknown names fall through to the
     * assertion and a null return.
     */
    public static EWXFileType convert(String str)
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
    private static EWXFileType[] __values = new EWXFileType[2];

    public final static EWXFileType WX_FILE_RAW = new EWXFileType(0, _WX_FILE_RAW, "WX_FILE_RAW");
    public final static EWXFileType WX_FILE_WAV = new EWXFileType(1, _WX_FILE_WAV, "WX_FILE_WAV");

    private EWXFileType(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
