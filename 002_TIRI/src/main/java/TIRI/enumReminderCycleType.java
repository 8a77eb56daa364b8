/*
 * Enum-like class for the five reminder cycle types: none, yearly, monthly, weekly, and weekly
 * awaiting confirmation. Each constant's constructor registers the constant in __values at its
 * index, which here equals its value. The convert methods look constants up by value or by name.
 */
package TIRI;

import java.io.Serializable;

/**
 * 
 * 日程（闹钟）提醒的循环类型
 * 
 */

public final class enumReminderCycleType implements Serializable {
	/**
	 * 不循环
	 */
	public static final int _REMAINDER_CYCLE_TYPE_NONE = 0;

	/**
	 * 按年
	 */
	public static final int _REMAINDER_CYCLE_TYPE_BY_YEAR = 1;

	/**
	 * 按月
	 */
	public static final int _REMAINDER_CYCLE_TYPE_BY_MONTH = 2;

	/**
	 * 按星期
	 */
	public static final int _REMAINDER_CYCLE_TYPE_BY_WEEK = 3;

	/**
	 * 按星期需要进一步确认
	 */
	public static final int _REMAINDER_CYCLE_TYPE_BY_WEEK_NEED_CONFIRM = 4;

	/**
	 * Declared before the constants so the array already exists when their constructors fill it;
	 * moving it below them would throw NullPointerException.
	 */
	private static enumReminderCycleType[] __values = new enumReminderCycleType[5];

	public static final enumReminderCycleType REMAINDER_CYCLE_TYPE_NONE = new enumReminderCycleType(
			0, _REMAINDER_CYCLE_TYPE_NONE, "REMAINDER_CYCLE_TYPE_NONE");

	public static final enumReminderCycleType REMAINDER_CYCLE_TYPE_BY_YEAR = new enumReminderCycleType(
			1, _REMAINDER_CYCLE_TYPE_BY_YEAR, "REMAINDER_CYCLE_TYPE_BY_YEAR");

	public static final enumReminderCycleType REMAINDER_CYCLE_TYPE_BY_MONTH = new enumReminderCycleType(
			2, _REMAINDER_CYCLE_TYPE_BY_MONTH, "REMAINDER_CYCLE_TYPE_BY_MONTH");

	public static final enumReminderCycleType REMAINDER_CYCLE_TYPE_BY_WEEK = new enumReminderCycleType(
			3, _REMAINDER_CYCLE_TYPE_BY_WEEK, "REMAINDER_CYCLE_TYPE_BY_WEEK");

	public static final enumReminderCycleType REMAINDER_CYCLE_TYPE_BY_WEEK_NEED_CONFIRM = new enumReminderCycleType(
			4, _REMAINDER_CYCLE_TYPE_BY_WEEK_NEED_CONFIRM,
			"REMAINDER_CYCLE_TYPE_BY_WEEK_NEED_CONFIRM");

	/**
	 * Scans by value, so convert(3) returns REMAINDER_CYCLE_TYPE_BY_WEEK. A value outside 0 to 4
	 * trips the assert when assertions are enabled and otherwise returns null.
	 */
	public static enumReminderCycleType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	/**
	 * Compares case-sensitively with the constant names; a null or unknown name gives null.
	 */
	public static enumReminderCycleType convert(String name) {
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

	private enumReminderCycleType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int __value;
}
