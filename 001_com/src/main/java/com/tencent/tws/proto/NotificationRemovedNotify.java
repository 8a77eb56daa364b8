/*
 * Carries the removal of a notification as a JCE struct. The notification is identified by id,
 * package and tag, and the struct also holds an alarm type, a wear-action flag and the index of a
 * triggered action. readFrom and writeTo use tags 0 to 5 in ascending order; tags 0 to 3 are
 * required on read and tags 4 and 5 are optional. Unlike the posted-notification struct, writeTo
 * emits every tag with no null checks. equals, display and displaySimple cover the same six fields
 * in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NotificationRemovedNotify extends JceStruct implements Cloneable {

	public int intId = 0;
	public String strPackageName = "";
	public String strTag = "";
	public int intAlarmType = 0;
	public int isWearAction = 0;
	public int intTriggerActionIndex = 0;

	public NotificationRemovedNotify() {
	}

	public NotificationRemovedNotify(int intId, String strPackageName, String strTag, int intAlarmType,
			int isWearAction, int intTriggerActionIndex) {
		this.intId = intId;
		this.strPackageName = strPackageName;
		this.strTag = strTag;
		this.intAlarmType = intAlarmType;
		this.isWearAction = isWearAction;
		this.intTriggerActionIndex = intTriggerActionIndex;
	}

	/**
	 * Null gives false. Otherwise the argument is cast to this type and all six fields are
	 * compared through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		NotificationRemovedNotify t = (NotificationRemovedNotify) o;
		return (JceUtil.equals(this.intId, t.intId) && JceUtil.equals(this.strPackageName, t.strPackageName)
				&& JceUtil.equals(this.strTag, t.strTag) && JceUtil.equals(this.intAlarmType, t.intAlarmType)
				&& JceUtil.equals(this.isWearAction, t.isWearAction)
				&& JceUtil.equals(this.intTriggerActionIndex, t.intTriggerActionIndex));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone makes a shallow copy that shares the two strings. Strings are immutable, so the
	 * copy still behaves independently.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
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

	public int getIntAlarmType() {
		return intAlarmType;
	}

	public void setIntAlarmType(int intAlarmType) {
		this.intAlarmType = intAlarmType;
	}

	public int getIsWearAction() {
		return isWearAction;
	}

	public void setIsWearAction(int isWearAction) {
		this.isWearAction = isWearAction;
	}

	public int getIntTriggerActionIndex() {
		return intTriggerActionIndex;
	}

	public void setIntTriggerActionIndex(int intTriggerActionIndex) {
		this.intTriggerActionIndex = intTriggerActionIndex;
	}

	/**
	 * The current isWearAction and intTriggerActionIndex are passed into the optional reads. A
	 * stream without tag 4 or 5 therefore leaves that field at its prior value, which is 0 for a
	 * new instance.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.intId = _is.read(this.intId, 0, true);
		this.strPackageName = _is.readString(1, true);
		this.strTag = _is.readString(2, true);
		this.intAlarmType = _is.read(this.intAlarmType, 3, true);
		this.isWearAction = _is.read(this.isWearAction, 4, false);
		this.intTriggerActionIndex = _is.read(this.intTriggerActionIndex, 5, false);
	}

	/**
	 * Always writes all six tags, so zero flags still appear in the output.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.intId, 0);
		_os.write(this.strPackageName, 1);
		_os.write(this.strTag, 2);
		_os.write(this.intAlarmType, 3);
		_os.write(this.isWearAction, 4);
		_os.write(this.intTriggerActionIndex, 5);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.intId, "intId");
		_ds.display(this.strPackageName, "strPackageName");
		_ds.display(this.strTag, "strTag");
		_ds.display(this.intAlarmType, "intAlarmType");
		_ds.display(this.isWearAction, "isWearAction");
		_ds.display(this.intTriggerActionIndex, "intTriggerActionIndex");
	}

	/**
	 * Renders values only. The false on the last field suppresses the trailing separator.
	 */
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.intId, true);
		_ds.displaySimple(this.strPackageName, true);
		_ds.displaySimple(this.strTag, true);
		_ds.displaySimple(this.intAlarmType, true);
		_ds.displaySimple(this.isWearAction, true);
		_ds.displaySimple(this.intTriggerActionIndex, false);
	}

	public String className() {
		return "proto.NotificationRemovedNotify";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.NotificationRemovedNotify";
	}
}
