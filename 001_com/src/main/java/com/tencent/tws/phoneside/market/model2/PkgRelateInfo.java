/*
 * Carries a pair of package names, one for the phone side and one for the watch side, as a JCE
 * struct. writeTo sends the phone name under tag 0 and the watch name under tag 1, and readFrom
 * reads the same tags back, so the two methods must keep their tag numbers in step. display and
 * displaySimple print the fields through JceDisplayer.
 */
package com.tencent.tws.phoneside.market.model2;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PkgRelateInfo extends JceStruct implements Cloneable {

    private static final long serialVersionUID = -4838123274576084163L;

    public String sPhonePkg;
    public String sWatchPkg;

    /**
     * Returns the protocol-level type name, which differs from the Java class name that
     * fullClassName returns.
     */
    public final String className() {
        return "TRom.PkgRelateInfo";
    }

    public final String fullClassName() {
        return this.getClass().getName();
    }

    public PkgRelateInfo() {
        // Empty strings rather than null mean a default instance writes both tags.
        this.sPhonePkg = "";
        this.sWatchPkg = "";
    }

    /**
     * The arguments are stored as given, so a null package name leads writeTo to skip that field.
     */
    public PkgRelateInfo(String phonePkg, String watchPkg) {
        this.sPhonePkg = phonePkg;
        this.sWatchPkg = watchPkg;
    }

    public final String getSPhonePkg() {
        return this.sPhonePkg;
    }

    public final void setSPhonePkg(String phonePkg) {
        this.sPhonePkg = phonePkg;
    }

    public final String getSWatchPkg() {
        return this.sWatchPkg;
    }

    public final void setSWatchPkg(String watchPkg) {
        this.sWatchPkg = watchPkg;
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument gives false; otherwise both package names are compared with
        // JceUtil.equals.
        boolean ret = false;
        if (other != null) {
            PkgRelateInfo obj = (PkgRelateInfo) other;
            if (JceUtil.equals(this.sPhonePkg, obj.sPhonePkg)
                    && JceUtil.equals(this.sWatchPkg, obj.sWatchPkg)) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        Object o = null;
        try {
            // Object.clone copies the two field references into the new instance.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // A null field writes no tag at all, and readFrom tolerates this because both reads pass
        // false, which marks the tag as not required.
        if (this.sPhonePkg != null) {
            _os.write(this.sPhonePkg, 0);
        }

        if (this.sWatchPkg != null) {
            _os.write(this.sWatchPkg, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Tags 0 and 1 here must match the tags used in writeTo.
        this.sPhonePkg = _is.readString(0, false);
        this.sWatchPkg = _is.readString(1, false);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.sPhonePkg, "sPhonePkg");
        _ds.display(this.sWatchPkg, "sWatchPkg");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.sPhonePkg, true);
        // Only the first field passes true, so a separator follows it but not the last field.
        _ds.displaySimple(this.sWatchPkg, false);
    }

}
