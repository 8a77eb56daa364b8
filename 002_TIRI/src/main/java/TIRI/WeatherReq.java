/*
 * Holds a weather request made of an int code, an optional byte array and an optional CityInfo,
 * and converts it to and from the Jce tagged format. writeTo and readFrom must agree on tags 0 to
 * 2. readFrom relies on static sample objects to learn each field's type.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 天气调用接口
 */
public final class WeatherReq extends JceStruct implements
		Cloneable {

	public int iReq = 0;

	public byte vLBSKeyData[] = null;

	/**
	 * 城市信息
	 */
	public CityInfo stCityInfo = null;

	public WeatherReq() {
	}

	public WeatherReq(int iReq, byte[] vLBSKeyData, CityInfo stCityInfo) {
		this.iReq = iReq;
		this.vLBSKeyData = vLBSKeyData;
		this.stCityInfo = stCityInfo;
	}

	public String fullClassName() {
		return "TIRI.WeatherReq";
	}

	public String className() {
		return "TIRI.WeatherReq";
	}

	public int getIReq() {
		return iReq;
	}

	public void setIReq(int iReq) {
		this.iReq = iReq;
	}

	public byte[] getVLBSKeyData() {
		return vLBSKeyData;
	}

	public void setVLBSKeyData(byte[] vLBSKeyData) {
		this.vLBSKeyData = vLBSKeyData;
	}

	public CityInfo getStCityInfo() {
		return stCityInfo;
	}

	public void setStCityInfo(CityInfo stCityInfo) {
		this.stCityInfo = stCityInfo;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}
		WeatherReq t = (WeatherReq) o;
		return (JceUtil.equals(this.iReq, t.iReq)
				&& JceUtil.equals(this.vLBSKeyData, t.vLBSKeyData) && JceUtil
				.equals(this.stCityInfo, t.stCityInfo));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all instances share one hash code.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * The class implements Cloneable, so the catch block should not run. If it did, the assert
	 * would fire only with assertions enabled, and otherwise null would be returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	/**
	 * iReq is written under tag 0 every time, but a null array or CityInfo is skipped, so a reader
	 * finds that tag absent. Tag numbers here must stay in step with readFrom.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(this.iReq, 0);
		if (null != this.vLBSKeyData) {
			os.write(this.vLBSKeyData, 1);
		}
		if (null != this.stCityInfo) {
			os.write(this.stCityInfo, 2);
		}
	}

	/**
	 * These static samples are built on first use and handed to the stream in readFrom so that it
	 * knows which type to decode.
	 */
	static byte cache_vLBSKeyData[];

	static CityInfo cache_stCityInfo;

	/**
	 * Reads tags 0 to 2 in order, each marked optional by the false flag. iReq passes its current
	 * value as the default.
	 */
	public void readFrom(JceInputStream is) {
		this.iReq = is.read(this.iReq, 0, false);
		if (cache_vLBSKeyData == null) {
			cache_vLBSKeyData = new byte[1];
			cache_vLBSKeyData[0] = (byte) 0;
		}
		this.vLBSKeyData = is.read(cache_vLBSKeyData, 1, false);
		if (cache_stCityInfo == null) {
			cache_stCityInfo = new CityInfo();
		}
		this.stCityInfo = (CityInfo) is.read(cache_stCityInfo, 2, false);
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.iReq, "iReq");
		_os.display(this.vLBSKeyData, "vLBSKeyData");
		_os.display(this.stCityInfo, "stCityInfo");
	}

	/**
	 * The flag is true for every field but the last. A field appended at the end would take false,
	 * and the previous last field would switch to true.
	 */
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.displaySimple(this.iReq, true);
		_os.displaySimple(this.vLBSKeyData, true);
		_os.displaySimple(this.stCityInfo, false);
	}

}
