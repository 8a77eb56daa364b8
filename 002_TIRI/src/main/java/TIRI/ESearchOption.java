/*
 * Defines six search options with codes 0 to 5 as fixed instances, including ESO_MAX as a sixth
 * instance, and maps a code or a name back to them. Constructing each constant registers it in the
 * values table by index, and the two convert methods search that table.
 */
package TIRI;

import java.io.Serializable;

public final class ESearchOption implements Serializable {

    public final static int _ESO_DEFAULT = 0;

    public final static int _ESO_BAIDU = 1;

    public final static int _ESO_GOOGLE = 2;


    public final static int _ESO_APP_SEARCH = 3;

    public final static int _ESO_UNKNOWN = 4;

    public final static int _ESO_MAX = 5;//枚举最大值

    /**
     * Six slots because ESO_MAX is itself an instance, so convert(5) returns ESO_MAX rather than
     * null.
     */
    private static ESearchOption[] values = new ESearchOption[6];

    public final static ESearchOption ESO_DEFAULT =
            new ESearchOption(0, _ESO_DEFAULT, "ESO_DEFAULT");
    public final static ESearchOption ESO_BAIDU =
            new ESearchOption(1, _ESO_BAIDU, "ESO_BAIDU");
    public final static ESearchOption ESO_GOOGLE =
            new ESearchOption(2, _ESO_GOOGLE, "ESO_GOOGLE");
    public final static ESearchOption ESO_APP_SEARCH =
            new ESearchOption(3, _ESO_APP_SEARCH, "ESO_APP_SEARCH");
    public final static ESearchOption ESO_UNKNOWN =
            new ESearchOption(4, _ESO_UNKNOWN, "ESO_UNKNOWN");
    public final static ESearchOption ESO_MAX =
            new ESearchOption(5, _ESO_MAX, "ESO_MAX");

    private String label = new String();
    private int value;

    private ESearchOption(int index, int val, String s) {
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
     * Linear search by code, so convert(3) returns ESO_APP_SEARCH. Any code outside 0 to 5 trips
     * the assert under -ea and yields null otherwise.
     */
    public static ESearchOption convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static ESearchOption convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
