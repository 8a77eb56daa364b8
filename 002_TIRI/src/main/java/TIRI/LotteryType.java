/*
 * Models a fixed set of 23 named constants as an enum-like class with a private constructor, so
 * the only instances built are the static finals below. Each constructor call stores the new
 * instance in the static __values array at its index, and the two convert methods search that
 * array by int value or by name. The int constants mirror the instance values for places that need
 * a compile-time constant, such as switch labels.
 */
package TIRI;

import java.io.Serializable;

public final class LotteryType
    implements Serializable
{
    /**
     * Registers itself in __values[index] during static initialisation. An index at or past the
     * array length throws while the class initialises, and an index used twice overwrites the
     * earlier instance.
     */
    private LotteryType(int index, int value, String s)
    {
        _T = new String();
        _T = s;
        _value = value;
        __values[index] = this;
    }

    /**
     * Scans the slots in order, comparing value(); convert(5) checks slots 0 through 5 and returns
     * LOTTERY_TYPE_PL5. An unknown value trips the assert when assertions are enabled and
     * otherwise returns null. A slot left null would throw NullPointerException when the scan
     * reaches it.
     */
    public static LotteryType convert(int value)
    {
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == value)
                return __values[j];

        assert false;
        return null;
    }

    /**
     * Matches the name given to the constructor using case-sensitive String.equals;
     * convert("LOTTERY_TYPE_K3") returns the instance with value 14. A null or unknown name
     * matches nothing and ends at the assert or a null return.
     */
    public static LotteryType convert(String s)
    {
        for(int i = 0; i < __values.length; i++)
            if(__values[i].toString().equals(s))
                return __values[i];

        assert false;
        return null;
    }

    public final int value()
    {
        return _value;
    }

    /**
     * Returns the constructor's name string, which convert(String) matches against.
     */
    public final String toString()
    {
        return _T;
    }

    private String _T;
    private int _value;
    /**
     * Each int constant equals the value of the instance whose name matches it without the leading
     * underscore.
     */
    public static final int _LOTTERY_TYPE_SSQ = 0;
    public static final int _LOTTERY_TYPE_FC3D = 1;
    public static final int _LOTTERY_TYPE_QLC = 2;
    public static final int _LOTTERY_TYPE_DLT = 3;
    public static final int _LOTTERY_TYPE_QXC = 4;
    public static final int _LOTTERY_TYPE_PL3 = 5;
    public static final int _LOTTERY_TYPE_PL5 = 6;
    public static final int _LOTTERY_TYPE_SYY = 7;
    public static final int _LOTTERY_TYPE_DLC = 8;
    public static final int _LOTTERY_TYPE_GDX = 9;
    public static final int _LOTTERY_TYPE_SSC = 10;
    public static final int _LOTTERY_TYPE_JXSSC = 11;
    public static final int _LOTTERY_TYPE_GKL = 12;
    public static final int _LOTTERY_TYPE_JK3 = 13;
    public static final int _LOTTERY_TYPE_K3 = 14;
    public static final int _LOTTERY_TYPE_KL8 = 15;
    public static final int _LOTTERY_TYPE_DB = 16;
    public static final int _LOTTERY_TYPE_SFC = 17;
    public static final int _LOTTERY_TYPE_R9 = 18;
    public static final int _LOTTERY_TYPE_JQ = 19;
    public static final int _LOTTERY_TYPE_BQ = 20;
    public static final int _LOTTERY_TYPE_JCZQ = 21;
    public static final int _LOTTERY_TYPE_JCLQ = 22;
    // Must be initialised before the instances below, whose constructors register themselves here
    private static LotteryType __values[] = new LotteryType[23];
    /**
     * Index and value are equal for every constant here, but convert looks up by value, so the two
     * need not stay equal. All 23 slots must be filled for the scans in convert to pass every
     * slot.
     */
    public static final LotteryType LOTTERY_TYPE_SSQ = new LotteryType(0, 0, "LOTTERY_TYPE_SSQ");
    public static final LotteryType LOTTERY_TYPE_FC3D = new LotteryType(1, 1, "LOTTERY_TYPE_FC3D");
    public static final LotteryType LOTTERY_TYPE_QLC = new LotteryType(2, 2, "LOTTERY_TYPE_QLC");
    public static final LotteryType LOTTERY_TYPE_DLT = new LotteryType(3, 3, "LOTTERY_TYPE_DLT");
    public static final LotteryType LOTTERY_TYPE_QXC = new LotteryType(4, 4, "LOTTERY_TYPE_QXC");
    public static final LotteryType LOTTERY_TYPE_PL3 = new LotteryType(5, 5, "LOTTERY_TYPE_PL3");
    public static final LotteryType LOTTERY_TYPE_PL5 = new LotteryType(6, 6, "LOTTERY_TYPE_PL5");
    public static final LotteryType LOTTERY_TYPE_SYY = new LotteryType(7, 7, "LOTTERY_TYPE_SYY");
    public static final LotteryType LOTTERY_TYPE_DLC = new LotteryType(8, 8, "LOTTERY_TYPE_DLC");
    public static final LotteryType LOTTERY_TYPE_GDX = new LotteryType(9, 9, "LOTTERY_TYPE_GDX");
    public static final LotteryType LOTTERY_TYPE_SSC = new LotteryType(10, 10, "LOTTERY_TYPE_SSC");
    public static final LotteryType LOTTERY_TYPE_JXSSC = new LotteryType(11, 11, "LOTTERY_TYPE_JXSSC");
    public static final LotteryType LOTTERY_TYPE_GKL = new LotteryType(12, 12, "LOTTERY_TYPE_GKL");
    public static final LotteryType LOTTERY_TYPE_JK3 = new LotteryType(13, 13, "LOTTERY_TYPE_JK3");
    public static final LotteryType LOTTERY_TYPE_K3 = new LotteryType(14, 14, "LOTTERY_TYPE_K3");
    public static final LotteryType LOTTERY_TYPE_KL8 = new LotteryType(15, 15, "LOTTERY_TYPE_KL8");
    public static final LotteryType LOTTERY_TYPE_DB = new LotteryType(16, 16, "LOTTERY_TYPE_DB");
    public static final LotteryType LOTTERY_TYPE_SFC = new LotteryType(17, 17, "LOTTERY_TYPE_SFC");
    public static final LotteryType LOTTERY_TYPE_R9 = new LotteryType(18, 18, "LOTTERY_TYPE_R9");
    public static final LotteryType LOTTERY_TYPE_JQ = new LotteryType(19, 19, "LOTTERY_TYPE_JQ");
    public static final LotteryType LOTTERY_TYPE_BQ = new LotteryType(20, 20, "LOTTERY_TYPE_BQ");
    public static final LotteryType LOTTERY_TYPE_JCZQ = new LotteryType(21, 21, "LOTTERY_TYPE_JCZQ");
    public static final LotteryType LOTTERY_TYPE_JCLQ = new LotteryType(22, 22, "LOTTERY_TYPE_JCLQ");

}
