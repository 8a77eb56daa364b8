/*
 * Names the five watch response kinds with wire ints 1 to 5 and their constant names. Constructors
 * register each instance in a shared array during static initialization, and the convert methods
 * look a value or an exact name back up to that same instance.
 */
package TRom;

import java.io.Serializable;

public final class E_WATCH_RESPONSE_TYPE implements Serializable
{
    public static final int _EWRSPT_WATCHDIALLISTINFO = 1;
    public static final int _EWRSPT_WATCHAPPLISTINFO = 2;
    public static final int _EWRSPT_WATCHDIALDETAILINFO = 3;
    public static final int _EWRSPT_WATCHAPPDETAILINFO = 4;
    public static final int _EWRSPT_WATCHBANNERLISTINFO = 5;

    private String __T = new String();
    private int __value;
    /**
     * Must precede the constants and hold exactly five slots, since the convert loops call a
     * method on every slot they reach.
     */
    private static E_WATCH_RESPONSE_TYPE[] __values = new E_WATCH_RESPONSE_TYPE[5];
    public static final E_WATCH_RESPONSE_TYPE EWRSPT_WATCHDIALLISTINFO = new E_WATCH_RESPONSE_TYPE(0, 1, "EWRSPT_WATCHDIALLISTINFO");
    public static final E_WATCH_RESPONSE_TYPE EWRSPT_WATCHAPPLISTINFO = new E_WATCH_RESPONSE_TYPE(1, 2, "EWRSPT_WATCHAPPLISTINFO");
    public static final E_WATCH_RESPONSE_TYPE EWRSPT_WATCHDIALDETAILINFO = new E_WATCH_RESPONSE_TYPE(2, 3, "EWRSPT_WATCHDIALDETAILINFO");
    public static final E_WATCH_RESPONSE_TYPE EWRSPT_WATCHAPPDETAILINFO = new E_WATCH_RESPONSE_TYPE(3, 4, "EWRSPT_WATCHAPPDETAILINFO");
    public static final E_WATCH_RESPONSE_TYPE EWRSPT_WATCHBANNERLISTINFO = new E_WATCH_RESPONSE_TYPE(4, 5, "EWRSPT_WATCHBANNERLISTINFO");

    private E_WATCH_RESPONSE_TYPE(int index, int value, String s)
    {
        __T = s;
        __value = value;
        __values[index] = this;
    }

    public final int value()
    {
        return __value;
    }

    /**
     * Returns the first entry whose value matches, e.g. 5 gives EWRSPT_WATCHBANNERLISTINFO from
     * slot 4; an unknown value fails the assert when assertions are enabled and yields null
     * otherwise.
     */
    public static E_WATCH_RESPONSE_TYPE convert(int value)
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

    public static E_WATCH_RESPONSE_TYPE convert(String s)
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
