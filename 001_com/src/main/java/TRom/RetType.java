/*
 * Enum-like set of fifteen result codes, each a singleton holding a numeric code and its name. The
 * private constructor files every instance into a fixed slot of the static __values array. Both
 * convert methods scan that array to map a code or a name back to its instance.
 */
package TRom;

import java.io.Serializable;

public final class RetType
  implements Serializable
{
  /**
   * These plain int constants mirror the codes so they can serve as compile-time constants, for
   * example as switch labels.
   */
  public static final int _ET_ACCESS_DENIED = -1;
  public static final int _ET_ACCOUNT_LOCKED = -3;
  public static final int _ET_AUTH_FAILED = -101;
  public static final int _ET_COMMIT_TOOMUCH = -8;
  public static final int _ET_ENCRYPTKEY_OUTDATE = -102;
  public static final int _ET_INVALID_DATATYPE = -7;
  public static final int _ET_INVALID_PARAM = -5;
  public static final int _ET_NEED_ROLLBACK = -997;
  public static final int _ET_NEED_UPDATE = -6;
  public static final int _ET_SERVER_DATA_MERGING = -103;
  public static final int _ET_SERVER_VITAL_ERROR = -998;
  public static final int _ET_SUCCESS = 0;
  public static final int _ET_TRANSIENT_ERROR = -4;
  public static final int _ET_UNKNOWN = -999;
  public static final int _ET_USER_NOT_ACTIVATED = -2;
  /**
   * This must be declared before the first instance, because static initializers run in text order
   * and the constructor stores into this array. Its length must equal the number of instances,
   * since convert dereferences every slot.
   */
  private static RetType[] __values = new RetType[15];
  public static final RetType ET_ACCESS_DENIED = new RetType(1, -1, "ET_ACCESS_DENIED");
  public static final RetType ET_ACCOUNT_LOCKED;
  public static final RetType ET_AUTH_FAILED;
  public static final RetType ET_COMMIT_TOOMUCH;
  public static final RetType ET_ENCRYPTKEY_OUTDATE;
  public static final RetType ET_INVALID_DATATYPE;
  public static final RetType ET_INVALID_PARAM;
  public static final RetType ET_NEED_ROLLBACK;
  public static final RetType ET_NEED_UPDATE;
  public static final RetType ET_SERVER_DATA_MERGING;
  public static final RetType ET_SERVER_VITAL_ERROR;
  public static final RetType ET_SUCCESS = new RetType(0, 0, "ET_SUCCESS");
  public static final RetType ET_TRANSIENT_ERROR = new RetType(4, -4, "ET_TRANSIENT_ERROR");
  public static final RetType ET_UNKNOWN;
  public static final RetType ET_USER_NOT_ACTIVATED;
  private String __T = new String();
  private int __value;
  
  static
  {
    ET_USER_NOT_ACTIVATED = new RetType(2, -2, "ET_USER_NOT_ACTIVATED");
    ET_ACCOUNT_LOCKED = new RetType(3, -3, "ET_ACCOUNT_LOCKED");
    ET_INVALID_PARAM = new RetType(5, -5, "ET_INVALID_PARAM");
    ET_NEED_UPDATE = new RetType(6, -6, "ET_NEED_UPDATE");
    ET_INVALID_DATATYPE = new RetType(7, -7, "ET_INVALID_DATATYPE");
    ET_COMMIT_TOOMUCH = new RetType(8, -8, "ET_COMMIT_TOOMUCH");
    // From here on the slot index and the code differ, so slot 9 holds code -101.
    ET_AUTH_FAILED = new RetType(9, -101, "ET_AUTH_FAILED");
    ET_ENCRYPTKEY_OUTDATE = new RetType(10, -102, "ET_ENCRYPTKEY_OUTDATE");
    ET_SERVER_DATA_MERGING = new RetType(11, -103, "ET_SERVER_DATA_MERGING");
    ET_NEED_ROLLBACK = new RetType(12, -997, "ET_NEED_ROLLBACK");
    ET_SERVER_VITAL_ERROR = new RetType(13, -998, "ET_SERVER_VITAL_ERROR");
    ET_UNKNOWN = new RetType(14, -999, "ET_UNKNOWN");
  }
  
  private RetType(int index, int val, String s)
  {
    this.__T = s;
    this.__value = val;
    __values[index] = this;
  }
  
  public static RetType convert(int val)
  {
    for (int i = 0; i < __values.length; i++)
    {
      // This is a linear scan; for example, convert(-102) stops at slot 10 and returns
      // ET_ENCRYPTKEY_OUTDATE. An unknown code fails the assert when assertions are on and
      // otherwise yields null.
      if (__values[i].value() == val) {
        return __values[i];
      }
    }
    assert false;
    return null;
  }
  
  public static RetType convert(String val)
  {
    for (int i = 0; i < __values.length; i++)
    {
      // Matches the exact name, case-sensitive. A null or unknown name returns null, after failing
      // the assert if assertions are enabled.
      if (__values[i].toString().equals(val)) {
        return __values[i];
      }
    }
    assert false;
    return null;
  }
  
  public int value()
  {
    return this.__value;
  }
  
  public String toString()
  {
    return this.__T;
  }
}
