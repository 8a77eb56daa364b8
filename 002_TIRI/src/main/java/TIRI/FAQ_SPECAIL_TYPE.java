/*
 * Defines four FAQ special-type constants, each pairing an int code with a name string, in the
 * style of a hand-written enumeration. Each private constructor call stores the new constant in
 * the shared __values table, and both convert methods scan that table.
 */
package TIRI;

public final class FAQ_SPECAIL_TYPE implements java.io.Serializable
{
	public final static int _E_FAQ_SPECIAL_TYPE_AUTO_CLICK = 3;

	public final static int _E_FAQ_SPECIAL_TYPE_HISTORY_TODAY = 1;

	public final static int _E_FAQ_SPECIAL_TYPE_MIN = 0;

	public final static int _E_FAQ_SPECIAL_TYPE_WE_ALL_LIKE = 2;

	/**
	 * This must stay declared above the constants, because static initializers run in text order
	 * and each constructor writes into this array. Its length of 4 must cover every index that is
	 * passed in.
	 */
	private static FAQ_SPECAIL_TYPE __values[] = new FAQ_SPECAIL_TYPE[4];

	public static final FAQ_SPECAIL_TYPE E_FAQ_SPECIAL_TYPE_AUTO_CLICK = new FAQ_SPECAIL_TYPE(3, 3, "E_FAQ_SPECIAL_TYPE_AUTO_CLICK");

	public static final FAQ_SPECAIL_TYPE E_FAQ_SPECIAL_TYPE_HISTORY_TODAY = new FAQ_SPECAIL_TYPE(1, 1, "E_FAQ_SPECIAL_TYPE_HISTORY_TODAY");

	public static final FAQ_SPECAIL_TYPE E_FAQ_SPECIAL_TYPE_MIN = new FAQ_SPECAIL_TYPE(0, 0, "E_FAQ_SPECIAL_TYPE_MIN");

	public static final FAQ_SPECAIL_TYPE E_FAQ_SPECIAL_TYPE_WE_ALL_LIKE = new FAQ_SPECAIL_TYPE(2, 2, "E_FAQ_SPECIAL_TYPE_WE_ALL_LIKE");

	/**
	 * This is a linear scan. For example, convert(2) returns E_FAQ_SPECIAL_TYPE_WE_ALL_LIKE, and
	 * an unknown code returns null when assertions are disabled.
	 */
	public static FAQ_SPECAIL_TYPE convert(int value)
	{
		for(int i = 0; i < __values.length; i++)
		{
			if(__values[i].value() == value)
			{
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public static FAQ_SPECAIL_TYPE convert(String name)
	{
		for(int i = 0; i < __values.length; i++)
		{
			if(__values[i].toString().equals(name))
			{
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * 返回枚举项的名称
	 *
	 * @return String
	 */
	public final String toString()
	{
		return __T;
	}

	/**
	 * 返回枚举项对应的值
	 *
	 * @return int
	 */
	public final int value()
	{
		return __value;
	}

	/**
	 * 构造
	 * 
	 * @param index
	 * @param value
	 * @param s
	 */
	private FAQ_SPECAIL_TYPE(int index, int value, String s)
	{
		__T = s;

		__value = value;

		__values[index] = this;
	}

	private int __value;

	private String __T = new String();

}
