/*
 * Holds a place identifier, three region name strings and a list of WeatherSimple entries, and
 * moves them through the JCE tagged format. writeTo writes tags 0 to 4 and readFrom reads them in
 * the same order, so both must change together with the field list. display and displaySimple
 * print the same five fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CityInfo extends JceStruct implements Cloneable {

    /**
     * The strings start empty, so a new instance writes all four string tags; a null value drops
     * that tag instead.
     */
    public String sCityID = "";

    public String sProvince = "";

    public String sDistrict = "";

    public String sCounty = "";

    /**
     * Starts null, so tag 4 is skipped on write until a list is set.
     */
    public ArrayList vcWeatherInfo = null;

    public CityInfo() {
    }

    public final String className() {
        return "TIRI.CityInfo";
    }

    public final String fullClassName() {
        return "TIRI.CityInfo";
    }

    /**
     * Assigns every argument directly and keeps the caller's list reference.
     */
    public CityInfo(String sCityID, String sProvince, String sDistrict,
                    String sCounty, ArrayList vcWeatherInfo) {
        this.sCityID = sCityID;
        this.sProvince = sProvince;
        this.sDistrict = sDistrict;
        this.sCounty = sCounty;
        this.vcWeatherInfo = vcWeatherInfo;
    }

    public final String getSCityID() {
        return this.sCityID;
    }

    public final void setSCityID(String sCityID) {
        this.sCityID = sCityID;
    }

    public final String getSProvince() {
        return this.sProvince;
    }

    public final void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    public final String getSDistrict() {
        return this.sDistrict;
    }

    public final void setSDistrict(String sDistrict) {
        this.sDistrict = sDistrict;
    }

    public final String getSCounty() {
        return this.sCounty;
    }

    public final void setSCounty(String sCounty) {
        this.sCounty = sCounty;
    }

    public final ArrayList getVcWeatherInfo() {
        return this.vcWeatherInfo;
    }

    public final void setVcWeatherInfo(ArrayList vcWeatherInfo) {
        this.vcWeatherInfo = vcWeatherInfo;
    }

    /**
     * True only when all five fields match through JceUtil.equals; any non-null argument is cast
     * to CityInfo.
     */
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CityInfo t = (CityInfo) o;
        return ((JceUtil.equals(this.sCityID, t.sCityID))
                && (JceUtil.equals(this.sProvince, t.sProvince))
                && (JceUtil.equals(this.sDistrict, t.sDistrict))
                && (JceUtil.equals(this.sCounty, t.sCounty)) && (JceUtil
                .equals(this.vcWeatherInfo, t.vcWeatherInfo)));
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Only non-null fields are written; for example a null sCounty leaves tags 0, 1, 2 and 4 in
     * the stream.
     */
    public final void writeTo(JceOutputStream _os) {
        if (null != this.sCityID) {
            _os.write(this.sCityID, 0);
        }
        if (null != this.sProvince) {
            _os.write(this.sProvince, 1);
        }
        if (null != this.sDistrict) {
            _os.write(this.sDistrict, 2);
        }
        if (null != this.sCounty) {
            _os.write(this.sCounty, 3);
        }
        if (null != this.vcWeatherInfo) {
            _os.write(this.vcWeatherInfo, 4);
        }
    }

    /**
     * Static and shared by every CityInfo, built on the first readFrom and used only as a type
     * template.
     */
    static ArrayList cache_vcWeatherInfo;

    /**
     * All five tags are read as optional.
     */
    public final void readFrom(JceInputStream _is) {
        this.sCityID = _is.readString(0, false);
        this.sProvince = _is.readString(1, false);
        this.sDistrict = _is.readString(2, false);
        this.sCounty = _is.readString(3, false);
        // The single WeatherSimple in this list marks the element type the reader decodes for tag
        // 4.
        if (cache_vcWeatherInfo == null) {
            cache_vcWeatherInfo = new ArrayList();
            WeatherSimple tmp = new WeatherSimple();
            cache_vcWeatherInfo.add(tmp);
        }
        this.vcWeatherInfo = (ArrayList) _is
                .read(cache_vcWeatherInfo, 4, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sCityID, "sCityID");
        _ds.display(this.sProvince, "sProvince");
        _ds.display(this.sDistrict, "sDistrict");
        _ds.display(this.sCounty, "sCounty");
        _ds.display(this.vcWeatherInfo, "vcWeatherInfo");
    }

    /**
     * Prints values only; the flag is false on the last field alone.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sCityID, true);
        _ds.displaySimple(this.sProvince, true);
        _ds.displaySimple(this.sDistrict, true);
        _ds.displaySimple(this.sCounty, true);
        _ds.displaySimple(this.vcWeatherInfo, false);
    }
}
