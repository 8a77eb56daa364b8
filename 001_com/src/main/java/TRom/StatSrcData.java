/*
 * Carries one collected data sample as a JCE struct: an MD5 string, a function-category code, a
 * timestamp and a raw byte payload, under tags 0 to 3 in that order. writeTo omits the string and
 * the payload when they are null, while the two numbers are always written. readFrom reads the
 * same tags back, none of them required. The class also provides field-wise equality, cloning and
 * text display through JceDisplayer.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StatSrcData extends JceStruct
        implements Cloneable {

    public String sMd5;

    /**
     * 当前数据采集的类别功能
     */
    public int eStatFunc;

    /**
     * 上报数据的时间戳
     */
    public long iTimeStamp;

    /**
     * Raw payload under tag 3; it is null by default, and writeTo then leaves the tag out.
     */
    public byte[] vData;

    public StatSrcData() {
        this.sMd5 = "";
        this.eStatFunc = 0;
        this.iTimeStamp = 0L;
        this.vData = null;
    }

    public StatSrcData(String sMd5, int eStatFunc, long iTimeStamp, byte[] vData) {
        this.sMd5 = sMd5;
        this.eStatFunc = eStatFunc;
        this.iTimeStamp = iTimeStamp;
        this.vData = vData;
    }

    public final String className() {
        return "TRom.StatSrcData";
    }

    public final String fullClassName() {
        return "TRom.StatSrcData";
    }

    public final String getSMd5() {
        return sMd5;
    }

    public final void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public final int getEStatFunc() {
        return eStatFunc;
    }

    public final void setEStatFunc(int eStatFunc) {
        this.eStatFunc = eStatFunc;
    }

    public final long getITimeStamp() {
        return iTimeStamp;
    }

    public final void setITimeStamp(long iTimeStamp) {
        this.iTimeStamp = iTimeStamp;
    }

    public final byte[] getVData() {
        return vData;
    }

    public final void setVData(byte[] vData) {
        this.vData = vData;
    }

    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        StatSrcData statSrcData = (StatSrcData) other;
        return (JceUtil.equals(sMd5, statSrcData.sMd5)) && (JceUtil.equals(eStatFunc, statSrcData.eStatFunc)) && (JceUtil.equals(iTimeStamp, statSrcData.iTimeStamp)) && (JceUtil.equals(vData, statSrcData.vData));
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
     * Tags here must match those in readFrom; for example a sample with null sMd5 and null vData
     * writes only tags 1 and 2.
     */
    public final void writeTo(JceOutputStream _os) {
        if (null != sMd5) {
            _os.write(sMd5, 0);
        }
        _os.write(eStatFunc, 1);
        _os.write(iTimeStamp, 2);
        if (null != vData) {
            _os.write(vData, 3);
        }
    }

    static int cache_eStatFunc = 0;
    /**
     * Shared by every instance and created on the first readFrom call as a one-element array,
     * which is handed to the byte-array read for tag 3.
     */
    static byte[] cache_vData;

    public final void readFrom(JceInputStream _is) {
        sMd5 = _is.readString(0, false);
        // Passing the current value as the fallback means a missing tag leaves eStatFunc or
        // iTimeStamp unchanged, which is 0 on a fresh instance.
        eStatFunc = _is.read(eStatFunc, 1, false);
        iTimeStamp = _is.read(iTimeStamp, 2, false);
        // Builds the shared array only on first use; later reads reuse the same one.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        vData = (byte[]) _is.read(cache_vData, 3, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMd5, "sMd5");
        _ds.display(eStatFunc, "eStatFunc");
        _ds.display(iTimeStamp, "iTimeStamp");
        _ds.display(vData, "vData");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sMd5, true);
        // Every field but the last passes true, so the four values are separated and no separator
        // trails the payload.
        _ds.displaySimple(eStatFunc, true);
        _ds.displaySimple(iTimeStamp, true);
        _ds.displaySimple(vData, false);
    }
}
