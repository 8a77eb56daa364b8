/*
 * Wraps a list of HeartRateControl entries as one JCE struct under tag 0, so several controls
 * travel in a single message. writeTo and both display methods pass the list straight through.
 * readFrom uses the static one-element prototype list to tell the decoder which element type each
 * entry becomes.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HeartRateControlArray extends JceStruct implements Cloneable{

	/**
	 * Null until it is set by the constructor, the setter or readFrom.
	 */
	public ArrayList<HeartRateControl> hrControls = null;

	public String className() {
		return "proto.HeartRateControlArray";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.HeartRateControlArray";
	}

	public HeartRateControlArray(){
	}

	public HeartRateControlArray(ArrayList<HeartRateControl> hrControls){
		this.hrControls = hrControls;
	}

	public ArrayList<HeartRateControl> getHrControls() {
		return hrControls;
	}

	public void setHrControls(ArrayList<HeartRateControl> hrControls) {
		this.hrControls = hrControls;
	}

	public boolean equals(Object o) {
		if(o==null)return false;
		HeartRateControlArray t = (HeartRateControlArray)o;
		return (JceUtil.equals(this.hrControls, t.hrControls))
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
		_os.write(this.hrControls, 0);
	}
	/**
	 * Holds one default HeartRateControl as a template for the decoder. The static block runs at
	 * class load, so the template exists before the first readFrom.
	 */
	static ArrayList<HeartRateControl> cache_hrControls;
	static {
		cache_hrControls = new ArrayList<HeartRateControl>(); 
		HeartRateControl _tHeartRateControl = new HeartRateControl();
		cache_hrControls.add(_tHeartRateControl);
	}

	/**
	 * Required tag 0 becomes a freshly decoded list that replaces the field; the cast from Object
	 * is unchecked.
	 */
	public void readFrom(JceInputStream _is) {
		this.hrControls = (ArrayList<HeartRateControl>)_is.read(cache_hrControls, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.hrControls,"hrControls");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.hrControls, false);
	}

}
