/*
 * Wraps a single step-count value as a float in a JCE struct under tag 0, with equality, cloning
 * and display helpers around it.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StepCounterData extends JceStruct
        implements Cloneable {

    /**
     * 计步值
     */
    public float fValue;

    public StepCounterData() {
        this.fValue = 0.0F;
    }

    public StepCounterData(float fValue) {
        this.fValue = fValue;
    }

    public final String className() {
        return "TRom.StepCounterData";
    }

    public final String fullClassName() {
        return "TRom.StepCounterData";
    }

    public final float getFValue() {
        return fValue;
    }

    public final void setFValue(float fValue) {
        this.fValue = fValue;
    }

    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        StepCounterData stepCounterData = (StepCounterData) other;
        // Equality rests on the one float field, compared through JceUtil.equals.
        return JceUtil.equals(fValue, stepCounterData.fValue);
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

    public final void writeTo(JceOutputStream _os) {
        // The float is always written, including 0.0, so the stream always carries tag 0.
        _os.write(fValue, 0);
    }

    public final void readFrom(JceInputStream _is) {
        // With required set to false, a stream without tag 0 leaves fValue at its current value,
        // which is 0.0 for a new instance.
        fValue = _is.read(fValue, 0, false);
    }

    public final void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(fValue, "fValue");
    }

    public final void displaySimple(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Passes false because fValue is the only field and therefore the last, so no separator
        // follows it.
        _ds.displaySimple(fValue, false);
    }
}
