/*
 * Emulates an enumeration of seven value kinds as a serializable class. Each constant pairs an
 * integer code with its own name and stores itself in a shared array while the class initializes.
 * The two convert methods scan that array to map a code or a name back to the single matching
 * instance.
 */
package TRom;

public final class E_VALUE_TYPE implements java.io.Serializable
{
	public int value()
	{
		return value;
	}

	public static E_VALUE_TYPE convert(int value)
	{
		// Scans all seven slots. Every slot from 0 to 6 gets filled, so no entry is null. For
		// example, convert(4) stops at slot 4 and returns E_VALUE_HUMAN_SERIES_SHOW_START.
		for (int i = 0; i < values.length; ++i)
		{
			if (values[i].value() == value)
			{
				return values[i];
			}
		}
		// With assertions disabled, an unmatched code such as 9 falls through to null, so callers
		// must handle a null result.
		assert false;
		return null;
	}

	/**
	 * Matches the exact, case-sensitive constant name; a null or unknown string matches nothing.
	 */
	public static E_VALUE_TYPE convert(String s)
	{
		for (int i = 0; i < values.length; ++i)
		{
			if (values[i].toString().equals(s))
			{
				return values[i];
			}
		}
		assert false;
		return null;
	}

	public String toString()
	{
		return _s_;
	}

	// must be initialized before the constants below, whose constructors register into it
	private static E_VALUE_TYPE[] values = new E_VALUE_TYPE[7];

	public static final int _E_VALUE_DAILY_AUTO = 1;
	public static final E_VALUE_TYPE E_VALUE_DAILY_AUTO = new E_VALUE_TYPE(1,_E_VALUE_DAILY_AUTO,"E_VALUE_DAILY_AUTO");
	
	public static final int _E_VALUE_HUMAN_SERIES_NOT_SHOW = 2;
	public static final E_VALUE_TYPE E_VALUE_HUMAN_SERIES_NOT_SHOW = new E_VALUE_TYPE(2,_E_VALUE_HUMAN_SERIES_NOT_SHOW,"E_VALUE_HUMAN_SERIES_NOT_SHOW");
	
	public static final int _E_VALUE_HUMAN_SHOW = 3;
	public static final E_VALUE_TYPE E_VALUE_HUMAN_SHOW = new E_VALUE_TYPE(3,_E_VALUE_HUMAN_SHOW,"E_VALUE_HUMAN_SHOW");
	
	public static final int _E_VALUE_HUMAN_SERIES_SHOW_START = 4;
	public static final E_VALUE_TYPE E_VALUE_HUMAN_SERIES_SHOW_START = new E_VALUE_TYPE(4,_E_VALUE_HUMAN_SERIES_SHOW_START,"E_VALUE_HUMAN_SERIES_SHOW_START");
	
	public static final int _E_VALUE_HUMAN_SERIES_SHOW_STOP = 5;
	public static final E_VALUE_TYPE E_VALUE_HUMAN_SERIES_SHOW_STOP = new E_VALUE_TYPE(5,_E_VALUE_HUMAN_SERIES_SHOW_STOP,"E_VALUE_HUMAN_SERIES_SHOW_STOP");
	
	public static final int _E_VALUE_HUMAN_SERIES_SHOW_START_STOP = 6;
	public static final E_VALUE_TYPE E_VALUE_HUMAN_SERIES_SHOW_START_STOP = new E_VALUE_TYPE(6,_E_VALUE_HUMAN_SERIES_SHOW_START_STOP,"E_VALUE_HUMAN_SERIES_SHOW_START_STOP");

	public static final int _E_VALUE_UNKNOW = 0;
	/**
	 * Declared last but stored in slot 0, because the index argument, not declaration order, picks
	 * the slot.
	 */
	public static final E_VALUE_TYPE E_VALUE_UNKNOW = new E_VALUE_TYPE(0,_E_VALUE_UNKNOW,"E_VALUE_UNKNOW");

	/**
	 * The index must be unique and below the array length of 7; a repeated index would overwrite
	 * an earlier constant.
	 */
	private E_VALUE_TYPE(int index, int value,String s)
	{
		this._s_ = s;
		this.value = value;
		values[index] = this;
	}
	
	private String _s_ = new String();  
	private int value = 0;

}
