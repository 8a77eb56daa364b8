/*
 * Pairs a caller token with a list of message ids and converts both to and from Jce streams under
 * tags 0 and 1, both required when reading. readFrom decodes them using sample objects kept in
 * static fields. These samples are made on the first read and shared by every instance, so the
 * stream knows the token's type and the list's element type.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MsgSetReadedReq extends JceStruct implements Cloneable {

	public MsgSetReadedReq() {
	}

	public MsgSetReadedReq(TwsCallerToken oToken, ArrayList<String> vecMsgIds) {
		this.oToken = oToken;
		this.vecMsgIds = vecMsgIds;
	}

	/**
	 * 请求方身份
	 */
	public TwsCallerToken oToken = null;

	public TwsCallerToken getOToken() {
		return oToken;
	}

	public void setOToken(TwsCallerToken oToken) {
		this.oToken = oToken;
	}

	/**
	 * Msg的列表
	 */
	public ArrayList<String> vecMsgIds = null;

	public ArrayList<String> getVecMsgIds() {
		return vecMsgIds;
	}

	public void setVecMsgIds(ArrayList<String> vecMsgIds) {
		this.vecMsgIds = vecMsgIds;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		MsgSetReadedReq t = (MsgSetReadedReq) o;
		return (JceUtil.equals(this.oToken, t.oToken)
				&& JceUtil.equals(this.vecMsgIds, t.vecMsgIds));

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

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(oToken, 0);
		_os.write(vecMsgIds, 1);
	}

	/**
	 * A blank token used as a type sample for tag 0; it is created once and reused on every later
	 * read.
	 */
	static TwsCallerToken cache_oToken;

	static ArrayList<String> cache_vecMsgIds;

	public void readFrom(JceInputStream _is) {
		if (null == cache_oToken) {
			cache_oToken = new TwsCallerToken();
		}
		oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);

		if (null == cache_vecMsgIds) {
			cache_vecMsgIds = new ArrayList<String>();
			// One empty string marks the list's elements as strings for the reader.
			String temp = "";
			cache_vecMsgIds.add(temp);
		}
		// Replaces any list set before; a message without tag 1 fails to decode.
		vecMsgIds = (ArrayList<String>) _is.read(cache_vecMsgIds, 1, true);
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oToken, "oToken");
		_ds.display(vecMsgIds, "vecMsgIds");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		// Prints the token and then the ids on one line, with a separator only after the token.
		_ds.displaySimple(oToken, true);
		_ds.displaySimple(vecMsgIds, false);

	}

	public String className() {
		return "proto.MsgSetReadedReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.MsgSetReadedReq";
	}

}
