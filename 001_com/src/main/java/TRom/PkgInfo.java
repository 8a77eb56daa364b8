/*
 * Wraps a single package-name string so it can travel as a JCE struct under tag 0. The name starts
 * as "" and is written only when non-null, and readFrom reads tag 0 as optional. equals compares
 * the name through JceUtil.equals.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PkgInfo extends JceStruct implements Cloneable {
    public String sPackageName = "";

    public String className() {
        return "TRom.PkgInfo";
    }

    public String fullClassName() {
        return "TRom.PkgInfo";
    }

    public PkgInfo() {
    }

    public PkgInfo(String sPackageName) {
        this.sPackageName = sPackageName;
    }

    public String getSPackageName() {
        return this.sPackageName;
    }

    public void setSPackageName(String sPackageName) {
        this.sPackageName = sPackageName;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Two instances are equal exactly when their package-name strings match under
        // JceUtil.equals.
        return JceUtil.equals(this.sPackageName, ((PkgInfo) o).sPackageName);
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
     * If the name is null, nothing is written and the struct is encoded with no fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sPackageName != null) {
            _os.write(this.sPackageName, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The result of readString overwrites the field, whether or not tag 0 was present.
        this.sPackageName = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPackageName, "sPackageName");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sPackageName, false);
    }
}
