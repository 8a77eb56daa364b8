/*
 * Carries the open id of a WeChat account as a JCE struct with one required string at tag 0, which
 * display and displaySimple render into a StringBuilder.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NotifyWeChatAccountChanged extends JceStruct implements
		Cloneable {

	public String className() {
		return "proto.NotifyWeChatAccountChanged";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.NotifyWeChatAccountChanged";
	}

	/**
	 * 更改后的微信帐号
	 */
	public String strAccountOpenId = "";
	public NotifyWeChatAccountChanged() {

	}

	public NotifyWeChatAccountChanged(String strAccountOpenId) {
		this.strAccountOpenId = strAccountOpenId;
	}

	public String getStrAccountOpenId() {
		return strAccountOpenId;
	}

	public void setStrAccountOpenId(String strAccountOpenId) {
		this.strAccountOpenId = strAccountOpenId;
	}

	/**
	 * equal
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		NotifyWeChatAccountChanged t = (NotifyWeChatAccountChanged) o;
		// Equality depends on the account id alone.
		return (JceUtil.equals(this.strAccountOpenId, t.strAccountOpenId));
	}

	/**
	 * hashcode
	 */
	public int hashCode() {
		// Prints a stack trace and then returns 0, so all instances share one hash code.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * clone object
	 */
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
		// There is no null check here, unlike NotifyUserGetWeChatAuthOnPhoneReq; the field starts
		// as an empty string.
		_os.write(this.strAccountOpenId, 0);

	}

	public void readFrom(JceInputStream _is) {
		// true makes tag 0 required, so a payload without it fails to decode instead of leaving
		// the default in place.
		this.strAccountOpenId = _is.readString(0, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strAccountOpenId, "strAccountOpenId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strAccountOpenId, false);
	}

}
