/*
 * Enum-like set of two pass-through result codes built as singletons: each constructor call stores
 * its instance in __values at the given index, and convert finds an instance by int value or by
 * name with a linear scan. value gives the wire int (FAIL_WITH_NO_RECEIVER is 0, SUC is 1) and
 * toString gives the name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class PassThroughDataErrCode implements Serializable {
	public static final int _FAIL_WITH_NO_RECEIVER = 0;

	public static final int _SUC = 1;

	/**
	 * Must be declared before the constants, because static initializers run in text order and
	 * each constructor writes into this array.
	 */
	private static PassThroughDataErrCode[] __values = new PassThroughDataErrCode[2];
	public static final PassThroughDataErrCode FAIL_WITH_NO_RECEIVER = new PassThroughDataErrCode(
			0, _FAIL_WITH_NO_RECEIVER, "FAIL_WITH_NO_RECEIVER");
	public static final PassThroughDataErrCode SUC = new PassThroughDataErrCode(
			1, _SUC, "SUC");

	public int value() {
		return __value;
	}

	public static PassThroughDataErrCode convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		// With assertions disabled an unknown value falls through to null; for example convert(2)
		// returns null.
		assert false;
		return null;
	}

	public static PassThroughDataErrCode convert(String name) {
		for (int i = 0; i < __values.length; i++) {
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

	private PassThroughDataErrCode(int index, int value, String s) {
		this.__T = s;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int __value;
}
