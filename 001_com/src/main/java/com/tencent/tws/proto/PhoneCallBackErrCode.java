/*
 * Two fixed result codes for a phone call-back, modelled as singleton instances rather than a Java
 * enum. Each constructor registers its instance in __values, and convert maps an int or a name
 * back to that instance by scanning the array. PHONE_CALL_BACK_SUC has value 0 and
 * PHONE_CALL_BACK_FAIL_WITH_INVALID_CALLER has value 1.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class PhoneCallBackErrCode implements Serializable {
	public static final int _PHONE_CALL_BACK_SUC = 0;

	public static final int _PHONE_CALL_BACK_FAIL_WITH_INVALID_CALLER = 1;

	/**
	 * Its length, 2, equals the number of constants; a constant with index 2 or higher would throw
	 * ArrayIndexOutOfBoundsException during class initialization unless the array grows too.
	 */
	private static PhoneCallBackErrCode[] __values = new PhoneCallBackErrCode[2];
	public static final PhoneCallBackErrCode PHONE_CALL_BACK_SUC = new PhoneCallBackErrCode(
			0, _PHONE_CALL_BACK_SUC, "PHONE_CALL_BACK_SUC");
	public static final PhoneCallBackErrCode PHONE_CALL_BACK_FAIL_WITH_INVALID_CALLER = new PhoneCallBackErrCode(
			1, _PHONE_CALL_BACK_FAIL_WITH_INVALID_CALLER,
			"PHONE_CALL_BACK_FAIL_WITH_INVALID_CALLER");

	public int value() {
		return __value;
	}

	public static PhoneCallBackErrCode convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		// With assertions disabled an unmatched value such as 5 returns null.
		assert false;
		return null;
	}

	public static PhoneCallBackErrCode convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			// Matching is exact and case-sensitive through String.equals; a null name matches
			// nothing.
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public String toString() {
		return this.__T;
	}

	/**
	 * index is the slot in __values and value is the wire code; the two happen to be equal for
	 * both constants but are stored separately.
	 */
	private PhoneCallBackErrCode(int index, int value, String s) {
		this.__T = s;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int __value;
}
