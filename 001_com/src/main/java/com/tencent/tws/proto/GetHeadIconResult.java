/*
 * Result message holding a response head, the sender's own open ID and a list of HeadIconInfo
 * entries, mapped to JCE tags 0, 1 and 2. The head and the open ID are required on decode. The
 * icon list is optional, and writeTo skips it when it is null, so a null list travels as an absent
 * tag. Static caches built lazily on the first decode supply the struct and element types the
 * stream needs. Display methods print the three fields in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHeadIconResult extends JceStruct implements Cloneable {

    static RespondHead cache_oRespondHead;
    /**
     * Filled once with a single blank HeadIconInfo and shared by every instance that decodes this
     * class.
     */
    static ArrayList<HeadIconInfo> cache_vecHeadIconInfo;

    public RespondHead oRespondHead = null;
    public String strSelfOpenId = "";
    /**
     * Null until set or decoded.
     */
    public ArrayList<HeadIconInfo> vecHeadIconInfo = null;

    public String className() {
        return "proto.GetHeadIconResult";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.GetHeadIconResult";
    }

    public GetHeadIconResult() {
    }

    public GetHeadIconResult(RespondHead oRespondHead, String strSelfOpenId, ArrayList<HeadIconInfo> vecHeadIconInfo) {
        this.oRespondHead = oRespondHead;
        this.strSelfOpenId = strSelfOpenId;
        this.vecHeadIconInfo = vecHeadIconInfo;
    }

    public RespondHead getORespondHead() {
        return oRespondHead;
    }

    public void setORespondHead(RespondHead oRespondHead) {
        this.oRespondHead = oRespondHead;
    }

    public String getStrSelfOpenId() {
        return strSelfOpenId;
    }

    public void setStrSelfOpenId(String strSelfOpenId) {
        this.strSelfOpenId = strSelfOpenId;
    }

    public ArrayList<HeadIconInfo> getVecHeadIconInfo() {
        return vecHeadIconInfo;
    }

    public void setVecHeadIconInfo(ArrayList<HeadIconInfo> vecHeadIconInfo) {
        this.vecHeadIconInfo = vecHeadIconInfo;
    }

    /**
     * Compares head, open ID and list, with list elements compared in order. A non-null argument
     * of another type throws ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetHeadIconResult t = (GetHeadIconResult) o;
        return (JceUtil.equals(this.oRespondHead, t.oRespondHead))
                && (JceUtil.equals(this.strSelfOpenId, t.strSelfOpenId))
                && (JceUtil.equals(this.vecHeadIconInfo, t.vecHeadIconInfo));
    }

    /**
     * Always returns 0 after printing a stack trace, so all instances share one hash code.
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
     * Shallow copy: the clone and the original share the same RespondHead and icon list.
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
        _os.write(this.oRespondHead, 0);
        // Written unconditionally, matching readFrom, which requires tag 1.
        _os.write(this.strSelfOpenId, 1);
        if (this.vecHeadIconInfo != null) {
            _os.write(this.vecHeadIconInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_oRespondHead) {
            cache_oRespondHead = new RespondHead();
        }
        this.oRespondHead = (RespondHead) _is.read(cache_oRespondHead, 0, true);

        this.strSelfOpenId = _is.readString(1, true);

        if (null == cache_vecHeadIconInfo) {
            // sample element tells the reader the list's element type
            cache_vecHeadIconInfo = new ArrayList<HeadIconInfo>();
            HeadIconInfo tmp_0 = new HeadIconInfo();
            cache_vecHeadIconInfo.add(tmp_0);
        }
        // Optional read that uses the cached one-element list as a template. The raw ArrayList
        // cast does no element-type check.
        this.vecHeadIconInfo = (ArrayList) _is.read(cache_vecHeadIconInfo, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.oRespondHead, "oRespondHead");
        _ds.display(this.strSelfOpenId, "strSelfOpenId");
        _ds.display(this.vecHeadIconInfo, "vecHeadIconInfo");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.oRespondHead, true);
        _ds.displaySimple(this.strSelfOpenId, true);
        // False only on the last value, so no trailing separator is written.
        _ds.displaySimple(this.vecHeadIconInfo, false);
    }

}
