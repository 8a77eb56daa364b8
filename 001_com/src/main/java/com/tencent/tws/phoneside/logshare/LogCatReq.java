/*
 * Jce message carrying a list of LogInfo entries under tag 0, decoded by LogApiModule for cat
 * commands. writeTo skips the tag when the list is null, and readFrom reads the tag as optional.
 */
package com.tencent.tws.phoneside.logshare;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LogCatReq extends JceStruct implements Cloneable{

	public ArrayList<LogInfo> mLogInfoList = null;
	
	public LogCatReq() {
		
	}
	public LogCatReq(ArrayList<LogInfo> mLogInfoList) {
		this.mLogInfoList = mLogInfoList;
	}
	
	public ArrayList<LogInfo> getMLogInfoList() {
		return mLogInfoList;
	}
	public void setMLogInfoList(ArrayList<LogInfo> mLogInfoList) {
		this.mLogInfoList = mLogInfoList;
	}
	@Override
	public boolean equals(Object o) {
		if(o == null) {
			return false;
		}
		LogCatReq t = (LogCatReq)o;
		return (JceUtil.equals(this.mLogInfoList, t.mLogInfoList));
	}
	@Override
	public int hashCode() {
		// Every instance hashes to 0, and each call prints a stack trace, so hash-based
		// collections put all of them in one bucket.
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
		// A null list writes nothing, so the encoded message has no tag 0 at all.
		if(null != mLogInfoList) {
			_os.write(mLogInfoList, 0 );
		}
	}
	@Override
	public void readFrom(JceInputStream _is) {
		// Jce needs a sample list holding one LogInfo to know the element type it decodes. The
		// sample is built on the first read and, being static, is shared by all instances.
		if(null == cache_mLogInfoList) {
			cache_mLogInfoList = new ArrayList<LogInfo>();
			LogInfo __var_1 = new LogInfo();
			cache_mLogInfoList.add(__var_1);
		}
		mLogInfoList = (ArrayList<LogInfo>)_is.read(cache_mLogInfoList, 0, false);
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mLogInfoList, "mLogInfoList");
	}
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.mLogInfoList, false);
	}
	/**
	 * className and fullClassName return the same name.
	 */
	public String className() {
		return "log.LogCatReq";
	}
	static ArrayList<LogInfo> cache_mLogInfoList;
	public String fullClassName() {
		return "log.LogCatReq";
	}
}
