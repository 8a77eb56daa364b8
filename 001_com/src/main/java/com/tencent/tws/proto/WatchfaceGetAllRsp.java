/*
 * Holds a caller token, an internal response header, an integer request type and a list of
 * WatchfaceItem structs as a JCE struct at tags 0 to 3. writeTo and readFrom use the same tag
 * order, and readFrom treats every tag as required. Three static templates, created on the first
 * read and shared by all instances, tell the stream which struct types and element type to decode.
 * display and displaySimple render the same four fields in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchfaceGetAllRsp extends JceStruct implements Cloneable {
    static InternalRespondHead cache_internalRespondHead;
    static TwsCallerToken cache_oToken;
    /**
     * Static and shared across instances; it is used only as the decoding template for the list at
     * tag 3.
     */
    static ArrayList<WatchfaceItem> cache_watchfaceList;
    public InternalRespondHead internalRespondHead = null;
    /**
     * Starts at 0 and keeps that value unless the full constructor, the setter or readFrom
     * supplies another.
     */
    public int reqType = 0;
    public ArrayList<WatchfaceItem> watchfaceList = null;
    public TwsCallerToken oToken = null;

    public String className() {
        return "proto.WatchfaceGetAllRsp";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceGetAllRsp";
    }

    public WatchfaceGetAllRsp() {
    }

    /**
     * The parameters follow tag order, and the references are stored as given, so the caller's
     * list itself becomes watchfaceList.
     */
    public WatchfaceGetAllRsp(TwsCallerToken oToken, InternalRespondHead internalRespondHead, int reqType, ArrayList<WatchfaceItem> watchfaceList) {
        this.oToken = oToken;
        this.internalRespondHead = internalRespondHead;
        this.reqType = reqType;
        this.watchfaceList = watchfaceList;
    }

    public TwsCallerToken getOToken() {
        return this.oToken;
    }

    public void setOToken(TwsCallerToken oToken) {
        this.oToken = oToken;
    }

    public InternalRespondHead getInternalRespondHead() {
        return this.internalRespondHead;
    }

    public void setInternalRespondHead(InternalRespondHead internalRespondHead) {
        this.internalRespondHead = internalRespondHead;
    }

    public int getReqType() {
        return this.reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public ArrayList<WatchfaceItem> getWatchfaceList() {
        return this.watchfaceList;
    }

    public void setWatchfaceList(ArrayList<WatchfaceItem> watchfaceList) {
        this.watchfaceList = watchfaceList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WatchfaceGetAllRsp t = (WatchfaceGetAllRsp) o;
        // All four fields must match through JceUtil.equals, including every list element, for two
        // responses to be equal.
        if (JceUtil.equals(this.oToken, t.oToken) && JceUtil.equals(this.internalRespondHead, t.internalRespondHead) && JceUtil.equals(this.reqType, t.reqType) && JceUtil.equals(this.watchfaceList, t.watchfaceList)) {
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
     * The token goes out at tag 0 even though it is declared last; readFrom reads the same
     * numbers, so the two methods must change together.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.oToken, 0);
        _os.write(this.internalRespondHead, 1);
        _os.write(this.reqType, 2);
        _os.write(this.watchfaceList, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_oToken == null) {
            cache_oToken = new TwsCallerToken();
        }
        this.oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);
        if (cache_internalRespondHead == null) {
            cache_internalRespondHead = new InternalRespondHead();
        }
        this.internalRespondHead = (InternalRespondHead) _is.read(cache_internalRespondHead, 1, true);
        // The current reqType only supplies the int type to the stream; the decoded value replaces
        // it.
        this.reqType = _is.read(this.reqType, 2, true);
        if (cache_watchfaceList == null) {
            // Unlike the string lists in the other messages, this template holds a WatchfaceItem,
            // which tells the decoder to build struct elements for each list entry.
            cache_watchfaceList = new ArrayList();
            cache_watchfaceList.add(new WatchfaceItem());
        }
        // The required flag means a response missing tag 3 is not accepted with a null or empty
        // list.
        this.watchfaceList = (ArrayList) _is.read(cache_watchfaceList, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.oToken, "oToken");
        _ds.display(this.internalRespondHead, "internalRespondHead");
        _ds.display(this.reqType, "reqType");
        _ds.display(this.watchfaceList, "watchfaceList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.oToken, true);
        _ds.displaySimple(this.internalRespondHead, true);
        _ds.displaySimple(this.reqType, true);
        // false on the last field leaves the simple output without a trailing separator.
        _ds.displaySimple(this.watchfaceList, false);
    }
}
