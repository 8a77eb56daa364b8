/*
 * Holds a list of trailer entries and carries it under JCE tag 0. writeTo writes the list only
 * when it is not null. readFrom passes a static sample list containing one default
 * YiyaTrailerInfo, so the stream knows which element type to build, and then stores the list it
 * gets back. The list is a raw ArrayList held by reference, so the constructor, setter, getter and
 * clone all hand out the same list object.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 预告片搜索列表.
 */
public final class YiyaTrailerList extends JceStruct implements Cloneable {
    /**
     * 预告片列表.
     */
    public ArrayList vecTrailerInfo;

    public final String className() {
        return "TIRI.YiyaTrailerList";
    }

    public final String fullClassName() {
        return "TIRI.YiyaTrailerList";
    }

    /**
     * Constructor.
     */
    public YiyaTrailerList() {
        // The list starts as null, so a default instance writes nothing until a list is set.
        this.vecTrailerInfo = null;
    }

    /**
     * Keeps the caller's list itself; entries added or removed by the caller later show up here.
     */
    public YiyaTrailerList(final ArrayList p_vecTrailerInfo) {
        this.vecTrailerInfo = p_vecTrailerInfo;
    }

    public final ArrayList getVecTrailerInfo() {
        return this.vecTrailerInfo;
    }

    public final void setVecTrailerInfo(final ArrayList p_vecTrailerInfo) {
        this.vecTrailerInfo = p_vecTrailerInfo;
    }

    @Override
    public final boolean equals(final Object p_obj) {
        // A null argument gives false; otherwise the result is JceUtil.equals on the two lists.
        if (p_obj == null) {
            return false;
        }

        final YiyaTrailerList l_obj = (YiyaTrailerList) p_obj;
        return JceUtil.equals(this.vecTrailerInfo, l_obj.vecTrailerInfo);
    }

    @Override
    public final int hashCode() {
        // Prints the stack trace of a locally thrown exception and returns 0 for every instance.
        try {
            throw new Exception("Need define key first!");
        } catch (final Exception ex) {
            ex.printStackTrace();

            return 0;
        }
    }

    @Override
    public final Object clone() {
        Object o = null;

        try {
            // Object.clone copies only the list reference, so the clone and this object share one
            // list and its entries.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    public final void writeTo(final JceOutputStream p_os) {
        // With a null list nothing is written; an empty list is still written under tag 0.
        if (this.vecTrailerInfo != null) {
            p_os.write(this.vecTrailerInfo, 0);
        }
    }

    /**
     * A static sample list shared by all instances; it stays null until the first readFrom call
     * fills it.
     */
    static ArrayList cache_vecTrailerInfo;

    @Override
    public final void readFrom(final JceInputStream p_is) {
        // Built once with a single default YiyaTrailerInfo, which tells read what type each
        // element has; later calls reuse it.
        if (YiyaTrailerList.cache_vecTrailerInfo == null) {
            YiyaTrailerList.cache_vecTrailerInfo = new ArrayList();
            final YiyaTrailerInfo l_tmp = new YiyaTrailerInfo();
            YiyaTrailerList.cache_vecTrailerInfo.add(l_tmp);
        }

        // The returned value is cast to ArrayList and replaces the field; false is passed as the
        // required flag for tag 0.
        this.vecTrailerInfo = (ArrayList) p_is.read(YiyaTrailerList.cache_vecTrailerInfo, 0,
                false);
    }

    public final void display(final StringBuilder p_sb, final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        l_jd.display(this.vecTrailerInfo, "vecTrailerInfo");
    }

    public final void displaySimple(final StringBuilder p_sb,
            final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        // The only field passes false because it is also the last.
        l_jd.displaySimple(this.vecTrailerInfo, false);
    }

}
