/*
 * Built through setters and moved to and from JCE under tags 0 to 4. The version byte and the
 * source type are always written; the TRomInfo, the ModuleData list and sTmsVersion are skipped
 * when null. readFrom reads the same tags as optional and uses shared static caches as type
 * templates for the nested struct and the list.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A statistic report. It travels zipped and encrypted in TRomStatExReq.vData.
 */
public final class TRomStatReq extends JceStruct implements Cloneable {

	public byte cVersion = 0;
	public int eSrcDataType = 0;
	public TRomInfo stTRomInfo = null;
	public ArrayList<ModuleData> vcModuleData = null;
	public String sTmsVersion = "";

	static TRomInfo cache_stTRomInfo;
	static ArrayList<ModuleData> cache_vcModuleData;

	public String className() {
		return "TRom.TRomStatReq";
	}

	public String fullClassName() {
		return "TRom.TRomStatReq";
	}

	public void setCVersion(byte cVersion) {
		this.cVersion = cVersion;
	}

	public void setESrcDataType(int eSrcDataType) {
		this.eSrcDataType = eSrcDataType;
	}

	public void setStTRomInfo(TRomInfo stTRomInfo) {
		this.stTRomInfo = stTRomInfo;
	}

	public void setVcModuleData(ArrayList<ModuleData> vcModuleData) {
		this.vcModuleData = vcModuleData;
	}

	public void setSTmsVersion(String sTmsVersion) {
		this.sTmsVersion = sTmsVersion;
	}

	/**
	 * Example: with cVersion 1, eSrcDataType 0 and no module list set, tags 0 and 1 carry 1 and 0,
	 * tag 3 is left out, and tag 4 carries the blank sTmsVersion.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(cVersion, 0);
		_os.write(eSrcDataType, 1);
		if (null != stTRomInfo) {
			_os.write(stTRomInfo, 2);
		}
		if (null != vcModuleData) {
			_os.write(vcModuleData, 3);
		}
		if (null != sTmsVersion) {
			_os.write(sTmsVersion, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The byte and the int fall back to their current values when tag 0 or 1 is absent.
		cVersion = _is.read(cVersion, 0, false);
		eSrcDataType = _is.read(eSrcDataType, 1, false);
		if (null == cache_stTRomInfo) {
			cache_stTRomInfo = new TRomInfo();
		}
		stTRomInfo = (TRomInfo) _is.read(cache_stTRomInfo, 2, false);
		if (null == cache_vcModuleData) {
			cache_vcModuleData = new ArrayList<ModuleData>();
			// One blank ModuleData tells the stream the element type, since the list keeps none at
			// run time.
			cache_vcModuleData.add(new ModuleData());
		}
		vcModuleData = (ArrayList<ModuleData>) _is.read(cache_vcModuleData, 3, false);
		sTmsVersion = _is.readString(4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cVersion, "cVersion");
		_ds.display(eSrcDataType, "eSrcDataType");
		_ds.display(stTRomInfo, "stTRomInfo");
		_ds.display(vcModuleData, "vcModuleData");
		_ds.display(sTmsVersion, "sTmsVersion");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(cVersion, true);
		_ds.displaySimple(eSrcDataType, true);
		_ds.displaySimple(stTRomInfo, true);
		_ds.displaySimple(vcModuleData, true);
		// sTmsVersion passes false, so nothing trails it.
		_ds.displaySimple(sTmsVersion, false);
	}
}
