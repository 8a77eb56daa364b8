/*
 * Pairs a phone-side package name (tag 0) with a watch-side package name (tag 1) for JCE
 * transport. Both strings start as "" and are written only when non-null, and both are read back
 * as optional. Equality requires both names to match, so two pairs that share a phone package but
 * differ in watch package are not equal.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PkgRelateInfo extends JceStruct implements Cloneable {
    public String sPhonePkg = "";
    public String sWatchPkg = "";

    public String className() {
        return "TRom.PkgRelateInfo";
    }

    public String fullClassName() {
        return "TRom.PkgRelateInfo";
    }

    public PkgRelateInfo() {
    }

    /**
     * The phone package comes first, matching tag 0.
     */
    public PkgRelateInfo(String sPhonePkg, String sWatchPkg) {
        this.sPhonePkg = sPhonePkg;
        this.sWatchPkg = sWatchPkg;
    }

    public String getSPhonePkg() {
        return this.sPhonePkg;
    }

    public void setSPhonePkg(String sPhonePkg) {
        this.sPhonePkg = sPhonePkg;
    }

    public String getSWatchPkg() {
        return this.sWatchPkg;
    }

    public void setSWatchPkg(String sWatchPkg) {
        this.sWatchPkg = sWatchPkg;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PkgRelateInfo t = (PkgRelateInfo) o;
        // Both names must match. A match on only one side returns false.
        if (!JceUtil.equals(this.sPhonePkg, t.sPhonePkg) || !JceUtil.equals(this.sWatchPkg, t.sWatchPkg)) {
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
     * Each null string is skipped on its own, so a struct can carry only the phone tag, only the
     * watch tag, both or neither.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sPhonePkg != null) {
            _os.write(this.sPhonePkg, 0);
        }
        if (this.sWatchPkg != null) {
            _os.write(this.sWatchPkg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are optional, and each readString result replaces the field value.
        this.sPhonePkg = _is.readString(0, false);
        this.sWatchPkg = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPhonePkg, "sPhonePkg");
        _ds.display(this.sWatchPkg, "sWatchPkg");
    }

    /**
     * Only the watch package, which is printed last, is passed false.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sPhonePkg, true);
        _ds.displaySimple(this.sWatchPkg, false);
    }
}
