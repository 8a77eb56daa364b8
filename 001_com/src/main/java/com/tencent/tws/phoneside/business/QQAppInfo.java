/*
 * Holds a fixed application id and sub-application id as long constants.
 */
package com.tencent.tws.phoneside.business;

public class QQAppInfo {
	public static final long APP_ID = 1600000030l;
	public static final long SUB_APP_ID = 1l;
}
