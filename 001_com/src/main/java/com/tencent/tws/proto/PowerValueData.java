/*
 * Carries one charge value as an int at JCE tag 0; writeTo always encodes it, readFrom requires
 * it, and display and displaySimple print it.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PowerValueData extends JceStruct implements Cloneable {

	public String className() {
		return "proto.PowerValueData";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.proto.PowerValueData";
	}

	/**
	 * 电量值
	 */
	public int intPowerValue = 0;

	public PowerValueData() {

	}

	/**
	 * Nothing checks the range, so a value such as 85 or -1 is stored and sent unchanged.
	 */
	public PowerValueData(int intPowerValue) {
		this.intPowerValue = intPowerValue;
	}

	public int getIntPowerValue() {
		return intPowerValue;
	}

	public void setIntPowerValue(int intPowerValue) {
		this.intPowerValue = intPowerValue;
	}

	/**
	 * equal
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		PowerValueData t = (PowerValueData) o;
		// Two instances are equal exactly when their intPowerValue matches.
		return (JceUtil.equals(this.intPowerValue, t.intPowerValue));
	}

	/**
	 * hashcode
	 */
	public int hashCode() {
		// Prints a stack trace and returns 0, so every instance has the same hash code.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * clone object
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.intPowerValue, 0);

	}

	public void readFrom(JceInputStream _is) {
		// The current value is passed as the default, but because tag 0 is required, a missing tag
		// fails the decode instead of returning it.
		this.intPowerValue = _is.read(intPowerValue, 0, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.intPowerValue, "intPowerValue");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false because intPowerValue is the only, and so the last, field shown.
		_ds.displaySimple(this.intPowerValue, false);
	}

}
