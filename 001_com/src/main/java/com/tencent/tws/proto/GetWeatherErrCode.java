/*
 * Typesafe constants for the two weather request outcomes; each instance pairs an int code with
 * its name and can be looked up through convert by either one.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class GetWeatherErrCode implements Serializable
{
	public static final int _GET_WEATHER_SUC = 0;
	public static final int _GET_WEATHER_FAIL_WITH_INVALID_CALLER = 1;

	private static GetWeatherErrCode[] __values = new GetWeatherErrCode[2];
	public static final GetWeatherErrCode GET_WEATHER_SUC = new GetWeatherErrCode(0, _GET_WEATHER_SUC, "GET_WEATHER_SUC");
	public static final GetWeatherErrCode GET_WEATHER_FAIL_WITH_INVALID_CALLER = new GetWeatherErrCode(1, _GET_WEATHER_FAIL_WITH_INVALID_CALLER, "GET_WEATHER_FAIL_WITH_INVALID_CALLER");
	private String __T = new String();
	private int __value;

	/**
	 * Registers the new constant at its index; indexes 0 and 1 are both filled during class
	 * initialisation, so the convert loops never meet a null slot.
	 */
	private GetWeatherErrCode(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}
	
	public static GetWeatherErrCode convert(int val)
	{
		for (int __i = 0; __i < __values.length; __i++)
		{
			if (__values[__i].value() == val)
				return __values[__i];
		}
		assert false;
		return null;
	}
	
	public static GetWeatherErrCode convert(String val)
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
	
	/**
	 * Returns the constant's name, which convert(String) matches against.
	 */
	public String toString()
	{
		return __T;
	}
}
