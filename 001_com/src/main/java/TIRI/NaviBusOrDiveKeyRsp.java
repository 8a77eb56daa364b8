/*
 * Holds a navigation reply built around a start and a destination, and moves it to and from the
 * JCE tagged binary format. The reply carries two text keys, three flags, a single start point and
 * destination point, a list of candidate points for each end, and a type code. writeTo emits the
 * fields under tags 0 to 9 and readFrom reads the same tags back in the same order, so a tag
 * changed in one must change in the other. Point data is nested NaviPoiList structs, each
 * serialized through that class's own writeTo and readFrom. The static cache fields are shared by
 * every instance and are filled lazily on the first readFrom.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NaviBusOrDiveKeyRsp extends JceStruct implements Cloneable
{
    /**
     * Static samples handed to the input stream when reading tags 5 to 8. Each starts null,
     * readFrom builds it the first time it is needed, and after that every instance reuses the
     * same object.
     */
    static NaviPoiList cache_stNaviPoiDest;
    static NaviPoiList cache_stNaviPoiStart;
    static ArrayList<NaviPoiList> cache_vecNaviPoiDest;
    static ArrayList<NaviPoiList> cache_vecNaviPoiStart;
    public String sStart;
    public String sDest;
    public boolean bDiffCity;
    public boolean bPlane;
    public boolean bTrain;
    public NaviPoiList stNaviPoiStart;
    public NaviPoiList stNaviPoiDest;
    /**
     * Candidate points for the start. The field is null by default, and while it is null, tag 7 is
     * left out of the encoding; vecNaviPoiDest behaves the same way under tag 8.
     */
    public ArrayList<NaviPoiList> vecNaviPoiStart;
    public ArrayList<NaviPoiList> vecNaviPoiDest;
    public int iNaviType;
    
    public final String className() {
        return "TIRI.NaviBusOrDiveKeyRsp";
    }
    
    public final String fullClassName() {
        return "TIRI.NaviBusOrDiveKeyRsp";
    }
    
    /**
     * Defaults are empty strings, all three flags true, all nested points and lists null, and type
     * 0. On a new object, these flag and type values are also what readFrom keeps when those tags
     * are absent.
     */
    public NaviBusOrDiveKeyRsp() {
        this.sStart = "";
        this.sDest = "";
        this.bDiffCity = true;
        this.bPlane = true;
        this.bTrain = true;
        this.stNaviPoiStart = null;
        this.stNaviPoiDest = null;
        this.vecNaviPoiStart = null;
        this.vecNaviPoiDest = null;
        this.iNaviType = 0;
    }
    
    /**
     * Applies the same defaults first, then overwrites every field with the arguments as given.
     * The caller's list references are stored directly, so later changes to those lists show
     * through here.
     */
    public NaviBusOrDiveKeyRsp(final String sStart, final String sDest, final boolean bDiffCity, final boolean bPlane, final boolean bTrain, final NaviPoiList stNaviPoiStart, final NaviPoiList stNaviPoiDest, final ArrayList<NaviPoiList> vecNaviPoiStart, final ArrayList<NaviPoiList> vecNaviPoiDest, final int iNaviType) {
        this.sStart = "";
        this.sDest = "";
        this.bDiffCity = true;
        this.bPlane = true;
        this.bTrain = true;
        this.stNaviPoiStart = null;
        this.stNaviPoiDest = null;
        this.vecNaviPoiStart = null;
        this.vecNaviPoiDest = null;
        this.iNaviType = 0;
        this.sStart = sStart;
        this.sDest = sDest;
        this.bDiffCity = bDiffCity;
        this.bPlane = bPlane;
        this.bTrain = bTrain;
        this.stNaviPoiStart = stNaviPoiStart;
        this.stNaviPoiDest = stNaviPoiDest;
        this.vecNaviPoiStart = vecNaviPoiStart;
        this.vecNaviPoiDest = vecNaviPoiDest;
        this.iNaviType = iNaviType;
    }
    
    public final String getSStart() {
        return this.sStart;
    }
    
    public final void setSStart(final String sStart) {
        this.sStart = sStart;
    }
    
    public final String getSDest() {
        return this.sDest;
    }
    
    public final void setSDest(final String sDest) {
        this.sDest = sDest;
    }
    
    public final boolean getBDiffCity() {
        return this.bDiffCity;
    }
    
    public final void setBDiffCity(final boolean bDiffCity) {
        this.bDiffCity = bDiffCity;
    }
    
    public final boolean getBPlane() {
        return this.bPlane;
    }
    
    public final void setBPlane(final boolean bPlane) {
        this.bPlane = bPlane;
    }
    
    public final boolean getBTrain() {
        return this.bTrain;
    }
    
    public final void setBTrain(final boolean bTrain) {
        this.bTrain = bTrain;
    }
    
    public final NaviPoiList getStNaviPoiStart() {
        return this.stNaviPoiStart;
    }
    
    public final void setStNaviPoiStart(final NaviPoiList stNaviPoiStart) {
        this.stNaviPoiStart = stNaviPoiStart;
    }
    
    public final NaviPoiList getStNaviPoiDest() {
        return this.stNaviPoiDest;
    }
    
    public final void setStNaviPoiDest(final NaviPoiList stNaviPoiDest) {
        this.stNaviPoiDest = stNaviPoiDest;
    }
    
    public final ArrayList<NaviPoiList> getVecNaviPoiStart() {
        return this.vecNaviPoiStart;
    }
    
    public final void setVecNaviPoiStart(final ArrayList<NaviPoiList> vecNaviPoiStart) {
        this.vecNaviPoiStart = vecNaviPoiStart;
    }
    
    public final ArrayList<NaviPoiList> getVecNaviPoiDest() {
        return this.vecNaviPoiDest;
    }
    
    public final void setVecNaviPoiDest(final ArrayList<NaviPoiList> vecNaviPoiDest) {
        this.vecNaviPoiDest = vecNaviPoiDest;
    }
    
    public final int getINaviType() {
        return this.iNaviType;
    }
    
    public final void setINaviType(final int iNaviType) {
        this.iNaviType = iNaviType;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // A null argument gives false. Otherwise the fields are compared pairwise with
        // JceUtil.equals in tag order, and the result is true only when all ten pairs match.
        if (o == null) {
            return false;
        }
        final NaviBusOrDiveKeyRsp naviBusOrDiveKeyRsp = (NaviBusOrDiveKeyRsp)o;
        return JceUtil.equals(this.sStart, naviBusOrDiveKeyRsp.sStart) && JceUtil.equals(this.sDest, naviBusOrDiveKeyRsp.sDest) && JceUtil.equals(this.bDiffCity, naviBusOrDiveKeyRsp.bDiffCity) && JceUtil.equals(this.bPlane, naviBusOrDiveKeyRsp.bPlane) && JceUtil.equals(this.bTrain, naviBusOrDiveKeyRsp.bTrain) && JceUtil.equals(this.stNaviPoiStart, naviBusOrDiveKeyRsp.stNaviPoiStart) && JceUtil.equals(this.stNaviPoiDest, naviBusOrDiveKeyRsp.stNaviPoiDest) && JceUtil.equals(this.vecNaviPoiStart, naviBusOrDiveKeyRsp.vecNaviPoiStart) && JceUtil.equals(this.vecNaviPoiDest, naviBusOrDiveKeyRsp.vecNaviPoiDest) && JceUtil.equals(this.iNaviType, naviBusOrDiveKeyRsp.iNaviType);
    }
    
    @Override
    public final int hashCode() {
        // Always returns 0 after printing the stack trace of a locally thrown exception, so all
        // instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    @Override
    public final Object clone() {
        Object clone = null;
        // If super.clone throws, the assert fires only when assertions are enabled; with them off,
        // the method returns null.
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }
    
    @Override
    public final void writeTo(final JceOutputStream jceOutputStream) {
        // Reference fields are written only when non-null, so a null field has no tag in the
        // output; the flags and the type are always written. Example: a freshly built object
        // writes tags 0 to 4 and 9, and skips 5 to 8 because those fields are null.
        if (this.sStart != null) {
            jceOutputStream.write(this.sStart, 0);
        }
        if (this.sDest != null) {
            jceOutputStream.write(this.sDest, 1);
        }
        jceOutputStream.write(this.bDiffCity, 2);
        jceOutputStream.write(this.bPlane, 3);
        jceOutputStream.write(this.bTrain, 4);
        if (this.stNaviPoiStart != null) {
            jceOutputStream.write(this.stNaviPoiStart, 5);
        }
        if (this.stNaviPoiDest != null) {
            jceOutputStream.write(this.stNaviPoiDest, 6);
        }
        if (this.vecNaviPoiStart != null) {
            jceOutputStream.write(this.vecNaviPoiStart, 7);
        }
        if (this.vecNaviPoiDest != null) {
            jceOutputStream.write(this.vecNaviPoiDest, 8);
        }
        jceOutputStream.write(this.iNaviType, 9);
    }
    
    static {
        // Resets all four samples to null at class load; readFrom creates each one on demand.
        NaviBusOrDiveKeyRsp.cache_stNaviPoiStart = null;
        NaviBusOrDiveKeyRsp.cache_stNaviPoiDest = null;
        NaviBusOrDiveKeyRsp.cache_vecNaviPoiStart = null;
        NaviBusOrDiveKeyRsp.cache_vecNaviPoiDest = null;
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // Each read names its tag and passes false for required, so a missing tag does not fail
        // the read. For the flags and the type, the current field value is passed in and comes
        // back when the tag is absent.
        this.sStart = jceInputStream.readString(0, false);
        this.sDest = jceInputStream.readString(1, false);
        this.bDiffCity = jceInputStream.read(this.bDiffCity, 2, false);
        this.bPlane = jceInputStream.read(this.bPlane, 3, false);
        this.bTrain = jceInputStream.read(this.bTrain, 4, false);
        // The sample point is made once and passed in so the stream knows which struct type to
        // decode for tag 5; tag 6 below follows the same pattern.
        if (NaviBusOrDiveKeyRsp.cache_stNaviPoiStart == null) {
            NaviBusOrDiveKeyRsp.cache_stNaviPoiStart = new NaviPoiList();
        }
        this.stNaviPoiStart = (NaviPoiList)jceInputStream.read(NaviBusOrDiveKeyRsp.cache_stNaviPoiStart, 5, false);
        if (NaviBusOrDiveKeyRsp.cache_stNaviPoiDest == null) {
            NaviBusOrDiveKeyRsp.cache_stNaviPoiDest = new NaviPoiList();
        }
        this.stNaviPoiDest = (NaviPoiList)jceInputStream.read(NaviBusOrDiveKeyRsp.cache_stNaviPoiDest, 6, false);
        // The list sample carries one empty NaviPoiList so the stream can tell the element type of
        // the list under tag 7; tag 8 uses a matching sample.
        if (NaviBusOrDiveKeyRsp.cache_vecNaviPoiStart == null) {
            NaviBusOrDiveKeyRsp.cache_vecNaviPoiStart = new ArrayList<NaviPoiList>();
            final NaviPoiList naviPoiList = new NaviPoiList();
            NaviBusOrDiveKeyRsp.cache_vecNaviPoiStart.add(naviPoiList);
        }
        this.vecNaviPoiStart = (ArrayList)jceInputStream.read((Object)NaviBusOrDiveKeyRsp.cache_vecNaviPoiStart, 7, false);
        if (NaviBusOrDiveKeyRsp.cache_vecNaviPoiDest == null) {
            NaviBusOrDiveKeyRsp.cache_vecNaviPoiDest = new ArrayList<NaviPoiList>();
            final NaviPoiList naviPoiList2 = new NaviPoiList();
            NaviBusOrDiveKeyRsp.cache_vecNaviPoiDest.add(naviPoiList2);
        }
        this.vecNaviPoiDest = (ArrayList)jceInputStream.read((Object)NaviBusOrDiveKeyRsp.cache_vecNaviPoiDest, 8, false);
        // The type is read last, under tag 9, matching its place in writeTo.
        this.iNaviType = jceInputStream.read(this.iNaviType, 9, false);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        // Writes each field with its name, in tag order, into sb at indent level n through
        // JceDisplayer.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.sStart, "sStart");
        jceDisplayer.display(this.sDest, "sDest");
        jceDisplayer.display(this.bDiffCity, "bDiffCity");
        jceDisplayer.display(this.bPlane, "bPlane");
        jceDisplayer.display(this.bTrain, "bTrain");
        jceDisplayer.display(this.stNaviPoiStart, "stNaviPoiStart");
        jceDisplayer.display(this.stNaviPoiDest, "stNaviPoiDest");
        jceDisplayer.display(this.vecNaviPoiStart, "vecNaviPoiStart");
        jceDisplayer.display(this.vecNaviPoiDest, "vecNaviPoiDest");
        jceDisplayer.display(this.iNaviType, "iNaviType");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        // Uses the same order as display but without names. The flag is true for every field
        // except the last one, iNaviType.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.sStart, true);
        jceDisplayer.displaySimple(this.sDest, true);
        jceDisplayer.displaySimple(this.bDiffCity, true);
        jceDisplayer.displaySimple(this.bPlane, true);
        jceDisplayer.displaySimple(this.bTrain, true);
        jceDisplayer.displaySimple(this.stNaviPoiStart, true);
        jceDisplayer.displaySimple(this.stNaviPoiDest, true);
        jceDisplayer.displaySimple(this.vecNaviPoiStart, true);
        jceDisplayer.displaySimple(this.vecNaviPoiDest, true);
        jceDisplayer.displaySimple(this.iNaviType, false);
    }
}
