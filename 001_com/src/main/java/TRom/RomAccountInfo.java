/*
 * Moves six account fields to and from JCE under tags 0 to 5, with setters to fill them and
 * getters for the account and the union id. The three ints are always written, so a default type
 * of 0 still goes out as tag 0. The three strings are skipped only when null.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The signed-in account: its type (0 QQ, 1 WeChat), id and token, the token's type and app id,
 * and the WeChat union id. Every tag is optional on read.
 */
public final class RomAccountInfo extends JceStruct implements Cloneable {

	public int eRomAccountType = 0;
	public String sAccount = "";
	public String sAccountToken = "";
	public int eRomTokenType = 0;
	public int iTokenAppId = 0;
	public String sUnionId = "";

	public String className() {
		return "TRom.RomAccountInfo";
	}

	public String fullClassName() {
		return "TRom.RomAccountInfo";
	}

	/**
	 * The setter stores any int as given; it does not check that the value is one of the listed
	 * types.
	 */
	public void setERomAccountType(int eRomAccountType) {
		this.eRomAccountType = eRomAccountType;
	}

	public String getSAccount() {
		return sAccount;
	}

	public void setSAccount(String sAccount) {
		this.sAccount = sAccount;
	}

	public void setSAccountToken(String sAccountToken) {
		this.sAccountToken = sAccountToken;
	}

	public void setERomTokenType(int eRomTokenType) {
		this.eRomTokenType = eRomTokenType;
	}

	public void setITokenAppId(int iTokenAppId) {
		this.iTokenAppId = iTokenAppId;
	}

	public String getSUnionId() {
		return sUnionId;
	}

	public void setSUnionId(String sUnionId) {
		this.sUnionId = sUnionId;
	}

	/**
	 * Example: an instance with only sAccount set writes all of tags 0 to 5, since the blank token
	 * and union id strings are not null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(eRomAccountType, 0);
		if (null != sAccount) {
			_os.write(sAccount, 1);
		}
		if (null != sAccountToken) {
			_os.write(sAccountToken, 2);
		}
		_os.write(eRomTokenType, 3);
		_os.write(iTokenAppId, 4);
		if (null != sUnionId) {
			_os.write(sUnionId, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Each int read falls back to the field's current value, so a missing tag 0, 3 or 4 keeps
		// what the object already held.
		eRomAccountType = _is.read(eRomAccountType, 0, false);
		sAccount = _is.readString(1, false);
		sAccountToken = _is.readString(2, false);
		eRomTokenType = _is.read(eRomTokenType, 3, false);
		iTokenAppId = _is.read(iTokenAppId, 4, false);
		sUnionId = _is.readString(5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(eRomAccountType, "eRomAccountType");
		_ds.display(sAccount, "sAccount");
		_ds.display(sAccountToken, "sAccountToken");
		_ds.display(eRomTokenType, "eRomTokenType");
		_ds.display(iTokenAppId, "iTokenAppId");
		_ds.display(sUnionId, "sUnionId");
	}

	/**
	 * Only sUnionId passes false, so no separator trails the last value.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(eRomAccountType, true);
		_ds.displaySimple(sAccount, true);
		_ds.displaySimple(sAccountToken, true);
		_ds.displaySimple(eRomTokenType, true);
		_ds.displaySimple(iTokenAppId, true);
		_ds.displaySimple(sUnionId, false);
	}
}
