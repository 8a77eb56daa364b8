/*
 * Defines the outcomes of asking for the phone's current account as singleton objects, success (0)
 * or no account (1), which are looked up by int or by name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class GetCurrentAccountErrCode implements Serializable
{
	public static final int _GET_CURRENT_ACCOUNT_SUC = 0;

	public static final int _FAILED_WITH_NO_ACCOUNT = 1;

	/**
	 * The array must be created before the constants, whose constructors fill it by index.
	 */
	private static GetCurrentAccountErrCode[] values = new GetCurrentAccountErrCode[2];

	private int value;

	public static final GetCurrentAccountErrCode GET_CURRENT_ACCOUNT_SUC = new GetCurrentAccountErrCode(0, _GET_CURRENT_ACCOUNT_SUC, "GET_CURRENT_ACCOUNT_SUC");

	public static final GetCurrentAccountErrCode FAILED_WITH_NO_ACCOUNT = new GetCurrentAccountErrCode(1, _FAILED_WITH_NO_ACCOUNT, "FAILED_WITH_NO_ACCOUNT");

	/**
	 * convert(0) returns GET_CURRENT_ACCOUNT_SUC. An unmatched value returns null, so a caller
	 * decoding received data must check for it.
	 */
	public static GetCurrentAccountErrCode convert(int value)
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

	public static GetCurrentAccountErrCode convert(String pszName)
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

	private GetCurrentAccountErrCode(int index, int value, String name)
	{
		this.name = name;
		this.value = value;
		values[index] = this;
	}

	private String name = new String();
}
