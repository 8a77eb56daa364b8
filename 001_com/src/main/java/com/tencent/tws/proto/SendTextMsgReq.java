/*
 * Requests sending a text message: it holds a caller token plus a recipient id and message text,
 * and encodes them as required JCE tags 0, 1 and 2. writeTo always writes all three fields, and
 * readFrom decodes the token through a TwsCallerToken prototype created on first use, then reads
 * the two strings. display and displaySimple print the same fields in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SendTextMsgReq extends JceStruct implements Cloneable {

	/**
	 * oToken
	 */
	public TwsCallerToken oToken = null;

	/**
	 * strToUserId
	 */
	public String strToUserId = "";

	/**
	 * strMsgContent
	 */
	public String strMsgContent = "";

	public SendTextMsgReq() {
	}

	public SendTextMsgReq(TwsCallerToken oToken, String strToUserId,
			String strMsgContent) {
		this.oToken = oToken;
		this.strToUserId = strToUserId;
		this.strMsgContent = strMsgContent;
	}

	public String className() {
		return "proto.SendTextMsgReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SendTextMsgReq";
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

	public String getStrMsgContent() {
		return strMsgContent;
	}

	public void setStrMsgContent(String strMsgContent) {
		this.strMsgContent = strMsgContent;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SendTextMsgReq t = (SendTextMsgReq) o;
		return (JceUtil.equals(this.oToken, t.oToken)

		&& JceUtil.equals(this.strToUserId, t.strToUserId)

		&& JceUtil.equals(this.strMsgContent, t.strMsgContent)

		);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * oToken has no null guard, so every serialized request carries tag 0, matching the required
	 * read.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(oToken, 0);

		_os.write(strToUserId, 1);

		_os.write(strMsgContent, 2);

	}

	/**
	 * Shared prototype telling the stream to decode tag 0 as a TwsCallerToken; created on the
	 * first readFrom.
	 */
	static TwsCallerToken cachedOToken;

	public void readFrom(JceInputStream _is) {

		if (cachedOToken == null) {
			cachedOToken = new TwsCallerToken();
		}
		this.oToken = (TwsCallerToken) _is.read(cachedOToken, 0, true);

		// readString takes only the tag and the required flag, and returns the decoded text for
		// tags 1 and 2.
		this.strToUserId = _is.readString(1, true);

		this.strMsgContent = _is.readString(2, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(oToken, "oToken");

		_ds.display(strToUserId, "strToUserId");

		_ds.display(strMsgContent, "strMsgContent");

	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(oToken, true);

		_ds.displaySimple(strToUserId, true);

		// Only the final field passes false, keeping a separator off the end.
		_ds.displaySimple(strMsgContent, false);

	}
}
