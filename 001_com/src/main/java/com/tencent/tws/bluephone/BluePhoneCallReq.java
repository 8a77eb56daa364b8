/*
 * Carries a single phone number as a JCE struct: writeTo and readFrom place it at tag 0, where
 * readFrom requires it, and display and displaySimple print it for debugging.
 */
package com.tencent.tws.bluephone;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class BluePhoneCallReq extends JceStruct implements Cloneable {
	public String strPhoneCallNumber = "";

	public BluePhoneCallReq() {
	}

	public BluePhoneCallReq(String strPhoneCallNumber) {
		this.strPhoneCallNumber = strPhoneCallNumber;
	}

	public String className() {
		return "bluephone.BluePhoneCallReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.bluephone.BluePhoneCallReq";
	}

	public String getStrPhoneCallNumber() {
		return strPhoneCallNumber;
	}

	/**
	 * Despite the call-back naming, this writes strPhoneCallNumber, the same field
	 * getStrPhoneCallNumber returns and tag 0 serializes.
	 */
	public void setStrPhoneCallBackNumber(String callphonenumber) {
		this.strPhoneCallNumber = callphonenumber;
	}

	@Override
	public boolean equals(Object o) {
		// Equality looks only at the number; a non-null argument is cast without a type check, so
		// it must be a BluePhoneCallReq.
		if (o == null)
			return false;
		BluePhoneCallReq t = (BluePhoneCallReq) o;
		return (JceUtil.equals(this.strPhoneCallNumber, t.strPhoneCallNumber));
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
			// A shallow copy is enough because the only field is an immutable String.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.strPhoneCallNumber, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as required and must match the tag writeTo uses.
		this.strPhoneCallNumber = _is.readString(0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strPhoneCallNumber, "strPhoneCallBackNumber");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strPhoneCallNumber, false);
	}

}
