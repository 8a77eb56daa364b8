/*
 * Holds one news card's title, picture link, detail link and comment count, and converts it to and
 * from the tagged binary form of the Jce library. writeTo emits each field under a fixed numeric
 * tag, 0 to 3 in declaration order, and readFrom pulls back the same tags, so the two must keep
 * the same tag-to-field pairing. display and displaySimple render the same fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaNewsBriefInfo4MTTCard extends JceStruct implements Cloneable
{
    /** 新闻标题*/
    public String sTitle = "";

    /** 图片链接*/
    public String sPicUrl = "";

    /** 新闻详情页的链接*/
    public String sJumpUrl = "";

    /** 新闻评论数*/
    public int iCommentCount = 0;

    public String className()
    {
        return "TIRI.YiyaNewsBriefInfo4MTTCard";
    }

    public String fullClassName()
    {
        return "TIRI.YiyaNewsBriefInfo4MTTCard";
    }

    public YiyaNewsBriefInfo4MTTCard()
    {

    }

    /**
     * Takes the values in tag order 0 to 3; a null string is stored as given and later left out of
     * the output by writeTo.
     */
    public YiyaNewsBriefInfo4MTTCard(String sTitle, String sPicUrl, String sJumpUrl, int iCommentCount)
    {
        this.sTitle = sTitle;
        this.sPicUrl = sPicUrl;
        this.sJumpUrl = sJumpUrl;
        this.iCommentCount = iCommentCount;
    }

    public String getSTitle()
    {
        return sTitle;
    }

    public void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }

    public String getSPicUrl()
    {
        return sPicUrl;
    }

    public void setSPicUrl(String sPicUrl)
    {
        this.sPicUrl = sPicUrl;
    }

    public String getSJumpUrl()
    {
        return sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl)
    {
        this.sJumpUrl = sJumpUrl;
    }

    public int getICommentCount()
    {
        return iCommentCount;
    }

    public void setICommentCount(int iCommentCount)
    {
        this.iCommentCount = iCommentCount;
    }

    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        YiyaNewsBriefInfo4MTTCard t = (YiyaNewsBriefInfo4MTTCard) o;
        // Two cards are equal only when the title, both links and the comment count all match.
        return (JceUtil.equals(this.sTitle, t.sTitle))
                && (JceUtil.equals(this.sPicUrl, t.sPicUrl))
                && (JceUtil.equals(this.sJumpUrl, t.sJumpUrl))
                && (JceUtil.equals(this.iCommentCount, t.iCommentCount));
    }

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

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A string is written only when it is non-null, while the count at tag 3 is always
        // written, zero included; with sPicUrl null the output carries tags 0, 2 and 3 only.
        if (null != this.sTitle)
        {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sPicUrl)
        {
            _os.write(this.sPicUrl, 1);
        }
        if (null != this.sJumpUrl)
        {
            _os.write(this.sJumpUrl, 2);
        }
        _os.write(this.iCommentCount, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // Reads the tags in the order writeTo wrote them, and the false argument marks each one as
        // optional.
        this.sTitle = _is.readString(0, false);
        this.sPicUrl = _is.readString(1, false);
        this.sJumpUrl = _is.readString(2, false);
        // The current count is passed in as the default for the read.
        this.iCommentCount = _is.read(this.iCommentCount, 3, false);
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sPicUrl, "sPicUrl");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.iCommentCount, "iCommentCount");
    }

    public void displaySimple(java.lang.StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sTitle, true);
        _ds.displaySimple(this.sPicUrl, true);
        _ds.displaySimple(this.sJumpUrl, true);
        // Only the last field passes false; a field appended after this one must take false, and
        // this call must switch to true.
        _ds.displaySimple(this.iCommentCount, false);
    }
}
