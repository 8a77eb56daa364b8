/*
 * Carries one integer, goal, as a JCE struct under tag 0, with writeTo and readFrom using the same
 * tag and both display methods printing it for logs.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HealthDataPedometerGoalValue extends JceStruct implements Cloneable{
	public int goal = 0;

	public String className() {
		return "proto.HealthDataPedometerGoalValue";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.HealthDataPedometerGoalValue";
	}

	public HealthDataPedometerGoalValue() {
	}

	public HealthDataPedometerGoalValue(int goal) {
		this.goal = goal;
	}

	public int getGoal() {
		return goal;
	}

	public void setGoal(int goal) {
		this.goal = goal;
	}

	public boolean equals(Object o) {
		if(o==null)return false;
		HealthDataPedometerGoalValue t = (HealthDataPedometerGoalValue)o;
		return (JceUtil.equals(this.goal, t.goal))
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
	 * Writes tag 0 whatever the value, including 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.goal, 0);
	}

	/**
	 * Tag 0 is optional here. When it is missing, the current goal is kept, so decoding into a new
	 * instance from input that lacks the tag leaves 0.
	 */
	public void readFrom(JceInputStream _is) {
		this.goal = _is.read(this.goal, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.goal,"goal");
	}

	/**
	 * false marks goal as the only and last field, so no separator follows it.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.goal, false);
	}

}
