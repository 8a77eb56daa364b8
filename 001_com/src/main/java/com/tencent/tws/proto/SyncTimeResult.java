/*
 * Reports the outcome of a time sync as a JCE struct. It holds a nested InternalRespondHead and an
 * int error code, written under tags 0 and 1. readFrom decodes the head using a shared static
 * prototype created on first use, then reads the required code.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SyncTimeResult extends JceStruct implements Cloneable {

	/**
	 * Prototype head shared by all instances and built on the first call to readFrom. The stream
	 * needs it as the template for decoding tag 0.
	 */
	static InternalRespondHead cache_oInternalRespondHead;
	static int cache_enumErrCode;
	/**
	 * Null until it is set or decoded. writeTo passes it to the stream unchanged.
	 */
	public InternalRespondHead oInternalRespondHead = null;
	public int enumErrCode = 0;

	public SyncTimeResult() {
	}

	public String className() {
		return "proto.SyncTimeResult";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SyncTimeResult";
	}

	public SyncTimeResult(InternalRespondHead oInternalRespondHead,
			int enumErrCode) {
		this.oInternalRespondHead = oInternalRespondHead;
		this.enumErrCode = enumErrCode;
	}

	public InternalRespondHead getOInternalRespondHead() {
		return oInternalRespondHead;
	}

	public void setOInternalRespondHead(
			InternalRespondHead oInternalRespondHead) {
		this.oInternalRespondHead = oInternalRespondHead;
	}

	public int getEnumErrCode() {
		return enumErrCode;
	}

	public void setEnumErrCode(int enumErrCode) {
		this.enumErrCode = enumErrCode;
	}

	/**
	 * Equal only when both the head and the error code match. The head is compared through
	 * JceUtil.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SyncTimeResult t = (SyncTimeResult) o;
		return (JceUtil.equals(oInternalRespondHead, t.oInternalRespondHead) && JceUtil
				.equals(enumErrCode, t.enumErrCode));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(oInternalRespondHead, 0);
		_os.write(enumErrCode, 1);
	}

	/**
	 * The prototype has to exist before tag 0 is read, because the stream decodes the nested
	 * struct by modelling it on that instance.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_oInternalRespondHead == null) {
			cache_oInternalRespondHead = new InternalRespondHead();
		}
		this.oInternalRespondHead = ((InternalRespondHead) _is.read(
				cache_oInternalRespondHead, 0, true));
		// Tag 1 is required. The current enumErrCode serves only as the default argument.
		this.enumErrCode = _is.read(this.enumErrCode, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.oInternalRespondHead, "oInternalRespondHead");
		_ds.display(this.enumErrCode, "enumErrCode");
	}

	/**
	 * A separator follows the head but not the code.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.oInternalRespondHead, true);
		_ds.displaySimple(this.enumErrCode, false);
	}
}
