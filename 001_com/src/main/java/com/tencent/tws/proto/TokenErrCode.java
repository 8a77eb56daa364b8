/*
 * Enum-style constants for token errors. When the static fields initialise, each instance
 * registers itself in __values at its index. Both convert overloads scan that array, one by
 * numeric value and one by name.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

/**
 * token错误列表
 */
public final class TokenErrCode implements Serializable
{
	/**
	 * token无效
	 */
	public static final int _TOKEN_INVALID = 0;
	/**
	 * token过期
	 */
	public static final int _TOKEN_EXPIRED = 1;
	/**
	 * This array must be declared before the constants, because their constructors write into it
	 * during static initialisation. Its size must equal the number of constants.
	 */
	private static TokenErrCode[] __values = new TokenErrCode[2];
	public static final TokenErrCode TOKEN_INVALID = new TokenErrCode(0, _TOKEN_INVALID, "TOKEN_INVALID");
	public static final TokenErrCode TOKEN_EXPIRED = new TokenErrCode(1, _TOKEN_EXPIRED, "TOKEN_EXPIRED");

	/**
	 * 根据数值获取token错误码
	 */
	public static TokenErrCode convert(int val)
	{
		for (int __i = 0; __i < __values.length; __i++)
		{
			if (__values[__i].value() == val)
			{
				return __values[__i];
			}
		}
		// An unknown value or name returns null. The assert only fires when assertions are
		// enabled.
		assert false;
		return null;
	}

	/**
	 * 根据英文名获取token错误码
	 */
	public static TokenErrCode convert(String val)
	{
		for (int __i = 0; __i < __values.length; __i++)
		{
			if (__values[__i].toString().equals(val))
			{
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	public int value()
	{
		return __value;
	}

	@Override
	public String toString()
	{
		return __T;
	}

	private TokenErrCode(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
