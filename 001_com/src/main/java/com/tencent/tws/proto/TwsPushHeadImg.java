/*
 * Carries image bytes together with an account id and an account type as a JCE struct at tags 0, 1
 * and 2. The image is optional on the wire: writeTo skips tag 0 when vecImgBytes is null, and
 * readFrom reads it with the required flag off. The account fields are always written and are
 * required on read. readFrom uses a static one-byte array as the type prototype for the byte
 * field, and equals and the display methods cover all three fields in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TwsPushHeadImg extends JceStruct implements Cloneable
{

	/**
	 * This shared prototype tells the stream to decode tag 0 as a byte array. It is created on the
	 * first readFrom.
	 */
	static byte[] cache_vecImgBytes;

	public byte[] vecImgBytes = null;

	public String accountId = "";

	public int accountType = 0;

	public String className()
	{
		return "proto.TwsPushHeadImg";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.TwsPushHeadImg";
	}

	public TwsPushHeadImg()
	{
	}

	public TwsPushHeadImg(byte[] vecImgBytes, String accountId, int accountType)
	{
		this.vecImgBytes = vecImgBytes;
		this.accountId = accountId;
		this.accountType = accountType;
	}

	public byte[] getVecImgBytes()
	{
		return vecImgBytes;
	}

	public void setVecImgBytes(byte[] vecImgBytes)
	{
		this.vecImgBytes = vecImgBytes;
	}

	public String getAccountId()
	{
		return accountId;
	}

	public void setAccountId(String accountId)
	{
		this.accountId = accountId;
	}

	public int getAccountType()
	{
		return accountType;
	}

	public void setAccountType(int accountType)
	{
		this.accountType = accountType;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		TwsPushHeadImg t = (TwsPushHeadImg) o;
		return (JceUtil.equals(vecImgBytes, t.vecImgBytes) && JceUtil.equals(accountId, t.accountId) && JceUtil.equals(accountType, t.accountType));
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
		// Skipping the write leaves tag 0 absent, which readFrom accepts because it reads that tag
		// as optional. The other two tags are written unconditionally.
		if (null != vecImgBytes)
		{
			_os.write(vecImgBytes, 0);
		}
		_os.write(accountId, 1);
		_os.write(accountType, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_vecImgBytes == null)
		{
			cache_vecImgBytes = new byte[] { 0 };
		}
		// With the required flag false, a missing tag 0 is not treated as an error.
		vecImgBytes = _is.read(cache_vecImgBytes, 0, false);
		// accountId and accountType stay required, so input that lacks tag 1 or tag 2 fails even
		// when the image is present.
		accountId = _is.readString(1, true);
		accountType = _is.read(accountType, 2, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vecImgBytes, "vecImgBytes");
		_ds.display(accountId, "accountId");
		_ds.display(accountType, "accountType");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Separators follow the image and the account id, but not accountType, which is the last
		// field.
		_ds.displaySimple(vecImgBytes, true);
		_ds.displaySimple(accountId, true);
		_ds.displaySimple(accountType, false);
	}

}
