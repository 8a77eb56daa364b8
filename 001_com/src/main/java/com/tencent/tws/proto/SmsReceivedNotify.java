/*
 * Represents a notice about received text messages as a JCE struct. It holds a new-message count,
 * a list of received entries, an alarm type and a private-mode value. writeTo and readFrom handle
 * these four fields under tags 0 to 3 in the same order, so those tag numbers are what sender and
 * receiver must agree on. The first time readFrom runs, it builds a shared static prototype list
 * and gives it to the stream as the template for the decoded entries. display and displaySimple
 * render the same fields in the same order for text output.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SmsReceivedNotify extends JceStruct implements Cloneable {
	/**
	 * Prototype list used only by readFrom. It is created on the first read and holds one empty
	 * SmsReceivedInfo, which acts as the element template when the list is decoded.
	 */
	static ArrayList<SmsReceivedInfo> cache_vecSmsReceivedList;

	public int intNewSmsCount = 0;
	public ArrayList<SmsReceivedInfo> vecSmsReceivedList = null;
	public int intAlarmType = 0;
	/**
	 * Stays 0 when the three-argument constructor is used. On decode, it keeps its current value
	 * when tag 3 is absent.
	 */
	public int privateMode  = 0;

	public SmsReceivedNotify() {
	}

	public String className() {
		return "proto.SmsReceivedNotify";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SmsReceivedNotify";
	}

	/**
	 * Leaves privateMode at its default of 0. Use the four-argument form to set it.
	 */
	public SmsReceivedNotify(int intNewSmsCount,
			ArrayList<SmsReceivedInfo> vecSmsReceivedList, int intAlarmType) {
		this.intNewSmsCount = intNewSmsCount;
		this.vecSmsReceivedList = vecSmsReceivedList;
		this.intAlarmType = intAlarmType;
	}
	
	public SmsReceivedNotify(int intNewSmsCount,
			ArrayList<SmsReceivedInfo> vecSmsReceivedList, int intAlarmType,
			int privateMode) {
		this.intNewSmsCount = intNewSmsCount;
		this.vecSmsReceivedList = vecSmsReceivedList;
		this.intAlarmType = intAlarmType;
		this.privateMode = privateMode;
	}	

	public int getIntNewSmsCount() {
		return intNewSmsCount;
	}

	public void setIntNewSmsCount(int intNewSmsCount) {
		this.intNewSmsCount = intNewSmsCount;
	}

	public ArrayList<SmsReceivedInfo> getVecSmsReceivedList() {
		return vecSmsReceivedList;
	}

	public void setVecSmsReceivedList(
			ArrayList<SmsReceivedInfo> vecSmsReceivedList) {
		this.vecSmsReceivedList = vecSmsReceivedList;
	}

	public int getIntAlarmType() {
		return intAlarmType;
	}

	public void setIntAlarmType(int intAlarmType) {
		this.intAlarmType = intAlarmType;
	}
	
	public int getPrivateMode() {
		return privateMode;
	}

	public void setPrivateMode(int mPrivateMode) {
		this.privateMode = mPrivateMode;
	}	

	/**
	 * Two notices are equal only when all four fields match. The list is compared through JceUtil
	 * rather than by reference.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SmsReceivedNotify t = (SmsReceivedNotify) o;
		return (JceUtil.equals(intNewSmsCount, t.intNewSmsCount)
				&& JceUtil.equals(vecSmsReceivedList, t.vecSmsReceivedList)
				&& JceUtil.equals(intAlarmType, t.intAlarmType) && JceUtil.equals(privateMode, t.privateMode));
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

	/**
	 * The tag numbers must match the ones readFrom uses. Changing a tag or swapping two fields
	 * breaks decoding of data written by the other side.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(intNewSmsCount, 0);
		_os.write(vecSmsReceivedList, 1);
		_os.write(intAlarmType, 2);
		_os.write(privateMode, 3);
	}

	/**
	 * Tags 0 to 2 are required, so input missing any of them makes the read fail. Tag 3 is
	 * optional: the current privateMode is passed as the default, so an older message without that
	 * tag decodes with privateMode unchanged, 0 for a fresh instance.
	 */
	public void readFrom(JceInputStream _is) {
		this.intNewSmsCount = _is.read(this.intNewSmsCount, 0, true);
		// The prototype must exist before the read on tag 1, because the stream models each
		// decoded element on the list's first entry.
		if (cache_vecSmsReceivedList == null) {
			cache_vecSmsReceivedList = new ArrayList<SmsReceivedInfo>();
			SmsReceivedInfo _tmp_0 = new SmsReceivedInfo();
			cache_vecSmsReceivedList.add(_tmp_0);
		}
		this.vecSmsReceivedList = ((ArrayList) _is.read(
				cache_vecSmsReceivedList, 1, true));
		this.intAlarmType = _is.read(this.intAlarmType, 2, true);
		this.privateMode = _is.read(this.privateMode, 3,false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.intNewSmsCount, "intNewSmsCount");
		_ds.display(this.vecSmsReceivedList, "vecSmsReceivedList");
		_ds.display(this.intAlarmType, "intAlarmType");
		_ds.display(this.privateMode, "privateMode");
	}

	/**
	 * The flag passed with each field decides whether a separator is appended after that field's
	 * value.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.intNewSmsCount, true);
		_ds.displaySimple(this.vecSmsReceivedList, true);
		_ds.displaySimple(this.intAlarmType, false);
		_ds.displaySimple(this.privateMode, true);
	}
}
