/*
 * Ties three codes, 0 to 2, each to one shared instance. The constants register themselves in
 * __values in declaration order, and the two convert methods scan that table to turn a code or a
 * name back into an instance. value() and toString() go the other way.
 */
package TIRI;

import java.io.Serializable;

public final class ETiriTerminalOperRes implements Serializable
{
    public final static int _OPER_RES_SUCC = 0;
    public final static int _OPER_RES_CANCEL = 1;
    public final static int _OPER_RES_CHOOSE = 2;

    /**
     * Slot index and code agree here, so convert(2) returns OPER_RES_CHOOSE after three
     * comparisons. Unknown codes end at the assertion.
     */
    public static ETiriTerminalOperRes convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }

        assert(false);
        return null;
    }

    public static ETiriTerminalOperRes convert(String str)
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
    private static ETiriTerminalOperRes[] __values = new ETiriTerminalOperRes[3];

    public final static ETiriTerminalOperRes OPER_RES_SUCC = new ETiriTerminalOperRes(0, _OPER_RES_SUCC, "OPER_RES_SUCC");
    public final static ETiriTerminalOperRes OPER_RES_CANCEL = new ETiriTerminalOperRes(1, _OPER_RES_CANCEL, "OPER_RES_CANCEL");
    public final static ETiriTerminalOperRes OPER_RES_CHOOSE = new ETiriTerminalOperRes(2, _OPER_RES_CHOOSE, "OPER_RES_CHOOSE");

    private ETiriTerminalOperRes(int index, int val, String str)
    {
        __T = str;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
