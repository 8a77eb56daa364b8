/*
 * Carries one integer, cmd_health_update_data, as a JCE struct under tag 0. writeTo and readFrom
 * use that same tag, and readFrom treats it as optional. display and displaySimple render the
 * value for logs, and equals compares that single field.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HealthUpdateDataCmd extends JceStruct implements Cloneable{
	public int cmd_health_update_data = 0;

	public String className() {
		return "proto.HealthUpdateDataCmd";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.HealthUpdateDataCmd";
	}

	public HealthUpdateDataCmd() {
	}

	public HealthUpdateDataCmd(int cmd_health_update_data) {
		this.cmd_health_update_data = cmd_health_update_data;
	}

	public int getCmd_health_update_data() {
		return cmd_health_update_data;
	}

	public void setCmd_health_update_data(int cmd_health_update_data) {
		this.cmd_health_update_data = cmd_health_update_data;
	}

	public boolean equals(Object o) {
		if(o==null)return false;
		HealthUpdateDataCmd t = (HealthUpdateDataCmd)o;
		return (JceUtil.equals(this.cmd_health_update_data, t.cmd_health_update_data))
		;
	}

	public int hashCode() {
		try {
	    	throw new Exception("Need define key first!");
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	    return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException e) {
			assert(false);
		}
		return o;
	}

	/**
	 * Writes the value under tag 0 whatever it is, zero included.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.cmd_health_update_data, 0);
	}

	/**
	 * Tag 0 is optional, so a missing tag leaves the current value. Decoding into a fresh instance
	 * then yields 0, and afterwards this cannot be told apart from an explicit 0.
	 */
	public void readFrom(JceInputStream _is) {
		this.cmd_health_update_data = _is.read(this.cmd_health_update_data, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.cmd_health_update_data,"cmd_health_update_data");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// With false and only one field, no separator is appended after the value.
		_ds.displaySimple(this.cmd_health_update_data, false);
	}

}
