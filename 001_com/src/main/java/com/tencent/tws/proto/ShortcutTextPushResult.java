/*
 * Answers a shortcut text push with a nested InternalRespondHead at tag 0 and an integer error
 * code at tag 1. writeTo and readFrom use the same ascending tag order, and both tags are required
 * when reading. The nested head is decoded through a static template that the first readFrom call
 * creates and every later call reuses.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ShortcutTextPushResult extends JceStruct implements Cloneable
{

    public String className()
    {
        return "proto.ShortcutTextPushResult";
    }

    public String fullClassName()
    {
        return "com.tencent.tws.proto.ShortcutTextPushResult";
    }

    /**
     * The head starts as null, and writeTo writes tag 0 without a null check.
     */
    public ShortcutTextPushResult()
    {
        oInternalRespondHead = null;
        enumErrCode = 0;
    }

    public ShortcutTextPushResult(InternalRespondHead oInternalRespondHead, int enumErrCode)
    {
        this.oInternalRespondHead = oInternalRespondHead;
        this.enumErrCode = enumErrCode;
    }

    public InternalRespondHead getOInternalRespondHead()
    {
        return oInternalRespondHead;
    }

    public void setOInternalRespondHead(InternalRespondHead oInternalRespondHead)
    {
        this.oInternalRespondHead = oInternalRespondHead;
    }

    public int getEnumErrCode()
    {
        return enumErrCode;
    }

    public void setEnumErrCode(int enumErrCode)
    {
        this.enumErrCode = enumErrCode;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        ShortcutTextPushResult t = (ShortcutTextPushResult)o;
        return JceUtil.equals(oInternalRespondHead, t.oInternalRespondHead) && JceUtil.equals(enumErrCode, t.enumErrCode);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The clone made by super.clone shares the same InternalRespondHead object as the source.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The head is written unconditionally, which matches readFrom's required read of tag 0.
        _os.write(oInternalRespondHead, 0);
        _os.write(enumErrCode, 1);
    }

    /**
     * Created lazily on the first readFrom and then reused as the type template for every later
     * decode of tag 0.
     */
    static InternalRespondHead respHeadCache;

    static int enumErrCodeCache;

    public void readFrom(JceInputStream _is)
    {
        // The null check runs on each call, but only the first call allocates.
        if (null == respHeadCache) respHeadCache = new InternalRespondHead();
        oInternalRespondHead = (InternalRespondHead)_is.read(respHeadCache, 0, true);
        // The error code is required, so a stream that lacks tag 1 fails here even if the head
        // decoded.
        enumErrCode = _is.read(enumErrCode, 1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(oInternalRespondHead, "oInternalRespondHead");
        _ds.display(enumErrCode, "enumErrCode");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(oInternalRespondHead, true);
        // false on enumErrCode marks it as the last unlabelled entry.
        _ds.displaySimple(enumErrCode, false);
    }

    public InternalRespondHead oInternalRespondHead;
    public int enumErrCode;
}
