/*
 * Defines the two result codes of a crash report as fixed singleton objects, success (0) and
 * invalid caller (1), which convert to and from their int value and their name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class CrashReportErrCode implements Serializable
{
	public static final int _CRASH_REPORT_SUC = 0;

	public static final int _CRASH_REPORT_FAIL_WITH_INVALID_CALLER = 1;

	/**
	 * Declared before the constants so the array already exists when each constructor stores
	 * itself in it; if it were moved below them, class initialisation would hit a null array.
	 */
	private static CrashReportErrCode[] values = new CrashReportErrCode[2];

	private int value;

	public static final CrashReportErrCode CRASH_REPORT_SUC = new CrashReportErrCode(0, _CRASH_REPORT_SUC, "CRASH_REPORT_SUC");

	public static final CrashReportErrCode CRASH_REPORT_FAIL_WITH_INVALID_CALLER = new CrashReportErrCode(1, _CRASH_REPORT_FAIL_WITH_INVALID_CALLER,
			"CRASH_REPORT_FAIL_WITH_INVALID_CALLER");

	/**
	 * Linear search over the registered codes: convert(1) yields
	 * CRASH_REPORT_FAIL_WITH_INVALID_CALLER. An unmatched value such as 7 returns null, and the
	 * assert fires only when assertions are enabled.
	 */
	public static CrashReportErrCode convert(int value)
	{
		for (int i = 0; i < values.length; ++i)
		{
			if (values[i].value() == value)
			{
				return values[i];
			}
		}
		assert false;
		return null;
	}

	public static CrashReportErrCode convert(String pszName)
	{
		for (int i = 0; i < values.length; ++i)
		{
			if (values[i].toString().equals(pszName))
			{
				return values[i];
			}
		}
		assert false;
		return null;
	}

	public int value()
	{
		return value;
	}

	public String toString()
	{
		return name;
	}

	private CrashReportErrCode(int index, int value, String name)
	{
		this.name = name;
		this.value = value;
		values[index] = this;
	}

	private String name = new String();
}
