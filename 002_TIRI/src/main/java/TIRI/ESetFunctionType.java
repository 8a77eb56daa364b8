/*
 * Maps each of twelve int codes to one shared ESetFunctionType instance and back, working like a
 * hand-written enum. Loading the class runs the static initializers top to bottom: the __values
 * table is created, then each constant's constructor stores itself in its slot. Lookups by code or
 * by name scan that table. The codes are the _EFT_ ints, which start at 1, while table slots start
 * at 0.
 */
package TIRI;

import java.io.Serializable;

public final class ESetFunctionType implements Serializable
{
    public final static int _EFT_SCREEN_ROTATE = 1;
    public final static int _EFT_GPS = 2;
    public final static int _EFT_BLUE_TOOTH = 3;
    public final static int _EFT_DATA_SYNC = 4;
    public final static int _EFT_WIFI = 5;
    public final static int _EFT_MOBILE_NETWORK = 6;
    public final static int _EFT_TTS = 7;
    public final static int _EFT_OFFLINE_ASR = 8;
    public final static int _EFT_FLIGHT_MODE = 9;
    public final static int _EFT_MUTE_MODE = 10;
    public final static int _EFT_VIBRATE_MODE = 11;
    public final static int _EFT_NO_DISTURB_MODE = 12;

    /**
     * Linear scan of __values comparing value(), not the slot index. So convert(1) returns
     * EFT_SCREEN_ROTATE from slot 0, while convert(0) or convert(13) matches nothing.
     */
    public static ESetFunctionType convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        // No match: with assertions enabled (-ea) this throws AssertionError, otherwise the method
        // returns null, so callers must handle a null result.
        assert(false);
        return null;
    }

    public static ESetFunctionType convert(String str)
    {
        for (int i = 0; i < __values.length; i++)
        {
            // Exact, case-sensitive match on the name given to the constructor. A null str never
            // equals it, so null ends up at the assertion below.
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
    private static ESetFunctionType[] __values = new ESetFunctionType[12];

    public final static ESetFunctionType EFT_SCREEN_ROTATE = new ESetFunctionType(0, _EFT_SCREEN_ROTATE, "EFT_SCREEN_ROTATE");
    public final static ESetFunctionType EFT_GPS = new ESetFunctionType(1, _EFT_GPS, "EFT_GPS");
    public final static ESetFunctionType EFT_BLUE_TOOTH = new ESetFunctionType(2, _EFT_BLUE_TOOTH, "EFT_BLUE_TOOTH");
    public final static ESetFunctionType EFT_DATA_SYNC = new ESetFunctionType(3, _EFT_DATA_SYNC, "EFT_DATA_SYNC");
    public final static ESetFunctionType EFT_WIFI = new ESetFunctionType(4, _EFT_WIFI, "EFT_WIFI");
    public final static ESetFunctionType EFT_MOBILE_NETWORK = new ESetFunctionType(5, _EFT_MOBILE_NETWORK, "EFT_MOBILE_NETWORK");
    public final static ESetFunctionType EFT_TTS = new ESetFunctionType(6, _EFT_TTS, "EFT_TTS");
    public final static ESetFunctionType EFT_OFFLINE_ASR = new ESetFunctionType(7, _EFT_OFFLINE_ASR, "EFT_OFFLINE_ASR");
    public final static ESetFunctionType EFT_FLIGHT_MODE = new ESetFunctionType(8, _EFT_FLIGHT_MODE, "EFT_FLIGHT_MODE");
    public final static ESetFunctionType EFT_MUTE_MODE = new ESetFunctionType(9, _EFT_MUTE_MODE, "EFT_MUTE_MODE");
    public final static ESetFunctionType EFT_VIBRATE_MODE = new ESetFunctionType(10, _EFT_VIBRATE_MODE, "EFT_VIBRATE_MODE");
    public final static ESetFunctionType EFT_NO_DISTURB_MODE = new ESetFunctionType(11, _EFT_NO_DISTURB_MODE, "EFT_NO_DISTURB_MODE");

    private ESetFunctionType(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
