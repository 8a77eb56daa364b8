/*
 * Enum-style class defining eight session states, each an int code from 0 to 7 paired with its
 * constant name. Creating each instance stores it in a static array at its index, and convert
 * walks that array to turn a wire code or a name into the shared instance, so callers can compare
 * instances by identity.
 */
package TIRI;

import java.io.Serializable;

public final class SESSION_STATUS implements Serializable
{
	public static final int _SESSION_STATUS_VALID = 0;

	/**
	 * 终端状态
	 */
	public static final int _SESSION_STATUS_TERMINAL = 1;

	/**
	 * 清上一次请求
	 */
	public static final int _SESSION_STATUS_CLEAR = 2;

	/**
	 * 下次开启会话时，才执行清上一次请求的队列
	 */
	public static final int _SESSION_STATUS_CLEAR_ON_START = 3;

	/**
	 * 需要获取历史会话
	 */
	public static final int _SESSION_STATUS_GET_HISTORY_TODAY = 4;

	/**
	 * 终端状态，但是是提示
	 */
	public static final int _SESSION_STATUS_TERMINAL_GREETING_TIPS = 5;

	/**
	 * 获取订阅卡片
	 */
	public static final int _SESSION_STATUS_GET_SUBSCRIBED_CARDS = 6;

	/**
	 * 获取订阅卡片
	 */
	public static final int _SESSION_STATUS_GET_SUBSCRIBED_CARDS_FOR_MTT = 7;

	/**
	 * Sized to exactly the eight instances below; adding a state means growing this array and
	 * giving the new constructor call the next free index, or the constructor's write goes out of
	 * bounds.
	 */
	private static SESSION_STATUS[] __values = new SESSION_STATUS[8];

	public static final SESSION_STATUS SESSION_STATUS_VALID = new SESSION_STATUS(0,_SESSION_STATUS_VALID,"SESSION_STATUS_VALID");

	/**
	 * 终端状态
	 */
	public static final SESSION_STATUS SESSION_STATUS_TERMINAL = new SESSION_STATUS(1,_SESSION_STATUS_TERMINAL,"SESSION_STATUS_TERMINAL");

	/**
	 * 清上一次请求
	 */
	public static final SESSION_STATUS SESSION_STATUS_CLEAR = new SESSION_STATUS(2,_SESSION_STATUS_CLEAR,"SESSION_STATUS_CLEAR");

	/**
	 * 下次开启会话时，才执行清上一次请求的队列
	 */
	public static final SESSION_STATUS SESSION_STATUS_CLEAR_ON_START = new SESSION_STATUS(3,_SESSION_STATUS_CLEAR_ON_START,"SESSION_STATUS_CLEAR_ON_START");

	/**
	 * 需要获取历史会话
	 */
	public static final SESSION_STATUS SESSION_STATUS_GET_HISTORY_TODAY = new SESSION_STATUS(4,_SESSION_STATUS_GET_HISTORY_TODAY,"SESSION_STATUS_GET_HISTORY_TODAY");

	/**
	 * 终端状态，但是是提示
	 */
	public static final SESSION_STATUS SESSION_STATUS_TERMINAL_GREETING_TIPS = new SESSION_STATUS(5,_SESSION_STATUS_TERMINAL_GREETING_TIPS,"SESSION_STATUS_TERMINAL_GREETING_TIPS");

	/**
	 * 获取订阅卡片
	 */
	public static final SESSION_STATUS SESSION_STATUS_GET_SUBSCRIBED_CARDS = new SESSION_STATUS(6,_SESSION_STATUS_GET_SUBSCRIBED_CARDS,"SESSION_STATUS_GET_SUBSCRIBED_CARDS");

	/**
	 * 获取订阅卡片
	 */
	public static final SESSION_STATUS SESSION_STATUS_GET_SUBSCRIBED_CARDS_FOR_MTT = new SESSION_STATUS(7,_SESSION_STATUS_GET_SUBSCRIBED_CARDS_FOR_MTT,"SESSION_STATUS_GET_SUBSCRIBED_CARDS_FOR_MTT");

	/**
	 * Linear scan by code: convert(4) returns SESSION_STATUS_GET_HISTORY_TODAY, while convert(8)
	 * matches nothing, trips the assertion when assertions are on, and otherwise returns null.
	 */
	public static SESSION_STATUS convert( int value)
	{
		for(int i = 0; i < __values.length; i++)
		{
			if ( __values[i].value() == value )
				return __values[i];
		}
		assert false;
		return null;
	}

	/**
	 * Matches the exact, case-sensitive constant name; a null name never equals any entry and ends
	 * in the same no-match path.
	 */
	public static SESSION_STATUS convert( String name)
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

	private SESSION_STATUS(int index, int value, String strname)
	{
		__T = strname;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int __value;
}
