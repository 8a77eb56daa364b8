/*
 * Pairs a string with a list of NaviPoiList entries, held at tags 0 and 1 of the JCE tagged
 * format. On first use, readFrom builds a static prototype list with one empty NaviPoiList and
 * shares it across instances, so that tag 1 decodes into that type. writeTo skips any null field,
 * and readFrom treats both tags as optional.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NaviPointRsp extends JceStruct implements Cloneable {
    static ArrayList cache_vstPoint;
    public String sPoint = "";
    /**
     * Null by default, so tag 1 is absent from the output of a freshly constructed instance.
     */
    public ArrayList vstPoint = null;

    public final String className() {
        return "TIRI.NaviPointRsp";
    }

    public final String fullClassName() {
        return "TIRI.NaviPointRsp";
    }

    public NaviPointRsp() {
    }

    public NaviPointRsp(String sPoint, ArrayList vstPoint) {
        this.sPoint = sPoint;
        this.vstPoint = vstPoint;
    }

    public final String getSPoint() {
        return this.sPoint;
    }

    public final void setSPoint(String sPoint) {
        this.sPoint = sPoint;
    }

    public final ArrayList getVstPoint() {
        return this.vstPoint;
    }

    public final void setVstPoint(ArrayList vstPoint) {
        this.vstPoint = vstPoint;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        NaviPointRsp t = (NaviPointRsp) o;
        return JceUtil.equals(this.sPoint, t.sPoint) && JceUtil.equals(this.vstPoint, t.vstPoint);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream _os) {
        if (this.sPoint != null) {
            _os.write(this.sPoint, 0);
        }
        if (this.vstPoint != null) {
            _os.write(this.vstPoint, 1);
        }
    }

    public final void readFrom(JceInputStream _is) {
        this.sPoint = _is.readString(0, false);
        // The prototype is filled only once; its single NaviPoiList tells the reader which type to
        // build for each element of tag 1.
        if (cache_vstPoint == null) {
            cache_vstPoint = new ArrayList();
            NaviPoiList _tmp_cache_NaviPoiList = new NaviPoiList();
            cache_vstPoint.add(_tmp_cache_NaviPoiList);
        }
        // NaviBusOrDiveListRsp uses the same NaviPoiList element type, but its prototypes are
        // separate lists.
        this.vstPoint = (ArrayList) _is.read(cache_vstPoint, 1, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPoint, "sPoint");
        _ds.display(this.vstPoint, "vstPoint");
    }

    /**
     * Only vstPoint passes false, so no separator follows the last value.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sPoint, true);
        _ds.displaySimple(this.vstPoint, false);
    }
}
