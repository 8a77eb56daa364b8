/*
 * Defines the two reply kinds, native and webview, as fixed instances that each carry an int code
 * and a name. The static convert methods look an instance up from either the code or the name.
 */
package TIRI;

import java.io.Serializable;

/**
 * 回复类型
 */
public final class YiyaRspType implements Serializable
{
	public static final int _YRT_Native = 1;
	public static final int _YRT_Webview = 2;
	/**
	 * Must be declared before the two constants, because static initialisers run in textual order
	 * and each constructor stores itself into this array; placed lower, the array would still be
	 * null when the constructors run.
	 */
	private static YiyaRspType[] __values = new YiyaRspType[2];
	/**
	 * Array index and code differ: index 0 holds code 1 (native), and index 1 holds code 2
	 * (webview).
	 */
	public static final YiyaRspType YRT_Native = new YiyaRspType(0,_YRT_Native, "YRT_Native");
	public static final YiyaRspType YRT_Webview = new YiyaRspType(1,_YRT_Webview, "YRT_Webview");

	private String __T = new String();
	private int __value;
	
	private YiyaRspType(int index, int value,String T)
	{
		__T = T;
		__value = value;
		__values[index] = this;
	}
	public final int value()
	{
		return __value;
	}
	public static YiyaRspType convert(int value)
	{
		for(int i = 0;i< __values.length;i++)
		{
			// Linear scan: convert(2) passes over index 0, whose value is 1, and returns
			// YRT_Webview at index 1. An unknown code reaches the assert, which throws when
			// assertions are enabled; otherwise the method returns null.
			if(__values[i].value() == value) return __values[i];
		}
		assert(false);
		return null;
	
	}
	public static YiyaRspType convert(String T)
	{
		for(int i = 0;i< __values.length;i++)
		{
			if(__values[i].toString().equals(T)) return __values[i];
		}
		assert(false);
		return null;
	
	}
	public String toString()
	{
		return __T;
	}
}
