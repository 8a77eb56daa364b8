/*
 * Defines a closed set of three app-permission constants, each pairing an int value with its name,
 * and maps an int or a name back to the shared instance. Each private constructor call registers
 * its instance in the static table that both convert methods scan.
 */
package TRom;

/**
 * 对应service int的 AppPerm
 */
public final class E_APP_PERM implements java.io.Serializable {
    /**
     * 对Phone和Watch全部开放
     */
    public static final int _EAP_ALL = 0;

    /**
     * 不对Phone和Watch开放
     */
    public static final int _EAP_NONE = 1;

    /**
     * 只对微信开放
     */
    public static final int _EAP_WECHAT = 2;

    private static E_APP_PERM[] __values = new E_APP_PERM[3];

    /**
     * Passing the int constant as the slot index works here because the values 0, 1 and 2 are also
     * the array positions, so each object sits at the slot equal to its value.
     */
    public static final E_APP_PERM EAP_ALL = new E_APP_PERM(_EAP_ALL, 0, "EAP_ALL");
    public static final E_APP_PERM EAP_NONE = new E_APP_PERM(_EAP_NONE, 1, "EAP_NONE");
    public static final E_APP_PERM EAP_WECHAT = new E_APP_PERM(_EAP_WECHAT, 2, "EAP_WECHAT");

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    public static E_APP_PERM convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public static E_APP_PERM convert(String str) {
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

    private E_APP_PERM(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }
}
