/*
 * Carries one feedback report on a recognition result (session, original and returned text,
 * operation code, good or bad verdict, match type and string, user GUID and scene) and converts it
 * to and from the JCE tagged binary format. writeTo and readFrom share the tag numbers 0 to 8 in
 * field order, so each field keeps one tag across both directions. display and displaySimple
 * render the same fields in the same order as text, and the getters and setters expose each public
 * field directly.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TiriReportInfo extends JceStruct implements Cloneable {

	/**
	* 识别session
	*/
	public String sSessionID = "";

	/**
	原始可视识别串
	*/
	public String sOStr = "";

	/**
	反馈回来的文本串
	*/
	public String sDst = "";

	/**
	操作的类型
	*/
	public int iOpCMD = 0;

	/**
	反馈结果的好坏 true：结果反馈为好 false：反馈为坏
	*/
	public boolean bIsGood = true;

	/**
	匹配方式
	*/
	public int eMatchType = 0;

	public String sMatchStr = "";

	/**
	用户GUID
	*/
	public String sGUID = "";

	/**
	场景
	*/
	public int iScene = 0;

	public TiriReportInfo() {
	}

	/**
	 * Stores each argument as given; passing null for a string leaves that field null, and writeTo
	 * then omits it from the output.
	 */
	public TiriReportInfo(String sSessionID, String sOStr, String sDst, int iOpCMD, boolean bIsGood, int eMatchType, String sMatchStr, String sGUID, int iScene) {
		this.sSessionID = sSessionID;
		this.sOStr = sOStr;
		this.sDst = sDst;
		this.iOpCMD = iOpCMD;
		this.bIsGood = bIsGood;
		this.eMatchType = eMatchType;
		this.sMatchStr = sMatchStr;
		this.sGUID = sGUID;
		this.iScene = iScene;
	}

	@Override
	public final boolean equals(Object o) {
		if (null == o) return false;
		TiriReportInfo t = (TiriReportInfo) o;
		// Compares every field pairwise through JceUtil.equals in declaration order and returns
		// false at the first difference.
		return (JceUtil.equals(sSessionID, t.sSessionID)) && (JceUtil.equals(sOStr, t.sOStr)) && (JceUtil.equals(sDst, t.sDst)) && (JceUtil.equals(iOpCMD, t.iOpCMD)) && (JceUtil.equals(bIsGood, t.bIsGood)) && (JceUtil.equals(eMatchType, t.eMatchType)) && (JceUtil.equals(sMatchStr, t.sMatchStr)) && (JceUtil.equals(sGUID, t.sGUID)) && (JceUtil.equals(iScene, t.iScene));
	}

	@Override
	public final int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public final Object clone() {
		Object o = null;
		try {
			// If this call throws, the assert is the only handling, so with assertions disabled
			// the method returns null.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * Tags 0 to 8 follow declaration order and must match readFrom. The strings are written only
	 * when non-null, while iOpCMD, bIsGood, eMatchType and iScene are written on every call, so a
	 * zero or a false still appears in the stream.
	 */
	public final void writeTo(JceOutputStream _os) {
		if (null != sSessionID) {
			_os.write(sSessionID, 0);
		}
		if (null != sOStr) {
			_os.write(sOStr, 1);
		}
		if (null != sDst) {
			_os.write(sDst, 2);
		}
		_os.write(iOpCMD, 3);
		_os.write(bIsGood, 4);
		_os.write(eMatchType, 5);
		if (null != sMatchStr) {
			_os.write(sMatchStr, 6);
		}
		if (null != sGUID) {
			_os.write(sGUID, 7);
		}
		_os.write(iScene, 8);
	}

	static int cache_eMatchType = 0;

	@Override
	public final void readFrom(JceInputStream _is) {
		// Each read passes false for the required flag, so these tags are treated as optional. The
		// primitive reads receive the current field value as the fallback for an absent tag.
		sSessionID = _is.readString(0, false);
		sOStr = _is.readString(1, false);
		sDst = _is.readString(2, false);
		iOpCMD = _is.read(iOpCMD, 3, false);
		bIsGood = _is.read(bIsGood, 4, false);
		eMatchType = _is.read(eMatchType, 5, false);
		sMatchStr = _is.readString(6, false);
		sGUID = _is.readString(7, false);
		iScene = _is.read(iScene, 8, false);
	}

	public final void display(StringBuilder _os, int _level) {
		// Writes each field with its name at the indentation given by _level, in the same order as
		// writeTo.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sSessionID, "sSessionID");
		_ds.display(sOStr, "sOStr");
		_ds.display(sDst, "sDst");
		_ds.display(iOpCMD, "iOpCMD");
		_ds.display(bIsGood, "bIsGood");
		_ds.display(eMatchType, "eMatchType");
		_ds.display(sMatchStr, "sMatchStr");
		_ds.display(sGUID, "sGUID");
		_ds.display(iScene, "iScene");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Each true flag asks JceDisplayer for a separator after the value; iScene, the last
		// field, passes false so the line ends without one.
		_ds.displaySimple(sSessionID, true);
		_ds.displaySimple(sOStr, true);
		_ds.displaySimple(sDst, true);
		_ds.displaySimple(iOpCMD, true);
		_ds.displaySimple(bIsGood, true);
		_ds.displaySimple(eMatchType, true);
		_ds.displaySimple(sMatchStr, true);
		_ds.displaySimple(sGUID, true);
		_ds.displaySimple(iScene, false);
	}

	public final String className() {
		return "TIRI.TiriReportInfo";
	}
	public final String fullClassName() {
		return "TIRI.TiriReportInfo";
	}
	public final String getSSessionID() {
		return sSessionID;
	}

	public final void setSSessionID(String sSessionID) {
		this.sSessionID = sSessionID;
	}

	public final String getSOStr() {
		return sOStr;
	}

	public final void setSOStr(String sOStr) {
		this.sOStr = sOStr;
	}

	public final String getSDst() {
		return sDst;
	}

	public final void setSDst(String sDst) {
		this.sDst = sDst;
	}

	public final int getIOpCMD() {
		return iOpCMD;
	}

	public final void setIOpCMD(int iOpCMD) {
		this.iOpCMD = iOpCMD;
	}

	public final boolean getBIsGood() {
		return bIsGood;
	}

	public final void setBIsGood(boolean bIsGood) {
		this.bIsGood = bIsGood;
	}

	public final int getEMatchType() {
		return eMatchType;
	}

	public final void setEMatchType(int eMatchType) {
		this.eMatchType = eMatchType;
	}

	public final String getSMatchStr() {
		return sMatchStr;
	}

	public final void setSMatchStr(String sMatchStr) {
		this.sMatchStr = sMatchStr;
	}

	public final String getSGUID() {
		return sGUID;
	}

	public final void setSGUID(String sGUID) {
		this.sGUID = sGUID;
	}

	public final int getIScene() {
		return iScene;
	}

	public final void setIScene(int iScene) {
		this.iScene = iScene;
	}



}
