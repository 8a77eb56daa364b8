/*
 * Defines a fixed set of two result codes, each an instance with an int value and a name. convert
 * maps an int or a name back to the matching instance.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class GetWeatherResultErrCode implements Serializable {
	public int value() {
		return _value;
	}

	public static GetWeatherResultErrCode convert(int value) {
		int i;
		for (i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		// An unmatched input falls through to this point and returns null when assertions are
		// disabled.
		assert false;
		return null;
	}

	public static GetWeatherResultErrCode convert(String name) {
		int i;
		for (i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name))
				return __values[i];
		}
		assert false;
		return null;
	}

	public String toString() {
		return __T;
	}

	/**
	 * Each constant stores itself in __values at its index while the class initializes. __values
	 * must therefore be declared above the constants, or this store would hit a null array.
	 */
	private GetWeatherResultErrCode(int index, int value, String s) {
		__T = s;
		_value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int _value;

	private static GetWeatherResultErrCode[] __values = new GetWeatherResultErrCode[2];

	public static final int _GET_WEATHER_RESULT_DEV_SUC = 0;

	public static final GetWeatherResultErrCode GET_WEATHER_RESULT_DEV_SUC = new GetWeatherResultErrCode(
			0, 0, "GET_WEATHER_RESULT_DEV_SUC");

	public static final int _GET_WEATHER_RESULT_FAIL_WITH_INVALID_CALLER = 1;

	public static final GetWeatherResultErrCode GET_WEATHER_RESULT_FAIL_WITH_INVALID_CALLER = new GetWeatherResultErrCode(
			1, 1, "GET_WEATHER_RESULT_FAIL_WITH_INVALID_CALLER");
}
