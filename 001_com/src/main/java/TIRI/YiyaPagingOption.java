/*
 * Moves two flags to and from JCE under tags 0 and 1; both are always written because primitives
 * have no null to skip.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Paging of an answer: whether it is one page of several, and whether it is the last one.
 */
public final class YiyaPagingOption extends JceStruct implements Cloneable {

	public boolean bIsPagingRsp = false;
	public boolean bIsLastPage = false;

	public String className() {
		return "TIRI.YiyaPagingOption";
	}

	public String fullClassName() {
		return "TIRI.YiyaPagingOption";
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(bIsPagingRsp, 0);
		_os.write(bIsLastPage, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Passing the current value as the fallback keeps a flag unchanged when its tag is absent,
		// so a fresh instance reads false.
		bIsPagingRsp = _is.read(bIsPagingRsp, 0, false);
		bIsLastPage = _is.read(bIsLastPage, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(bIsPagingRsp, "bIsPagingRsp");
		_ds.display(bIsLastPage, "bIsLastPage");
	}

	/**
	 * bIsLastPage passes false so no separator follows the final value.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(bIsPagingRsp, true);
		_ds.displaySimple(bIsLastPage, false);
	}
}
