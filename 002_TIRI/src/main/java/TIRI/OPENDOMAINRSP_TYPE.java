/*
 * Defines three fixed response kinds, each with an int value and a name, and maps an int or a name
 * back to the matching instance. Constructing each constant registers it in a static table by
 * index, and the two convert methods scan that table.
 */
package TIRI;

import java.io.Serializable;

public final class OPENDOMAINRSP_TYPE implements Serializable {
    /**
     * Declared before the constants so that the table exists when their constructors store into it
     * during class initialization. If it were moved below them, the first store would hit a null
     * array.
     */
    private static OPENDOMAINRSP_TYPE[] __values = new OPENDOMAINRSP_TYPE[3];
    /**
     * Compile-time int codes, each equal to value() of the matching constant, so they can be used
     * as switch labels.
     */
    public static final int _DISPLAY = 0;
    public static final int _TERMINAL_REQ = 1;
    public static final int _TERMINAL_RSP = 2;
    private String __T;
    private int __value;
    public static final OPENDOMAINRSP_TYPE DISPLAY = new OPENDOMAINRSP_TYPE(0, 0, "DISPLAY");
    public static final OPENDOMAINRSP_TYPE TERMINAL_REQ = new OPENDOMAINRSP_TYPE(1, 1, "TERMINAL_REQ");
    public static final OPENDOMAINRSP_TYPE TERMINAL_RSP = new OPENDOMAINRSP_TYPE(2, 2, "TERMINAL_RSP");

    /**
     * Matches against toString(), the stored name, case-sensitively. When nothing matches, the
     * assertion trips if assertions are enabled; otherwise the method returns null.
     */
    public static OPENDOMAINRSP_TYPE convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Scans by value(), so convert(2) returns TERMINAL_RSP; an unknown value ends the same way as
     * in convert(String).
     */
    public static OPENDOMAINRSP_TYPE convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    private OPENDOMAINRSP_TYPE(int index, int value, String name) {
        this.__T = new String();
        this.__value = 0;
        this.__T = name;
        this.__value = value;
        // Registers the instance at its index; index and value are the same for all three
        // constants.
        __values[index] = this;
    }

    public final int value() {
        return this.__value;
    }

    @Override
    public final String toString() {
        return this.__T;
    }
}
