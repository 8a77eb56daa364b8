/*
 * Carries the answer to a detail-URL request: an integer result, a package name and a URL string.
 * It serializes them in the JCE tagged format under tags 0, 1 and 2. Because it has no nested
 * structs or arrays, readFrom needs no static prototypes and reads each tag directly.
 */
package TRom;

public final class GetDetailURLRsp extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public String className()
	{
		return "TRom.GetDetailURLRsp";
	}

	public String fullClassName()
	{
		return "TRom.GetDetailURLRsp";
	}

	public GetDetailURLRsp()
	{
	}

	public GetDetailURLRsp(int iRet, String sPackageName, String sDetailUrl)
	{
		this.iRet = iRet;
		this.sPackageName = sPackageName;
		this.sDetailUrl = sDetailUrl;
	}

	public int getIRet()
	{
		return iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public String getSPackageName()
	{
		return sPackageName;
	}

	public void setSPackageName(String sPackageName)
	{
		this.sPackageName = sPackageName;
	}

	public String getSDetailUrl()
	{
		return sDetailUrl;
	}

	public void setSDetailUrl(String sDetailUrl)
	{
		this.sDetailUrl = sDetailUrl;
	}

	/**
	 * Compares the result code and both strings through JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (null != o)
		{
			GetDetailURLRsp t = (GetDetailURLRsp) o;
			return (com.qq.taf.jce.JceUtil.equals(this.iRet, t.iRet) && com.qq.taf.jce.JceUtil.equals(this.sPackageName, t.sPackageName) && com.qq.taf.jce.JceUtil.equals(this.sDetailUrl, t.sDetailUrl));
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
		// iRet is always written. The two strings are written only when non-null, and since they
		// default to empty strings, a fresh response still sends all three tags.
		_os.write(this.iRet, 0);
		if (null != this.sPackageName)
		{
			_os.write(this.sPackageName, 1);
		}
		if (null != this.sDetailUrl)
		{
			_os.write(this.sDetailUrl, 2);
		}
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// Tag numbers must match writeTo: 0 for iRet, then 1 and 2 for the strings. Every tag is
		// read as optional, and iRet falls back to its current value.
		this.iRet = _is.read(this.iRet, 0, false);
		this.sPackageName = _is.readString(1, false);
		this.sDetailUrl = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.sPackageName, "sPackageName");
		_ds.display(this.sDetailUrl, "sDetailUrl");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		// Every field except the last passes true as the separator flag.
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.displaySimple(this.iRet, true);
		_ds.displaySimple(this.sPackageName, true);
		_ds.displaySimple(this.sDetailUrl, false);
	}

	/**
	 * Defaults are 0 and empty strings, so a response built with the no-argument constructor
	 * carries result 0.
	 */
	public int iRet = 0;
	public String sPackageName = "";
	public String sDetailUrl = "";

}
