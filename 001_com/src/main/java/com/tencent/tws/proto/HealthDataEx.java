/*
 * Holds one health reading as a JCE struct, so it can be written to a JceOutputStream and read
 * back from a JceInputStream. writeTo emits the eight fields under fixed tags 0 to 7, and readFrom
 * reads those same tags in the same order, so the two methods must stay in step with each other
 * and with any peer that decodes this struct. display and displaySimple render the same fields for
 * logs, and equals compares all eight.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HealthDataEx extends JceStruct implements Cloneable{

	public String deviceid = "";
	public int healthtype = 0;
	public int value = 0;
	public long timestamp = 0L;
	public int accuracy = 0;
	/**
	 * Starts at -1 rather than 0, so a fresh instance differs from one whose status was set to 0.
	 */
	public int deliverystatus = -1;
	public int motiontype = 0;
	/**
	 * Defaults to 3. readFrom keeps the current value when tag 7 is absent, so a fresh instance
	 * decoded from input without that tag ends with 3.
	 */
	public int rateValueType = 3;

	public String className() {
		return "proto.HealthDataEx";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.HealthDataEx";
	}

	public HealthDataEx(){
	}

	/**
	 * Stores every argument as given; a null deviceid is kept as null and is not replaced with the
	 * empty-string default.
	 */
	public HealthDataEx(String deviceid, int healthtype, int value, long timestamp, int accuracy, int deliverystatus, int motiontype, int rateValueType){
		this.deviceid = deviceid;
		this.healthtype = healthtype;
		this.value = value;
		this.timestamp = timestamp;
		this.accuracy = accuracy;
		this.deliverystatus = deliverystatus;
		this.motiontype = motiontype;
		this.rateValueType = rateValueType;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public int getHealthtype() {
		return healthtype;
	}

	public void setHealthtype(int healthtype) {
		this.healthtype = healthtype;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(int accuracy) {
		this.accuracy = accuracy;
	}

	public int getDeliverystatus() {
		return deliverystatus;
	}

	public void setDeliverystatus(int deliverystatus) {
		this.deliverystatus = deliverystatus;
	}

	public int getMotiontype() {
		return motiontype;
	}

	public void setMotiontype(int motiontype) {
		this.motiontype = motiontype;
	}

	public int getRateValueType() {
		return rateValueType;
	}

	public void setRateValueType(int rateValueType) {
		this.rateValueType = rateValueType;
	}

	/**
	 * JceUtil.equals is used for every field, and all eight must match, including deliverystatus
	 * and rateValueType.
	 */
	public boolean equals(Object o) {
		if(o==null)return false;
		HealthDataEx t = (HealthDataEx)o;
		return (JceUtil.equals(this.deviceid, t.deviceid))
				 && (JceUtil.equals(this.healthtype, t.healthtype))
				 && (JceUtil.equals(this.value, t.value))
				 && (JceUtil.equals(this.timestamp, t.timestamp))
				 && (JceUtil.equals(this.accuracy, t.accuracy))
				 && (JceUtil.equals(this.deliverystatus, t.deliverystatus))
				 && (JceUtil.equals(this.motiontype, t.motiontype))
				 && (JceUtil.equals(this.rateValueType, t.rateValueType))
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
	 * Tags 0 to 7 identify the fields on the wire. Renumbering or reusing a tag breaks decoding by
	 * readFrom here and by any peer reading this struct.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.deviceid, 0);
		_os.write(this.healthtype, 1);
		_os.write(this.value, 2);
		_os.write(this.timestamp, 3);
		_os.write(this.accuracy, 4);
		_os.write(this.deliverystatus, 5);
		_os.write(this.motiontype, 6);
		_os.write(this.rateValueType, 7);
	}

	/**
	 * Each numeric read passes the current field value as both its type and its default. Tags 0 to
	 * 6 are required, while tag 7 is optional so that input written without rateValueType still
	 * decodes.
	 */
	public void readFrom(JceInputStream _is) {
		this.deviceid = _is.readString(0, true);
		this.healthtype = _is.read(this.healthtype, 1, true);
		this.value = _is.read(this.value, 2, true);
		this.timestamp = _is.read(this.timestamp, 3, true);
		this.accuracy = _is.read(this.accuracy, 4, true);
		this.deliverystatus = _is.read(this.deliverystatus, 5, true);
		this.motiontype = _is.read(this.motiontype, 6, true);
		this.rateValueType = _is.read(this.rateValueType, 7, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.deviceid,"deviceid");
		_ds.display(this.healthtype,"healthtype");
		_ds.display(this.value,"value");
		_ds.display(this.timestamp,"timestamp");
		_ds.display(this.accuracy,"accuracy");
		_ds.display(this.deliverystatus,"deliverystatus");
		_ds.display(this.motiontype,"motiontype");
		_ds.display(this.rateValueType,"rateValueType");
	}

	/**
	 * Writes the values without names. Every field except the last passes true, so JceDisplayer
	 * puts a separator after each value but not after the final one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.deviceid, true);
		_ds.displaySimple(this.healthtype, true);
		_ds.displaySimple(this.value, true);
		_ds.displaySimple(this.timestamp, true);
		_ds.displaySimple(this.accuracy, true);
		_ds.displaySimple(this.deliverystatus, true);
		_ds.displaySimple(this.motiontype, true);
		_ds.displaySimple(this.rateValueType, false);
	}

}
