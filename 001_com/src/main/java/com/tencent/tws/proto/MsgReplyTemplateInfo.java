/*
 * Pairs a reply-template command type with its content and converts the pair to and from Jce
 * streams, with the type under tag 0 and the content under tag 1. readFrom needs both tags. equals
 * compares both fields. display prints them with field names, and displaySimple prints them on one
 * line.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MsgReplyTemplateInfo extends JceStruct implements Cloneable {

	public MsgReplyTemplateInfo() {
	}

	/**
	 * Both values are stored as passed, with no check on the type number.
	 */
	public MsgReplyTemplateInfo(int intCmdType, String strCmdContent) {
		this.intCmdType = intCmdType;
		this.strCmdContent = strCmdContent;
	}

	/**
	 * 回复模板的Cmd类型
	 */
	public int intCmdType = 0;

	public int getIntCmdType() {
		return intCmdType;
	}

	public void setIntCmdType(int intCmdType) {
		this.intCmdType = intCmdType;
	}

	/**
	 * 回复模板的Cmd内容
	 */
	public String strCmdContent = "";

	public String getStrCmdContent() {
		return strCmdContent;
	}

	public void setStrCmdContent(String strCmdContent) {
		this.strCmdContent = strCmdContent;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		MsgReplyTemplateInfo t = (MsgReplyTemplateInfo) o;
		return (JceUtil.equals(this.intCmdType, t.intCmdType)
				&& JceUtil.equals(this.strCmdContent, t.strCmdContent));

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

	public void writeTo(JceOutputStream _os) {
		_os.write(intCmdType, 0);
		_os.write(strCmdContent, 1);
	}

	/**
	 * Both tags are required, so a message missing either field fails to decode instead of leaving
	 * the defaults 0 and "".
	 */
	public void readFrom(JceInputStream _is) {
		intCmdType = _is.read(intCmdType, 0, true);
		strCmdContent = _is.readString(1, true);
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(intCmdType, "intCmdType");
		_ds.display(strCmdContent, "strCmdContent");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		// Passing true after the type puts a separator before the content; the last field passes
		// false.
		_ds.displaySimple(intCmdType, true);
		_ds.displaySimple(strCmdContent, false);

	}

	public String className() {
		return "proto.MsgReplyTemplateInfo";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.MsgReplyTemplateInfo";
	}

}
