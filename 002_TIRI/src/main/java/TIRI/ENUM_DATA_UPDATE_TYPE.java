/*
 * Holds three fixed update-type instances with codes 0 to 2 and converts a code or a name back to
 * them. Each private constructor call registers the new instance in the values table, which both
 * convert methods scan in order.
 */
package TIRI;

import java.io.Serializable;

public final class ENUM_DATA_UPDATE_TYPE implements Serializable {

    public final static int _EM_UPDATE_FULLY = 0;
    public final static int _EM_UPDATE_INCREMENTLLY = 1;
    public final static int _EM_UPDATE_ADDED = 2;

    private static ENUM_DATA_UPDATE_TYPE[] values = new ENUM_DATA_UPDATE_TYPE[3];

    public final static ENUM_DATA_UPDATE_TYPE EM_UPDATE_FULLY =
            new ENUM_DATA_UPDATE_TYPE(0, _EM_UPDATE_FULLY, "EM_UPDATE_FULLY");
    public final static ENUM_DATA_UPDATE_TYPE EM_UPDATE_INCREMENTLLY =
            new ENUM_DATA_UPDATE_TYPE(1, _EM_UPDATE_INCREMENTLLY, "EM_UPDATE_INCREMENTLLY");
    public final static ENUM_DATA_UPDATE_TYPE EM_UPDATE_ADDED =
            new ENUM_DATA_UPDATE_TYPE(2, _EM_UPDATE_ADDED, "EM_UPDATE_ADDED");

    private String label = new String();
    private int value;

    /**
     * Runs after the field initialisers, so the empty label default is replaced before any caller
     * sees the instance.
     */
    private ENUM_DATA_UPDATE_TYPE(int index, int val, String s) {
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
     * Linear scan by code, so convert(1) returns EM_UPDATE_INCREMENTLLY. An unmatched code fails
     * the assert only when assertions are enabled; otherwise it yields null.
     */
    public static ENUM_DATA_UPDATE_TYPE convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static ENUM_DATA_UPDATE_TYPE convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
