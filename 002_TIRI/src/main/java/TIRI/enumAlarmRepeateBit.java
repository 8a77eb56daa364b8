/*
 * Enum-like class of the seven weekday repeat flags, each a distinct bit from 0x01 for Monday to
 * 0x40 for Sunday, so days can be OR-ed into one mask. Each constant's constructor stores the
 * constant in __values at its index. The two convert methods scan that table by value or by name.
 */
package TIRI;

import java.io.Serializable;

/**
 * 
 * 重复日发位
 * 
 */

public final class enumAlarmRepeateBit implements Serializable {
	/**
	 * 周一
	 */
	public static final int _ALARM_REPEATE_BIT_MONDAY = 0x01;

	/**
	 * 周二
	 */
	public static final int _ALARM_REPEATE_BIT_TUESDAY = 0x02;

	/**
	 * 周三
	 */
	public static final int _ALARM_REPEATE_BIT_WEDNESDAY = 0x04;

	/**
	 * 周四
	 */
	public static final int _ALARM_REPEATE_BIT_THURSDAY = 0x08;

	/**
	 * 周五
	 */
	public static final int _ALARM_REPEATE_BIT_FRIDAY = 0x10;

	/**
	 * 周六
	 */
	public static final int _ALARM_REPEATE_BIT_SATURDAY = 0x20;

	/**
	 * 周日
	 */
	public static final int _ALARM_REPEATE_BIT_SUNDAY = 0x40;

	/**
	 * Declared before the constants so the array already exists when their constructors fill it.
	 * If it were moved below them, those constructors would throw NullPointerException during
	 * class initialization.
	 */
	private static enumAlarmRepeateBit[] __values = new enumAlarmRepeateBit[7];

	public static final enumAlarmRepeateBit ALARM_REPEATE_BIT_MONDAY = new enumAlarmRepeateBit(
			0, _ALARM_REPEATE_BIT_MONDAY, "ALARM_REPEATE_BIT_MONDAY");

	public static final enumAlarmRepeateBit ALARM_REPEATE_BIT_TUESDAY = new enumAlarmRepeateBit(
			1, _ALARM_REPEATE_BIT_TUESDAY, "ALARM_REPEATE_BIT_TUESDAY");

	public static final enumAlarmRepeateBit ALARM_REPEATE_BIT_WEDNESDAY = new enumAlarmRepeateBit(
			2, _ALARM_REPEATE_BIT_WEDNESDAY, "ALARM_REPEATE_BIT_WEDNESDAY");

	public static final enumAlarmRepeateBit ALARM_REPEATE_BIT_THURSDAY = new enumAlarmRepeateBit(
			3, _ALARM_REPEATE_BIT_THURSDAY, "ALARM_REPEATE_BIT_THURSDAY");

	public static final enumAlarmRepeateBit ALARM_REPEATE_BIT_FRIDAY = new enumAlarmRepeateBit(
			4, _ALARM_REPEATE_BIT_FRIDAY, "ALARM_REPEATE_BIT_FRIDAY");

	public static final enumAlarmRepeateBit ALARM_REPEATE_BIT_SATURDAY = new enumAlarmRepeateBit(
			5, _ALARM_REPEATE_BIT_SATURDAY, "ALARM_REPEATE_BIT_SATURDAY");

	public static final enumAlarmRepeateBit ALARM_REPEATE_BIT_SUNDAY = new enumAlarmRepeateBit(
			6, _ALARM_REPEATE_BIT_SUNDAY, "ALARM_REPEATE_BIT_SUNDAY");

	/**
	 * Matches one bit only: convert(0x10) returns ALARM_REPEATE_BIT_FRIDAY, but the
	 * Monday-plus-Friday mask 0x11 matches nothing. When nothing matches, the assert fails if
	 * assertions are enabled, and null is returned otherwise.
	 */
	public static enumAlarmRepeateBit convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	/**
	 * Compares the name case-sensitively against the constant names. A null or unknown name gives
	 * null, or an AssertionError when assertions are enabled.
	 */
	public static enumAlarmRepeateBit convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name))
				return __values[i];
		}
		assert false;
		return null;
	}

	public final int value() {
		return __value;
	}

	@Override
	public final String toString() {
		return __T;
	}

	/**
	 * Registers the constant in the lookup table; index must be within 0 to 6 and used by one
	 * constant only.
	 */
	private enumAlarmRepeateBit(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int __value;
}
