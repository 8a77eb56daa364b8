/*
 * Carries one heart-rate reading, a float value plus three int codes for accuracy, motion type and
 * value type, and converts it to and from the JCE tagged binary format. writeTo and readFrom give
 * each field the same tag, 0 to 3, so the writer and the reader must keep that numbering in step.
 * display and displaySimple print the fields in that same order as debug text. No field is
 * required on read.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HeartRateData extends JceStruct implements Cloneable {
    static int cache_eAccuracy = 0;
    static int cache_eMotionType = 0;
    static int cache_eValueType = 0;
    /**
     * The e-prefixed codes are plain ints on the wire, and nothing in this class limits their
     * range.
     */
    public int eAccuracy = 0;
    public int eMotionType = 0;
    public int eValueType = 0;
    public float fValue = 0.0f;

    public String className() {
        return "TRom.HeartRateData";
    }

    public String fullClassName() {
        return "TRom.HeartRateData";
    }

    public HeartRateData() {
    }

    /**
     * The arguments come in tag order (value, accuracy, motion, value type), which is not the
     * order the fields are declared in.
     */
    public HeartRateData(float fValue, int eAccuracy, int eMotionType, int eValueType) {
        this.fValue = fValue;
        this.eAccuracy = eAccuracy;
        this.eMotionType = eMotionType;
        this.eValueType = eValueType;
    }

    public float getFValue() {
        return this.fValue;
    }

    public void setFValue(float fValue) {
        this.fValue = fValue;
    }

    public int getEAccuracy() {
        return this.eAccuracy;
    }

    public void setEAccuracy(int eAccuracy) {
        this.eAccuracy = eAccuracy;
    }

    public int getEMotionType() {
        return this.eMotionType;
    }

    public void setEMotionType(int eMotionType) {
        this.eMotionType = eMotionType;
    }

    public int getEValueType() {
        return this.eValueType;
    }

    public void setEValueType(int eValueType) {
        this.eValueType = eValueType;
    }

    /**
     * Two readings are equal when all four fields match through JceUtil.equals, the float value
     * included, so equality depends on content and not on identity.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        HeartRateData t = (HeartRateData) o;
        if (!JceUtil.equals(this.fValue, t.fValue) || !JceUtil.equals(this.eAccuracy, t.eAccuracy) || !JceUtil.equals(this.eMotionType, t.eMotionType) || !JceUtil.equals(this.eValueType, t.eValueType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
     * Every field is a primitive, so all four tags are always written, in ascending order 0 to 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.fValue, 0);
        _os.write(this.eAccuracy, 1);
        _os.write(this.eMotionType, 2);
        _os.write(this.eValueType, 3);
    }

    /**
     * Each field is read by its tag with the false flag, which marks it optional. The field's
     * current value is passed in as the default for a tag that is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.fValue = _is.read(this.fValue, 0, false);
        this.eAccuracy = _is.read(this.eAccuracy, 1, false);
        this.eMotionType = _is.read(this.eMotionType, 2, false);
        this.eValueType = _is.read(this.eValueType, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.fValue, "fValue");
        _ds.display(this.eAccuracy, "eAccuracy");
        _ds.display(this.eMotionType, "eMotionType");
        _ds.display(this.eValueType, "eValueType");
    }

    /**
     * The flag is true for every field but the last, eValueType. Keep that pattern if a field is
     * added after it.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.fValue, true);
        _ds.displaySimple(this.eAccuracy, true);
        _ds.displaySimple(this.eMotionType, true);
        _ds.displaySimple(this.eValueType, false);
    }
}
