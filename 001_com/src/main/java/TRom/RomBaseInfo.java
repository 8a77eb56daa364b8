/*
 * Carries the caller fields through setters and getters and moves them to and from JCE under tags
 * 0 to 8. iRomId and eExtDataType are always written; the GUID bytes, the strings and the map go
 * out only when non-null. readFrom reads the same tags and uses two shared static caches as type
 * templates for the byte vector and the map.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Device and build of the caller, carried by most TRom requests. Tags 0 to 6 are those of
 * OTARomBaseInfo, its JCE form for the OTA server. eExtDataType (tag 7) tells what mExtData (tag 8)
 * holds. Every tag is optional on read.
 */
public final class RomBaseInfo extends JceStruct implements Cloneable {

	public byte[] vGUID = null;
	public String sQUA = "";
	public String sIMEI = "";
	public String sQIMEI = "";
	public String sLC = "";
	public long iRomId = 0L;
	public String sPackName = "";
	/**
	 * This field is a byte, so tag 7 is written even when it is 0.
	 */
	public byte eExtDataType = 0;
	/**
	 * Null by default, so tag 8 is absent unless setMExtData is called with a map.
	 */
	public Map<String, String> mExtData = null;

	static byte[] cache_vGUID;
	static Map<String, String> cache_mExtData;

	public String className() {
		return "TRom.RomBaseInfo";
	}

	public String fullClassName() {
		return "TRom.RomBaseInfo";
	}

	public byte[] getVGUID() {
		return vGUID;
	}

	public void setVGUID(byte[] vGUID) {
		this.vGUID = vGUID;
	}

	public String getSQUA() {
		return sQUA;
	}

	public void setSQUA(String sQUA) {
		this.sQUA = sQUA;
	}

	public String getSIMEI() {
		return sIMEI;
	}

	public void setSIMEI(String sIMEI) {
		this.sIMEI = sIMEI;
	}

	public void setSQIMEI(String sQIMEI) {
		this.sQIMEI = sQIMEI;
	}

	public String getSLC() {
		return sLC;
	}

	public void setSLC(String sLC) {
		this.sLC = sLC;
	}

	public long getIRomId() {
		return iRomId;
	}

	public String getSPackName() {
		return sPackName;
	}

	public void setSPackName(String sPackName) {
		this.sPackName = sPackName;
	}

	public void setMExtData(Map<String, String> mExtData) {
		this.mExtData = mExtData;
	}

	/**
	 * Example: a fresh instance with only setSQUA called writes tags 1 to 7 but not 0 or 8. vGUID
	 * and mExtData are still null, while the blank strings are not.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != vGUID) {
			_os.write(vGUID, 0);
		}
		if (null != sQUA) {
			_os.write(sQUA, 1);
		}
		if (null != sIMEI) {
			_os.write(sIMEI, 2);
		}
		if (null != sQIMEI) {
			_os.write(sQIMEI, 3);
		}
		if (null != sLC) {
			_os.write(sLC, 4);
		}
		_os.write(iRomId, 5);
		if (null != sPackName) {
			_os.write(sPackName, 6);
		}
		_os.write(eExtDataType, 7);
		if (null != mExtData) {
			_os.write(mExtData, 8);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_vGUID) {
			cache_vGUID = new byte[1];
		}
		vGUID = _is.read(cache_vGUID, 0, false);
		sQUA = _is.readString(1, false);
		sIMEI = _is.readString(2, false);
		sQIMEI = _is.readString(3, false);
		sLC = _is.readString(4, false);
		// iRomId and eExtDataType fall back to their current values when their tags are absent.
		iRomId = _is.read(iRomId, 5, false);
		sPackName = _is.readString(6, false);
		eExtDataType = _is.read(eExtDataType, 7, false);
		if (null == cache_mExtData) {
			// The single pair only tells the stream that keys and values are strings. It is built
			// once and shared.
			cache_mExtData = new HashMap<String, String>();
			cache_mExtData.put("", "");
		}
		mExtData = (Map<String, String>) _is.read(cache_mExtData, 8, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vGUID, "vGUID");
		_ds.display(sQUA, "sQUA");
		_ds.display(sIMEI, "sIMEI");
		_ds.display(sQIMEI, "sQIMEI");
		_ds.display(sLC, "sLC");
		_ds.display(iRomId, "iRomId");
		_ds.display(sPackName, "sPackName");
		_ds.display(eExtDataType, "eExtDataType");
		_ds.display(mExtData, "mExtData");
	}

	/**
	 * mExtData comes last and passes false, so the line ends without a separator.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vGUID, true);
		_ds.displaySimple(sQUA, true);
		_ds.displaySimple(sIMEI, true);
		_ds.displaySimple(sQIMEI, true);
		_ds.displaySimple(sLC, true);
		_ds.displaySimple(iRomId, true);
		_ds.displaySimple(sPackName, true);
		_ds.displaySimple(eExtDataType, true);
		_ds.displaySimple(mExtData, false);
	}
}
