/*
 * Message holding a caller token and a numeric request ID, encoded to JCE tags 0 and 1. readFrom
 * demands the token but treats the ID as optional, keeping the field's current value when tag 1 is
 * absent. The static token cache is built on the first decode and shared by all instances as a
 * type template. display and displaySimple render both fields in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLocationReq extends JceStruct implements Cloneable {

    static TwsCallerToken cache_oToken;

    public TwsCallerToken oToken = null;
    /**
     * Defaults to 0, which is also what a freshly decoded object holds when the sender omits tag
     * 1.
     */
    public long lRequestId = 0;

    public String className() {
        return "proto.GetLocationReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.GetLocationReq";
    }

    public GetLocationReq() {
    }

    public GetLocationReq(TwsCallerToken oToken, long lRequestId) {
        this.oToken = oToken;
        this.lRequestId = lRequestId;
    }

    public TwsCallerToken getOToken() {
        return oToken;
    }

    public void setOToken(TwsCallerToken oToken) {
        this.oToken = oToken;
    }

    public long getLRequestId() {
        return lRequestId;
    }

    public void setLRequestId(long lRequestId) {
        this.lRequestId = lRequestId;
    }

    /**
     * Compares token and ID. An argument of another type throws on the cast rather than returning
     * false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLocationReq t = (GetLocationReq) o;
        return (JceUtil.equals(this.oToken, t.oToken))
                && (JceUtil.equals(this.lRequestId, t.lRequestId));
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the token object stays shared between the clone and the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.oToken, 0);
        _os.write(this.lRequestId, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_oToken) {
            cache_oToken = new TwsCallerToken();
        }
        this.oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);

        // The current value serves as default and type hint, so the field is read as a long. A
        // reused object keeps its old ID when tag 1 is missing.
        this.lRequestId = _is.read(this.lRequestId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.oToken, "oToken");
        _ds.display(this.lRequestId, "lRequestId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.oToken, true);
        // Only the last field passes false, so no separator follows it.
        _ds.displaySimple(this.lRequestId, false);
    }

}
