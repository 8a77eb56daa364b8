/*
 * Response to a hand type request: a long message id at tag 0 and an integer error code at tag 1,
 * both required in the Jce tag format. writeTo and readFrom use the same tag order, and equals
 * compares both fields by value.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SetHandTypeRsp extends JceStruct implements Cloneable {

	/**
	 * Written and read as a long, so the full 64-bit range survives a round trip.
	 */
	public long rspMsgId;

	/**
	 * Stored as a plain int. If it holds a SetHandTypeErrCode value, convert(errCode) turns it
	 * into the constant, so 1 becomes FAIL.
	 */
	public int errCode;

	public String className() {
		return "proto.SetHandTypeRsp";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SetHandTypeRsp";
	}

	public SetHandTypeRsp() {
		this.rspMsgId = 0L;

		this.errCode = 0;
	}

	public SetHandTypeRsp(long rspMsgId, int errCode) {
		this.rspMsgId = rspMsgId;

		this.errCode = errCode;
	}

	public long getRspMsgId() {
		return rspMsgId;
	}

	public void setRspMsgId(long rspMsgId) {
		this.rspMsgId = rspMsgId;
	}

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SetHandTypeRsp t = (SetHandTypeRsp) o;
		return (JceUtil.equals(this.rspMsgId, t.rspMsgId) && JceUtil.equals(
				this.errCode, t.errCode));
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
		_os.write(this.rspMsgId, 0);
		_os.write(this.errCode, 1);
	}

	static int cache_errCode = 0;

	public void readFrom(JceInputStream _is) {
		this.rspMsgId = _is.read(this.rspMsgId, 0, true);
		this.errCode = _is.read(this.errCode, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.rspMsgId, "rspMsgId");
		_ds.display(this.errCode, "errCode");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true for the first field and false for the last.
		_ds.displaySimple(this.rspMsgId, true);
		_ds.displaySimple(this.errCode, false);
	}

}
