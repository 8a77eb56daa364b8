/*
 * Defines four fixed status instances, each pairing an int code with its own name, and maps a code
 * or a name back to the shared instance. The private constructor stores every instance into the
 * static values table at its index as the constants are created, so convert(int) and
 * convert(String) can scan that table. The table must be declared above the constants, because
 * static fields initialise in source order.
 */
package TIRI;

import java.io.Serializable;

public final class ENUM_DATA_UPDATE_STATUS implements Serializable {

    public final static int _EM_UPDATE_STATUS_SCHEDULE = 0;
    public final static int _EM_UPDATE_STATUS_RUNNIN = 1;
    public final static int _EM_UPDATE_STATUS_FINISH = 2;
    public final static int _EM_UPDATE_STATUS_FAIL = 3;

    /**
     * Length must equal the number of constants. One more constant would overflow it during class
     * loading, and a slot left empty would make convert throw on the null entry.
     */
    private static ENUM_DATA_UPDATE_STATUS[] values = new ENUM_DATA_UPDATE_STATUS[4];

    public final static ENUM_DATA_UPDATE_STATUS EM_UPDATE_STATUS_SCHEDULE =
            new ENUM_DATA_UPDATE_STATUS(0, _EM_UPDATE_STATUS_SCHEDULE, "EM_UPDATE_STATUS_SCHEDULE");
    public final static ENUM_DATA_UPDATE_STATUS EM_UPDATE_STATUS_RUNNIN =
            new ENUM_DATA_UPDATE_STATUS(1, _EM_UPDATE_STATUS_RUNNIN, "EM_UPDATE_STATUS_RUNNIN");
    public final static ENUM_DATA_UPDATE_STATUS EM_UPDATE_STATUS_FINISH =
            new ENUM_DATA_UPDATE_STATUS(2, _EM_UPDATE_STATUS_FINISH, "EM_UPDATE_STATUS_FINISH");
    public final static ENUM_DATA_UPDATE_STATUS EM_UPDATE_STATUS_FAIL =
            new ENUM_DATA_UPDATE_STATUS(3, _EM_UPDATE_STATUS_FAIL, "EM_UPDATE_STATUS_FAIL");

    private String label = new String();
    private int value;

    private ENUM_DATA_UPDATE_STATUS(int index, int val, String s) {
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


    public static ENUM_DATA_UPDATE_STATUS convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static ENUM_DATA_UPDATE_STATUS convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
