/*
 * Holds the fields of a weather request and moves them to and from the JCE tagged format. Callers
 * fill it through the setters, writeTo emits each field under a fixed tag from 0 to 9, and
 * readFrom restores them from the same tags. Null reference fields are left out on write, but the
 * two day counts are always written. The static cache_ fields are shared templates that readFrom
 * builds once to tell the stream which type to read.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Weather request (qubeweatherobj/GetWeatherForQube): the user, nCountDay days from nDayIndex, and
 * the place as encrypted location data, a city string, coordinates or cells.
 */
public final class QubeWeatherReq extends JceStruct implements Cloneable {

	public UserInfo stUserInfo = null;
	public byte[] sGUID = null;
	public int nDayIndex = 0;
	public int nCountDay = 0;
	public String sLocalTime = "";
	public byte[] vLBSKeyData = null;
	public String sCityStr = "";
	public String sInfoLatitude = "";
	public String sInfoLongitude = "";
	public ArrayList<QubeLocation> vQubeLocation = null;

	static UserInfo cache_stUserInfo;
	static byte[] cache_sGUID;
	static byte[] cache_vLBSKeyData;
	static ArrayList<QubeLocation> cache_vQubeLocation;

	public String className() {
		return "OPT.QubeWeatherReq";
	}

	public String fullClassName() {
		return "OPT.QubeWeatherReq";
	}

	public void setStUserInfo(UserInfo stUserInfo) {
		this.stUserInfo = stUserInfo;
	}

	public void setSGUID(byte[] sGUID) {
		this.sGUID = sGUID;
	}

	public void setNDayIndex(int nDayIndex) {
		this.nDayIndex = nDayIndex;
	}

	public void setNCountDay(int nCountDay) {
		this.nCountDay = nCountDay;
	}

	public void setSLocalTime(String sLocalTime) {
		this.sLocalTime = sLocalTime;
	}

	public void setVLBSKeyData(byte[] vLBSKeyData) {
		this.vLBSKeyData = vLBSKeyData;
	}

	public void setSCityStr(String sCityStr) {
		this.sCityStr = sCityStr;
	}

	public void setSInfoLatitude(String sInfoLatitude) {
		this.sInfoLatitude = sInfoLatitude;
	}

	public void setSInfoLongitude(String sInfoLongitude) {
		this.sInfoLongitude = sInfoLongitude;
	}

	public void setVQubeLocation(ArrayList<QubeLocation> vQubeLocation) {
		this.vQubeLocation = vQubeLocation;
	}

	/**
	 * These tags are the wire contract and must match readFrom and the peer. Example: with
	 * nDayIndex 0 and nCountDay 3, tags 2 and 3 still carry 0 and 3, while a null sGUID produces
	 * no tag 1 at all.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != stUserInfo) {
			_os.write(stUserInfo, 0);
		}
		if (null != sGUID) {
			_os.write(sGUID, 1);
		}
		_os.write(nDayIndex, 2);
		_os.write(nCountDay, 3);
		if (null != sLocalTime) {
			_os.write(sLocalTime, 4);
		}
		if (null != vLBSKeyData) {
			_os.write(vLBSKeyData, 5);
		}
		if (null != sCityStr) {
			_os.write(sCityStr, 6);
		}
		if (null != sInfoLatitude) {
			_os.write(sInfoLatitude, 7);
		}
		if (null != sInfoLongitude) {
			_os.write(sInfoLongitude, 8);
		}
		if (null != vQubeLocation) {
			_os.write(vQubeLocation, 9);
		}
	}

	/**
	 * Every read is optional. For the ints the fallback is the field's current value, so a missing
	 * tag 2 or 3 leaves nDayIndex or nCountDay unchanged.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_stUserInfo) {
			cache_stUserInfo = new UserInfo();
		}
		stUserInfo = (UserInfo) _is.read(cache_stUserInfo, 0, false);
		if (null == cache_sGUID) {
			// The one-byte array serves only as the type template for a byte vector, not as data.
			cache_sGUID = new byte[1];
		}
		sGUID = _is.read(cache_sGUID, 1, false);
		nDayIndex = _is.read(nDayIndex, 2, false);
		nCountDay = _is.read(nCountDay, 3, false);
		sLocalTime = _is.readString(4, false);
		if (null == cache_vLBSKeyData) {
			cache_vLBSKeyData = new byte[1];
		}
		vLBSKeyData = _is.read(cache_vLBSKeyData, 5, false);
		sCityStr = _is.readString(6, false);
		sInfoLatitude = _is.readString(7, false);
		sInfoLongitude = _is.readString(8, false);
		if (null == cache_vQubeLocation) {
			// An ArrayList carries no element type at run time, so one blank QubeLocation is added
			// to tell the stream what each element is. It is built once and shared by every
			// instance.
			cache_vQubeLocation = new ArrayList<QubeLocation>();
			cache_vQubeLocation.add(new QubeLocation());
		}
		vQubeLocation = (ArrayList<QubeLocation>) _is.read(cache_vQubeLocation, 9, false);
	}

	/**
	 * Appends each field with its label to _os at depth _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stUserInfo, "stUserInfo");
		_ds.display(sGUID, "sGUID");
		_ds.display(nDayIndex, "nDayIndex");
		_ds.display(nCountDay, "nCountDay");
		_ds.display(sLocalTime, "sLocalTime");
		_ds.display(vLBSKeyData, "vLBSKeyData");
		_ds.display(sCityStr, "sCityStr");
		_ds.display(sInfoLatitude, "sInfoLatitude");
		_ds.display(sInfoLongitude, "sInfoLongitude");
		_ds.display(vQubeLocation, "vQubeLocation");
	}

	/**
	 * Each value except the last passes true, which puts a separator after it; vQubeLocation
	 * passes false so the line ends without one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stUserInfo, true);
		_ds.displaySimple(sGUID, true);
		_ds.displaySimple(nDayIndex, true);
		_ds.displaySimple(nCountDay, true);
		_ds.displaySimple(sLocalTime, true);
		_ds.displaySimple(vLBSKeyData, true);
		_ds.displaySimple(sCityStr, true);
		_ds.displaySimple(sInfoLatitude, true);
		_ds.displaySimple(sInfoLongitude, true);
		_ds.displaySimple(vQubeLocation, false);
	}
}
