/*
 * Wraps two flag codes, 1 and 2, as fixed instances and converts a code or a name back to them.
 * The constructor stores each instance at its index in the values table, which the convert methods
 * scan.
 */
package TIRI;

import java.io.Serializable;

public final class ESILENTREQFLAG implements Serializable {

    public final static int _GROUPMSG_SEND_AFTER_CHOOSE_LINKMAN = 1;

    public final static int _NAMECARD_SEND_AFTER_QUERY_PHONENUMBER = 2;

    private static ESILENTREQFLAG[] values = new ESILENTREQFLAG[2];

    /**
     * Index 0 but code 1: the array slot and the code differ by one throughout this class.
     */
    public final static ESILENTREQFLAG GROUPMSG_SEND_AFTER_CHOOSE_LINKMAN =
            new ESILENTREQFLAG(0, _GROUPMSG_SEND_AFTER_CHOOSE_LINKMAN, "GROUPMSG_SEND_AFTER_CHOOSE_LINKMAN");
    public final static ESILENTREQFLAG NAMECARD_SEND_AFTER_QUERY_PHONENUMBER =
            new ESILENTREQFLAG(1, _NAMECARD_SEND_AFTER_QUERY_PHONENUMBER, "NAMECARD_SEND_AFTER_QUERY_PHONENUMBER");

    private String label = new String();
    private int value;

    private ESILENTREQFLAG(int index, int val, String s) {
        label = s;
        value = val;

        values[index] = this;

    }

    public final String toString() {

        return label;
    }

    public final int value() {

        return value;
    }


    /**
     * Searches by code, not by index. convert(1) returns GROUPMSG_SEND_AFTER_CHOOSE_LINKMAN from
     * slot 0, while convert(0) matches nothing and returns null when assertions are off.
     */
    public static ESILENTREQFLAG convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static ESILENTREQFLAG convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
