/*
 * A single-field JCE struct carrying a long serialId at tag 0. writeTo emits it, and readFrom
 * reads it back as a required tag, passing the current value as the type and default. equals
 * compares the serial ids through JceUtil, and display and displaySimple print that one field.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TwsPullHeadsetReq extends JceStruct implements Cloneable
{

	public long serialId = 0;

	public String className()
	{
		return "protocal.TwsPullHeadsetReq";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.protocal.TwsPullHeadsetReq";
	}

	public TwsPullHeadsetReq()
	{
	}

	public TwsPullHeadsetReq(long serialId)
	{
		this.serialId = serialId;
	}

	public long getSerialId()
	{
		return serialId;
	}

	public void setSerialId(long serialId)
	{
		this.serialId = serialId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		TwsPullHeadsetReq t = (TwsPullHeadsetReq) o;
		return (JceUtil.equals(serialId, t.serialId));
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
		_os.write(serialId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// For example, a struct written with serialId 42 reads back as 42. If tag 0 is absent, the
		// required flag makes the stream report an error instead of keeping the default 0.
		serialId = _is.read(serialId, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(serialId, "serialId");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is false because serialId is the only field, so no separator follows it.
		_ds.displaySimple(serialId, false);
	}

}
