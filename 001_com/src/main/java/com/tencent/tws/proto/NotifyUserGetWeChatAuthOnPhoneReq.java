/*
 * Carries one tip string as a JCE struct under tag 0, with display and displaySimple rendering it
 * into a StringBuilder at a given indent level.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 通知用户在手机上进行微信授权的请求
 */
public final class NotifyUserGetWeChatAuthOnPhoneReq extends JceStruct
		implements Cloneable {

	public String className() {
		return "proto.NotifyUserGetWeChatAuthOnPhoneReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.NotifyUserGetWeChatAuthOnPhoneReq";
	}

	/**
	 * 微信授权的提示消息
	 */
	public String strTips = "";
	public NotifyUserGetWeChatAuthOnPhoneReq() {

	}

	public NotifyUserGetWeChatAuthOnPhoneReq(String strTips) {
		this.strTips = strTips;
	}

	public String getStrTips() {
		return strTips;
	}

	public void setStrTips(String strTips) {
		this.strTips = strTips;
	}

	/**
	 * equal
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		NotifyUserGetWeChatAuthOnPhoneReq t = (NotifyUserGetWeChatAuthOnPhoneReq) o;
		// Only strTips is compared, so two requests are equal exactly when their tips match.
		return (JceUtil.equals(this.strTips, t.strTips));
	}

	/**
	 * hashcode
	 */
	public int hashCode() {
		// Throws and catches an exception only to print a stack trace, then returns 0, so every
		// instance gets the same hash code.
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
			// Cloneable is implemented, so this branch is not expected to run; the catch is there
			// because CloneNotSupportedException is checked.
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null strTips writes no tag 0 at all; readFrom reads tag 0 as optional, so such a
		// payload still decodes.
		if (null != this.strTips) {
			_os.write(this.strTips, 0);
		}

	}

	public void readFrom(JceInputStream _is) {
		this.strTips = _is.readString(0, false);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strTips, "strTips");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is false because strTips is the only, and so the last, field; the multi-field
		// structs pass true for every field before their last.
		_ds.displaySimple(this.strTips, false);
	}
}
