/*
 * Defines two result codes for an incoming-call request as enum-like constants, each holding an
 * int value and a name. The private constructor stores each constant into __values at its index,
 * and the two convert methods search that array by value or by name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class  IncomingCallErrCode implements Serializable{

	// must be initialized before the constants below, whose constructors register into it
	private static IncomingCallErrCode[] __values = new IncomingCallErrCode[2];

	public static final int _INCOMING_CALL_SUC = 0;
	public static final  IncomingCallErrCode INCOMING_CALL_SUC = new IncomingCallErrCode(0, _INCOMING_CALL_SUC, "INCOMING_CALL_SUC");

	public static final int _INCOMING_CALL_FAIL_WITH_INVALID_CALLER = 1;
	public static final  IncomingCallErrCode INCOMING_CALL_FAIL_WITH_INVALID_CALLER = new IncomingCallErrCode(1, _INCOMING_CALL_FAIL_WITH_INVALID_CALLER, "INCOMING_CALL_FAIL_WITH_INVALID_CALLER");

	/**
	 * Scans __values linearly; for example, convert(1) returns
	 * INCOMING_CALL_FAIL_WITH_INVALID_CALLER. An unknown value returns null, and the assert fires
	 * only when assertions are enabled.
	 */
	public static IncomingCallErrCode convert(int value) {
		int i = 0;
		for(i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Compares against the name returned by toString, exactly and case-sensitively. An unknown
	 * name returns null.
	 */
	public static IncomingCallErrCode convert(String name) {
		int i = 0;
		for(i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		assert(false);
		return null;
	}

	public int value() {
		return __value;
	}

	public String toString() {
		return __T;
	}

	/**
	 * index selects the slot in __values and must be below the array length of 2, so adding a
	 * constant also needs that array enlarged.
	 */
	private IncomingCallErrCode(int index, int value, String n) {
		__T = n;
		__value = value;
		__values[index] = this;
	}
	private int __value;
	private String __T = new String();
}
