/*
 * Pairs a contact id with the path of that contact's head icon and an int error code, as a JCE
 * struct. The contact id and the error code are always written, and readFrom requires them. The
 * icon path is optional: it is written only when non-null and read with required set to false.
 * Tags 0 to 2 must agree between writeTo and readFrom.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HeadIconInfo extends JceStruct implements Cloneable
{

	public HeadIconInfo()
	{
	}

	public HeadIconInfo(String strContactOpenId, String strHeadIconPath, int enumErrCode)
	{
		this.strContactOpenId = strContactOpenId;
		this.strHeadIconPath = strHeadIconPath;
		this.enumErrCode = enumErrCode;
	}

	public String getStrContactOpenId()
	{
		return strContactOpenId;
	}

	public void setStrContactOpenId(String strContactOpenId)
	{
		this.strContactOpenId = strContactOpenId;
	}

	public String getStrHeadIconPath()
	{
		return strHeadIconPath;
	}

	public void setStrHeadIconPath(String strHeadIconPath)
	{
		this.strHeadIconPath = strHeadIconPath;
	}

	public int getEnumErrCode()
	{
		return enumErrCode;
	}

	public void setEnumErrCode(int enumErrCode)
	{
		this.enumErrCode = enumErrCode;
	}

	public String className()
	{
		return "proto.HeadIconInfo";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.HeadIconInfo";
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			// The argument is cast without a type check, so equals expects another HeadIconInfo; a
			// null argument returns false above.
			HeadIconInfo t = (HeadIconInfo)o;
			return JceUtil.equals(strContactOpenId, t.strContactOpenId) && JceUtil.equals(strHeadIconPath, t.strHeadIconPath) && JceUtil.equals(enumErrCode, t.enumErrCode);
		}
	}

	/**
	 * Every instance hashes to 0 and each call prints a stack trace, so all of these objects share
	 * one bucket in hash-based collections.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(strContactOpenId, 0);
		// Skipping a null path leaves tag 1 absent, which readFrom accepts because it reads the
		// path as optional.
		if(null != strHeadIconPath)
		{
			_os.write(strHeadIconPath, 1);
		}
		_os.write(enumErrCode, 2);
	}

	static int cache_enumErrCode;

	public void readFrom(JceInputStream _is)
	{
		strContactOpenId = _is.readString(0, true);
		strHeadIconPath = _is.readString(1, false);
		// The error code is required: a stream without tag 2 fails here, so the current field
		// value never survives as a fallback.
		enumErrCode = _is.read(enumErrCode, 2, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(strContactOpenId, "strContactOpenId");
		_ds.display(strHeadIconPath, "strHeadIconPath");
		_ds.display(enumErrCode, "enumErrCode");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(strContactOpenId, true);
		_ds.displaySimple(strHeadIconPath, true);
		_ds.displaySimple(enumErrCode, false);
	}

	public String strContactOpenId = "";
	public String strHeadIconPath = "";
	public int enumErrCode = 0;
}
