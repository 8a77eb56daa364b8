/*
 * Holds a reply made of a response head and an integer error code, and moves it through the Jce
 * tag format. writeTo puts oRespondHead at tag 0 and enumErrCode at tag 1, and readFrom reads the
 * same tags back, so the two methods must change together to keep the wire layout. display and
 * displaySimple render the same two fields in the same order as text.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SendTxtMsgResult extends JceStruct implements Cloneable {

	public RespondHead oRespondHead;

	public int enumErrCode;

	public String className() {
		return "proto.SendTxtMsgResult";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SendTxtMsgResult";
	}

	public SendTxtMsgResult() {
		this.oRespondHead = null;

		this.enumErrCode = 0;
	}

	public SendTxtMsgResult(RespondHead oRespondHead, int enumErrCode) {
		this.oRespondHead = oRespondHead;

		this.enumErrCode = enumErrCode;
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

		SendTxtMsgResult t = (SendTxtMsgResult) o;
		return (JceUtil.equals(this.oRespondHead, t.oRespondHead) && JceUtil
				.equals(this.enumErrCode, t.enumErrCode));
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
		_os.write(this.oRespondHead, 0);
		_os.write(this.enumErrCode, 1);
	}

	/**
	 * Shared by all instances and created on the first readFrom call; it is passed to the stream
	 * only so that read knows which type to decode for tag 0.
	 */
	static RespondHead cache_oRespondHead;

	static int cache_enumErrCode;

	public void readFrom(JceInputStream _is) {
		if (cache_oRespondHead == null) {
			cache_oRespondHead = new RespondHead();
		}
		this.oRespondHead = (RespondHead) _is
				.read(cache_oRespondHead, 0, true);
		// The current value is passed as the fallback argument, and the third argument true marks
		// tag 1 as required.
		this.enumErrCode = _is.read(this.enumErrCode, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.oRespondHead, "oRespondHead");
		_ds.display(this.enumErrCode, "enumErrCode");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.oRespondHead, true);
		_ds.displaySimple(this.enumErrCode, false);
	}

}
