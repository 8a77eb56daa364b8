/*
 * A JCE struct holding one TwsCallerToken at tag 0. writeTo nests the token's own encoding.
 * readFrom decodes the token back using a lazily built static template as the type prototype and
 * requires the tag to be present. equals delegates to JceUtil on the token, and display and
 * displaySimple print the single field.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TwsAuthRegAppReq extends JceStruct implements Cloneable
{

	static TwsCallerToken cache_oCallerToken;

	public TwsCallerToken oCallerToken = null;

	public String className()
	{
		return "proto.TwsAuthRegAppReq";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.TwsAuthRegAppReq";
	}

	public TwsAuthRegAppReq()
	{
	}

	public TwsAuthRegAppReq(TwsCallerToken oCallerToken)
	{
		this.oCallerToken = oCallerToken;
	}

	public TwsCallerToken getOCallerToken()
	{
		return oCallerToken;
	}

	public void setOCallerToken(TwsCallerToken oCallerToken)
	{
		this.oCallerToken = oCallerToken;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		TwsAuthRegAppReq t = (TwsAuthRegAppReq) o;
		return (JceUtil.equals(oCallerToken, t.oCallerToken));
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
		_os.write(oCallerToken, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_oCallerToken == null)
		{
			// The template is built once and shared by every instance. It only serves as the type
			// prototype for the stream's read, and the decoded token is what gets assigned to
			// oCallerToken.
			cache_oCallerToken = new TwsCallerToken();
		}
		// The cast is needed because the stream hands back the decoded struct as its general
		// struct type.
		oCallerToken = (TwsCallerToken) _is.read(cache_oCallerToken, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oCallerToken, "oCallerToken");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is false because this is the only field, and so the last one, with no separator
		// after it.
		_ds.displaySimple(oCallerToken, false);
	}

}
