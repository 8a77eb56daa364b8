/*
 * Wraps a single list of CityInfo entries and converts it to and from the JCE tagged format under
 * tag 0. writeTo omits the tag when the list is null. readFrom reads the tag as optional, using a
 * static one-element CityInfo list as the type sample.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LBSCityParam extends JceStruct implements Cloneable {
    public ArrayList vcCityInfo = null;
    static ArrayList cache_vcCityInfo = null;

    public LBSCityParam() {
    }

    public LBSCityParam(ArrayList vcCityInfo) {
        this.vcCityInfo = vcCityInfo;
    }

    public final String className() {
        return "TIRI.LBSCityParam";
    }

    public final String fullClassName() {
        return "TIRI.LBSCityParam";
    }

    public final ArrayList getVcCityInfo() {
        return this.vcCityInfo;
    }

    public final void setVcCityInfo(ArrayList vcCityInfo) {
        this.vcCityInfo = vcCityInfo;
    }

    public final boolean equals(Object odata) {
        if (odata == null) {
            return false;
        } else {
            LBSCityParam p = (LBSCityParam)odata;
            return JceUtil.equals(this.vcCityInfo, p.vcCityInfo);
        }
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone gives a shallow copy, so the clone and the original share the same vcCityInfo
     * list.
     */
    public final Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public final void writeTo(JceOutputStream _os) {
        if (this.vcCityInfo != null) {
            _os.write(this.vcCityInfo, 0);
        }

    }

    /**
     * The sample is built on the first call only. Its one CityInfo element tells the stream the
     * element type of tag 0.
     */
    public final void readFrom(JceInputStream _is) {
        if (cache_vcCityInfo == null) {
            cache_vcCityInfo = new ArrayList();
            CityInfo info = new CityInfo();
            cache_vcCityInfo.add(info);
        }

        this.vcCityInfo = (ArrayList)_is.read(cache_vcCityInfo, 0, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vcCityInfo, "vcCityInfo");
    }

    /**
     * This is the only field, so it passes false and no separator follows it.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vcCityInfo, false);
    }
}
