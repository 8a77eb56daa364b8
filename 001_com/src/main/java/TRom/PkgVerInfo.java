/*
 * Links a package name (tag 0) to an int version code (tag 1) and moves the pair through JCE. The
 * name is written only when non-null, but the version code is always written, so an instance with
 * default values still puts tag 1 on the wire. Both fields are optional on read. Equality requires
 * the same name and the same version code.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PkgVerInfo extends JceStruct implements Cloneable {
    public int iVersionCode = 0;
    public String sPkgName = "";

    public String className() {
        return "TRom.PkgVerInfo";
    }

    public String fullClassName() {
        return "TRom.PkgVerInfo";
    }

    public PkgVerInfo() {
    }

    /**
     * The name comes first, matching tag 0, and the version code matches tag 1.
     */
    public PkgVerInfo(String sPkgName, int iVersionCode) {
        this.sPkgName = sPkgName;
        this.iVersionCode = iVersionCode;
    }

    public String getSPkgName() {
        return this.sPkgName;
    }

    public void setSPkgName(String sPkgName) {
        this.sPkgName = sPkgName;
    }

    public int getIVersionCode() {
        return this.iVersionCode;
    }

    public void setIVersionCode(int iVersionCode) {
        this.iVersionCode = iVersionCode;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PkgVerInfo t = (PkgVerInfo) o;
        // The same package at two different version codes counts as unequal.
        if (!JceUtil.equals(this.sPkgName, t.sPkgName) || !JceUtil.equals(this.iVersionCode, t.iVersionCode)) {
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
     * The int tag is written even when the version code is 0. Only the name can be left out.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sPkgName != null) {
            _os.write(this.sPkgName, 0);
        }
        _os.write(this.iVersionCode, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.sPkgName = _is.readString(0, false);
        // The current version code is passed as the default, so an absent tag 1 leaves the field
        // unchanged.
        this.iVersionCode = _is.read(this.iVersionCode, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPkgName, "sPkgName");
        _ds.display(this.iVersionCode, "iVersionCode");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sPkgName, true);
        _ds.displaySimple(this.iVersionCode, false);
    }
}
