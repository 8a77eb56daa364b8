/*
 * Carries a missed-call count, a list of MissedCallInfo records and an alarm type, and converts
 * them to and from Jce streams under tags 0, 1 and 2. readFrom needs all three tags. It decodes
 * the list by giving the stream a sample list whose single element shows the record type. That
 * sample lives in a static field shared by every instance and is built on the first read. The
 * count is kept as sent; no code here ties it to the list's size.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MissedCallMsgRecvNotify extends JceStruct implements Cloneable {

	public MissedCallMsgRecvNotify() {
	}

	public MissedCallMsgRecvNotify(int intMissedCallCount, ArrayList<MissedCallInfo> vecMissedCallMsgRecved, int intAlarmType) {
		this.intMissedCallCount = intMissedCallCount;
		this.vecMissedCallMsgRecved = vecMissedCallMsgRecved;
		this.intAlarmType = intAlarmType;
	}

	/**
	 * 未接来电的总数
	 */
	public int intMissedCallCount = 0;

	public int getIntMissedCallCount() {
		return intMissedCallCount;
	}

	public void setIntMissedCallCount(int intMissedCallCount) {
		this.intMissedCallCount = intMissedCallCount;
	}

	/**
	 * 未接来电信息列表
	 */
	public ArrayList<MissedCallInfo> vecMissedCallMsgRecved = null;

	public ArrayList<MissedCallInfo> getVecMissedCallMsgRecved() {
		return vecMissedCallMsgRecved;
	}

	public void setVecMissedCallMsgRecved(ArrayList<MissedCallInfo> vecMissedCallMsgRecved) {
		this.vecMissedCallMsgRecved = vecMissedCallMsgRecved;
	}

	/**
	 * 通知类型
	 */
	public int intAlarmType = 0;

	public int getIntAlarmType() {
		return intAlarmType;
	}

	public void setIntAlarmType(int intAlarmType) {
		this.intAlarmType = intAlarmType;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		MissedCallMsgRecvNotify t = (MissedCallMsgRecvNotify) o;
		return (JceUtil.equals(this.intMissedCallCount, t.intMissedCallCount)
				&& JceUtil.equals(this.vecMissedCallMsgRecved, t.vecMissedCallMsgRecved)
				&& JceUtil.equals(this.intAlarmType, t.intAlarmType));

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

	@Override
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
		_os.write(intMissedCallCount, 0);
		_os.write(vecMissedCallMsgRecved, 1);
		_os.write(intAlarmType, 2);
	}

	/**
	 * Created lazily by readFrom and reused for every later read; it serves only as a type sample
	 * for reading the list.
	 */
	static ArrayList<MissedCallInfo> cache_vecMissedCallMsgRecved;

	public void readFrom(JceInputStream _is) {
		intMissedCallCount = _is.read(intMissedCallCount, 0, true);

		// One empty MissedCallInfo is enough for the reader to know how to decode each element of
		// the list.
		if (null == cache_vecMissedCallMsgRecved) {
			cache_vecMissedCallMsgRecved = new ArrayList<MissedCallInfo>();
			MissedCallInfo temp = new MissedCallInfo();
			cache_vecMissedCallMsgRecved.add(temp);
		}
		// The list read here replaces any list set earlier. Tag 1 is required, so a message
		// without it fails to decode.
		vecMissedCallMsgRecved = (ArrayList<MissedCallInfo>) _is.read(cache_vecMissedCallMsgRecved, 1, true);

		intAlarmType = _is.read(intAlarmType, 2, true);
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(intMissedCallCount, "intMissedCallCount");
		_ds.display(vecMissedCallMsgRecved, "vecMissedCallMsgRecved");
		_ds.display(intAlarmType, "intAlarmType");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(intMissedCallCount, true);
		// The list is printed in the middle of the line, so it passes true like the count.
		_ds.displaySimple(vecMissedCallMsgRecved, true);
		_ds.displaySimple(intAlarmType, false);

	}

	public String className() {
		return "proto.MissedCallMsgRecvNotify";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.MissedCallMsgRecvNotify";
	}

}
