/*
 * Describes one block of synchronized data as a JCE struct: a device id, a client timestamp, a
 * server timestamp, a block-type code and the raw bytes, under tags 0 to 4. writeTo drops the
 * device id and the byte array when they are null and always writes the three numeric fields.
 * readFrom reads each tag back as optional, falling back to the current values for the numbers.
 * SyncDataCommitReq reads lists of this type and uses a default instance as the element template.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SyncData extends JceStruct
        implements Cloneable {

    public String sDeviceId;

    /**
     * 时间戳
     */
    public long lTimestamp;

    /**
     * 服务端时间戳
     */
    public long lServerTime;

    /**
     * 数据区块类型
     */
    public int eParticle;

    /**
     * 实际数据
     */
    public byte[] vtBytes;

    public SyncData() {
        this.sDeviceId = "";
        this.lTimestamp = 0L;
        this.lServerTime = 0L;
        this.eParticle = 0;
        this.vtBytes = null;
    }

    /**
     * No copy is made of vtBytes, so the struct and the caller hold the same array.
     */
    public SyncData(String sDeviceId, long lTimestamp, long lServerTime, int eParticle, byte[] vtBytes) {
        this.sDeviceId = sDeviceId;
        this.lTimestamp = lTimestamp;
        this.lServerTime = lServerTime;
        this.eParticle = eParticle;
        this.vtBytes = vtBytes;
    }

    public final String className() {
        return "TRom.SyncData";
    }

    public final String fullClassName() {
        return "TRom.SyncData";
    }

    public final String getSDeviceId() {
        return sDeviceId;
    }

    public final void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public final long getLTimestamp() {
        return lTimestamp;
    }

    public final void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public final long getLServerTime() {
        return lServerTime;
    }

    public final void setLServerTime(long lServerTime) {
        this.lServerTime = lServerTime;
    }

    public final int getEParticle() {
        return eParticle;
    }

    public final void setEParticle(int eParticle) {
        this.eParticle = eParticle;
    }

    public final byte[] getVtBytes() {
        return vtBytes;
    }

    public final void setVtBytes(byte[] vtBytes) {
        this.vtBytes = vtBytes;
    }

    /**
     * Compares all five fields in declaration order and stops at the first one that differs.
     */
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        SyncData syncData = (SyncData) other;
        return (JceUtil.equals(sDeviceId, syncData.sDeviceId)) && (JceUtil.equals(lTimestamp, syncData.lTimestamp)) && (JceUtil.equals(lServerTime, syncData.lServerTime)) && (JceUtil.equals(eParticle, syncData.eParticle)) && (JceUtil.equals(vtBytes, syncData.vtBytes));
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

    /**
     * Tags 0 through 4 follow declaration order and must stay aligned with readFrom; for example a
     * block with a device id but null vtBytes is written as tags 0 to 3 only.
     */
    public final void writeTo(JceOutputStream _os) {
        if (null != sDeviceId) {
            _os.write(sDeviceId, 0);
        }
        _os.write(lTimestamp, 1);
        _os.write(lServerTime, 2);
        _os.write(eParticle, 3);
        if (null != vtBytes) {
            _os.write(vtBytes, 4);
        }
    }

    static int cache_eParticle = 0;
    /**
     * Shared across all instances and created on the first readFrom, then handed to the reader for
     * tag 4.
     */
    static byte[] cache_vtBytes;

    public final void readFrom(JceInputStream _is) {
        sDeviceId = _is.readString(0, false);
        lTimestamp = _is.read(lTimestamp, 1, false);
        lServerTime = _is.read(lServerTime, 2, false);
        // Each numeric read gets the field's current value as the fallback, so a missing tag keeps
        // that value, which is 0 on a fresh instance.
        eParticle = _is.read(eParticle, 3, false);
        if (cache_vtBytes == null) {
            cache_vtBytes = new byte[1];
            cache_vtBytes[0] = 0;
        }
        vtBytes = (byte[]) _is.read(cache_vtBytes, 4, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sDeviceId, "sDeviceId");
        _ds.display(lTimestamp, "lTimestamp");
        _ds.display(lServerTime, "lServerTime");
        _ds.display(eParticle, "eParticle");
        _ds.display(vtBytes, "vtBytes");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sDeviceId, true);
        _ds.displaySimple(lTimestamp, true);
        _ds.displaySimple(lServerTime, true);
        _ds.displaySimple(eParticle, true);
        // Only the final field passes false, so no separator trails the byte array.
        _ds.displaySimple(vtBytes, false);
    }
}
