/*
 * Represents six sub-command kinds with codes 0 to 5 as fixed instances and converts a code or a
 * name back to them. The private constructor places each instance into the values table at its
 * index as the constants initialise, so the table is complete before any convert call. Lookups
 * scan the table from the start and return the first instance whose code or name matches.
 */
package TIRI;

import java.io.Serializable;

public final class ESecretWordType implements Serializable {

    public final static int _SECRET_WORD_TYPE_SUB_CMD_BEGIN = 0;

    public final static int _SECRET_WORD_TYPE_SUB_CMD_ADD = 1;

    public final static int _SECRET_WORD_TYPE_SUB_CMD_MODIFY = 2;

    public final static int _SECRET_WORD_TYPE_SUB_CMD_DEL = 3;

    public final static int _SECRET_WORD_TYPE_SUB_CMD_QUERYALL = 4;
    public final static int _SECRET_WORD_TYPE_SUB_CMD_QUERYONE = 5;

    /**
     * Must stay above the constants. Static fields initialise in source order, so a constant
     * created earlier would find values still null and throw in the constructor.
     */
    private static ESecretWordType[] values = new ESecretWordType[6];

    public final static ESecretWordType SECRET_WORD_TYPE_SUB_CMD_BEGIN =
            new ESecretWordType(0, _SECRET_WORD_TYPE_SUB_CMD_BEGIN, "SECRET_WORD_TYPE_SUB_CMD_BEGIN");
    public final static ESecretWordType SECRET_WORD_TYPE_SUB_CMD_ADD =
            new ESecretWordType(1, _SECRET_WORD_TYPE_SUB_CMD_ADD, "SECRET_WORD_TYPE_SUB_CMD_ADD");
    public final static ESecretWordType SECRET_WORD_TYPE_SUB_CMD_MODIFY =
            new ESecretWordType(2, _SECRET_WORD_TYPE_SUB_CMD_MODIFY, "SECRET_WORD_TYPE_SUB_CMD_MODIFY");
    public final static ESecretWordType SECRET_WORD_TYPE_SUB_CMD_DEL =
            new ESecretWordType(3, _SECRET_WORD_TYPE_SUB_CMD_DEL, "SECRET_WORD_TYPE_SUB_CMD_DEL");
    public final static ESecretWordType SECRET_WORD_TYPE_SUB_CMD_QUERYALL =
            new ESecretWordType(4, _SECRET_WORD_TYPE_SUB_CMD_QUERYALL, "SECRET_WORD_TYPE_SUB_CMD_QUERYALL");
    public final static ESecretWordType SECRET_WORD_TYPE_SUB_CMD_QUERYONE =
            new ESecretWordType(5, _SECRET_WORD_TYPE_SUB_CMD_QUERYONE, "SECRET_WORD_TYPE_SUB_CMD_QUERYONE");

    /**
     * The empty default is overwritten by the constructor, which runs after the field
     * initialisers, so every constant carries its own name.
     */
    private String label = new String();
    private int value;

    private ESecretWordType(int index, int val, String s) {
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


    public static ESecretWordType convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static ESecretWordType convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
