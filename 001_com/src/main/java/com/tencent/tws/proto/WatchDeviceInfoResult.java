/*
 * Holds a response header and eleven strings as a JCE struct that is written and read field by
 * field. writeTo and readFrom use tags 0 to 11 in declaration order, the header at 0 and the
 * strings after it, and readFrom treats every tag as required. The static cache_oRespondHead is
 * shared by all instances and only tells the stream which struct type to decode at tag 0. display
 * writes one labelled entry per field, while displaySimple writes bare values joined by
 * separators.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchDeviceInfoResult extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance, and created lazily on the first readFrom. It is only
     * passed to the stream as the type template for tag 0, so its own contents do not become the
     * decoded header.
     */
    static RespondHead cache_oRespondHead;
    /**
     * Starts as null, unlike the strings, which start as empty text; a struct built with the
     * no-argument constructor therefore has no header until one is set or read.
     */
    public RespondHead oRespondHead = null;
    public String strQua = "";
    public String strAndroidOsVer = "";
    public String strWatchDeviceId = "";
    public String strTosVer = "";
    public String strVendorName = "";
    public String strProductName = "";
    public String strBuildNo = "";
    public String strSn = "";
    public String strCHID = "";
    public String strLC = "";
    public String strLCID = "";

    public String className() {
        return "proto.WatchDeviceInfoResult";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchDeviceInfoResult";
    }

    public WatchDeviceInfoResult() {
    }

    /**
     * Each argument is stored as given with no check, so passing null for a string replaces its
     * empty-string default with null.
     */
    public WatchDeviceInfoResult(RespondHead oRespondHead, String strQua, String strAndroidOsVer, String strWatchDeviceId, String strTosVer, String strVendorName, String strProductName, String strBuildNo, String strSn, String strCHID, String strLC, String strLCID) {
        this.oRespondHead = oRespondHead;
        this.strQua = strQua;
        this.strAndroidOsVer = strAndroidOsVer;
        this.strWatchDeviceId = strWatchDeviceId;
        this.strTosVer = strTosVer;
        this.strVendorName = strVendorName;
        this.strProductName = strProductName;
        this.strBuildNo = strBuildNo;
        this.strSn = strSn;
        this.strCHID = strCHID;
        this.strLC = strLC;
        this.strLCID = strLCID;
    }

    public RespondHead getORespondHead() {
        return this.oRespondHead;
    }

    public void setORespondHead(RespondHead oRespondHead) {
        this.oRespondHead = oRespondHead;
    }

    public String getStrQua() {
        return this.strQua;
    }

    public void setStrQua(String strQua) {
        this.strQua = strQua;
    }

    public String getStrAndroidOsVer() {
        return this.strAndroidOsVer;
    }

    public void setStrAndroidOsVer(String strAndroidOsVer) {
        this.strAndroidOsVer = strAndroidOsVer;
    }

    public String getStrWatchDeviceId() {
        return this.strWatchDeviceId;
    }

    public void setStrWatchDeviceId(String strWatchDeviceId) {
        this.strWatchDeviceId = strWatchDeviceId;
    }

    public String getStrTosVer() {
        return this.strTosVer;
    }

    public void setStrTosVer(String strTosVer) {
        this.strTosVer = strTosVer;
    }

    public String getStrVendorName() {
        return this.strVendorName;
    }

    public void setStrVendorName(String strVendorName) {
        this.strVendorName = strVendorName;
    }

    public String getStrProductName() {
        return this.strProductName;
    }

    public void setStrProductName(String strProductName) {
        this.strProductName = strProductName;
    }

    public String getStrBuildNo() {
        return this.strBuildNo;
    }

    public void setStrBuildNo(String strBuildNo) {
        this.strBuildNo = strBuildNo;
    }

    public String getStrSn() {
        return this.strSn;
    }

    public void setStrSn(String strSn) {
        this.strSn = strSn;
    }

    public String getStrCHID() {
        return this.strCHID;
    }

    public void setStrCHID(String strCHID) {
        this.strCHID = strCHID;
    }

    public String getStrLC() {
        return this.strLC;
    }

    public void setStrLC(String strLC) {
        this.strLC = strLC;
    }

    public String getStrLCID() {
        return this.strLCID;
    }

    public void setStrLCID(String strLCID) {
        this.strLCID = strLCID;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WatchDeviceInfoResult t = (WatchDeviceInfoResult) o;
        // All twelve fields must match through JceUtil.equals, checked in declaration order; the
        // first mismatch makes the whole result false.
        if (JceUtil.equals(this.oRespondHead, t.oRespondHead) && JceUtil.equals(this.strQua, t.strQua) && JceUtil.equals(this.strAndroidOsVer, t.strAndroidOsVer) && JceUtil.equals(this.strWatchDeviceId, t.strWatchDeviceId) && JceUtil.equals(this.strTosVer, t.strTosVer) && JceUtil.equals(this.strVendorName, t.strVendorName) && JceUtil.equals(this.strProductName, t.strProductName) && JceUtil.equals(this.strBuildNo, t.strBuildNo) && JceUtil.equals(this.strSn, t.strSn) && JceUtil.equals(this.strCHID, t.strCHID) && JceUtil.equals(this.strLC, t.strLC) && JceUtil.equals(this.strLCID, t.strLCID)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * These tag numbers must stay in step with readFrom and with whatever decodes the message;
     * renumbering or reordering one field changes the wire layout. For example, strSn always
     * travels as tag 8.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.oRespondHead, 0);
        _os.write(this.strQua, 1);
        _os.write(this.strAndroidOsVer, 2);
        _os.write(this.strWatchDeviceId, 3);
        _os.write(this.strTosVer, 4);
        _os.write(this.strVendorName, 5);
        _os.write(this.strProductName, 6);
        _os.write(this.strBuildNo, 7);
        _os.write(this.strSn, 8);
        _os.write(this.strCHID, 9);
        _os.write(this.strLC, 10);
        _os.write(this.strLCID, 11);
    }

    public void readFrom(JceInputStream _is) {
        // The template is built once, on the first call from any instance, and later reads reuse
        // it.
        if (cache_oRespondHead == null) {
            cache_oRespondHead = new RespondHead();
        }
        this.oRespondHead = (RespondHead) _is.read(cache_oRespondHead, 0, true);
        // Each string is read with the required flag set, so a message missing any of tags 1 to 11
        // is not accepted with an empty default. Fields are read in tag order to mirror writeTo.
        this.strQua = _is.readString(1, true);
        this.strAndroidOsVer = _is.readString(2, true);
        this.strWatchDeviceId = _is.readString(3, true);
        this.strTosVer = _is.readString(4, true);
        this.strVendorName = _is.readString(5, true);
        this.strProductName = _is.readString(6, true);
        this.strBuildNo = _is.readString(7, true);
        this.strSn = _is.readString(8, true);
        this.strCHID = _is.readString(9, true);
        this.strLC = _is.readString(10, true);
        this.strLCID = _is.readString(11, true);
    }

    public void display(StringBuilder _os, int _level) {
        // One displayer is shared by all twelve calls so the entries are written at the same
        // indentation level in field order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.oRespondHead, "oRespondHead");
        _ds.display(this.strQua, "strQua");
        _ds.display(this.strAndroidOsVer, "strAndroidOsVer");
        _ds.display(this.strWatchDeviceId, "strWatchDeviceId");
        _ds.display(this.strTosVer, "strTosVer");
        _ds.display(this.strVendorName, "strVendorName");
        _ds.display(this.strProductName, "strProductName");
        _ds.display(this.strBuildNo, "strBuildNo");
        _ds.display(this.strSn, "strSn");
        _ds.display(this.strCHID, "strCHID");
        _ds.display(this.strLC, "strLC");
        _ds.display(this.strLCID, "strLCID");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every call except the last passes true, which adds a separator after the value.
        _ds.displaySimple(this.oRespondHead, true);
        _ds.displaySimple(this.strQua, true);
        _ds.displaySimple(this.strAndroidOsVer, true);
        _ds.displaySimple(this.strWatchDeviceId, true);
        _ds.displaySimple(this.strTosVer, true);
        _ds.displaySimple(this.strVendorName, true);
        _ds.displaySimple(this.strProductName, true);
        _ds.displaySimple(this.strBuildNo, true);
        _ds.displaySimple(this.strSn, true);
        _ds.displaySimple(this.strCHID, true);
        _ds.displaySimple(this.strLC, true);
        // Only the final field passes false, so the output ends without a trailing separator;
        // adding a field means moving false to the new last call.
        _ds.displaySimple(this.strLCID, false);
    }
}
