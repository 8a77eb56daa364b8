/*
 * Defines two operation codes, 1 and 2, as fixed instances and maps a code or a name back to them
 * through the values table that the constructor fills during class loading.
 */
package TIRI;

import java.io.Serializable;

public final class ESetFunctionOPCode implements Serializable {

    public final static int _EOP_OPEN = 1;

    public final static int _EOP_CLOSE = 2;

    private static ESetFunctionOPCode[] values = new ESetFunctionOPCode[2];

    public final static ESetFunctionOPCode EOP_OPEN = new ESetFunctionOPCode(0, _EOP_OPEN, "EOP_OPEN");
    public final static ESetFunctionOPCode EOP_CLOSE = new ESetFunctionOPCode(1, _EOP_CLOSE, "EOP_CLOSE");

    private String label = new String();
    private int value;

    private ESetFunctionOPCode(int index, int val, String s) {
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
     * Compares codes rather than indexes, so convert(2) finds EOP_CLOSE in slot 1. convert(0)
     * finds nothing and returns null when assertions are disabled.
     */
    public static ESetFunctionOPCode convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static ESetFunctionOPCode convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
