/*
 * Enumerates heart-rate measurement modes as singleton objects: unknown (0), continuous (1) and
 * interval (2). The int constants are the values carried as data, and convert maps them, or a
 * name, back to the object.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

/**
 * 心率控制类型
 */
public final class E_HEARTRATE_CONTROL_TYPE implements Serializable
{
	/**
	 * 未知
	 */
	public static final int _E_TYPE_UNKNOW = 0;

	/**
	 * 连续测量
	 */
	public static final int _E_TYPE_CONTINUE = 1;

	/**
	 * 间隔测量
	 */
	public static final int _E_TYPE_DAILY = 2;

	/**
	 * Sized to the three constants. Each constructor writes itself at its own index, so a new
	 * constant needs both a larger array and the next free index.
	 */
	private static E_HEARTRATE_CONTROL_TYPE[] values = new E_HEARTRATE_CONTROL_TYPE[3];

	private int value;

	public static final E_HEARTRATE_CONTROL_TYPE E_TYPE_UNKNOW = new E_HEARTRATE_CONTROL_TYPE(0, _E_TYPE_UNKNOW, "E_TYPE_UNKNOW");

	public static final E_HEARTRATE_CONTROL_TYPE E_TYPE_CONTINUE = new E_HEARTRATE_CONTROL_TYPE(1, _E_TYPE_CONTINUE, "E_TYPE_CONTINUE");

	public static final E_HEARTRATE_CONTROL_TYPE E_TYPE_DAILY = new E_HEARTRATE_CONTROL_TYPE(2, _E_TYPE_DAILY, "E_TYPE_DAILY");

	public static E_HEARTRATE_CONTROL_TYPE convert(int value)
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
	 * Matches against the name given at construction, e.g. "E_TYPE_DAILY" yields E_TYPE_DAILY. The
	 * comparison is case-sensitive, and a null name matches nothing and returns null.
	 */
	public static E_HEARTRATE_CONTROL_TYPE convert(String pszName)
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

	private E_HEARTRATE_CONTROL_TYPE(int index, int value, String name)
	{
		this.name = name;
		this.value = value;
		values[index] = this;
	}

	/**
	 * This initializer runs before the constructor body, which then replaces it with the real
	 * name.
	 */
	private String name = new String();
}
