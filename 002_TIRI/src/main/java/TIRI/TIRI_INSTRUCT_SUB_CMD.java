/*
 * Defines a fixed set of sub-command constants, each pairing an int code with its own name, in the
 * style of a type-safe enum. Each constant is built by the private constructor, which also records
 * it in the shared static `__values` table at its given slot. The two `convert` methods scan that
 * table to map a wire code or a name back to the shared constant. Class initialisation must finish
 * before either lookup runs, because that is when the table gets filled.
 */
package TIRI;

import java.io.Serializable;

public final class TIRI_INSTRUCT_SUB_CMD implements Serializable
{
  /**
   * Registry of every constant, filled by the constructor at the index each constant passes. Its
   * length, 43, matches the 43 constants, and their indices run 0 through 42 with none skipped. A
   * new constant needs this size raised and the next free index. This declaration must stay above
   * the constants: static initialisers run in textual order, so a constant declared earlier would
   * store into a null array.
   */
  private static TIRI_INSTRUCT_SUB_CMD[] __values = new TIRI_INSTRUCT_SUB_CMD[43];
  /**
   * Wire code of this constant, which is what the int lookup compares. It differs from the
   * registry index, for example HELP has code 1 at index 0.
   */
  private int __value;
  /**
   * Replaced by the constructor's name argument for every constant, because field initialisers run
   * before the constructor body.
   */
  private String __T = new String();

  /**
   * Each plain int constant has the same value as its object twin below, so code that holds only
   * the raw int can use it directly, for example as a switch case label.
   */
  public static final int _TIRI_INSTRUCT_SUB_CMD_HELP = 1;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_HELP = new TIRI_INSTRUCT_SUB_CMD(0, 1, "TIRI_INSTRUCT_SUB_CMD_HELP");
  public static final int _TIRI_INSTRUCT_SUB_CMD_DOWN_TTS = 2;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_DOWN_TTS = new TIRI_INSTRUCT_SUB_CMD(1, 2, "TIRI_INSTRUCT_SUB_CMD_DOWN_TTS");
  public static final int _TIRI_INSTRUCT_SUB_CMD_PRINT_SCREEN = 3;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_PRINT_SCREEN = new TIRI_INSTRUCT_SUB_CMD(2, 3, "TIRI_INSTRUCT_SUB_CMD_PRINT_SCREEN");
  public static final int _TIRI_INSTRUCT_SUB_CMD_CLEAR_SCREEN = 4;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_CLEAR_SCREEN = new TIRI_INSTRUCT_SUB_CMD(3, 4, "TIRI_INSTRUCT_SUB_CMD_CLEAR_SCREEN");
  public static final int _TIRI_INSTRUCT_SUB_CMD_QUERY_VERSION = 5;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_QUERY_VERSION = new TIRI_INSTRUCT_SUB_CMD(4, 5, "TIRI_INSTRUCT_SUB_CMD_QUERY_VERSION");
  public static final int _TIRI_INSTRUCT_SUB_CMD_QUERY_GUID = 6;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_QUERY_GUID = new TIRI_INSTRUCT_SUB_CMD(5, 6, "TIRI_INSTRUCT_SUB_CMD_QUERY_GUID");
  public static final int _TIRI_INSTRUCT_SUB_CMD_SWITCH_ENVIRON = 7;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_SWITCH_ENVIRON = new TIRI_INSTRUCT_SUB_CMD(6, 7, "TIRI_INSTRUCT_SUB_CMD_SWITCH_ENVIRON");
  public static final int _TIRI_INSTRUCT_SUB_CMD_CHECK_LBS = 8;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_CHECK_LBS = new TIRI_INSTRUCT_SUB_CMD(7, 8, "TIRI_INSTRUCT_SUB_CMD_CHECK_LBS");
  public static final int _TIRI_INSTRUCT_SUB_CMD_DOWN_ASR_RESOURCE = 9;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_DOWN_ASR_RESOURCE = new TIRI_INSTRUCT_SUB_CMD(8, 9, "TIRI_INSTRUCT_SUB_CMD_DOWN_ASR_RESOURCE");
  public static final int _TIRI_INSTRUCT_SUB_CMD_OPEN_SYSTEM_SETTING = 10;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_OPEN_SYSTEM_SETTING = new TIRI_INSTRUCT_SUB_CMD(9, 10, "TIRI_INSTRUCT_SUB_CMD_OPEN_SYSTEM_SETTING");
  public static final int _TIRI_INSTRUCT_SUB_CMD_OPEN_BRIGHTNESS_SETTING = 11;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_OPEN_BRIGHTNESS_SETTING = new TIRI_INSTRUCT_SUB_CMD(10, 11, "TIRI_INSTRUCT_SUB_CMD_OPEN_BRIGHTNESS_SETTING");
  public static final int _TIRI_INSTRUCT_SUB_CMD_OPEN_DATETIME_SETTING = 12;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_OPEN_DATETIME_SETTING = new TIRI_INSTRUCT_SUB_CMD(11, 12, "TIRI_INSTRUCT_SUB_CMD_OPEN_DATETIME_SETTING");
  public static final int _TIRI_INSTRUCT_SUB_CMD_OPEN_DEBUG_SETTING = 13;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_OPEN_DEBUG_SETTING = new TIRI_INSTRUCT_SUB_CMD(12, 13, "TIRI_INSTRUCT_SUB_CMD_OPEN_DEBUG_SETTING");
  public static final int _TIRI_INSTRUCT_SUB_CMD_SHOW_HARDWARE_INFO = 14;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_SHOW_HARDWARE_INFO = new TIRI_INSTRUCT_SUB_CMD(13, 14, "TIRI_INSTRUCT_SUB_CMD_SHOW_HARDWARE_INFO");
  public static final int _TIRI_INSTRUCT_SUB_CMD_SHOW_OS_INFO = 15;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_SHOW_OS_INFO = new TIRI_INSTRUCT_SUB_CMD(14, 15, "TIRI_INSTRUCT_SUB_CMD_SHOW_OS_INFO");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_MAX = 16;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_MAX = new TIRI_INSTRUCT_SUB_CMD(15, 16, "TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_MAX");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_MIN = 17;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_MIN = new TIRI_INSTRUCT_SUB_CMD(16, 17, "TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_MIN");
  public static final int _TIRI_INSTRUCT_SUB_CMD_CHECK_ENVIRONMENT = 18;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_CHECK_ENVIRONMENT = new TIRI_INSTRUCT_SUB_CMD(17, 18, "TIRI_INSTRUCT_SUB_CMD_CHECK_ENVIRONMENT");
  /**
   * Code 19 is not assigned, so from here on the index is code minus 2 rather than code minus 1,
   * for example code 20 sits at index 18.
   */
  public static final int _TIRI_INSTRUCT_SUB_CMD_INTELLIGENT_CLASSIFY = 20;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_INTELLIGENT_CLASSIFY = new TIRI_INSTRUCT_SUB_CMD(18, 20, "TIRI_INSTRUCT_SUB_CMD_INTELLIGENT_CLASSIFY");
  public static final int _TIRI_INSTRUCT_SUB_CMD_LOCK_LAYOUT = 21;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_LOCK_LAYOUT = new TIRI_INSTRUCT_SUB_CMD(19, 21, "TIRI_INSTRUCT_SUB_CMD_LOCK_LAYOUT");
  public static final int _TIRI_INSTRUCT_SUB_CMD_UNLOCK_LAYOUT = 22;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_UNLOCK_LAYOUT = new TIRI_INSTRUCT_SUB_CMD(20, 22, "TIRI_INSTRUCT_SUB_CMD_UNLOCK_LAYOUT");
  public static final int _TIRI_INSTRUCT_SUB_CMD_CHECK_UPDATE = 23;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_CHECK_UPDATE = new TIRI_INSTRUCT_SUB_CMD(21, 23, "TIRI_INSTRUCT_SUB_CMD_CHECK_UPDATE");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TELL_PROBLEM = 24;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TELL_PROBLEM = new TIRI_INSTRUCT_SUB_CMD(22, 24, "TIRI_INSTRUCT_SUB_CMD_TELL_PROBLEM");
  public static final int _TIRI_INSTRUCT_SUB_CMD_SET_DEFAULT_DESKTOP = 25;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_SET_DEFAULT_DESKTOP = new TIRI_INSTRUCT_SUB_CMD(23, 25, "TIRI_INSTRUCT_SUB_CMD_SET_DEFAULT_DESKTOP");
  public static final int _TIRI_INSTRUCT_SUB_CMD_CLEAR_BROWSER_CACHE = 26;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_CLEAR_BROWSER_CACHE = new TIRI_INSTRUCT_SUB_CMD(24, 26, "TIRI_INSTRUCT_SUB_CMD_CLEAR_BROWSER_CACHE");
  public static final int _TIRI_INSTRUCT_SUB_CMD_OPEN_QUBE_SETTINGS = 27;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_OPEN_QUBE_SETTINGS = new TIRI_INSTRUCT_SUB_CMD(25, 27, "TIRI_INSTRUCT_SUB_CMD_OPEN_QUBE_SETTINGS");
  public static final int _TIRI_INSTRUCT_SUB_CMD_CLEAR_ALL_APP = 28;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_CLEAR_ALL_APP = new TIRI_INSTRUCT_SUB_CMD(26, 28, "TIRI_INSTRUCT_SUB_CMD_CLEAR_ALL_APP");
  public static final int _TIRI_INSTRUCT_SUB_CMD_RESET = 29;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_RESET = new TIRI_INSTRUCT_SUB_CMD(27, 29, "TIRI_INSTRUCT_SUB_CMD_RESET");
  public static final int _TIRI_INSTRUCT_SUB_CMD_POWER_RANK = 30;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_POWER_RANK = new TIRI_INSTRUCT_SUB_CMD(28, 30, "TIRI_INSTRUCT_SUB_CMD_POWER_RANK");
  public static final int _TIRI_INSTRUCT_SUB_CMD_LIST_RUNNING_APP = 31;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_LIST_RUNNING_APP = new TIRI_INSTRUCT_SUB_CMD(29, 31, "TIRI_INSTRUCT_SUB_CMD_LIST_RUNNING_APP");
  public static final int _TIRI_INSTRUCT_SUB_CMD_OPEN_QR_CODE = 32;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_OPEN_QR_CODE = new TIRI_INSTRUCT_SUB_CMD(30, 32, "TIRI_INSTRUCT_SUB_CMD_OPEN_QR_CODE");
  public static final int _TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_DEBUG = 33;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_DEBUG = new TIRI_INSTRUCT_SUB_CMD(31, 33, "TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_DEBUG");
  public static final int _TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_REAL = 34;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_REAL = new TIRI_INSTRUCT_SUB_CMD(32, 34, "TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_REAL");
  public static final int _TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_LAB = 35;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_LAB = new TIRI_INSTRUCT_SUB_CMD(33, 35, "TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_LAB");
  public static final int _TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_GRAY = 36;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_GRAY = new TIRI_INSTRUCT_SUB_CMD(34, 36, "TIRI_INSTRUCT_SUB_CMD_QB_SWITCH_GRAY");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_UP = 37;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_UP = new TIRI_INSTRUCT_SUB_CMD(35, 37, "TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_UP");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_DOWN = 38;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_DOWN = new TIRI_INSTRUCT_SUB_CMD(36, 38, "TIRI_INSTRUCT_SUB_CMD_TURN_SOUND_DOWN");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_BRIGHTER = 39;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_BRIGHTER = new TIRI_INSTRUCT_SUB_CMD(37, 39, "TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_BRIGHTER");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_DARKER = 40;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_DARKER = new TIRI_INSTRUCT_SUB_CMD(38, 40, "TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_DARKER");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_BRIGHTEST = 41;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_BRIGHTEST = new TIRI_INSTRUCT_SUB_CMD(39, 41, "TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_BRIGHTEST");
  public static final int _TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_DARKEST = 42;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_DARKEST = new TIRI_INSTRUCT_SUB_CMD(40, 42, "TIRI_INSTRUCT_SUB_CMD_TURN_SCREEN_DARKEST");
  public static final int _TIRI_INSTRUCT_SUB_CMD_OPEN_SOUND_SETTING = 43;
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_OPEN_SOUND_SETTING = new TIRI_INSTRUCT_SUB_CMD(41, 43, "TIRI_INSTRUCT_SUB_CMD_OPEN_SOUND_SETTING");
  public static final int _TIRI_INSTRUCT_SUB_CMD_MAX = 44;
  /**
   * Largest code, 44, stored in the final slot, 42; it is registered like any other entry, so both
   * lookups can return it.
   */
  public static final TIRI_INSTRUCT_SUB_CMD TIRI_INSTRUCT_SUB_CMD_MAX = new TIRI_INSTRUCT_SUB_CMD(42, 44, "TIRI_INSTRUCT_SUB_CMD_MAX");

  /**
   * Maps a wire code to its shared constant by scanning the registry in index order. For example,
   * convert(20) stops at index 18 and returns INTELLIGENT_CLASSIFY. An unassigned code such as 19
   * or 0 matches no entry and falls through to the end.
   */
  public static TIRI_INSTRUCT_SUB_CMD convert(int value) {
    for (int i = 0; i < __values.length; i++)
    {
        // Every slot is filled once initialisation is done, so this dereference meets no null
        // entry.
        if (__values[i].value() == value) {
            return __values[i];
        }
    }
    // With assertions enabled an unknown input raises AssertionError here; otherwise the caller
    // receives null and must check for it.
    assert false;
    return null;
  }

  /**
   * Maps a constant's full name, for example "TIRI_INSTRUCT_SUB_CMD_RESET", back to its constant.
   * The match is exact and case-sensitive, so a short form like "RESET" finds nothing. A null name
   * never matches, because equals(null) is false, so it ends in the same not-found path as an
   * unknown name.
   */
  public static TIRI_INSTRUCT_SUB_CMD convert(String name) {
    for (int i = 0; i < __values.length; i++)
    {
        if (__values[i].toString().equals(name)) {
            return __values[i];
        }
    }
    assert false;
    return null;
  }

  /**
   * Returns the code used on the wire and by convert(int), not the registry index.
   */
  public final int value()
  {
    return __value;
  }

  /**
   * Returns the full constant name, which convert(String) compares against, so the two round-trip.
   */
  public final String toString()
  {
    return this.__T;
  }

  /**
   * Private, so the registry holds only the constants declared above. The index decides the
   * registry slot, and a reused index would overwrite the earlier constant in that slot.
   */
  private TIRI_INSTRUCT_SUB_CMD(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    // Registers this constant as soon as it is built, so the lookups can find it without any
    // separate setup step.
    __values[index] = this;
  }
}
