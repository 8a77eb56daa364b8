/*
 * Wraps a single list of CityInfo records so the whole list travels as one JCE struct under tag 0.
 * readFrom decodes each item as a CityInfo by way of a static one-element template list built on
 * first use, and each CityInfo carries its own nested list. Equality, display and cloning all rest
 * on that one list.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CityInfoVec extends JceStruct implements Cloneable {

    /**
     * Starts null, and tag 0 is not written until a list is set.
     */
    public ArrayList vcCityInfo = null;

    public CityInfoVec() {
    }

    public final String className() {
        return "TIRI.CityInfoVec";
    }

    public final String fullClassName() {
        return "TIRI.CityInfoVec";
    }

    public CityInfoVec(ArrayList vcCityInfo) {
        this.vcCityInfo = vcCityInfo;
    }

    public final ArrayList getVcCityInfo() {
        return this.vcCityInfo;
    }

    public final void setVcCityInfo(ArrayList vcCityInfo) {
        this.vcCityInfo = vcCityInfo;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CityInfoVec t = (CityInfoVec) o;
        // Equality depends only on the list, compared through JceUtil.equals.
        return (JceUtil.equals(this.vcCityInfo, t.vcCityInfo));
    }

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

    public final void writeTo(JceOutputStream _os) {
        if (null != this.vcCityInfo) {
            _os.write(this.vcCityInfo, 0);
        }
    }

    /**
     * Static template shared by all instances and created the first time readFrom runs.
     */
    static ArrayList cache_vcCityInfo;

    public final void readFrom(JceInputStream _is) {
        if (cache_vcCityInfo == null) {
            cache_vcCityInfo = new ArrayList();
            CityInfo tmp = new CityInfo();
            cache_vcCityInfo.add(tmp);
        }
        // Tag 0 is optional here, and the cast is needed because read returns the list as an
        // Object.
        this.vcCityInfo = (ArrayList) _is.read(cache_vcCityInfo, 0, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vcCityInfo, "vcCityInfo");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vcCityInfo, false);
    }
}
