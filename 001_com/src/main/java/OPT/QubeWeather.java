/*
 * Carries one weather record of twenty string fields plus a nested QubeWeatherDetail, and maps it
 * to and from the tagged JCE binary format. writeTo and readFrom give each field a tag that
 * matches its position in the field list, from 0 to 20, with the nested struct at tag 16. Both
 * methods must keep that pairing for a record to round-trip. readFrom decodes the nested struct
 * through a static template shared by all instances. display and displaySimple print the fields as
 * text in the same order, and equals compares every field.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 天气实体
 * 
 */
public final class QubeWeather extends JceStruct implements Cloneable {
	/**
	 * Declaration order matches the tags used on the wire: sDWeaIndex is tag 0, sMaxT is tag 1,
	 * and so on up to sPm25 at tag 20.
	 */
	public String sDWeaIndex = "";
	public String sMaxT = "";
	public String sMinT = "";
	public String sTim = "";
	public String sWeek = "";
	public String sDweather = "";
	public String sName = "";
	public String sWind = "";
	public String sWindPower = "";
	public String sLunarYear = "";
	public String sHoliday = "";
	public String sJumpUrl = "";
	public String sCurrentT = "";
	public String sAQIDes = "";
	public String sAQI = "";
	public String sNewCurT = "";
	/**
	 * The strings start empty, but the nested detail starts null, so a fresh instance writes
	 * nothing at tag 16.
	 */
	public QubeWeatherDetail stDetail = null;
	public String sClothing = "";
	public String sSunUp = "";
	public String sSunDown = "";
	public String sPm25 = "";

	public String className() {
		return "OPT.QubeWeather";
	}

	public String fullClassName() {
		return "OPT.QubeWeather";
	}

	public QubeWeather() {
	}

	/**
	 * Arguments are stored as given without checks, so any null passed here becomes a field that
	 * writeTo leaves out.
	 */
	public QubeWeather(String sDWeaIndex, String sMaxT, String sMinT, String sTim, String sWeek, String sDweather,
					   String sName, String sWind, String sWindPower, String sLunarYear, String sHoliday, String sJumpUrl,
					   String sCurrentT, String sAQIDes, String sAQI, String sNewCurT, QubeWeatherDetail stDetail,
					   String sClothing, String sSunUp, String sSunDown, String sPm25) {
		this.sDWeaIndex = sDWeaIndex;
		this.sMaxT = sMaxT;
		this.sMinT = sMinT;
		this.sTim = sTim;
		this.sWeek = sWeek;
		this.sDweather = sDweather;
		this.sName = sName;
		this.sWind = sWind;
		this.sWindPower = sWindPower;
		this.sLunarYear = sLunarYear;
		this.sHoliday = sHoliday;
		this.sJumpUrl = sJumpUrl;
		this.sCurrentT = sCurrentT;
		this.sAQIDes = sAQIDes;
		this.sAQI = sAQI;
		this.sNewCurT = sNewCurT;
		this.stDetail = stDetail;
		this.sClothing = sClothing;
		this.sSunUp = sSunUp;
		this.sSunDown = sSunDown;
		this.sPm25 = sPm25;
	}

	public String getSDWeaIndex() {
		return this.sDWeaIndex;
	}

	public void setSDWeaIndex(String sDWeaIndex) {
		this.sDWeaIndex = sDWeaIndex;
	}
	public String getSMaxT() {
		return this.sMaxT;
	}

	public void setSMaxT(String sMaxT) {
		this.sMaxT = sMaxT;
	}
	public String getSMinT() {
		return this.sMinT;
	}

	public void setSMinT(String sMinT) {
		this.sMinT = sMinT;
	}
	public String getSTim() {
		return this.sTim;
	}

	public void setSTim(String sTim) {
		this.sTim = sTim;
	}
	public String getSWeek() {
		return this.sWeek;
	}

	public void setSWeek(String sWeek) {
		this.sWeek = sWeek;
	}
	public String getSDweather() {
		return this.sDweather;
	}

	public void setSDweather(String sDweather) {
		this.sDweather = sDweather;
	}
	public String getSName() {
		return this.sName;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}
	public String getSWind() {
		return this.sWind;
	}

	public void setSWind(String sWind) {
		this.sWind = sWind;
	}
	public String getSWindPower() {
		return this.sWindPower;
	}

	public void setSWindPower(String sWindPower) {
		this.sWindPower = sWindPower;
	}
	public String getSLunarYear() {
		return this.sLunarYear;
	}

	public void setSLunarYear(String sLunarYear) {
		this.sLunarYear = sLunarYear;
	}
	public String getSHoliday() {
		return this.sHoliday;
	}

	public void setSHoliday(String sHoliday) {
		this.sHoliday = sHoliday;
	}
	public String getSJumpUrl() {
		return this.sJumpUrl;
	}

	public void setSJumpUrl(String sJumpUrl) {
		this.sJumpUrl = sJumpUrl;
	}
	public String getSCurrentT() {
		return this.sCurrentT;
	}

	public void setSCurrentT(String sCurrentT) {
		this.sCurrentT = sCurrentT;
	}
	public String getSAQIDes() {
		return this.sAQIDes;
	}

	public void setSAQIDes(String sAQIDes) {
		this.sAQIDes = sAQIDes;
	}
	public String getSAQI() {
		return this.sAQI;
	}

	public void setSAQI(String sAQI) {
		this.sAQI = sAQI;
	}
	public String getSNewCurT() {
		return this.sNewCurT;
	}

	public void setSNewCurT(String sNewCurT) {
		this.sNewCurT = sNewCurT;
	}
	/**
	 * Returns the nested object this record holds, not a copy, so changes made through it show up
	 * in this record.
	 */
	public QubeWeatherDetail getStDetail() {
		return this.stDetail;
	}

	public void setStDetail(QubeWeatherDetail stDetail) {
		this.stDetail = stDetail;
	}
	public String getSClothing() {
		return this.sClothing;
	}

	public void setSClothing(String sClothing) {
		this.sClothing = sClothing;
	}
	public String getSSunUp() {
		return this.sSunUp;
	}

	public void setSSunUp(String sSunUp) {
		this.sSunUp = sSunUp;
	}
	public String getSSunDown() {
		return this.sSunDown;
	}

	public void setSSunDown(String sSunDown) {
		this.sSunDown = sSunDown;
	}
	public String getSPm25() {
		return this.sPm25;
	}

	public void setSPm25(String sPm25) {
		this.sPm25 = sPm25;
	}

	/**
	 * Any non-null argument is cast without a type check, so an object of another class throws
	 * ClassCastException. The terms are joined with &&, so the comparison stops at the first field
	 * that differs.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QubeWeather t = (QubeWeather) o;
		return (JceUtil.equals(this.sDWeaIndex, t.sDWeaIndex) && JceUtil.equals(this.sMaxT, t.sMaxT)
				&& JceUtil.equals(this.sMinT, t.sMinT) && JceUtil.equals(this.sTim, t.sTim)
				&& JceUtil.equals(this.sWeek, t.sWeek) && JceUtil.equals(this.sDweather, t.sDweather)
				&& JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sWind, t.sWind)
				&& JceUtil.equals(this.sWindPower, t.sWindPower) && JceUtil.equals(this.sLunarYear, t.sLunarYear)
				&& JceUtil.equals(this.sHoliday, t.sHoliday) && JceUtil.equals(this.sJumpUrl, t.sJumpUrl)
				&& JceUtil.equals(this.sCurrentT, t.sCurrentT) && JceUtil.equals(this.sAQIDes, t.sAQIDes)
				&& JceUtil.equals(this.sAQI, t.sAQI) && JceUtil.equals(this.sNewCurT, t.sNewCurT)
				&& JceUtil.equals(this.stDetail, t.stDetail) && JceUtil.equals(this.sClothing, t.sClothing)
				&& JceUtil.equals(this.sSunUp, t.sSunUp) && JceUtil.equals(this.sSunDown, t.sSunDown)
				&& JceUtil.equals(this.sPm25, t.sPm25));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all instances hash alike, and hash-based
	 * collections have to fall back to equals for every lookup.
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
	 * Object.clone makes a shallow copy. The strings are immutable, but the copy and the original
	 * share the same stDetail object, so editing one detail edits both. If
	 * CloneNotSupportedException is caught, null is returned; the assert fires only when
	 * assertions are enabled.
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
	 * Each field is written only when it is non-null, under the tag given by its position. For
	 * example, a record whose strings are all set and whose stDetail is null writes tags 0 to 15
	 * and 17 to 20. Changing a tag here without the same change in readFrom breaks decoding.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.sDWeaIndex != null) {
			_os.write(this.sDWeaIndex, 0);
		}
		if (this.sMaxT != null) {
			_os.write(this.sMaxT, 1);
		}
		if (this.sMinT != null) {
			_os.write(this.sMinT, 2);
		}
		if (this.sTim != null) {
			_os.write(this.sTim, 3);
		}
		if (this.sWeek != null) {
			_os.write(this.sWeek, 4);
		}
		if (this.sDweather != null) {
			_os.write(this.sDweather, 5);
		}
		if (this.sName != null) {
			_os.write(this.sName, 6);
		}
		if (this.sWind != null) {
			_os.write(this.sWind, 7);
		}
		if (this.sWindPower != null) {
			_os.write(this.sWindPower, 8);
		}
		if (this.sLunarYear != null) {
			_os.write(this.sLunarYear, 9);
		}
		if (this.sHoliday != null) {
			_os.write(this.sHoliday, 10);
		}
		if (this.sJumpUrl != null) {
			_os.write(this.sJumpUrl, 11);
		}
		if (this.sCurrentT != null) {
			_os.write(this.sCurrentT, 12);
		}
		if (this.sAQIDes != null) {
			_os.write(this.sAQIDes, 13);
		}
		if (this.sAQI != null) {
			_os.write(this.sAQI, 14);
		}
		if (this.sNewCurT != null) {
			_os.write(this.sNewCurT, 15);
		}
		if (this.stDetail != null) {
			_os.write(this.stDetail, 16);
		}
		if (this.sClothing != null) {
			_os.write(this.sClothing, 17);
		}
		if (this.sSunUp != null) {
			_os.write(this.sSunUp, 18);
		}
		if (this.sSunDown != null) {
			_os.write(this.sSunDown, 19);
		}
		if (this.sPm25 != null) {
			_os.write(this.sPm25, 20);
		}
	}

	/**
	 * Template for decoding tag 16. It stays null until the first readFrom creates it, and every
	 * later read on any instance reuses the same object.
	 */
	static QubeWeatherDetail cache_stDetail;
	static {
		cache_stDetail = null;
	}

	/**
	 * Reads the tags in the same order writeTo emits them. The false flag marks every tag as
	 * optional, so a stream that lacks some tags still decodes.
	 */
	public void readFrom(JceInputStream _is) {
		this.sDWeaIndex = _is.readString(0, false);
		this.sMaxT = _is.readString(1, false);
		this.sMinT = _is.readString(2, false);
		this.sTim = _is.readString(3, false);
		this.sWeek = _is.readString(4, false);
		this.sDweather = _is.readString(5, false);
		this.sName = _is.readString(6, false);
		this.sWind = _is.readString(7, false);
		this.sWindPower = _is.readString(8, false);
		this.sLunarYear = _is.readString(9, false);
		this.sHoliday = _is.readString(10, false);
		this.sJumpUrl = _is.readString(11, false);
		this.sCurrentT = _is.readString(12, false);
		this.sAQIDes = _is.readString(13, false);
		this.sAQI = _is.readString(14, false);
		this.sNewCurT = _is.readString(15, false);
		// The stream needs a QubeWeatherDetail instance to know which struct type sits at tag 16,
		// so the shared template is built before the first read of that tag.
		if (cache_stDetail == null) {
			cache_stDetail = new QubeWeatherDetail();
		}
		// The cast is needed because this read returns a general type rather than
		// QubeWeatherDetail.
		this.stDetail = (QubeWeatherDetail) _is.read(cache_stDetail, 16, false);
		this.sClothing = _is.readString(17, false);
		this.sSunUp = _is.readString(18, false);
		this.sSunDown = _is.readString(19, false);
		this.sPm25 = _is.readString(20, false);
	}

	/**
	 * Prints each field labelled with its name, in tag order; _level is passed straight to
	 * JceDisplayer.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sDWeaIndex, "sDWeaIndex");
		_ds.display(this.sMaxT, "sMaxT");
		_ds.display(this.sMinT, "sMinT");
		_ds.display(this.sTim, "sTim");
		_ds.display(this.sWeek, "sWeek");
		_ds.display(this.sDweather, "sDweather");
		_ds.display(this.sName, "sName");
		_ds.display(this.sWind, "sWind");
		_ds.display(this.sWindPower, "sWindPower");
		_ds.display(this.sLunarYear, "sLunarYear");
		_ds.display(this.sHoliday, "sHoliday");
		_ds.display(this.sJumpUrl, "sJumpUrl");
		_ds.display(this.sCurrentT, "sCurrentT");
		_ds.display(this.sAQIDes, "sAQIDes");
		_ds.display(this.sAQI, "sAQI");
		_ds.display(this.sNewCurT, "sNewCurT");
		_ds.display(this.stDetail, "stDetail");
		_ds.display(this.sClothing, "sClothing");
		_ds.display(this.sSunUp, "sSunUp");
		_ds.display(this.sSunDown, "sSunDown");
		_ds.display(this.sPm25, "sPm25");
	}

	/**
	 * Prints values only, with no names, in tag order. The boolean is true for every field except
	 * sPm25, the last one, so only the final value ends differently.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sDWeaIndex, true);
		_ds.displaySimple(this.sMaxT, true);
		_ds.displaySimple(this.sMinT, true);
		_ds.displaySimple(this.sTim, true);
		_ds.displaySimple(this.sWeek, true);
		_ds.displaySimple(this.sDweather, true);
		_ds.displaySimple(this.sName, true);
		_ds.displaySimple(this.sWind, true);
		_ds.displaySimple(this.sWindPower, true);
		_ds.displaySimple(this.sLunarYear, true);
		_ds.displaySimple(this.sHoliday, true);
		_ds.displaySimple(this.sJumpUrl, true);
		_ds.displaySimple(this.sCurrentT, true);
		_ds.displaySimple(this.sAQIDes, true);
		_ds.displaySimple(this.sAQI, true);
		_ds.displaySimple(this.sNewCurT, true);
		_ds.displaySimple(this.stDetail, true);
		_ds.displaySimple(this.sClothing, true);
		_ds.displaySimple(this.sSunUp, true);
		_ds.displaySimple(this.sSunDown, true);
		_ds.displaySimple(this.sPm25, false);
	}

}
