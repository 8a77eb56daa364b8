/*
 * Encodes a request holding one TwsCallerToken as a nested JCE struct under tag 0. readFrom
 * decodes the token through a shared static prototype. The accessors, equality and display methods
 * all work on that single public field.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UnRegRecvMsgReq extends JceStruct
    implements Cloneable
{
/**
 * 取消订阅消息(Unregister Receiving Message)请求
 */

public UnRegRecvMsgReq()
{
    // A default instance has no token. readFrom treats tag 0 as required, so the decoding side
    // expects a token in every encoded request.
    oToken = null;
}


public String className(){
    return "proto.UnRegRecvMsgReq";
}


public String fullClassName(){
    return "com.tencent.tws.proto.UnRegRecvMsgReq";
}
	/**
	 * 构造函数
	 * 
	 * @param oToken
	 */
	public UnRegRecvMsgReq(TwsCallerToken oToken)
	{
		this.oToken = oToken;
	}

	/**
	 * 获取调用者标识(由平台分配)
	 * 
	 * @return TwsCallerToken
	 */
	public TwsCallerToken getOToken()
	{
		return oToken;
	}

	/**
	 * 设置调用者标识(由平台分配)
	 * 
	 * @param oToken
	 */
	public void setOToken(TwsCallerToken oToken)
	{
		this.oToken = oToken;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		UnRegRecvMsgReq t = (UnRegRecvMsgReq) o;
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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// The whole nested struct is written as one field under tag 0, the same tag readFrom
		// requires.
		_os.write(oToken, 0);
	}

	/**
	 * Shared prototype, created on the first decode, that tells read which struct type to decode
	 * for tag 0.
	 */
	static TwsCallerToken cache_oToken;

	public void readFrom(JceInputStream _is)
	{
		if (cache_oToken == null)
		{
			cache_oToken = new TwsCallerToken();
		}
		// The cast is needed because read returns the general struct type. Tag 0 is required here.
		oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oToken, "oToken");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false because the token is the only and last field, so no separator follows it.
		_ds.displaySimple(oToken, false);
	}

	public TwsCallerToken oToken;

}
