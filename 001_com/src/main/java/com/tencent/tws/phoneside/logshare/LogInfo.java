/*
 * Jce struct describing one log file: a type, path, creation time, size and name, encoded under
 * tags 0 to 4 in that order. It travels inside LogCatReq and LogDeleteReq, and LogApiModule passes
 * it to listeners. Writing always emits all five fields, and reading marks all five tags as
 * required.
 */
package com.tencent.tws.phoneside.logshare;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LogInfo extends JceStruct implements Cloneable{

	/**
	 * Defaults are type 1, empty strings and zeros. A freshly built instance encodes these values.
	 * createTime holds epoch milliseconds; Jce writes a long that fits in an int as an int, so the
	 * watch's entries travel back unchanged.
	 */
	public int type = 1;
	public String path = "";
	public long createTime = 0;
	public int size = 0;
	public String logName = "";

	public LogInfo() {
		
	}
	/**
	 * Sets all five fields as given; no value is checked or defaulted.
	 */
	public LogInfo(int type, String path, long createTime, int size, String logName) {
		this.type = type;
		this.path = path;
		this.createTime = createTime;
		this.size = size;
		this.logName = logName;
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public String getLogName() {
		return logName;
	}
	public void setLogName(String logName) {
		this.logName = logName;
	}
	
	/**
	 * Two entries are equal only when all five fields match.
	 */
	@Override
	public boolean equals(Object o) {
		if(o == null) {
			return false;
		}
		LogInfo t = (LogInfo)o;
		return (
			JceUtil.equals(this.type, t.type) && 
			JceUtil.equals(this.path, t.path) && 
			JceUtil.equals(this.createTime, t.createTime) && 
			JceUtil.equals(this.size, t.size) && 
			JceUtil.equals(this.logName, t.logName)
		);
	}
	@Override
	public int hashCode() {
		// Returns 0 for every instance after printing a stack trace.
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
	/**
	 * Tag numbers must match those in readFrom and those used by the other device. For example,
	 * writing path under tag 2 instead of 1 would put it where a peer expects the creation time.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.type, 0 );
		_os.write(this.path, 1 );
		_os.write(this.createTime, 2 );
		_os.write(this.size, 3 );
		_os.write(this.logName, 4 );
	}
	@Override
	public void readFrom(JceInputStream _is) {
		// Each read passes the current field value as the type to decode and the matching tag;
		// true marks the field as required.
		this.type = _is.read(this.type, 0, true);
		this.path = _is.readString(1, true);
		this.createTime = _is.read(this.createTime, 2, true);
		this.size = _is.read(this.size, 3, true);
		this.logName = _is.readString(4, true);
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.path, "path");
		_ds.display(this.createTime, "createTime");
		_ds.display(this.size, "size");
		_ds.display(this.logName, "logName");
	}
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The last argument is true for every field except logName, the final one.
		_ds.displaySimple(this.type, true);
		_ds.displaySimple(this.path, true);
		_ds.displaySimple(this.createTime, true);
		_ds.displaySimple(this.size, true);
		_ds.displaySimple(this.logName, false);
	}
	public String className() {
		return "log.LogInfo";
	}
	public String fullClassName() {
		return "log.LogInfo";
	}
}
