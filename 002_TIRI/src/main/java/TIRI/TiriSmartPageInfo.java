/*
 * Carries five string fields that the JCE library writes and reads under tags 0 to 4 in
 * declaration order. sTitle and sContent, at tags 1 and 2, are written without a null check and
 * read as required, so decoding fails when either tag is missing; the other three tags are
 * optional.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TiriSmartPageInfo extends JceStruct implements Cloneable
{
    public String sUrl = "";
    public String sTitle = "";
    public String sContent = "";
    public String sTime = "";
    public String sAuthor = "";

    public TiriSmartPageInfo()
    {
    }

    /**
     * Stores each argument as given; a null sUrl, sTime or sAuthor just drops that tag on write.
     */
    public TiriSmartPageInfo(String sUrl, String sTitle, String sContent, String sTime, String sAuthor)
    {
        this.sUrl = sUrl;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sTime = sTime;
        this.sAuthor = sAuthor;
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    public String getSTitle()
    {
        return sTitle;
    }

    public void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }

    public String getSContent()
    {
        return sContent;
    }

    public void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    public String getSTime()
    {
        return sTime;
    }

    public void setSTime(String sTime)
    {
        this.sTime = sTime;
    }

    public String getSAuthor()
    {
        return sAuthor;
    }

    public void setSAuthor(String sAuthor)
    {
        this.sAuthor = sAuthor;
    }

    /**
     * Compares the five strings through JceUtil.equals; a null argument returns false.
     */
    @Override
	public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TiriSmartPageInfo _tmp = (TiriSmartPageInfo)o;
        return JceUtil.equals(sUrl, _tmp.sUrl) && JceUtil.equals(sTitle, _tmp.sTitle) && JceUtil.equals(sContent, _tmp.sContent) && JceUtil.equals(sTime, _tmp.sTime) && JceUtil.equals(sAuthor, _tmp.sAuthor);
    }

    /**
     * Returns 0 for every instance, after printing a stack trace.
     */
    @Override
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
     * Shallow Object.clone; because every field is an immutable String, the copy shares nothing
     * that can change in place.
     */
    @Override
	public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0, 3 and 4 are skipped when null; tags 1 and 2 are always written, which readFrom
     * depends on because it requires them.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        if(sUrl != null)
            _os.write(sUrl, 0);
        _os.write(sTitle, 1);
        _os.write(sContent, 2);
        if(sTime != null)
            _os.write(sTime, 3);
        if(sAuthor != null)
            _os.write(sAuthor, 4);
    }

    /**
     * Reads tags 0 to 4 in write order; the true flag on tags 1 and 2 makes decoding reject input
     * that lacks them.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        sUrl = _is.readString(0, false);
        sTitle = _is.readString(1, true);
        sContent = _is.readString(2, true);
        sTime = _is.readString(3, false);
        sAuthor = _is.readString(4, false);
    }

    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUrl, "sUrl");
        _ds.display(sTitle, "sTitle");
        _ds.display(sContent, "sContent");
        _ds.display(sTime, "sTime");
        _ds.display(sAuthor, "sAuthor");
    }

    /**
     * Prints values only, with a separator after each one except the last, sAuthor.
     */
    @Override
	public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sUrl, true);
        _ds.displaySimple(sTitle, true);
        _ds.displaySimple(sContent, true);
        _ds.displaySimple(sTime, true);
        _ds.displaySimple(sAuthor, false);
    }

	public String className() {
        return "TIRI.TiriSmartPageInfo";
    }

	public String fullClassName() {
        return "TIRI.TiriSmartPageInfo";
    }

}
