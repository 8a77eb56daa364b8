/*
 * Enum-like type for eight video group codes, each a static singleton registered in the eight-slot
 * __values table while the class initializes. convert turns a code or exact name back into its
 * instance, and value() and toString() return them.
 */
package TIRI;

import java.io.Serializable;

public final class EVideoGroup implements Serializable
{
    /**
     * Codes run from 2 to 9, so each code is its slot index plus 2, and values 0 and 1 are not
     * members.
     */
    public final static int _VG_MOVIE = 2;
    public final static int _VG_DRAMA = 3;
    public final static int _VG_ENTERTAINMENT = 4;
    public final static int _VG_ANIMATION = 5;
    public final static int _VG_HOTLIST = 6;
    public final static int _VG_FUN = 7;
    public final static int _VG_BEAUTY = 8;
    public final static int _VG_NEWS = 9;

    /**
     * Linear scan by value(): convert(9) walks all eight slots to reach VG_NEWS in slot 7.
     * convert(1) finds nothing and hits the assertion, returning null when assertions are
     * disabled.
     */
    public static EVideoGroup convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    public static EVideoGroup convert(String str)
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
    private static EVideoGroup[] __values = new EVideoGroup[8];

    /**
     * A new group needs a new slot index and a larger __values array, or the constructor writes
     * past the table and static initialization of the class fails.
     */
    public final static EVideoGroup VG_MOVIE = new EVideoGroup(0, _VG_MOVIE, "VG_MOVIE");
    public final static EVideoGroup VG_DRAMA = new EVideoGroup(1, _VG_DRAMA, "VG_DRAMA");
    public final static EVideoGroup VG_ENTERTAINMENT = new EVideoGroup(2, _VG_ENTERTAINMENT, "VG_ENTERTAINMENT");
    public final static EVideoGroup VG_ANIMATION = new EVideoGroup(3, _VG_ANIMATION, "VG_ANIMATION");
    public final static EVideoGroup VG_HOTLIST = new EVideoGroup(4, _VG_HOTLIST, "VG_HOTLIST");
    public final static EVideoGroup VG_FUN = new EVideoGroup(5, _VG_FUN, "VG_FUN");
    public final static EVideoGroup VG_BEAUTY = new EVideoGroup(6, _VG_BEAUTY, "VG_BEAUTY");
    public final static EVideoGroup VG_NEWS = new EVideoGroup(7, _VG_NEWS, "VG_NEWS");

    private EVideoGroup(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
