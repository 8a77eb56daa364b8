/*
 * Builds a device ID as one type byte followed by content that a subclass writes, and keeps both
 * the bytes and a lowercase hex string of them. getDeviceId assembles the ID and caches it on
 * first success; getDeviceIdString reuses that cache or triggers the build. A failed build leaves
 * both caches null, so the next call tries again.
 */
package com.tencent.tws.watchdeviceutil;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class BaseDeviceIdGenerator {

	/**
	 * Replaced by the tag passed to the constructor and used only in the failure log.
	 */
	private String m_strTag = BaseDeviceIdGenerator.class.getName();
	/**
	 * 表示ID类型的字节
	 */
	protected byte m_byteType;

	/** 整个ID的字节数组 */
	protected byte[] m_bytesOfDeviceId = null;
	/** 整个ID的字串表示 */
	protected String m_strDeviceId = null;

	public BaseDeviceIdGenerator(byte byteType, String strTag) {
		m_byteType = byteType;
		m_strTag = strTag;
	}

	public byte[] getDeviceId() {
		if (null != m_bytesOfDeviceId) {
			return m_bytesOfDeviceId;
		}
		ByteArrayOutputStream oOutStream = new ByteArrayOutputStream();
		writeDeviceIdType(oOutStream);
		if (writeDeviceIdContent(oOutStream)) {
			m_bytesOfDeviceId = oOutStream.toByteArray();
			m_strDeviceId = byteArrayToHexString(m_bytesOfDeviceId);
		} else{
			Log.e(m_strTag, "writeDeviceIdContent fail");
			m_bytesOfDeviceId = null;
			m_strDeviceId = null;
		}

		try {
			oOutStream.close();
		} catch (IOException e) {
			m_bytesOfDeviceId = null;
			m_strDeviceId = null;
		}
		return m_bytesOfDeviceId;
	}

	public String getDeviceIdString() {
		if (null != m_strDeviceId) {
			return m_strDeviceId;
		}
		getDeviceId();
		return m_strDeviceId;
	}

	// ----------protected

	protected abstract boolean writeDeviceIdContent(
			ByteArrayOutputStream oOutStream);

	private void writeDeviceIdType(ByteArrayOutputStream oOutStream) {
		oOutStream.write(m_byteType);
	}

	private String byteArrayToHexString(byte[] arrByte) {
		int nLen = arrByte.length;
		StringBuffer oStrBuf = new StringBuffer();
		for (int nIndex = 0; nIndex < nLen; nIndex++) {
			oStrBuf.append(byteToHexString(arrByte[nIndex]));
		}
		return oStrBuf.toString();
	}

	/**
	 * Masking with 0xFF maps a negative byte into 0..255, so -1 becomes ff instead of ffffffff,
	 * and single digits are padded, so 10 becomes 0a.
	 */
	private String byteToHexString(byte oByte) {
		String strVal = Integer.toHexString(oByte & 0xFF);
		if (strVal.length() == 1) {
			strVal = "0" + strVal;
		}
		return strVal;
	}

}
