/*
 * Holds a hit count, a byte array and a success code, and serializes them in the Jce tagged format
 * under tags 0, 1 and 2. To decode tag 1 as bytes, readFrom hands the stream reader a shared
 * static one-byte template array. That template is created on the first read and reused by every
 * instance afterwards. display, displaySimple, equals, hashCode and clone cover the same three
 * fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaCallReq extends JceStruct implements Cloneable {
    public int iCallSucc;
    public int iHitNum;
    /**
     * Static template passed to the reader for tag 1. It is shared by all instances and is never
     * assigned to vcNameList itself.
     */
    static byte[] cache_vcNameList;
    public byte[] vcNameList;

    public String className() {
        return "TIRI.YiyaCallReq";
    }

    public String fullClassName() {
        return "TIRI.YiyaCallReq";
    }

    public YiyaCallReq() {
        this.iHitNum = 0;
        this.vcNameList = null;
        this.iCallSucc = 0;
    }

    /**
     * The parameters follow tag order 0, 1, 2. The array is stored by reference, so later changes
     * to the caller's array show up in this object.
     */
    public YiyaCallReq(int iHitNum, byte[] vcNameList, int iCallSucc) {
        this.iHitNum = 0;
        this.vcNameList = null;
        this.iCallSucc = 0;
        this.iHitNum = iHitNum;
        this.vcNameList = vcNameList;
        this.iCallSucc = iCallSucc;
    }

    public int getIHitNum() {
        return this.iHitNum;
    }

    public void setIHitNum(int iHitNum) {
        this.iHitNum = iHitNum;
    }

    public byte[] getVcNameList() {
        return this.vcNameList;
    }

    public void setVcNameList(byte[] vcNameList) {
        this.vcNameList = vcNameList;
    }

    public int getICallSucc() {
        return this.iCallSucc;
    }

    public void setICallSucc(int iCallSucc) {
        this.iCallSucc = iCallSucc;
    }

    /**
     * Equal only when the hit count, the array and the success code all match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YiyaCallReq other = (YiyaCallReq) o;
        if (!JceUtil.equals(this.iHitNum, other.iHitNum) || !JceUtil.equals(this.vcNameList, other.vcNameList) || !JceUtil.equals(this.iCallSucc, other.iCallSucc)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, so the clone and the original share one vcNameList array, and changing
     * its bytes through either one affects both.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * A null vcNameList is skipped, leaving tag 1 out of the stream, while both integers are
     * always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHitNum, 0);
        if (this.vcNameList != null) {
            _os.write(this.vcNameList, 1);
        }
        _os.write(this.iCallSucc, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.iHitNum = _is.read(this.iHitNum, 0, false);
        // Builds the single-element template once, on the first read by any instance, and later
        // reads reuse it.
        if (cache_vcNameList == null) {
            cache_vcNameList = new byte[1];
            cache_vcNameList[0] = 0;
        }
        // The template picks the byte-array overload of read. The result replaces vcNameList, and
        // the template is not copied into it.
        this.vcNameList = _is.read(cache_vcNameList, 1, false);
        this.iCallSucc = _is.read(this.iCallSucc, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHitNum, "iHitNum");
        _ds.display(this.vcNameList, "vcNameList");
        _ds.display(this.iCallSucc, "iCallSucc");
    }

    /**
     * The flag is false only for iCallSucc, the last value.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iHitNum, true);
        _ds.displaySimple(this.vcNameList, true);
        _ds.displaySimple(this.iCallSucc, false);
    }
}
