/*
 * Holds a response made of an integer type code, a string and a raw byte array, and converts it to
 * and from the JCE tagged binary form. writeTo puts iRspType under tag 0, sUrl under tag 1 and
 * vcRspData under tag 2, and readFrom reads the same tags back, so the two methods must change
 * together. A static byte array serves readFrom as a shared template for the array field, and
 * display renders the fields as labelled text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaFinalRsp extends JceStruct implements Cloneable
{
    public int iRspType = 0;
    public String sUrl = "";
    public byte[] vcRspData = null;
    public final String className()
    {
        return "TIRI.YiyaFinalRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaFinalRsp";
    }

    /**
     * The setters here only reassign the field initialisers, so a new instance has iRspType 0,
     * sUrl "" and vcRspData null.
     */
    public YiyaFinalRsp()
    {
        setIRspType(iRspType);
        setSUrl(sUrl);
        setVcRspData(vcRspData);
    }

    public YiyaFinalRsp(int p_iRspType, String p_sUrl, byte[] p_vcRspData)
    {
        setIRspType(p_iRspType);
        setSUrl(p_sUrl);
        setVcRspData(p_vcRspData);
    }

    public final int getIRspType()
    {
        return iRspType;
    }

    public final void setIRspType(int __iRspType)
    {
        iRspType = __iRspType;
    }

    public final String getSUrl()
    {
        return sUrl;
    }

    public final void setSUrl(String __sUrl)
    {
        sUrl = __sUrl;
    }

    public final byte[] getVcRspData()
    {
        return vcRspData;
    }

    public final void setVcRspData(byte[] __vcRspData)
    {
        vcRspData = __vcRspData;
    }

    public final boolean equals(Object obj)
    {
        if(null == obj)
        {
            return false;
        }
        YiyaFinalRsp p = (YiyaFinalRsp) obj;
        return (JceUtil.equals(iRspType, p.iRspType)) && (JceUtil.equals(sUrl, p.sUrl)) && (JceUtil.equals(vcRspData, p.vcRspData));
    }

    public final int hashCode()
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

    @Override
    public final Object clone()
    {
        // Object.clone gives a shallow copy, so the copy and the original share the same vcRspData
        // array and sUrl string.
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

    public final void writeTo(JceOutputStream _os)
    {
        _os.write(iRspType, 0);
        // A null string or array is left out of the stream entirely rather than written as an
        // empty value, so a reader finds no tag 1 or tag 2.
        if (null != sUrl)
        {
            _os.write(sUrl, 1);
        }
        if (null != vcRspData)
        {
            _os.write(vcRspData, 2);
        }
    }

    /**
     * Created on the first readFrom call and then shared by every instance of the class; it is
     * handed to the stream as the template for the byte array on tag 2.
     */
    static byte[] cache_vcRspData;

    public final void readFrom(JceInputStream _is)
    {
        // Each read passes false as its last argument, in line with writeTo, which may leave tags
        // 1 and 2 out.
        iRspType = _is.read(iRspType, 0, false);
        sUrl = _is.readString(1, false);
        if (null == cache_vcRspData)
        {
            cache_vcRspData = new byte[1];
            cache_vcRspData[0] = 0;
        }
        vcRspData = _is.read(cache_vcRspData, 2, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRspType, "iRspType");
        _ds.display(sUrl, "sUrl");
        _ds.display(vcRspData, "vcRspData");
    }

}
