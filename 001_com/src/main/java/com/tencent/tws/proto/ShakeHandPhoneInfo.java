/*
 * Describes the phone side of a handshake in the Jce tag format at tags 0 to 3: a long session id,
 * a handshake version, a second integer version and an encryption support flag. writeTo and
 * readFrom must keep the same tag for each field, every one required on read, and equals compares
 * all four by value. ShakeHandAck also carries a long session id at tag 0.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ShakeHandPhoneInfo extends JceStruct implements Cloneable {

	public long lSessionId;

	public int nShakeHandVer;

	public int nDmVersion;

	public boolean bSupportEncrypt;

	public String className() {
		return "proto.ShakeHandPhoneInfo";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.ShakeHandPhoneInfo";
	}

	/**
	 * The default claims encryption support, because bSupportEncrypt starts true, while both
	 * version numbers start at 0.
	 */
	public ShakeHandPhoneInfo() {
		this.lSessionId = 0L;

		this.nShakeHandVer = 0;

		this.nDmVersion = 0;

		this.bSupportEncrypt = true;
	}

	/**
	 * Takes the fields in tag order, so new ShakeHandPhoneInfo(5L, 1, 2, false) writes 5 at tag 0,
	 * 1 at tag 1, 2 at tag 2 and false at tag 3.
	 */
	public ShakeHandPhoneInfo(long lSessionId, int nShakeHandVer,
			int nDmVersion, boolean bSupportEncrypt) {
		this.lSessionId = lSessionId;

		this.nShakeHandVer = nShakeHandVer;

		this.nDmVersion = nDmVersion;

		this.bSupportEncrypt = bSupportEncrypt;
	}

	public long getLSessionId() {
		return lSessionId;
	}

	public void setLSessionId(long lSessionId) {
		this.lSessionId = lSessionId;
	}

	public int getNShakeHandVer() {
		return nShakeHandVer;
	}

	public void setNShakeHandVer(int nShakeHandVer) {
		this.nShakeHandVer = nShakeHandVer;
	}

	public int getNDmVersion() {
		return nDmVersion;
	}

	public void setNDmVersion(int nDmVersion) {
		this.nDmVersion = nDmVersion;
	}

	public boolean getBSupportEncrypt() {
		return bSupportEncrypt;
	}

	public void setBSupportEncrypt(boolean bSupportEncrypt) {
		this.bSupportEncrypt = bSupportEncrypt;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		ShakeHandPhoneInfo t = (ShakeHandPhoneInfo) o;
		return (JceUtil.equals(this.lSessionId, t.lSessionId)
				&& JceUtil.equals(this.nShakeHandVer, t.nShakeHandVer)
				&& JceUtil.equals(this.nDmVersion, t.nDmVersion) && JceUtil
					.equals(this.bSupportEncrypt, t.bSupportEncrypt));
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
		_os.write(this.lSessionId, 0);
		_os.write(this.nShakeHandVer, 1);
		_os.write(this.nDmVersion, 2);
		_os.write(this.bSupportEncrypt, 3);
	}

	public void readFrom(JceInputStream _is) {
		// Fields are read in ascending tag order to match writeTo, and each read passes the
		// current field value as the fallback.
		this.lSessionId = _is.read(this.lSessionId, 0, true);
		this.nShakeHandVer = _is.read(this.nShakeHandVer, 1, true);
		this.nDmVersion = _is.read(this.nDmVersion, 2, true);
		this.bSupportEncrypt = _is.read(this.bSupportEncrypt, 3, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lSessionId, "lSessionId");
		_ds.display(this.nShakeHandVer, "nShakeHandVer");
		_ds.display(this.nDmVersion, "nDmVersion");
		_ds.display(this.bSupportEncrypt, "bSupportEncrypt");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.lSessionId, true);
		_ds.displaySimple(this.nShakeHandVer, true);
		_ds.displaySimple(this.nDmVersion, true);
		_ds.displaySimple(this.bSupportEncrypt, false);
	}

}
