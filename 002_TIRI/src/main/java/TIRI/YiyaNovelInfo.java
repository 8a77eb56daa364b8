/*
 * Describes one novel with 21 fields: ids, title, channel, author, publisher data, sizes, free and
 * shelf flags, the latest chapter, cover, summary, a detail link and a reader count. It encodes
 * them with the Jce library, and each field owns the tag equal to its place in declaration order,
 * from 0 for strResourceID to 20 for lReadernum. writeTo, readFrom, display and displaySimple all
 * walk the fields in that order. YiyaNovelRsp decodes its list items as this type, so this tag
 * layout is also what each list element looks like when encoded.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaNovelInfo extends JceStruct implements Cloneable
{
    /** 书ID*/
    public String strResourceID = "";

    /** 书名*/
    public String strResourceName = "";

    /** 类型ID*/
    public int iResourceTypeID = 0;

    /** 渠道ID*/
    public int iSiteID = 0;

    /** 渠道名称*/
    public String strSite = "";

    /** 作者*/
    public String strOwner = "";

    /** 出版社 ISBN,如:ISBN号码*/
    public String strPublishnumber = "";

    /** 出版社代号*/
    public String strPublishhouse = "";

    /** 栏目名*/
    public String strSubject = "";

    /** 字数大小(K),如:116K*/
    public int iContentsize = 0;

    /** 是否免费*/
    public int isfree = 0;

    /** 最后更新时间,Unix时间戳*/
    public int iLastUpdatetime = 0;

    /** 最后更新章节(卷)id*/
    public int iLastSerialid = 0;

    /** 最后更新章节(卷)名称*/
    public String strLastSerialname = "";

    /** 最后更新章节(卷)Url*/
    public String strLastSerialurl = "";

    /** 封面图片cover,Url,图片逗号分隔*/
    public String strPicurl = "";

    /** 简介*/
    public String strSummary = "";

    /** 字数*/
    public int iDatanum = 0;

    /** 上下架*/
    public int iOnShelf = 0;

    /** 跳转到书详情的链接*/
    public String sJumpUrl = "";

    /** 阅读的人数*/
    public long lReadernum = 0L;

    /**
     * className and fullClassName return the same package-qualified name.
     */
    public String className()
    {
        return "TIRI.YiyaNovelInfo";
    }

    public String fullClassName()
    {
        return "TIRI.YiyaNovelInfo";
    }

    /**
     * Leaves every string empty and every number zero; because the numeric reads in readFrom take
     * the current value as their default, a fresh object keeps zero for any numeric tag missing
     * from the input.
     */
    public YiyaNovelInfo()
    {

    }

    /**
     * Arguments follow tag order 0 to 20, with strings, ints and the final long interleaved
     * exactly as the fields are declared; null strings are accepted and later skipped by writeTo.
     */
    public YiyaNovelInfo(String strResourceID, String strResourceName, int iResourceTypeID, int iSiteID, String strSite, String strOwner, String strPublishnumber, String strPublishhouse, String strSubject, int iContentsize, int isfree, int iLastUpdatetime, int iLastSerialid, String strLastSerialname, String strLastSerialurl, String strPicurl, String strSummary, int iDatanum, int iOnShelf, String sJumpUrl, long lReadernum)
    {
        this.strResourceID = strResourceID;
        this.strResourceName = strResourceName;
        this.iResourceTypeID = iResourceTypeID;
        this.iSiteID = iSiteID;
        this.strSite = strSite;
        this.strOwner = strOwner;
        this.strPublishnumber = strPublishnumber;
        this.strPublishhouse = strPublishhouse;
        this.strSubject = strSubject;
        this.iContentsize = iContentsize;
        this.isfree = isfree;
        this.iLastUpdatetime = iLastUpdatetime;
        this.iLastSerialid = iLastSerialid;
        this.strLastSerialname = strLastSerialname;
        this.strLastSerialurl = strLastSerialurl;
        this.strPicurl = strPicurl;
        this.strSummary = strSummary;
        this.iDatanum = iDatanum;
        this.iOnShelf = iOnShelf;
        this.sJumpUrl = sJumpUrl;
        this.lReadernum = lReadernum;
    }

    /**
     * Each getter and setter reads or assigns its public field directly, with no checks, so
     * callers may equally use the fields themselves.
     */
    public String getStrResourceID()
    {
        return strResourceID;
    }

    public void setStrResourceID(String strResourceID)
    {
        this.strResourceID = strResourceID;
    }

    public String getStrResourceName()
    {
        return strResourceName;
    }

    public void setStrResourceName(String strResourceName)
    {
        this.strResourceName = strResourceName;
    }

    public int getIResourceTypeID()
    {
        return iResourceTypeID;
    }

    public void setIResourceTypeID(int iResourceTypeID)
    {
        this.iResourceTypeID = iResourceTypeID;
    }

    public int getISiteID()
    {
        return iSiteID;
    }

    public void setISiteID(int iSiteID)
    {
        this.iSiteID = iSiteID;
    }

    public String getStrSite()
    {
        return strSite;
    }

    public void setStrSite(String strSite)
    {
        this.strSite = strSite;
    }

    public String getStrOwner()
    {
        return strOwner;
    }

    public void setStrOwner(String strOwner)
    {
        this.strOwner = strOwner;
    }

    public String getStrPublishnumber()
    {
        return strPublishnumber;
    }

    public void setStrPublishnumber(String strPublishnumber)
    {
        this.strPublishnumber = strPublishnumber;
    }

    public String getStrPublishhouse()
    {
        return strPublishhouse;
    }

    public void setStrPublishhouse(String strPublishhouse)
    {
        this.strPublishhouse = strPublishhouse;
    }

    public String getStrSubject()
    {
        return strSubject;
    }

    public void setStrSubject(String strSubject)
    {
        this.strSubject = strSubject;
    }

    public int getIContentsize()
    {
        return iContentsize;
    }

    public void setIContentsize(int iContentsize)
    {
        this.iContentsize = iContentsize;
    }

    public int getIsfree()
    {
        return isfree;
    }

    public void setIsfree(int isfree)
    {
        this.isfree = isfree;
    }

    public int getILastUpdatetime()
    {
        return iLastUpdatetime;
    }

    public void setILastUpdatetime(int iLastUpdatetime)
    {
        this.iLastUpdatetime = iLastUpdatetime;
    }

    public int getILastSerialid()
    {
        return iLastSerialid;
    }

    public void setILastSerialid(int iLastSerialid)
    {
        this.iLastSerialid = iLastSerialid;
    }

    public String getStrLastSerialname()
    {
        return strLastSerialname;
    }

    public void setStrLastSerialname(String strLastSerialname)
    {
        this.strLastSerialname = strLastSerialname;
    }

    public String getStrLastSerialurl()
    {
        return strLastSerialurl;
    }

    public void setStrLastSerialurl(String strLastSerialurl)
    {
        this.strLastSerialurl = strLastSerialurl;
    }

    public String getStrPicurl()
    {
        return strPicurl;
    }

    public void setStrPicurl(String strPicurl)
    {
        this.strPicurl = strPicurl;
    }

    public String getStrSummary()
    {
        return strSummary;
    }

    public void setStrSummary(String strSummary)
    {
        this.strSummary = strSummary;
    }

    public int getIDatanum()
    {
        return iDatanum;
    }

    public void setIDatanum(int iDatanum)
    {
        this.iDatanum = iDatanum;
    }

    public int getIOnShelf()
    {
        return iOnShelf;
    }

    public void setIOnShelf(int iOnShelf)
    {
        this.iOnShelf = iOnShelf;
    }

    public String getSJumpUrl()
    {
        return sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl)
    {
        this.sJumpUrl = sJumpUrl;
    }

    public long getLReadernum()
    {
        return lReadernum;
    }

    public void setLReadernum(long lReadernum)
    {
        this.lReadernum = lReadernum;
    }

    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        YiyaNovelInfo t = (YiyaNovelInfo) o;
        // All 21 fields take part, the long reader count included, so two records differ if any
        // single field differs; the && chain stops comparing at the first mismatch.
        return (JceUtil.equals(this.strResourceID, t.strResourceID))
                && (JceUtil.equals(this.strResourceName, t.strResourceName))
                && (JceUtil.equals(this.iResourceTypeID, t.iResourceTypeID))
                && (JceUtil.equals(this.iSiteID, t.iSiteID))
                && (JceUtil.equals(this.strSite, t.strSite))
                && (JceUtil.equals(this.strOwner, t.strOwner))
                && (JceUtil.equals(this.strPublishnumber, t.strPublishnumber))
                && (JceUtil.equals(this.strPublishhouse, t.strPublishhouse))
                && (JceUtil.equals(this.strSubject, t.strSubject))
                && (JceUtil.equals(this.iContentsize, t.iContentsize))
                && (JceUtil.equals(this.isfree, t.isfree))
                && (JceUtil.equals(this.iLastUpdatetime, t.iLastUpdatetime))
                && (JceUtil.equals(this.iLastSerialid, t.iLastSerialid))
                && (JceUtil.equals(this.strLastSerialname, t.strLastSerialname))
                && (JceUtil.equals(this.strLastSerialurl, t.strLastSerialurl))
                && (JceUtil.equals(this.strPicurl, t.strPicurl))
                && (JceUtil.equals(this.strSummary, t.strSummary))
                && (JceUtil.equals(this.iDatanum, t.iDatanum))
                && (JceUtil.equals(this.iOnShelf, t.iOnShelf))
                && (JceUtil.equals(this.sJumpUrl, t.sJumpUrl))
                && (JceUtil.equals(this.lReadernum, t.lReadernum));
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
            // The class implements Cloneable, so the catch branch below is not expected to run and
            // the copy from super.clone is returned.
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
        // Strings are written only when non-null, while numbers are always written, zeros
        // included; with strSite null and every other field set, the output carries tags 0 to 3
        // and 5 to 20 and no tag 4.
        if (null != this.strResourceID)
        {
            _os.write(this.strResourceID, 0);
        }
        if (null != this.strResourceName)
        {
            _os.write(this.strResourceName, 1);
        }
        // The type id and the channel id are ints at tags 2 and 3 and are written unconditionally,
        // between the two leading strings and the five strings at tags 4 to 8.
        _os.write(this.iResourceTypeID, 2);
        _os.write(this.iSiteID, 3);
        if (null != this.strSite)
        {
            _os.write(this.strSite, 4);
        }
        if (null != this.strOwner)
        {
            _os.write(this.strOwner, 5);
        }
        if (null != this.strPublishnumber)
        {
            _os.write(this.strPublishnumber, 6);
        }
        if (null != this.strPublishhouse)
        {
            _os.write(this.strPublishhouse, 7);
        }
        if (null != this.strSubject)
        {
            _os.write(this.strSubject, 8);
        }
        // Tags 9 to 12 are the four ints that sit between strSubject and strLastSerialname; their
        // tag numbers and order must stay in step with readFrom.
        _os.write(this.iContentsize, 9);
        _os.write(this.isfree, 10);
        _os.write(this.iLastUpdatetime, 11);
        _os.write(this.iLastSerialid, 12);
        if (null != this.strLastSerialname)
        {
            _os.write(this.strLastSerialname, 13);
        }
        if (null != this.strLastSerialurl)
        {
            _os.write(this.strLastSerialurl, 14);
        }
        if (null != this.strPicurl)
        {
            _os.write(this.strPicurl, 15);
        }
        if (null != this.strSummary)
        {
            _os.write(this.strSummary, 16);
        }
        // Tags 17 and 18 return to ints after the four strings at 13 to 16, and the link at 19 is
        // the last string.
        _os.write(this.iDatanum, 17);
        _os.write(this.iOnShelf, 18);
        if (null != this.sJumpUrl)
        {
            _os.write(this.sJumpUrl, 19);
        }
        // The reader count is the only long in this struct and is written at tag 20, the highest
        // tag.
        _os.write(this.lReadernum, 20);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each read names the same tag that writeTo used for its field and passes false to mark it
        // optional.
        this.strResourceID = _is.readString(0, false);
        this.strResourceName = _is.readString(1, false);
        // Numeric reads pass the field's current value in as the default, while readString takes
        // no such value, so strings and numbers are handled by different overloads.
        this.iResourceTypeID = _is.read(this.iResourceTypeID, 2, false);
        this.iSiteID = _is.read(this.iSiteID, 3, false);
        // Tags 4 to 8 are five consecutive strings, read back into site, owner, publish number,
        // publish house and subject in that order.
        this.strSite = _is.readString(4, false);
        this.strOwner = _is.readString(5, false);
        this.strPublishnumber = _is.readString(6, false);
        this.strPublishhouse = _is.readString(7, false);
        this.strSubject = _is.readString(8, false);
        this.iContentsize = _is.read(this.iContentsize, 9, false);
        this.isfree = _is.read(this.isfree, 10, false);
        this.iLastUpdatetime = _is.read(this.iLastUpdatetime, 11, false);
        this.iLastSerialid = _is.read(this.iLastSerialid, 12, false);
        // Tags 13 to 16 are the four strings for the latest chapter name and link, the cover and
        // the summary.
        this.strLastSerialname = _is.readString(13, false);
        this.strLastSerialurl = _is.readString(14, false);
        this.strPicurl = _is.readString(15, false);
        this.strSummary = _is.readString(16, false);
        this.iDatanum = _is.read(this.iDatanum, 17, false);
        this.iOnShelf = _is.read(this.iOnShelf, 18, false);
        this.sJumpUrl = _is.readString(19, false);
        // Passing the long field selects the long overload, matching the long written at tag 20.
        this.lReadernum = _is.read(this.lReadernum, 20, false);
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        // Labels each value with its field name and passes _level to the displayer; the order is
        // the tag order, so output lines up with the encoded layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.strResourceID, "strResourceID");
        _ds.display(this.strResourceName, "strResourceName");
        _ds.display(this.iResourceTypeID, "iResourceTypeID");
        _ds.display(this.iSiteID, "iSiteID");
        _ds.display(this.strSite, "strSite");
        _ds.display(this.strOwner, "strOwner");
        _ds.display(this.strPublishnumber, "strPublishnumber");
        _ds.display(this.strPublishhouse, "strPublishhouse");
        _ds.display(this.strSubject, "strSubject");
        _ds.display(this.iContentsize, "iContentsize");
        _ds.display(this.isfree, "isfree");
        _ds.display(this.iLastUpdatetime, "iLastUpdatetime");
        _ds.display(this.iLastSerialid, "iLastSerialid");
        _ds.display(this.strLastSerialname, "strLastSerialname");
        _ds.display(this.strLastSerialurl, "strLastSerialurl");
        _ds.display(this.strPicurl, "strPicurl");
        _ds.display(this.strSummary, "strSummary");
        _ds.display(this.iDatanum, "iDatanum");
        _ds.display(this.iOnShelf, "iOnShelf");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.lReadernum, "lReadernum");
    }

    public void displaySimple(java.lang.StringBuilder _os, int _level)
    {
        // Same order as display but without names; only the final field passes false, and a field
        // appended later must take false while this last call switches to true.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.strResourceID, true);
        _ds.displaySimple(this.strResourceName, true);
        _ds.displaySimple(this.iResourceTypeID, true);
        _ds.displaySimple(this.iSiteID, true);
        _ds.displaySimple(this.strSite, true);
        _ds.displaySimple(this.strOwner, true);
        _ds.displaySimple(this.strPublishnumber, true);
        _ds.displaySimple(this.strPublishhouse, true);
        _ds.displaySimple(this.strSubject, true);
        _ds.displaySimple(this.iContentsize, true);
        _ds.displaySimple(this.isfree, true);
        _ds.displaySimple(this.iLastUpdatetime, true);
        _ds.displaySimple(this.iLastSerialid, true);
        _ds.displaySimple(this.strLastSerialname, true);
        _ds.displaySimple(this.strLastSerialurl, true);
        _ds.displaySimple(this.strPicurl, true);
        _ds.displaySimple(this.strSummary, true);
        _ds.displaySimple(this.iDatanum, true);
        _ds.displaySimple(this.iOnShelf, true);
        _ds.displaySimple(this.sJumpUrl, true);
        _ds.displaySimple(this.lReadernum, false);
    }
}
