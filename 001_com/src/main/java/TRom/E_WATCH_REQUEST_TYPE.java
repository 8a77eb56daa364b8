/*
 * Names the fourteen watch request kinds, each pairing a wire int from 1 to 14 with its constant's
 * name. Static initialization builds every constant once, and each constructor stores itself in
 * the shared lookup array. Later, convert(int) or convert(String) scans that array and returns the
 * matching shared instance, so instances can be compared by reference. The underscored int fields
 * repeat the same numbers for places that need a plain int, such as a switch.
 */
package TRom;

import java.io.Serializable;

public final class E_WATCH_REQUEST_TYPE implements Serializable
{
    public static final int _EWREQT_MYWATCHDIALLIST = 1;
    public static final int _EWREQT_WATCHDIALMARKETLIST = 2;
    public static final int _EWREQT_MYWATCHAPPLIST = 3;
    public static final int _EWREQT_WATCHAPPMARKETLIST = 4;
    public static final int _EWREQT_WATCHDIALDETAIL = 5;
    public static final int _EWREQT_WATCHAPPDETAIL = 6;
    public static final int _EWREQT_WATCHBANNERLIST = 7;
    public static final int _EWREQT_WATCHDIALBANNERLIST = 8;
    public static final int _EWREQT_WATCHAPPBATCH = 9;
    public static final int _EWREQT_WATCHDIALBATCH = 10;
    public static final int _EWREQT_WATCHAPPDETAILURL = 11;
    public static final int _EWREQT_WATCHDIALDETAILURL = 12;
    public static final int _EWREQT_WATCHAPPDETIALBYPKG = 13;
    public static final int _EWREQT_WATCHDIALDETAILBYPKG = 14;

    private String __T = new String();
    private int __value;
    /**
     * Sized to the number of constants, because both convert loops call a method on every slot
     * they reach and an unfilled slot would throw NullPointerException. It must stay above the
     * constants, since static fields initialize in text order.
     */
    private static E_WATCH_REQUEST_TYPE[] __values = new E_WATCH_REQUEST_TYPE[14];
    public static final E_WATCH_REQUEST_TYPE EWREQT_MYWATCHDIALLIST = new E_WATCH_REQUEST_TYPE(0, 1, "EWREQT_MYWATCHDIALLIST");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHDIALMARKETLIST = new E_WATCH_REQUEST_TYPE(1, 2, "EWREQT_WATCHDIALMARKETLIST");
    public static final E_WATCH_REQUEST_TYPE EWREQT_MYWATCHAPPLIST = new E_WATCH_REQUEST_TYPE(2, 3, "EWREQT_MYWATCHAPPLIST");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHAPPMARKETLIST = new E_WATCH_REQUEST_TYPE(3, 4, "EWREQT_WATCHAPPMARKETLIST");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHDIALDETAIL = new E_WATCH_REQUEST_TYPE(4, 5, "EWREQT_WATCHDIALDETAIL");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHAPPDETAIL = new E_WATCH_REQUEST_TYPE(5, 6, "EWREQT_WATCHAPPDETAIL");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHBANNERLIST = new E_WATCH_REQUEST_TYPE(6, 7, "EWREQT_WATCHBANNERLIST");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHDIALBANNERLIST = new E_WATCH_REQUEST_TYPE(7, 8, "EWREQT_WATCHDIALBANNERLIST");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHAPPBATCH = new E_WATCH_REQUEST_TYPE(8, 9, "EWREQT_WATCHAPPBATCH");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHDIALBATCH = new E_WATCH_REQUEST_TYPE(9, 10, "EWREQT_WATCHDIALBATCH");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHAPPDETAILURL = new E_WATCH_REQUEST_TYPE(10, 11, "EWREQT_WATCHAPPDETAILURL");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHDIALDETAILURL = new E_WATCH_REQUEST_TYPE(11, 12, "EWREQT_WATCHDIALDETAILURL");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHAPPDETIALBYPKG = new E_WATCH_REQUEST_TYPE(12, 13, "EWREQT_WATCHAPPDETIALBYPKG");
    public static final E_WATCH_REQUEST_TYPE EWREQT_WATCHDIALDETAILBYPKG = new E_WATCH_REQUEST_TYPE(13, 14, "EWREQT_WATCHDIALDETAILBYPKG");

    /**
     * index picks the array slot and value is what value() reports; every slot is one less than
     * its value, e.g. EWREQT_WATCHAPPBATCH sits in slot 8 with value 9.
     */
    private E_WATCH_REQUEST_TYPE(int index, int value, String s)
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
     * Scans all slots in order, e.g. 10 returns EWREQT_WATCHDIALBATCH; on no match, such as 0 or
     * 15, the assert throws AssertionError only when assertions are enabled, and null is returned
     * otherwise.
     */
    public static E_WATCH_REQUEST_TYPE convert(int value)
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

    /**
     * Matches the exact, case-sensitive constant name; a null argument matches nothing, because
     * equals(null) is false.
     */
    public static E_WATCH_REQUEST_TYPE convert(String s)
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
