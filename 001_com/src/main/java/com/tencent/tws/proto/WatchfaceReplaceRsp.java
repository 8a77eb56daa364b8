/*
 * Replies to a replace request with an error code, the package name it concerns and a message id,
 * encoded in JCE form as tags 0, 1 and 2. writeTo and readFrom walk the fields in the same tag
 * order, and readFrom treats every tag as required. A new field therefore needs a new tag and
 * matching changes in both methods. display and displaySimple print the fields in that same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchfaceReplaceRsp extends JceStruct implements Cloneable {
    public int errCode = 0;
    public String pkgName = "";
    public long rspMsgId = 0;

    public WatchfaceReplaceRsp() {
    }

    public WatchfaceReplaceRsp(int errCode, String pkgName, long rspMsgId) {
        this.errCode = errCode;
        this.pkgName = pkgName;
        this.rspMsgId = rspMsgId;
    }

    public String className() {
        return "proto.WatchfaceReplaceRsp";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceReplaceRsp";
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public long getRspMsgId() {
        return rspMsgId;
    }

    public void setRspMsgId(long rspMsgId) {
        this.rspMsgId = rspMsgId;
    }

    /**
     * All three fields must match. Callers must pass null or a WatchfaceReplaceRsp, since any
     * other type makes the cast throw ClassCastException.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            WatchfaceReplaceRsp t = (WatchfaceReplaceRsp) o;
            if (JceUtil.equals(this.errCode, t.errCode) && JceUtil.equals(this.pkgName, t.pkgName) && JceUtil.equals(this.rspMsgId, t.rspMsgId)) {
                z = true;
            }
        }
        return z;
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
     * Every field is a primitive or an immutable String, so the copy from super.clone shares
     * nothing that can be changed in place.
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
        _os.write(this.errCode, 0);
        _os.write(this.pkgName, 1);
        _os.write(this.rspMsgId, 2);
    }

    /**
     * Each read passes the current field value to set the decoded type, so errCode comes back as
     * an int and rspMsgId as a long, matching what writeTo emitted.
     */
    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.pkgName = _is.readString(1, true);
        this.rspMsgId = _is.read(this.rspMsgId, 2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.errCode, "errCode");
        _ds.display(this.pkgName, "pkgName");
        _ds.display(this.rspMsgId, "rspMsgId");
    }

    /**
     * Only the last field, rspMsgId, passes false, so separators appear between fields but not
     * after the end.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.pkgName, true);
        _ds.displaySimple(this.rspMsgId, false);
    }
}
