/*
 * Holds a record of seventeen strings plus a nested WeatherDetail and moves it through the JCE tag
 * format. writeTo and readFrom must agree on the tag numbers 0 to 17, because tags, not field
 * order, pair each written value with its field on the way back. readFrom uses the static
 * cache_stWeatherDetail, shared by all instances, as the prototype that tells the stream which
 * type to decode for tag 17. display and displaySimple render the same fields, in tag order, as
 * debugging text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WeatherSimple extends JceStruct implements Cloneable
{
	/**
	 * Assigns every argument exactly as given, nulls included; any field left null is later
	 * omitted by writeTo rather than written as an empty value.
	 */
	public WeatherSimple(String sDWeaIndex, String sMaxT, String sMinT, String sTim, String sWeek, String sDweather, String sName, String sWind, String sWindPower, String sLunarYear, String sHoliday, String sJumpUrl, String sCurrentT, String sAQIDes, String sAQI, String sNewCurT, String sDressingIndex, WeatherDetail stWeatherDetail)
	{
		this.sDWeaIndex = sDWeaIndex;
		this.sMaxT = sMaxT;
		this.sMinT = sMinT;
		this.sTim = sTim;
		this.sWeek = sWeek;
		this.sDweather = sDweather;
		this.sName = sName;
		this.sWind = sWind;
		this.sWindPower = sWindPower;
		this.sLunarYear = sLunarYear;
		this.sHoliday = sHoliday;
		this.sJumpUrl = sJumpUrl;
		this.sCurrentT = sCurrentT;
		this.sAQIDes = sAQIDes;
		this.sAQI = sAQI;
		this.sNewCurT = sNewCurT;
		this.sDressingIndex = sDressingIndex;
		this.stWeatherDetail = stWeatherDetail;
	}

	/**
	 * className and fullClassName return the same package-qualified string, so either can be used
	 * to identify the struct.
	 */
	public final String className()
	{
		return "TIRI.WeatherSimple";
	}

	public final String fullClassName()
	{
		return "TIRI.WeatherSimple";
	}

	/**
	 * The accessors read and assign the public fields directly with no checks, so a setter can
	 * store null, and writeTo will then leave that field's tag out of the stream.
	 */
	public final String getSDWeaIndex()
	{
		return this.sDWeaIndex;
	}

	public final void setSDWeaIndex(String sDWeaIndex)
	{
		this.sDWeaIndex = sDWeaIndex;
	}
	public final String getSMaxT()
	{
		return this.sMaxT;
	}

	public final void setSMaxT(String sMaxT)
	{
		this.sMaxT = sMaxT;
	}
	public final String getSMinT()
	{
		return this.sMinT;
	}

	public final void setSMinT(String sMinT)
	{
		this.sMinT = sMinT;
	}
	public final String getSTim()
	{
		return this.sTim;
	}

	public final void setSTim(String sTim)
	{
		this.sTim = sTim;
	}
	public final String getSWeek()
	{
		return this.sWeek;
	}

	public final void setSWeek(String sWeek)
	{
		this.sWeek = sWeek;
	}
	public final String getSDweather()
	{
		return this.sDweather;
	}

	public final void setSDweather(String sDweather)
	{
		this.sDweather = sDweather;
	}
	public final String getSName()
	{
		return this.sName;
	}

	public final void setSName(String sName)
	{
		this.sName = sName;
	}
	public final String getSWind()
	{
		return this.sWind;
	}

	public final void setSWind(String sWind)
	{
		this.sWind = sWind;
	}
	public final String getSWindPower()
	{
		return this.sWindPower;
	}

	public final void setSWindPower(String sWindPower)
	{
		this.sWindPower = sWindPower;
	}
	public final String getSLunarYear()
	{
		return this.sLunarYear;
	}

	public final void setSLunarYear(String sLunarYear)
	{
		this.sLunarYear = sLunarYear;
	}
	public final String getSHoliday()
	{
		return this.sHoliday;
	}

	public final void setSHoliday(String sHoliday)
	{
		this.sHoliday = sHoliday;
	}
	public final String getSJumpUrl()
	{
		return this.sJumpUrl;
	}

	public final void setSJumpUrl(String sJumpUrl)
	{
		this.sJumpUrl = sJumpUrl;
	}
	public final String getSCurrentT()
	{
		return this.sCurrentT;
	}

	public final void setSCurrentT(String sCurrentT)
	{
		this.sCurrentT = sCurrentT;
	}
	public final String getSAQIDes()
	{
		return this.sAQIDes;
	}

	public final void setSAQIDes(String sAQIDes)
	{
		this.sAQIDes = sAQIDes;
	}
	public final String getSAQI()
	{
		return this.sAQI;
	}

	public final void setSAQI(String sAQI)
	{
		this.sAQI = sAQI;
	}
	public final String getSNewCurT()
	{
		return this.sNewCurT;
	}

	public final void setSNewCurT(String sNewCurT)
	{
		this.sNewCurT = sNewCurT;
	}
	public final String getSDressingIndex()
	{
		return this.sDressingIndex;
	}

	public final void setSDressingIndex(String sDressingIndex)
	{
		this.sDressingIndex = sDressingIndex;
	}
	public final WeatherDetail getStWeatherDetail()
	{
		return this.stWeatherDetail;
	}

	public final void setStWeatherDetail(WeatherDetail stWeatherDetail)
	{
		this.stWeatherDetail = stWeatherDetail;
	}
	/**
	 * Null gives false; otherwise all eighteen fields must match under JceUtil.equals, and the
	 * short-circuit && stops at the first mismatch, so sDWeaIndex is checked first and
	 * stWeatherDetail last.
	 */
	@Override
	public final boolean equals(Object o)
	{
		if (o == null)
			return false;

		WeatherSimple t = (WeatherSimple) o;
		return (JceUtil.equals(this.sDWeaIndex, t.sDWeaIndex)) && (JceUtil.equals(this.sMaxT, t.sMaxT)) && (JceUtil.equals(this.sMinT, t.sMinT)) && (JceUtil.equals(this.sTim, t.sTim)) && (JceUtil.equals(this.sWeek, t.sWeek)) && (JceUtil.equals(this.sDweather, t.sDweather)) && (JceUtil.equals(this.sName, t.sName)) && (JceUtil.equals(this.sWind, t.sWind)) && (JceUtil.equals(this.sWindPower, t.sWindPower)) && (JceUtil.equals(this.sLunarYear, t.sLunarYear)) && (JceUtil.equals(this.sHoliday, t.sHoliday)) && (JceUtil.equals(this.sJumpUrl, t.sJumpUrl)) && (JceUtil.equals(this.sCurrentT, t.sCurrentT)) && (JceUtil.equals(this.sAQIDes, t.sAQIDes)) && (JceUtil.equals(this.sAQI, t.sAQI)) && (JceUtil.equals(this.sNewCurT, t.sNewCurT)) && (JceUtil.equals(this.sDressingIndex, t.sDressingIndex)) && (JceUtil.equals(this.stWeatherDetail, t.stWeatherDetail));
	}

	@Override
	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies the fields shallowly, so the clone and the original share the same
	 * String and WeatherDetail objects; changing the nested detail through one is visible through
	 * the other, while reassigning a field on one leaves the other untouched.
	 */
	@Override
	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Writes each non-null field under its fixed tag, 0 for sDWeaIndex through 17 for
	 * stWeatherDetail. Empty strings are still written; only null is skipped. With the no-argument
	 * constructor, tags 0 to 16 carry empty strings and tag 17 is absent, because stWeatherDetail
	 * starts null.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if (null != this.sDWeaIndex)
		{
			_os.write(this.sDWeaIndex, 0);
		}
		if (null != this.sMaxT)
		{
			_os.write(this.sMaxT, 1);
		}
		if (null != this.sMinT)
		{
			_os.write(this.sMinT, 2);
		}
		if (null != this.sTim)
		{
			_os.write(this.sTim, 3);
		}
		if (null != this.sWeek)
		{
			_os.write(this.sWeek, 4);
		}
		if (null != this.sDweather)
		{
			_os.write(this.sDweather, 5);
		}
		if (null != this.sName)
		{
			_os.write(this.sName, 6);
		}
		if (null != this.sWind)
		{
			_os.write(this.sWind, 7);
		}
		if (null != this.sWindPower)
		{
			_os.write(this.sWindPower, 8);
		}
		if (null != this.sLunarYear)
		{
			_os.write(this.sLunarYear, 9);
		}
		if (null != this.sHoliday)
		{
			_os.write(this.sHoliday, 10);
		}
		if (null != this.sJumpUrl)
		{
			_os.write(this.sJumpUrl, 11);
		}
		if (null != this.sCurrentT)
		{
			_os.write(this.sCurrentT, 12);
		}
		if (null != this.sAQIDes)
		{
			_os.write(this.sAQIDes, 13);
		}
		if (null != this.sAQI)
		{
			_os.write(this.sAQI, 14);
		}
		if (null != this.sNewCurT)
		{
			_os.write(this.sNewCurT, 15);
		}
		if (null != this.sDressingIndex)
		{
			_os.write(this.sDressingIndex, 16);
		}
		if (null != this.stWeatherDetail)
		{
			_os.write(this.stWeatherDetail, 17);
		}
	}

	/**
	 * Reads tags 0 to 17 in ascending order to match writeTo, with every field marked optional by
	 * the false argument, so a stream lacking a tag does not fail on it; each field is overwritten
	 * with whatever the stream yields for its tag.
	 */
	@Override
	public final void readFrom(JceInputStream _is)
	{
		this.sDWeaIndex = _is.readString(0, false);

		this.sMaxT = _is.readString(1, false);

		this.sMinT = _is.readString(2, false);

		this.sTim = _is.readString(3, false);

		this.sWeek = _is.readString(4, false);

		this.sDweather = _is.readString(5, false);

		this.sName = _is.readString(6, false);

		this.sWind = _is.readString(7, false);

		this.sWindPower = _is.readString(8, false);

		this.sLunarYear = _is.readString(9, false);

		this.sHoliday = _is.readString(10, false);

		this.sJumpUrl = _is.readString(11, false);

		this.sCurrentT = _is.readString(12, false);

		this.sAQIDes = _is.readString(13, false);

		this.sAQI = _is.readString(14, false);

		this.sNewCurT = _is.readString(15, false);

		this.sDressingIndex = _is.readString(16, false);
		// The prototype is built on the first read and kept in a static field, so every later
		// readFrom on any instance reuses it; it only tells the stream what type to decode, and
		// the result is cast back to WeatherDetail.
		if (null == cache_stWeatherDetail)
		{
			cache_stWeatherDetail = new WeatherDetail();
		}
		this.stWeatherDetail = (WeatherDetail) _is.read(cache_stWeatherDetail, 17, false);
	}

	/**
	 * Appends each field with its name as a label at the given indent level, in the same order as
	 * the tags.
	 */
	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sDWeaIndex, "sDWeaIndex");
		_ds.display(this.sMaxT, "sMaxT");
		_ds.display(this.sMinT, "sMinT");
		_ds.display(this.sTim, "sTim");
		_ds.display(this.sWeek, "sWeek");
		_ds.display(this.sDweather, "sDweather");
		_ds.display(this.sName, "sName");
		_ds.display(this.sWind, "sWind");
		_ds.display(this.sWindPower, "sWindPower");
		_ds.display(this.sLunarYear, "sLunarYear");
		_ds.display(this.sHoliday, "sHoliday");
		_ds.display(this.sJumpUrl, "sJumpUrl");
		_ds.display(this.sCurrentT, "sCurrentT");
		_ds.display(this.sAQIDes, "sAQIDes");
		_ds.display(this.sAQI, "sAQI");
		_ds.display(this.sNewCurT, "sNewCurT");
		_ds.display(this.sDressingIndex, "sDressingIndex");
		_ds.display(this.stWeatherDetail, "stWeatherDetail");
	}

	/**
	 * Uses the same field order as display but without labels; the boolean is true for every field
	 * and false only for the last one, stWeatherDetail.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sDWeaIndex, true);
		_ds.displaySimple(this.sMaxT, true);
		_ds.displaySimple(this.sMinT, true);
		_ds.displaySimple(this.sTim, true);
		_ds.displaySimple(this.sWeek, true);
		_ds.displaySimple(this.sDweather, true);
		_ds.displaySimple(this.sName, true);
		_ds.displaySimple(this.sWind, true);
		_ds.displaySimple(this.sWindPower, true);
		_ds.displaySimple(this.sLunarYear, true);
		_ds.displaySimple(this.sHoliday, true);
		_ds.displaySimple(this.sJumpUrl, true);
		_ds.displaySimple(this.sCurrentT, true);
		_ds.displaySimple(this.sAQIDes, true);
		_ds.displaySimple(this.sAQI, true);
		_ds.displaySimple(this.sNewCurT, true);
		_ds.displaySimple(this.sDressingIndex, true);
		_ds.displaySimple(this.stWeatherDetail, false);
	}

	/**
	 * The public fields are the actual storage: the getters and setters only wrap them, and
	 * writeTo, readFrom, equals and both display methods read them directly.
	 */
	public String sDWeaIndex;
	public String sMaxT;
	public String sMinT;
	public String sTim;
	public String sWeek;
	public String sDweather;
	public String sName;
	public String sWind;
	public String sWindPower;
	public String sLunarYear;
	public String sHoliday;
	public String sJumpUrl;
	public String sCurrentT;
	public String sAQIDes;
	public String sAQI;
	public String sNewCurT;
	public String sDressingIndex;
	public WeatherDetail stWeatherDetail;
	/**
	 * Static and set lazily by readFrom; shared by every WeatherSimple instance and used only as
	 * the type template for tag 17.
	 */
	static WeatherDetail cache_stWeatherDetail;

	/**
	 * Starts every string as empty rather than null, so writeTo emits tags 0 to 16, while the
	 * nested detail stays null and tag 17 is left out until one is set.
	 */
	public WeatherSimple()
	{
		this.sDWeaIndex = "";
		this.sMaxT = "";
		this.sMinT = "";
		this.sTim = "";
		this.sWeek = "";
		this.sDweather = "";
		this.sName = "";
		this.sWind = "";
		this.sWindPower = "";
		this.sLunarYear = "";
		this.sHoliday = "";
		this.sJumpUrl = "";
		this.sCurrentT = "";
		this.sAQIDes = "";
		this.sAQI = "";
		this.sNewCurT = "";
		this.sDressingIndex = "";

		this.stWeatherDetail = null;
	}
}
