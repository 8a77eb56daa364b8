/*
 * Enum-like type with three fixed instances, each stored in __values at its own index by the
 * constructor during static initialisation. convert finds an instance by number or by name with a
 * linear scan. When nothing matches, it fails its assertion if assertions are enabled and
 * otherwise returns null.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class ACCOUNT_TYPE implements Serializable
{
    public static final int _ACCOUNT_TYPE_WECHAT = 0;
    public static final int _ACCOUNT_TYPE_QQ = 1;
    public static final int _ACCOUNT_TYPE_EMPTY = 2;

    private String __T = new String();
    private int __value;

    /**
     * This array must be declared before the constants below, because static initialisers run in
     * text order and each constructor stores itself into it.
     */
    private static ACCOUNT_TYPE[] __values = new ACCOUNT_TYPE[3];
    public static final ACCOUNT_TYPE ACCOUNT_TYPE_WECHAT = new ACCOUNT_TYPE(_ACCOUNT_TYPE_WECHAT, _ACCOUNT_TYPE_WECHAT, "ACCOUNT_TYPE_WECHAT");
    public static final ACCOUNT_TYPE ACCOUNT_TYPE_QQ = new ACCOUNT_TYPE(_ACCOUNT_TYPE_QQ, _ACCOUNT_TYPE_QQ, "ACCOUNT_TYPE_QQ");
    public static final ACCOUNT_TYPE ACCOUNT_TYPE_EMPTY = new ACCOUNT_TYPE(_ACCOUNT_TYPE_EMPTY, _ACCOUNT_TYPE_EMPTY, "ACCOUNT_TYPE_EMPTY");

    public int value()
    {
        return __value;
    }

    public static ACCOUNT_TYPE convert(int value)
    {
        for(int i = 0; i < __values.length; i++)        {
            if(__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }
    
    public static ACCOUNT_TYPE convert(String name)
    {
        for(int i = 0; i < __values.length; i++)        {
            if(__values[i].toString().equals(name))
                return __values[i];
        }
        assert false;
        return null;
    }

    @Override
    public String toString()
    {
        return __T;
    }

    /**
     * For every constant here index and value are equal; index picks the array slot and value is
     * what value() reports.
     */
    private ACCOUNT_TYPE(int index, int value, String T)
    {
        __T = T;
        __value = value;
        __values[index] = this;
    }

}
