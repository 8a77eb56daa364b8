/*
 * Message carrying a caller token, a list of open IDs, the sender's own open ID and three integer
 * size fields, encoded to and from JCE tags 0 to 5. writeTo writes all six fields in tag order
 * with no null checks. readFrom requires tags 0 to 2 and lets the three size fields fall back to
 * their current values when they are missing. The two static caches are shared by every instance
 * and built lazily on the first readFrom, so they act as decoding templates rather than per-object
 * state. display and displaySimple print the same six fields in the same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHeadIconReq extends JceStruct implements Cloneable {

    static TwsCallerToken cache_oToken;
    static ArrayList<String> cache_vecOpenIds;

    public TwsCallerToken oToken = null;
    /**
     * Tag 1 stays null until it is set or decoded. readFrom requires it, and writeTo hands it to
     * the stream whatever its value.
     */
    public ArrayList<String> vecOpenIds = null;
    public String strSelfOpenId = "";
    /**
     * Tags 3 to 5 are optional on the wire. When the sender leaves one out, a decoded object keeps
     * its current value, which is 0 for a new object.
     */
    public int nIconSize = 0;
    public int nIconHeight = 0;
    public int nIconWidth = 0;

    public String className() {
        return "proto.GetHeadIconReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.GetHeadIconReq";
    }

    public GetHeadIconReq() {
    }

    public GetHeadIconReq(TwsCallerToken oToken, ArrayList<String> vecOpenIds, String strSelfOpenId, int nIconSize, int nIconHeight, int nIconWidth) {
        this.oToken = oToken;
        this.vecOpenIds = vecOpenIds;
        this.strSelfOpenId = strSelfOpenId;
        this.nIconSize = nIconSize;
        this.nIconHeight = nIconHeight;
        this.nIconWidth = nIconWidth;
    }

    public TwsCallerToken getOToken() {
        return oToken;
    }

    public void setOToken(TwsCallerToken oToken) {
        this.oToken = oToken;
    }

    public ArrayList<String> getVecOpenIds() {
        return vecOpenIds;
    }

    public void setVecOpenIds(ArrayList<String> vecOpenIds) {
        this.vecOpenIds = vecOpenIds;
    }

    public String getStrSelfOpenId() {
        return strSelfOpenId;
    }

    public void setStrSelfOpenId(String strSelfOpenId) {
        this.strSelfOpenId = strSelfOpenId;
    }

    public int getNIconSize() {
        return nIconSize;
    }

    public void setNIconSize(int nIconSize) {
        this.nIconSize = nIconSize;
    }

    public int getNIconHeight() {
        return nIconHeight;
    }

    public void setNIconHeight(int nIconHeight) {
        this.nIconHeight = nIconHeight;
    }

    public int getNIconWidth() {
        return nIconWidth;
    }

    public void setNIconWidth(int nIconWidth) {
        this.nIconWidth = nIconWidth;
    }

    /**
     * Compares all six members. ArrayList equality checks elements in order, so the same IDs in a
     * different order are not equal. An argument of another type throws on the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetHeadIconReq t = (GetHeadIconReq) o;
        return (JceUtil.equals(this.oToken, t.oToken))
                && (JceUtil.equals(this.vecOpenIds, t.vecOpenIds))
                && (JceUtil.equals(this.strSelfOpenId, t.strSelfOpenId))
                && (JceUtil.equals(this.nIconSize, t.nIconSize))
                && (JceUtil.equals(this.nIconHeight, t.nIconHeight))
                && (JceUtil.equals(this.nIconWidth, t.nIconWidth));
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, so hashed collections put all of
     * them in one bucket.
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
     * Shallow copy: the token and the open-ID list stay shared with the original, so changing the
     * list through either object affects both.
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
        _os.write(this.vecOpenIds, 1);
        _os.write(this.strSelfOpenId, 2);
        _os.write(this.nIconSize, 3);
        _os.write(this.nIconHeight, 4);
        _os.write(this.nIconWidth, 5);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_oToken) {
            cache_oToken = new TwsCallerToken();
        }
        // The cached token is only a type template; the value read from the stream is what lands
        // in the field.
        this.oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);

        if (null == cache_vecOpenIds) {
            // sample element tells the reader the list's element type
            cache_vecOpenIds = new ArrayList<String>();
            String tmp_0 = "";
            cache_vecOpenIds.add(tmp_0);
        }
        this.vecOpenIds = (ArrayList<String>) _is.read(cache_vecOpenIds, 1, true);

        // Required: a stream missing tag 2 is rejected, even though the field defaults to "".
        this.strSelfOpenId = _is.readString(2, true);

        // Passing the current field as default means decoding into a reused object keeps old sizes
        // when the sender omits them. For example, a missing tag 4 leaves nIconHeight at 0 on a
        // fresh object, or at 120 if it was already 120.
        this.nIconSize = _is.read(this.nIconSize, 3, false);

        this.nIconHeight = _is.read(this.nIconHeight, 4, false);

        this.nIconWidth = _is.read(this.nIconWidth, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.oToken, "oToken");
        _ds.display(this.vecOpenIds, "vecOpenIds");
        _ds.display(this.strSelfOpenId, "strSelfOpenId");
        _ds.display(this.nIconSize, "nIconSize");
        _ds.display(this.nIconHeight, "nIconHeight");
        _ds.display(this.nIconWidth, "nIconWidth");
    }

    /**
     * Each value gets a separator after it except the last, whose false flag keeps the line from
     * ending with one.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.oToken, true);
        _ds.displaySimple(this.vecOpenIds, true);
        _ds.displaySimple(this.strSelfOpenId, true);
        _ds.displaySimple(this.nIconSize, true);
        _ds.displaySimple(this.nIconHeight, true);
        _ds.displaySimple(this.nIconWidth, false);
    }

}
