/*
 * Models five heart-rate sensor accuracy levels, from no contact (-1) through high (3), as
 * singleton objects with int and name lookups. Each instance stores its value and name and records
 * itself in a static table during class initialization.
 */
package TRom;

public final class E_HEART_RATE_ACCURACY implements java.io.Serializable {
    public static final int _E_SENSOR_STATUS_NO_CONTACT = -1;
    public static final int _E_SENSOR_STATUS_UNRELIABLE = 0;
    public static final int _E_SENSOR_STATUS_ACCURACY_LOW = 1;
    public static final int _E_SENSOR_STATUS_ACCURACY_MEDIUM = 2;
    public static final int _E_SENSOR_STATUS_ACCURACY_HIGH = 3;

    private static E_HEART_RATE_ACCURACY[] __values = new E_HEART_RATE_ACCURACY[5];

    /**
     * The slot index is always the value plus one, since the lowest value is -1 and array slots
     * start at 0.
     */
    public static final E_HEART_RATE_ACCURACY E_SENSOR_STATUS_NO_CONTACT = new E_HEART_RATE_ACCURACY(0, -1, "E_SENSOR_STATUS_NO_CONTACT");
    public static final E_HEART_RATE_ACCURACY E_SENSOR_STATUS_UNRELIABLE = new E_HEART_RATE_ACCURACY(1, 0, "E_SENSOR_STATUS_UNRELIABLE");
    public static final E_HEART_RATE_ACCURACY E_SENSOR_STATUS_ACCURACY_LOW = new E_HEART_RATE_ACCURACY(2, 1, "E_SENSOR_STATUS_ACCURACY_LOW");
    public static final E_HEART_RATE_ACCURACY E_SENSOR_STATUS_ACCURACY_MEDIUM = new E_HEART_RATE_ACCURACY(3, 2, "E_SENSOR_STATUS_ACCURACY_MEDIUM");
    public static final E_HEART_RATE_ACCURACY E_SENSOR_STATUS_ACCURACY_HIGH = new E_HEART_RATE_ACCURACY(4, 3, "E_SENSOR_STATUS_ACCURACY_HIGH");

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    /**
     * Linear scan over the five slots; convert(2) stops at slot 3 and returns
     * E_SENSOR_STATUS_ACCURACY_MEDIUM. With no match, the assert fires only when assertions are
     * enabled, and null is returned otherwise.
     */
    public static E_HEART_RATE_ACCURACY convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public static E_HEART_RATE_ACCURACY convert(String str) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    private String __T = new String();
    private int __value = 0;
    
    private E_HEART_RATE_ACCURACY(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }
}
