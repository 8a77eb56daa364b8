/*
 * Enum-like type for three time-period codes, 0 to 2. Each code is backed by one static instance
 * that registers itself in __values during class loading, and convert maps a code or a name back
 * to that instance.
 */
package TIRI;

import java.io.Serializable;

public final class ETimePeroid implements Serializable
{
    public final static int _TIME_PERIOD_MORNING = 0;
    public final static int _TIME_PERIOD_AFTERNOON = 1;
    public final static int _TIME_PERIOD_NIGHT = 2;

    public static ETimePeroid convert(int value)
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
     * Matches the name returned by toString exactly. "TIME_PERIOD_NIGHT" succeeds, while
     * "time_period_night" or the int-style "_TIME_PERIOD_NIGHT" fall through to the assertion.
     */
    public static ETimePeroid convert(String str)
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
    private static ETimePeroid[] __values = new ETimePeroid[3];

    public final static ETimePeroid TIME_PERIOD_MORNING = new ETimePeroid(0, _TIME_PERIOD_MORNING, "TIME_PERIOD_MORNING");
    public final static ETimePeroid TIME_PERIOD_AFTERNOON = new ETimePeroid(1, _TIME_PERIOD_AFTERNOON, "TIME_PERIOD_AFTERNOON");
    public final static ETimePeroid TIME_PERIOD_NIGHT = new ETimePeroid(2, _TIME_PERIOD_NIGHT, "TIME_PERIOD_NIGHT");

    private ETimePeroid(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    /**
     * Starts as an empty string but is overwritten in the constructor, since field initializers
     * run before the constructor body.
     */
    private String __T = new String();
    private int __value;
}
