/*
 * Pairs an InternalRespondHead at JCE tag 0 with an int error code at tag 1, and both are required
 * when reading. readFrom decodes the head through a static prototype created on first use, and
 * writeTo emits the two tags in the same order. equals and the display methods cover the same two
 * fields.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NotifyMsgResult extends JceStruct implements Cloneable {

	public InternalRespondHead oInternalRespondHead = null;
	public int enumErrCode = 0;

	public NotifyMsgResult() {
	}

	public NotifyMsgResult(InternalRespondHead oInternalRespondHead, int enumErrCode) {
		this.oInternalRespondHead = oInternalRespondHead;
		this.enumErrCode = enumErrCode;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		// Null gives false. Otherwise the head and the code are each compared through
		// JceUtil.equals.
		NotifyMsgResult t = (NotifyMsgResult) o;
		return (JceUtil.equals(this.oInternalRespondHead, t.oInternalRespondHead)
				&& JceUtil.equals(this.enumErrCode, t.enumErrCode));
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

	/**
	 * Object.clone makes a shallow copy, so the clone and the original share one
	 * InternalRespondHead object.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public InternalRespondHead getOInternalRespondHead() {
		return oInternalRespondHead;
	}

	public void setOInternalRespondHead(InternalRespondHead oInternalRespondHead) {
		this.oInternalRespondHead = oInternalRespondHead;
	}

	public int getEnumErrCode() {
		return enumErrCode;
	}

	public void setEnumErrCode(int enumErrCode) {
		this.enumErrCode = enumErrCode;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The head prototype is created on the first read and reused by every later read as the
		// type template for tag 0.
		if (cache_oInternalRespondHead == null) {
			cache_oInternalRespondHead = new InternalRespondHead();
		}
		this.oInternalRespondHead = (InternalRespondHead) _is.read(cache_oInternalRespondHead, 0, true);
		this.enumErrCode = _is.read(this.enumErrCode, 1, true);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.oInternalRespondHead, 0);
		_os.write(this.enumErrCode, 1);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.oInternalRespondHead, "oInternalRespondHead");
		_ds.display(this.enumErrCode, "enumErrCode");
	}

	/**
	 * The second call passes false, so no separator follows the last value.
	 */
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.oInternalRespondHead, true);
		_ds.displaySimple(this.enumErrCode, false);
	}

	public String className() {
		return "proto.SendMsgP2WResult";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SendMsgP2WResult";
	}

	static int cache_enumErrCode;
	static InternalRespondHead cache_oInternalRespondHead;
}
