/*
 * Typesafe constant class for the two token request outcomes, each pairing an int code with its
 * name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

/**
 * 获取token的错误码 
 */
public final class GetTokenErrCode implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final int _GET_TOKEN_SUC = 0;
	public static final int _GET_TOKEN_FAIL_WITH_INVALID_CALLER = 1;
	
	/**
	 * The constructor stores each constant at its index here, so this array must be initialised
	 * before the constants below.
	 */
	private static GetTokenErrCode[] __values = new GetTokenErrCode[2];
	public static final GetTokenErrCode GET_TOKEN_SUC = new GetTokenErrCode(0, _GET_TOKEN_SUC, "GET_TOKEN_SUC");
	public static final GetTokenErrCode GET_TOKEN_FAIL_WITH_INVALID_CALLER = new GetTokenErrCode(1, _GET_TOKEN_FAIL_WITH_INVALID_CALLER, "GET_TOKEN_FAIL_WITH_INVALID_CALLER");
	private String __T = new String();
	private int __value;

	private GetTokenErrCode(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}
	
	public static GetTokenErrCode convert(int val)
	{
		for (int __i = 0; __i < __values.length; __i++)
		{
			if (__values[__i].value() == val)
				return __values[__i];
		}
		assert false;
		return null;
	}
	
	/**
	 * Matches by name via toString; a null or unknown name trips the assertion when assertions are
	 * enabled, and otherwise returns null.
	 */
	public static GetTokenErrCode convert(String val)
	{
		for (int __i = 0; __i < __values.length; __i++)
		{
			if (__values[__i].toString().equals(val))
				return __values[__i];
		}
		assert false;
		return null;
	}
	
	public int value()
	{
		return __value;
	}
	
	public String toString()
	{
		return __T;
	}
}
