/*
 * Carries a voice message request, encoded with the Jce tag format: a caller token, a target user
 * id, an integer format code and the raw voice bytes. writeTo emits the four fields at tags 0 to 3
 * in declaration order, and readFrom reads the same tags back, each marked required. Two static
 * prototypes tell the stream which types to decode for the token and the byte array; they are
 * built lazily on the first read and shared by every instance.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SendVoiceMsgReq extends JceStruct implements Cloneable {

	public TwsCallerToken oToken;

	public String strToUserId;

	public int nVoiceFormat;

	public byte byteVoice[];

	public String className() {
		return "proto.SendVoiceMsgReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SendVoiceMsgReq";
	}

	/**
	 * The defaults leave the token and the voice bytes null and the user id empty, and writeTo
	 * writes whatever the fields hold at that moment.
	 */
	public SendVoiceMsgReq() {
		this.oToken = null;

		this.strToUserId = "";

		this.nVoiceFormat = 0;

		this.byteVoice = null;
	}

	public SendVoiceMsgReq(TwsCallerToken oToken, String strToUserId,
			int nVoiceFormat, byte[] byteVoice) {
		this.oToken = oToken;

		this.strToUserId = strToUserId;

		this.nVoiceFormat = nVoiceFormat;

		this.byteVoice = byteVoice;
	}

	public TwsCallerToken getOToken() {
		return oToken;
	}

	public void setOToken(TwsCallerToken oToken) {
		this.oToken = oToken;
	}

	public String getStrToUserId() {
		return strToUserId;
	}

	public void setStrToUserId(String strToUserId) {
		this.strToUserId = strToUserId;
	}

	public int getNVoiceFormat() {
		return nVoiceFormat;
	}

	public void setNVoiceFormat(int nVoiceFormat) {
		this.nVoiceFormat = nVoiceFormat;
	}

	public byte[] getByteVoice() {
		return byteVoice;
	}

	public void setByteVoice(byte[] byteVoice) {
		this.byteVoice = byteVoice;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SendVoiceMsgReq t = (SendVoiceMsgReq) o;
		return (JceUtil.equals(this.oToken, t.oToken)
				&& JceUtil.equals(this.strToUserId, t.strToUserId)
				&& JceUtil.equals(this.nVoiceFormat, t.nVoiceFormat) && JceUtil
					.equals(this.byteVoice, t.byteVoice));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * super.clone() copies the fields one by one, so the copy shares the same token object and the
	 * same byte array with the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.oToken, 0);
		_os.write(this.strToUserId, 1);
		_os.write(this.nVoiceFormat, 2);
		// These tag numbers must match readFrom, because a change on one side alone breaks
		// decoding of bytes written by the other.
		_os.write(this.byteVoice, 3);
	}

	static TwsCallerToken cache_oToken;

	static byte cache_byteVoice[];

	public void readFrom(JceInputStream _is) {
		if (cache_oToken == null) {
			cache_oToken = new TwsCallerToken();
		}
		this.oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);
		this.strToUserId = _is.readString(1, true);
		this.nVoiceFormat = _is.read(this.nVoiceFormat, 2, true);
		// A one-element array is enough here, because its static type is what selects the
		// byte-array overload of read for tag 3.
		if (cache_byteVoice == null) {
			cache_byteVoice = new byte[1];
			cache_byteVoice[0] = 0;
		}
		this.byteVoice = _is.read(cache_byteVoice, 3, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.oToken, "oToken");
		_ds.display(this.strToUserId, "strToUserId");
		_ds.display(this.nVoiceFormat, "nVoiceFormat");
		_ds.display(this.byteVoice, "byteVoice");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.oToken, true);
		_ds.displaySimple(this.strToUserId, true);
		_ds.displaySimple(this.nVoiceFormat, true);
		_ds.displaySimple(this.byteVoice, false);
	}

}
