/*
 * The reply to a data commit as a JCE struct: the block type, an error code, and two interval
 * suggestions, one for when DM reports again and one for when DM pushes outward, each 0 by
 * default. All four fields are primitives, so writeTo always emits tags 0 to 3. readFrom reads
 * them back as optional and keeps the current values when a tag is absent. Equality, cloning and
 * display helpers cover all four fields.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SyncDataCommitRsp extends JceStruct
        implements Cloneable {

    /**
     * 上传区块数据的类型
     */
    public int eType;

    /**
     * 错误码
     */
    public int eCode;

    /**
     * 服务端建议DM再次上报的时间间隔，默认为0
     */
    public long iDM2SvrInterval;

    /**
     * 服务端建议DM向外推送的时间间隔，默认为0
     */
    public long iW2DMInterval;

    public SyncDataCommitRsp() {
        this.eType = 0;
        this.eCode = 0;
        this.iDM2SvrInterval = 0L;
        this.iW2DMInterval = 0L;
    }

    /**
     * The arguments are stored as given, with no check on the codes or on the sign of the
     * intervals.
     */
    public SyncDataCommitRsp(int eType, int eCode, long iDM2SvrInterval, long iW2DMInterval) {
        this.eType = eType;
        this.eCode = eCode;
        this.iDM2SvrInterval = iDM2SvrInterval;
        this.iW2DMInterval = iW2DMInterval;
    }

    public final String className() {
        return "TRom.SyncDataCommitRsp";
    }

    public final String fullClassName() {
        return "TRom.SyncDataCommitRsp";
    }

    public final int getEType() {
        return eType;
    }

    public final void setEType(int eType) {
        this.eType = eType;
    }

    public final int getECode() {
        return eCode;
    }

    public final void setECode(int eCode) {
        this.eCode = eCode;
    }

    public final long getIDM2SvrInterval() {
        return iDM2SvrInterval;
    }

    public final void setIDM2SvrInterval(long iDM2SvrInterval) {
        this.iDM2SvrInterval = iDM2SvrInterval;
    }

    public final long getIW2DMInterval() {
        return iW2DMInterval;
    }

    public final void setIW2DMInterval(long iW2DMInterval) {
        this.iW2DMInterval = iW2DMInterval;
    }

    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        SyncDataCommitRsp syncDataCommitRsp = (SyncDataCommitRsp) other;
        // Compares the four fields from left to right and stops at the first one that differs.
        return (JceUtil.equals(eType, syncDataCommitRsp.eType)) && (JceUtil.equals(eCode, syncDataCommitRsp.eCode)) && (JceUtil.equals(iDM2SvrInterval, syncDataCommitRsp.iDM2SvrInterval)) && (JceUtil.equals(iW2DMInterval, syncDataCommitRsp.iW2DMInterval));
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Every field is written unconditionally, so even a default response carries tags 0 to 3 with
     * zero values; the tag order must match readFrom.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(eType, 0);
        _os.write(eCode, 1);
        _os.write(iDM2SvrInterval, 2);
        _os.write(iW2DMInterval, 3);
    }

    static int cache_eType = 0;
    static int cache_eCode = 0;

    /**
     * Each read passes the field's current value as the fallback, so decoding a stream that holds
     * only tags 0 and 1 into a fresh object leaves both intervals at 0.
     */
    public final void readFrom(JceInputStream _is) {
        eType = _is.read(eType, 0, false);
        eCode = _is.read(eCode, 1, false);
        iDM2SvrInterval = _is.read(iDM2SvrInterval, 2, false);
        iW2DMInterval = _is.read(iW2DMInterval, 3, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eType, "eType");
        _ds.display(eCode, "eCode");
        _ds.display(iDM2SvrInterval, "iDM2SvrInterval");
        _ds.display(iW2DMInterval, "iW2DMInterval");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eType, true);
        _ds.displaySimple(eCode, true);
        _ds.displaySimple(iDM2SvrInterval, true);
        // The last interval passes false, so displaySimple ends without a separator.
        _ds.displaySimple(iW2DMInterval, false);
    }
}
