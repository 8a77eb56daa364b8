/*
 * Carries one package name as a JCE struct, written and read under tag 0 as a required string.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchfaceReplaceReq extends JceStruct implements Cloneable {
    public String pkgName = "";

    public WatchfaceReplaceReq() {
    }

    public WatchfaceReplaceReq(String pkgName) {
        this.pkgName = pkgName;
    }

    public String className() {
        return "proto.WatchfaceReplaceReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceReplaceReq";
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Callers must pass null or a WatchfaceReplaceReq, since any other type makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.pkgName, ((WatchfaceReplaceReq) o).pkgName);
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance shares one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * pkgName is an immutable String, so the shallow copy from super.clone cannot be changed
     * through the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pkgName, 0);
    }

    /**
     * Tag 0 must stay in step with writeTo: renumbering one without the other breaks decoding
     * between the two ends.
     */
    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, true);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.pkgName, "pkgName");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).displaySimple(this.pkgName, false);
    }
}
