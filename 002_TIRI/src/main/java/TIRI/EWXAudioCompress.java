/*
 * Binds three codes, 1, 4 and 5, each to one shared instance that the class stores in __values at
 * load time. convert looks an instance up by code or by exact name.
 */
package TIRI;

import java.io.Serializable;

public final class EWXAudioCompress implements Serializable
{
    public final static int _WX_ZIP_RAW = 1;
    public final static int _WX_ZIP_SPEEX = 4;
    public final static int _WX_ZIP_AMR = 5;

    /**
     * Codes are sparse and differ from slots: convert(4) returns WX_ZIP_SPEEX from slot 1. Codes
     * 0, 2 or 3 match nothing and reach the assertion, yielding null with assertions off.
     */
    public static EWXAudioCompress convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    public static EWXAudioCompress convert(String str)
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
    private static EWXAudioCompress[] __values = new EWXAudioCompress[3];

    public final static EWXAudioCompress WX_ZIP_RAW = new EWXAudioCompress(0, _WX_ZIP_RAW, "WX_ZIP_RAW");
    public final static EWXAudioCompress WX_ZIP_SPEEX = new EWXAudioCompress(1, _WX_ZIP_SPEEX, "WX_ZIP_SPEEX");
    public final static EWXAudioCompress WX_ZIP_AMR = new EWXAudioCompress(2, _WX_ZIP_AMR, "WX_ZIP_AMR");

    private EWXAudioCompress(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    /**
     * Holds the name returned by toString and matched by convert(String).
     */
    private String __T = new String();
    private int __value;
}
