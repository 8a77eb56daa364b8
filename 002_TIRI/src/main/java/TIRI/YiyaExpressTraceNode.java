/*
 * Pairs a time string and an info string as one step of a trace and encodes them under JCE tags 0
 * and 1. YiyaExpressRsp uses this class as the element type of its trace list.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaExpressTraceNode extends JceStruct implements
		Cloneable {
	public String sTime = "";

	public String sInfo = "";

	public YiyaExpressTraceNode() {
	}

	public YiyaExpressTraceNode(String sTime, String sInfo) {
		this.sTime = sTime;
		this.sInfo = sInfo;
	}

	public final String className() {
		return "TIRI.YiyaExpressTraceNode";
	}

	public final String fullClassName() {
		return "TIRI.YiyaExpressTraceNode";
	}

	public final String getSTime() {
		return sTime;
	}

	public final void setSTime(String sTime) {
		this.sTime = sTime;
	}

	public final String getSInfo() {
		return sInfo;
	}

	public final void setSInfo(String sInfo) {
		this.sInfo = sInfo;
	}

	public final boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		YiyaExpressTraceNode t = (YiyaExpressTraceNode) o;
		return (JceUtil.equals(sTime, t.sTime))
				&& (JceUtil.equals(sInfo, t.sInfo));
	}

	public final int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public final Object clone() {
		Object o = null;
		try {
			// Both fields are immutable strings, so the shallow copy made here behaves as an
			// independent node.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		// Null strings are omitted, so a node with both fields null writes nothing at all.
		if (null != sTime) {
			_os.write(sTime, 0);
		}
		if (null != sInfo) {
			_os.write(sInfo, 1);
		}
	}

	public final void readFrom(JceInputStream _is) {
		// Both tags are optional on read, and each field is replaced by what the stream returns
		// for its tag.
		sTime = _is.readString(0, false);
		sInfo = _is.readString(1, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sTime, "sTime");
		_ds.display(sInfo, "sInfo");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// sTime passes true to get a separator after it, and sInfo, the last field, passes false.
		_ds.displaySimple(sTime, true);
		_ds.displaySimple(sInfo, false);
	}
}
