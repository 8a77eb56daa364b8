/*
 * Wraps a single int serial number as a JCE struct, using tag 0 in both writeTo and readFrom.
 * TwsScreenShotRsp carries a field of the same name and meaning, which is what links a reply to
 * this request. The public field is the only state shared by the accessors, constructors and
 * display methods.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TwsScreenShotReq extends JceStruct
        implements Cloneable
{

    public TwsScreenShotReq()
    {
        // Defaults to 0. Nothing here makes serial numbers unique across requests; that is left to
        // whoever fills the field.
        serialId = 0;
    }


    public String className()
    {
        return "proto.TwsScreenShotReq";
    }


    public String fullClassName()
    {
        return "com.tencent.tws.proto.TwsScreenShotReq";
    }
    
    /**
     * 构造函数
     *
     * @param serialId
     */
    public TwsScreenShotReq(int serialId)
    {
        this.serialId = serialId;
    }

    /**
     * 获取 此次截屏请求的流水号
     *
     * @return int
     */
    public int getSerialId()
    {
        return serialId;
    }

    /**
     * 设置 此次截屏请求的流水号
     *
     * @param serialId
     */
    public void setSerialId(int serialId)
    {
        this.serialId = serialId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        TwsScreenShotReq t = (TwsScreenShotReq) o;
        return (JceUtil.equals(serialId, t.serialId));
    }


    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }


    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }


    public void writeTo(JceOutputStream _os)
    {
        // Must match the tag in readFrom. The reply struct puts its serialId under tag 1 instead,
        // so the two structs cannot decode each other's bytes.
        _os.write(serialId, 0);
    }

    public void readFrom(JceInputStream _is)
    {

        // Tag 0 is required, so a stream without it fails to decode rather than leaving serialId
        // at its default.
        serialId = _is.read(serialId, 0, true);
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(serialId, "serialId");
    }


    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(serialId, false);
    }

    public int serialId;

}
