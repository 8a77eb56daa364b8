/*
 * Holds an address record of five strings plus a boolean flag, and converts it to and from the Jce
 * tagged binary format under tags 0 to 5. writeTo writes the strings in tag order, skipping nulls,
 * and always writes the flag. readFrom reads the same tags in the same order, all as optional, so
 * the tag numbers in both methods must stay in step. Both constructors start from empty strings
 * and a flag of true. display and displaySimple render all six fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ZipCodeInfo extends JceStruct implements Cloneable
{

	public String sProvince;
	public String sCity;
	public String sCounty;
	public String sRoad;
	public String sCode;
	/**
	 * Defaults to true, unlike the empty-string defaults of the other fields. Because readFrom
	 * passes the current value as the fallback, a stream without tag 5 leaves a fresh object's
	 * flag true.
	 */
	public boolean bInCity;

	public ZipCodeInfo()
	{
		sProvince = "";
		sCity = "";
		sCounty = "";
		sRoad = "";
		sCode = "";
		bInCity = true;
	}

	/**
	 * Defaults are assigned first and then overwritten by the arguments, so null strings passed
	 * here remain null and are left out by writeTo.
	 */
	public ZipCodeInfo(String sProvince, String sCity, String sCounty, String sRoad, String sCode, boolean bInCity)
	{
		this.sProvince = "";
		this.sCity = "";
		this.sCounty = "";
		this.sRoad = "";
		this.sCode = "";
		this.bInCity = true;
		this.sProvince = sProvince;
		this.sCity = sCity;
		this.sCounty = sCounty;
		this.sRoad = sRoad;
		this.sCode = sCode;
		this.bInCity = bInCity;
	}

	public final String className()
	{
		return "TIRI.ZipCodeInfo";
	}

	public final String fullClassName()
	{
		return "TIRI.ZipCodeInfo";
	}

	public final String getSProvince()
	{
		return sProvince;
	}

	public final void setSProvince(String sProvince)
	{
		this.sProvince = sProvince;
	}

	public final String getSCity()
	{
		return sCity;
	}

	public final void setSCity(String sCity)
	{
		this.sCity = sCity;
	}

	public final String getSCounty()
	{
		return sCounty;
	}

	public final void setSCounty(String sCounty)
	{
		this.sCounty = sCounty;
	}

	public final String getSRoad()
	{
		return sRoad;
	}

	public final void setSRoad(String sRoad)
	{
		this.sRoad = sRoad;
	}

	public final String getSCode()
	{
		return sCode;
	}

	public final void setSCode(String sCode)
	{
		this.sCode = sCode;
	}

	public final boolean getBInCity()
	{
		return bInCity;
	}

	public final void setBInCity(boolean bInCity)
	{
		this.bInCity = bInCity;
	}

	/**
	 * Compares all six serialized fields through JceUtil.equals and returns true only when every
	 * one matches.
	 */
	public final boolean equals(Object other)
	{
		boolean result = false;
		if(other != null)
		{
			ZipCodeInfo info = (ZipCodeInfo)other;
			if(JceUtil.equals(sProvince, info.sProvince) && JceUtil.equals(sCity, info.sCity) && JceUtil.equals(sCounty, info.sCounty) && JceUtil.equals(sRoad, info.sRoad) && JceUtil.equals(sCode, info.sCode) && JceUtil.equals(bInCity, info.bInCity))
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
	 * with assertions enabled, and otherwise null is returned.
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
	 * Tags 0 to 4 are written only for non-null strings. bInCity under tag 5 is always written,
	 * whether it is true or false.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if(sProvince != null)
			_os.write(sProvince, 0);
		if(sCity != null)
			_os.write(sCity, 1);
		if(sCounty != null)
			_os.write(sCounty, 2);
		if(sRoad != null)
			_os.write(sRoad, 3);
		if(sCode != null)
			_os.write(sCode, 4);
		_os.write(bInCity, 5);
	}

	/**
	 * The reads follow ascending tag order 0 to 5, matching writeTo; the strings use readString,
	 * and the flag uses read with its current value as the fallback.
	 */
	public final void readFrom(JceInputStream _is)
	{
		sProvince = _is.readString(0, false);
		sCity = _is.readString(1, false);
		sCounty = _is.readString(2, false);
		sRoad = _is.readString(3, false);
		sCode = _is.readString(4, false);
		bInCity = _is.read(bInCity, 5, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sProvince, "sProvince");
		_ds.display(sCity, "sCity");
		_ds.display(sCounty, "sCounty");
		_ds.display(sRoad, "sRoad");
		_ds.display(sCode, "sCode");
		_ds.display(bInCity, "bInCity");
	}

	/**
	 * Writes values without names; the five strings each pass true to add a separator, and the
	 * flag comes last with false.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sProvince, true);
		_ds.displaySimple(sCity, true);
		_ds.displaySimple(sCounty, true);
		_ds.displaySimple(sRoad, true);
		_ds.displaySimple(sCode, true);
		_ds.displaySimple(bInCity, false);
	}
}
