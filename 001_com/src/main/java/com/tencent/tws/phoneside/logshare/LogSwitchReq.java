/*
 * Jce message carrying one int switch state; LogShareHelper sends 1 to turn logging on and 0 to
 * turn it off.
 */
package com.tencent.tws.phoneside.logshare;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LogSwitchReq extends JceStruct implements Cloneable
{
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.status, "status");
	}
	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.status, false);
	}
	public int status = 0;
	public String className()
	{
		return "log.LogSwitchReq";
	}
	public String fullClassName()
	{
		return "log.LogSwitchReq";
	}
	public LogSwitchReq()
	{
	}
	public LogSwitchReq(int status)
	{
		this.status = status;
	}
	public int getStatus()
	{
		return status;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		LogSwitchReq t = (LogSwitchReq)o;
		return (JceUtil.equals(this.status, t.status));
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
			assert (false);
		}
		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		// status is written under tag 0 on every call, since an int field cannot be null.
		_os.write(this.status, 0);
	}
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is read as required, with the current value passed as the type template and
		// default.
		this.status = _is.read(this.status, 0, true);
	}
}
