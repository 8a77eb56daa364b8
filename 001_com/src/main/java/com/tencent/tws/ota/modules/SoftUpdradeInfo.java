/*
 * A JCE-serialized record describing one software upgrade: package name, version, patch and full
 * package URLs with their sizes and MD5 values, upgrade type, documentation URL, version type,
 * compile time, a percent value and a build number. writeTo and readFrom share a fixed mapping of
 * fields to tags 0 through 14, and that mapping is the wire contract, so both methods must change
 * together. String fields are written only when non-null, while the long, byte and float fields
 * are always written. display and displaySimple render the same fields in the same tag order into
 * a StringBuilder.
 */
package com.tencent.tws.ota.modules;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public final class SoftUpdradeInfo extends JceStruct implements Cloneable, Serializable {
	public SoftUpdradeInfo() {
	}

	/**
	 * Assigns all fifteen fields in the same order as their wire tags; no argument is checked, so
	 * a null string here becomes an absent tag in writeTo.
	 */
	public SoftUpdradeInfo(String sPkgName, String sVer,
			String sPatchPackageMd5, String sPatchPackageUrl,
			String sUpgradeInfo, long iPatchPackageSize, byte cUpgradeType,
			String sFullPackageUrl, long iFullPackageSize,
			String sFullPackageMd5, String sUpdateDocUrl, String sVersionType,
			String sCompileTime, float fPercent, String sBuildNo) {
		this.sPkgName = sPkgName;
		this.sVer = sVer;
		this.sPatchPackageMd5 = sPatchPackageMd5;
		this.sPatchPackageUrl = sPatchPackageUrl;
		this.sUpgradeInfo = sUpgradeInfo;
		this.iPatchPackageSize = iPatchPackageSize;
		this.cUpgradeType = cUpgradeType;
		this.sFullPackageUrl = sFullPackageUrl;
		this.iFullPackageSize = iFullPackageSize;
		this.sFullPackageMd5 = sFullPackageMd5;
		this.sUpdateDocUrl = sUpdateDocUrl;
		this.sVersionType = sVersionType;
		this.sCompileTime = sCompileTime;
		this.fPercent = fPercent;
		this.sBuildNo = sBuildNo;
	}

	/**
	 * Returns only the simple name, for example "SoftUpdradeInfo", while fullClassName returns the
	 * package-qualified name.
	 */
	public String className() {
		return SoftUpdradeInfo.class.getSimpleName();
	}

	public String fullClassName() {
		return SoftUpdradeInfo.class.getName();
	}

	public String getSPkgName() {
		return sPkgName;
	}

	public void setSPkgName(String sPkgName) {
		this.sPkgName = sPkgName;
	}

	public String getSVer() {
		return sVer;
	}

	public void setSVer(String sVer) {
		this.sVer = sVer;
	}

	public String getSPatchPackageMd5() {
		return sPatchPackageMd5;
	}

	public void setSPatchPackageMd5(String sPatchPackageMd5) {
		this.sPatchPackageMd5 = sPatchPackageMd5;
	}

	public String getSPatchPackageUrl() {
		return sPatchPackageUrl;
	}

	public void setSPatchPackageUrl(String sPatchPackageUrl) {
		this.sPatchPackageUrl = sPatchPackageUrl;
	}

	public String getSUpgradeInfo() {
		return sUpgradeInfo;
	}

	public void setSUpgradeInfo(String sUpgradeInfo) {
		this.sUpgradeInfo = sUpgradeInfo;
	}

	public long getIPatchPackageSize() {
		return iPatchPackageSize;
	}

	public void setIPatchPackageSize(long iPatchPackageSize) {
		this.iPatchPackageSize = iPatchPackageSize;
	}

	public byte getCUpgradeType() {
		return cUpgradeType;
	}

	public void setCUpgradeType(byte cUpgradeType) {
		this.cUpgradeType = cUpgradeType;
	}

	public String getSFullPackageUrl() {
		return sFullPackageUrl;
	}

	public void setSFullPackageUrl(String sFullPackageUrl) {
		this.sFullPackageUrl = sFullPackageUrl;
	}

	public long getIFullPackageSize() {
		return iFullPackageSize;
	}

	public void setIFullPackageSize(long iFullPackageSize) {
		this.iFullPackageSize = iFullPackageSize;
	}

	public String getSFullPackageMd5() {
		return sFullPackageMd5;
	}

	public void setSFullPackageMd5(String sFullPackageMd5) {
		this.sFullPackageMd5 = sFullPackageMd5;
	}

	public String getSUpdateDocUrl() {
		return sUpdateDocUrl;
	}

	public void setSUpdateDocUrl(String sUpdateDocUrl) {
		this.sUpdateDocUrl = sUpdateDocUrl;
	}

	public String getSVersionType() {
		return sVersionType;
	}

	public void setSVersionType(String sVersionType) {
		this.sVersionType = sVersionType;
	}

	public String getSCompileTime() {
		return sCompileTime;
	}

	public void setSCompileTime(String sCompileTime) {
		this.sCompileTime = sCompileTime;
	}

	public float getFPercent() {
		return fPercent;
	}

	public void setFPercent(float fPercent) {
		this.fPercent = fPercent;
	}

	public String getSBuildNo() {
		return sBuildNo;
	}

	public void setSBuildNo(String sBuildNo) {
		this.sBuildNo = sBuildNo;
	}

	/**
	 * Compares fields one by one through JceUtil.equals, so two nulls count as equal for the
	 * string fields.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		SoftUpdradeInfo t = (SoftUpdradeInfo) o;
		return (JceUtil.equals(this.sPkgName, t.sPkgName))
				&& (JceUtil.equals(this.sVer, t.sVer))
				&& (JceUtil.equals(this.sPatchPackageMd5, t.sPatchPackageMd5))
				&& (JceUtil.equals(this.sPatchPackageUrl, t.sPatchPackageUrl))
				&& (JceUtil.equals(this.sUpgradeInfo, t.sUpgradeInfo))
				&& (JceUtil.equals(this.iPatchPackageSize, t.iPatchPackageSize))
				&& (JceUtil.equals(this.cUpgradeType, t.cUpgradeType))
				&& (JceUtil.equals(this.sFullPackageUrl, t.sFullPackageUrl))
				&& (JceUtil.equals(this.iFullPackageSize, t.iFullPackageSize))
				&& (JceUtil.equals(this.sFullPackageMd5, t.sFullPackageMd5))
				&& (JceUtil.equals(this.sUpdateDocUrl, t.sUpdateDocUrl))
				&& (JceUtil.equals(this.sVersionType, t.sVersionType))
				&& (JceUtil.equals(this.sCompileTime, t.sCompileTime))
				&& (JceUtil.equals(this.sBuildNo, t.sBuildNo));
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
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	/**
	 * Tags are emitted in ascending order from 0 to 14, the same order readFrom reads them in. A
	 * null string is skipped rather than written as empty, so the reader finds no value for that
	 * tag.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.sPkgName) {
			_os.write(this.sPkgName, 0);
		}

		if (null != this.sVer) {
			_os.write(this.sVer, 1);
		}

		if (null != this.sPatchPackageMd5) {
			_os.write(this.sPatchPackageMd5, 2);
		}

		if (null != this.sPatchPackageUrl) {
			_os.write(this.sPatchPackageUrl, 3);
		}

		if (null != this.sUpgradeInfo) {
			_os.write(this.sUpgradeInfo, 4);
		}

		// Primitives cannot be null, so tags 5 and 6 are always present; a freshly built object
		// sends 0 for both.
		_os.write(this.iPatchPackageSize, 5);
		_os.write(this.cUpgradeType, 6);
		if (null != this.sFullPackageUrl) {
			_os.write(this.sFullPackageUrl, 7);
		}

		// Written unconditionally, like the patch size at tag 5, so a receiver always sees tag 8.
		_os.write(this.iFullPackageSize, 8);
		if (null != this.sFullPackageMd5) {
			_os.write(this.sFullPackageMd5, 9);
		}

		if (null != this.sUpdateDocUrl) {
			_os.write(this.sUpdateDocUrl, 10);
		}

		if (null != this.sVersionType) {
			_os.write(this.sVersionType, 11);
		}

		if (null != this.sCompileTime) {
			_os.write(this.sCompileTime, 12);
		}
		// fPercent is always sent; an object that never had it set sends its field default of
		// 60.0.
		_os.write(this.fPercent, 13);
		if (null != this.sBuildNo) {
			_os.write(this.sBuildNo, 14);
		}
	}

	/**
	 * Every tag is read as optional (false), so a sender that omits any field does not make
	 * decoding fail. Reading in ascending tag order mirrors writeTo.
	 */
	public void readFrom(JceInputStream _is) {
		this.sPkgName = _is.readString(0, false);
		this.sVer = _is.readString(1, false);
		this.sPatchPackageMd5 = _is.readString(2, false);
		this.sPatchPackageUrl = _is.readString(3, false);
		this.sUpgradeInfo = _is.readString(4, false);
		// For primitive reads the current field value is passed in as the first argument, so a
		// missing tag 5 leaves iPatchPackageSize at whatever it held, 0 on a fresh object.
		this.iPatchPackageSize = _is.read(iPatchPackageSize, 5, false);
		this.cUpgradeType = _is.read(cUpgradeType, 6, false);
		this.sFullPackageUrl = _is.readString(7, false);
		this.iFullPackageSize = _is.read(iFullPackageSize, 8, false);
		this.sFullPackageMd5 = _is.readString(9, false);
		this.sUpdateDocUrl = _is.readString(10, false);
		this.sVersionType = _is.readString(11, false);
		this.sCompileTime = _is.readString(12, false);
		// Same pattern for the float: if tag 13 is absent, fPercent keeps its prior value, 60.0 on
		// a fresh object.
		this.fPercent = _is.read(fPercent, 13, false);
		this.sBuildNo = _is.readString(14, false);
	}

	/**
	 * Each value is labelled with its field name, so the output can be matched against the public
	 * fields below.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sPkgName, "sPkgName");
		_ds.display(this.sVer, "sVer");
		_ds.display(this.sPatchPackageMd5, "sPatchPackageMd5");
		_ds.display(this.sPatchPackageUrl, "sPatchPackageUrl");
		_ds.display(this.sUpgradeInfo, "sUpgradeInfo");
		_ds.display(this.iPatchPackageSize, "iPatchPackageSize");
		_ds.display(this.cUpgradeType, "cUpgradeType");
		_ds.display(this.sFullPackageUrl, "sFullPackageUrl");
		_ds.display(this.iFullPackageSize, "iFullPackageSize");
		_ds.display(this.sFullPackageMd5, "sFullPackageMd5");
		_ds.display(this.sUpdateDocUrl, "sUpdateDocUrl");
		_ds.display(this.sVersionType, "sVersionType");
		_ds.display(this.sCompileTime, "sCompileTime");
		_ds.display(this.fPercent, "fPercent");
		_ds.display(this.sBuildNo, "sBuildNo");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sPkgName, true);
		_ds.displaySimple(this.sVer, true);
		_ds.displaySimple(this.sPatchPackageMd5, true);
		_ds.displaySimple(this.sPatchPackageUrl, true);
		_ds.displaySimple(this.sUpgradeInfo, true);
		_ds.displaySimple(this.iPatchPackageSize, true);
		_ds.displaySimple(this.cUpgradeType, true);
		_ds.displaySimple(this.sFullPackageUrl, true);
		_ds.displaySimple(this.iFullPackageSize, true);
		_ds.displaySimple(this.sFullPackageMd5, false);
		_ds.displaySimple(this.sUpdateDocUrl, true);
		_ds.displaySimple(this.sVersionType, true);
		_ds.displaySimple(this.sCompileTime, true);
		_ds.displaySimple(this.fPercent, true);
		_ds.displaySimple(this.sBuildNo, true);
	}

	/**
	 * Public fields with non-null defaults: every string starts as "", so a default-constructed
	 * object writes all string tags unless a caller sets one to null.
	 */
	public String sPkgName = "";
	public String sVer = "";
	public String sPatchPackageMd5 = "";
	public String sPatchPackageUrl = "";
	public String sUpgradeInfo = "";
	public long iPatchPackageSize = 0L;
	public byte cUpgradeType = 0;
	public String sFullPackageUrl = "";
	public long iFullPackageSize = 0L;
	public String sFullPackageMd5 = "";
	public String sUpdateDocUrl = "";
	public String sVersionType = "";
	public String sCompileTime = "";
	/**
	 * The only non-zero default; it reaches the wire through writeTo even when no caller sets it.
	 */
	public float fPercent = 60.0F;
	public String sBuildNo = "";
}
