/*
 * Pairs an integer code with a name as a JCE struct, with iCode under tag 0 and sName under tag 1.
 * writeTo encodes these tags and readFrom decodes the same ones. equals compares both fields with
 * JceUtil.equals, and display and displaySimple render them as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MeishiInfoNode extends JceStruct implements Cloneable {

	public int iCode = 0;
	public String sName = "";

	public final String className() {
		return "TIRI.MeishiInfoNode";
	}

	public final String fullClassName() {
		return "TIRI.MeishiInfoNode";
	}

	public MeishiInfoNode() {

	}

	public MeishiInfoNode(int iCode, String sName) {
		this.iCode = iCode;
		this.sName = sName;
	}

	public final int getICode() {
		return iCode;
	}

	public final void setICode(int _iCode) {
		iCode = _iCode;
	}

	public final String getSName() {
		return sName;
	}

	public final void setSName(String _sName) {
		sName = _sName;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == null) return false;

		MeishiInfoNode t = (MeishiInfoNode) o;
		return (
			JceUtil.equals(iCode, t.iCode)
			&& JceUtil.equals(sName, t.sName)
		);
	}

	@Override
	public final int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public final Object clone() {
		Object o = null;
		try {
			// If super.clone refuses, the assert fires only when assertions are enabled; otherwise
			// the method returns null.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(iCode, 0);
		// A null name is left off the stream altogether, so a reader finds tag 1 absent rather
		// than an empty string.
		if (null != sName) {
			_os.write(sName, 1);
		}
	}

	@Override
	public final void readFrom(JceInputStream _is) {
		// Both tags are read as optional. For iCode the current value is passed in and returned
		// when tag 0 is missing.
		iCode = _is.read(iCode, 0, false);
		sName = _is.readString(1, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCode, "iCode");
		_ds.display(sName, "sName");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iCode, true);
		_ds.displaySimple(sName, false);
	}

}
