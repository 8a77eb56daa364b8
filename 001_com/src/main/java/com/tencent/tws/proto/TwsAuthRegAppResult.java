/*
 * Holds an int error code at tag 0 and a long lApiPerms at tag 1 as a JCE struct, which
 * TwsAuthReqAppRespond nests at its tag 1. Both fields are primitives, so readFrom needs no
 * template objects. It reads each tag as required, using the current field value as the type and
 * default. equals compares both fields through JceUtil, and the display methods print them in tag
 * order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TwsAuthRegAppResult extends JceStruct implements Cloneable
{

	static int cache_oErrCode;

	public int oErrCode = 0;

	public long lApiPerms = 0;

	public String className()
	{
		return "proto.TwsAuthRegAppResult";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.TwsAuthRegAppResult";
	}

	public TwsAuthRegAppResult()
	{
	}

	public TwsAuthRegAppResult(int oErrCode, long lApiPerms)
	{
		this.oErrCode = oErrCode;
		this.lApiPerms = lApiPerms;
	}

	public int getOErrCode()
	{
		return oErrCode;
	}

	public void setOErrCode(int oErrCode)
	{
		this.oErrCode = oErrCode;
	}

	public long getLApiPerms()
	{
		return lApiPerms;
	}

	public void setLApiPerms(long lApiPerms)
	{
		this.lApiPerms = lApiPerms;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		TwsAuthRegAppResult t = (TwsAuthRegAppResult) o;
		return (JceUtil.equals(oErrCode, t.oErrCode) && JceUtil.equals(lApiPerms, t.lApiPerms));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(oErrCode, 0);
		_os.write(lApiPerms, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		oErrCode = _is.read(oErrCode, 0, true);
		// The read order matches writeTo, tag 0 then tag 1. A required tag that is absent from the
		// input is an error rather than a silent default of 0.
		lApiPerms = _is.read(lApiPerms, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oErrCode, "oErrCode");
		_ds.display(lApiPerms, "lApiPerms");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(oErrCode, true);
		// A separator follows oErrCode only, not lApiPerms, which is the last field.
		_ds.displaySimple(lApiPerms, false);
	}

}
