/*
 * JCE struct that pairs a phone package name with a watch package name. writeTo and readFrom
 * serialise the two strings under tags 0 and 1. display and displaySimple print them through
 * JceDisplayer for logging. equals compares both names with JceUtil.equals.
 */
package com.tencent.tws.phoneside.market.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PkgRelateInfo extends JceStruct implements Cloneable{

    public String className() {
        // Returns the JCE type name, which differs from the Java class name returned by
        // fullClassName.
        return "TRom.PkgRelateInfo";
    }

    public String fullClassName() {
        return this.getClass().getName();
    }

    public PkgRelateInfo()
    {
    }

    public PkgRelateInfo(String sPhonePkg, String sWatchPkg)
    {
        this.sPhonePkg = sPhonePkg;
        this.sWatchPkg = sWatchPkg;
    }

    private static final long serialVersionUID = -4838123274576084163L;
    public String sPhonePkg = "";
    public String getSPhonePkg() {
        return sPhonePkg;
    }

    public void setSPhonePkg(String sPhonePkg) {
        this.sPhonePkg = sPhonePkg;
    }

    public String sWatchPkg = "";
    public String getSWatchPkg() {
        return sWatchPkg;
    }

    public void setSWatchPkg(String sWatchPkg) {
        this.sWatchPkg = sWatchPkg;
    }

    public boolean equals(Object o) {
        if (null == o) return false;
        PkgRelateInfo t = (PkgRelateInfo) o;
        return (JceUtil.equals(sPhonePkg, t.sPhonePkg))
                && (JceUtil.equals(sWatchPkg, t.sWatchPkg));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // super.clone() makes a field-by-field copy, so the copy shares the same String
            // objects as the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null name is skipped rather than written. The tags 0 and 1 must stay in step with
        // readFrom.
        if (null != sPhonePkg) {
            _os.write(sPhonePkg, 0);
        }
        if (null != sWatchPkg) {
            _os.write(sWatchPkg, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Both tags are read as not required (the false argument), in the same tag order that
        // writeTo uses.
        sPhonePkg = _is.readString(0, false);
        sWatchPkg = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sPhonePkg, "sPhonePkg");
        _ds.display(sWatchPkg, "sWatchPkg");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for the first field and false for the last one, so adding a field means
        // moving false to the new last call.
        _ds.displaySimple(sPhonePkg, true);
        _ds.displaySimple(sWatchPkg, false);
    }
}
