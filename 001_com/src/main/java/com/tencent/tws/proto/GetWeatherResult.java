/*
 * Carries the reply to a weather request as a JCE struct: a caller token, the weather payload as
 * raw bytes, a result code and the request id that links the reply to its request. Every field is
 * optional on both sides. writeTo skips a null token or a null payload, and readFrom leaves absent
 * tags at their defaults. Tags 0 to 3 must match between writeTo and readFrom. clone copies field
 * by field, so a clone shares the token and the byte array with its source.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWeatherResult extends JceStruct implements Cloneable {

	public GetWeatherResult() {
	}

	public GetWeatherResult(TwsCallerToken oToken, byte[] byteWeatherInfo,
			int iResultCode, long lRequestId) {
		this.oToken = oToken;
		this.byteWeatherInfo = byteWeatherInfo;
		this.iResultCode = iResultCode;
		this.lRequestId = lRequestId;
	}

	public TwsCallerToken getOToken() {
		return oToken;
	}

	public void setOToken(TwsCallerToken oToken) {
		this.oToken = oToken;
	}

	public byte[] getByteWeatherInfo() {
		return byteWeatherInfo;
	}

	public void setByteWeatherInfo(byte[] byteWeatherInfo) {
		this.byteWeatherInfo = byteWeatherInfo;
	}

	public int getIResultCode() {
		return iResultCode;
	}

	public void setIResultCode(int iResultCode) {
		this.iResultCode = iResultCode;
	}

	public long getLRequestId() {
		return lRequestId;
	}

	public void setLRequestId(long lRequestId) {
		this.lRequestId = lRequestId;
	}

	public String className() {
		return "proto.GetWeatherResult";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.GetWeatherResult";
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetWeatherResult t = (GetWeatherResult) o;
		return (JceUtil.equals(oToken, t.oToken)
				&& JceUtil.equals(byteWeatherInfo, t.byteWeatherInfo)
				&& JceUtil.equals(iResultCode, t.iResultCode) && JceUtil
					.equals(lRequestId, t.lRequestId));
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
		// A null object field is left out of the output, so the reader sees that tag as missing
		// and falls back to its default.
		if (null != this.oToken) {
			_os.write(oToken, 0);
		}
		if (null != this.byteWeatherInfo) {
			_os.write(byteWeatherInfo, 1);
		}
		_os.write(iResultCode, 2);
		_os.write(lRequestId, 3);
	}

	static TwsCallerToken cache_oToken;
	/**
	 * Static templates shared by all instances. They only give the stream the types for tags 0 and
	 * 1, and they are built once, on the first read.
	 */
	static byte cache_byteWeatherInfo[];

	public void readFrom(JceInputStream _is) {
		if (cache_oToken == null) {
			cache_oToken = new TwsCallerToken();
		}
		oToken = (TwsCallerToken) _is.read(cache_oToken, 0, false);
		if (cache_byteWeatherInfo == null) {
			cache_byteWeatherInfo = new byte[1];
			cache_byteWeatherInfo[0] = 0;
		}
		byteWeatherInfo = _is.read(cache_byteWeatherInfo, 1, false);
		// If the result code or the id is absent, the value already in the field is kept, which is
		// 0 on a new object.
		iResultCode = _is.read(iResultCode, 2, false);
		lRequestId = _is.read(lRequestId, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oToken, "oToken");
		_ds.display(byteWeatherInfo, "byteWeatherInfo");
		_ds.display(iResultCode, "iResultCode");
		_ds.display(lRequestId, "lRequestId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(oToken, true);
		// Each field except the last passes true, which adds a separator after it in the one-line
		// output.
		_ds.displaySimple(byteWeatherInfo, true);
		_ds.displaySimple(iResultCode, true);
		_ds.displaySimple(lRequestId, false);
	}

	public TwsCallerToken oToken = null;// optional
	public byte byteWeatherInfo[] = null;// optional
	public int iResultCode = 0;// optional
	public long lRequestId = 0;// optional
}
