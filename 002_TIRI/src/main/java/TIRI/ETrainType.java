/*
 * Enum-like type for four codes held as static singletons in __values; code lookup and name lookup
 * both scan that table.
 */
package TIRI;

import java.io.Serializable;

public final class ETrainType implements Serializable
{
    /**
     * The codes skip 1: values are 0, 2, 3 and 4 while table slots are 0 to 3, so slot and code
     * differ from TRAIN_TYPE_DONGCHE on.
     */
    public final static int _TRAIN_TYPE_ALL = 0;
    public final static int _TRAIN_TYPE_DONGCHE = 2;
    public final static int _TRAIN_TYPE_GAOTIE = 3;
    public final static int _TRAIN_TYPE_MAX = 4;

    /**
     * Compares against value(), so convert(2) returns TRAIN_TYPE_DONGCHE from slot 1. convert(1)
     * matches nothing and ends at the assertion or a null return.
     */
    public static ETrainType convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    public static ETrainType convert(String str)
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
    private static ETrainType[] __values = new ETrainType[4];

    public final static ETrainType TRAIN_TYPE_ALL = new ETrainType(0, _TRAIN_TYPE_ALL, "TRAIN_TYPE_ALL");
    public final static ETrainType TRAIN_TYPE_DONGCHE = new ETrainType(1, _TRAIN_TYPE_DONGCHE, "TRAIN_TYPE_DONGCHE");
    public final static ETrainType TRAIN_TYPE_GAOTIE = new ETrainType(2, _TRAIN_TYPE_GAOTIE, "TRAIN_TYPE_GAOTIE");
    /**
     * TRAIN_TYPE_MAX is a full member with code 4, so convert(4) returns it like any other
     * constant.
     */
    public final static ETrainType TRAIN_TYPE_MAX = new ETrainType(3, _TRAIN_TYPE_MAX, "TRAIN_TYPE_MAX");

    private ETrainType(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
