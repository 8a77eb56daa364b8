/*
 * Carries one int setting through the JCE tagged format under tag 0, with a getter and setter,
 * equality on that value and text display. Since the field is a primitive, writeTo emits it on
 * every call, even when it is 0.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ConfigParameter extends JceStruct implements Cloneable {

    /**
     * Starts at 0; readFrom passes the current value in as the default for a missing tag 0.
     */
    public int iMatchResultLimitNum = 0;

    public ConfigParameter() {
    }

    public final String className() {
        return "TIRI.ConfigParameter";
    }

    public final String fullClassName() {
        return "TIRI.ConfigParameter";
    }

    public ConfigParameter(int iMatchResultLimitNum) {
        this.iMatchResultLimitNum = iMatchResultLimitNum;
    }

    public final int getIMatchResultLimitNum() {
        return this.iMatchResultLimitNum;
    }

    public final void setIMatchResultLimitNum(int iMatchResultLimitNum) {
        this.iMatchResultLimitNum = iMatchResultLimitNum;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ConfigParameter t = (ConfigParameter) o;
        // Equality rests on this single int; any non-null argument is cast to ConfigParameter.
        return (JceUtil.equals(this.iMatchResultLimitNum, t.iMatchResultLimitNum));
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
     * No null check is needed, as the primitive is always written.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.iMatchResultLimitNum, 0);
    }

    public final void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so input without it is still accepted.
        this.iMatchResultLimitNum = _is.read(this.iMatchResultLimitNum, 0,
                false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iMatchResultLimitNum, "iMatchResultLimitNum");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The only field is also the last one, so the flag is false.
        _ds.displaySimple(this.iMatchResultLimitNum, false);
    }
}
