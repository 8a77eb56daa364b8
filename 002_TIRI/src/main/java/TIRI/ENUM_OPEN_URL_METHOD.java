/*
 * Provides two fixed instances with codes 0 and 1, and lookups from a code or a name back to the
 * matching instance. Construction fills the values table by index during class loading, before any
 * convert call can run.
 */
package TIRI;

import java.io.Serializable;

public final class ENUM_OPEN_URL_METHOD implements Serializable {

    public final static int _E_OPEN_URL_METHOD_BROWSER = 0;
    public final static int _E_OPEN_URL_METHOD_LAYER = 1;


    private static ENUM_OPEN_URL_METHOD[] values = new ENUM_OPEN_URL_METHOD[2];

    public final static ENUM_OPEN_URL_METHOD E_OPEN_URL_METHOD_BROWSER =
            new ENUM_OPEN_URL_METHOD(0, _E_OPEN_URL_METHOD_BROWSER, "E_OPEN_URL_METHOD_BROWSER");
    public final static ENUM_OPEN_URL_METHOD E_OPEN_URL_METHOD_LAYER =
            new ENUM_OPEN_URL_METHOD(1, _E_OPEN_URL_METHOD_LAYER, "E_OPEN_URL_METHOD_LAYER");

    private String label = new String();
    private int value;

    private ENUM_OPEN_URL_METHOD(int index, int val, String s) {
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


    public static ENUM_OPEN_URL_METHOD convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive. A null argument matches
     * nothing and falls through to the assert and the null return.
     */
    public static ENUM_OPEN_URL_METHOD convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
