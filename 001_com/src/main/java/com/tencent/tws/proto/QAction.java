/*
 * Holds one action as a tagged record with an integer id, a name and an optional byte array.
 * writeTo encodes the fields under tags 0, 1 and 2, and readFrom decodes the same tags, so the tag
 * numbers on both sides must stay in step. On write, the byte array is left out when it is null,
 * and on read it is optional, while the id and name are required. display and displaySimple print
 * the three fields in tag order, with or without their names.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QAction extends JceStruct implements Cloneable {

    public int     iActionId = 0;
    public String  strActionName = "";
    public byte[]  byteBitmap = null;

    public String className() {
        return "proto.QAction";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.QAction";
    }

    public QAction() {
    }

    public QAction(int iActionId, String strActionName, byte[] byteBitmap) {
        this.iActionId = iActionId;
        this.strActionName = strActionName;
        this.byteBitmap = byteBitmap;
    }

    public int getIActionId() {
        return iActionId;
    }

    public void setIActionId(int iActionId) {
        this.iActionId = iActionId;
    }

    public String getStrActionName() {
        return strActionName;
    }

    public void setStrActionName(String strActionName) {
        this.strActionName = strActionName;
    }

    public byte[] getByteBitmap() {
        return byteBitmap;
    }

    public void setByteBitmap(byte[] byteBitmap) {
        this.byteBitmap = byteBitmap;
    }

    /**
     * Compares all three fields through JceUtil.equals, including the byte array; a null argument
     * gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        QAction t = (QAction) o;
        return (JceUtil.equals(this.iActionId, t.iActionId)
                && JceUtil.equals(this.strActionName, t.strActionName) && JceUtil
                    .equals(this.byteBitmap, t.byteBitmap));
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
        _os.write(iActionId, 0);
        _os.write(strActionName, 1);
        if (null != byteBitmap) {
            _os.write(byteBitmap, 2);
        }
    }

    /**
     * A one-byte prototype, built lazily on the first readFrom and shared by every instance;
     * readFrom passes it only so the reader knows that tag 2 holds a byte array.
     */
    static byte[] cache_byteBitmap;

    public void readFrom(JceInputStream _is) {
        iActionId = _is.read(iActionId, 0, true);
        strActionName = _is.readString(1, true);
        if (cache_byteBitmap == null) {
            cache_byteBitmap = new byte[1];
            cache_byteBitmap[0] = 0;
        }
        // Tag 2 is optional here, which matches writeTo skipping a null byteBitmap.
        byteBitmap = _is.read(cache_byteBitmap, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iActionId, "iActionId");
        _ds.display(strActionName, "strActionName");
        _ds.display(byteBitmap, "byteBitmap");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true; when adding a field, keep the final call's flag
        // false.
        _ds.displaySimple(iActionId, true);
        _ds.displaySimple(strActionName, true);
        _ds.displaySimple(byteBitmap, false);
    }

}
