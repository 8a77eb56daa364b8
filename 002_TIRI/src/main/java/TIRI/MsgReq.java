/*
 * Carries one integer, iStatus, as a JCE struct. writeTo writes it under tag 0 and readFrom reads
 * it from tag 0. equals, display and displaySimple each work on that single field.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MsgReq extends JceStruct implements Cloneable {

	public int iStatus = 0;

	public final String className() {
		return "TIRI.MsgReq";
	}

	public final String fullClassName() {
		return "TIRI.MsgReq";
	}

	public MsgReq() {

	}

	public MsgReq(int iStatus) {
		this.iStatus = iStatus;
	}

	public final int getIStatus() {
		return iStatus;
	}

	public final void setIStatus(int _iStatus) {
		iStatus = _iStatus;
	}

	@Override
	public final boolean equals(Object o) {
		// A null argument gives false; an argument of another class fails at the cast with
		// ClassCastException.
		if (o == null) return false;

		MsgReq t = (MsgReq) o;
		return (
			JceUtil.equals(iStatus, t.iStatus)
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
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(iStatus, 0);
	}

	@Override
	public final void readFrom(JceInputStream _is) {
		// Tag 0 is read as optional, with the current iStatus as the default, so a missing tag
		// leaves the field unchanged, 0 on a fresh object.
		iStatus = _is.read(iStatus, 0, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iStatus, "iStatus");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is false because iStatus is the only field and therefore the last one.
		_ds.displaySimple(iStatus, false);
	}

}
