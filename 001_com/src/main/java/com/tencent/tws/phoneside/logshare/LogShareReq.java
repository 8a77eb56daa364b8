/*
 * Jce message pairing a LogInfo with a path string. writeTo emits mLogInfo under tag 0 and path
 * under tag 1, skipping either one when it is null, and readFrom reads both back as optional
 * fields.
 */
package com.tencent.tws.phoneside.logshare;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LogShareReq extends JceStruct implements Cloneable
{
	/**
	 * Shared template instance, created on the first readFrom, that tells the stream which struct
	 * type to decode at tag 0; the decoded value is then assigned to mLogInfo.
	 */
	static LogInfo cache_mLogInfo;
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mLogInfo, "mLogInfo");
		_ds.display(this.path, "path");
	}
	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.mLogInfo, true);
		_ds.displaySimple(this.path, false);
	}
	public LogInfo mLogInfo = null;
	/**
	 * Defaults to an empty string rather than null, so a freshly built request still writes tag 1.
	 */
	public java.lang.String path = "";
	public String className()
	{
		return "log.LogShareReq";
	}
	public String fullClassName()
	{
		return "log.LogShareReq";
	}
	public LogShareReq()
	{
	}
	public LogShareReq(LogInfo mLogInfo, java.lang.String path)
	{
		this.mLogInfo = mLogInfo;
		this.path = path;
	}
	public LogInfo getMLogInfo()
	{
		return mLogInfo;
	}
	public void setMLogInfo(LogInfo mLogInfo)
	{
		this.mLogInfo = mLogInfo;
	}
	public java.lang.String getPath()
	{
		return path;
	}
	public void setPath(java.lang.String path)
	{
		this.path = path;
	}
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		LogShareReq t = (LogShareReq)o;
		return (JceUtil.equals(this.mLogInfo, t.mLogInfo)) && (JceUtil.equals(this.path, t.path));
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
		if (null != this.mLogInfo)
		{
			_os.write(this.mLogInfo, 0);
		}
		if (null != this.path)
		{
			_os.write(this.path, 1);
		}
	}
	public void readFrom(JceInputStream _is)
	{
		if (null == LogShareReq.cache_mLogInfo)
		{
			LogShareReq.cache_mLogInfo = new LogInfo();
		}
		// Both reads pass false, so a stream lacking either tag is accepted rather than treated as
		// an error.
		this.mLogInfo = (LogInfo) _is.read(LogShareReq.cache_mLogInfo, 0, false);
		this.path = _is.readString(1, false);
	}
}
