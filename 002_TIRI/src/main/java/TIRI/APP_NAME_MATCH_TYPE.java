/*
 * Maps between a fixed set of match-type constants and their int codes and string names. Each
 * constant registers itself in a shared lookup array as it is built. The two convert methods scan
 * that array to turn a value or a name back into the constant.
 */
package TIRI;

import java.io.Serializable;

public final class APP_NAME_MATCH_TYPE implements Serializable {
    public static final int _APP_NAME_MATCH_TYPE_JINGQUE = 1;
    public static final int _APP_NAME_MATCH_TYPE_MOHU = 0;
    /**
     * Must stay declared before the two constants, because their constructors write into it and it
     * has to exist before they run.
     */
    private static APP_NAME_MATCH_TYPE[] __values = new APP_NAME_MATCH_TYPE[2];
    public static final APP_NAME_MATCH_TYPE APP_NAME_MATCH_TYPE_MOHU = new APP_NAME_MATCH_TYPE(0, 0, "APP_NAME_MATCH_TYPE_MOHU");
    public static final APP_NAME_MATCH_TYPE APP_NAME_MATCH_TYPE_JINGQUE = new APP_NAME_MATCH_TYPE(1, 1, "APP_NAME_MATCH_TYPE_JINGQUE");
    private String __T = new String();
    private int __value;

    private APP_NAME_MATCH_TYPE(int index, int value, String T) {
        this.__T = T;
        this.__value = value;
        __values[index] = this;
    }

    public static APP_NAME_MATCH_TYPE convert(int nValue) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == nValue) {
                return __values[i];
            }
        }
        // With assertions disabled, an unmatched value such as convert(5) falls through and null
        // is returned.
        assert false;
        return null;
    }

    public static APP_NAME_MATCH_TYPE convert(String sKey) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(sKey)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public final int value() {
        return this.__value;
    }

    public final String toString() {
        return this.__T;
    }
}
