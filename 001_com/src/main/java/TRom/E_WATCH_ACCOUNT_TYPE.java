/*
 * Represents two account kinds with codes 1 and 2 as a serializable enumeration-like class. It
 * stores them in a two-slot array that convert scans to map a code or a name back to a constant.
 */
package TRom;

public final class E_WATCH_ACCOUNT_TYPE implements java.io.Serializable
{
	public int value()
	{
		return value;
	}

	/**
	 * Codes start at 1, so convert(0) or any other unlisted code finds nothing and returns null
	 * when assertions are off.
	 */
	public static E_WATCH_ACCOUNT_TYPE convert(int value)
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

	public static E_WATCH_ACCOUNT_TYPE convert(String s)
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
	private static E_WATCH_ACCOUNT_TYPE[] values = new E_WATCH_ACCOUNT_TYPE[2];

	public static final int _EWACCT_QQ = 1;
	public static final E_WATCH_ACCOUNT_TYPE EWACCT_QQ = new E_WATCH_ACCOUNT_TYPE(0,_EWACCT_QQ,"EWACCT_QQ");
	
	public static final int _EWACCT_WEIXIN = 2;
	public static final E_WATCH_ACCOUNT_TYPE EWACCT_WEIXIN = new E_WATCH_ACCOUNT_TYPE(1,_EWACCT_WEIXIN,"EWACCT_WEIXIN");
	

	private E_WATCH_ACCOUNT_TYPE(int index, int value,String s)
	{
		this._s_ = s;
		this.value = value;
		values[index] = this;
	}

	private String _s_ = new String();  
	private int value = 0;

}
