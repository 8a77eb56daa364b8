/*
 * Describes one missed call by id, number, contact name and time, and converts it to and from Jce
 * streams under tags 0 to 3. writeTo and readFrom must use the same tags, and readFrom treats all
 * four fields as required, so a message missing any of them fails to decode. equals compares all
 * four fields. display prints each field with its name, and displaySimple prints them on one line.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MissedCallInfo extends JceStruct implements Cloneable {

	public MissedCallInfo() {
	}

	/**
	 * Stores the given strings as passed; the time is kept as a string and not parsed.
	 */
	public MissedCallInfo(int intMissedCallId, String strMissedCallNumber,
			String strMissedCallContactName, String strMissedCallTime) {
		this.intMissedCallId = intMissedCallId;
		this.strMissedCallNumber = strMissedCallNumber;
		this.strMissedCallContactName = strMissedCallContactName;
		this.strMissedCallTime = strMissedCallTime;
	}

	/**
	 * 未接来电的Id
	 */
	public int intMissedCallId = 0;

	public int getIntMissedCallId() {
		return intMissedCallId;
	}

	public void setIntMissedCallId(int intMissedCallId) {
		this.intMissedCallId = intMissedCallId;
	}

	/**
	 * 未接来电的号码
	 */
	public String strMissedCallNumber = "";

	public String getStrMissedCallNumber() {
		return strMissedCallNumber;
	}

	public void setStrMissedCallNumber(String strMissedCallNumber) {
		this.strMissedCallNumber = strMissedCallNumber;
	}

	/**
	 * 未接来电联系人的名称
	 */
	public String strMissedCallContactName = "";

	public String getStrMissedCallContactName() {
		return strMissedCallContactName;
	}

	public void setStrMissedCallContactName(String strMissedCallContactName) {
		this.strMissedCallContactName = strMissedCallContactName;
	}

	/**
	 * 未接来电的时间
	 */
	public String strMissedCallTime = "";

	public String getStrMissedCallTime() {
		return strMissedCallTime;
	}

	public void setStrMissedCallTime(String strMissedCallTime) {
		this.strMissedCallTime = strMissedCallTime;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		MissedCallInfo t = (MissedCallInfo) o;
		// Two records match only when the id, number, contact name and time are all equal.
		return (JceUtil.equals(this.intMissedCallId, t.intMissedCallId)
				&& JceUtil.equals(this.strMissedCallNumber, t.strMissedCallNumber)
				&& JceUtil.equals(this.strMissedCallContactName,
						t.strMissedCallContactName) && JceUtil.equals(
					this.strMissedCallTime, t.strMissedCallTime));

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

	/**
	 * Tags 0 to 3 here form the wire layout. A new field needs a new tag in writeTo, readFrom,
	 * display and displaySimple alike.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(intMissedCallId, 0);
		_os.write(strMissedCallNumber, 1);
		_os.write(strMissedCallContactName, 2);
		_os.write(strMissedCallTime, 3);
	}

	public void readFrom(JceInputStream _is) {
		// Because the field is required, a missing tag 0 ends decoding with an exception instead
		// of keeping the current id.
		intMissedCallId = _is.read(intMissedCallId, 0, true);
		// readString reads the tagged string directly and has no default value to fall back on.
		strMissedCallNumber = _is.readString(1, true); 
		strMissedCallContactName = _is.readString(2, true);
		strMissedCallTime = _is.readString(3, true);
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(intMissedCallId, "intMissedCallId");
		_ds.display(strMissedCallNumber, "strMissedCallNumber");
		_ds.display(strMissedCallContactName, "strMissedCallContactName");
		_ds.display(strMissedCallTime, "strMissedCallTime");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		// Each field except the last passes true so that a separator follows it; only the time
		// passes false.
		_ds.displaySimple(intMissedCallId, true);
		_ds.displaySimple(strMissedCallNumber, true);
		_ds.displaySimple(strMissedCallContactName, true);
		_ds.displaySimple(strMissedCallTime, false);

	}

	public String className() {
		return "proto.MissedCallInfo";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.MissedCallInfo";
	}

}
