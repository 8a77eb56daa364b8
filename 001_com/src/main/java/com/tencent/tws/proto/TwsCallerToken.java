/*
 * Identifies a calling app by two strings, a package name and a package signature, serialised as
 * JCE tags 0 and 1. Both fields start as empty strings rather than null. writeTo and readFrom
 * handle them in the same tag order, and readFrom reads each with readString as required.
 * TwsAuthRegAppReq nests this struct at its tag 0.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 作用: 请求方身份认证Token
 * 
 */
public final class TwsCallerToken extends JceStruct implements Cloneable {

	/**
	 * The empty-string default means a newly built token has non-null fields to write. The
	 * two-argument constructor stores whatever it is given, including null.
	 */
	public String strPkgName = "";

	public String strPkgSignature = "";

	public String className() {
		return "proto.TwsCallerToken";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.TwsCallerToken";
	}

	public TwsCallerToken() {
	}

	public TwsCallerToken(String strPkgName, String strPkgSignature) {
		this.strPkgName = strPkgName;
		this.strPkgSignature = strPkgSignature;
	}

	public String getStrPkgName() {
		return strPkgName;
	}

	public void setStrPkgName(String strPkgName) {
		this.strPkgName = strPkgName;
	}

	public String getStrPkgSignature() {
		return strPkgSignature;
	}

	public void setStrPkgSignature(String strPkgSignature) {
		this.strPkgSignature = strPkgSignature;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TwsCallerToken t = (TwsCallerToken) o;
		return (JceUtil.equals(this.strPkgName, t.strPkgName) && JceUtil.equals(this.strPkgSignature, t.strPkgSignature));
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.strPkgName, 0);

		_os.write(this.strPkgSignature, 1);
	}

	public void readFrom(JceInputStream _is) {
		// readString needs no template because a String has no nested type. The required flag
		// makes a missing tag an error instead of keeping the previous value.
		this.strPkgName = _is.readString(0, true);

		this.strPkgSignature = _is.readString(1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strPkgName, "strPkgName");
		_ds.display(this.strPkgSignature, "strPkgSignature");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strPkgName, true);
		// The flag is true after the package name and false after the signature, which is the last
		// field.
		_ds.displaySimple(this.strPkgSignature, false);
	}
}
