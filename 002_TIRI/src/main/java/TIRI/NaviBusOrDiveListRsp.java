/*
 * Holds two lists of NaviPoiList entries, one for start points and one for destinations, and
 * carries them through the JCE tagged format at tags 0 and 1. On first use, readFrom builds two
 * static prototype lists, each holding one empty NaviPoiList, so the decoder knows which type to
 * build for each element. The prototypes are then shared by all instances. Both lists default to
 * null and are only written once set.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NaviBusOrDiveListRsp extends JceStruct implements Cloneable {
    static ArrayList cache_vstDest;
    static ArrayList cache_vstStart;
    public ArrayList vstStart = null;
    public ArrayList vstDest = null;

    public final String className() {
        return "TIRI.NaviBusOrDiveListRsp";
    }

    public final String fullClassName() {
        return "TIRI.NaviBusOrDiveListRsp";
    }

    public NaviBusOrDiveListRsp() {
    }

    public NaviBusOrDiveListRsp(ArrayList vstStart, ArrayList vstDest) {
        this.vstStart = vstStart;
        this.vstDest = vstDest;
    }

    public final ArrayList getVstStart() {
        return this.vstStart;
    }

    public final void setVstStart(ArrayList vstStart) {
        this.vstStart = vstStart;
    }

    public final ArrayList getVstDest() {
        return this.vstDest;
    }

    public final void setVstDest(ArrayList vstDest) {
        this.vstDest = vstDest;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        NaviBusOrDiveListRsp t = (NaviBusOrDiveListRsp) o;
        return JceUtil.equals(this.vstStart, t.vstStart) && JceUtil.equals(this.vstDest, t.vstDest);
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

    /**
     * A null list is left out, so its tag does not appear in the stream at all.
     */
    public final void writeTo(JceOutputStream _os) {
        if (this.vstStart != null) {
            _os.write(this.vstStart, 0);
        }
        if (this.vstDest != null) {
            _os.write(this.vstDest, 1);
        }
    }

    public final void readFrom(JceInputStream _is) {
        // The prototype must contain one NaviPoiList before the read, because the JCE reader uses
        // its first element as the template for every decoded element.
        if (cache_vstStart == null) {
            cache_vstStart = new ArrayList();
            NaviPoiList _tmp_cache_NaviPoiList = new NaviPoiList();
            cache_vstStart.add(_tmp_cache_NaviPoiList);
        }
        this.vstStart = (ArrayList) _is.read(cache_vstStart, 0, false);
        // The same lazy setup is repeated for tag 1; the two prototypes are distinct lists but
        // hold the same element type.
        if (cache_vstDest == null) {
            cache_vstDest = new ArrayList();
            NaviPoiList _tmp_cache_NaviPoiList = new NaviPoiList();
            cache_vstDest.add(_tmp_cache_NaviPoiList);
        }
        this.vstDest = (ArrayList) _is.read(cache_vstDest, 1, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vstStart, "vstStart");
        _ds.display(this.vstDest, "vstDest");
    }

    /**
     * vstStart passes true and vstDest passes false, so a single separator sits between the two
     * lists.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vstStart, true);
        _ds.displaySimple(this.vstDest, false);
    }
}
