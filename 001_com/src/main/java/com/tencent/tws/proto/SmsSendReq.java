/*
 * Holds a request to send one text message as a JCE struct, made of a destination number and the
 * message content. writeTo encodes the two strings under tags 0 and 1. readFrom requires both tags
 * when reading them back, and display and displaySimple render them in the same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SmsSendReq extends JceStruct implements Cloneable {

	/**
	 * Both fields start as empty strings. The two-argument constructor and the setters store
	 * whatever they are given, with no checks.
	 */
	public String strSmsNumber = "";
	public String strSmsContent = "";

	public SmsSendReq() {
	}

	public String className() {
		return "proto.SmsSendReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SmsSendReq";
	}

	public SmsSendReq(String strSmsNumber, String strSmsContent) {
		this.strSmsNumber = strSmsNumber;
		this.strSmsContent = strSmsContent;
	}

	public String getStrSmsNumber() {
		return strSmsNumber;
	}

	public void setStrSmsNumber(String strSmsNumber) {
		this.strSmsNumber = strSmsNumber;
	}

	public String getStrSmsContent() {
		return strSmsContent;
	}

	public void setStrSmsContent(String strSmsContent) {
		this.strSmsContent = strSmsContent;
	}

	/**
	 * Only the number and the content take part in the comparison, and both must match.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SmsSendReq t = (SmsSendReq) o;
		return (JceUtil.equals(strSmsNumber, t.strSmsNumber) && JceUtil.equals(
				strSmsContent, t.strSmsContent));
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

	/**
	 * Tag 0 is the number and tag 1 the content. readFrom must use the same pairing.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(strSmsNumber, 0);
		_os.write(strSmsContent, 1);
	}

	/**
	 * Both tags are required, so input missing either one makes the read fail instead of leaving
	 * the field at its empty default.
	 */
	public void readFrom(JceInputStream _is) {
		this.strSmsNumber = _is
				.readString(0, true);
		this.strSmsContent = _is
				.readString(1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strSmsNumber, "strSmsNumber");
		_ds.display(this.strSmsContent, "strSmsContent");
	}

	/**
	 * Only the number is followed by a separator, so the output reads as number, separator,
	 * content.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strSmsNumber, true);
		_ds.displaySimple(this.strSmsContent, false);
	}
}
