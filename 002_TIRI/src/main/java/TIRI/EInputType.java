/*
 * A hand-written enum of int codes. Each constant stores itself in __values at its index as it is
 * built, and convert scans that table. So convert(0) gives iRichFaqClickFlag and any other code
 * gives null.
 */
package TIRI;

import java.io.Serializable;

/**
 * Input types of a request. HistoryTodayRsp names the rich FAQ click as its default request type;
 * no other value is named by the callers.
 */
public final class EInputType implements Serializable
{
    public final static int _iRichFaqClickFlag = 0;

    public static EInputType convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }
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

    /**
     * Declared above the constant because static fields initialize in text order and the
     * constructor writes into this array. Its length must equal the number of constants.
     */
    private static EInputType[] __values = new EInputType[1];

    public final static EInputType iRichFaqClickFlag = new EInputType(0, _iRichFaqClickFlag, "iRichFaqClickFlag");

    private EInputType(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T;
    private int __value;
}
