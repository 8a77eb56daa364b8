/*
 * Enum-like set of five result codes, each pairing a zero or negative int with its constant name.
 * Each private constructor call stores the new instance at its given slot in the shared __values
 * table, and both convert methods scan that table by value() or by toString(). The table is
 * declared before the constants, so it already exists when their static initializers run.
 */
package com.qq.TRom;

import java.io.Serializable;

final public class E_ERRCODE
        implements Serializable
{
    /**
     * Sized to the constant count; every slot from 0 to 4 must be filled, because convert
     * dereferences each entry it visits.
     */
    private static E_ERRCODE[] __values = new E_ERRCODE[5];
    private int __value;
    private String __T = new String();
    public static final int _EC_SUCCESS = 0;	// 成功
    public static final int _EC_TOKEN_WANT = -1;	// 需要token
    public static final int _EC_TOKEN_INVALID = -2;	// token失效
    public static final int _EC_MSG_MAXLIMIT = -3;	// 超出调用次数限制
    public static final int _EC_GETTOKEN_ERR = -4;	// 获取token失败

    final public static E_ERRCODE EC_SUCCESS = new E_ERRCODE(0, _EC_SUCCESS, "EC_SUCCESS");
    final public static E_ERRCODE EC_TOKEN_WANT = new E_ERRCODE(1, _EC_TOKEN_WANT, "EC_TOKEN_WANT");
    final public static E_ERRCODE EC_TOKEN_INVALID = new E_ERRCODE(2, _EC_TOKEN_INVALID, "EC_TOKEN_INVALID");
    final public static E_ERRCODE EC_MSG_MAXLIMIT = new E_ERRCODE(3, _EC_MSG_MAXLIMIT, "EC_MSG_MAXLIMIT");
    final public static E_ERRCODE EC_GETTOKEN_ERR = new E_ERRCODE(4, _EC_GETTOKEN_ERR, "EC_GETTOKEN_ERR");
    
    /**
     * Linear scan by code: convert(-2) passes slot 0 (value 0) and slot 1 (value -1), then returns
     * EC_TOKEN_INVALID at slot 2. An unknown code returns null, after the assert fires when
     * assertions are enabled.
     */
    public static E_ERRCODE convert(int value)
    {
        for (int i = 0; i < __values.length; ++i)
        {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }
    
    /**
     * Matches the exact, case-sensitive constant name, such as "EC_MSG_MAXLIMIT"; no match gives
     * null.
     */
    public static E_ERRCODE convert(String desc)
    {
        for (int i = 0; i < __values.length; ++i)
        {
            if (__values[i].toString().equals(desc))
                return __values[i];
        }
        assert false;
        return null;
    }
    
    public final int value()
    {
        return __value;
    }
    
    public final String toString()
    {
        return __T;
    }
    
    private E_ERRCODE(int index, int value, String s)
    {
        __T = s; __value = value; __values[index] = this;
    }
}
