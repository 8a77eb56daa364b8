/*
 * Answer to a token request: it echoes the command id of the request and the package that should
 * receive the result, along with an int error code and the token string. Tags 0 to 2 are required
 * in both directions, while tag 3, the token, is optional, so writeTo skips it when null and
 * readFrom accepts its absence. display and displaySimple print the four fields in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetTokenResult extends JceStruct implements Cloneable
{
	static int cache_enumErrCode;

	//请求token时的cmdId
	public long CmdIdRespondTo = 0L;
	public String strPkgNameToRecvResult = "";
	//结果错误码
	public int enumErrCode = 0;
	/**
	 * The only field that may be left out on the wire; readFrom reads tag 3 as optional.
	 */
	public String strToken = "";
	public String className()
	{
		return "TokenAPI_Proto.GetTokenResult";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.TokenAPI_Proto.GetTokenResult";
	}

	public GetTokenResult()
	{
	}

	public GetTokenResult(long CmdIdRespondTo, String strPkgNameToRecvResult, int enumErrCode, String strToken)
	{
		this.CmdIdRespondTo = CmdIdRespondTo;
		this.strPkgNameToRecvResult = strPkgNameToRecvResult;
		this.enumErrCode = enumErrCode;
		this.strToken = strToken;
	}

	/**
	 * @return the CmdIdRespondTo
	 */
	public long getCmdIdRespondTo()
	{
		return CmdIdRespondTo;
	}

	/**
	 * @param CmdIdRespondTo the CmdIdRespondTo to set
	 */
	public void setCmdIdRespondTo(long CmdIdRespondTo)
	{
		this.CmdIdRespondTo = CmdIdRespondTo;
	}

	/**
	 * @return the strPkgNameToRecvResult
	 */
	public String getStrPkgNameToRecvResult()
	{
		return strPkgNameToRecvResult;
	}

	/**
	 * @param strPkgNameToRecvResult the strPkgNameToRecvResult to set
	 */
	public void setStrPkgNameToRecvResult(String strPkgNameToRecvResult)
	{
		this.strPkgNameToRecvResult = strPkgNameToRecvResult;
	}

	/**
	 * @return the enumErrCode
	 */
	public int getEnumErrCode()
	{
		return enumErrCode;
	}

	/**
	 * @param enumErrCode the enumErrCode to set
	 */
	public void setEnumErrCode(int enumErrCode)
	{
		this.enumErrCode = enumErrCode;
	}

	/**
	 * @return the strToken
	 */
	public String getStrToken()
	{
		return strToken;
	}

	/**
	 * @param strToken the strToken to set
	 */
	public void setStrToken(String strToken)
	{
		this.strToken = strToken;
	}
	
	public boolean equals(Object o)
	{
		if (o == null) 
		{
			return false;
		}

		GetTokenResult t = (GetTokenResult) o;
		return 
			JceUtil.equals(this.CmdIdRespondTo, t.CmdIdRespondTo) && 
			JceUtil.equals(this.strPkgNameToRecvResult, t.strPkgNameToRecvResult) && 
			JceUtil.equals(this.enumErrCode, t.enumErrCode) && 
			JceUtil.equals(this.strToken, t.strToken);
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
			assert false;
		}
		return o;
	}

	/**
	 * Fields go out in tag order 0 to 3, and the first three are always written.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.CmdIdRespondTo, 0);
		_os.write(this.strPkgNameToRecvResult, 1);
		_os.write(this.enumErrCode, 2);
		// A null token is omitted rather than written, which works only because readFrom treats
		// tag 3 as optional.
		if (null != this.strToken)
		{
			_os.write(this.strToken, 3);
		}
		
	}

	public void readFrom(JceInputStream _is)
	{
		// The current value is passed only to select the long overload; tag 0 is required, so it
		// is never used as a fallback.
		this.CmdIdRespondTo = _is.read(this.CmdIdRespondTo, 0, true);
		this.strPkgNameToRecvResult = _is.readString(1, true);
		this.enumErrCode = _is.read(this.enumErrCode, 2, true);
		// Reads tag 3 as optional, so a result written with a null token still decodes.
		this.strToken = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.CmdIdRespondTo, "CmdIdRespondTo");
		_ds.display(this.strPkgNameToRecvResult, "strPkgNameToRecvResult");
		_ds.display(this.enumErrCode, "enumErrCode");
		_ds.display(this.strToken, "strToken");
	}
	
	/**
	 * The false on the last call keeps a separator from following the token.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.CmdIdRespondTo, true);
		_ds.displaySimple(this.strPkgNameToRecvResult, true);
		_ds.displaySimple(this.enumErrCode, true);
		_ds.displaySimple(this.strToken, false);
	}
	
}
