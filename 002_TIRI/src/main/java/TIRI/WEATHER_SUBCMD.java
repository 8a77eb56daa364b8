/*
 * Defines four fixed weather sub-command constants, each available both as a raw int and as a
 * singleton object that maps between that int and its name.
 */
package TIRI;

import java.io.Serializable;

public final class WEATHER_SUBCMD	implements Serializable
{
	public static final int _WEATHER_SUBCMD_DONE = 0;

// '请求GIS地址
	public static final int _WEATHER_SUBCMD_GET_LBS = 1;

// '发送多城市信息
	public static final int _WEATHER_SUBCMD_MUL_CITY_INFO = 2;

// '失败
	public static final int _WEATHER_SUBCMD_ERROR = 3;

	// must be initialized before the instances below register themselves
	private static WEATHER_SUBCMD[] __values = new WEATHER_SUBCMD[4];

	public static final WEATHER_SUBCMD WEATHER_SUBCMD_DONE = new WEATHER_SUBCMD(_WEATHER_SUBCMD_DONE, 0, "WEATHER_SUBCMD_DONE");
// '请求GIS地址
	public static final WEATHER_SUBCMD WEATHER_SUBCMD_GET_LBS = new WEATHER_SUBCMD(_WEATHER_SUBCMD_GET_LBS, 1, "WEATHER_SUBCMD_GET_LBS");
// '发送多城市信息
	public static final WEATHER_SUBCMD WEATHER_SUBCMD_MUL_CITY_INFO = new WEATHER_SUBCMD(_WEATHER_SUBCMD_MUL_CITY_INFO, 2, "WEATHER_SUBCMD_MUL_CITY_INFO");
// '失败
	public static final WEATHER_SUBCMD WEATHER_SUBCMD_ERROR = new WEATHER_SUBCMD(_WEATHER_SUBCMD_ERROR, 3, "WEATHER_SUBCMD_ERROR");
	public String toString() {
		return this.__T;
	}

	public int value() {
		return __value;
	}

	/**
	 * Scans the registry in slot order and returns the first constant with that value; for
	 * example, convert(2) gives WEATHER_SUBCMD_MUL_CITY_INFO. For an unknown value it throws
	 * AssertionError when assertions are enabled and returns null otherwise.
	 */
	public static WEATHER_SUBCMD convert(int value) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	/**
	 * Matches on the exact name that toString returns, so the case must match.
	 */
	public static WEATHER_SUBCMD convert(String name) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].toString().equals(name))
				return __values[i];
		}
		assert false;
		return null;
	}

	/**
	 * Each constant registers itself in slot index of the four-slot array, so adding a constant
	 * needs a larger array.
	 */
	private WEATHER_SUBCMD(int index, int value,String sT) {
		__T = sT;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
