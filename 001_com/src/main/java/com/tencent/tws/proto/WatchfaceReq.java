/*
 * Wraps a single int request type as a JCE struct, written and read under tag 0.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchfaceReq extends JceStruct implements Cloneable {
    public int reqType = 0;

    public WatchfaceReq() {
    }

    public WatchfaceReq(int reqType) {
        this.reqType = reqType;
    }

    public String className() {
        return "proto.WatchfaceReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceReq";
    }

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    /**
     * Callers must pass null or a WatchfaceReq, since any other type makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.reqType, ((WatchfaceReq) o).reqType);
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
     * reqType is a primitive, so the copy from super.clone is fully independent of the original.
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
        _os.write(this.reqType, 0);
    }

    static int cache_reqType;

    /**
     * Decodes tag 0 as a required int. Passing the current reqType tells the stream which type to
     * read.
     */
    public void readFrom(JceInputStream _is) {
        this.reqType = _is.read(this.reqType, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.reqType, "reqType");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).displaySimple(this.reqType, false);
    }
}
