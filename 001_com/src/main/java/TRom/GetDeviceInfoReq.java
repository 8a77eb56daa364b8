/*
 * Builds a request that carries a nested device base-info struct plus brand and machine-type
 * strings. It serializes them in the JCE tagged format under tags 0, 1 and 2. readFrom reads the
 * same tags back, using a shared DeviceBaseInfo prototype to decode the nested struct.
 */
package TRom;

public final class GetDeviceInfoReq extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public String className()
	{
		return "TRom.GetDeviceInfoReq";
	}

	public String fullClassName()
	{
		return "TRom.GetDeviceInfoReq";
	}

	public GetDeviceInfoReq()
	{
	}

	public GetDeviceInfoReq(DeviceBaseInfo stBaseInfo, String sBrandName, String sMchineType)
	{
		this.stBaseInfo = stBaseInfo;
		this.sBrandName = sBrandName;
		this.sMchineType = sMchineType;
	}

	public DeviceBaseInfo getStBaseInfo()
	{
		return stBaseInfo;
	}

	public void setStBaseInfo(DeviceBaseInfo stBaseInfo)
	{
		this.stBaseInfo = stBaseInfo;
	}

	public String getSBrandName()
	{
		return sBrandName;
	}

	public void setSBrandName(String sBrandName)
	{
		this.sBrandName = sBrandName;
	}

	public String getSMchineType()
	{
		return sMchineType;
	}

	public void setSMchineType(String sMchineType)
	{
		this.sMchineType = sMchineType;
	}

	/**
	 * Compares the nested struct and both strings through JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (null != o)
		{
			GetDeviceInfoReq t = (GetDeviceInfoReq) o;
			return (com.qq.taf.jce.JceUtil.equals(this.stBaseInfo, t.stBaseInfo) && com.qq.taf.jce.JceUtil.equals(this.sBrandName, t.sBrandName) && com.qq.taf.jce.JceUtil.equals(this.sMchineType, t.sMchineType));
		}
		return false;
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
	 * The clone is shallow, so it shares stBaseInfo with the original.
	 */
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		// Every field is a reference, so each tag is written only when non-null. A default
		// instance omits tag 0 and sends two empty strings.
		if (null != this.stBaseInfo)
		{
			_os.write(this.stBaseInfo, 0);
		}
		if (null != this.sBrandName)
		{
			_os.write(this.sBrandName, 1);
		}
		if (null != this.sMchineType)
		{
			_os.write(this.sMchineType, 2);
		}
	}

	/**
	 * One prototype shared by all instances, created on first read.
	 */
	static DeviceBaseInfo cacheStBaseInfo;

	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		if (null == cacheStBaseInfo)
		{
			cacheStBaseInfo = new DeviceBaseInfo();
		}
		// The prototype tells the stream which struct to decode at tag 0, and the result is cast
		// back to DeviceBaseInfo.
		this.stBaseInfo = (DeviceBaseInfo) _is.read(cacheStBaseInfo, 0, false);
		// Both strings are read from optional tags, matching the tags used in writeTo.
		this.sBrandName = _is.readString(1, false);
		this.sMchineType = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.stBaseInfo, "stBaseInfo");
		_ds.display(this.sBrandName, "sBrandName");
		_ds.display(this.sMchineType, "sMchineType");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		// true separates the first two fields; the last field passes false.
		_ds.displaySimple(this.stBaseInfo, true);
		_ds.displaySimple(this.sBrandName, true);
		_ds.displaySimple(this.sMchineType, false);
	}

	/**
	 * Starts null, so writeTo leaves out tag 0 until a DeviceBaseInfo is set.
	 */
	public DeviceBaseInfo stBaseInfo = null;
	public String sBrandName = "";
	public String sMchineType = "";

}
