/*
 * Holds one health reading from a device as a JCE struct: its type, an int value, a timestamp, an
 * accuracy and a delivery status. writeTo emits all six fields under tags 0 to 5, and readFrom
 * requires every one of them, so a stream missing any tag fails to decode. deliverystatus starts
 * at -1, both as the field default and in the five-argument constructor, while the six-argument
 * constructor sets it explicitly. equals compares all six fields, so two readings that differ only
 * in delivery status are not equal.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HealthData extends JceStruct implements Cloneable {

	public HealthData() {
	}

	public HealthData(String deviceid, int healthtype, int value,
			long timestamp, int accuracy) {
		this.deviceid = deviceid;
		this.healthtype = healthtype;
		this.value = value;
		this.timestamp = timestamp;
		this.accuracy = accuracy;
		// Matches the field default, so this constructor and the no-argument one both use -1 for a
		// reading whose status was not given.
		this.deliverystatus = -1;
	}

	public HealthData(String deviceid, int healthtype, int value,
			long timestamp, int accuracy, int deliverystatus) {
		this.deviceid = deviceid;
		this.healthtype = healthtype;
		this.value = value;
		this.timestamp = timestamp;
		this.accuracy = accuracy;
		this.deliverystatus = deliverystatus;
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

	public String className() {
		return "proto.HealthData";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.HealthData";
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		// Cast without a type check, so callers must compare only against other HealthData
		// objects.
		HealthData t = (HealthData) o;
		return (JceUtil.equals(deviceid, t.deviceid)
				&& JceUtil.equals(healthtype, t.healthtype)
				&& JceUtil.equals(value, t.value)
				&& JceUtil.equals(timestamp, t.timestamp)
				&& JceUtil.equals(accuracy, t.accuracy) && JceUtil.equals(
					deliverystatus, t.deliverystatus));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(deviceid, 0);
		_os.write(healthtype, 1);
		_os.write(value, 2);
		_os.write(timestamp, 3);
		_os.write(accuracy, 4);
		// deliverystatus is always written, including the -1 default, because readFrom on the
		// other side requires tag 5.
		_os.write(deliverystatus, 5);
	}

	public void readFrom(JceInputStream _is) {
		// Every read passes true: a missing tag stops decoding instead of leaving a default in
		// place.
		deviceid = _is.readString(0, true);
		healthtype = _is.read(healthtype, 1, true);
		value = _is.read(value, 2, true);
		timestamp = _is.read(timestamp, 3, true);
		accuracy = _is.read(accuracy, 4, true);
		deliverystatus = _is.read(deliverystatus, 5, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(deviceid, "deviceid");
		_ds.display(healthtype, "healthtype");
		_ds.display(value, "value");
		_ds.display(timestamp, "timestamp");
		_ds.display(accuracy, "accuracy");
		_ds.display(deliverystatus, "deliverystatus");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(deviceid, true);
		_ds.displaySimple(healthtype, true);
		_ds.displaySimple(value, true);
		_ds.displaySimple(timestamp, true);
		_ds.displaySimple(accuracy, true);
		// Only the last field passes false, so no separator follows it in the one-line form.
		_ds.displaySimple(deliverystatus, false);
	}

	public String deviceid = "";
	public int healthtype = 0;
	public int value = 0;
	public long timestamp = 0;
	public int accuracy = 0;
	public int deliverystatus = -1;
}
