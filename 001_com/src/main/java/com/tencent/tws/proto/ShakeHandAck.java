/*
 * Reports the outcome of a handshake in the Jce tag format: a long session id at tag 0, a success
 * flag at tag 1 and a text tip at tag 2. writeTo and readFrom walk the fields in the same order
 * with every tag required, and equals compares all three by value. No static prototypes are
 * needed, because every field is a primitive or a String read through readString.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ShakeHandAck extends JceStruct implements Cloneable {

	public long lSessionId;

	public boolean bShakeHandSuc;

	public String strShakeHandResultTip;

	public String className() {
		return "proto.ShakeHandAck";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.ShakeHandAck";
	}

	/**
	 * A default-built ack reports success, because bShakeHandSuc starts true; the session id
	 * starts at 0 and the tip starts empty.
	 */
	public ShakeHandAck() {
		this.lSessionId = 0L;

		this.bShakeHandSuc = true;

		this.strShakeHandResultTip = "";
	}

	public ShakeHandAck(long lSessionId, boolean bShakeHandSuc,
			String strShakeHandResultTip) {
		this.lSessionId = lSessionId;

		this.bShakeHandSuc = bShakeHandSuc;

		this.strShakeHandResultTip = strShakeHandResultTip;
	}

	public long getLSessionId() {
		return lSessionId;
	}

	public void setLSessionId(long lSessionId) {
		this.lSessionId = lSessionId;
	}

	public boolean getBShakeHandSuc() {
		return bShakeHandSuc;
	}

	public void setBShakeHandSuc(boolean bShakeHandSuc) {
		this.bShakeHandSuc = bShakeHandSuc;
	}

	public String getStrShakeHandResultTip() {
		return strShakeHandResultTip;
	}

	public void setStrShakeHandResultTip(String strShakeHandResultTip) {
		this.strShakeHandResultTip = strShakeHandResultTip;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		ShakeHandAck t = (ShakeHandAck) o;
		return (JceUtil.equals(this.lSessionId, t.lSessionId)
				&& JceUtil.equals(this.bShakeHandSuc, t.bShakeHandSuc) && JceUtil
					.equals(this.strShakeHandResultTip, t.strShakeHandResultTip));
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
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.lSessionId, 0);
		_os.write(this.bShakeHandSuc, 1);
		_os.write(this.strShakeHandResultTip, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.lSessionId = _is.read(this.lSessionId, 0, true);
		this.bShakeHandSuc = _is.read(this.bShakeHandSuc, 1, true);
		// readString handles the String tag, so no current value is passed in as a fallback,
		// unlike the primitive reads above.
		this.strShakeHandResultTip = _is.readString(2, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lSessionId, "lSessionId");
		_ds.display(this.bShakeHandSuc, "bShakeHandSuc");
		_ds.display(this.strShakeHandResultTip, "strShakeHandResultTip");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Prints the three values in wire order, with the flag false only on the last.
		_ds.displaySimple(this.lSessionId, true);
		_ds.displaySimple(this.bShakeHandSuc, true);
		_ds.displaySimple(this.strShakeHandResultTip, false);
	}

}
