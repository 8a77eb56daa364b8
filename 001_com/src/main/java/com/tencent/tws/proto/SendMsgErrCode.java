/*
 * Defines a fixed set of send-result codes as singleton instances, each pairing an int value with
 * its name, and maps an int or a name back to its instance. The private constructor registers each
 * instance in the shared __values array at its index, and both convert methods scan that array in
 * order.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class SendMsgErrCode implements Serializable {
	public static final int _SUC = 0;

	public static final int _FAIL_WITH_NETWORK = 1;

	public static final int _FAIL_WITH_SECURITYREASON = 2;

	public static final int _FAIL_WITH_CHANGINGACCOUNT = 3;

	public static final int _FAIL_WITH_UPLOADMEDIAFILE = 4;

	public static final int _FAIL_WITH_SAVEMEDIAFILE = 5;

	// Must be initialized before the constants below, whose constructors fill it
	private static SendMsgErrCode[] __values = new SendMsgErrCode[6];

	public static final SendMsgErrCode SUC = new SendMsgErrCode(0,
			_SUC, "SUC");

	public static final SendMsgErrCode FAIL_WITH_NETWORK = new SendMsgErrCode(
			1, _FAIL_WITH_NETWORK, "FAIL_WITH_NETWORK");

	public static final SendMsgErrCode FAIL_WITH_SECURITYREASON = new SendMsgErrCode(
			2, _FAIL_WITH_SECURITYREASON, "FAIL_WITH_SECURITYREASON");

	public static final SendMsgErrCode FAIL_WITH_CHANGINGACCOUNT = new SendMsgErrCode(
			3, _FAIL_WITH_CHANGINGACCOUNT, "FAIL_WITH_CHANGINGACCOUNT");

	public static final SendMsgErrCode FAIL_WITH_UPLOADMEDIAFILE = new SendMsgErrCode(
			4, _FAIL_WITH_UPLOADMEDIAFILE, "FAIL_WITH_UPLOADMEDIAFILE");

	public static final SendMsgErrCode FAIL_WITH_SAVEMEDIAFILE = new SendMsgErrCode(
			5, _FAIL_WITH_SAVEMEDIAFILE, "FAIL_WITH_SAVEMEDIAFILE");

	public int value() {
		return __value;
	}

	public String toString() {
		return __T;
	}

	/**
	 * Searches by value; for example convert(3) returns FAIL_WITH_CHANGINGACCOUNT, while a value
	 * outside 0 to 5 returns null, or fails the assertion when assertions are enabled.
	 */
	public static SendMsgErrCode convert(int value) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Matches the exact name returned by toString, so case matters; a null or unknown name yields
	 * null.
	 */
	public static SendMsgErrCode convert(String str) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].toString().equals(str)) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	private SendMsgErrCode(int index, int value, String str) {
		__T = str;
		__value = value;
		__values[index] = this;
	}

	private int __value;

	private String __T = new String();

}
