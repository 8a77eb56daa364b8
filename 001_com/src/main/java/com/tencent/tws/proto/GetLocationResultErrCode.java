/*
 * Enumerates the two result codes of a location request as a typesafe constant class, mapping each
 * int code and each name to one shared instance.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class GetLocationResultErrCode implements Serializable
 {
	public static final int _GET_LCATION_RESULT_DEV_SUC = 0;
	public static final int _GET_LCATION_RESULT_FAIL_WITH_INVALID_CALLER = 1;
	
	/**
	 * Filled by the private constructor as each constant is created, so it must be declared before
	 * the constants for static initialisation to find it non-null.
	 */
	private static GetLocationResultErrCode[] __values = new GetLocationResultErrCode[2];
	public static final GetLocationResultErrCode GET_LCATION_RESULT_DEV_SUC = new GetLocationResultErrCode(0, _GET_LCATION_RESULT_DEV_SUC, "GET_LCATION_RESULT_DEV_SUC");
	public static final GetLocationResultErrCode GET_LCATION_RESULT_FAIL_WITH_INVALID_CALLER = new GetLocationResultErrCode(1, _GET_LCATION_RESULT_FAIL_WITH_INVALID_CALLER, "GET_LCATION_RESULT_FAIL_WITH_INVALID_CALLER");
	private String __T = new String();
	private int __value;

	private GetLocationResultErrCode(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}
	
	/**
	 * Linear search by int code; an unknown code fails the assertion when assertions are enabled
	 * and otherwise returns null.
	 */
	public static GetLocationResultErrCode convert(int val)
	{
		for (int __i = 0; __i < __values.length; __i++)
		{
			if (__values[__i].value() == val)
				return __values[__i];
		}
		assert false;
		return null;
	}
	
	public static GetLocationResultErrCode convert(String val)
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
