/*
 * Enum-like type with a single member, code 1, stored in a one-slot __values table; convert
 * accepts only that code or its exact name.
 */
package TIRI;

import java.io.Serializable;

public final class ETiriLbsPurpose implements Serializable
{
    public final static int _TIRI_LBS_PURPOSE_MEISHI = 1;

    /**
     * Only value 1 matches. convert(0) scans the one slot and finds no match, then throws
     * AssertionError under -ea or returns null otherwise.
     */
    public static ETiriLbsPurpose convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    public static ETiriLbsPurpose convert(String str)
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
    private static ETiriLbsPurpose[] __values = new ETiriLbsPurpose[1];

    public final static ETiriLbsPurpose TIRI_LBS_PURPOSE_MEISHI = new ETiriLbsPurpose(0, _TIRI_LBS_PURPOSE_MEISHI, "TIRI_LBS_PURPOSE_MEISHI");

    private ETiriLbsPurpose(int index, int val, String str)
    {
        __T = str;
        __value = val;
        // Writes to the slot index, not the code, so any index passed here must stay below the
        // table length of 1.
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
