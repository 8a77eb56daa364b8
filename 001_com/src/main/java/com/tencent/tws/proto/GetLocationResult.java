/*
 * Carries the outcome of a location lookup as a JCE struct: the caller token, latitude and
 * longitude, address strings named from nation down to street number, a result code and a request
 * id. writeTo and readFrom encode and decode these fields under tags 0 to 12 in declaration order,
 * and the two must agree tag for tag for written data to read back. display and displaySimple
 * render the same fields in the same order for logging. The static cache_oToken is shared by every
 * instance and is only touched by readFrom.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLocationResult extends JceStruct implements Cloneable
{
	/**
	 * Prototype instance handed to the decoder so it knows which struct type to build for tag 0;
	 * created lazily on the first readFrom call and then reused by all instances.
	 */
	static TwsCallerToken cache_oToken;

	/**
	 * Required on decode as tag 0; null until it is set or read, and writeTo passes it to the
	 * stream as it stands.
	 */
	public TwsCallerToken oToken = null;
	public double dLatitude = 0d;
	public double dLongitude = 0d;
	public String strNation = "";
	public String strProvince = "";
	public String strCity = "";
	public String strDistrict = "";
	public String strTown = "";
	public String strVillage = "";
	public String strStreet = "";
	public String strStreetNo = "";
	/**
	 * Tags 11 and 12 are the only optional ones, so if a stream lacks them these fields keep their
	 * current values.
	 */
	public int iResultCode = 0;
	public long lRquestId = 0L;

	public String className()
	{
		return "proto.GetLocationResult";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.GetLocationResult";
	}

	public GetLocationResult()
	{
	}

	/**
	 * Stores every argument as given, without copying or validation; null strings are kept rather
	 * than replaced by the empty-string defaults.
	 */
	public GetLocationResult(TwsCallerToken oToken, double dLatitude, double dLongitude, String strNation, String strProvince, String strCity, String strDistrict,
			String strTown, String strVillage, String strStreet, String strStreetNo, int iResultCode, long lRquestId)
	{
		this.oToken = oToken;
		this.dLatitude = dLatitude;
		this.dLongitude = dLongitude;
		this.strNation = strNation;
		this.strProvince = strProvince;
		this.strCity = strCity;
		this.strDistrict = strDistrict;
		this.strTown = strTown;
		this.strVillage = strVillage;
		this.strStreet = strStreet;
		this.strStreetNo = strStreetNo;
		this.iResultCode = iResultCode;
		this.lRquestId = lRquestId;
	}

	public TwsCallerToken getOToken()
	{
		return oToken;
	}

	public void setOToken(TwsCallerToken oToken)
	{
		this.oToken = oToken;
	}

	public double getDLatitude()
	{
		return dLatitude;
	}

	public void setDLatitude(double dLatitude)
	{
		this.dLatitude = dLatitude;
	}

	public double getDLongitude()
	{
		return dLongitude;
	}

	public void setDLongitude(double dLongitude)
	{
		this.dLongitude = dLongitude;
	}

	public String getStrNation()
	{
		return strNation;
	}

	public void setStrNation(String strNation)
	{
		this.strNation = strNation;
	}

	public String getStrProvince()
	{
		return strProvince;
	}

	public void setStrProvince(String strProvince)
	{
		this.strProvince = strProvince;
	}

	public String getStrCity()
	{
		return strCity;
	}

	public void setStrCity(String strCity)
	{
		this.strCity = strCity;
	}

	public String getStrDistrict()
	{
		return strDistrict;
	}

	public void setStrDistrict(String strDistrict)
	{
		this.strDistrict = strDistrict;
	}

	public String getStrTown()
	{
		return strTown;
	}

	public void setStrTown(String strTown)
	{
		this.strTown = strTown;
	}

	public String getStrVillage()
	{
		return strVillage;
	}

	public void setStrVillage(String strVillage)
	{
		this.strVillage = strVillage;
	}

	public String getStrStreet()
	{
		return strStreet;
	}

	public void setStrStreet(String strStreet)
	{
		this.strStreet = strStreet;
	}

	public String getStrStreetNo()
	{
		return strStreetNo;
	}

	public void setStrStreetNo(String strStreetNo)
	{
		this.strStreetNo = strStreetNo;
	}

	public int getIResultCode()
	{
		return iResultCode;
	}

	public void setIResultCode(int iResultCode)
	{
		this.iResultCode = iResultCode;
	}

	public long getLRquestId()
	{
		return lRquestId;
	}

	public void setLRquestId(long lRquestId)
	{
		this.lRquestId = lRquestId;
	}

	public boolean equals(Object o)
	{
		if (o == null) 
		{
			return false;
		}

		GetLocationResult t = (GetLocationResult) o;
		return 
			JceUtil.equals(this.oToken, t.oToken) && 
			JceUtil.equals(this.dLatitude, t.dLatitude) && 
			JceUtil.equals(this.dLongitude, t.dLongitude) && 
			JceUtil.equals(this.strNation, t.strNation) && 
			JceUtil.equals(this.strProvince, t.strProvince) && 
			JceUtil.equals(this.strCity, t.strCity) && 
			JceUtil.equals(this.strDistrict, t.strDistrict) && 
			JceUtil.equals(this.strTown, t.strTown) && 
			JceUtil.equals(this.strVillage, t.strVillage) && 
			JceUtil.equals(this.strStreet, t.strStreet) && 
			JceUtil.equals(this.strStreetNo, t.strStreetNo) && 
			JceUtil.equals(this.iResultCode, t.iResultCode) && 
			JceUtil.equals(this.lRquestId, t.lRquestId);
	}

	public int hashCode()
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
	 * CloneNotSupportedException is not expected because the class implements Cloneable; if it
	 * were thrown, the method would return null when assertions are off.
	 */
	public Object clone()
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
	 * Writes all thirteen fields under ascending tags 0 to 12; renumbering a tag here without the
	 * matching change in readFrom breaks decoding of existing data.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.oToken, 0);
		_os.write(this.dLatitude, 1);
		_os.write(this.dLongitude, 2);
		_os.write(this.strNation, 3);
		_os.write(this.strProvince, 4);
		_os.write(this.strCity, 5);
		_os.write(this.strDistrict, 6);
		_os.write(this.strTown, 7);
		_os.write(this.strVillage, 8);
		_os.write(this.strStreet, 9);
		_os.write(this.strStreetNo, 10);
		_os.write(this.iResultCode, 11);
		_os.write(this.lRquestId, 12);
	}

	/**
	 * Fills this object from the stream: tags 0 to 10 are read as required, so a stream missing
	 * any of them makes the decoder fail, while for tags 11 and 12 the current field value is
	 * passed as the fallback.
	 */
	public void readFrom(JceInputStream _is)
	{
		// Lazy creation of the shared prototype; once it exists, later calls reuse it.
		if (cache_oToken == null)
		{
			cache_oToken = new TwsCallerToken();
		}
		this.oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);
		// The current value only selects the double overload of read, because the tag is required.
		this.dLatitude = (double) _is.read(this.dLatitude, 1, true);
		this.dLongitude = (double) _is.read(this.dLongitude, 2, true);
		this.strNation = _is.readString(3, true);
		this.strProvince = _is.readString(4, true);
		this.strCity = _is.readString(5, true);
		this.strDistrict = _is.readString(6, true);
		this.strTown = _is.readString(7, true);
		this.strVillage = _is.readString(8, true);
		this.strStreet = _is.readString(9, true);
		this.strStreetNo = _is.readString(10, true);
		this.iResultCode = _is.read(this.iResultCode, 11, false);
		this.lRquestId = _is.read(this.lRquestId, 12, false);
	}

	/**
	 * Writes each field together with its name at the given indent level, in wire-tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.oToken, "oToken");
		_ds.display(this.dLatitude, "dLatitude");
		_ds.display(this.dLongitude, "dLongitude");
		_ds.display(this.strNation, "strNation");
		_ds.display(this.strProvince, "strProvince");
		_ds.display(this.strCity, "strCity");
		_ds.display(this.strDistrict, "strDistrict");
		_ds.display(this.strTown, "strTown");
		_ds.display(this.strVillage, "strVillage");
		_ds.display(this.strStreet, "strStreet");
		_ds.display(this.strStreetNo, "strStreetNo");
		_ds.display(this.iResultCode, "iResultCode");
		_ds.display(this.lRquestId, "lRquestId");
	}
	
	/**
	 * Same fields without names; every call except the last passes true, so a separator follows
	 * each value but the final one.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.oToken, true);
		_ds.displaySimple(this.dLatitude, true);
		_ds.displaySimple(this.dLongitude, true);
		_ds.displaySimple(this.strNation, true);
		_ds.displaySimple(this.strProvince, true);
		_ds.displaySimple(this.strCity, true);
		_ds.displaySimple(this.strDistrict, true);
		_ds.displaySimple(this.strTown, true);
		_ds.displaySimple(this.strVillage, true);
		_ds.displaySimple(this.strStreet, true);
		_ds.displaySimple(this.strStreetNo, true);
		_ds.displaySimple(this.iResultCode, true);
		_ds.displaySimple(this.lRquestId, false);
	}

}
