/*
 * Holds a navigation reply: a sub-command code, an address, an opaque byte payload, a traffic
 * flag, integer coordinates, a city name and a list of string parameters. writeTo emits these
 * under JCE tags 0 to 7, and readFrom reads the same tags as optional in the same order, so both
 * must change together. Static samples for the byte payload and the parameter list are shared by
 * all instances and are built on the first readFrom.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NavigationRsp extends JceStruct implements Cloneable
{
    /**
     * Type samples for tags 2 and 7. Each starts null and is created once by readFrom.
     */
    static byte[] cache_vNaviData;
    static ArrayList<String> cache_vsParam;
    /**
     * Written under tag 0 on every writeTo, even when left at 0.
     */
    public int iSubCmd;
    public String sAddr;
    public byte[] vNaviData;
    /**
     * Defaults to true, which is also the value readFrom keeps on a new instance when tag 3 is
     * missing.
     */
    public boolean bTraffic;
    public int lon;
    public int lat;
    public String sCity;
    public ArrayList<String> vsParam;
    
    public final String className() {
        return "TIRI.NavigationRsp";
    }
    
    public final String fullClassName() {
        return "TIRI.NavigationRsp";
    }
    
    /**
     * Strings start empty, the payload and list null, the flag true and the numbers 0. A fresh
     * instance therefore writes tags 0, 1, 3, 4, 5 and 6, but not tags 2 or 7.
     */
    public NavigationRsp() {
        this.iSubCmd = 0;
        this.sAddr = "";
        this.vNaviData = null;
        this.bTraffic = true;
        this.lon = 0;
        this.lat = 0;
        this.sCity = "";
        this.vsParam = null;
    }
    
    /**
     * Applies the defaults, then stores each argument unchanged, keeping the caller's array and
     * list references.
     */
    public NavigationRsp(final int iSubCmd, final String sAddr, final byte[] vNaviData, final boolean bTraffic, final int lon, final int lat, final String sCity, final ArrayList<String> vsParam) {
        this.iSubCmd = 0;
        this.sAddr = "";
        this.vNaviData = null;
        this.bTraffic = true;
        this.lon = 0;
        this.lat = 0;
        this.sCity = "";
        this.vsParam = null;
        this.iSubCmd = iSubCmd;
        this.sAddr = sAddr;
        this.vNaviData = vNaviData;
        this.bTraffic = bTraffic;
        this.lon = lon;
        this.lat = lat;
        this.sCity = sCity;
        this.vsParam = vsParam;
    }
    
    public final int getISubCmd() {
        return this.iSubCmd;
    }
    
    public final void setISubCmd(final int iSubCmd) {
        this.iSubCmd = iSubCmd;
    }
    
    public final String getSAddr() {
        return this.sAddr;
    }
    
    public final void setSAddr(final String sAddr) {
        this.sAddr = sAddr;
    }
    
    public final byte[] getVNaviData() {
        return this.vNaviData;
    }
    
    public final void setVNaviData(final byte[] vNaviData) {
        this.vNaviData = vNaviData;
    }
    
    public final boolean getBTraffic() {
        return this.bTraffic;
    }
    
    public final void setBTraffic(final boolean bTraffic) {
        this.bTraffic = bTraffic;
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
    
    public final String getSCity() {
        return this.sCity;
    }
    
    public final void setSCity(final String sCity) {
        this.sCity = sCity;
    }
    
    public final ArrayList<String> getVsParam() {
        return this.vsParam;
    }
    
    public final void setVsParam(final ArrayList<String> vsParam) {
        this.vsParam = vsParam;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Null gives false. Otherwise all eight fields are compared with JceUtil.equals in tag
        // order, and the comparison stops at the first mismatch.
        if (o == null) {
            return false;
        }
        final NavigationRsp navigationRsp = (NavigationRsp)o;
        return JceUtil.equals(this.iSubCmd, navigationRsp.iSubCmd) && JceUtil.equals(this.sAddr, navigationRsp.sAddr) && JceUtil.equals(this.vNaviData, navigationRsp.vNaviData) && JceUtil.equals(this.bTraffic, navigationRsp.bTraffic) && JceUtil.equals(this.lon, navigationRsp.lon) && JceUtil.equals(this.lat, navigationRsp.lat) && JceUtil.equals(this.sCity, navigationRsp.sCity) && JceUtil.equals(this.vsParam, navigationRsp.vsParam);
    }
    
    @Override
    public final int hashCode() {
        // Always returns 0 after printing a stack trace, so all instances share one hash value.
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
        // With assertions off, a failed super.clone leads to a null result.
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
        // iSubCmd, bTraffic, lon and lat are always written; the four reference fields are written
        // only when non-null.
        jceOutputStream.write(this.iSubCmd, 0);
        if (this.sAddr != null) {
            jceOutputStream.write(this.sAddr, 1);
        }
        if (this.vNaviData != null) {
            jceOutputStream.write(this.vNaviData, 2);
        }
        jceOutputStream.write(this.bTraffic, 3);
        jceOutputStream.write(this.lon, 4);
        jceOutputStream.write(this.lat, 5);
        if (this.sCity != null) {
            jceOutputStream.write(this.sCity, 6);
        }
        if (this.vsParam != null) {
            jceOutputStream.write(this.vsParam, 7);
        }
    }
    
    static {
        // Only the list sample is reset here; cache_vNaviData keeps Java's default of null until
        // readFrom sets it.
        NavigationRsp.cache_vsParam = null;
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // Each primitive read passes the current value as the fallback for a missing tag. So
        // readFrom on an existing object keeps the old values for any absent numeric or flag tag.
        this.iSubCmd = jceInputStream.read(this.iSubCmd, 0, false);
        this.sAddr = jceInputStream.readString(1, false);
        // A one-byte sample tells the stream that tag 2 holds a byte array.
        if (NavigationRsp.cache_vNaviData == null) {
            (NavigationRsp.cache_vNaviData = new byte[1])[0] = 0;
        }
        this.vNaviData = jceInputStream.read(NavigationRsp.cache_vNaviData, 2, false);
        this.bTraffic = jceInputStream.read(this.bTraffic, 3, false);
        this.lon = jceInputStream.read(this.lon, 4, false);
        this.lat = jceInputStream.read(this.lat, 5, false);
        this.sCity = jceInputStream.readString(6, false);
        // One empty string in the sample list marks tag 7 as a list of strings.
        if (NavigationRsp.cache_vsParam == null) {
            NavigationRsp.cache_vsParam = new ArrayList<String>();
            NavigationRsp.cache_vsParam.add("");
        }
        this.vsParam = (ArrayList)jceInputStream.read((Object)NavigationRsp.cache_vsParam, 7, false);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        // Writes each field with its name, in tag order, at indent level n.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.iSubCmd, "iSubCmd");
        jceDisplayer.display(this.sAddr, "sAddr");
        jceDisplayer.display(this.vNaviData, "vNaviData");
        jceDisplayer.display(this.bTraffic, "bTraffic");
        jceDisplayer.display(this.lon, "lon");
        jceDisplayer.display(this.lat, "lat");
        jceDisplayer.display(this.sCity, "sCity");
        jceDisplayer.display(this.vsParam, "vsParam");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        // Output is unnamed and in tag order; vsParam, the last field, is the only one given
        // false.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.iSubCmd, true);
        jceDisplayer.displaySimple(this.sAddr, true);
        jceDisplayer.displaySimple(this.vNaviData, true);
        jceDisplayer.displaySimple(this.bTraffic, true);
        jceDisplayer.displaySimple(this.lon, true);
        jceDisplayer.displaySimple(this.lat, true);
        jceDisplayer.displaySimple(this.sCity, true);
        jceDisplayer.displaySimple(this.vsParam, false);
    }
}
