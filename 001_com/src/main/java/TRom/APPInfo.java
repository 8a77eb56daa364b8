/*
 * Three strings, filled through the setters, moved to and from JCE under tags 0, 1 and 2. Each is
 * written only when non-null, and readFrom reads the same tags, all optional.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The app whose statistics a ModuleData carries: its QUA, package and, for another device's data,
 * that device's key.
 */
public final class APPInfo extends JceStruct implements Cloneable {

	public String sQUA = "";
	public String sPkgName = "";
	public String sSpecilKey = "";

	public String className() {
		return "TRom.APPInfo";
	}

	public String fullClassName() {
		return "TRom.APPInfo";
	}

	public void setSQUA(String sQUA) {
		this.sQUA = sQUA;
	}

	public void setSPkgName(String sPkgName) {
		this.sPkgName = sPkgName;
	}

	public void setSSpecilKey(String sSpecilKey) {
		this.sSpecilKey = sSpecilKey;
	}

	/**
	 * A blank sSpecilKey is not null, so it is still sent; only setting it to null drops tag 2.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != sQUA) {
			_os.write(sQUA, 0);
		}
		if (null != sPkgName) {
			_os.write(sPkgName, 1);
		}
		if (null != sSpecilKey) {
			_os.write(sSpecilKey, 2);
		}
	}

	/**
	 * All three tags are optional on read, so a message holding only sQUA raises no error here.
	 */
	public void readFrom(JceInputStream _is) {
		sQUA = _is.readString(0, false);
		sPkgName = _is.readString(1, false);
		sSpecilKey = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sQUA, "sQUA");
		_ds.display(sPkgName, "sPkgName");
		_ds.display(sSpecilKey, "sSpecilKey");
	}

	/**
	 * sSpecilKey passes false so the line has no trailing separator.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sQUA, true);
		_ds.displaySimple(sPkgName, true);
		_ds.displaySimple(sSpecilKey, false);
	}
}
