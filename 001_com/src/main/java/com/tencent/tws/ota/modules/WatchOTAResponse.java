/*
 * A JCE-serialized OTA response: a result code iRet at tag 0, an upgrade info string at tag 1, a
 * raw byte payload vData at tag 2 and an MD5 string at tag 3. writeTo always sends iRet and skips
 * the other fields when they are null. readFrom reads all four tags as optional and uses a lazily
 * created static byte array as the type prototype for the payload. display and displaySimple print
 * the same four fields in tag order.
 */
package com.tencent.tws.ota.modules;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class WatchOTAResponse extends JceStruct implements Cloneable,
		Serializable {

	private int iRet = 0;
	private String sUpgradeInfo = "";
	/**
	 * vData and sMD5 have no initializer, so a default-constructed response omits tags 2 and 3
	 * until they are set.
	 */
	private byte[] vData;
	private String sMD5;

	public WatchOTAResponse() {

	}

	/**
	 * The payload array is stored as given, not copied, so later changes to the caller's array
	 * show through getvData and writeTo.
	 */
	public WatchOTAResponse(int iRet, String sUpgradeInfo, byte[] vData,
			String sMD5) {
		this.iRet = iRet;
		this.sUpgradeInfo = sUpgradeInfo;
		this.vData = vData;
		this.sMD5 = sMD5;
	}

	public String className() {
		return WatchOTAResponse.class.getSimpleName();
	}

	public String fullClassName() {
		return WatchOTAResponse.class.getName();
	}

	public int getiRet() {
		return iRet;
	}

	public void setiRet(int iRet) {
		this.iRet = iRet;
	}

	public String getsUpgradeInfo() {
		return sUpgradeInfo;
	}

	public void setsUpgradeInfo(String sUpgradeInfo) {
		this.sUpgradeInfo = sUpgradeInfo;
	}

	/**
	 * Returns the stored array itself, so callers that modify it change this response's payload.
	 */
	public byte[] getvData() {
		return vData;
	}

	public void setvData(byte[] vData) {
		this.vData = vData;
	}

	public String getsMD5() {
		return sMD5;
	}

	public void setsMD5(String sMD5) {
		this.sMD5 = sMD5;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		WatchOTAResponse t = (WatchOTAResponse) o;
		return (JceUtil.equals(this.iRet, t.iRet))
				&& (JceUtil.equals(this.sUpgradeInfo, t.sUpgradeInfo))
				&& (JceUtil.equals(this.vData, t.vData))
				&& (JceUtil.equals(this.sMD5, t.sMD5));
	}

	/**
	 * iRet is an int and always written, so tag 0 is present even for a default response, carrying
	 * 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iRet, 0);
		if (null != this.sUpgradeInfo) {
			_os.write(this.sUpgradeInfo, 1);
		}
		if (null != this.vData) {
			_os.write(this.vData, 2);
		}
		if (null != this.sMD5) {
			_os.write(this.sMD5, 3);
		}
	}

	/**
	 * All reads are optional. For iRet the current value is passed in, so a missing tag 0 leaves
	 * the field unchanged.
	 */
	public void readFrom(JceInputStream _is) {
		this.iRet = _is.read(iRet, 0, false);
		this.sUpgradeInfo = _is.readString(1, false);
		// prototype that tells the stream to read a byte array
		if (null == WatchOTAResponse.cache_vData) {
			// The array's contents are never used as data; only its byte[] type matters, so a
			// single zero element is enough. It is created on the first readFrom and then reused
			// by every instance.
			WatchOTAResponse.cache_vData = new byte[1];
			byte index = 0;
			WatchOTAResponse.cache_vData[index] = 0;
		}
		// The stream returns a newly decoded array for tag 2; cache_vData only selects the
		// byte-array read path.
		this.vData = _is.read(WatchOTAResponse.cache_vData, 2, false);
		this.sMD5 = _is.readString(3, false);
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

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(sUpgradeInfo, "sUpgradeInfo");
		_ds.display(vData, "vData");
		_ds.display(sMD5, "sMD5");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iRet, false);
		_ds.displaySimple(this.sUpgradeInfo, true);
		_ds.displaySimple(this.vData, true);
		_ds.displaySimple(this.sMD5, false);
	}

	/**
	 * Static and shared by all responses; it is null until the first readFrom call creates it.
	 */
	static byte[] cache_vData;
	static int cache_iType;
}
