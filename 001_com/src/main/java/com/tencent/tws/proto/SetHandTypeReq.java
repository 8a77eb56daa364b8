/*
 * Wraps a single integer request type for the Jce tag format, written and read at tag 0 as a
 * required field. equals compares only that integer, and display and displaySimple print it on its
 * own.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SetHandTypeReq extends JceStruct implements Cloneable {

	public int reqType;

	public String className() {
		return "proto.SetHandTypeReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SetHandTypeReq";
	}

	public SetHandTypeReq() {
		this.reqType = 0;
	}

	public SetHandTypeReq(int reqType) {
		this.reqType = reqType;
	}

	public int getReqType() {
		return reqType;
	}

	public void setReqType(int reqType) {
		this.reqType = reqType;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SetHandTypeReq t = (SetHandTypeReq) o;
		return (JceUtil.equals(this.reqType, t.reqType));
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
		_os.write(this.reqType, 0);
	}

	static int cache_reqType = 0;

	/**
	 * The current reqType is passed as the fallback argument, and the third argument true marks
	 * tag 0 as required.
	 */
	public void readFrom(JceInputStream _is) {
		this.reqType = _is.read(this.reqType, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.reqType, "reqType");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// With only one field, the trailing flag is false, as it is for the last field in the
		// other structs here.
		_ds.displaySimple(this.reqType, false);
	}

}
