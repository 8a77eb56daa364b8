/*
 * Request carrying a device id byte array plus three strings, serialized with JCE tags 0 to 3.
 * writeTo emits only non-null fields, and readFrom reads each tag as optional, so a field left
 * null by the sender is simply absent from the stream. equals compares all four fields through
 * JceUtil, while hashCode ignores them. display and displaySimple render the same four fields in
 * tag order as text.
 */
package com.qq.TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

final public class GenAccessTokenReq
        extends JceStruct
        implements Cloneable
{
    public byte[] vGuid = null;
    public String sQua = "";
    public String sWxCode = "";
    public String sBussId = "";
    
    public GenAccessTokenReq()
    {
    }
    
    public String className()
    {
        return "TRom.GenAccessTokenReq";
    }

    public String fullClassName()
    {
        return "com.qq.TRom.GenAccessTokenReq";
    }
    
    public byte[] getVGuid()
    {
        return this.vGuid;
    }
    
    public void setVGuid(byte[] __vGuid)
    {
        this.vGuid = __vGuid;
    }
    
    public String getSQua()
    {
        return this.sQua;
    }
    
    public void setSQua(String __sQua)
    {
        this.sQua = __sQua;
    }
    
    public String getSWxCode()
    {
        return this.sWxCode;
    }
    
    public void setSWxCode(String __sWxCode)
    {
        this.sWxCode = __sWxCode;
    }
    
    public String getSBussId()
    {
        return this.sBussId;
    }
    
    public void setSBussId(String __sBussId)
    {
        this.sBussId = __sBussId;
    }
    
    public GenAccessTokenReq(byte[] __vGuid, String __sQua, String __sWxCode, String __sBussId)
    {
        this.vGuid = __vGuid;
        this.sQua = __sQua;
        this.sWxCode = __sWxCode;
        this.sBussId = __sBussId;
    }
    
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        GenAccessTokenReq t = (GenAccessTokenReq) o;
        return (
                JceUtil.equals(vGuid, t.vGuid) &&
                JceUtil.equals(sQua, t.sQua) &&
                JceUtil.equals(sWxCode, t.sWxCode) &&
                JceUtil.equals(sBussId, t.sBussId)
        );
    }
    
    /**
     * Prints the stack trace of a locally thrown exception and returns 0 on every call, so all
     * instances share one hash value.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * super.clone makes a shallow copy, so the clone shares the same vGuid array as the original.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }
    
    /**
     * Tag numbers here must match the ones readFrom uses; null fields are skipped rather than
     * written.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != vGuid)
        {
            _os.write(vGuid, 0);
        }
        if (null != sQua)
        {
            _os.write(sQua, 1);
        }
        if (null != sWxCode)
        {
            _os.write(sWxCode, 2);
        }
        if (null != sBussId)
        {
            _os.write(sBussId, 3);
        }
    }
    
    /**
     * Shared prototype telling the reader to decode tag 0 as a byte array; built on first read and
     * reused by every instance.
     */
    static byte[] cache_vGuid;
    
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_vGuid)
        {
            cache_vGuid = (new byte[]
            {
                (byte) 0
            });
        }
        // Each read passes false, so a missing tag does not raise an error.
        vGuid = (byte[]) _is.read(cache_vGuid, 0, false);
        sQua = _is.readString(1, false);
        sWxCode = _is.readString(2, false);
        sBussId = _is.readString(3, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vGuid, "vGuid");
        _ds.display(sQua, "sQua");
        _ds.display(sWxCode, "sWxCode");
        _ds.display(sBussId, "sBussId");
    }
    
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(vGuid, true);
        _ds.displaySimple(sQua, true);
        _ds.displaySimple(sWxCode, true);
        _ds.displaySimple(sBussId, false);
    }
    
    
}
