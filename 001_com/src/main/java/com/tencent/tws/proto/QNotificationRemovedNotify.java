/*
 * Describes a removed notification with four tagged fields: an int id, a package name, a tag
 * string and a trigger action id. writeTo encodes them in order under tags 0 to 3, and readFrom
 * decodes the same tags with each one marked required, so a peer must send all four. Every field
 * is an int or a string, so reading needs no prototype cache. equals compares all four fields, and
 * display and displaySimple print them in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QNotificationRemovedNotify extends JceStruct implements Cloneable {

    public int     intId = 0;
    public String  strPackageName = "";
    /**
     * strTag is a data field that happens to be named tag; it has nothing to do with the encoding
     * tag numbers, and it is carried under encoding tag 2.
     */
    public String  strTag = "";
    public int     intTriggerActionId = 0;

    public String className() {
        return "proto.QNotificationRemovedNotify";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.QNotificationRemovedNotify";
    }

    public QNotificationRemovedNotify() {
    }

    public QNotificationRemovedNotify(int intId, String strPackageName, String strTag, int intTriggerActionId) {
        this.intId = intId;
        this.strPackageName = strPackageName;
        this.strTag = strTag;
        this.intTriggerActionId = intTriggerActionId;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public String getStrPackageName() {
        return strPackageName;
    }

    public void setStrPackageName(String strPackageName) {
        this.strPackageName = strPackageName;
    }

    public String getStrTag() {
        return strTag;
    }

    public void setStrTag(String strTag) {
        this.strTag = strTag;
    }

    public int getIntTriggerActionId() {
        return intTriggerActionId;
    }

    public void setIntTriggerActionId(int intTriggerActionId) {
        this.intTriggerActionId = intTriggerActionId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        QNotificationRemovedNotify t = (QNotificationRemovedNotify) o;
        // Two records are equal only when the id, package name, tag and trigger action id all
        // match; a null argument gives false.
        return (JceUtil.equals(this.intId, t.intId)
                && JceUtil.equals(this.strPackageName, t.strPackageName)
                && JceUtil.equals(this.strTag, t.strTag) && JceUtil.equals(
                    this.intTriggerActionId, t.intTriggerActionId));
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
        // Every field is written unconditionally, so all four are present for readFrom's required
        // reads; a new field should take a fresh tag number, 4 or above.
        _os.write(intId, 0);
        _os.write(strPackageName, 1);
        _os.write(strTag, 2);
        _os.write(intTriggerActionId, 3);
    }

    public void readFrom(JceInputStream _is) {
        // The int reads pass the current value as the default argument, and that argument also
        // selects the int overload of read.
        intId = _is.read(intId, 0, true);
        strPackageName = _is.readString(1, true);
        strTag = _is.readString(2, true);
        intTriggerActionId = _is.read(intTriggerActionId, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(intId, "intId");
        _ds.display(strPackageName, "strPackageName");
        _ds.display(strTag, "strTag");
        _ds.display(intTriggerActionId, "intTriggerActionId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(intId, true);
        _ds.displaySimple(strPackageName, true);
        _ds.displaySimple(strTag, true);
        _ds.displaySimple(intTriggerActionId, false);
    }

}
