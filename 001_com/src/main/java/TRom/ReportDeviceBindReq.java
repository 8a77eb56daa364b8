/*
 * Pairs a RomBaseInfo with a RomAccountInfo and moves them through the Jce tagged format, with
 * base info under tag 0 and account info under tag 1. writeTo skips either field when it is null,
 * and readFrom reads both tags as optional, so either part may be absent from a message. The two
 * static templates are built when the class loads rather than on first read, and every instance
 * shares them.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportDeviceBindReq extends JceStruct implements Cloneable
{
    public RomBaseInfo stRomBaseInfo = null;
    public RomAccountInfo stRomAccountInfo = null;

    public ReportDeviceBindReq() {
    }

    public ReportDeviceBindReq(RomBaseInfo stRomBaseInfo, RomAccountInfo stRomAccountInfo) {
        this.stRomBaseInfo = stRomBaseInfo;
        this.stRomAccountInfo = stRomAccountInfo;
    }

    public String className()
    {
        return "TRom.ReportDeviceBindReq";
    }
    public String fullClassName() {
        return "TRom.ReportDeviceBindReq";
    }

    public RomBaseInfo getStRomBaseInfo() {
        return this.stRomBaseInfo;
    }

    public void setStRomBaseInfo(RomBaseInfo stRomBaseInfo) {
        this.stRomBaseInfo = stRomBaseInfo;
    }

    public RomAccountInfo getStRomAccountInfo() {
        return this.stRomAccountInfo;
    }

    public void setStRomAccountInfo(RomAccountInfo stRomAccountInfo) {
        this.stRomAccountInfo = stRomAccountInfo;
    }

    public boolean equals(Object o)
    {
        if (null == o) {
            return false;
        }
        ReportDeviceBindReq other = (ReportDeviceBindReq)o;

        return (JceUtil.equals(this.stRomBaseInfo, other.stRomBaseInfo)) && (JceUtil.equals(this.stRomAccountInfo, other.stRomAccountInfo));
    }

    /**
     * Hashing gives 0 for every instance, and each call also prints a stack trace from an
     * exception thrown and caught here.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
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
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.stRomBaseInfo) {
            _os.write(this.stRomBaseInfo, 0);
        }
        if (null != this.stRomAccountInfo) {
            _os.write(this.stRomAccountInfo, 1);
        }
    }

    /**
     * These instances only tell the reader which struct type each tag holds.
     */
    static RomBaseInfo cache_stRomBaseInfo = new RomBaseInfo();
    static RomAccountInfo cache_stRomAccountInfo = new RomAccountInfo();

    /**
     * Tags must stay in step with writeTo, because reading tag 0 as account info, or the reverse,
     * would mis-decode the message.
     */
    public void readFrom(JceInputStream _is) {
        this.stRomBaseInfo = ((RomBaseInfo)_is.read(cache_stRomBaseInfo, 0, false));

        this.stRomAccountInfo = ((RomAccountInfo)_is.read(cache_stRomAccountInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stRomBaseInfo, "stRomBaseInfo");
        _ds.display(this.stRomAccountInfo, "stRomAccountInfo");
    }

    /**
     * The first field passes true to get a separator after it and the last passes false, so the
     * output has no trailing separator.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stRomBaseInfo, true);
        _ds.displaySimple(this.stRomAccountInfo, false);
    }
}
