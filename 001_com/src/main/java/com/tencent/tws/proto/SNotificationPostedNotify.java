/*
 * Wraps a notification with an optional list of SAction entries and an optional list of page
 * notifications, and encodes them in the JCE tagged format as tags 0, 1 and 2. Only the
 * notification is required on read, and writeTo skips either list when it is null. Static
 * prototype objects tell the stream what to decode for each tag: a notification instance for tag
 * 0, and one-element lists whose sole element gives the element type for tags 1 and 2.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SNotificationPostedNotify extends JceStruct implements
		Cloneable {

	/**
	 * notify
	 */
	public NotificationPostedNotify notify = null;

	/**
	 * vecSAction
	 */
	public ArrayList<SAction> vecSAction = null;

	/**
	 * vecPages
	 */
	public ArrayList<NotificationPostedNotify> vecPages = null;

	public SNotificationPostedNotify() {
	}

	public SNotificationPostedNotify(NotificationPostedNotify notify,
			ArrayList<SAction> vecSAction,
			ArrayList<NotificationPostedNotify> vecPages) {
		this.notify = notify;
		this.vecSAction = vecSAction;
		this.vecPages = vecPages;
	}

	public String className() {
		return "proto.SNotificationPostedNotify";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SNotificationPostedNotify";
	}

	public NotificationPostedNotify getNotify() {
		return notify;
	}

	public void setNotify(NotificationPostedNotify notify) {
		this.notify = notify;
	}

	public ArrayList<SAction> getVecSAction() {
		return vecSAction;
	}

	public void setVecSAction(ArrayList<SAction> vecSAction) {
		this.vecSAction = vecSAction;
	}

	public ArrayList<NotificationPostedNotify> getVecPages() {
		return vecPages;
	}

	public void setVecPages(ArrayList<NotificationPostedNotify> vecPages) {
		this.vecPages = vecPages;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SNotificationPostedNotify t = (SNotificationPostedNotify) o;
		return (JceUtil.equals(this.notify, t.notify)

		&& JceUtil.equals(this.vecSAction, t.vecSAction)

		&& JceUtil.equals(this.vecPages, t.vecPages)

		);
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
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(notify, 0);

		if (null != vecSAction) {
			_os.write(vecSAction, 1);
		}

		if (null != vecPages) {
			_os.write(vecPages, 2);
		}

	}

	/**
	 * Created when the class loads, unlike the prototypes in the result structs, which are created
	 * on the first read.
	 */
	static NotificationPostedNotify cachedNotify = new NotificationPostedNotify();
	static ArrayList<SAction> cachedVecSAction;

	static {
		// The list needs one element because the stream takes the element type from the first
		// entry of the prototype list; an empty list would give it no type to decode.
		cachedVecSAction = new ArrayList<SAction>();
		SAction defaultAction = new SAction();
		cachedVecSAction.add(defaultAction);
	}

	static ArrayList<NotificationPostedNotify> cachedVecPages;
	static {
		// Same one-element pattern, here giving NotificationPostedNotify as the element type for
		// tag 2.
		cachedVecPages = new ArrayList<NotificationPostedNotify>();
		NotificationPostedNotify defaultPage = new NotificationPostedNotify();
		cachedVecPages.add(defaultPage);
	}

	public void readFrom(JceInputStream _is) {

		this.notify = (NotificationPostedNotify) _is.read(cachedNotify, 0,
				true);

		// The unchecked cast relies on the stream returning a list built from the prototype's
		// element type.
		this.vecSAction = (ArrayList<SAction>) _is.read(cachedVecSAction, 1,
				false);

		this.vecPages = (ArrayList<NotificationPostedNotify>) _is.read(
				cachedVecPages, 2, false);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(notify, "notify");

		_ds.display(vecSAction, "vecSAction");

		_ds.display(vecPages, "vecPages");

	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(notify, true);

		_ds.displaySimple(vecSAction, true);

		// The last field passes false so no separator is appended after it.
		_ds.displaySimple(vecPages, false);

	}
}
