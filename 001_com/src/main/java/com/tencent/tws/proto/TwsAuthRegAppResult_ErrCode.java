/*
 * Enum-style constants for registration outcomes, numbered 0 to 2: success, permission denied and
 * network failure. Each private constructor stores its name and value and puts itself into
 * __values at its index, so the lookup array is complete once the class has initialised.
 * convert(int) and convert(String) scan that array linearly.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class TwsAuthRegAppResult_ErrCode implements Serializable {
	public static final int _REG_SUC = 0;

	public static final int _REG_FAIL_WITH_PERMISSION_DENIED = 1;

	public static final int _REG_FAIL_WITH_NETWORK = 2;

	/**
	 * The array is sized for exactly three constants and is declared before them so it exists when
	 * their constructors run. Adding a constant means growing this array and giving the new
	 * constant the next index.
	 */
	private static TwsAuthRegAppResult_ErrCode[] __values = new TwsAuthRegAppResult_ErrCode[3];
	public static final TwsAuthRegAppResult_ErrCode REG_SUC = new TwsAuthRegAppResult_ErrCode(
			0, _REG_SUC, "REG_SUC");
	public static final TwsAuthRegAppResult_ErrCode REG_FAIL_WITH_PERMISSION_DENIED = new TwsAuthRegAppResult_ErrCode(
			1, _REG_FAIL_WITH_PERMISSION_DENIED, "REG_FAIL_WITH_PERMISSION_DENIED");
	public static final TwsAuthRegAppResult_ErrCode REG_FAIL_WITH_NETWORK = new TwsAuthRegAppResult_ErrCode(
			2, _REG_FAIL_WITH_NETWORK, "REG_FAIL_WITH_NETWORK");

	public static TwsAuthRegAppResult_ErrCode convert(int value) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].value() == value)
				return __values[i];
		}
		assert false;
		// This is reached for any value or name not listed, for example convert(3), or
		// convert("reg_suc") because names match case-sensitively. Callers then get null.
		return null;
	}

	public static TwsAuthRegAppResult_ErrCode convert(String value) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		assert false;
		return null;
	}

	public int value() {
		return this.__value;
	}

	public String toString() {
		return this.__T;
	}

	private TwsAuthRegAppResult_ErrCode(int index, int value, String T) {
		this.__T = T;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int __value;
}
