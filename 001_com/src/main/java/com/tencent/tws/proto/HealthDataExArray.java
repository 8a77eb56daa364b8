/*
 * Wraps a list of HealthDataEx readings as one JCE struct, with the list under tag 0, so a batch
 * travels as a single message. writeTo, display and displaySimple hand the list straight to the
 * JCE stream or displayer. readFrom relies on the static one-element prototype list to tell the
 * decoder which element type to build.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HealthDataExArray extends JceStruct implements Cloneable{

	/**
	 * Null until it is set by the constructor, the setter or readFrom.
	 */
	public ArrayList<HealthDataEx> healthDatasEx = null;

	public String className() {
		return "proto.HealthDataExArray";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.HealthDataExArray";
	}

	public HealthDataExArray(){
	}

	public HealthDataExArray(ArrayList<HealthDataEx> healthDatasEx){
		this.healthDatasEx = healthDatasEx;
	}

	public ArrayList<HealthDataEx> getHealthDatasEx() {
		return healthDatasEx;
	}

	public void setHealthDatasEx(ArrayList<HealthDataEx> healthDatasEx) {
		this.healthDatasEx = healthDatasEx;
	}

	public boolean equals(Object o) {
		if(o==null)return false;
		HealthDataExArray t = (HealthDataExArray)o;
		return (JceUtil.equals(this.healthDatasEx, t.healthDatasEx))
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.healthDatasEx, 0);
	}
	/**
	 * The decoder reads this list's single default HealthDataEx to learn what to build for each
	 * entry. The static block fills it when the class loads, before any readFrom can run.
	 */
	static ArrayList<HealthDataEx> cache_healthDatasEx;
	static {
		cache_healthDatasEx = new ArrayList<HealthDataEx>(); 
		HealthDataEx _tHealthDataEx = new HealthDataEx();
		cache_healthDatasEx.add(_tHealthDataEx);
	}

	/**
	 * Replaces the field with the list that the decoder returns for required tag 0; the cast from
	 * Object is unchecked.
	 */
	public void readFrom(JceInputStream _is) {
		this.healthDatasEx = (ArrayList<HealthDataEx>)_is.read(cache_healthDatasEx, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.healthDatasEx,"healthDatasEx");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.healthDatasEx, false);
	}

}
