/*
 * Pairs a provider result code with a string value, which is null when none was read.
 */
package com.tencent.mobileqq.openapi.sdk;

public class QQStringResult {
	public int rsCode;
	public String rsString;

	public QQStringResult(int code, String value) {
		rsCode = code;
		rsString = value;
	}
}
