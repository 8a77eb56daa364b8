/*
 * JCE struct carrying an account type number and an account id string. writeTo writes the two
 * fields under tags 0 and 1, readFrom reads them back in the same order with both marked required,
 * and the display methods render them as text.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AccountInfoProto extends JceStruct implements Cloneable {



	/**
	 * Kept as a plain int; ACCOUNT_TYPE.convert maps it to the named constant, 0 to 2.
	 */
	public int enumAccountType = 0;

	public java.lang.String strAccountId = "";

	public AccountInfoProto() {
	}

	public AccountInfoProto(int enumAccountType, java.lang.String strAccountId) {
		this.enumAccountType = enumAccountType;
		this.strAccountId = strAccountId;
	}

	public String className() {
		return "proto.AccountInfoProto";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.AccountInfoProto";
	}

	public int getEnumAccountType() {
		return enumAccountType;
	}

	public void setEnumAccountType(int enumAccountType) {
		this.enumAccountType = enumAccountType;
	}

	public java.lang.String getStrAccountId() {
		return strAccountId;
	}

	public void setStrAccountId(java.lang.String strAccountId) {
		this.strAccountId = strAccountId;
	}



	/**
	 * Compares both fields through JceUtil.equals; the account id comparison goes through JceUtil
	 * rather than a direct equals call on the string.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		AccountInfoProto t = (AccountInfoProto) o;
		return (JceUtil.equals(this.enumAccountType, t.enumAccountType) && JceUtil
				.equals(this.strAccountId, t.strAccountId));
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
	 * Shallow copy from Object.clone; the clone shares the same strAccountId reference.
	 */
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
		_os.write(this.enumAccountType, 0);
		_os.write(this.strAccountId, 1);
	}

	static int cache_enumAccountType = 0;

	public void readFrom(JceInputStream _is) {
		// The current field value is passed as the read default, and true marks tag 0 as required;
		// the tag numbers must match those used in writeTo.
		this.enumAccountType = _is.read(this.enumAccountType, 0, true);
		this.strAccountId = _is.readString(1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.enumAccountType, "enumAccountType");
		_ds.display(this.strAccountId, "strAccountId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The boolean is true for every field except the last, marking that another field follows.
		_ds.displaySimple(this.enumAccountType, true);
		_ds.displaySimple(this.strAccountId, false);
	}

}
