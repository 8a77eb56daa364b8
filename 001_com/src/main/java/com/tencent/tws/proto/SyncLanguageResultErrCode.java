/*
 * Defines the language sync result codes SUC and FAIL as typed constants, each holding an int
 * value and a name. Each constant stores itself in __values at its index, and convert scans that
 * table to map a value or a name back to the constant.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class SyncLanguageResultErrCode implements Serializable {

	public static final int _SUC = 0;

	public static final int _FAIL = 1;

	// must be initialized before the instances below register themselves
	private static SyncLanguageResultErrCode[] __values = new SyncLanguageResultErrCode[2];

	public static final SyncLanguageResultErrCode SUC = new SyncLanguageResultErrCode(
			0, 0, "SUC");

	public static final SyncLanguageResultErrCode FAIL = new SyncLanguageResultErrCode(
			1, 1, "FAIL");

	private String __T = new String();
	private int __value;

	private SyncLanguageResultErrCode(int index, int value, String strValue) {
		this.__T = strValue;
		this.__value = value;
		__values[index] = this;
	}

	/**
	 * Returns the matching constant, so convert(0) yields SUC. Any other value fails the assertion
	 * when assertions are enabled and otherwise returns null.
	 */
	public static SyncLanguageResultErrCode convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * The name must match exactly, including case, so "suc" and null both return null.
	 */
	public static SyncLanguageResultErrCode convert(String str) {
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
