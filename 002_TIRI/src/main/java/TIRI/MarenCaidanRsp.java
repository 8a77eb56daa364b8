/*
 * Holds two integers, iSubCmd and eCaidanNo, as a JCE struct. writeTo puts them on the stream
 * under tags 0 and 1, and readFrom takes them back from the same tags, so the two methods must
 * change together. equals compares both fields, while display and displaySimple print them as
 * text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MarenCaidanRsp extends JceStruct implements Cloneable {

	public int iSubCmd = 0;
	public int eCaidanNo = 0;

	public final String className() {
		return "TIRI.MarenCaidanRsp";
	}

	public final String fullClassName() {
		return "TIRI.MarenCaidanRsp";
	}

	public MarenCaidanRsp() {

	}

	public MarenCaidanRsp(int iSubCmd, int eCaidanNo) {
		this.iSubCmd = iSubCmd;
		this.eCaidanNo = eCaidanNo;
	}

	public final int getISubCmd() {
		return iSubCmd;
	}

	public final void setISubCmd(int _iSubCmd) {
		iSubCmd = _iSubCmd;
	}

	public final int getECaidanNo() {
		return eCaidanNo;
	}

	public final void setECaidanNo(int _eCaidanNo) {
		eCaidanNo = _eCaidanNo;
	}

	@Override
	public final boolean equals(Object o) {
		// A null argument gives false; any other object is cast without a type check, so an
		// argument of a different class throws ClassCastException.
		if (o == null) return false;

		MarenCaidanRsp t = (MarenCaidanRsp) o;
		return (
			JceUtil.equals(iSubCmd, t.iSubCmd)
			&& JceUtil.equals(eCaidanNo, t.eCaidanNo)
		);
	}

	@Override
	public final int hashCode() {
		// Every instance hashes to 0, after the stack trace of an exception thrown and caught
		// right here is printed.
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
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(iSubCmd, 0);
		_os.write(eCaidanNo, 1);
	}

	static int cacheECaidanNo;
	@Override
	public final void readFrom(JceInputStream _is) {
		// Both tags are read as optional: the current value is passed in as the default and kept
		// when its tag is absent, so a fresh object keeps 0.
		iSubCmd = _is.read(iSubCmd, 0, false);
		eCaidanNo = _is.read(eCaidanNo, 1, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iSubCmd, "iSubCmd");
		_ds.display(eCaidanNo, "eCaidanNo");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iSubCmd, true);
		_ds.displaySimple(eCaidanNo, false);
	}

}
