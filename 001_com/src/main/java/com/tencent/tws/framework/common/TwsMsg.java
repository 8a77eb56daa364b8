/*
 * Wraps the raw bytes of one command and reads its 12-byte header on demand. parse must run before
 * msgId and cmd, which stay -1 until then. Callers read the payload from msgByte starting at
 * startPosOfContent.
 */
package com.tencent.tws.framework.common;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One command as MsgSender writes it: an 8-byte seq (msgId), a 4-byte cmd, both big-endian, then
 * the JCE bytes of the payload, which start at startPosOfContent().
 */
public class TwsMsg {

	/**
	 * 8 bytes of msgId plus 4 bytes of cmd.
	 */
	private static final int HEADER_LEN = 12;

	private byte[] m_oMsgByte;
	private long m_lMsgId = -1;
	private int m_nCmd = -1;

	public TwsMsg(byte[] msgByte) {
		m_oMsgByte = msgByte;
	}

	/**
	 * Reads the header. Throws when the bytes are missing or shorter than the header.
	 */
	public void parse() throws IOException {
		if (m_oMsgByte == null || m_oMsgByte.length < HEADER_LEN) {
			throw new IOException("msg too short");
		}

		// DataInputStream reads big-endian, so the first eight bytes form msgId and the next four
		// form cmd.
		DataInputStream oIn = new DataInputStream(new ByteArrayInputStream(m_oMsgByte));
		try {
			m_lMsgId = oIn.readLong();
			m_nCmd = oIn.readInt();
		} finally {
			oIn.close();
		}
	}

	public long msgId() {
		return m_lMsgId;
	}

	public int cmd() {
		return m_nCmd;
	}

	public byte[] msgByte() {
		return m_oMsgByte;
	}

	public int startPosOfContent() {
		return HEADER_LEN;
	}
}
