/*
 * Jce message carrying a single LogInfo under tag 0; writeTo skips the tag when it is null, and
 * readFrom reads the tag as optional.
 */
package com.tencent.tws.phoneside.logshare;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LogDeleteReq extends JceStruct implements Cloneable{

	public LogInfo mLogInfo = null;

	public LogDeleteReq() {
		
	}
	public LogDeleteReq(LogInfo mLogInfo) {
		this.mLogInfo = mLogInfo;
	}

	public LogInfo getMLogInfo() {
		return mLogInfo;
	}
	public void setMLogInfo(LogInfo mLogInfo) {
		this.mLogInfo = mLogInfo;
	}
	
	@Override
	public boolean equals(Object o) {
		if(o == null) {
			return false;
		}
		LogDeleteReq t = (LogDeleteReq)o;
		return (JceUtil.equals(this.mLogInfo, t.mLogInfo));
	}
	@Override
	public int hashCode() {
		// Returns 0 for every instance after printing a stack trace, so hash-based collections
		// keep them all in one bucket.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	@Override
	public void writeTo(JceOutputStream _os) {
		if(null != mLogInfo) {
			_os.write(mLogInfo, 0 );
		}
	}
	@Override
	public void readFrom(JceInputStream _is) {
		// The sample LogInfo tells Jce which type to decode. It is created on the first read and,
		// being static, is shared by all instances.
		if(null == cache_mLogInfo) {
			cache_mLogInfo = new LogInfo();
		}
		mLogInfo = (LogInfo)_is.read(cache_mLogInfo, 0, false);
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mLogInfo, "mLogInfo");
	}
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.mLogInfo, false);
	}
	public String className() {
		return "log.LogDeleteReq";
	}
	static LogInfo cache_mLogInfo;
	public String fullClassName() {
		return "log.LogDeleteReq";
	}
}
