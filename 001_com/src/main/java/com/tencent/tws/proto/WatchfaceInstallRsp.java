/*
 * Holds the reply to an install request: an error code, a message id and the installed
 * WatchfaceItem, encoded in JCE form under tags 0, 1 and 2. The nested item is encoded and decoded
 * by WatchfaceItem's own writeTo and readFrom, so its tag layout travels inside tag 2. readFrom
 * reads every tag as required, in the same order in which writeTo writes them.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchfaceInstallRsp extends JceStruct implements Cloneable {
    public int errCode = 0;
    public long rspMsgId = 0;
    public WatchfaceItem watchfaceItem = null;

    public WatchfaceInstallRsp() {
    }

    public WatchfaceInstallRsp(int errCode, long rspMsgId, WatchfaceItem watchfaceItem) {
        this.errCode = errCode;
        this.rspMsgId = rspMsgId;
        this.watchfaceItem = watchfaceItem;
    }

    public String className() {
        return "proto.WatchfaceInstallRsp";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceInstallRsp";
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public long getRspMsgId() {
        return rspMsgId;
    }

    public void setRspMsgId(long rspMsgId) {
        this.rspMsgId = rspMsgId;
    }

    public WatchfaceItem getWatchfaceItem() {
        return watchfaceItem;
    }

    public void setWatchfaceItem(WatchfaceItem watchfaceItem) {
        this.watchfaceItem = watchfaceItem;
    }

    /**
     * All three fields must match, and the nested item is compared through JceUtil. Callers must
     * pass null or a WatchfaceInstallRsp, since any other type makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            WatchfaceInstallRsp t = (WatchfaceInstallRsp) o;
            if (JceUtil.equals(this.errCode, t.errCode) && JceUtil.equals(this.rspMsgId, t.rspMsgId) && JceUtil.equals(this.watchfaceItem, t.watchfaceItem)) {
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
     * The copy shares the watchfaceItem reference with the original, so changing a field of the
     * clone's item changes the original's item too.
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
        _os.write(this.rspMsgId, 1);
        _os.write(this.watchfaceItem, 2);
    }

    /**
     * Static template shared by all instances and created on the first readFrom call. It tells the
     * stream to decode tag 2 as a WatchfaceItem.
     */
    static WatchfaceItem cache_watchfaceItem;

    /**
     * Reads errCode and rspMsgId first, following writeTo's tag order. Tag 2 is then decoded using
     * the cached template.
     */
    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.rspMsgId = _is.read(this.rspMsgId, 1, true);
        if (cache_watchfaceItem == null) {
            cache_watchfaceItem = new WatchfaceItem();
        }
        this.watchfaceItem = (WatchfaceItem) _is.read(cache_watchfaceItem, 2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.errCode, "errCode");
        _ds.display(this.rspMsgId, "rspMsgId");
        _ds.display(this.watchfaceItem, "watchfaceItem");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.rspMsgId, true);
        _ds.displaySimple(this.watchfaceItem, false);
    }
}
