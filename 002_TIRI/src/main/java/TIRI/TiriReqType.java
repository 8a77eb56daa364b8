/*
 * Defines four request kinds as fixed singleton instances, each with an int value and a name, and
 * maps ints or names back to those instances.
 */
package TIRI;

import java.io.Serializable;

public final class TiriReqType implements Serializable
{
    public static final int _emTiriReqTypeDefault = 0;
    public static final int _emTiriReqTypeSilent = 1;
    public static final int _emTiriReqTypeAudio = 2;
    public static final int _emTiriReqTypeNer = 3;


    /**
     * This must be declared before the constants. Static initialisers run top to bottom, and each
     * constructor stores itself into this array by index, so a later declaration would leave the
     * array null during construction.
     */
    private static TiriReqType[] __values = new TiriReqType[4];
    public static final TiriReqType emTiriReqTypeDefault = new TiriReqType(_emTiriReqTypeDefault, 0, "emTiriReqTypeDefault");
    public static final TiriReqType emTiriReqTypeSilent = new TiriReqType(_emTiriReqTypeSilent, 1, "emTiriReqTypeSilent");
    public static final TiriReqType emTiriReqTypeAudio = new TiriReqType(_emTiriReqTypeAudio, 2, "emTiriReqTypeAudio");
    public static final TiriReqType emTiriReqTypeNer = new TiriReqType(_emTiriReqTypeNer, 3, "emTiriReqTypeNer");

    public final int value()
    {
        return __value;
    }

    public static TiriReqType convert(int value)
    {
        // Linear search over the four entries; an unknown value trips the assert and, with
        // assertions off, yields null.
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == value)
                return __values[i];
        }
        assert(false);
        return null;
    }

    public static TiriReqType convert(String name)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(name))
                return __values[i];
        }
        assert(false);
        return null;
    }

    @Override
    public final String toString()
    {
        return __T;
    }

    private TiriReqType(int index, int value, String str)
    {
        __T = str;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
