/*
 * Enumerates heart-rate data states as singleton objects: unknown (0), off (1) and on (2). Each
 * object converts between its int value, its name and itself.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

/**
 * 心率值
 */
public final class E_HEARTRATE_VALUE_TYPE implements Serializable
{
	/**
	 * 未知
	 */
	public static final int _E_VALUE_UNKNOW = 0;

	/**
	 * 心率数据未开启
	 */
	public static final int _E_VALUE_CLOSE = 1;

	/**
	 * 心率数据已开启
	 */
	public static final int _E_VALUE_OPEN = 2;

	/**
	 * Must be declared before the constants, because each constructor stores itself here during
	 * class initialisation.
	 */
	private static E_HEARTRATE_VALUE_TYPE[] values = new E_HEARTRATE_VALUE_TYPE[3];

	private int value;

	public static final E_HEARTRATE_VALUE_TYPE E_VALUE_UNKNOW = new E_HEARTRATE_VALUE_TYPE(0, _E_VALUE_UNKNOW, "E_VALUE_UNKNOW");

	public static final E_HEARTRATE_VALUE_TYPE E_VALUE_CLOSE = new E_HEARTRATE_VALUE_TYPE(1, _E_VALUE_CLOSE, "E_VALUE_CLOSE");

	public static final E_HEARTRATE_VALUE_TYPE E_VALUE_OPEN = new E_HEARTRATE_VALUE_TYPE(2, _E_VALUE_OPEN, "E_VALUE_OPEN");

	/**
	 * Scans in index order comparing value(): convert(2) returns E_VALUE_OPEN. A value outside 0
	 * to 2 returns null once past the assert.
	 */
	public static E_HEARTRATE_VALUE_TYPE convert(int value)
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

	public static E_HEARTRATE_VALUE_TYPE convert(String pszName)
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

	/**
	 * Index and value are passed separately. Here they coincide, but convert searches by value, so
	 * only the index has to stay within the array.
	 */
	private E_HEARTRATE_VALUE_TYPE(int index, int value, String name)
	{
		this.name = name;
		this.value = value;
		values[index] = this;
	}

	private String name = new String();
}
