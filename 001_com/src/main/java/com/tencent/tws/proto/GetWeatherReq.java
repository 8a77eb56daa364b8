/*
 * Carries a weather request for a named city as a JCE struct, together with a caller token and a
 * request id. writeTo and readFrom must agree on the tag numbers (token 0, city 1, id 2) so that
 * the other side can decode the bytes. readFrom treats the token and the city as required and the
 * id as optional, so the current id is kept when tag 2 is absent. equals compares all three
 * fields, while hashCode returns 0 for every instance.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWeatherReq extends JceStruct implements Cloneable {

	public GetWeatherReq() {
	}

	public GetWeatherReq(TwsCallerToken oToken, String strCityName,
			long lRequestId) {
		this.oToken = oToken;
		this.strCityName = strCityName;
		this.lRequestId = lRequestId;
	}

	public TwsCallerToken getOToken() {
		return oToken;
	}

	public void setOToken(TwsCallerToken oToken) {
		this.oToken = oToken;
	}

	public String getStrCityName() {
		return strCityName;
	}

	public void setStrCityName(String strCityName) {
		this.strCityName = strCityName;
	}

	public long getLRequestId() {
		return lRequestId;
	}

	public void setLRequestId(long lRequestId) {
		this.lRequestId = lRequestId;
	}

	public String className() {
		return "proto.GetWeatherReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.GetWeatherReq";
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetWeatherReq t = (GetWeatherReq) o;
		return (JceUtil.equals(oToken, t.oToken) && JceUtil.equals(strCityName,
				t.strCityName) && JceUtil.equals(lRequestId, t.lRequestId));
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(oToken, 0);
		_os.write(strCityName, 1);
		_os.write(lRequestId, 2);
	}

	/**
	 * Shared template that only tells the input stream which type to decode for tag 0. It is
	 * created once, on the first read, and every instance reuses it.
	 */
	static TwsCallerToken cache_oToken;

	public void readFrom(JceInputStream _is) {
		if (cache_oToken == null) {
			cache_oToken = new TwsCallerToken();
		}
		// Required field: a stream without tag 0 fails to decode here instead of leaving the token
		// null.
		oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);
		strCityName = _is.readString(1, true);
		// Optional id: the current value is passed as the default, so a new object keeps 0 when
		// tag 2 is missing.
		lRequestId = _is.read(lRequestId, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oToken, "oToken");
		_ds.display(strCityName, "strCityName");
		_ds.display(lRequestId, "lRequestId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(oToken, true);
		_ds.displaySimple(strCityName, true);
		_ds.displaySimple(lRequestId, false);
	}

	public TwsCallerToken oToken = null;// must
	public String strCityName = "";// must
	public long lRequestId = 0;// optional
}
