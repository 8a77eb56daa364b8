/*
 * Builds a request that carries a nested device base-info struct, an integer request type, a
 * package name and a version code. It serializes them in the JCE tagged format under tags 0 to 3,
 * and readFrom decodes them back in the same order. A static prototype DeviceBaseInfo, created on
 * first read, tells the input stream which struct type to decode for tag 0.
 */
package TRom;

public final class GetDetailURLReq extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public String className()
	{
		return "TRom.GetDetailURLReq";
	}

	public String fullClassName()
	{
		return "TRom.GetDetailURLReq";
	}

	public GetDetailURLReq()
	{
	}

	public GetDetailURLReq(DeviceBaseInfo stBaseInfo, int eReqType, String sPackageName, int iVerCode)
	{
		this.stBaseInfo = stBaseInfo;
		this.eReqType = eReqType;
		this.sPackageName = sPackageName;
		this.iVerCode = iVerCode;
	}

	public DeviceBaseInfo getStBaseInfo()
	{
		return stBaseInfo;
	}

	public void setStBaseInfo(DeviceBaseInfo stBaseInfo)
	{
		this.stBaseInfo = stBaseInfo;
	}

	public int getEReqType()
	{
		return eReqType;
	}

	public void setEReqType(int eReqType)
	{
		this.eReqType = eReqType;
	}

	public String getSPackageName()
	{
		return sPackageName;
	}

	public void setSPackageName(String sPackageName)
	{
		this.sPackageName = sPackageName;
	}

	public int getIVerCode()
	{
		return iVerCode;
	}

	public void setIVerCode(int iVerCode)
	{
		this.iVerCode = iVerCode;
	}

	/**
	 * Compares all four fields, including the nested struct, through JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (null != o)
		{
			GetDetailURLReq t = (GetDetailURLReq) o;
			return (com.qq.taf.jce.JceUtil.equals(this.stBaseInfo, t.stBaseInfo) && com.qq.taf.jce.JceUtil.equals(this.eReqType, t.eReqType) && com.qq.taf.jce.JceUtil.equals(this.sPackageName, t.sPackageName) && com.qq.taf.jce.JceUtil.equals(this.iVerCode, t.iVerCode));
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
	 * The shallow copy shares the same DeviceBaseInfo instance with the original.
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
		// Tag 0 is omitted while stBaseInfo is null, which is its default.
		if (null != this.stBaseInfo)
		{
			_os.write(this.stBaseInfo, 0);
		}
		// Both ints are always written. A default-constructed request still sends tag 1 and tag 3
		// as 0, plus an empty package name at tag 2.
		_os.write(this.eReqType, 1);
		if (null != this.sPackageName)
		{
			_os.write(this.sPackageName, 2);
		}
		_os.write(this.iVerCode, 3);
	}

	/**
	 * Shared prototypes for decoding; cacheStBaseInfo starts null and is filled lazily in
	 * readFrom.
	 */
	static DeviceBaseInfo cacheStBaseInfo;
	static int cacheEReqType;
	static
	{
		cacheEReqType = 0;
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// Created on the first read only; every later read by any instance reuses the same
		// prototype.
		if (null == cacheStBaseInfo)
		{
			cacheStBaseInfo = new DeviceBaseInfo();
		}
		// The prototype tells the stream which struct to build, and the result is cast back to
		// DeviceBaseInfo.
		this.stBaseInfo = (DeviceBaseInfo) _is.read(cacheStBaseInfo, 0, false);
		// The current values are passed as fallbacks for the optional int tags 1 and 3.
		this.eReqType = _is.read(this.eReqType, 1, false);
		this.sPackageName = _is.readString(2, false);
		this.iVerCode = _is.read(this.iVerCode, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.stBaseInfo, "stBaseInfo");
		_ds.display(this.eReqType, "eReqType");
		_ds.display(this.sPackageName, "sPackageName");
		_ds.display(this.iVerCode, "iVerCode");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		// true separates each field from the next; only the last field, iVerCode, passes false.
		_ds.displaySimple(this.stBaseInfo, true);
		_ds.displaySimple(this.eReqType, true);
		_ds.displaySimple(this.sPackageName, true);
		_ds.displaySimple(this.iVerCode, false);
	}

	public DeviceBaseInfo stBaseInfo = null;
	public int eReqType = 0;
	public String sPackageName = "";
	public int iVerCode = 0;

}
