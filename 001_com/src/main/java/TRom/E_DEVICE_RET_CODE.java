/*
 * Enumerates six device-call return codes as singleton objects, zero for success and negatives for
 * failures, with lookups from an int code or a constant name back to the instance. Class
 * initialization fills the static table that both lookups read.
 */
package TRom;

/**
 * function ret code
 */
public final class E_DEVICE_RET_CODE implements java.io.Serializable {
    /**
     * 成功
     */
    public static final int _EDRT_SUCC = 0;

    /**
     * 设备ID错误
     */
    public static final int _EDRT_DEVICEID_ERR = -1;

    /**
     * server端错误
     */
    public static final int _EDRT_SERVER_ERR = -2;

    /**
     * 参数错误
     */
    public static final int _EDRT_PARAM_ERR = -3;
    
    /**
     * Ticket超时
     */
    public static final int _EDRT_TIKET_TIMEOUT = -4;

    /**
     * 未知错误
     */
    public static final int _EDRT_UNKNOW = -999;

    /**
     * Must be declared before the instances below, since static fields initialize in textual order
     * and each constructor writes into this array; its length must match the instance count
     * because convert reads every slot.
     */
    private static E_DEVICE_RET_CODE[] __values = new E_DEVICE_RET_CODE[6];

    /**
     * The first argument is the table slot, not the code: codes are negative, so slots run 0 to 5
     * instead, and convert(-999) scans to slot 5 and returns EDRT_UNKNOW.
     */
    public static final E_DEVICE_RET_CODE EDRT_SUCC = new E_DEVICE_RET_CODE(0, 0, "EDRT_SUCC");
    public static final E_DEVICE_RET_CODE EDRT_DEVICEID_ERR = new E_DEVICE_RET_CODE(1, -1, "EDRT_DEVICEID_ERR");
    public static final E_DEVICE_RET_CODE EDRT_SERVER_ERR = new E_DEVICE_RET_CODE(2, -2, "EDRT_SERVER_ERR");
    public static final E_DEVICE_RET_CODE EDRT_PARAM_ERR = new E_DEVICE_RET_CODE(3, -3, "EDRT_PARAM_ERR");
    public static final E_DEVICE_RET_CODE EDRT_TIKET_TIMEOUT = new E_DEVICE_RET_CODE(4, -4, "EDRT_TIKET_TIMEOUT");
    public static final E_DEVICE_RET_CODE EDRT_UNKNOW = new E_DEVICE_RET_CODE(5, -999, "EDRT_UNKNOW");

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    public static E_DEVICE_RET_CODE convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public static E_DEVICE_RET_CODE convert(String str) {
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

    private E_DEVICE_RET_CODE(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }
}
