/*
 * Pairs a control type with a control value as a JCE struct, written under tags 0 and 1 and read
 * back from the same tags. Both tags are required on read, so the input must carry both. display
 * prints both fields with their names, displaySimple prints both values separated, and equals
 * needs both fields to match.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HeartRateControl extends JceStruct implements Cloneable{
	public int controlType = 0;
	public int controlValue = 0;

	public String className() {
		return "proto.HeartRateControl";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.HeartRateControl";
	}

	public HeartRateControl() {
	}

	public HeartRateControl(int controlType, int controlValue) {
		this.controlType = controlType;
		this.controlValue = controlValue;
	}

	public int getControlType() {
		return controlType;
	}

	public void setControlType(int controlType) {
		this.controlType = controlType;
	}

	public int getControlValue() {
		return controlValue;
	}

	public void setControlValue(int controlValue) {
		this.controlValue = controlValue;
	}

	public boolean equals(Object o) {
		if(o==null)return false;
		HeartRateControl t = (HeartRateControl)o;
		return (JceUtil.equals(this.controlType, t.controlType))
				 && (JceUtil.equals(this.controlValue, t.controlValue))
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
	 * controlType goes under tag 0 and controlValue under tag 1; readFrom and any peer depend on
	 * this numbering.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.controlType, 0);
		_os.write(this.controlValue, 1);
	}

	/**
	 * Reads tag 0 before tag 1, matching the order in writeTo. The current values serve as type
	 * and default for each read, although both tags are required.
	 */
	public void readFrom(JceInputStream _is) {
		this.controlType = _is.read(this.controlType, 0, true);
		this.controlValue = _is.read(this.controlValue, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.controlType,"controlType");
		_ds.display(this.controlValue,"controlValue");
	}

	/**
	 * Only controlType gets true, so the separator falls between the two values and not after the
	 * last one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.controlType, true);
		_ds.displaySimple(this.controlValue, false);
	}

}
