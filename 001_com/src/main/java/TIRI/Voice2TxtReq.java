/*
 * Holds the fields of a voice-to-text request and converts them to and from the tagged JCE wire
 * format through writeTo and readFrom. Both methods must use the same tag number, 0 through 4, for
 * each field. The nested VoiceEngine is written and read as a struct of its own under tag 3. The
 * static cache fields are shared by all instances and only serve as type templates while reading.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Voice2TxtReq extends JceStruct
    implements Cloneable {

    public Voice2TxtReq() {
    }

    /**
     * Stores the given references as they are, without copying the byte arrays or the VoiceEngine,
     * so later changes the caller makes to them show through this object.
     */
    public Voice2TxtReq(long iBid, String sQUA, byte[] vcGUID, VoiceEngine stVoiceEngine, byte[] vcBringbackData) {
        this.iBid = iBid;
        this.sQUA = sQUA;
        this.vcGUID = vcGUID;
        this.stVoiceEngine = stVoiceEngine;
        this.vcBringbackData = vcBringbackData;
    }

    public final java.lang.String className() {
        return "TIRI.Voice2TxtReq";
    }

    public final java.lang.String fullClassName() {
        return "TIRI.Voice2TxtReq";
    }

    public final long getIBid() {
        return iBid;
    }

    public final void setIBid(long iBid) {
        this.iBid = iBid;
    }

    public final java.lang.String getSQUA() {
        return sQUA;
    }

    public final void setSQUA(java.lang.String sQUA) {
        this.sQUA = sQUA;
    }

    public final byte[] getVcGUID() {
        return vcGUID;
    }

    public final void setVcGUID(byte[] vcGUID) {
        this.vcGUID = vcGUID;
    }

    public final VoiceEngine getStVoiceEngine() {
        return stVoiceEngine;
    }

    public final void setStVoiceEngine(VoiceEngine stVoiceEngine) {
        this.stVoiceEngine = stVoiceEngine;
    }

    public final byte[] getVcBringbackData() {
        return vcBringbackData;
    }

    public final void setVcBringbackData(byte[] vcBringbackData) {
        this.vcBringbackData = vcBringbackData;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if(obj != null) {
            Voice2TxtReq req = (Voice2TxtReq)obj;
            // Two requests match only when all five fields match under JceUtil.equals, from the
            // numeric id through the nested engine to both byte arrays.
            if(JceUtil.equals(iBid, req.iBid) && JceUtil.equals(sQUA, req.sQUA) && JceUtil.equals(vcGUID, req.vcGUID)
                    && JceUtil.equals(stVoiceEngine, req.stVoiceEngine)
                    && JceUtil.equals(vcBringbackData, req.vcBringbackData))
                flag = true;
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public final java.lang.Object clone() {
        Object obj = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same arrays, string and
            // VoiceEngine instance with this object.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    @Override
    public final void writeTo(JceOutputStream stream) {
        // The long id is always written, even at its default of 0, while each reference field
        // below is written only when non-null. A reader may therefore find any of tags 1 to 4
        // missing. With the defaults, a new instance writes only tags 0 and 1, because sQUA starts
        // as an empty string rather than null.
        stream.write(iBid, 0);
        if(sQUA != null)
            stream.write(sQUA, 1);
        if(vcGUID != null)
            stream.write(vcGUID, 2);
        if(stVoiceEngine != null)
            stream.write(stVoiceEngine, 3);
        if(vcBringbackData != null)
            stream.write(vcBringbackData, 4);
    }

    @Override
    public final void readFrom(JceInputStream stream) {
        // Every read passes false, so each tag is optional. For the id, the current value is
        // passed as the default, so an absent tag 0 leaves iBid unchanged.
        iBid = stream.read(iBid, 0, false);
        sQUA = stream.readString(1, false);
        // The template array is built once, on the first read, and reused by later reads across
        // all instances. Its single zero byte only tells the stream which type to decode for tag
        // 2.
        if(Voice2TxtReq.cache_vcGUID == null) {
            cache_vcGUID = new byte[1];
            Voice2TxtReq.cache_vcGUID[0] = 0;
        }
        vcGUID = (byte[])stream.read(Voice2TxtReq.cache_vcGUID, 2, false);
        // The shared VoiceEngine template tells the stream which struct type to decode for tag 3.
        if(Voice2TxtReq.cache_stVoiceEngine == null)
            cache_stVoiceEngine = new VoiceEngine();
        stVoiceEngine = (VoiceEngine)stream.read(Voice2TxtReq.cache_stVoiceEngine, 3, false);
        if(Voice2TxtReq.cache_vcBringbackData == null) {
            cache_vcBringbackData = new byte[1];
            Voice2TxtReq.cache_vcBringbackData[0] = 0;
        }
        vcBringbackData = (byte[])stream.read(Voice2TxtReq.cache_vcBringbackData, 4, false);
    }

    @Override
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(iBid, "iBid");
        displayer.display(sQUA, "sQUA");
        displayer.display(vcGUID, "vcGUID");
        displayer.display(stVoiceEngine, "stVoiceEngine");
        displayer.display(vcBringbackData, "vcBringbackData");
    }

    @Override
    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(iBid, true);
        displayer.displaySimple(sQUA, true);
        displayer.displaySimple(vcGUID, true);
        displayer.displaySimple(stVoiceEngine, true);
        // The last field passes false, unlike the others, so no separator follows it.
        displayer.displaySimple(vcBringbackData, false);
    }

    static byte cache_vcGUID[];
    static VoiceEngine cache_stVoiceEngine;
    static byte cache_vcBringbackData[];
    public long iBid = 0L;
    public java.lang.String sQUA = "";
    public byte vcGUID[] = null;
    public VoiceEngine stVoiceEngine = null;
    public byte vcBringbackData[] = null;

}
