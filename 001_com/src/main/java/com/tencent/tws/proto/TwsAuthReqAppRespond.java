/*
 * Pairs a RespondHead at tag 0 with a TwsAuthRegAppResult at tag 1 in one JCE response struct.
 * writeTo emits the two nested structs in tag order, and readFrom decodes them back in the same
 * order with both tags required. Each nested struct is decoded through a static template that is
 * created on first use and shared by all instances. equals compares both nested structs through
 * JceUtil, and display and displaySimple print them in the same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TwsAuthReqAppRespond extends JceStruct implements Cloneable {

	/**
	 * These static prototypes are used only by readFrom, to tell the stream which struct type to
	 * decode. They are not part of any instance's state.
	 */
	static RespondHead cache_oRespHead;

	static TwsAuthRegAppResult cache_oResult;

	public RespondHead oRespHead = null;

	public TwsAuthRegAppResult oResult = null;

	public String className() {
		return "proto.TwsAuthReqAppRespond";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.TwsAuthReqAppRespond";
	}

	public TwsAuthReqAppRespond() {
	}

	public TwsAuthReqAppRespond(RespondHead oRespHead, TwsAuthRegAppResult oResult) {
		this.oRespHead = oRespHead;
		this.oResult = oResult;
	}

	public RespondHead getORespHead() {
		return oRespHead;
	}

	public void setORespHead(RespondHead oRespHead) {
		this.oRespHead = oRespHead;
	}

	public TwsAuthRegAppResult getOResult() {
		return oResult;
	}

	public void setOResult(TwsAuthRegAppResult oResult) {
		this.oResult = oResult;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TwsAuthReqAppRespond t = (TwsAuthReqAppRespond) o;
		return (JceUtil.equals(this.oRespHead, t.oRespHead) && JceUtil.equals(this.oResult, t.oResult));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.oRespHead, 0);

		_os.write(this.oResult, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_oRespHead == null) {
			cache_oRespHead = new RespondHead();
		}
		this.oRespHead = (RespondHead) _is.read(cache_oRespHead, 0, true);

		// Each cache is checked separately, so the first read builds both templates in turn and
		// later reads reuse them.
		if (cache_oResult == null) {
			cache_oResult = new TwsAuthRegAppResult();
		}
		this.oResult = (TwsAuthRegAppResult) _is.read(cache_oResult, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.oRespHead, "oRespHead");
		_ds.display(this.oResult, "oResult");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The head is followed by a separator, and the result, being the last field, is not.
		_ds.displaySimple(this.oRespHead, true);
		_ds.displaySimple(this.oResult, false);
	}
}
