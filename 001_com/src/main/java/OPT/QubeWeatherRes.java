/*
 * Reply side of the weather exchange. readFrom fills the city from tag 0 and the per-day list from
 * tag 1, and the getters hand them out. writeTo uses the same tags and skips a null field.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Weather reply: the city and one QubeWeather a day.
 */
public final class QubeWeatherRes extends JceStruct implements Cloneable {

	public String sCityStr = "";
	public ArrayList<QubeWeather> vcQubeWeather = null;

	static ArrayList<QubeWeather> cache_vcQubeWeather;

	public String className() {
		return "OPT.QubeWeatherRes";
	}

	public String fullClassName() {
		return "OPT.QubeWeatherRes";
	}

	public String getSCityStr() {
		return sCityStr;
	}

	public ArrayList<QubeWeather> getVcQubeWeather() {
		return vcQubeWeather;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != sCityStr) {
			_os.write(sCityStr, 0);
		}
		if (null != vcQubeWeather) {
			_os.write(vcQubeWeather, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		sCityStr = _is.readString(0, false);
		if (null == cache_vcQubeWeather) {
			cache_vcQubeWeather = new ArrayList<QubeWeather>();
			// The blank QubeWeather supplies the list's element type for the reader. It is built
			// once and shared by all replies.
			cache_vcQubeWeather.add(new QubeWeather());
		}
		vcQubeWeather = (ArrayList<QubeWeather>) _is.read(cache_vcQubeWeather, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sCityStr, "sCityStr");
		_ds.display(vcQubeWeather, "vcQubeWeather");
	}

	/**
	 * Only the last value passes false, so no separator trails the list.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sCityStr, true);
		_ds.displaySimple(vcQubeWeather, false);
	}
}
