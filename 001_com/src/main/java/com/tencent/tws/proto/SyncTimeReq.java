/*
 * Carries a time sync request as a JCE struct. It holds a time zone string, a long millisecond
 * value, an int offset and a 24-hour flag. writeTo encodes them under tags 0 to 3. readFrom
 * requires the first two tags and treats the offset and the flag as optional, keeping the
 * instance's current values when those two tags are absent. display and displaySimple render the
 * four fields in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SyncTimeReq extends JceStruct implements Cloneable {

	public String timeZone = "";
	/**
	 * Held as a long because a millisecond count can exceed the int range.
	 */
	public long timeMillisecond = 0L;
	public int millsOffset = 0;
	/**
	 * Defaults to true, so a freshly built request that is decoded without tag 3 ends up with
	 * is24Hour true.
	 */
	public boolean is24Hour = true;

	public SyncTimeReq() {
	}

	public String className() {
		return "proto.SyncTimeReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SyncTimeReq";
	}

	public SyncTimeReq(String timeZone, long timeMillisecond, int millsOffset,
			boolean is24Hour) {
		this.timeZone = timeZone;
		this.timeMillisecond = timeMillisecond;
		this.millsOffset = millsOffset;
		this.is24Hour = is24Hour;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public long getTimeMillisecond() {
		return timeMillisecond;
	}

	public void setTimeMillisecond(long timeMillisecond) {
		this.timeMillisecond = timeMillisecond;
	}

	public int getMillsOffset() {
		return millsOffset;
	}

	public void setMillsOffset(int millsOffset) {
		this.millsOffset = millsOffset;
	}

	public boolean getIs24Hour() {
		return is24Hour;
	}

	public void setIs24Hour(boolean is24Hour) {
		this.is24Hour = is24Hour;
	}

	/**
	 * Equal only when all four fields match.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SyncTimeReq t = (SyncTimeReq) o;
		return (JceUtil.equals(timeZone, t.timeZone)
				&& JceUtil.equals(timeMillisecond, t.timeMillisecond)
				&& JceUtil.equals(millsOffset, t.millsOffset) && JceUtil
					.equals(is24Hour, t.is24Hour));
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
	 * Tags 0 to 3 follow field order. Tags 2 and 3 must stay in this position, because readFrom
	 * treats them as optional.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(timeZone, 0);
		_os.write(timeMillisecond, 1);
		_os.write(millsOffset, 2);
		_os.write(is24Hour, 3);
	}

	/**
	 * The time zone and the time value are required, and missing either makes the read fail. For
	 * tags 2 and 3 the current field value is passed as the default. So input carrying only tags 0
	 * and 1, read into a fresh instance, ends with millsOffset 0 and is24Hour true.
	 */
	public void readFrom(JceInputStream _is) {
		this.timeZone = _is.readString(0, true);
		this.timeMillisecond = _is.read(this.timeMillisecond, 1, true);
		this.millsOffset = _is.read(this.millsOffset, 2, false);
		this.is24Hour = _is.read(this.is24Hour, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.timeZone, "timeZone");
		_ds.display(this.timeMillisecond, "timeMillisecond");
		_ds.display(this.millsOffset, "millsOffset");
		_ds.display(this.is24Hour, "is24Hour");
	}

	/**
	 * Every field except the last, is24Hour, is followed by a separator.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.timeZone, true);
		_ds.displaySimple(this.timeMillisecond, true);
		_ds.displaySimple(this.millsOffset, true);
		_ds.displaySimple(this.is24Hour, false);
	}
}
