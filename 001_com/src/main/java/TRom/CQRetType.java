/*
 * Maps the integer result codes of a sync service to seven named, serializable constants, working
 * like an enum. Each constant puts itself into a static table as it is built. The two convert
 * methods search that table to turn a wire code or a name back into its constant.
 */
package TRom;

import java.io.Serializable;

public final class CQRetType implements Serializable
{
    public static final int _ET_SUCCESS = 0;

    public static final int _ET_INVALID_GUID = -1;

    public static final int _ET_INVALID_DATATYPE = -2;

    public static final int _ET_NODATA = -3;

    public static final int _ET_PART_ACK = -4;

    public static final int _ET_INVALID_ACK = -5;

    public static final int _ET_UNKNOWN = -999;

    /**
     * This must stay declared above the constants. Static fields initialize in source order, and
     * the constructor stores into this array, which would still be null if it were declared later.
     */
    private static CQRetType[] __values = new CQRetType[7];

    public static final CQRetType ET_SUCCESS = new CQRetType
    (0,_ET_SUCCESS,"ET_SUCCESS");

    public static final CQRetType ET_INVALID_GUID = new CQRetType
    (1,_ET_INVALID_GUID,"ET_INVALID_GUID");

    public static final CQRetType ET_INVALID_DATATYPE = new CQRetType
    (2,_ET_INVALID_DATATYPE,"ET_INVALID_DATATYPE");

    public static final CQRetType ET_NODATA = new CQRetType
    (3,_ET_NODATA,"ET_NODATA");

    public static final CQRetType ET_PART_ACK = new CQRetType
    (4,_ET_PART_ACK,"ET_PART_ACK");

    public static final CQRetType ET_INVALID_ACK = new CQRetType
    (5,_ET_INVALID_ACK,"ET_INVALID_ACK");

    public static final CQRetType ET_UNKNOWN = new CQRetType
    (6,_ET_UNKNOWN,"ET_UNKNOWN");

    /**
     * Linear scan by code: for example, convert(-3) gives ET_NODATA. An unknown code returns null,
     * or fails the assert when assertions are enabled.
     */
    public static CQRetType convert(int val)
    {
        for(int i = 0; i <  __values.length; i++)
        {
            if( __values[i].value() == val)
            {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches on the name returned by toString, for example "ET_PART_ACK". A miss behaves as in
     * convert(int).
     */
    public static CQRetType convert(String val)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(val))
            {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public int value()
    {
        return __value;
    }

    @Override
    public String toString()
    {
        return __T;
    }

    private CQRetType(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
