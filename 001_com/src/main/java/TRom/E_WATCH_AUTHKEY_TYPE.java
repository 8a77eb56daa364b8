/*
 * Represents four kinds of authentication key, with codes 1 to 4, as a serializable
 * enumeration-like class. Each constant stores itself in a four-slot array that convert scans by
 * code or by name.
 */
package TRom;

public final class E_WATCH_AUTHKEY_TYPE implements java.io.Serializable
{
	public int value()
	{
		return value;
	}

	/**
	 * Each code sits at slot code minus 1. For example, convert(3) returns EWAUTHT_SKEY from slot
	 * 2, while convert(0) or convert(5) yields null when assertions are off.
	 */
	public static E_WATCH_AUTHKEY_TYPE convert(int value)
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
	 * Compares against the exact names passed to the constructors, including case.
	 */
	public static E_WATCH_AUTHKEY_TYPE convert(String s)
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
	private static E_WATCH_AUTHKEY_TYPE[] values = new E_WATCH_AUTHKEY_TYPE[4];

	public static final int _EWAUTHT_A8 = 1;
	public static final E_WATCH_AUTHKEY_TYPE EWAUTHT_A8 = new E_WATCH_AUTHKEY_TYPE(0,_EWAUTHT_A8,"EWAUTHT_A8");
	
	public static final int _EWAUTHT_SID = 2;
	public static final E_WATCH_AUTHKEY_TYPE EWAUTHT_SID = new E_WATCH_AUTHKEY_TYPE(1,_EWAUTHT_SID,"EWAUTHT_SID");
	
	public static final int _EWAUTHT_SKEY= 3;
	public static final E_WATCH_AUTHKEY_TYPE EWAUTHT_SKEY= new E_WATCH_AUTHKEY_TYPE(2,_EWAUTHT_SKEY,"EWAUTHT_SKEY");

	public static final int _EWAUTHT_A2= 4;
	public static final E_WATCH_AUTHKEY_TYPE EWAUTHT_A2= new E_WATCH_AUTHKEY_TYPE(3,_EWAUTHT_A2,"EWAUTHT_A2");
	
	/**
	 * The slot index must stay below 4 and be unique per constant.
	 */
	private E_WATCH_AUTHKEY_TYPE(int index, int value,String s)
	{
		this._s_ = s;
		this.value = value;
		values[index] = this;
	}

	private String _s_ = new String();  
	private int value = 0;

}
