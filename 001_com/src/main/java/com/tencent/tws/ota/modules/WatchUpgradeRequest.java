/*
 * A JCE-serialized upgrade request carrying three strings: romPath at tag 0, param1 at tag 1 and
 * param2 at tag 2. writeTo emits each string that is non-null, and readFrom reads the same three
 * tags as optional and in the same order. Because all three fields default to "", a
 * default-constructed request writes all three tags, each carrying an empty string. display and
 * displaySimple print the fields in tag order.
 */
package com.tencent.tws.ota.modules;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class WatchUpgradeRequest extends JceStruct implements Cloneable,
		Serializable {

	static OTARomBaseInfo sCachedWatchInfo = new OTARomBaseInfo();
	static OTARomBaseInfo sCachedDmInfo = new OTARomBaseInfo();

	public WatchUpgradeRequest() {

	}

	/**
	 * Stores the three strings unchecked; passing null for any of them causes writeTo to leave out
	 * that tag.
	 */
	public WatchUpgradeRequest(String romPath, String param1, String param2) {
		super();
		this.romPath = romPath;
		this.param1 = param1;
		this.param2 = param2;
	}

	public String className() {
		return WatchUpgradeRequest.class.getSimpleName();
	}

	public String fullClassName() {
		return WatchUpgradeRequest.class.getName();
	}

	public String getRomPath() {
		return romPath;
	}

	public void setRomPath(String romPath) {
		this.romPath = romPath;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	/**
	 * Non-null defaults so that writeTo sends every tag unless a caller explicitly sets a field to
	 * null.
	 */
	private String romPath = "";
	private String param1 = "";
	private String param2 = "";

	/**
	 * Tags are read in the ascending order writeTo writes them, so a new field should take tag 3
	 * in both methods.
	 */
	@Override
	public void readFrom(JceInputStream stream) {
		this.romPath = stream.readString(0, false);
		this.param1 = stream.readString(1, false);
		this.param2 = stream.readString(2, false);
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		if (null != this.romPath) {
			stream.write(romPath, 0);
		}
		if (null != this.param1) {
			stream.write(param1, 1);
		}
		if (null != this.param2) {
			stream.write(param2, 2);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.romPath, "romPath");
		_ds.display(this.param1, "param1");
		_ds.display(this.param2, "param2");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.romPath, false);
		_ds.displaySimple(this.param1, true);
		_ds.displaySimple(this.param2, true);
	}

	/**
	 * Equality covers exactly the three serialized strings, compared through JceUtil.equals, so
	 * two nulls count as equal.
	 */
	public boolean equals(Object o) {

		if (o == null)
			return false;
		WatchUpgradeRequest t = (WatchUpgradeRequest) o;
		return (JceUtil.equals(this.romPath, t.romPath))
				&& (JceUtil.equals(this.param1, t.param1))
				&& (JceUtil.equals(this.param2, t.param2));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

}
