/*
 * Carries a two-field reply, a success flag and a long id, through the JCE tag-based codec.
 * writeTo emits bRecvSuc under tag 1 and respId under tag 2, and readFrom reads both back as
 * required tags in the same order, so the two methods must change together. The public fields are
 * the only state. Constructors, getters and setters fill or expose them, and display and
 * displaySimple render them as text.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TwsPushHeadImgResult extends JceStruct
        implements Cloneable
{

    public TwsPushHeadImgResult()
    {
        // A default instance reports success with id 0 until readFrom or a setter overwrites it.
        bRecvSuc = true;
        respId = 0L;
    }


    public String className()
    {
        return "proto.TwsPushHeadImgResult";
    }


    public String fullClassName()
    {
        return "com.tencent.tws.proto.TwsPushHeadImgResult";
    }
    
	/**
     * 构造函数
     *
     * @param bRecvSuc
     * @param respId
     */
    public TwsPushHeadImgResult(boolean bRecvSuc, long respId)
    {
        this.bRecvSuc = bRecvSuc;
        this.respId = respId;
    }

    /**
     * 获取Watch是否正常接收到推送的头像数据
     *
     * @return boolean
     */
    public boolean getBRecvSuc()
    {
        return bRecvSuc;
    }

    /**
     * 设置Watch是否正常接收到推送的头像数据
     *
     * @param bRecvSuc
     */
    public void setBRecvSuc(boolean bRecvSuc)
    {
        this.bRecvSuc = bRecvSuc;
    }

    /**
     * 获取Watch反馈的资源ID
     *
     * @return long
     */
    public long getRespId()
    {
        return respId;
    }

    /**
     * 设置Watch反馈的资源ID
     *
     * @param respId
     */
    public void setRespId(long respId)
    {
        this.respId = respId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        TwsPushHeadImgResult t = (TwsPushHeadImgResult) o;
        return (JceUtil.equals(bRecvSuc, t.bRecvSuc)) && (JceUtil.equals(respId, t.respId));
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
        // Numbering starts at tag 1, not 0. Any peer decoding this struct must use the same
        // numbers, so renumbering breaks reading of already encoded data.
        _os.write(bRecvSuc, 1);
        _os.write(respId, 2);
    }

    public void readFrom(JceInputStream _is)
    {

        // The current field value is passed as the default and type selector, and the returned
        // value replaces it. The true flag marks the tag as required, so a missing tag 1 fails the
        // read instead of keeping the default.
        bRecvSuc = _is.read(bRecvSuc, 1, true);

        respId = _is.read(respId, 2, true);
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bRecvSuc, "bRecvSuc");
        _ds.display(respId, "respId");
    }


    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag asks for a separator after the value. Only the last field passes false, so no
        // separator trails the output.
        _ds.displaySimple(bRecvSuc, true);
        _ds.displaySimple(respId, false);
    }

    public boolean bRecvSuc;
    public long respId;

}
