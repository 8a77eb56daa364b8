/*
 * Encodes the reply to an unregister request: a nested RespondHead under tag 0 and an int error
 * code under tag 1. enumErrCode holds the numeric value of an UnRegRecvMsgErrCode constant, so
 * UnRegRecvMsgErrCode.convert(enumErrCode) maps it back, and only 0 is defined there. readFrom
 * decodes the head through a lazily created static prototype, and both tags are required,
 * mirroring writeTo's order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UnRegRecvMsgResult extends JceStruct
    implements Cloneable
{
/**
 * 取消订阅消息(Unregister Receiving Message)返回结果
 */

public UnRegRecvMsgResult()
{
    oRespondHead = null;
    // 0 equals the value of UnRegRecvMsgErrCode.UNREG_RECVMSG_SUC, so a default result carries the
    // success code even before a head is set.
    enumErrCode = 0;
}


public String className(){
    return "proto.UnRegRecvMsgResult";
}


public String fullClassName(){
    return "com.tencent.tws.proto.UnRegRecvMsgResult";
}
	/**
	 * 构造函数
	 * 
	 * @param oRespondHead
	 * @param enumErrCode
	 */
	public UnRegRecvMsgResult(RespondHead oRespondHead, int enumErrCode)
	{
		this.oRespondHead = oRespondHead;
		this.enumErrCode = enumErrCode;
	}

	/**
	 * 获取返回响应包头(关键字段有: 接口返回码)
	 * 
	 * @return RespondHead
	 */
	public RespondHead getORespondHead()
	{
		return oRespondHead;
	}

	/**
	 * 设置返回响应包头(关键字段有: 接口返回码)
	 * 
	 * @param oRespondHead
	 */
	public void setORespondHead(RespondHead oRespondHead)
	{
		this.oRespondHead = oRespondHead;
	}

	/**
	 * 获取解除注册错误码
	 * 
	 * @return int UnRegRecvMsgErrCode (UNREG_RECVMSG_SUC = 0)
	 */
	public int getEnumErrCode()
	{
		return enumErrCode;
	}

	/**
	 * 设置解除注册错误码
	 * 
	 * @param enumErrCode
	 */
	public void setEnumErrCode(int enumErrCode)
	{
		this.enumErrCode = enumErrCode;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		UnRegRecvMsgResult t = (UnRegRecvMsgResult) o;
		return (JceUtil.equals(oRespondHead, t.oRespondHead)) && (JceUtil.equals(enumErrCode, t.enumErrCode));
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
		// The head is written whole under one tag. Tags 0 and 1 must stay in step with readFrom.
		_os.write(oRespondHead, 0);
		_os.write(enumErrCode, 1);
	}

	static int cache_enumErrCode;
	/**
	 * Type template for decoding tag 0, created on the first readFrom and shared by every
	 * instance.
	 */
	static RespondHead cache_oRespondHead;

	public void readFrom(JceInputStream _is)
	{
		if (cache_oRespondHead == null)
		{
			cache_oRespondHead = new RespondHead();
		}
		// The cast is needed because read returns the general struct type.
		oRespondHead = (RespondHead) _is.read(cache_oRespondHead, 0, true);
		// The current enumErrCode serves only as the default and type argument, and the decoded
		// int replaces it. Nothing checks that the value is a known code, so convert may return
		// null for it.
		enumErrCode = _is.read(enumErrCode, 1, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oRespondHead, "oRespondHead");
		_ds.display(enumErrCode, "enumErrCode");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(oRespondHead, true);
		// Only the last field passes false, so no separator trails the error code.
		_ds.displaySimple(enumErrCode, false);
	}

	public RespondHead oRespondHead;
	public int enumErrCode;

}
