/*
 * Models a closed set of three secret types as singleton constants with int codes 0 to 2 and their
 * names. Both convert methods scan the registry array that the private constructor fills and
 * return the matching shared constant.
 */
package TIRI;

import java.io.Serializable;

public final class SECRET_TYPE implements Serializable {

    // must be initialised before the constants below register themselves in it
    private static SECRET_TYPE[] __values = new SECRET_TYPE[3];

    public static final int _SECRET_TYPE_NONE = 0;

    public static final SECRET_TYPE SECRET_TYPE_NONE = new SECRET_TYPE(_SECRET_TYPE_NONE, "SECRET_TYPE_NONE");

    public static final int _SECRET_TYPE_PRIVATE = 1;

    public static final SECRET_TYPE SECRET_TYPE_PRIVATE = new SECRET_TYPE(_SECRET_TYPE_PRIVATE, "SECRET_TYPE_PRIVATE");

    public static final int _SECRET_TYPE_PUBLIC = 2;

    public static final SECRET_TYPE SECRET_TYPE_PUBLIC = new SECRET_TYPE(_SECRET_TYPE_PUBLIC, "SECRET_TYPE_PUBLIC");

    public final int value() {
        return __value;
    }

    /**
     * Compares val with each constant's name; an unmatched name trips the assert when assertions
     * are enabled and otherwise yields null.
     */
    public static SECRET_TYPE convert(String val) {
        for(int __i = 0; __i < __values.length; __i++) {
            if(__values[__i].toString().equals(val)) {
                return __values[__i];
            }
        }
        assert(false);
        return null;
    }

    /**
     * Scans by code; an unknown code such as 3 trips the assert when assertions are enabled and
     * otherwise yields null.
     */
    public static SECRET_TYPE convert(int val) {
        for(int __i = 0; __i < __values.length; __i++) {
            if(__values[__i].value() == val) {
                return __values[__i];
            }
        }
        assert(false);
        return null;
    }

    @Override
    public final String toString() {
        return __T;
    }

    /**
     * Uses the code itself as the array index, so codes 0, 1 and 2 land in slots 0, 1 and 2;
     * adding a constant with code 3 or more also needs a larger array, or this store throws
     * ArrayIndexOutOfBoundsException during class initialisation.
     */
    private SECRET_TYPE(int value, String T) {
        __T = T;
        __value = value;
        __values[__value] = this;
    }

    private String __T = new String();
    private int __value;
}
