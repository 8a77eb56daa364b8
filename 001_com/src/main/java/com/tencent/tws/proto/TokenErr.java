/*
 * Carries a token error reply as a JCE struct, with a RespondHead at tag 0 and an int error code
 * at tag 1. writeTo and readFrom handle the fields in the same tag order, and readFrom treats both
 * tags as required. A static RespondHead instance serves readFrom as the template for decoding the
 * nested head. equals compares the two fields through JceUtil, and display and displaySimple
 * render the same fields in the same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TokenErr extends JceStruct implements Cloneable
{

	static int cache_errCode;

	static RespondHead cache_oRespHead;

	public RespondHead oRespHead = null;

	public int errCode = 0;

	public String className()
	{
		return "proto.TokenErr";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.TokenErr";
	}

	public TokenErr()
	{
	}

	public TokenErr(RespondHead oRespHead, int errCode)
	{
		this.oRespHead = oRespHead;
		this.errCode = errCode;
	}

	public RespondHead getORespHead()
	{
		return oRespHead;
	}

	public void setORespHead(RespondHead oRespHead)
	{
		this.oRespHead = oRespHead;
	}

	public int getErrCode()
	{
		return errCode;
	}

	public void setErrCode(int errCode)
	{
		this.errCode = errCode;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		TokenErr t = (TokenErr) o;
		return (JceUtil.equals(oRespHead, t.oRespHead) && JceUtil.equals(errCode, t.errCode));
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
		_os.write(oRespHead, 0);
		_os.write(errCode, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The template is built on the first read and then shared by every instance. It only tells
		// the stream which struct type to decode at tag 0.
		if (cache_oRespHead == null)
		{
			cache_oRespHead = new RespondHead();
		}
		oRespHead = (RespondHead) _is.read(cache_oRespHead, 0, true);
		// Passing the current errCode gives the stream the int type and a default. Because the
		// required flag is true, a missing tag 1 is an error rather than leaving the default.
		errCode = _is.read(errCode, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oRespHead, "oRespHead");
		_ds.display(errCode, "errCode");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The boolean asks for a separator after the field, so it is true for the head and false
		// for the last field.
		_ds.displaySimple(oRespHead, true);
		_ds.displaySimple(errCode, false);
	}

}
