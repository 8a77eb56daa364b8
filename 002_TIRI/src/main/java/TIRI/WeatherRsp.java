/*
 * Holds a weather reply made of a result code, an optional CityInfo, an optional list of weather
 * entries and an optional CityInfoVec, and converts it to and from the Jce tagged format. writeTo
 * emits tags 0 to 3 and readFrom reads the same tags in the same order, so the two must change
 * together. readFrom decodes through static sample objects that are created once and shared by
 * every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 天气返回接口
 */
public final class WeatherRsp extends JceStruct implements
		Cloneable {

	/**
	 * 返回码
	 */
	public int iResult = 0;

	public CityInfo stWeatherCity = null;

	/**
	 * 天气信息
	 */
	public ArrayList vcWeatherInfo = null;

	public CityInfoVec stCityInfoVec = null;

	public WeatherRsp() {
	}

	public WeatherRsp(int iResult, CityInfo stWeatherCity,
			ArrayList vcWeatherInfo, CityInfoVec stCityInfoVec) {
		this.iResult = iResult;
		this.stWeatherCity = stWeatherCity;
		this.vcWeatherInfo = vcWeatherInfo;
		this.stCityInfoVec = stCityInfoVec;
	}

	public String fullClassName() {
		return "TIRI.WeatherRsp";
	}

	public String className() {
		return "TIRI.WeatherRsp";
	}

	public int getIResult() {
		return iResult;
	}

	public void setIResult(int iResult) {
		this.iResult = iResult;
	}

	public CityInfo getStWeatherCity() {
		return stWeatherCity;
	}

	public void setStWeatherCity(CityInfo stWeatherCity) {
		this.stWeatherCity = stWeatherCity;
	}

	public ArrayList getVcWeatherInfo() {
		return vcWeatherInfo;
	}

	public void setVcWeatherInfo(ArrayList vcWeatherInfo) {
		this.vcWeatherInfo = vcWeatherInfo;
	}

	public CityInfoVec getStCityInfoVec() {
		return stCityInfoVec;
	}

	public void setStCityInfoVec(CityInfoVec stCityInfoVec) {
		this.stCityInfoVec = stCityInfoVec;
	}

	/**
	 * Each of the four fields is compared through JceUtil.equals, so two replies are equal only
	 * when all four match.
	 */
	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}
		WeatherRsp t = (WeatherRsp) o;
		return (JceUtil.equals(this.iResult, t.iResult)
				&& JceUtil.equals(this.stWeatherCity, t.stWeatherCity)
				&& JceUtil.equals(this.vcWeatherInfo, t.vcWeatherInfo) && JceUtil
				.equals(this.stCityInfoVec, t.stCityInfoVec));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all replies share one hash code.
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
	 * Cloneable is implemented, so the catch block should not run. Without assertions enabled, a
	 * failure there would return null.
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
	 * iResult is always written under tag 0. Each object field is written under its tag only when
	 * non-null, so a null field simply does not appear in the output.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(this.iResult, 0);
		if (null != this.stWeatherCity) {
			os.write(this.stWeatherCity, 1);
		}
		if (null != this.vcWeatherInfo) {
			os.write(this.vcWeatherInfo, 2);
		}
		if (null != this.stCityInfoVec) {
			os.write(this.stCityInfoVec, 3);
		}
	}

	/**
	 * These samples only tell the stream what type each tag holds. They are filled lazily on the
	 * first readFrom call.
	 */
	static CityInfo cache_stWeatherCity;

	static ArrayList cache_vcWeatherInfo;

	static CityInfoVec cache_stCityInfoVec;

	public void readFrom(JceInputStream is) {
		this.iResult = is.read(this.iResult, 0, false);
		if (cache_stWeatherCity == null) {
			cache_stWeatherCity = new CityInfo();
		}
		this.stWeatherCity = (CityInfo) is.read(cache_stWeatherCity, 1, false);
		// The single WeatherSimple placed in the sample list tells the stream to decode tag 2 as a
		// list whose elements are WeatherSimple.
		if (cache_vcWeatherInfo == null) {
			cache_vcWeatherInfo = new ArrayList();
			cache_vcWeatherInfo.add(new WeatherSimple());
		}
		this.vcWeatherInfo = (ArrayList) is.read(cache_vcWeatherInfo, 2, false);
		if (cache_stCityInfoVec == null) {
			cache_stCityInfoVec = new CityInfoVec();
		}
		this.stCityInfoVec = (CityInfoVec) is
				.read(cache_stCityInfoVec, 3, false);
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.iResult, "iResult");
		_os.display(this.stWeatherCity, "stWeatherCity");
		_os.display(this.vcWeatherInfo, "vcWeatherInfo");
		_os.display(this.stCityInfoVec, "stCityInfoVec");
	}

	/**
	 * Only the last field passes false. Adding a field after stCityInfoVec means giving it false
	 * and switching stCityInfoVec to true.
	 */
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.displaySimple(this.iResult, true);
		_os.displaySimple(this.stWeatherCity, true);
		_os.displaySimple(this.vcWeatherInfo, true);
		_os.displaySimple(this.stCityInfoVec, false);
	}

}
