/*
 * Enum-like set of fifteen video source codes from 0 to 14, each exposed both as an int constant
 * and as a shared instance carrying that code and its name. Instances register themselves in a
 * static array by index as they are built, and the two convert methods scan that array to map an
 * int code or a name back to its instance.
 */
package TIRI;

import java.io.Serializable;

public final class VIDEO_SRC_U
  implements Serializable
{
  public static final int _V_SRC_END = 14;
  public static final int _V_SRC_FS = 7;
  public static final int _V_SRC_IQIYI = 2;
  public static final int _V_SRC_KU6 = 12;
  public static final int _V_SRC_LETE = 4;
  public static final int _V_SRC_M1905 = 8;
  public static final int _V_SRC_OTHER = 0;
  public static final int _V_SRC_PPS = 11;
  public static final int _V_SRC_PPTV = 9;
  public static final int _V_SRC_SINA = 13;
  public static final int _V_SRC_SOHU = 1;
  public static final int _V_SRC_TENCENT = 3;
  public static final int _V_SRC_TUDOU = 6;
  public static final int _V_SRC_XUNLEI = 10;
  public static final int _V_SRC_YOUKU = 5;
  // must be initialized before the instances below, whose constructor registers them here
  private static VIDEO_SRC_U[] __values = new VIDEO_SRC_U[15];
  /**
   * Each instance is built with index equal to value, so every slot 0 to 14 of __values is filled
   * exactly once and __values[i].value() equals i.
   */
  public static final VIDEO_SRC_U V_SRC_END = new VIDEO_SRC_U(14, 14, "V_SRC_END");
  public static final VIDEO_SRC_U V_SRC_FS = new VIDEO_SRC_U(7, 7, "V_SRC_FS");
  public static final VIDEO_SRC_U V_SRC_IQIYI = new VIDEO_SRC_U(2, 2, "V_SRC_IQIYI");
  public static final VIDEO_SRC_U V_SRC_KU6 = new VIDEO_SRC_U(12, 12, "V_SRC_KU6");
  public static final VIDEO_SRC_U V_SRC_LETE = new VIDEO_SRC_U(4, 4, "V_SRC_LETE");
  public static final VIDEO_SRC_U V_SRC_M1905 = new VIDEO_SRC_U(8, 8, "V_SRC_M1905");
  public static final VIDEO_SRC_U V_SRC_OTHER = new VIDEO_SRC_U(0, 0, "V_SRC_OTHER");
  public static final VIDEO_SRC_U V_SRC_PPS = new VIDEO_SRC_U(11, 11, "V_SRC_PPS");
  public static final VIDEO_SRC_U V_SRC_PPTV = new VIDEO_SRC_U(9, 9, "V_SRC_PPTV");
  public static final VIDEO_SRC_U V_SRC_SINA = new VIDEO_SRC_U(13, 13, "V_SRC_SINA");
  public static final VIDEO_SRC_U V_SRC_SOHU = new VIDEO_SRC_U(1, 1, "V_SRC_SOHU");
  public static final VIDEO_SRC_U V_SRC_TENCENT = new VIDEO_SRC_U(3, 3, "V_SRC_TENCENT");
  public static final VIDEO_SRC_U V_SRC_TUDOU = new VIDEO_SRC_U(6, 6, "V_SRC_TUDOU");
  public static final VIDEO_SRC_U V_SRC_XUNLEI = new VIDEO_SRC_U(10, 10, "V_SRC_XUNLEI");
  public static final VIDEO_SRC_U V_SRC_YOUKU = new VIDEO_SRC_U(5, 5, "V_SRC_YOUKU");
  private int __value;
  private String __T = new String();
  
  private VIDEO_SRC_U(final int index, final int value, final String name) {
    __T = name;
    __value = value;
    __values[index] = this;
  }
  
  /**
   * Linear scan by code: convert(5) checks slots 0 to 5 and returns V_SRC_YOUKU. For an unknown
   * code such as 15, the loop ends, the assert fires only when assertions are enabled, and
   * otherwise null is returned.
   */
  public static VIDEO_SRC_U convert(final int value) {
    VIDEO_SRC_U result;
    for (int i = 0; i < __values.length; ++i) {
      if (__values[i].value() == value) {
        result = __values[i];
        return result;
      }
    }
    assert (false);
    result = null;
    return result;
  }
  
  /**
   * Matches the exact constant name with String.equals, so convert("V_SRC_SOHU") returns
   * V_SRC_SOHU, while a lower-case or null name matches nothing and yields null.
   */
  public static VIDEO_SRC_U convert(final String name) {
    VIDEO_SRC_U result;
    for (int i = 0; i < __values.length; ++i) {
      if (__values[i].toString().equals(name)) {
        result = __values[i];
        return result;
      }
    }
    assert (false);
    result = null;
    return result;
  }
  
  public final int value() {
    return __value;
  }
  
  @Override
  public final String toString() {
    return __T;
  }
}
