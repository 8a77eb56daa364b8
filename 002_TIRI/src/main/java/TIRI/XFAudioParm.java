/*
 * Carries three integer settings and serializes them with the Jce tagged stream format. writeTo
 * puts ePrecision, eRate and eCompressCode under tags 0, 1 and 2, and readFrom reads the same tags
 * back in the same order. Because none of the fields can be null, every write emits all three
 * tags. The display methods print the same values as text, and equals, hashCode and clone give
 * value-style behaviour.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class XFAudioParm extends JceStruct implements Cloneable {
    static int cache_eCompressCode;
    static int cache_ePrecision;
    static int cache_eRate;
    public int eCompressCode;
    public int ePrecision;
    public int eRate;

    public String className() {
        return "TIRI.XFAudioParm";
    }

    public String fullClassName() {
        return "TIRI.XFAudioParm";
    }

    public XFAudioParm() {
        this.ePrecision = 0;
        this.eRate = 0;
        this.eCompressCode = 0;
    }

    /**
     * The parameters are taken in tag order, which differs from the order in which the fields are
     * declared above.
     */
    public XFAudioParm(int ePrecision, int eRate, int eCompressCode) {
        this.ePrecision = 0;
        this.eRate = 0;
        this.eCompressCode = 0;
        this.ePrecision = ePrecision;
        this.eRate = eRate;
        this.eCompressCode = eCompressCode;
    }

    public int getEPrecision() {
        return this.ePrecision;
    }

    public void setEPrecision(int ePrecision) {
        this.ePrecision = ePrecision;
    }

    public int getERate() {
        return this.eRate;
    }

    public void setERate(int eRate) {
        this.eRate = eRate;
    }

    public int getECompressCode() {
        return this.eCompressCode;
    }

    public void setECompressCode(int eCompressCode) {
        this.eCompressCode = eCompressCode;
    }

    /**
     * Equal only when all three integers match.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        XFAudioParm other = (XFAudioParm) o;
        if (!JceUtil.equals(this.ePrecision, other.ePrecision) || !JceUtil.equals(this.eRate, other.eRate) || !JceUtil.equals(this.eCompressCode, other.eCompressCode)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value.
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
     * All fields are primitives, so the shallow copy made by Object.clone is fully independent of
     * the original.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ePrecision, 0);
        _os.write(this.eRate, 1);
        _os.write(this.eCompressCode, 2);
    }

    /**
     * Passing the current value as the default means a tag absent from the stream leaves that
     * field unchanged. For example, a fresh instance reading a stream that carries only tag 0 sets
     * ePrecision and keeps eRate and eCompressCode at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.ePrecision = _is.read(this.ePrecision, 0, false);
        this.eRate = _is.read(this.eRate, 1, false);
        this.eCompressCode = _is.read(this.eCompressCode, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ePrecision, "ePrecision");
        _ds.display(this.eRate, "eRate");
        _ds.display(this.eCompressCode, "eCompressCode");
    }

    /**
     * The flag is false only for eCompressCode, the last field in the sequence.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.ePrecision, true);
        _ds.displaySimple(this.eRate, true);
        _ds.displaySimple(this.eCompressCode, false);
    }
}
