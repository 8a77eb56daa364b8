/*
 * Holds one chat message record with sixteen fields and serializes it to and from JCE streams,
 * using a fixed tag number from 0 to 15 for each field. writeTo emits the fields in tag order and
 * readFrom reads them back in the same order, so both methods must keep the same tag for each
 * field. Tags 0 to 9, except 6, are read as required; the byte array at tag 6 and everything from
 * tag 10 onward are optional. display and displaySimple render the same fields as text. The
 * getters and setters only pass values through to the public fields.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WeChatMsgInfo extends JceStruct implements Cloneable {

	/**
	 * The short and full names are fixed strings, so renaming or moving the class does not change
	 * what these methods return.
	 */
	public final String className() {
		return "proto.WeChatMsgInfo";
	}

	public final String fullClassName() {
		return "com.tencent.tws.proto.WeChatMsgInfo";
	}

	/**
	 * Strings start empty, numbers start at zero, and the byte array and voice data start as null.
	 * A fresh instance therefore writes no tag 6 or tag 11 until those two fields are set.
	 */
	public WeChatMsgInfo() {
		this.strMsgId = "";
		this.strFromUserId = "";
		this.strFromUserNickName = "";
		this.nMsgType = 0;
		this.nContentType = 0;
		this.strContent = "";
		this.vecContentBytes = null;
		this.nReadState = 0;
		this.lCreateTime = 0L;
		this.strSelfOpenId = "";
		this.nVoiceType = 0;
		this.oPcmVoiceData = null;
		this.nAlarmType = 0;
		this.nMsgFromType = 0;
		this.nPrivacyStatus = 0;
		this.nMsgSenderType = 0;
	}

	/**
	 * Every argument is stored by reference without a copy, so the caller's byte array and voice
	 * object stay shared with this record.
	 */
	public WeChatMsgInfo(String strMsgId, String strFromUserId,
			String strFromUserNickName, int nMsgType, int nContentType,
			String strContent, byte[] vecContentBytes, int nReadState,
			long lCreateTime, String strSelfOpenId, int nVoiceType,
			PcmVoiceData oPcmVoiceData, int nAlarmType, int nMsgFromType,
			int nPrivacyStatus, int nMsgSenderType) {
		this.strMsgId = strMsgId;
		this.strFromUserId = strFromUserId;
		this.strFromUserNickName = strFromUserNickName;
		this.nMsgType = nMsgType;
		this.nContentType = nContentType;
		this.strContent = strContent;
		this.vecContentBytes = vecContentBytes;
		this.nReadState = nReadState;
		this.lCreateTime = lCreateTime;
		this.strSelfOpenId = strSelfOpenId;
		this.nVoiceType = nVoiceType;
		this.oPcmVoiceData = oPcmVoiceData;
		this.nAlarmType = nAlarmType;
		this.nMsgFromType = nMsgFromType;
		this.nPrivacyStatus = nPrivacyStatus;
		this.nMsgSenderType = nMsgSenderType;
	}

	public final String getStrMsgId() {
		return strMsgId;
	}

	public final void setStrMsgId(String strMsgId) {
		this.strMsgId = strMsgId;
	}

	public final String getStrFromUserId() {
		return strFromUserId;
	}

	public final void setStrFromUserId(String strFromUserId) {
		this.strFromUserId = strFromUserId;
	}

	public final String getStrFromUserNickName() {
		return strFromUserNickName;
	}

	public final void setStrFromUserNickName(String strFromUserNickName) {
		this.strFromUserNickName = strFromUserNickName;
	}

	public final int getNMsgType() {
		return nMsgType;
	}

	public final void setNMsgType(int nMsgType) {
		this.nMsgType = nMsgType;
	}

	public final int getNContentType() {
		return nContentType;
	}

	public final void setNContentType(int nContentType) {
		this.nContentType = nContentType;
	}

	public final String getStrContent() {
		return strContent;
	}

	public final void setStrContent(String strContent) {
		this.strContent = strContent;
	}

	public final byte[] getVecContentBytes() {
		return vecContentBytes;
	}

	public final void setVecContentBytes(byte[] vecContentBytes) {
		this.vecContentBytes = vecContentBytes;
	}

	public final int getNReadState() {
		return nReadState;
	}

	public final void setNReadState(int nReadState) {
		this.nReadState = nReadState;
	}

	public final long getLCreateTime() {
		return lCreateTime;
	}

	public final void setLCreateTime(long lCreateTime) {
		this.lCreateTime = lCreateTime;
	}

	public final String getStrSelfOpenId() {
		return strSelfOpenId;
	}

	public final void setStrSelfOpenId(String strSelfOpenId) {
		this.strSelfOpenId = strSelfOpenId;
	}

	public final int getNVoiceType() {
		return nVoiceType;
	}

	public final void setNVoiceType(int nVoiceType) {
		this.nVoiceType = nVoiceType;
	}

	public final PcmVoiceData getOPcmVoiceData() {
		return oPcmVoiceData;
	}

	public final void setOPcmVoiceData(PcmVoiceData oPcmVoiceData) {
		this.oPcmVoiceData = oPcmVoiceData;
	}

	public final int getNAlarmType() {
		return nAlarmType;
	}

	public final void setNAlarmType(int nAlarmType) {
		this.nAlarmType = nAlarmType;
	}

	public final int getNMsgFromType() {
		return nMsgFromType;
	}

	public final void setNMsgFromType(int nMsgFromType) {
		this.nMsgFromType = nMsgFromType;
	}

	public final int getNPrivacyStatus() {
		return nPrivacyStatus;
	}

	public final void setNPrivacyStatus(int nPrivacyStatus) {
		this.nPrivacyStatus = nPrivacyStatus;
	}

	public final int getNMsgSenderType() {
		return nMsgSenderType;
	}

	public final void setNMsgSenderType(int nMsgSenderType) {
		this.nMsgSenderType = nMsgSenderType;
	}

	@Override
	public final boolean equals(Object obj) {
		// A null argument returns false before any field is touched.
		if (null == obj)
			return false;

		// The sixteen fields are compared pairwise through JceUtil.equals in tag order, and the &&
		// chain stops at the first field that differs.
		WeChatMsgInfo other = (WeChatMsgInfo) obj;
		return (JceUtil.equals(this.strMsgId, other.strMsgId)
				&& JceUtil.equals(this.strFromUserId, other.strFromUserId)
				&& JceUtil.equals(this.strFromUserNickName,
						other.strFromUserNickName)
				&& JceUtil.equals(this.nMsgType, other.nMsgType)
				&& JceUtil.equals(this.nContentType, other.nContentType)
				&& JceUtil.equals(this.strContent, other.strContent)
				&& JceUtil.equals(this.vecContentBytes, other.vecContentBytes)
				&& JceUtil.equals(this.nReadState, other.nReadState)
				&& JceUtil.equals(this.lCreateTime, other.lCreateTime)
				&& JceUtil.equals(this.strSelfOpenId, other.strSelfOpenId)
				&& JceUtil.equals(this.nVoiceType, other.nVoiceType)
				&& JceUtil.equals(this.oPcmVoiceData, other.oPcmVoiceData)
				&& JceUtil.equals(this.nAlarmType, other.nAlarmType)
				&& JceUtil.equals(this.nMsgFromType, other.nMsgFromType)
				&& JceUtil.equals(this.nPrivacyStatus, other.nPrivacyStatus) && JceUtil
					.equals(this.nMsgSenderType, other.nMsgSenderType));
	}

	@Override
	public final int hashCode() {
	    try {
	        throw new Exception("Need define key first!");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return 0;
	}

	@Override
	public final Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ce) {
			assert false;
		}
		return o;
	}

	@Override
	public final void writeTo(JceOutputStream _os) {
		// These tag numbers are the wire format. If one is renumbered here but not in readFrom,
		// data written earlier is read into the wrong field.
		_os.write(strMsgId, 0);
		_os.write(strFromUserId, 1);
		_os.write(strFromUserNickName, 2);
		_os.write(nMsgType, 3);
		_os.write(nContentType, 4);
		_os.write(strContent, 5);
		// When the array is null, tag 6 is left out of the stream entirely. This matches readFrom,
		// which reads tag 6 as optional.
		if (null != vecContentBytes) {
			_os.write(vecContentBytes, 6);
		}
		_os.write(nReadState, 7);
		_os.write(lCreateTime, 8);
		_os.write(strSelfOpenId, 9);
		_os.write(nVoiceType, 10);
		// Tag 11 is skipped in the same way when there is no voice data, and readFrom also treats
		// it as optional.
		if (null != oPcmVoiceData) {
			_os.write(oPcmVoiceData, 11);
		}
		_os.write(nAlarmType, 12);
		_os.write(nMsgFromType, 13);
		_os.write(nPrivacyStatus, 14);
		_os.write(nMsgSenderType, 15);
	}

	/**
	 * This static array is passed to the tag 6 read in readFrom so that the byte-array overload is
	 * chosen. It is built once and shared by every instance.
	 */
	static byte[] cache_vecContentBytes;

	static {
		cache_vecContentBytes = new byte[1];
		cache_vecContentBytes[0] = 0;
	}

	/**
	 * This template plays the same role for tag 11, telling the stream which struct type to
	 * decode. It is also built once and shared.
	 */
	static PcmVoiceData cache_oPcmVoiceData;

	static {
		cache_oPcmVoiceData = new PcmVoiceData();
	}

	@Override
	public final void readFrom(JceInputStream _is) {
		// Strings are read with readString, while numbers are read with read(current value, tag,
		// required), which passes the field's current value as the first argument. The true flag
		// marks tags 0 to 5 and 7 to 9, other than 6, as required.
		strMsgId = _is.readString(0, true);
		strFromUserId = _is.readString(1, true);
		strFromUserNickName = _is.readString(2, true);
		nMsgType = _is.read(nMsgType, 3, true);
		nContentType = _is.read(nContentType, 4, true);
		strContent = _is.readString(5, true);
		// The result comes from the stream, not from the cache array. That array only selects the
		// overload.
		vecContentBytes = _is.read(cache_vecContentBytes, 6, false);
		nReadState = _is.read(nReadState, 7, true);
		lCreateTime = _is.read(lCreateTime, 8, true);
		strSelfOpenId = _is.readString(9, true);
		// Tags 10 to 15 are read as optional, so a record that stops after tag 9 still parses. A
		// record that lacks tag 11 can still parse, because oPcmVoiceData is read as optional.
		nVoiceType = _is.read(nVoiceType, 10, false);
		// The struct overload of read returns a general struct type, so the result is cast back to
		// PcmVoiceData.
		oPcmVoiceData = (PcmVoiceData) _is.read(cache_oPcmVoiceData, 11, false);
		nAlarmType = _is.read(nAlarmType, 12, false);
		nMsgFromType = _is.read(nMsgFromType, 13, false);
		nPrivacyStatus = _is.read(nPrivacyStatus, 14, false);
		nMsgSenderType = _is.read(nMsgSenderType, 15, false);
	}

	@Override
	public final void display(StringBuilder _os, int _level) {
		// Each field is printed with its name in tag order, indented according to _level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strMsgId, "strMsgId");
		_ds.display(this.strFromUserId, "strFromUserId");
		_ds.display(this.strFromUserNickName, "strFromUserNickName");
		_ds.display(this.nMsgType, "nMsgType");
		_ds.display(this.nContentType, "nContentType");
		_ds.display(this.strContent, "strContent");
		_ds.display(this.vecContentBytes, "vecContentBytes");
		_ds.display(this.nReadState, "nReadState");
		_ds.display(this.lCreateTime, "lCreateTime");
		_ds.display(this.strSelfOpenId, "strSelfOpenId");
		_ds.display(this.nVoiceType, "nVoiceType");
		_ds.display(this.oPcmVoiceData, "oPcmVoiceData");
		_ds.display(this.nAlarmType, "nAlarmType");
		_ds.display(this.nMsgFromType, "nMsgFromType");
		_ds.display(this.nPrivacyStatus, "nPrivacyStatus");
		_ds.display(this.nMsgSenderType, "nMsgSenderType");
	}

	@Override
	public final void displaySimple(StringBuilder _os, int _level) {
		// Only the values are printed here, with no field names, in the same order as display.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strMsgId, true);
		_ds.displaySimple(this.strFromUserId, true);
		_ds.displaySimple(this.strFromUserNickName, true);
		_ds.displaySimple(this.nMsgType, true);
		_ds.displaySimple(this.nContentType, true);
		_ds.displaySimple(this.strContent, true);
		_ds.displaySimple(this.vecContentBytes, true);
		_ds.displaySimple(this.nReadState, true);
		_ds.displaySimple(this.lCreateTime, true);
		_ds.displaySimple(this.strSelfOpenId, true);
		_ds.displaySimple(this.nVoiceType, true);
		_ds.displaySimple(this.oPcmVoiceData, true);
		_ds.displaySimple(this.nAlarmType, true);
		_ds.displaySimple(this.nMsgFromType, true);
		_ds.displaySimple(this.nPrivacyStatus, true);
		// The last field passes false, while every earlier one passes true. This keeps a separator
		// after the first fifteen values and none after the last.
		_ds.displaySimple(this.nMsgSenderType, false);
	}

	/**
	 * The fields are public, so serialization and callers may read and write them directly,
	 * without going through the accessors.
	 */
	public String strMsgId;

	public String strFromUserId;

	public String strFromUserNickName;

	public int nMsgType;

	public int nContentType;

	public String strContent;

	/**
	 * This field may be null; in that case writeTo omits tag 6.
	 */
	public byte[] vecContentBytes;

	public int nReadState;

	/**
	 * This value is written as a long under required tag 8, and 0 is the default value.
	 */
	public long lCreateTime;

	public String strSelfOpenId;

	public int nVoiceType;

	/**
	 * This field may be null; in that case writeTo omits tag 11.
	 */
	public PcmVoiceData oPcmVoiceData;

	public int nAlarmType;

	public int nMsgFromType;

	public int nPrivacyStatus;

	/**
	 * Tag 15 is the last one written and read, and it is optional on read.
	 */
	public int nMsgSenderType;

}
