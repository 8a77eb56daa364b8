/*
 * Holds a weather reply message and converts it to and from the Jce tagged binary format, with one
 * tag per field from 0 to 5. writeTo emits the tags in ascending order and readFrom reads the same
 * tags back, so the two methods must stay aligned whenever a field is added or renumbered. Nested
 * values are a CityInfo, a CityInfoVec and a list whose elements are decoded as WeatherSimple.
 * readFrom takes the types of these nested values from static template objects shared by every
 * instance. display and displaySimple render the same six fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaWeatherRsp extends JceStruct implements Cloneable
{

	public int iSubCmd;
	public CityInfo stWeatherCity;
	/**
	 * Untyped list; readFrom fills it with WeatherSimple elements because the cached template list
	 * holds a single WeatherSimple.
	 */
	public ArrayList vcWeatherInfo;
	public CityInfoVec stCityInfoVec;
	public int iDayIndex;
	public String sTimeStr;

	public YiyaWeatherRsp()
	{
		iSubCmd = 0;
		stWeatherCity = null;
		vcWeatherInfo = null;
		stCityInfoVec = null;
		iDayIndex = 0;
		sTimeStr = "";
	}

	/**
	 * Defaults are set first and then replaced by the arguments, so a null argument stays null and
	 * writeTo later leaves that tag out of the stream.
	 */
	public YiyaWeatherRsp(int iSubCmd, CityInfo stWeatherCity, ArrayList vcWeatherInfo, CityInfoVec stCityInfoVec, int iDayIndex, String sTimeStr)
	{
		this.iSubCmd = 0;
		this.stWeatherCity = null;
		this.vcWeatherInfo = null;
		this.stCityInfoVec = null;
		this.iDayIndex = 0;
		this.sTimeStr = "";
		this.iSubCmd = iSubCmd;
		this.stWeatherCity = stWeatherCity;
		this.vcWeatherInfo = vcWeatherInfo;
		this.stCityInfoVec = stCityInfoVec;
		this.iDayIndex = iDayIndex;
		this.sTimeStr = sTimeStr;
	}

	public final String className()
	{
		return "TIRI.YiyaWeatherRsp";
	}

	public final String fullClassName()
	{
		return "TIRI.YiyaWeatherRsp";
	}

	public final int getISubCmd()
	{
		return iSubCmd;
	}

	public final void setISubCmd(int iSubCmd)
	{
		this.iSubCmd = iSubCmd;
	}

	public final CityInfo getStWeatherCity()
	{
		return stWeatherCity;
	}

	public final void setStWeatherCity(CityInfo stWeatherCity)
	{
		this.stWeatherCity = stWeatherCity;
	}

	public final ArrayList getVcWeatherInfo()
	{
		return vcWeatherInfo;
	}

	public final void setVcWeatherInfo(ArrayList vcWeatherInfo)
	{
		this.vcWeatherInfo = vcWeatherInfo;
	}

	public final CityInfoVec getStCityInfoVec()
	{
		return stCityInfoVec;
	}

	public final void setStCityInfoVec(CityInfoVec stCityInfoVec)
	{
		this.stCityInfoVec = stCityInfoVec;
	}

	public final int getIDayIndex()
	{
		return iDayIndex;
	}

	public final void setIDayIndex(int iDayIndex)
	{
		this.iDayIndex = iDayIndex;
	}

	public final String getSTimeStr()
	{
		return sTimeStr;
	}

	public final void setSTimeStr(String sTimeStr)
	{
		this.sTimeStr = sTimeStr;
	}

	/**
	 * Compares the same six fields that are serialized, each through JceUtil.equals, and is true
	 * only when all six match.
	 */
	public final boolean equals(Object other)
	{
		boolean result = false;
		if(other != null)
		{
			YiyaWeatherRsp rsp = (YiyaWeatherRsp)other;
			if(JceUtil.equals(iSubCmd, rsp.iSubCmd) && JceUtil.equals(stWeatherCity, rsp.stWeatherCity) && JceUtil.equals(vcWeatherInfo, rsp.vcWeatherInfo) && JceUtil.equals(stCityInfoVec, rsp.stCityInfoVec) && JceUtil.equals(iDayIndex, rsp.iDayIndex) && JceUtil.equals(sTimeStr, rsp.sTimeStr))
				result = true;
		}
		return result;
	}

	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to super.clone(); if CloneNotSupportedException is thrown, the assert fires only
	 * when assertions are enabled, and otherwise null is returned.
	 */
	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException cnse)
		{
			assert false;
		}
		return o;
	}

	/**
	 * The int tags 0 and 4 are always written, even when they are 0. The object fields are written
	 * only when non-null, so a null field is absent from the stream rather than encoded.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		_os.write(iSubCmd, 0);
		if(stWeatherCity != null)
			_os.write(stWeatherCity, 1);
		if(vcWeatherInfo != null)
			_os.write(vcWeatherInfo, 2);
		if(stCityInfoVec != null)
			_os.write(stCityInfoVec, 3);
		_os.write(iDayIndex, 4);
		if(sTimeStr != null)
			_os.write(sTimeStr, 5);
	}

	/**
	 * Type templates shared by all instances and created lazily on the first readFrom; the decoder
	 * uses them to learn which struct or element type each nested tag holds.
	 */
	static CityInfo cache_stWeatherCity;
	static ArrayList cache_vcWeatherInfo;
	static CityInfoVec cache_stCityInfoVec;

	/**
	 * Every tag is read as optional. For the int tags the current field value is passed as the
	 * fallback, so on a fresh object a stream without tag 4 leaves iDayIndex at 0.
	 */
	public final void readFrom(JceInputStream _is)
	{
		iSubCmd = _is.read(iSubCmd, 0, false);
		if(cache_stWeatherCity == null)
			cache_stWeatherCity = new CityInfo();
		stWeatherCity = (CityInfo)_is.read(cache_stWeatherCity, 1, false);
		// The template list holds one WeatherSimple so the decoder knows the element type for tag
		// 2; this is built only on the first call and then reused.
		if(cache_vcWeatherInfo == null)
		{
			cache_vcWeatherInfo = new ArrayList();
			WeatherSimple tmp = new WeatherSimple();
			cache_vcWeatherInfo.add(tmp);
		}
		vcWeatherInfo = (ArrayList)_is.read(cache_vcWeatherInfo, 2, false);
		if(cache_stCityInfoVec == null)
			cache_stCityInfoVec = new CityInfoVec();
		stCityInfoVec = (CityInfoVec)_is.read(cache_stCityInfoVec, 3, false);
		iDayIndex = _is.read(iDayIndex, 4, false);
		sTimeStr = _is.readString(5, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iSubCmd, "iSubCmd");
		_ds.display(stWeatherCity, "stWeatherCity");
		_ds.display(vcWeatherInfo, "vcWeatherInfo");
		_ds.display(stCityInfoVec, "stCityInfoVec");
		_ds.display(iDayIndex, "iDayIndex");
		_ds.display(sTimeStr, "sTimeStr");
	}

	/**
	 * Writes values without names; every call but the last passes true to add a separator, so the
	 * output follows tags 0 through 5 in order.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iSubCmd, true);
		_ds.displaySimple(stWeatherCity, true);
		_ds.displaySimple(vcWeatherInfo, true);
		_ds.displaySimple(stCityInfoVec, true);
		_ds.displaySimple(iDayIndex, true);
		_ds.displaySimple(sTimeStr, false);
	}
}
