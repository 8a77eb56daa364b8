/*
 * Carries one posted notification as a JCE struct: numeric id, package, tag, title, text, post
 * time, optional icon and picture bytes, and several int flags. readFrom and writeTo map each
 * field to a fixed tag from 0 to 14, and those numbers must match on every side that encodes or
 * decodes these bytes. Tags 0 to 5 and 7 are required when reading and the rest may be absent.
 * writeTo leaves out the three byte arrays and the group key when they are null. equals, display
 * and displaySimple walk the same fifteen fields in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NotificationPostedNotify extends JceStruct implements Cloneable {

	/**
	 * readFrom and writeTo use these public fields directly, and the getters and setters below add
	 * no checks, so both routes see the same state.
	 */
	public int intId = 0;
	public String strPackageName = "";
	public String strTag = "";
	public String strTitle = "";
	public String strContent = "";
	public long lPostTime = 0L;
	public byte byteSmallIcon[] = null;
	public int intAlarmType = 0;
	public int intNeedRemoved = 0;
	public int intCardType = 0;
	public int intActionShowType = 0;
	public byte byteContentIcon[] = null;
	public byte byteContentPicture[] = null;
	public String strGroupKey = "";
	public int hasContentIntent = 0;

	public NotificationPostedNotify() {
	}

	/**
	 * Stores every argument as given. The three byte arrays are kept by reference, so a later
	 * change to a caller's array shows up in this struct and in what writeTo sends.
	 */
	public NotificationPostedNotify(int intId, String strPackageName, String strTag, String strTitle, String strContent,
			long lPostTime, byte[] byteSmallIcon, int intAlarmType, int intNeedRemoved, int intCardType,
			int intActionShowType, byte[] byteContentIcon, byte[] byteContentPicture, String strGroupKey,
			int hasContentIntent) {
		this.intId = intId;
		this.strPackageName = strPackageName;
		this.strTag = strTag;
		this.strTitle = strTitle;
		this.strContent = strContent;
		this.lPostTime = lPostTime;
		this.byteSmallIcon = byteSmallIcon;
		this.intAlarmType = intAlarmType;
		this.intNeedRemoved = intNeedRemoved;
		this.intCardType = intCardType;
		this.intActionShowType = intActionShowType;
		this.byteContentIcon = byteContentIcon;
		this.byteContentPicture = byteContentPicture;
		this.strGroupKey = strGroupKey;
		this.hasContentIntent = hasContentIntent;
	}

	/**
	 * Null gives false. Otherwise the argument is cast to this type and all fifteen fields are
	 * compared in tag order through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		NotificationPostedNotify t = (NotificationPostedNotify) o;
		return (JceUtil.equals(this.intId, t.intId) && JceUtil.equals(this.strPackageName, t.strPackageName)
				&& JceUtil.equals(this.strTag, t.strTag) && JceUtil.equals(this.strTitle, t.strTitle)
				&& JceUtil.equals(this.strContent, t.strContent) && JceUtil.equals(this.lPostTime, t.lPostTime)
				&& JceUtil.equals(this.byteSmallIcon, t.byteSmallIcon)
				&& JceUtil.equals(this.intAlarmType, t.intAlarmType)
				&& JceUtil.equals(this.intNeedRemoved, t.intNeedRemoved)
				&& JceUtil.equals(this.intCardType, t.intCardType)
				&& JceUtil.equals(this.intActionShowType, t.intActionShowType)
				&& JceUtil.equals(this.byteContentIcon, t.byteContentIcon)
				&& JceUtil.equals(this.byteContentPicture, t.byteContentPicture)
				&& JceUtil.equals(this.strGroupKey, t.strGroupKey)
				&& JceUtil.equals(this.hasContentIntent, t.hasContentIntent));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone makes a shallow copy, so the byte arrays are shared with the original, and
	 * changing an element in one changes it in the other.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public int getIntId() {
		return intId;
	}

	public void setIntId(int intId) {
		this.intId = intId;
	}

	public String getStrPackageName() {
		return strPackageName;
	}

	public void setStrPackageName(String strPackageName) {
		this.strPackageName = strPackageName;
	}

	public String getStrTag() {
		return strTag;
	}

	public void setStrTag(String strTag) {
		this.strTag = strTag;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	public String getStrContent() {
		return strContent;
	}

	public void setStrContent(String strContent) {
		this.strContent = strContent;
	}

	public long getLPostTime() {
		return lPostTime;
	}

	public void setLPostTime(long lPostTime) {
		this.lPostTime = lPostTime;
	}

	public byte[] getByteSmallIcon() {
		return byteSmallIcon;
	}

	public void setByteSmallIcon(byte[] byteSmallIcon) {
		this.byteSmallIcon = byteSmallIcon;
	}

	public int getIntAlarmType() {
		return intAlarmType;
	}

	public void setIntAlarmType(int intAlarmType) {
		this.intAlarmType = intAlarmType;
	}

	public int getIntNeedRemoved() {
		return intNeedRemoved;
	}

	public void setIntNeedRemoved(int intNeedRemoved) {
		this.intNeedRemoved = intNeedRemoved;
	}

	public int getIntCardType() {
		return intCardType;
	}

	public void setIntCardType(int intCardType) {
		this.intCardType = intCardType;
	}

	public int getIntActionShowType() {
		return intActionShowType;
	}

	public void setIntActionShowType(int intActionShowType) {
		this.intActionShowType = intActionShowType;
	}

	public byte[] getByteContentIcon() {
		return byteContentIcon;
	}

	public void setByteContentIcon(byte[] byteContentIcon) {
		this.byteContentIcon = byteContentIcon;
	}

	public byte[] getByteContentPicture() {
		return byteContentPicture;
	}

	public void setByteContentPicture(byte[] byteContentPicture) {
		this.byteContentPicture = byteContentPicture;
	}

	public String getStrGroupKey() {
		return strGroupKey;
	}

	public void setStrGroupKey(String strGroupKey) {
		this.strGroupKey = strGroupKey;
	}

	public int getHasContentIntent() {
		return hasContentIntent;
	}

	public void setHasContentIntent(int hasContentIntent) {
		this.hasContentIntent = hasContentIntent;
	}

	/**
	 * Reads tags in ascending order, the same order writeTo emits them. Tags 0 to 5 and 7 must be
	 * present. For the optional int tags the current field value is passed in, so a fresh instance
	 * keeps 0 when the tag is missing.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.intId = _is.read(this.intId, 0, true);
		this.strPackageName = _is.readString(1, true);
		this.strTag = _is.readString(2, true);
		this.strTitle = _is.readString(3, true);
		this.strContent = _is.readString(4, true);
		this.lPostTime = _is.read(this.lPostTime, 5, true);
		// The static one-byte cache array only picks the byte-array overload for tag 6; the
		// decoded bytes come from the stream.
		this.byteSmallIcon = _is.read(cache_byteSmallIcon, 6, false);
		this.intAlarmType = _is.read(this.intAlarmType, 7, true);
		this.intNeedRemoved = _is.read(this.intNeedRemoved, 8, false);
		this.intCardType = _is.read(this.intCardType, 9, false);
		this.intActionShowType = _is.read(this.intActionShowType, 10, false);
		this.byteContentIcon = _is.read(cache_byteContentIcon, 11, false);
		this.byteContentPicture = _is.read(cache_byteContentPicture, 12, false);
		// Tag 13 is optional here to match writeTo, which skips it when strGroupKey is null.
		this.strGroupKey = _is.readString(13, false);
		this.hasContentIntent = _is.read(this.hasContentIntent, 14, false);
	}

	/**
	 * Writes tags in ascending order from 0 to 14. The ints and the long are always written, even
	 * when 0. Tags 6, 11, 12 and 13 are skipped when their field is null, which readFrom accepts
	 * because it reads those tags as optional.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.intId, 0);
		_os.write(this.strPackageName, 1);
		_os.write(this.strTag, 2);
		_os.write(this.strTitle, 3);
		_os.write(this.strContent, 4);
		_os.write(this.lPostTime, 5);
		// Omitting the tag, rather than writing an empty array, is how a missing icon reaches
		// readFrom as an absent tag 6.
		if (this.byteSmallIcon != null) {
			_os.write(this.byteSmallIcon, 6);
		}
		_os.write(this.intAlarmType, 7);
		_os.write(this.intNeedRemoved, 8);
		_os.write(this.intCardType, 9);
		_os.write(this.intActionShowType, 10);
		if (this.byteContentIcon != null) {
			_os.write(this.byteContentIcon, 11);
		}
		if (this.byteContentPicture != null) {
			_os.write(this.byteContentPicture, 12);
		}
		if (this.strGroupKey != null) {
			_os.write(this.strGroupKey, 13);
		}
		_os.write(this.hasContentIntent, 14);
	}

	/**
	 * Appends each field with its name at nesting level _level, in tag order, for debug output.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.intId, "intId");
		_ds.display(this.strPackageName, "strPackageName");
		_ds.display(this.strTag, "strTag");
		_ds.display(this.strTitle, "strTitle");
		_ds.display(this.strContent, "strContent");
		_ds.display(this.lPostTime, "lPostTime");
		_ds.display(this.byteSmallIcon, "byteSmallIcon");
		_ds.display(this.intAlarmType, "intAlarmType");
		_ds.display(this.intNeedRemoved, "intNeedRemoved");
		_ds.display(this.intCardType, "intCardType");
		_ds.display(this.intActionShowType, "intActionShowType");
		_ds.display(this.byteContentIcon, "byteContentIcon");
		_ds.display( this.byteContentPicture, "byteContentPicture");
		_ds.display(this.strGroupKey, "strGroupKey");
		_ds.display(this.hasContentIntent, "hasContentIntent");
	}

	/**
	 * Appends the values without names. Every call passes true to add a separator except the last,
	 * so the output does not end with one.
	 */
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.intId, true);
		_ds.displaySimple(this.strPackageName, true);
		_ds.displaySimple(this.strTag, true);
		_ds.displaySimple(this.strTitle, true);
		_ds.displaySimple(this.strContent, true);
		_ds.displaySimple(this.lPostTime, true);
		_ds.displaySimple(this.byteSmallIcon, true);
		_ds.displaySimple(this.intAlarmType, true);
		_ds.displaySimple(this.intNeedRemoved, true);
		_ds.displaySimple(this.intCardType, true);
		_ds.displaySimple(this.intActionShowType, true);
		_ds.displaySimple(this.byteContentIcon, true);
		_ds.displaySimple(this.byteContentPicture, true);
		_ds.displaySimple(this.strGroupKey, true);
		_ds.displaySimple(this.hasContentIntent, false);
	}

	public String className() {
		return "proto.NotificationPostedNotify";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.NotificationPostedNotify";
	}

	/**
	 * These one-element arrays act only as type prototypes for the byte-array reads in readFrom.
	 * All instances share them, and no method here writes into them.
	 */
	static byte[] cache_byteSmallIcon;
	static {
		cache_byteSmallIcon = new byte[1];
		cache_byteSmallIcon[0] = 0;
	}

	static byte[] cache_byteContentIcon;
	static {
		cache_byteContentIcon = new byte[1];
		cache_byteContentIcon[0] = 0;
	}

	static byte[] cache_byteContentPicture;
	static {
		cache_byteContentPicture = new byte[1];
		cache_byteContentPicture[0] = 0;
	}
}
