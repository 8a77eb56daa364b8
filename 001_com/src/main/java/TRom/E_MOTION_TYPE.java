/*
 * Represents four motion states (static, walk, run, long static) as singletons carrying an int
 * value and a name. Both convert overloads scan the table the constructor fills, so lookups return
 * the same shared instances as the public constants.
 */
package TRom;

/**
 * 动作类型
 */
public final class E_MOTION_TYPE implements java.io.Serializable {
    /**
     * 静止
     */
    public static final int _E_MOTION_STATIC = 0;

    /**
     * 走
     */
    public static final int _E_MOTION_WALK = 1;

    /**
     * 跑
     */
    public static final int _E_MOTION_RUN = 2;

    /**
     * 长时间静止
     */
    public static final int _E_MOTION_LONG_STATIC = 3;

    private static E_MOTION_TYPE[] __values = new E_MOTION_TYPE[4];

    /**
     * Index and value are both the matching int constant, so each object lands at the slot equal
     * to its value.
     */
    public static final E_MOTION_TYPE E_MOTION_STATIC = new E_MOTION_TYPE(_E_MOTION_STATIC, 0, "E_MOTION_STATIC");
    public static final E_MOTION_TYPE E_MOTION_WALK = new E_MOTION_TYPE(_E_MOTION_WALK, 1, "E_MOTION_WALK");
    public static final E_MOTION_TYPE E_MOTION_RUN = new E_MOTION_TYPE(_E_MOTION_RUN, 2, "E_MOTION_RUN");
    public static final E_MOTION_TYPE E_MOTION_LONG_STATIC = new E_MOTION_TYPE(_E_MOTION_LONG_STATIC, 3, "E_MOTION_LONG_STATIC");

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    public static E_MOTION_TYPE convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches the exact, case-sensitive constant name such as "E_MOTION_RUN"; a null or unknown
     * name returns null when assertions are off.
     */
    public static E_MOTION_TYPE convert(String str) {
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

    private E_MOTION_TYPE(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }
}
