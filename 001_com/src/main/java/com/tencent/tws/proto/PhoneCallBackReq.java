/*
 * Asks for a call back to one phone number, carried as a JCE struct with the number as a string at
 * tag 0; display and displaySimple print that single field.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PhoneCallBackReq extends JceStruct implements Cloneable {

	public String className() {
		return "proto.PhoneCallBackReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.PhoneCallBackReq";
	}

	/**
	 * 需要回拨的电话号码
	 */
	public String strPhoneCallBackNumber = "";
	public PhoneCallBackReq() {

	}

	public PhoneCallBackReq(String strPhoneCallBackNumber) {
		this.strPhoneCallBackNumber = strPhoneCallBackNumber;
	}

	public String getStrPhoneCallBackNumber() {
		return strPhoneCallBackNumber;
	}

	public void setStrPhoneCallBackNumber(String strPhoneCallBackNumber) {
		this.strPhoneCallBackNumber = strPhoneCallBackNumber;
	}

	/**
	 * equal
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		PhoneCallBackReq t = (PhoneCallBackReq) o;
		// Equality depends only on the call-back number.
		return (JceUtil.equals(this.strPhoneCallBackNumber,
				t.strPhoneCallBackNumber));
	}

	/**
	 * hashcode
	 */
	public int hashCode() {
		// Prints a stack trace and then returns 0, giving all instances one hash code.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * clone object
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null number writes no tag 0 at all.
		if (null != this.strPhoneCallBackNumber) {
			_os.write(this.strPhoneCallBackNumber, 0);
		}

	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is required here, so a payload written from a null number does not decode with
		// this class, even though writeTo accepted it.
		this.strPhoneCallBackNumber = _is.readString(0, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strPhoneCallBackNumber, "strPhoneCallBackNumber");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strPhoneCallBackNumber, false);
	}

}
