/*
 * Wraps a single list of strings and carries it under JCE tag 1 rather than 0. writeTo and
 * readFrom both use tag 1, so the two methods must change together. A static prototype holding one
 * empty string tells the reader to decode each element as a string.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaFaqCardContentNode extends JceStruct implements
		Cloneable {
	/**
	 * Created on the first readFrom by any instance and reused by every read after that.
	 */
	static ArrayList cache_vecContent;
	/**
	 * A null value means writeTo writes nothing for this struct.
	 */
	public ArrayList vecContent = null;

	public YiyaFaqCardContentNode() {
	}

	public YiyaFaqCardContentNode(ArrayList vecContent) {
		// Keeps the caller's list itself rather than a copy.
		this.vecContent = vecContent;
	}

	public final String className() {
		return "TIRI.YiyaFaqCardContentNode";
	}

	public final String fullClassName() {
		return "TIRI.YiyaFaqCardContentNode";
	}

	public final ArrayList getVecContent() {
		return vecContent;
	}

	public final void setVecContent(ArrayList vecContent) {
		this.vecContent = vecContent;
	}

	public final boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		YiyaFaqCardContentNode t = (YiyaFaqCardContentNode) o;
		// Equality rests only on the list, compared element by element through JceUtil.equals.
		return (JceUtil.equals(vecContent, t.vecContent));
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
			// The shallow copy shares the same vecContent list with the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		if (null != vecContent) {
			_os.write(vecContent, 1);
		}
	}

	public final void readFrom(JceInputStream _is) {
		// prototype element telling the reader the list holds strings
		if (null == cache_vecContent) {
			cache_vecContent = new ArrayList();
			Object element = "";
			cache_vecContent.add(element);
		}
		// The read is optional, so a stream without tag 1 does not raise an error here.
		vecContent = (ArrayList) _is.read(cache_vecContent, 1, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vecContent, "vecContent");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// As the only field, it passes false and gets no trailing separator.
		_ds.displaySimple(vecContent, false);
	}
}
