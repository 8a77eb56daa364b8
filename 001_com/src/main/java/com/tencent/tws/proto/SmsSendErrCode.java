/*
 * Defines the set of SMS send result codes as typed constants. Each constant holds an int value
 * and a name. Each one registers itself in the __values table at its given index, and both convert
 * methods scan that table to map a value or a name back to its constant.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class SmsSendErrCode implements Serializable {

	public static final int _SMS_SEND_SUC = 0;

	public static final int _SMS_SEND_FAIL_WITH_INVALID_CALLER = 1;

	// must be initialized before the instances below register themselves
	private static SmsSendErrCode[] __values = new SmsSendErrCode[2];

	public static final SmsSendErrCode SMS_SEND_SUC = new SmsSendErrCode(0, 0,
			"SMS_SEND_SUC");
	public static final SmsSendErrCode SMS_SEND_FAIL_WITH_INVALID_CALLER = new SmsSendErrCode(1, 1,
			"SMS_SEND_FAIL_WITH_INVALID_CALLER");

	private String __T = new String();
	private int __value;

	private SmsSendErrCode(int index, int value, String strValue) {
		this.__T = strValue;
		this.__value = value;
		__values[index] = this;
	}

	/**
	 * Returns the first constant whose value matches; for example, convert(1) yields
	 * SMS_SEND_FAIL_WITH_INVALID_CALLER. Any other value fails the assertion when assertions are
	 * enabled and otherwise returns null.
	 */
	public static SmsSendErrCode convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * Matches the exact, case-sensitive name. An unknown or null name returns null.
	 */
	public static SmsSendErrCode convert(String str) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(str)) {
				return __values[i];
			}
		}
		assert (false);
		return null;
	}

	public int value() {
		return __value;
	}

	public String toString() {
		return __T;
	}
}
