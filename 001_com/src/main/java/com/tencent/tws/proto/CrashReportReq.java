/*
 * Carries one application's crash report as a Jce struct: package name, version string and an
 * opaque data payload. writeTo emits tags 0, 1 and 3, and readFrom expects the same three tags,
 * all required. A field added or renumbered must change in both methods.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 应用崩溃上报
 */
 
public final class CrashReportReq extends JceStruct implements Cloneable
{
	/**
	 * 应用包名
	 */
	public String strAppPkg = "";

	/**
	 * 应用版本号
	 */
	public String strAppVer = "";

	/**
	 * 上报数据
	 */
	public byte[] bytesData = null;

	public String className()
	{
		return "proto.CrashReportReq";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.CrashReportReq";
	}

	public CrashReportReq()
	{
	}

	public CrashReportReq(String strAppPkg, String strAppVer, byte[] bytesData)
	{
		this.strAppPkg = strAppPkg;
		this.strAppVer = strAppVer;
		this.bytesData = bytesData;
	}

	public String getStrAppPkg()
	{
		return strAppPkg;
	}

	public void setStrAppPkg(String strAppPkg)
	{
		this.strAppPkg = strAppPkg;
	}

	public String getStrAppVer()
	{
		return strAppVer;
	}

	public void setStrAppVer(String strAppVer)
	{
		this.strAppVer = strAppVer;
	}

	public byte[] getBytesData()
	{
		return bytesData;
	}

	public void setBytesData(byte[] bytesData)
	{
		this.bytesData = bytesData;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CrashReportReq t = (CrashReportReq) o;
		return (JceUtil.equals(strAppPkg, t.strAppPkg) && JceUtil.equals(strAppVer, t.strAppVer) && JceUtil.equals(bytesData, t.bytesData));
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
	 * The field-by-field copy from Object.clone shares the bytesData array with the original.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// These tag numbers are the wire contract, and neither direction uses tag 2.
		_os.write(strAppPkg, 0);
		_os.write(strAppVer, 1);
		_os.write(bytesData, 3);
	}

	/**
	 * Created on the first readFrom and then shared by all instances as the array passed to the
	 * stream for tag 3.
	 */
	static byte[] bytesDataCache;

	public void readFrom(JceInputStream _is)
	{
		// readString decodes the string at the given tag; both names are read as required.
		this.strAppPkg = _is.readString(0, true);
		this.strAppVer = _is.readString(1, true);
		if (null == bytesDataCache)
		{
			bytesDataCache = new byte[1];
			bytesDataCache[0] = 0;
		}
		// Unlike the photo in ContactPhotoReq, this payload is read as required, and writeTo
		// always writes it, so both sides treat it as mandatory.
		this.bytesData = _is.read(bytesDataCache, 3, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(strAppPkg, "strAppPkg");
		_ds.display(strAppVer, "strAppVer");
		_ds.display(bytesData, "bytesData");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(strAppPkg, true);
		_ds.displaySimple(strAppVer, true);
		_ds.displaySimple(bytesData, false);
	}

}
