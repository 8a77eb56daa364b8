/*
 * Models eight return codes for a service call as a serializable enumeration-like class. Zero is
 * named as success and the other seven codes are negative. Each constant stores itself in a shared
 * array during class initialization. convert turns a received integer or a name back into the
 * matching constant by linear scan.
 */
package TRom;

public final class E_WATCHMARKET_RTN_CODE implements java.io.Serializable
{
	public int value()
	{
		return value;
	}

	/**
	 * Slot index and code differ here. convert(-7) passes slots 0 to 6 (codes -6 down to -1, then
	 * 0) and returns EWRC_NOT_FIND_DEVINCE_INFO from slot 7.
	 */
	public static E_WATCHMARKET_RTN_CODE convert(int value)
	{
		for (int i = 0; i < values.length; ++i)
		{
			if (values[i].value() == value)
			{
				return values[i];
			}
		}
		// An unlisted code such as -8 or 1 yields null when assertions are off.
		assert false;
		return null;
	}

	public static E_WATCHMARKET_RTN_CODE convert(String s)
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
	private static E_WATCHMARKET_RTN_CODE[] values = new E_WATCHMARKET_RTN_CODE[8];

	public static final int _EWRC_DETAIL_NOT_EXIST = -6;
	public static final E_WATCHMARKET_RTN_CODE EWRC_DETAIL_NOT_EXIST = new E_WATCHMARKET_RTN_CODE(0,_EWRC_DETAIL_NOT_EXIST,"EWRC_DETAIL_NOT_EXIST");
	
	public static final int _EWRC_LIST_NOMORE = -5;
	public static final E_WATCHMARKET_RTN_CODE EWRC_LIST_NOMORE = new E_WATCHMARKET_RTN_CODE(1,_EWRC_LIST_NOMORE,"EWRC_LIST_NOMORE");
	
	public static final int _EWRC_ERR_PARAM = -4;
	public static final E_WATCHMARKET_RTN_CODE EWRC_ERR_PARAM = new E_WATCHMARKET_RTN_CODE(2,_EWRC_ERR_PARAM,"EWRC_ERR_PARAM");
	
	public static final int _EWRC_AUTH_INVALID = -3;
	public static final E_WATCHMARKET_RTN_CODE EWRC_AUTH_INVALID = new E_WATCHMARKET_RTN_CODE(3,_EWRC_AUTH_INVALID,"EWRC_AUTH_INVALID");
	
	public static final int _EWRC_AUTH_ILLEGAL= -2;
	public static final E_WATCHMARKET_RTN_CODE EWRC_AUTH_ILLEGAL = new E_WATCHMARKET_RTN_CODE(4,_EWRC_AUTH_ILLEGAL,"EWRC_AUTH_ILLEGAL");

	public static final int _EWRC_SYS_ERR = -1;
	public static final E_WATCHMARKET_RTN_CODE EWRC_SYS_ERR = new E_WATCHMARKET_RTN_CODE(5,_EWRC_SYS_ERR,"EWRC_SYS_ERR");
	
	public static final int _EWRC_SUCC = 0;
	public static final E_WATCHMARKET_RTN_CODE EWRC_SUCC = new E_WATCHMARKET_RTN_CODE(6,_EWRC_SUCC,"EWRC_SUCC");
	
	/**
	 * Placed after the success code, so it takes the next free slot, 7, even though its code, -7,
	 * is the lowest. Any new constant needs a larger array length than 8.
	 */
	public static final int _EWRC_NOT_FIND_DEVINCE_INFO = -7;
	public static final E_WATCHMARKET_RTN_CODE EWRC_NOT_FIND_DEVINCE_INFO = new E_WATCHMARKET_RTN_CODE(7,_EWRC_NOT_FIND_DEVINCE_INFO,"EWRC_NOT_FIND_DEVINCE_INFO");
	

	/**
	 * The index only chooses the array slot; value is the code that convert(int) compares against.
	 */
	private E_WATCHMARKET_RTN_CODE(int index, int value,String s)
	{
		this._s_ = s;
		this.value = value;
		values[index] = this;
	}

	private String _s_ = new String();  
	private int value = 0;

}
