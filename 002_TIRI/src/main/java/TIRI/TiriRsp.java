/*
 * Holds one reply and moves it through the JCE tagged binary format. The reply holds an operation
 * code, a result string, the original visible string, the session ID, scene, version, a returned
 * byte array and two further strings, sReadStr and sPopStr. writeTo assigns tags 0 to 8 in
 * declaration order and readFrom reads them back in the same order, with the static cache_vcResVec
 * acting as the byte-array template. The display methods print the same fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TiriRsp extends JceStruct implements Cloneable {

	/**
	操作的类型
	*/
	public int iOpCMD = 0;

	/**
	反馈的结果串
	*/
	public String sResStr = "";

	/**
	原始可视串
	*/
	public String sOStr = "";

	/**
	会话ID
	*/
	public String sSessionID = "";

	/**
	场景
	*/
	public int iScene = 0;

	public int iVersion = 0;

	/**
	返回的字节数组
	*/
	public byte[] vcResVec = null;

	public String sReadStr = "";

	public String sPopStr = "";

	public TiriRsp() {
	}

	/**
	 * Stores references as given, including vcResVec, so null strings passed here are later
	 * omitted by writeTo.
	 */
	public TiriRsp(int iOpCMD, String sResStr, String sOStr, String sSessionID, int iScene, int iVersion, byte[] vcResVec, String sReadStr, String sPopStr) {
		this.iOpCMD = iOpCMD;
		this.sResStr = sResStr;
		this.sOStr = sOStr;
		this.sSessionID = sSessionID;
		this.iScene = iScene;
		this.iVersion = iVersion;
		this.vcResVec = vcResVec;
		this.sReadStr = sReadStr;
		this.sPopStr = sPopStr;
	}

	@Override
	public final boolean equals(Object o) {
		if (null == o) return false;
		TiriRsp t = (TiriRsp) o;
		// Compares all nine fields pairwise with JceUtil.equals, left to right, and returns false
		// at the first difference.
		return (JceUtil.equals(iOpCMD, t.iOpCMD)) && (JceUtil.equals(sResStr, t.sResStr)) && (JceUtil.equals(sOStr, t.sOStr)) && (JceUtil.equals(sSessionID, t.sSessionID)) && (JceUtil.equals(iScene, t.iScene)) && (JceUtil.equals(iVersion, t.iVersion)) && (JceUtil.equals(vcResVec, t.vcResVec)) && (JceUtil.equals(sReadStr, t.sReadStr)) && (JceUtil.equals(sPopStr, t.sPopStr));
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
		// iOpCMD, iScene and iVersion go out on every call, even when zero. Each reference field
		// is written only when non-null, so a null sReadStr or sPopStr simply leaves tag 7 or 8
		// out of the stream.
		_os.write(iOpCMD, 0);
		if (null != sResStr) {
			_os.write(sResStr, 1);
		}
		if (null != sOStr) {
			_os.write(sOStr, 2);
		}
		if (null != sSessionID) {
			_os.write(sSessionID, 3);
		}
		_os.write(iScene, 4);
		_os.write(iVersion, 5);
		if (null != vcResVec) {
			_os.write(vcResVec, 6);
		}
		if (null != sReadStr) {
			_os.write(sReadStr, 7);
		}
		if (null != sPopStr) {
			_os.write(sPopStr, 8);
		}
	}

	static byte[] cache_vcResVec;

	@Override
	public final void readFrom(JceInputStream _is) {
		// All nine reads pass false for the required flag, and the numeric reads get the current
		// field value as their default. Tag numbers here must match writeTo exactly.
		iOpCMD = _is.read(iOpCMD, 0, false);
		sResStr = _is.readString(1, false);
		sOStr = _is.readString(2, false);
		sSessionID = _is.readString(3, false);
		iScene = _is.read(iScene, 4, false);
		iVersion = _is.read(iVersion, 5, false);
		// cache_vcResVec is static and built lazily on the first readFrom, then reused by every
		// later call on any instance.
		if (null == cache_vcResVec) {
			cache_vcResVec = new byte[1];
			cache_vcResVec[0] = 0;
		}
		// The element type is taken from cache_vcResVec.
		vcResVec = _is.read(cache_vcResVec, 6, false);
		sReadStr = _is.readString(7, false);
		sPopStr = _is.readString(8, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iOpCMD, "iOpCMD");
		_ds.display(sResStr, "sResStr");
		_ds.display(sOStr, "sOStr");
		_ds.display(sSessionID, "sSessionID");
		_ds.display(iScene, "iScene");
		_ds.display(iVersion, "iVersion");
		_ds.display(vcResVec, "vcResVec");
		_ds.display(sReadStr, "sReadStr");
		_ds.display(sPopStr, "sPopStr");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The trailing flag is true for every field but sPopStr, which ends the line without a
		// separator.
		_ds.displaySimple(iOpCMD, true);
		_ds.displaySimple(sResStr, true);
		_ds.displaySimple(sOStr, true);
		_ds.displaySimple(sSessionID, true);
		_ds.displaySimple(iScene, true);
		_ds.displaySimple(iVersion, true);
		_ds.displaySimple(vcResVec, true);
		_ds.displaySimple(sReadStr, true);
		_ds.displaySimple(sPopStr, false);
	}

	public final String className() {
		return "TIRI.TiriRsp";
	}
	public final String fullClassName() {
		return "TIRI.TiriRsp";
	}
	public final int getIOpCMD() {
		return iOpCMD;
	}

	public final void setIOpCMD(int iOpCMD) {
		this.iOpCMD = iOpCMD;
	}

	public final String getSResStr() {
		return sResStr;
	}

	public final void setSResStr(String sResStr) {
		this.sResStr = sResStr;
	}

	public final String getSOStr() {
		return sOStr;
	}

	public final void setSOStr(String sOStr) {
		this.sOStr = sOStr;
	}

	public final String getSSessionID() {
		return sSessionID;
	}

	public final void setSSessionID(String sSessionID) {
		this.sSessionID = sSessionID;
	}

	public final int getIScene() {
		return iScene;
	}

	public final void setIScene(int iScene) {
		this.iScene = iScene;
	}

	public final int getIVersion() {
		return iVersion;
	}

	public final void setIVersion(int iVersion) {
		this.iVersion = iVersion;
	}

	public final byte[] getVcResVec() {
		return vcResVec;
	}

	public final void setVcResVec(byte[] vcResVec) {
		this.vcResVec = vcResVec;
	}

	public final String getSReadStr() {
		return sReadStr;
	}

	public final void setSReadStr(String sReadStr) {
		this.sReadStr = sReadStr;
	}

	public final String getSPopStr() {
		return sPopStr;
	}

	public final void setSPopStr(String sPopStr) {
		this.sPopStr = sPopStr;
	}



}
