/*
 * Enum-like list of ten content categories, each holding an int wire value and its name, with
 * lookup in either direction through convert.
 */
package TIRI;

import java.io.Serializable;

public final class EDirectContentType implements Serializable
{
	public static final int _EDCT_WORDS = 0;
	public static final int _EDCT_NOVEL = 1;
	public static final int _EDCT_SOFT = 2;
	public static final int _EDCT_NEWS = 3;
	public static final int _EDCT_VIDEO = 4;
	public static final int _EDCT_SOFT_FUZZY = 5;
	public static final int _EDCT_WEBAPP = 6;
	public static final int _EDCT_TOPSITE = 7;
	public static final int _EDCT_MUSIC = 8;
	public static final int _EDCT_UNKNOW = 9;
	/**
	 * Sized for exactly ten entries and declared ahead of the constants, because static fields
	 * initialize in order and each constructor writes into this array. Adding a constant needs a
	 * larger array and the next free index.
	 */
	private static EDirectContentType[] __values = new EDirectContentType[10];
	public static final EDirectContentType EDCT_WORDS = new EDirectContentType(0, _EDCT_WORDS, "EDCT_WORDS");
	public static final EDirectContentType EDCT_NOVEL = new EDirectContentType(1, _EDCT_NOVEL, "EDCT_NOVEL");
	public static final EDirectContentType EDCT_SOFT = new EDirectContentType(2, _EDCT_SOFT, "EDCT_SOFT");
	public static final EDirectContentType EDCT_NEWS = new EDirectContentType(3, _EDCT_NEWS, "EDCT_NEWS");
	public static final EDirectContentType EDCT_VIDEO = new EDirectContentType(4, _EDCT_VIDEO, "EDCT_VIDEO");
	public static final EDirectContentType EDCT_SOFT_FUZZY = new EDirectContentType(5, _EDCT_SOFT_FUZZY, "EDCT_SOFT_FUZZY");
	public static final EDirectContentType EDCT_WEBAPP = new EDirectContentType(6, _EDCT_WEBAPP, "EDCT_WEBAPP");
	public static final EDirectContentType EDCT_TOPSITE = new EDirectContentType(7, _EDCT_TOPSITE, "EDCT_TOPSITE");
	public static final EDirectContentType EDCT_MUSIC = new EDirectContentType(8, _EDCT_MUSIC, "EDCT_MUSIC");
	public static final EDirectContentType EDCT_UNKNOW = new EDirectContentType(9, _EDCT_UNKNOW, "EDCT_UNKNOW");
	public final int value()
	{
		return __value;
	}
	/**
	 * Linear scan by wire value. Here each value equals its index, so convert(8) yields
	 * EDCT_MUSIC, and any value outside 0 to 9 fails the assertion, or returns null when
	 * assertions are not enabled.
	 */
	public static EDirectContentType convert(int value)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}
	/**
	 * The name match is exact and case-sensitive, e.g. convert("EDCT_NEWS") returns the constant
	 * with value 3.
	 */
	public static EDirectContentType convert(String name)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].toString().equals(name))
				return __values[i];
		}
		assert false;
		return null;
	}
	public final String toString()
	{
		return __T;
	}
	private EDirectContentType(int index, int value, String name)
	{
		__T = name;
		__value = value;
		__values[index] = this;
	}
	private String __T = new String();
	private int __value;
}
