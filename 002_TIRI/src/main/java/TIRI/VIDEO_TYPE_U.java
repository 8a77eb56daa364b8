/*
 * Enum-like set of ten video type codes from 0 to 9, each available as an int constant and as a
 * shared instance with that code and its name. The constructor registers each instance in a static
 * array, and the convert methods search that array by code or by name.
 */
package TIRI;

import java.io.Serializable;

public final class VIDEO_TYPE_U
  implements Serializable
{
  public static final int _V_BELLE_T = 7;
  public static final int _V_COMIC_T = 4;
  public static final int _V_FUNNY_T = 6;
  public static final int _V_MOVIE_T = 1;
  public static final int _V_NEWS_T = 8;
  public static final int _V_OTHER_T = 0;
  public static final int _V_TV_T = 2;
  public static final int _V_TYPE_END_T = 9;
  public static final int _V_VARIETY_LIST_T = 5;
  public static final int _V_VARIETY_T = 3;
  // must be initialized before the instances below, whose constructor registers them here
  private static VIDEO_TYPE_U[] __values = new VIDEO_TYPE_U[10];
  /**
   * Index and value match for every instance, filling slots 0 to 9 once each, so
   * __values[i].value() equals i.
   */
  public static final VIDEO_TYPE_U V_BELLE_T = new VIDEO_TYPE_U(7, 7, "V_BELLE_T");
  public static final VIDEO_TYPE_U V_COMIC_T = new VIDEO_TYPE_U(4, 4, "V_COMIC_T");
  public static final VIDEO_TYPE_U V_FUNNY_T = new VIDEO_TYPE_U(6, 6, "V_FUNNY_T");
  public static final VIDEO_TYPE_U V_MOVIE_T = new VIDEO_TYPE_U(1, 1, "V_MOVIE_T");
  public static final VIDEO_TYPE_U V_NEWS_T = new VIDEO_TYPE_U(8, 8, "V_NEWS_T");
  public static final VIDEO_TYPE_U V_OTHER_T = new VIDEO_TYPE_U(0, 0, "V_OTHER_T");
  public static final VIDEO_TYPE_U V_TV_T = new VIDEO_TYPE_U(2, 2, "V_TV_T");
  public static final VIDEO_TYPE_U V_TYPE_END_T = new VIDEO_TYPE_U(9, 9, "V_TYPE_END_T");
  public static final VIDEO_TYPE_U V_VARIETY_LIST_T = new VIDEO_TYPE_U(5, 5, "V_VARIETY_LIST_T");
  public static final VIDEO_TYPE_U V_VARIETY_T = new VIDEO_TYPE_U(3, 3, "V_VARIETY_T");
  private int __value;
  private String __T = new String();
  
  private VIDEO_TYPE_U(final int index, final int value, final String name) {
    __T = name;
    __value = value;
    __values[index] = this;
  }
  
  /**
   * Scans in slot order: convert(3) returns V_VARIETY_T at slot 3. A code outside 0 to 9 trips the
   * assert when assertions are on and otherwise returns null.
   */
  public static VIDEO_TYPE_U convert(final int value) {
    VIDEO_TYPE_U result;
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
   * Exact, case-sensitive name match: convert("V_TV_T") returns V_TV_T, and any unmatched name,
   * null included, gives null when assertions are off.
   */
  public static VIDEO_TYPE_U convert(final String name) {
    VIDEO_TYPE_U result;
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
