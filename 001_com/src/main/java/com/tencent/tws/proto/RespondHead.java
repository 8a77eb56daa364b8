/*
 * Identifies what a reply answers: a long command id and a package-name string. writeTo and
 * readFrom pair tag 0 with the id and tag 1 with the name, and both are passed as required on
 * read. The type is embedded as the header of result structs such as SendMsgResult and
 * RegRecvMsgResult, which serialize it as their tag 0.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespondHead extends JceStruct implements Cloneable {

	/**
	 * CmdIdRespondTo
	 */
	public long CmdIdRespondTo = 0;

	/**
	 * strPkgNameRespondTo
	 */
	public String strPkgNameRespondTo = "";

	public RespondHead() {
	}

	public RespondHead(long CmdIdRespondTo, String strPkgNameRespondTo) {
		this.CmdIdRespondTo = CmdIdRespondTo;
		this.strPkgNameRespondTo = strPkgNameRespondTo;
	}

	public String className() {
		return "proto.RespondHead";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.RespondHead";
	}

	public long getCmdIdRespondTo() {
		return CmdIdRespondTo;
	}

	public void setCmdIdRespondTo(long CmdIdRespondTo) {
		this.CmdIdRespondTo = CmdIdRespondTo;
	}

	public String getStrPkgNameRespondTo() {
		return strPkgNameRespondTo;
	}

	public void setStrPkgNameRespondTo(String strPkgNameRespondTo) {
		this.strPkgNameRespondTo = strPkgNameRespondTo;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		RespondHead t = (RespondHead) o;
		return (JceUtil.equals(this.CmdIdRespondTo, t.CmdIdRespondTo)

		&& JceUtil.equals(this.strPkgNameRespondTo, t.strPkgNameRespondTo)

		);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * The class implements Cloneable, so the catch branch is not expected to run; if it did run,
	 * null would be returned.
	 */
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
		_os.write(CmdIdRespondTo, 0);

		_os.write(strPkgNameRespondTo, 1);

	}

	public void readFrom(JceInputStream _is) {

		// Passing the current field as the default selects the long overload of read.
		this.CmdIdRespondTo = _is.read(CmdIdRespondTo, 0, true);

		this.strPkgNameRespondTo = _is.readString(1, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(CmdIdRespondTo, "CmdIdRespondTo");

		_ds.display(strPkgNameRespondTo, "strPkgNameRespondTo");

	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(CmdIdRespondTo, true);

		// The last field passes false so no separator trails it.
		_ds.displaySimple(strPkgNameRespondTo, false);

	}
}
