/*
 * Emulates an enum of three response sub-commands, each one an instance holding an int value and a
 * name. The private constructor registers every constant in the shared lookup array by index, and
 * convert maps either a number or a name back to the registered instance by scanning that array.
 */
package TIRI;

import java.io.Serializable;

public final class TEACHING_RSP_SUB_CMD implements Serializable {

	public static final int _TEACHING_RSP_SUB_CMD_BEGIN = 0;
	public static final int _TEACHING_RSP_SUB_CMD_DISPLAY = 1;
	public static final int _TEACHING_RSP_SUB_CMD_TERMINAL = 2;

	// must be initialized before the constants below register themselves
	private static TEACHING_RSP_SUB_CMD __values[] = new TEACHING_RSP_SUB_CMD[3];

	public static final TEACHING_RSP_SUB_CMD TEACHING_RSP_SUB_CMD_BEGIN = new TEACHING_RSP_SUB_CMD(
			_TEACHING_RSP_SUB_CMD_BEGIN, 0, "TEACHING_RSP_SUB_CMD_BEGIN");
	public static final TEACHING_RSP_SUB_CMD TEACHING_RSP_SUB_CMD_DISPLAY = new TEACHING_RSP_SUB_CMD(
			_TEACHING_RSP_SUB_CMD_DISPLAY, 1, "TEACHING_RSP_SUB_CMD_DISPLAY");
	public static final TEACHING_RSP_SUB_CMD TEACHING_RSP_SUB_CMD_TERMINAL = new TEACHING_RSP_SUB_CMD(
			_TEACHING_RSP_SUB_CMD_TERMINAL, 2, "TEACHING_RSP_SUB_CMD_TERMINAL");

	public final int value() {
		return __value;
	}

	/**
	 * Checks the slots in order, so convert(1) yields TEACHING_RSP_SUB_CMD_DISPLAY. No match fails
	 * the assertion, or returns null when assertions are disabled.
	 */
	public static TEACHING_RSP_SUB_CMD convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Compares against each constant's toString name exactly. A null or unknown name falls through
	 * to the same assertion and null result.
	 */
	public static TEACHING_RSP_SUB_CMD convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public final String toString() {
		return __T;
	}

	/**
	 * index chooses the slot in the lookup array, and value is what value() reports; for each
	 * constant here the two are the same 0, 1 or 2.
	 */
	private TEACHING_RSP_SUB_CMD(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	/**
	 * The constructor body runs after this initializer and overwrites it with the constant's name.
	 */
	private String __T = new String();
	private int __value;
}
