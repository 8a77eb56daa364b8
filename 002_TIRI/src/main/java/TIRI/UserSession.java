/*
 * Carries one session's state (ids, counters, scene and last-operation strings, and a nested
 * ContextReuseInfo) and maps it to and from the JCE tagged binary format. writeTo emits the
 * fifteen fields in declaration order at tags 0 through 14, and readFrom reads the same tags in
 * the same order. A field's tag must therefore stay the same in both methods, and display and
 * displaySimple follow that order too. Every field is public and also has a getter and setter that
 * only read or assign it, and equals compares all fifteen fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserSession extends JceStruct
	implements Cloneable
{
	/**
	 * Template instance handed to the stream in readFrom to tell it which struct type tag 14
	 * holds; it is created on the first read and then reused by every later read.
	 */
	static ContextReuseInfo cacheStContextReuseInfo;

	/**
	 * Tag 0; a String, so it is written only when not null.
	 */
	public String sGUID = "";

	public String getSGUID()
	{
		return this.sGUID;
	}
	public void setSGUID(String sGUID) {
		this.sGUID = sGUID;
	}

	/**
	 * Tag 1; an int, so writeTo always emits it, even when it is 0.
	 */
	public int iVersion = 0;
	public int getIVersion() {
		return this.iVersion;
	}
	public void setIVersion(int iVersion) {
		this.iVersion = iVersion;
	}

	public String sSessionID = "";
	public String getSSessionID() {
		return this.sSessionID;
	}
	public void setSSessionID(String sSessionID) {
		this.sSessionID = sSessionID;
	}

	public int iSessionStatus = 0;
	public int getISessionStatus() {
		return this.iSessionStatus;
	}
	public void setISessionStatus(int iSessionStatus) {
		this.iSessionStatus = iSessionStatus;
	}

	public int iScene = 0;

	public int getIScene()
	{
		return this.iScene;
	}
	public void setIScene(int iScene) {
		this.iScene = iScene;
	}

	public int iLastOpCMD = 0;
	public int getILastOpCMD() {
		return this.iLastOpCMD;
	}
	public void setILastOpCMD(int iLastOpCMD) {
		this.iLastOpCMD = iLastOpCMD;
	}

	/**
	 * Tags 6 to 9 are the four strings declared from here down; each is skipped on write when
	 * null.
	 */
	public String sLastOStr = "";
	public String getSLastOStr() {
		return this.sLastOStr;
	}
	public void setSLastOStr(String sLastOStr) {
		this.sLastOStr = sLastOStr;
	}

	public String sLastPrintStr = "";
	public String getSLastPrintStr() {
		return this.sLastPrintStr;
	}
	public void setSLastPrintStr(String sLastPrintStr) {
		this.sLastPrintStr = sLastPrintStr;
	}

	public String sLastReadStr = "";
	public String getSLastReadStr() {
		return this.sLastReadStr;
	}
	public void setSLastReadStr(String sLastReadStr) {
		this.sLastReadStr = sLastReadStr;
	}

	public String sSceneContext = "";
	public String getSSceneContext() {
		return this.sSceneContext;
	}
	public void setSSceneContext(String sSceneContext) {
		this.sSceneContext = sSceneContext;
	}

	/**
	 * Tags 10 to 13 are the four ints declared from here down, all written unconditionally.
	 */
	public int iSessionErrCount = 0;
	public int getISessionErrCount() {
		return this.iSessionErrCount;
	}
	public void setISessionErrCount(int iSessionErrCount) {
		this.iSessionErrCount = iSessionErrCount;
	}

	public int iExpectNextReqType = 0;
	public int getIExpectNextReqType() {
		return this.iExpectNextReqType;
	}
	public void setIExpectNextReqType(int iExpectNextReqType) {
		this.iExpectNextReqType = iExpectNextReqType;
	}

	public int iNameCardErrCount = 0;
	public int getINameCardErrCount() {
		return this.iNameCardErrCount;
	}
	public void setINameCardErrCount(int iNameCardErrCount) {
		this.iNameCardErrCount = iNameCardErrCount;
	}

	public int iLastUpdateTime = 0;
	public int getILastUpdateTime() {
		return this.iLastUpdateTime;
	}
	public void setILastUpdateTime(int iLastUpdateTime) {
		this.iLastUpdateTime = iLastUpdateTime;
	}

	/**
	 * Tag 14, the only nested struct; null by default and left out of the stream while null.
	 */
	public ContextReuseInfo stContextReuseInfo = null;
	public ContextReuseInfo getStContextReuseInfo() {
		return this.stContextReuseInfo;
	}
	public void setStContextReuseInfo(ContextReuseInfo stContextReuseInfo) {
		this.stContextReuseInfo = stContextReuseInfo;
	}

	/**
	 * Leaves the declared defaults: empty strings, zeros and a null stContextReuseInfo.
	 */
	public UserSession()
	{
	}

	/**
	 * Assigns each argument directly, in the order of tags 0 to 14. Strings may be passed as null,
	 * in which case writeTo leaves their tags out, and stContextReuseInfo is kept by reference.
	 */
	public UserSession(String sGUID, int iVersion, String sSessionID, int iSessionStatus, int iScene, int iLastOpCMD, String sLastOStr, String sLastPrintStr, String sLastReadStr, String sSceneContext, int iSessionErrCount, int iExpectNextReqType, int iNameCardErrCount, int iLastUpdateTime, ContextReuseInfo stContextReuseInfo)
	{
		this.sGUID = sGUID;
		this.iVersion = iVersion;
		this.sSessionID = sSessionID;
		this.iSessionStatus = iSessionStatus;
		this.iScene = iScene;
		this.iLastOpCMD = iLastOpCMD;
		this.sLastOStr = sLastOStr;
		this.sLastPrintStr = sLastPrintStr;
		this.sLastReadStr = sLastReadStr;
		this.sSceneContext = sSceneContext;
		this.iSessionErrCount = iSessionErrCount;
		this.iExpectNextReqType = iExpectNextReqType;
		this.iNameCardErrCount = iNameCardErrCount;
		this.iLastUpdateTime = iLastUpdateTime;
		this.stContextReuseInfo = stContextReuseInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		UserSession _o = (UserSession)o;
		return (JceUtil.equals(this.sGUID, _o.sGUID)) && (
				JceUtil.equals(this.iVersion, _o.iVersion)) && (
				JceUtil.equals(this.sSessionID, _o.sSessionID)) && (
				JceUtil.equals(this.iSessionStatus, _o.iSessionStatus)) && (
				JceUtil.equals(this.iScene, _o.iScene)) && (
				JceUtil.equals(this.iLastOpCMD, _o.iLastOpCMD)) && (
				JceUtil.equals(this.sLastOStr, _o.sLastOStr)) && (
				JceUtil.equals(this.sLastPrintStr, _o.sLastPrintStr)) && (
				JceUtil.equals(this.sLastReadStr, _o.sLastReadStr)) && (
				JceUtil.equals(this.sSceneContext, _o.sSceneContext)) && (
				JceUtil.equals(this.iSessionErrCount, _o.iSessionErrCount)) && (
				JceUtil.equals(this.iExpectNextReqType, _o.iExpectNextReqType)) && (
				JceUtil.equals(this.iNameCardErrCount, _o.iNameCardErrCount)) && (
				JceUtil.equals(this.iLastUpdateTime, _o.iLastUpdateTime)) && (
				JceUtil.equals(this.stContextReuseInfo, _o.stContextReuseInfo));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}return 0;
	}

	/**
	 * Shallow copy through Object.clone: ints and string references are copied, but the clone and
	 * the original point at the same ContextReuseInfo, so changing that nested object affects
	 * both.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * The tag numbers here must match those in readFrom, because a reader pairs values by tag, not
	 * by position.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.sGUID != null)
			_os.write(this.sGUID, 0);
		// Int fields are written without a null check because a primitive always has a value,
		// unlike the guarded string and struct fields.
		_os.write(this.iVersion, 1);
		if (this.sSessionID != null)
			_os.write(this.sSessionID, 2);
		_os.write(this.iSessionStatus, 3);
		_os.write(this.iScene, 4);
		_os.write(this.iLastOpCMD, 5);
		if (this.sLastOStr != null)
			_os.write(this.sLastOStr, 6);
		if (this.sLastPrintStr != null)
			_os.write(this.sLastPrintStr, 7);
		if (this.sLastReadStr != null)
			_os.write(this.sLastReadStr, 8);
		if (this.sSceneContext != null)
			_os.write(this.sSceneContext, 9);
		_os.write(this.iSessionErrCount, 10);

		_os.write(this.iExpectNextReqType, 11);
		_os.write(this.iNameCardErrCount, 12);
		_os.write(this.iLastUpdateTime, 13);
		if (this.stContextReuseInfo != null)
			_os.write(this.stContextReuseInfo, 14);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Every read passes false as the required flag, so a missing tag does not make the read
		// fail; for an int, the current field value is passed as the fallback.
		this.sGUID = _is.readString(0, false);
		this.iVersion = _is.read(this.iVersion, 1, false);
		this.sSessionID = _is.readString(2, false);
		this.iSessionStatus = _is.read(this.iSessionStatus, 3, false);
		this.iScene = _is.read(this.iScene, 4, false);
		this.iLastOpCMD = _is.read(this.iLastOpCMD, 5, false);
		this.sLastOStr = _is.readString(6, false);
		this.sLastPrintStr = _is.readString(7, false);
		this.sLastReadStr = _is.readString(8, false);
		this.sSceneContext = _is.readString(9, false);
		this.iSessionErrCount = _is.read(this.iSessionErrCount, 10, false);

		this.iExpectNextReqType = _is.read(this.iExpectNextReqType, 11, false);
		this.iNameCardErrCount = _is.read(this.iNameCardErrCount, 12, false);
		this.iLastUpdateTime = _is.read(this.iLastUpdateTime, 13, false);
		// The template must exist before the struct read below, which uses it to decode tag 14.
		if (cacheStContextReuseInfo == null) {
			cacheStContextReuseInfo = new ContextReuseInfo();
		}
		this.stContextReuseInfo = ((ContextReuseInfo)_is.read(cacheStContextReuseInfo, 14, false));
	}

	/**
	 * Appends each field as a labelled entry through JceDisplayer at the given indent level, in
	 * tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sGUID, "sGUID");
		_ds.display(this.iVersion, "iVersion");
		_ds.display(this.sSessionID, "sSessionID");
		_ds.display(this.iSessionStatus, "iSessionStatus");
		_ds.display(this.iScene, "iScene");
		_ds.display(this.iLastOpCMD, "iLastOpCMD");
		_ds.display(this.sLastOStr, "sLastOStr");
		_ds.display(this.sLastPrintStr, "sLastPrintStr");
		_ds.display(this.sLastReadStr, "sLastReadStr");
		_ds.display(this.sSceneContext, "sSceneContext");
		_ds.display(this.iSessionErrCount, "iSessionErrCount");

		_ds.display(this.iExpectNextReqType, "iExpectNextReqType");
		_ds.display(this.iNameCardErrCount, "iNameCardErrCount");
		_ds.display(this.iLastUpdateTime, "iLastUpdateTime");
		_ds.display(this.stContextReuseInfo, "stContextReuseInfo");
	}
	/**
	 * Same field order as display but without labels; the flag is true for the first fourteen
	 * fields and false only for stContextReuseInfo, the last one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sGUID, true);
		_ds.displaySimple(this.iVersion, true);
		_ds.displaySimple(this.sSessionID, true);
		_ds.displaySimple(this.iSessionStatus, true);
		_ds.displaySimple(this.iScene, true);
		_ds.displaySimple(this.iLastOpCMD, true);
		_ds.displaySimple(this.sLastOStr, true);
		_ds.displaySimple(this.sLastPrintStr, true);
		_ds.displaySimple(this.sLastReadStr, true);
		_ds.displaySimple(this.sSceneContext, true);
		_ds.displaySimple(this.iSessionErrCount, true);

		_ds.displaySimple(this.iExpectNextReqType, true);
		_ds.displaySimple(this.iNameCardErrCount, true);
		_ds.displaySimple(this.iLastUpdateTime, true);
		_ds.displaySimple(this.stContextReuseInfo, false);
	}
}
