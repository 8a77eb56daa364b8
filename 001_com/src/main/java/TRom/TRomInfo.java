/*
 * Moves a nested RomBaseInfo under tag 0 and four strings under tags 1 to 4 to and from JCE.
 * writeTo skips any that are null, and readFrom reads all five as optional.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The reporting device of a statistic report: its RomBaseInfo, package, access point, MAC and IMSI.
 */
public final class TRomInfo extends JceStruct implements Cloneable {

	/**
	 * Null by default, so a new TRomInfo sends no tag 0 until this field is assigned. The class
	 * has no setters, so callers set its fields directly.
	 */
	public RomBaseInfo stRomBaseInfo = null;
	public String sPkgName = "";
	public String sAPN = "";
	public String sMac = "";
	public String sIMSI = "";

	static RomBaseInfo cache_stRomBaseInfo;

	public String className() {
		return "TRom.TRomInfo";
	}

	public String fullClassName() {
		return "TRom.TRomInfo";
	}

	public void writeTo(JceOutputStream _os) {
		if (null != stRomBaseInfo) {
			_os.write(stRomBaseInfo, 0);
		}
		if (null != sPkgName) {
			_os.write(sPkgName, 1);
		}
		if (null != sAPN) {
			_os.write(sAPN, 2);
		}
		if (null != sMac) {
			_os.write(sMac, 3);
		}
		if (null != sIMSI) {
			_os.write(sIMSI, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_stRomBaseInfo) {
			// This blank RomBaseInfo is built once and shared; it only names the struct type to
			// read into.
			cache_stRomBaseInfo = new RomBaseInfo();
		}
		stRomBaseInfo = (RomBaseInfo) _is.read(cache_stRomBaseInfo, 0, false);
		sPkgName = _is.readString(1, false);
		sAPN = _is.readString(2, false);
		sMac = _is.readString(3, false);
		sIMSI = _is.readString(4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stRomBaseInfo, "stRomBaseInfo");
		_ds.display(sPkgName, "sPkgName");
		_ds.display(sAPN, "sAPN");
		_ds.display(sMac, "sMac");
		_ds.display(sIMSI, "sIMSI");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stRomBaseInfo, true);
		_ds.displaySimple(sPkgName, true);
		_ds.displaySimple(sAPN, true);
		_ds.displaySimple(sMac, true);
		// sIMSI passes false, leaving no separator after the last value.
		_ds.displaySimple(sIMSI, false);
	}
}
