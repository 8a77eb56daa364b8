/*
 * Holds a reply made of a response header and an integer error code, and converts it to and from
 * the JCE tagged binary format. writeTo emits tag 0 for the header and tag 1 for the code, and
 * readFrom reads the same tags back, both marked required, so the two methods must keep the same
 * numbering. display and displaySimple render the fields for debugging in that same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RegRecvMsgResult extends JceStruct implements Cloneable {

	/**
	 * oRespondHead
	 */
	public RespondHead oRespondHead = null;

	/**
	 * enumErrCode
	 */
	public int enumErrCode = 0;

	public RegRecvMsgResult() {
	}

	public RegRecvMsgResult(RespondHead oRespondHead, int enumErrCode) {
		this.oRespondHead = oRespondHead;
		this.enumErrCode = enumErrCode;
	}

	public String className() {
		return "proto.RegRecvMsgResult";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.RegRecvMsgResult";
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

		RegRecvMsgResult t = (RegRecvMsgResult) o;
		return (JceUtil.equals(this.oRespondHead, t.oRespondHead)

		&& JceUtil.equals(this.enumErrCode, t.enumErrCode)

		);
	}

	/**
	 * Returns 0 for every instance, after printing the stack trace of an exception it throws and
	 * catches itself.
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
	 * Type prototype handed to the stream when decoding tag 0; it is created on the first readFrom
	 * and shared by all instances.
	 */
	static RespondHead cachedORespondHead;

	static int cachedEnumErrCode;

	public void readFrom(JceInputStream _is) {

		if (cachedORespondHead == null) {
			cachedORespondHead = new RespondHead();
		}
		this.oRespondHead = (RespondHead) _is.read(cachedORespondHead, 0, true);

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

		// The final field passes false so no separator follows it.
		_ds.displaySimple(enumErrCode, false);

	}
}
