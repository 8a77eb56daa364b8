/*
 * Holds the parameters of a request for synced data updates and converts them to and from the JCE
 * tagged binary format. A caller fills the public fields through either constructor or the
 * setters, then writeTo emits each field under a fixed tag from 0 to 6, and readFrom reads the
 * same tags back into the same fields, so the two methods must keep one tag per field in step.
 * display and displaySimple render the fields as text in tag order, and clone gives a
 * field-by-field copy.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SyncDataGetUpdateReq extends JceStruct implements Cloneable {
    static int cache_eParticle;
    static int cache_eType;
    public int eType;
    public String sDeviceId;
    public long lStartTime;
    public long lEndTime;
    public long iBatchSize;
    public int iOrder;
    public int eParticle;

    /**
     * These defaults also matter when decoding: readFrom passes each field's current value as the
     * fallback for an absent tag, so a fresh instance decodes a missing batch size as 100 and a
     * missing particle as the E_MINUTES value.
     */
    public SyncDataGetUpdateReq() {
        this.eType = 0;
        this.sDeviceId = "";
        this.lStartTime = 0;
        this.lEndTime = 0;
        this.iBatchSize = 100;
        this.iOrder = 0;
        this.eParticle = E_PARTICLE_TYPE.E_MINUTES.value();
    }

    /**
     * Every argument is stored as given; a null sDeviceId is accepted here and later makes writeTo
     * leave tag 1 out.
     */
    public SyncDataGetUpdateReq(final int eType, final String sDeviceId, final long lStartTime, final long lEndTime, final long iBatchSize, final int iOrder, final int eParticle) {
        this.eType = eType;
        this.sDeviceId = sDeviceId;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.iBatchSize = iBatchSize;
        this.iOrder = iOrder;
        this.eParticle = eParticle;
    }

    public final String className() {
        return "TRom.SyncDataGetUpdateReq";
    }

    public final String fullClassName() {
        return "TRom.SyncDataGetUpdateReq";
    }

    public final int getEType() {
        return this.eType;
    }

    public final void setEType(final int eType) {
        this.eType = eType;
    }

    public final String getSDeviceId() {
        return this.sDeviceId;
    }

    public final void setSDeviceId(final String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public final long getLStartTime() {
        return this.lStartTime;
    }

    public final void setLStartTime(final long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public final long getLEndTime() {
        return this.lEndTime;
    }

    public final void setLEndTime(final long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public final long getIBatchSize() {
        return this.iBatchSize;
    }

    public final void setIBatchSize(final long iBatchSize) {
        this.iBatchSize = iBatchSize;
    }

    public final int getIOrder() {
        return this.iOrder;
    }

    public final void setIOrder(final int iOrder) {
        this.iOrder = iOrder;
    }

    public final int getEParticle() {
        return this.eParticle;
    }

    public final void setEParticle(final int eParticle) {
        this.eParticle = eParticle;
    }

    /**
     * Two requests are equal only when all seven fields match through JceUtil.equals; a null
     * argument gives false at once.
     */
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final SyncDataGetUpdateReq syncDataGetUpdateReq = (SyncDataGetUpdateReq)o;
        return JceUtil.equals(this.eType, syncDataGetUpdateReq.eType) && JceUtil.equals(this.sDeviceId, syncDataGetUpdateReq.sDeviceId) && JceUtil.equals(this.lStartTime, syncDataGetUpdateReq.lStartTime) && JceUtil.equals(this.lEndTime, syncDataGetUpdateReq.lEndTime) && JceUtil.equals(this.iBatchSize, syncDataGetUpdateReq.iBatchSize) && JceUtil.equals(this.iOrder, syncDataGetUpdateReq.iOrder) && JceUtil.equals(this.eParticle, syncDataGetUpdateReq.eParticle);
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
     * Object.clone copies the fields shallowly, which is enough here because the only reference
     * field is an immutable String; the catch branch cannot run while the class implements
     * Cloneable.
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
     * The tag numbers are the wire positions that peers and readFrom rely on, so renumbering any
     * of them breaks decoding. A null sDeviceId is skipped rather than written, so that field is
     * simply absent from the output.
     */
    public final void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.eType, 0);
        if (this.sDeviceId != null) {
            jceOutputStream.write(this.sDeviceId, 1);
        }
        jceOutputStream.write(this.lStartTime, 2);
        jceOutputStream.write(this.lEndTime, 3);
        jceOutputStream.write(this.iBatchSize, 4);
        jceOutputStream.write(this.iOrder, 5);
        jceOutputStream.write(this.eParticle, 6);
    }

    static {
        SyncDataGetUpdateReq.cache_eType = 0;
        SyncDataGetUpdateReq.cache_eParticle = 0;
    }

    public final void readFrom(final JceInputStream jceInputStream) {
        // Every read is marked optional by the false flag and takes the field's current value as
        // the default, so a tag missing from the stream leaves the field as it was.
        this.eType = jceInputStream.read(this.eType, 0, false);
        // Unlike the numeric reads, the string read takes no current value as its fallback.
        this.sDeviceId = jceInputStream.readString(1, false);
        this.lStartTime = jceInputStream.read(this.lStartTime, 2, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 3, false);
        this.iBatchSize = jceInputStream.read(this.iBatchSize, 4, false);
        this.iOrder = jceInputStream.read(this.iOrder, 5, false);
        this.eParticle = jceInputStream.read(this.eParticle, 6, false);
    }

    /**
     * Appends each field labelled with its name to sb through a JceDisplayer built with level n,
     * in the same order as the tags.
     */
    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.eType, "eType");
        jceDisplayer.display(this.sDeviceId, "sDeviceId");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.iBatchSize, "iBatchSize");
        jceDisplayer.display(this.iOrder, "iOrder");
        jceDisplayer.display(this.eParticle, "eParticle");
    }

    /**
     * The boolean after each value asks for a separator to follow it; only the last field passes
     * false, so no separator trails the output.
     */
    public final void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.eType, true);
        jceDisplayer.displaySimple(this.sDeviceId, true);
        jceDisplayer.displaySimple(this.lStartTime, true);
        jceDisplayer.displaySimple(this.lEndTime, true);
        jceDisplayer.displaySimple(this.iBatchSize, true);
        jceDisplayer.displaySimple(this.iOrder, true);
        jceDisplayer.displaySimple(this.eParticle, false);
    }
}
