/*
 * Reply holding a single string, sUrl, at tag 0 of the Jce encoding. writeTo emits it when
 * non-null, and readFrom reads tag 0 back as an optional string. display prints it with its name,
 * while displaySimple prints only the value.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 更多内容查询回复包
 * 
 */
public final class GetMoreInfoRsp extends JceStruct implements Cloneable
{
    public GetMoreInfoRsp()
    {
    }

    public GetMoreInfoRsp(String sUrl)
    {
        this.sUrl = sUrl;
    }

    public String className()
    {
        return "TRom.GetMoreInfoRsp";
    }

    public String fullClassName()
    {
        return "TRom.GetMoreInfoRsp";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        GetMoreInfoRsp t = (GetMoreInfoRsp) o;
        return (JceUtil.equals(this.sUrl, t.sUrl));
    }

    @Override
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

    @Override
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

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null sUrl skips the tag, but the empty default is still written. So a new instance and
        // one whose sUrl was set to null encode differently.
        if (null != sUrl)
        {
            _os.write(sUrl, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 here must match the tag writeTo uses, or a round trip loses the value.
        this.sUrl = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUrl, "sUrl");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // false because this is the only field, so no separator follows it.
        _ds.displaySimple(sUrl, false);
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    /**
     * Defaults to an empty string rather than null, which decides whether writeTo's null check
     * emits the tag.
     */
    public String sUrl = "";
}
