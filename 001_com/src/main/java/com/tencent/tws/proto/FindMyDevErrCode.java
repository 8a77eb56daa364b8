/*
 * Defines the result codes of a find-my-device request as singleton objects, success (0) and
 * invalid caller (1), which can be looked up from an int or a name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class FindMyDevErrCode implements Serializable
{
	public static final int _FIND_MY_DEV_SUC = 0;

	public static final int _FIND_MY_DEV_FAIL_WITH_INVALID_CALLER = 1;

	/**
	 * The array must exist before the two constants below are built, since each constructor
	 * registers itself in it.
	 */
	private static FindMyDevErrCode[] values = new FindMyDevErrCode[2];

	private int value;

	public static final FindMyDevErrCode FIND_MY_DEV_SUC = new FindMyDevErrCode(0, _FIND_MY_DEV_SUC, "FIND_MY_DEV_SUC");

	public static final FindMyDevErrCode FIND_MY_DEV_FAIL_WITH_INVALID_CALLER = new FindMyDevErrCode(1, _FIND_MY_DEV_FAIL_WITH_INVALID_CALLER,
			"FIND_MY_DEV_FAIL_WITH_INVALID_CALLER");

	public static FindMyDevErrCode convert(int value)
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

	/**
	 * Returns the code whose toString equals pszName, e.g. "FIND_MY_DEV_SUC"; any other string,
	 * including null, gives null.
	 */
	public static FindMyDevErrCode convert(String pszName)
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

	private FindMyDevErrCode(int index, int value, String name)
	{
		this.name = name;
		this.value = value;
		values[index] = this;
	}

	private String name = new String();
}
