/*
 * Enum-style set of two result codes, SUC as 0 and FAIL as 1. Each constant's constructor
 * registers it in a private array, and convert looks a constant up in that array by number or by
 * name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class SetHandTypeErrCode implements Serializable {
	public static final int _SUC = 0;

	public static final int _FAIL = 1;

	/**
	 * Must be declared before SUC and FAIL, because static initializers run in text order and each
	 * constructor stores itself at its index here.
	 */
	private static SetHandTypeErrCode[] __values = new SetHandTypeErrCode[2];

	public static final SetHandTypeErrCode SUC = new SetHandTypeErrCode(0,
			_SUC, "SUC");

	public static final SetHandTypeErrCode FAIL = new SetHandTypeErrCode(1,
			_FAIL, "FAIL");

	public int value() {
		return __value;
	}

	public static SetHandTypeErrCode convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	private SetHandTypeErrCode(int index, int value, String n) {
		__T = n;
		__value = value;
		__values[index] = this;
	}

	public static SetHandTypeErrCode convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public String toString() {
		return __T;
	}

	private String __T = new String();

	private int __value;
}
