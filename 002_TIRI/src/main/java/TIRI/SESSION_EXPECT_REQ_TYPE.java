/*
 * Enum-style class with three fixed instances, each pairing an int code with its constant name.
 * The private constructor registers every instance in a static array, and the two convert methods
 * scan that array to map a code or a name back to its instance.
 */
package TIRI;

import java.io.Serializable;

public final class SESSION_EXPECT_REQ_TYPE implements Serializable
{
	public static final int _SESSION_EXPECT_REQ_TYPE_NONE = 0;

	public static final int _SESSION_EXPECT_REQ_TYPE_AUDIO = 1;

	public static final int _SESSION_EXPECT_REQ_TYPE_SILENT = 2;

	/**
	 * Declared before the instances so the array already exists when their initializers run the
	 * constructor, which writes into it; moving it below them would leave it null at that point.
	 */
	private static SESSION_EXPECT_REQ_TYPE[] __values = new SESSION_EXPECT_REQ_TYPE[3];

	public static final SESSION_EXPECT_REQ_TYPE SESSION_EXPECT_REQ_TYPE_NONE = new SESSION_EXPECT_REQ_TYPE(0,_SESSION_EXPECT_REQ_TYPE_NONE,"SESSION_EXPECT_REQ_TYPE_NONE");

	public static final SESSION_EXPECT_REQ_TYPE SESSION_EXPECT_REQ_TYPE_AUDIO = new SESSION_EXPECT_REQ_TYPE(1,_SESSION_EXPECT_REQ_TYPE_AUDIO,"SESSION_EXPECT_REQ_TYPE_AUDIO");

	public static final SESSION_EXPECT_REQ_TYPE SESSION_EXPECT_REQ_TYPE_SILENT = new SESSION_EXPECT_REQ_TYPE(2,_SESSION_EXPECT_REQ_TYPE_SILENT,"SESSION_EXPECT_REQ_TYPE_SILENT");

	public static SESSION_EXPECT_REQ_TYPE convert( int value)
	{
		for(int i = 0; i < __values.length; i++)
		{
			if ( __values[i].value() == value )
				return __values[i];
		}
		assert false;
		return null;
	}

	public static SESSION_EXPECT_REQ_TYPE convert( String name)
	{
		for(int i = 0; i < __values.length; i++)
		{
			if ( __values[i].toString().equals(name) )
				return __values[i];
		}
		assert false;
		return null;
	}

	public final int value()
	{
		return __value;
	}

	@Override
	public final String toString()
	{
		return __T;
	}

	private SESSION_EXPECT_REQ_TYPE(int index, int value, String strname)
	{
		__T = strname;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int __value;
}
