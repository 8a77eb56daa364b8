/*
 * Wraps a single TwsCallerToken, the caller check for the current-account request, as a Jce struct
 * with the token nested at tag 0. readFrom decodes that nested struct as required. It passes the
 * stream a shared TwsCallerToken instance whose type selects the struct to build.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取当前手机端登陆账号
 */
 
public final class GetCurrentAccountReq extends JceStruct implements Cloneable
{
	/**
	 * 请求该接口的安全校验
	 */
	public TwsCallerToken oToken = null;

	public String className()
	{
		return "proto.GetCurrentAccountReq";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.GetCurrentAccountReq";
	}

	public GetCurrentAccountReq()
	{
	}

	public GetCurrentAccountReq(TwsCallerToken oToken)
	{
		this.oToken = oToken;
	}

	public TwsCallerToken getOToken()
	{
		return oToken;
	}

	public void setOToken(TwsCallerToken oToken)
	{
		this.oToken = oToken;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		GetCurrentAccountReq t = (GetCurrentAccountReq) o;
		// Equality rests on the token alone, compared through JceUtil.
		return (JceUtil.equals(oToken, t.oToken));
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
	 * The copy from Object.clone shares the same TwsCallerToken object with the original.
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
		_os.write(oToken, 0);
	}

	/**
	 * Created on the first readFrom and shared by every instance afterwards.
	 */
	static TwsCallerToken oTokenCache;

	public void readFrom(JceInputStream _is)
	{
		if (null == oTokenCache)
		{
			oTokenCache = new TwsCallerToken();
		}
		// The cast narrows the stream's return type back to TwsCallerToken before it is stored in
		// oToken.
		this.oToken = (TwsCallerToken) _is.read(oTokenCache, 0, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oToken, "oToken");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(oToken, false);
	}

}
