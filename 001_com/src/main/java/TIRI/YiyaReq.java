/*
 * Carries the request fields and serialises them under tags 0 to 11 in declaration order; readFrom
 * uses the same tags. The five numbers (iVersion, the three format codes and iBid) are always
 * written, while the byte vectors, stTermReq and the strings go out only when non-null. Shared
 * static caches give readFrom the types of the byte and struct fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A voice or text request to the assistant: the caller (tags 0, 1 and 8 to 11, as in YiyaSilentReq),
 * the audio format and data (tags 2 to 5), and the sub-request, as bytes (6) or as a terminal
 * request (7).
 */
public final class YiyaReq extends JceStruct implements Cloneable {

	public byte[] vcGUID = null;
	public int iVersion = 0;
	public int ePrecision = 0;
	public int eRate = 0;
	public int eCompressCode = 0;
	public byte[] vcData = null;
	public byte[] vcParam = null;
	public YiyaTerminalReq stTermReq = null;
	public String sQUA = "";
	public String sIMEI = "";
	public String sPkgName = "";
	public long iBid = 0L;

	static byte[] cache_vcGUID;
	static byte[] cache_vcData;
	static byte[] cache_vcParam;
	static YiyaTerminalReq cache_stTermReq;

	public String className() {
		return "TIRI.YiyaReq";
	}

	public String fullClassName() {
		return "TIRI.YiyaReq";
	}

	/**
	 * Tags are the wire contract with the peer and must stay in step with readFrom. Example: a
	 * null vcParam with a set stTermReq yields tag 7 and no tag 6.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != vcGUID) {
			_os.write(vcGUID, 0);
		}
		_os.write(iVersion, 1);
		_os.write(ePrecision, 2);
		_os.write(eRate, 3);
		_os.write(eCompressCode, 4);
		if (null != vcData) {
			_os.write(vcData, 5);
		}
		if (null != vcParam) {
			_os.write(vcParam, 6);
		}
		if (null != stTermReq) {
			_os.write(stTermReq, 7);
		}
		if (null != sQUA) {
			_os.write(sQUA, 8);
		}
		if (null != sIMEI) {
			_os.write(sIMEI, 9);
		}
		if (null != sPkgName) {
			_os.write(sPkgName, 10);
		}
		// iBid is written even when 0, since a primitive has no null to skip.
		_os.write(iBid, 11);
	}

	public void readFrom(JceInputStream _is) {
		// These one-byte arrays and the blank YiyaTerminalReq are type templates, not data. Each
		// is built once and shared by every instance.
		if (null == cache_vcGUID) {
			cache_vcGUID = new byte[1];
		}
		vcGUID = _is.read(cache_vcGUID, 0, false);
		// The int and long reads fall back to the current field value, so a missing tag 1 to 4 or
		// 11 leaves that field unchanged.
		iVersion = _is.read(iVersion, 1, false);
		ePrecision = _is.read(ePrecision, 2, false);
		eRate = _is.read(eRate, 3, false);
		eCompressCode = _is.read(eCompressCode, 4, false);
		if (null == cache_vcData) {
			cache_vcData = new byte[1];
		}
		vcData = _is.read(cache_vcData, 5, false);
		if (null == cache_vcParam) {
			cache_vcParam = new byte[1];
		}
		vcParam = _is.read(cache_vcParam, 6, false);
		if (null == cache_stTermReq) {
			cache_stTermReq = new YiyaTerminalReq();
		}
		stTermReq = (YiyaTerminalReq) _is.read(cache_stTermReq, 7, false);
		sQUA = _is.readString(8, false);
		sIMEI = _is.readString(9, false);
		sPkgName = _is.readString(10, false);
		iBid = _is.read(iBid, 11, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vcGUID, "vcGUID");
		_ds.display(iVersion, "iVersion");
		_ds.display(ePrecision, "ePrecision");
		_ds.display(eRate, "eRate");
		_ds.display(eCompressCode, "eCompressCode");
		_ds.display(vcData, "vcData");
		_ds.display(vcParam, "vcParam");
		_ds.display(stTermReq, "stTermReq");
		_ds.display(sQUA, "sQUA");
		_ds.display(sIMEI, "sIMEI");
		_ds.display(sPkgName, "sPkgName");
		_ds.display(iBid, "iBid");
	}

	/**
	 * A true after a value adds a separator; iBid passes false to end the line.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vcGUID, true);
		_ds.displaySimple(iVersion, true);
		_ds.displaySimple(ePrecision, true);
		_ds.displaySimple(eRate, true);
		_ds.displaySimple(eCompressCode, true);
		_ds.displaySimple(vcData, true);
		_ds.displaySimple(vcParam, true);
		_ds.displaySimple(stTermReq, true);
		_ds.displaySimple(sQUA, true);
		_ds.displaySimple(sIMEI, true);
		_ds.displaySimple(sPkgName, true);
		_ds.displaySimple(iBid, false);
	}
}
