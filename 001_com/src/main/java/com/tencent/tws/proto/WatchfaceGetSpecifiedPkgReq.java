/*
 * Carries a request type and a list of package-name strings in JCE form. writeTo emits reqType
 * under tag 0 and the list under tag 1, and readFrom decodes the same tags in the same order, both
 * as required, so the two methods must change together. Public fields, getters and setters give
 * direct access to the same two values, and display and displaySimple render them as text.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchfaceGetSpecifiedPkgReq extends JceStruct implements Cloneable {
    public int reqType = 0;
    public java.util.ArrayList<String> pkgNameList = null;

    public WatchfaceGetSpecifiedPkgReq() {
    }

    public WatchfaceGetSpecifiedPkgReq(int reqType, java.util.ArrayList<String> pkgNameList) {
        this.reqType = reqType;
        this.pkgNameList = pkgNameList;
    }

    public String className() {
        return "proto.WatchfaceGetSpecifiedPkgReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceGetSpecifiedPkgReq";
    }

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public java.util.ArrayList<String> getPkgNameList() {
        return pkgNameList;
    }

    public void setPkgNameList(java.util.ArrayList<String> pkgNameList) {
        this.pkgNameList = pkgNameList;
    }

    /**
     * Compares both fields through JceUtil. Callers must pass null or a
     * WatchfaceGetSpecifiedPkgReq, since any other type makes the cast throw ClassCastException.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            WatchfaceGetSpecifiedPkgReq t = (WatchfaceGetSpecifiedPkgReq) o;
            if (JceUtil.equals(this.reqType, t.reqType) && JceUtil.equals(this.pkgNameList, t.pkgNameList)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance shares one hash code, which
     * keeps equal instances consistent with equals.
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
     * The copy from super.clone shares the pkgNameList reference, so adding to the clone's list
     * also changes the original's list.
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
        _os.write(this.pkgNameList, 1);
    }

    /**
     * Static and shared by every instance: a one-element list whose sample String tells the stream
     * what element type to decode for tag 1. It is built on the first readFrom call.
     */
    static java.util.ArrayList<String> cache_pkgNameList;

    public void readFrom(JceInputStream _is) {
        this.reqType = _is.read(this.reqType, 0, true);
        if (cache_pkgNameList == null) {
            cache_pkgNameList = new ArrayList();
            String defaultName = "";
            cache_pkgNameList.add(defaultName);
        }
        this.pkgNameList = (java.util.ArrayList) _is.read(cache_pkgNameList, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reqType, "reqType");
        _ds.display(this.pkgNameList, "pkgNameList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.reqType, true);
        _ds.displaySimple(this.pkgNameList, false);
    }
}
