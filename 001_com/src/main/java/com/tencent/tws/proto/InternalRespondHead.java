/*
 * Holds one long, the CmdId that a response answers, and moves it through Jce streams. writeTo
 * stores it under tag 0, and readFrom reads tag 0 back as a required field, so both sides must
 * agree on that tag. display and displaySimple print the value for logs, and equals compares only
 * this value.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class InternalRespondHead extends JceStruct implements Cloneable {

	public InternalRespondHead() {
	}

	public InternalRespondHead(long CmdIdRespondTo) {
		this.CmdIdRespondTo = CmdIdRespondTo;
	}

	/**
	 * 消息响应对应的CmdId
	 */
	public long CmdIdRespondTo = 0L;

	public long getCmdIdRespondTo() {
		return CmdIdRespondTo;
	}

	public void setCmdIdRespondTo(long CmdIdRespondTo) {
		this.CmdIdRespondTo = CmdIdRespondTo;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		InternalRespondHead t = (InternalRespondHead) o;
		return (
				JceUtil.equals(this.CmdIdRespondTo, t.CmdIdRespondTo));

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
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tag 0 here must match the tag read in readFrom; changing one without the other breaks
	 * decoding of messages already in use.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(CmdIdRespondTo, 0);
	}

	public void readFrom(JceInputStream _is) {
		CmdIdRespondTo = _is.read(CmdIdRespondTo, 0, true);
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(CmdIdRespondTo, "CmdIdRespondTo");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		// Passes false because this is the only field, so no separator follows it.
		_ds.displaySimple(CmdIdRespondTo, false);

	}

	public String className() {
		return "proto.InternalRespondHead";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.InternalRespondHead";
	}

}
