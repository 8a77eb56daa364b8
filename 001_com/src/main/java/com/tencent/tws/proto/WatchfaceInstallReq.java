/*
 * Wraps one string, watchfacePath, as a JCE struct: writeTo puts it under tag 0, and readFrom
 * reads tag 0 back as a required string.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchfaceInstallReq extends JceStruct implements Cloneable {
    public String watchfacePath = "";

    public WatchfaceInstallReq() {
    }

    public WatchfaceInstallReq(String watchfacePath) {
        this.watchfacePath = watchfacePath;
    }

    public String className() {
        return "proto.WatchfaceInstallReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceInstallReq";
    }

    public String getWatchfacePath() {
        return watchfacePath;
    }

    public void setWatchfacePath(String watchfacePath) {
        this.watchfacePath = watchfacePath;
    }

    /**
     * Callers must pass null or a WatchfaceInstallReq, since any other type makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.watchfacePath, ((WatchfaceInstallReq) o).watchfacePath);
    }

    /**
     * Always returns 0 after printing a stack trace, so equal instances always share a hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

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
        _os.write(this.watchfacePath, 0);
    }

    /**
     * Tag 0 is read as required and must stay the same tag that writeTo uses for watchfacePath.
     */
    public void readFrom(JceInputStream _is) {
        this.watchfacePath = _is.readString(0, true);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.watchfacePath, "watchfacePath");
    }

    /**
     * The false flag marks watchfacePath as the last and only field, so no separator is appended
     * after it.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).displaySimple(this.watchfacePath, false);
    }
}
