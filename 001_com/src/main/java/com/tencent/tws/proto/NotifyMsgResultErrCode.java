/*
 * Defines two error-code constants as singleton objects: SUC with value 0 and
 * FAIL_WITH_SAVEMEDIAFILE with value 1. Each one registers itself in __values at its index, so
 * convert can map an int or a name back to the object.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class NotifyMsgResultErrCode implements Serializable {
	public static final int _SUC = 0;
	public static final int _FAIL_WITH_SAVEMEDIAFILE = 1;

	// must be initialized before the constants below register themselves
	private static NotifyMsgResultErrCode[] __values = new NotifyMsgResultErrCode[2];

	public static final NotifyMsgResultErrCode SUC = new NotifyMsgResultErrCode(0, 0, "SUC");
	public static final NotifyMsgResultErrCode FAIL_WITH_SAVEMEDIAFILE = new NotifyMsgResultErrCode(1, 1,
			"FAIL_WITH_SAVEMEDIAFILE");

	public int value() {
		return __value;
	}

	/**
	 * Scans __values in order, so convert(1) returns FAIL_WITH_SAVEMEDIAFILE. An unmatched value
	 * such as 2 reaches assert false and returns null when assertions are disabled.
	 */
	public static NotifyMsgResultErrCode convert(int val) {
		for (int __i = 0; __i < __values.length; __i++) {
			if (__values[__i].value() == val) {
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	public static NotifyMsgResultErrCode convert(String val) {
		for (int __i = 0; __i < __values.length; __i++) {
			if (__values[__i].toString().equals(val)) {
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	@Override
	public String toString() {
		return __T;
	}

	private NotifyMsgResultErrCode(int index, int val, String s) {
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
