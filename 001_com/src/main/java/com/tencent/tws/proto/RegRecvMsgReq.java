/*
 * Wraps one TwsCallerToken as required tag 0 of a tagged record. writeTo encodes the token, and
 * readFrom decodes it against a static prototype instance. That prototype is created lazily on the
 * first read, shared across instances, and tells the reader which struct type to build. equals
 * compares the token through JceUtil.equals, and display and displaySimple print it with or
 * without its name.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RegRecvMsgReq extends JceStruct implements Cloneable {

    public TwsCallerToken oToken = null;

    public String className() {
        return "proto.RegRecvMsgReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.RegRecvMsgReq";
    }

    public RegRecvMsgReq() {
    }

    public RegRecvMsgReq(TwsCallerToken oToken) {
        this.oToken = oToken;
    }

    public TwsCallerToken getOToken() {
        return oToken;
    }

    public void setOToken(TwsCallerToken oToken) {
        this.oToken = oToken;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RegRecvMsgReq t = (RegRecvMsgReq) o;
        return (JceUtil.equals(this.oToken, t.oToken));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(oToken, 0);
    }

    static TwsCallerToken cache_oToken;

    /**
     * Tag 0 is read as required, which matches writeTo always writing the token.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_oToken == null) {
            cache_oToken = new TwsCallerToken();
        }
        oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(oToken, "oToken");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The single field passes false, as the last field does in the other displaySimple
        // methods.
        _ds.displaySimple(oToken, false);
    }

}
