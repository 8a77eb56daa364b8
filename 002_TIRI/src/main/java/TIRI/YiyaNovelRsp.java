/*
 * Carries a sub-command code, a list of novel records and a link to the list's detail page, and
 * encodes them under tags 0 to 2 with the Jce stream classes. Decoding relies on a static
 * prototype list that holds one YiyaNovelInfo, which readFrom builds on its first call and then
 * hands to the stream on every call, so that list items come back as that type.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaNovelRsp extends JceStruct implements Cloneable
{
    /** 子命令字*/
    public int iSubCmd = 0;

    /** 书籍列表*/
    public ArrayList vcYiyaNovelInfo = null;

    /** 书籍列表的查看详情跳转链接*/
    public String sJumpUrl = "";

    public String className()
    {
        return "TIRI.YiyaNovelRsp";
    }

    public String fullClassName()
    {
        return "TIRI.YiyaNovelRsp";
    }

    public YiyaNovelRsp()
    {

    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in this
     * object and in what writeTo emits.
     */
    public YiyaNovelRsp(int iSubCmd, ArrayList vcYiyaNovelInfo, String sJumpUrl)
    {
        this.iSubCmd = iSubCmd;
        this.vcYiyaNovelInfo = vcYiyaNovelInfo;
        this.sJumpUrl = sJumpUrl;
    }

    public int getISubCmd()
    {
        return iSubCmd;
    }

    public void setISubCmd(int iSubCmd)
    {
        this.iSubCmd = iSubCmd;
    }

    public ArrayList getVcYiyaNovelInfo()
    {
        return vcYiyaNovelInfo;
    }

    public void setVcYiyaNovelInfo(ArrayList vcYiyaNovelInfo)
    {
        this.vcYiyaNovelInfo = vcYiyaNovelInfo;
    }

    public String getSJumpUrl()
    {
        return sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl)
    {
        this.sJumpUrl = sJumpUrl;
    }

    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        YiyaNovelRsp t = (YiyaNovelRsp) o;
        return (JceUtil.equals(this.iSubCmd, t.iSubCmd))
                && (JceUtil.equals(this.vcYiyaNovelInfo, t.vcYiyaNovelInfo))
                && (JceUtil.equals(this.sJumpUrl, t.sJumpUrl));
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
        // iSubCmd is always written at tag 0, while the list and the link are skipped when null,
        // so a fresh instance with its default null list writes only tags 0 and 2.
        _os.write(this.iSubCmd, 0);
        if (null != this.vcYiyaNovelInfo)
        {
            _os.write(this.vcYiyaNovelInfo, 1);
        }
        if (null != this.sJumpUrl)
        {
            _os.write(this.sJumpUrl, 2);
        }
    }

    /**
     * Static, so one prototype list is shared by all instances; readFrom passes it to the stream
     * as a template and stores the stream's result in vcYiyaNovelInfo instead.
     */
    static ArrayList cache_vcYiyaNovelInfo;

    public void readFrom(JceInputStream _is)
    {
        this.iSubCmd = _is.read(this.iSubCmd, 0, false);
        if (cache_vcYiyaNovelInfo == null)
        {
            // prototype element tells the stream which type to decode list items as
            cache_vcYiyaNovelInfo = new ArrayList();
            TIRI.YiyaNovelInfo info = new TIRI.YiyaNovelInfo();
            cache_vcYiyaNovelInfo.add(info);
        }
        // The result is cast to a raw ArrayList, whose elements come from decoding against the
        // YiyaNovelInfo prototype.
        this.vcYiyaNovelInfo = (ArrayList) _is.read(cache_vcYiyaNovelInfo, 1, false);
        this.sJumpUrl = _is.readString(2, false);
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSubCmd, "iSubCmd");
        _ds.display(this.vcYiyaNovelInfo, "vcYiyaNovelInfo");
        _ds.display(this.sJumpUrl, "sJumpUrl");
    }

    public void displaySimple(java.lang.StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iSubCmd, true);
        _ds.displaySimple(this.vcYiyaNovelInfo, true);
        // Only the last field passes false; any field added after sJumpUrl must take false, and
        // this call must switch to true.
        _ds.displaySimple(this.sJumpUrl, false);
    }
}
