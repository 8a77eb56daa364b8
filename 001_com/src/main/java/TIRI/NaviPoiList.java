/*
 * Describes one point of interest: an id, a name, an address, integer longitude and latitude, and
 * a type code. It converts these to and from the JCE tagged format under tags 0 to 5. This class
 * is the element type nested inside NaviBusOrDiveKeyRsp, whose writeTo and readFrom call into it
 * for each point. writeTo and readFrom must keep the same tag for each field.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NaviPoiList extends JceStruct implements Cloneable
{
    public String uid;
    public String name;
    public String addr;
    /**
     * Coordinates are plain ints; the code applies no scaling or range check to them.
     */
    public int lon;
    public int lat;
    public int poitype;
    
    public final String className() {
        return "TIRI.NaviPoiList";
    }
    
    public final String fullClassName() {
        return "TIRI.NaviPoiList";
    }
    
    /**
     * Strings start empty and numbers at 0. NaviBusOrDiveKeyRsp.readFrom builds an instance
     * through this constructor to use as its type sample.
     */
    public NaviPoiList() {
        this.uid = "";
        this.name = "";
        this.addr = "";
        this.lon = 0;
        this.lat = 0;
        this.poitype = 0;
    }
    
    /**
     * Sets the defaults, then replaces them with the arguments as given, null strings included;
     * writeTo later skips any string that is null.
     */
    public NaviPoiList(final String uid, final String name, final String addr, final int lon, final int lat, final int poitype) {
        this.uid = "";
        this.name = "";
        this.addr = "";
        this.lon = 0;
        this.lat = 0;
        this.poitype = 0;
        this.uid = uid;
        this.name = name;
        this.addr = addr;
        this.lon = lon;
        this.lat = lat;
        this.poitype = poitype;
    }
    
    public final String getUid() {
        return this.uid;
    }
    
    public final void setUid(final String uid) {
        this.uid = uid;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final void setName(final String name) {
        this.name = name;
    }
    
    public final String getAddr() {
        return this.addr;
    }
    
    public final void setAddr(final String addr) {
        this.addr = addr;
    }
    
    public final int getLon() {
        return this.lon;
    }
    
    public final void setLon(final int lon) {
        this.lon = lon;
    }
    
    public final int getLat() {
        return this.lat;
    }
    
    public final void setLat(final int lat) {
        this.lat = lat;
    }
    
    public final int getPoitype() {
        return this.poitype;
    }
    
    public final void setPoitype(final int poitype) {
        this.poitype = poitype;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Returns false for null; otherwise returns true only if all six fields match under
        // JceUtil.equals.
        if (o == null) {
            return false;
        }
        final NaviPoiList naviPoiList = (NaviPoiList)o;
        return JceUtil.equals(this.uid, naviPoiList.uid) && JceUtil.equals(this.name, naviPoiList.name) && JceUtil.equals(this.addr, naviPoiList.addr) && JceUtil.equals(this.lon, naviPoiList.lon) && JceUtil.equals(this.lat, naviPoiList.lat) && JceUtil.equals(this.poitype, naviPoiList.poitype);
    }
    
    @Override
    public final int hashCode() {
        // Always yields 0 after printing a stack trace, so every point hashes alike.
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
        // With assertions off, a failed super.clone leaves the result null.
        Object clone = null;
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
        // The three strings are written only when non-null. lon, lat and poitype always appear,
        // under tags 3, 4 and 5.
        if (this.uid != null) {
            jceOutputStream.write(this.uid, 0);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        if (this.addr != null) {
            jceOutputStream.write(this.addr, 2);
        }
        jceOutputStream.write(this.lon, 3);
        jceOutputStream.write(this.lat, 4);
        jceOutputStream.write(this.poitype, 5);
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // None of the tags is required. For lon, lat and poitype, the current value is passed in
        // as the fallback for an absent tag.
        this.uid = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.addr = jceInputStream.readString(2, false);
        this.lon = jceInputStream.read(this.lon, 3, false);
        this.lat = jceInputStream.read(this.lat, 4, false);
        this.poitype = jceInputStream.read(this.poitype, 5, false);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.addr, "addr");
        jceDisplayer.display(this.lon, "lon");
        jceDisplayer.display(this.lat, "lat");
        jceDisplayer.display(this.poitype, "poitype");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        // Fields appear unnamed in tag order, and the flag is false only on poitype, the last
        // field.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.uid, true);
        jceDisplayer.displaySimple(this.name, true);
        jceDisplayer.displaySimple(this.addr, true);
        jceDisplayer.displaySimple(this.lon, true);
        jceDisplayer.displaySimple(this.lat, true);
        jceDisplayer.displaySimple(this.poitype, false);
    }
}
