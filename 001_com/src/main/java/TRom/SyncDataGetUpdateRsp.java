/*
 * Carries the answer to a synced data update request, a type, a result code, a list of SyncData
 * entries and two long values, with JCE binary encoding and text rendering. writeTo emits the
 * fields under tags 0, 1, 3, 4 and 5, leaving tag 2 unused, and readFrom reads the same tags, so
 * both must change together. Decoding the list relies on the shared static cache_vtSeries as a
 * type template, which the first readFrom builds.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SyncDataGetUpdateRsp extends JceStruct implements Cloneable {
    static int cache_eCode;
    static int cache_eType;
    static ArrayList<SyncData> cache_vtSeries;
    public int eType;
    public int eCode;
    public ArrayList<SyncData> vtSeries;
    public long lLastTime;
    public long iRemains;

    /**
     * vtSeries starts null, so an instance written without setting the list sends no tag 3 at all.
     */
    public SyncDataGetUpdateRsp() {
        this.eType = 0;
        this.eCode = 0;
        this.vtSeries = null;
        this.lLastTime = 0;
        this.iRemains = 0;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in this
     * response.
     */
    public SyncDataGetUpdateRsp(final int eType, final int eCode, final ArrayList<SyncData> vtSeries, final long lLastTime, final long iRemains) {
        this.eType = eType;
        this.eCode = eCode;
        this.vtSeries = vtSeries;
        this.lLastTime = lLastTime;
        this.iRemains = iRemains;
    }

    public final String className() {
        return "TRom.SyncDataGetUpdateRsp";
    }

    public final String fullClassName() {
        return "TRom.SyncDataGetUpdateRsp";
    }

    public final int getEType() {
        return this.eType;
    }

    public final void setEType(final int eType) {
        this.eType = eType;
    }

    public final int getECode() {
        return this.eCode;
    }

    public final void setECode(final int eCode) {
        this.eCode = eCode;
    }

    public final ArrayList<SyncData> getVtSeries() {
        return this.vtSeries;
    }

    public final void setVtSeries(final ArrayList<SyncData> vtSeries) {
        this.vtSeries = vtSeries;
    }

    public final long getLLastTime() {
        return this.lLastTime;
    }

    public final void setLLastTime(final long lLastTime) {
        this.lLastTime = lLastTime;
    }

    public final long getIRemains() {
        return this.iRemains;
    }

    public final void setIRemains(final long iRemains) {
        this.iRemains = iRemains;
    }

    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final SyncDataGetUpdateRsp syncDataGetUpdateRsp = (SyncDataGetUpdateRsp)o;
        // All five fields must match for equality, the list compared through JceUtil.equals; a
        // null argument gives false.
        return JceUtil.equals(this.eType, syncDataGetUpdateRsp.eType) && JceUtil.equals(this.eCode, syncDataGetUpdateRsp.eCode) && JceUtil.equals(this.vtSeries, syncDataGetUpdateRsp.vtSeries) && JceUtil.equals(this.lLastTime, syncDataGetUpdateRsp.lLastTime) && JceUtil.equals(this.iRemains, syncDataGetUpdateRsp.iRemains);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow: original and clone share one vtSeries list, so changing its elements
     * through either affects both.
     */
    public final Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    /**
     * Tag 2 is never written; any new or renumbered tag must match readFrom exactly.
     */
    public final void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.eType, 0);
        jceOutputStream.write(this.eCode, 1);
        if (this.vtSeries != null) {
            jceOutputStream.write(this.vtSeries, 3);
        }
        jceOutputStream.write(this.lLastTime, 4);
        jceOutputStream.write(this.iRemains, 5);
    }

    static {
        SyncDataGetUpdateRsp.cache_eType = 0;
        SyncDataGetUpdateRsp.cache_eCode = 0;
        SyncDataGetUpdateRsp.cache_vtSeries = null;
    }

    public final void readFrom(final JceInputStream jceInputStream) {
        this.eType = jceInputStream.read(this.eType, 0, false);
        this.eCode = jceInputStream.read(this.eCode, 1, false);
        // The decoder needs an example element to learn the list's element type, so a one-element
        // list holding a blank SyncData serves as that template; it is built once and shared by
        // every instance.
        if (SyncDataGetUpdateRsp.cache_vtSeries == null) {
            (SyncDataGetUpdateRsp.cache_vtSeries = new ArrayList<SyncData>()).add(new SyncData());
        }
        // The template only supplies the element type; the list assigned here is what the stream
        // yields for tag 3, cast without a runtime check.
        this.vtSeries = (ArrayList<SyncData>)jceInputStream.read((Object)SyncDataGetUpdateRsp.cache_vtSeries, 3, false);
        this.lLastTime = jceInputStream.read(this.lLastTime, 4, false);
        this.iRemains = jceInputStream.read(this.iRemains, 5, false);
    }

    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.eType, "eType");
        jceDisplayer.display(this.eCode, "eCode");
        jceDisplayer.display(this.vtSeries, "vtSeries");
        jceDisplayer.display(this.lLastTime, "lLastTime");
        jceDisplayer.display(this.iRemains, "iRemains");
    }

    /**
     * Only iRemains, the last value, passes false, so no separator follows the final field.
     */
    public final void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.eType, true);
        jceDisplayer.displaySimple(this.eCode, true);
        jceDisplayer.displaySimple(this.vtSeries, true);
        jceDisplayer.displaySimple(this.lLastTime, true);
        jceDisplayer.displaySimple(this.iRemains, false);
    }
}
