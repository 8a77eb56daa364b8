/*
 * Holds the nested detail record that QubeWeather carries at tag 16: two integer fields and six
 * strings. They are encoded to and decoded from the tagged JCE format under tags 0 to 7, in
 * declaration order. The two ints, at tags 0 and 2, are always written, while the strings are
 * written only when non-null. readFrom must mirror writeTo tag for tag, and display and
 * displaySimple print the fields in the same order.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QubeWeatherDetail extends JceStruct implements Cloneable {

	/**
	 * Tags follow declaration order: nDayWeaIndex is 0, sDayWeather is 1, nNightWeaIndex is 2, and
	 * the remaining strings are 3 to 7.
	 */
	public int nDayWeaIndex = 0;
	public String sDayWeather = "";
	public int nNightWeaIndex = 0;
	public String sNightWeather = "";
	public String sDayWind = "";
	public String sDayWindPower = "";
	public String sNightWind = "";
	public String sNightWindPower = "";

	public String className() {
		return "OPT.QubeWeatherDetail";
	}

	public String fullClassName() {
		return "OPT.QubeWeatherDetail";
	}

	public QubeWeatherDetail() {
	}

	public QubeWeatherDetail(int nDayWeaIndex, String sDayWeather, int nNightWeaIndex, String sNightWeather,
			String sDayWind, String sDayWindPower, String sNightWind, String sNightWindPower) {
		this.nDayWeaIndex = nDayWeaIndex;
		this.sDayWeather = sDayWeather;
		this.nNightWeaIndex = nNightWeaIndex;
		this.sNightWeather = sNightWeather;
		this.sDayWind = sDayWind;
		this.sDayWindPower = sDayWindPower;
		this.sNightWind = sNightWind;
		this.sNightWindPower = sNightWindPower;
	}

	public int getNDayWeaIndex() {
		return this.nDayWeaIndex;
	}

	public void setNDayWeaIndex(int nDayWeaIndex) {
		this.nDayWeaIndex = nDayWeaIndex;
	}
	public String getSDayWeather() {
		return this.sDayWeather;
	}

	public void setSDayWeather(String sDayWeather) {
		this.sDayWeather = sDayWeather;
	}
	public int getNNightWeaIndex() {
		return this.nNightWeaIndex;
	}

	public void setNNightWeaIndex(int nNightWeaIndex) {
		this.nNightWeaIndex = nNightWeaIndex;
	}
	public String getSNightWeather() {
		return this.sNightWeather;
	}

	public void setSNightWeather(String sNightWeather) {
		this.sNightWeather = sNightWeather;
	}
	public String getSDayWind() {
		return this.sDayWind;
	}

	public void setSDayWind(String sDayWind) {
		this.sDayWind = sDayWind;
	}
	public String getSDayWindPower() {
		return this.sDayWindPower;
	}

	public void setSDayWindPower(String sDayWindPower) {
		this.sDayWindPower = sDayWindPower;
	}
	public String getSNightWind() {
		return this.sNightWind;
	}

	public void setSNightWind(String sNightWind) {
		this.sNightWind = sNightWind;
	}
	public String getSNightWindPower() {
		return this.sNightWindPower;
	}

	public void setSNightWindPower(String sNightWindPower) {
		this.sNightWindPower = sNightWindPower;
	}

	/**
	 * Any non-null argument is cast without a type check, so an object of another class throws
	 * ClassCastException. Both ints and all six strings take part in the comparison.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QubeWeatherDetail t = (QubeWeatherDetail) o;
		return (JceUtil.equals(this.nDayWeaIndex, t.nDayWeaIndex) && JceUtil.equals(this.sDayWeather, t.sDayWeather)
		    && JceUtil.equals(this.nNightWeaIndex, t.nNightWeaIndex) && JceUtil.equals(this.sNightWeather, t.sNightWeather)
		    && JceUtil.equals(this.sDayWind, t.sDayWind) && JceUtil.equals(this.sDayWindPower, t.sDayWindPower)
		    && JceUtil.equals(this.sNightWind, t.sNightWind) && JceUtil.equals(this.sNightWindPower, t.sNightWindPower));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all detail records share one hash value.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * A shallow copy gives a fully separate record here, because every field is an int or an
	 * immutable String. If CloneNotSupportedException is caught, null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * The ints at tags 0 and 2 are written even when they are zero. A default instance therefore
	 * still emits both of them, plus tags 1 and 3 to 7 as empty strings.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.nDayWeaIndex, 0);
	
		if (this.sDayWeather != null) {
			_os.write(this.sDayWeather, 1);
		}
		_os.write(this.nNightWeaIndex, 2);
	
		if (this.sNightWeather != null) {
			_os.write(this.sNightWeather, 3);
		}
		if (this.sDayWind != null) {
			_os.write(this.sDayWind, 4);
		}
		if (this.sDayWindPower != null) {
			_os.write(this.sDayWindPower, 5);
		}
		if (this.sNightWind != null) {
			_os.write(this.sNightWind, 6);
		}
		if (this.sNightWindPower != null) {
			_os.write(this.sNightWindPower, 7);
		}
	}

	/**
	 * Each int read passes in the field's current value, which is 0 in a fresh instance, as the
	 * result to use when its tag is absent. The false flag marks every tag as optional.
	 */
	public void readFrom(JceInputStream _is) {
		this.nDayWeaIndex = _is.read(this.nDayWeaIndex, 0, false);
	    this.sDayWeather = _is.readString(1, false);
	    this.nNightWeaIndex = _is.read(this.nNightWeaIndex, 2, false);
	    this.sNightWeather = _is.readString(3, false);
	    this.sDayWind = _is.readString(4, false);
	    this.sDayWindPower = _is.readString(5, false);
	    this.sNightWind = _is.readString(6, false);
	    this.sNightWindPower = _is.readString(7, false);
	}

	/**
	 * Prints each field with its name, in tag order; _level is passed straight to JceDisplayer.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.nDayWeaIndex, "nDayWeaIndex");
		_ds.display(this.sDayWeather, "sDayWeather");
		_ds.display(this.nNightWeaIndex, "nNightWeaIndex");
		_ds.display(this.sNightWeather, "sNightWeather");
		_ds.display(this.sDayWind, "sDayWind");
		_ds.display(this.sDayWindPower, "sDayWindPower");
		_ds.display(this.sNightWind, "sNightWind");
		_ds.display(this.sNightWindPower, "sNightWindPower");
	}

	/**
	 * Prints values only, in tag order; the flag is true for each field except sNightWindPower,
	 * the last one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.nDayWeaIndex, true);
		_ds.displaySimple(this.sDayWeather, true);
		_ds.displaySimple(this.nNightWeaIndex, true);
		_ds.displaySimple(this.sNightWeather, true);
		_ds.displaySimple(this.sDayWind, true);
		_ds.displaySimple(this.sDayWindPower, true);
		_ds.displaySimple(this.sNightWind, true);
		_ds.displaySimple(this.sNightWindPower, false);
	}

}
