/*
 * Same pattern for five message content types valued 1 to 5, stored at slots 0 to 4, so each slot
 * is the value minus one. convert(int) and convert(String) search the shared table by code or by
 * name.
 */
package com.qq.TRom;

import java.io.Serializable;

final public class E_MSGTYPE
        implements Serializable
{
    /**
     * Must be initialized before the constants below, whose constructors write into it; placed
     * after them, it would still be null while they are created.
     */
    private static E_MSGTYPE[] __values = new E_MSGTYPE[5];
    private int __value;
    private String __T = new String();
    public static final int _ET_TEXT = 1;	// 纯文本消息内容
    public static final int _ET_IMAGE = 2;	// 图片消息内容
    public static final int _ET_VOICE = 3;	// 语音消息内容
    public static final int _ET_VIDEO = 4;	// 视频消息内容
    public static final int _ET_THUMB = 5;	// 缩略图内容

    final public static E_MSGTYPE ET_TEXT = new E_MSGTYPE(0, _ET_TEXT, "ET_TEXT");
    final public static E_MSGTYPE ET_IMAGE = new E_MSGTYPE(1, _ET_IMAGE, "ET_IMAGE");
    final public static E_MSGTYPE ET_VOICE = new E_MSGTYPE(2, _ET_VOICE, "ET_VOICE");
    final public static E_MSGTYPE ET_VIDEO = new E_MSGTYPE(3, _ET_VIDEO, "ET_VIDEO");
    final public static E_MSGTYPE ET_THUMB = new E_MSGTYPE(4, _ET_THUMB, "ET_THUMB");
    
    /**
     * convert(3) checks values 1 and 2, then returns ET_VOICE; 0 or 6 match nothing and return
     * null.
     */
    public static E_MSGTYPE convert(int value)
    {
        for (int i = 0; i < __values.length; ++i)
        {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }
    
    public static E_MSGTYPE convert(String desc)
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
    
    /**
     * Registers this instance in __values at index; reusing an index would overwrite an earlier
     * constant.
     */
    private E_MSGTYPE(int index, int value, String s)
    {
        __T = s; __value = value; __values[index] = this;
    }
}
