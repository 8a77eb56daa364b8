/*
 * Binds two codes, 0 and 1, each to one static instance created while the class loads. The
 * instances fill __values by slot, and convert scans it to map a code or an exact name back to its
 * instance.
 */
package TIRI;

import java.io.Serializable;

public final class EUserAppraiseType implements Serializable
{
    public final static int _USER_APPRAISE_TYPE_PRAISE = 0;
    public final static int _USER_APPRAISE_TYPE_CRITICIZE = 1;

    /**
     * With slots equal to codes, convert(0) returns USER_APPRAISE_TYPE_PRAISE on the first
     * comparison. A code such as 2 scans both slots and then hits the assertion, returning null
     * when assertions are off.
     */
    public static EUserAppraiseType convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    public static EUserAppraiseType convert(String str)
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
    private static EUserAppraiseType[] __values = new EUserAppraiseType[2];

    public final static EUserAppraiseType USER_APPRAISE_TYPE_PRAISE = new EUserAppraiseType(0, _USER_APPRAISE_TYPE_PRAISE, "USER_APPRAISE_TYPE_PRAISE");
    public final static EUserAppraiseType USER_APPRAISE_TYPE_CRITICIZE = new EUserAppraiseType(1, _USER_APPRAISE_TYPE_CRITICIZE, "USER_APPRAISE_TYPE_CRITICIZE");

    private EUserAppraiseType(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
