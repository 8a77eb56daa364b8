/*
 * Models a closed set of two display modes as singleton constants, each pairing an int code with
 * its name. convert maps either a name or a code back to the shared constant by scanning the
 * registry array that the constructor fills.
 */
package TIRI;

import java.io.Serializable;

public final class RtnDisplayType implements Serializable {

    // must be initialised before the constants below register themselves in it
    private static RtnDisplayType[] __values = new RtnDisplayType[2];

    public static final int _RDT_Binary = 1;

    public static final RtnDisplayType RDT_Binary = new RtnDisplayType(_RDT_Binary, "RDT_Binary");

    public static final int _RDT_String = 2;

    public static final RtnDisplayType RDT_String = new RtnDisplayType(_RDT_String, "RDT_String");

    public final int value() {
        return __value;
    }

    /**
     * Matches val against each constant's name; when nothing matches, the assert fires if
     * assertions are on, and otherwise null is returned.
     */
    public static RtnDisplayType convert(String val) {
        for(int __i = 0; __i < __values.length; __i++) {
            if(__values[__i].toString().equals(val)) {
                return __values[__i];
            }
        }
        assert(false);
        return null;
    }

    public static RtnDisplayType convert(int val) {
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
     * Stores each constant at index value - 1, so codes 1 and 2 fill slots 0 and 1 of the two-slot
     * array.
     */
    private RtnDisplayType(int value, String T) {
        __T = T;
        __value = value;
        __values[__value - 1] = this;
    }

    private String __T = new String();
    private int __value;
}
