/*
 * Models three return codes, 0 to 2, as fixed instances with a code and a name, and looks them up
 * from either form. The constructor fills the values table during class loading, and both convert
 * methods rely on it.
 */
package TIRI;

import java.io.Serializable;

public final class ERTNCODE implements Serializable {

    public final static int _ERC_OK = 0;
    public final static int _ERC_ERROR = 1;
    public final static int _ERC_NOUPDATE = 2;

    private static ERTNCODE[] values = new ERTNCODE[3];

    public final static ERTNCODE ERC_OK =
            new ERTNCODE(0, _ERC_OK, "ERC_OK");
    public final static ERTNCODE ERC_ERROR =
            new ERTNCODE(1, _ERC_ERROR, "ERC_ERROR");
    public final static ERTNCODE ERC_NOUPDATE =
            new ERTNCODE(2, _ERC_NOUPDATE, "ERC_NOUPDATE");

    private String label = new String();
    private int value;

    private ERTNCODE(int index, int val, String s) {
        label = s;
        value = val;

        values[index] = this;

    }

    /**
     * Returns the name given at construction, which is also the key convert(String) matches, so
     * toString and convert(String) round-trip.
     */
    public final String toString() {

        return label;
    }

    public final int value() {

        return value;
    }


    public static ERTNCODE convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static ERTNCODE convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
