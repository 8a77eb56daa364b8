/*
 * Pairs a posted notification with a list of QAction entries in one tagged record. writeTo encodes
 * the notification under tag 0 and the list under tag 1. readFrom decodes tag 0 as required and
 * tag 1 as optional. Both fields are decoded against static prototype objects, so readFrom builds
 * those prototypes first. equals compares both fields through JceUtil.equals, and display and
 * displaySimple print them in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QNotificationPostedNotify extends JceStruct implements Cloneable {

    public NotificationPostedNotify notify = null;
    public ArrayList<QAction> vecQAction = null;

    public String className() {
        return "proto.QNotificationPostedNotify";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.QNotificationPostedNotify";
    }

    public QNotificationPostedNotify() {
    }

    public QNotificationPostedNotify(NotificationPostedNotify notify, ArrayList<QAction> vecQAction) {
        this.notify = notify;
        this.vecQAction = vecQAction;
    }

    public NotificationPostedNotify getNotify() {
        return notify;
    }

    public void setNotify(NotificationPostedNotify notify) {
        this.notify = notify;
    }

    public ArrayList<QAction> getVecQAction() {
        return vecQAction;
    }

    public void setVecQAction(ArrayList<QAction> vecQAction) {
        this.vecQAction = vecQAction;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        QNotificationPostedNotify t = (QNotificationPostedNotify) o;
        return (JceUtil.equals(this.notify, t.notify) && JceUtil.equals(this.vecQAction, t.vecQAction));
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
        _os.write(notify, 0);
        // A null list is skipped, which matches tag 1 being optional in readFrom.
        if (null != vecQAction) {
            _os.write(vecQAction, 1);
        }
    }

    /**
     * Static prototypes that readFrom uses as type hints; they are built lazily on the first read
     * and shared by every instance.
     */
    static NotificationPostedNotify cache_notify;
    static ArrayList<QAction> cache_vecQAction;

    public void readFrom(JceInputStream _is) {
        if (cache_notify == null) {
            cache_notify = new NotificationPostedNotify();
        }
        notify = (NotificationPostedNotify)_is.read(cache_notify, 0, true);
        // The list prototype holds one empty QAction because the reader takes the element type
        // from the list's contents; an empty prototype would give it no element type.
        if (cache_vecQAction == null) {
            cache_vecQAction = new ArrayList<QAction>();
            QAction _tmp_q = new QAction();
            cache_vecQAction.add(_tmp_q);
        }
        vecQAction = (ArrayList<QAction>)_is.read(cache_vecQAction, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(notify, "notify");
        _ds.display(vecQAction, "vecQAction");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Only the last field passes false, as in the other displaySimple methods here.
        _ds.displaySimple(notify, true);
        _ds.displaySimple(vecQAction, false);
    }

}
