/*
 * Carries a screenshot reply through the JCE codec: raw image bytes under tag 0, the request's
 * serial number under tag 1 and a file name under tag 2. writeTo and readFrom use the same order
 * and tags, and all three are required on read. readFrom relies on a lazily created static byte
 * array as the template that selects the byte-array read. Accessors and display methods work on
 * the three public fields, which are the only per-instance state.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TwsScreenShotRsp extends JceStruct
        implements Cloneable
{

    public TwsScreenShotRsp()
    {
        // A default instance has no image bytes and an empty name. Its serialId of 0 equals the
        // default of TwsScreenShotReq.
        data = null;
        serialId = 0;
        pngName = "";
    }


    public String className()
    {
        return "proto.TwsScreenShotRsp";
    }


    public String fullClassName()
    {
        return "com.tencent.tws.proto.TwsScreenShotRsp";
    }
    
	/**
     * 构造函数
     *
     * @param data
     * @param serialId
     * @param pngName
     */
    public TwsScreenShotRsp(byte data[], int serialId, String pngName)
    {
        // The array is stored by reference, so later changes the caller makes to it show through
        // in data and in what writeTo encodes.
        this.data = data;
        this.serialId = serialId;
        this.pngName = pngName;
    }

    /**
     * 获取PNG图片文件原始数据
     *
     * @return byte[]
     */
    public byte[] getData()
    {
        return data;
    }

    /**
     * 设置PNG图片文件原始数据
     *
     * @param data
     */
    public void setData(byte[] data)
    {
        this.data = data;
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

    /**
     * 获取 PNG图片名称
     *
     * @return String
     */
    public String getPngName()
    {
        return pngName;
    }

    /**
     * 设置 PNG图片名称
     *
     * @param pngName
     */
    public void setPngName(String pngName)
    {
        this.pngName = pngName;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        TwsScreenShotRsp t = (TwsScreenShotRsp) o;
        return (JceUtil.equals(data, t.data)) && (JceUtil.equals(serialId, t.serialId)) && (JceUtil.equals(pngName, t.pngName));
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
        // Order and tags 0, 1, 2 must stay in step with readFrom: bytes first, then the serial
        // number, then the name.
        _os.write(data, 0);
        _os.write(serialId, 1);
        _os.write(pngName, 2);
    }
    /**
     * Static and shared by every instance. It only serves as the template argument that picks the
     * byte-array overload of read.
     */
    static byte cache_data[];

    public void readFrom(JceInputStream _is)
    {
        // Built on the first decode only; later calls reuse the same one-byte array.
        if (cache_data == null)
        {
            cache_data = new byte[1];
            byte defaultByte = 0;
            cache_data[0] = defaultByte;
        }
        data = _is.read(cache_data, 0, true);

        serialId = _is.read(serialId, 1, true);

        // readString takes no default value. Tag 2 is required like the other two, so a reply
        // without a name fails to decode.
        pngName = _is.readString(2, true);
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(data, "data");
        _ds.display(serialId, "serialId");
        _ds.display(pngName, "pngName");
    }


    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true, so separators fall only between values.
        _ds.displaySimple(data, true);
        _ds.displaySimple(serialId, true);
        _ds.displaySimple(pngName, false);
    }

    public byte data[];
    public int serialId;
    public String pngName;

}
