/*
 * Carries the outcome of a send: a response header and an integer error code, which
 * SendMsgErrCode.convert can turn into a named constant. writeTo encodes the header as tag 0 and
 * the code as tag 1, and readFrom requires both tags under that same numbering. The layout matches
 * RegRecvMsgResult field for field.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SendMsgResult extends JceStruct implements Cloneable {

	/**
	 * oRespondHead
	 */
	public RespondHead oRespondHead = null;

	/**
	 * enumErrCode
	 */
	public int enumErrCode = 0;

	public SendMsgResult() {
	}

	public SendMsgResult(RespondHead oRespondHead, int enumErrCode) {
		this.oRespondHead = oRespondHead;
		this.enumErrCode = enumErrCode;
	}

	public String className() {
		return "proto.SendMsgResult";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SendMsgResult";
	}

	public RespondHead getORespondHead() {
		return oRespondHead;
	}

	public void setORespondHead(RespondHead oRespondHead) {
		this.oRespondHead = oRespondHead;
	}

	public int getEnumErrCode() {
		return enumErrCode;
	}

	public void setEnumErrCode(int enumErrCode) {
		this.enumErrCode = enumErrCode;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SendMsgResult t = (SendMsgResult) o;
		return (JceUtil.equals(this.oRespondHead, t.oRespondHead)

		&& JceUtil.equals(this.enumErrCode, t.enumErrCode)

		);
	}

	/**
	 * Every instance gets hash 0, and each call also prints a stack trace.
	 */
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
		_os.write(oRespondHead, 0);

		_os.write(enumErrCode, 1);

	}

	/**
	 * Prototype that tells the stream to decode tag 0 as a RespondHead; it is created on the first
	 * readFrom and shared by all instances.
	 */
	static RespondHead cachedORespondHead;

	static int cachedEnumErrCode;

	public void readFrom(JceInputStream _is) {

		if (cachedORespondHead == null) {
			cachedORespondHead = new RespondHead();
		}
		this.oRespondHead = (RespondHead) _is.read(cachedORespondHead, 0, true);

		// Passing the current enumErrCode as the default selects the int overload of read.
		this.enumErrCode = _is.read(enumErrCode, 1, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(oRespondHead, "oRespondHead");

		_ds.display(enumErrCode, "enumErrCode");

	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(oRespondHead, true);

		// Only the last field passes false, so no separator is left at the end.
		_ds.displaySimple(enumErrCode, false);

	}
}
