/*
 * Holds one request (scene, GUID, session ID, the data format given by precision, sample rate and
 * compression code, the payload in vcData, and a version number) and serialises it with the JCE
 * tagged binary format. writeTo and readFrom use tags 0 to 7 in declaration order. readFrom relies
 * on the static cache_vcData array as the template that selects the byte-array read. The display
 * methods print the same fields in the same order as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TiriReq extends JceStruct implements Cloneable {

	/**
	* 场景
	*/
	public int iScene = 0;

	/**
	GUID
	*/
	public String sGUID = "";

	/**
	session ID
	*/
	public String sSessionID = "";

	/**
	* 精度
	*/
	public int ePrecision = 0;

	/**
	* 采样率
	*/
	public int eRate = 0;

	/**
	* 编码方式
	*/
	public int eCompressCode = 0;

	public byte[] vcData = null;

	public int iVersion = 0;

	public TiriReq() {
	}

	/**
	 * Keeps the caller's vcData reference rather than a copy, so later changes to that array show
	 * up in this request and in what writeTo emits.
	 */
	public TiriReq(int iScene, String sGUID, String sSessionID, int ePrecision, int eRate, int eCompressCode, byte[] vcData, int iVersion) {
		this.iScene = iScene;
		this.sGUID = sGUID;
		this.sSessionID = sSessionID;
		this.ePrecision = ePrecision;
		this.eRate = eRate;
		this.eCompressCode = eCompressCode;
		this.vcData = vcData;
		this.iVersion = iVersion;
	}

	@Override
	public final boolean equals(Object o) {
		if (null == o) return false;
		TiriReq t = (TiriReq) o;
		return (JceUtil.equals(iScene, t.iScene)) && (JceUtil.equals(sGUID, t.sGUID)) && (JceUtil.equals(sSessionID, t.sSessionID)) && (JceUtil.equals(ePrecision, t.ePrecision)) && (JceUtil.equals(eRate, t.eRate)) && (JceUtil.equals(eCompressCode, t.eCompressCode)) && (JceUtil.equals(vcData, t.vcData)) && (JceUtil.equals(iVersion, t.iVersion));
	}

	@Override
	public final int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public final Object clone() {
		Object o = null;
		try {
			// If this call throws, the assert is the only handling, so with assertions disabled
			// the method returns null.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		// Tags 0 to 7 follow declaration order and must stay in step with readFrom.
		_os.write(iScene, 0);
		if (null != sGUID) {
			_os.write(sGUID, 1);
		}
		if (null != sSessionID) {
			_os.write(sSessionID, 2);
		}
		_os.write(ePrecision, 3);
		_os.write(eRate, 4);
		_os.write(eCompressCode, 5);
		// A null vcData skips tag 6 entirely, whereas iScene, ePrecision, eRate, eCompressCode and
		// iVersion are written on every call, even when zero.
		if (null != vcData) {
			_os.write(vcData, 6);
		}
		_os.write(iVersion, 7);
	}

	static int cache_ePrecision;
	static int cache_eRate;
	static int cache_eCompressCode;
	static byte[] cache_vcData;

	@Override
	public final void readFrom(JceInputStream _is) {
		// Tags are read in ascending order with the required flag false; the primitive reads take
		// the current field value as their default.
		iScene = _is.read(iScene, 0, false);
		sGUID = _is.readString(1, false);
		sSessionID = _is.readString(2, false);
		ePrecision = _is.read(ePrecision, 3, false);
		eRate = _is.read(eRate, 4, false);
		eCompressCode = _is.read(eCompressCode, 5, false);
		// cache_vcData is created once, on the first readFrom, as a one-element array. Being
		// static, it is shared by all instances and serves here only as the type template for the
		// read below, whose result is assigned to vcData.
		if (null == cache_vcData) {
			cache_vcData = new byte[1];
			cache_vcData[0] = 0;
		}
		vcData = _is.read(cache_vcData, 6, false);
		iVersion = _is.read(iVersion, 7, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iScene, "iScene");
		_ds.display(sGUID, "sGUID");
		_ds.display(sSessionID, "sSessionID");
		_ds.display(ePrecision, "ePrecision");
		_ds.display(eRate, "eRate");
		_ds.display(eCompressCode, "eCompressCode");
		_ds.display(vcData, "vcData");
		_ds.display(iVersion, "iVersion");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Only the final field, iVersion, passes false, so no separator trails the line.
		_ds.displaySimple(iScene, true);
		_ds.displaySimple(sGUID, true);
		_ds.displaySimple(sSessionID, true);
		_ds.displaySimple(ePrecision, true);
		_ds.displaySimple(eRate, true);
		_ds.displaySimple(eCompressCode, true);
		_ds.displaySimple(vcData, true);
		_ds.displaySimple(iVersion, false);
	}

	public final String className() {
		return "TIRI.TiriReq";
	}
	public final String fullClassName() {
		return "TIRI.TiriReq";
	}
	public final int getIScene() {
		return iScene;
	}

	public final void setIScene(int iScene) {
		this.iScene = iScene;
	}

	public final String getSGUID() {
		return sGUID;
	}

	public final void setSGUID(String sGUID) {
		this.sGUID = sGUID;
	}

	public final String getSSessionID() {
		return sSessionID;
	}

	public final void setSSessionID(String sSessionID) {
		this.sSessionID = sSessionID;
	}

	public final int getEPrecision() {
		return ePrecision;
	}

	public final void setEPrecision(int ePrecision) {
		this.ePrecision = ePrecision;
	}

	public final int getERate() {
		return eRate;
	}

	public final void setERate(int eRate) {
		this.eRate = eRate;
	}

	public final int getECompressCode() {
		return eCompressCode;
	}

	public final void setECompressCode(int eCompressCode) {
		this.eCompressCode = eCompressCode;
	}

	public final byte[] getVcData() {
		return vcData;
	}

	public final void setVcData(byte[] vcData) {
		this.vcData = vcData;
	}

	public final int getIVersion() {
		return iVersion;
	}

	public final void setIVersion(int iVersion) {
		this.iVersion = iVersion;
	}



}
