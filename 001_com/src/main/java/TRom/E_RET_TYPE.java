/*
 * Lists fourteen result codes, from success (0) through authentication, request, storage and
 * server errors grouped in the -100, -200 and -300 ranges, plus -999 for inner errors. Each code
 * is a singleton holding its int value and name; constructing it registers it in a static table,
 * and the two convert methods map an int or a name back to that shared object.
 */
package TRom;

public final class E_RET_TYPE implements java.io.Serializable {
    /**
     * not error
     */
    public static final int _ERT_SUCCESS = 0;

    /**
     * openid/openkey error
     */
    public static final int _ERT_AUTH_FAILED = -100;

    /**
     * the ticket is out time, you should get a new ticket from getToken
     */
    public static final int _ERT_OPEN_TOKEN_TIMEOUT = -101;

    /**
     * you have no permission to access romdata
     */
    public static final int _ERT_ACCESS_DENIED = -200;

    /**
     * sync list is empty
     */
    public static final int _ERT_COMMIT_EMPTY_ERROR = -201;

    /**
     * commit size is too big
     */
    public static final int _ERT_REQ_SIZE_ERROR = -202;
    /**
     *  deviceId is empty
     */
    public static final int _ERT_DEVICEID_EMPTY = -203;
    /**
     * the sync type is error
     */
    public static final int _ERT_INVALID_SYNC_TYPE = -204;

    /**
     * compress/de-compress error
     */
    public static final int _ERT_COMPRESS_ERROR = -300;

    /**
     * read mc error
     */
    public static final int _ERT_READ_DCACHE_ERROR = -301;

    /**
     * write mc error
     */
    public static final int _ERT_WRITE_DCACHE_ERROR = -302;

    /**
     * server is merging delta data, the patch will generate soon
     */
    public static final int _ERT_SERVER_DATA_MERGING = -303;

    /**
     * server proxy error
     */
    public static final int _ERT_TRANSIENT_ERROR = -304;

    /**
     * inner error
     */
    public static final int _ERT_UNKNOWN = -999;

    /**
     * Sized to exactly fourteen because the convert loops dereference every slot; adding a code
     * means growing this length and giving the new instance the next free index.
     */
    private static E_RET_TYPE[] __values = new E_RET_TYPE[14];

    /**
     * The first argument is only the slot position, kept separate from the negative value; for
     * example ERT_SERVER_DATA_MERGING sits in slot 11 with value -303.
     */
    public static final E_RET_TYPE ERT_SUCCESS = new E_RET_TYPE(0, 0, "ERT_SUCCESS");
    public static final E_RET_TYPE ERT_AUTH_FAILED = new E_RET_TYPE(1, -100, "ERT_AUTH_FAILED");
    public static final E_RET_TYPE ERT_OPEN_TOKEN_TIMEOUT = new E_RET_TYPE(2, -101, "ERT_OPEN_TOKEN_TIMEOUT");
    public static final E_RET_TYPE ERT_ACCESS_DENIED = new E_RET_TYPE(3, -200, "ERT_ACCESS_DENIED");
    public static final E_RET_TYPE ERT_COMMIT_EMPTY_ERROR = new E_RET_TYPE(4, -201, "ERT_COMMIT_EMPTY_ERROR");
    public static final E_RET_TYPE ERT_REQ_SIZE_ERROR = new E_RET_TYPE(5, -202, "ERT_REQ_SIZE_ERROR");
    public static final E_RET_TYPE ERT_DEVICEID_EMPTY = new E_RET_TYPE(6, -203, "ERT_DEVICEID_EMPTY");
    public static final E_RET_TYPE ERT_INVALID_SYNC_TYPE = new E_RET_TYPE(7, -204, "ERT_INVALID_SYNC_TYPE");
    public static final E_RET_TYPE ERT_COMPRESS_ERROR = new E_RET_TYPE(8, -300, "ERT_COMPRESS_ERROR");
    public static final E_RET_TYPE ERT_READ_DCACHE_ERROR = new E_RET_TYPE(9, -301, "ERT_READ_DCACHE_ERROR");
    public static final E_RET_TYPE ERT_WRITE_DCACHE_ERROR = new E_RET_TYPE(10, -302, "ERT_WRITE_DCACHE_ERROR");
    public static final E_RET_TYPE ERT_SERVER_DATA_MERGING = new E_RET_TYPE(11, -303, "ERT_SERVER_DATA_MERGING");
    public static final E_RET_TYPE ERT_TRANSIENT_ERROR = new E_RET_TYPE(12, -304, "ERT_TRANSIENT_ERROR");
    public static final E_RET_TYPE ERT_UNKNOWN = new E_RET_TYPE(13, -999, "ERT_UNKNOWN");

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    /**
     * Scans slots in order and returns the first instance whose value matches, so convert(-101)
     * returns ERT_OPEN_TOKEN_TIMEOUT from slot 2; a value with no instance, like -305, trips the
     * assert only when assertions are enabled and yields null otherwise.
     */
    public static E_RET_TYPE convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public static E_RET_TYPE convert(String str) {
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

    /**
     * Field initializers run before this body, so the empty-string and zero defaults are
     * overwritten here; storing this into the static table during construction is what makes the
     * instance reachable through convert.
     */
    private E_RET_TYPE(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }
}
