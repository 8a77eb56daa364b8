/*
 * Pairs a vote count with a name as a JCE struct. writeTo emits iVoteCount under tag 0 and sName
 * under tag 1, and readFrom decodes those tags back into the fields. The tag numbers are the wire
 * layout, so a change in one method needs the same change in the other.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MeishiVoteNode extends JceStruct implements Cloneable {

	public int iVoteCount = 0;
	public String sName = "";

	public final String className() {
		return "TIRI.MeishiVoteNode";
	}

	public final String fullClassName() {
		return "TIRI.MeishiVoteNode";
	}

	public MeishiVoteNode() {

	}

	public MeishiVoteNode(int iVoteCount, String sName) {
		this.iVoteCount = iVoteCount;
		this.sName = sName;
	}

	public final int getIVoteCount() {
		return iVoteCount;
	}

	public final void setIVoteCount(int _iVoteCount) {
		iVoteCount = _iVoteCount;
	}

	public final String getSName() {
		return sName;
	}

	public final void setSName(String _sName) {
		sName = _sName;
	}

	@Override
	public final boolean equals(Object o) {
		// A null argument gives false; an argument of any other type fails at the cast with
		// ClassCastException. The name is compared through JceUtil.equals.
		if (o == null) return false;

		MeishiVoteNode t = (MeishiVoteNode) o;
		return (
			JceUtil.equals(iVoteCount, t.iVoteCount)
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
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(iVoteCount, 0);
		// A null name is skipped so it never reaches the stream, while the int count is written
		// every time.
		if (null != sName) {
			_os.write(sName, 1);
		}
	}

	@Override
	public final void readFrom(JceInputStream _is) {
		iVoteCount = _is.read(iVoteCount, 0, false);
		sName = _is.readString(1, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iVoteCount, "iVoteCount");
		_ds.display(sName, "sName");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true for the count and false for the name, which is the final field.
		_ds.displaySimple(iVoteCount, true);
		_ds.displaySimple(sName, false);
	}

}
