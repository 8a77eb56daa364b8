/*
 * Defines two head-icon outcomes, SUC (0) and FAIL_WITH_FILE_TRANSFER (1), each with a name used
 * by toString and convert(String).
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class HeadIconErrCode implements Serializable {
	public int value() {
		return _value;
	}

	public static HeadIconErrCode convert(int value) {
		int i;
		for (i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		// An unmatched value returns null unless assertions are enabled.
		assert false;
		return null;
	}

	public static HeadIconErrCode convert(String name) {
		int i;
		for (i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name))
				return __values[i];
		}
		assert false;
		return null;
	}

	public String toString() {
		return __T;
	}

	/**
	 * The index argument picks the slot in __values. Adding a constant means growing that array,
	 * because a third index would overflow its two slots.
	 */
	private HeadIconErrCode(int index, int value, String s) {
		__T = s;
		_value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int _value;

	private static HeadIconErrCode[] __values = new HeadIconErrCode[2];

	public static final int _SUC = 0;

	public static final HeadIconErrCode SUC = new HeadIconErrCode(0, 0, "SUC");

	public static final int _FAIL_WITH_FILE_TRANSFER = 1;

	public static final HeadIconErrCode FAIL_WITH_FILE_TRANSFER = new HeadIconErrCode(
			1, 1, "FAIL_WITH_FILE_TRANSFER");
}
