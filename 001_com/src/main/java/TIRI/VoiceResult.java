/*
 * Pairs an int engine selector with a result byte array and serializes both as a JCE struct under
 * tags 0 and 1. Voice2TxtRsp holds an instance under its own tag 1.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VoiceResult extends JceStruct
    implements Cloneable {

    public VoiceResult() {
    }

    public VoiceResult(int eAudEng, byte[] vcResult) {
        this.eAudEng = eAudEng;
        this.vcResult = vcResult;
    }

    public final java.lang.String className() {
        return "TIRI.VoiceResult";
    }

    public final java.lang.String fullClassName() {
        return "TIRI.VoiceResult";
    }

    public final int getEAudEng() {
        return eAudEng;
    }

    public final void setEAudEng(int eAudEng) {
        this.eAudEng = eAudEng;
    }

    public final byte[] getVcResult() {
        return vcResult;
    }

    public final void setVcResult(byte[] vcResult) {
        this.vcResult = vcResult;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if(obj != null) {
            VoiceResult result = (VoiceResult)obj;
            if(JceUtil.equals(eAudEng, result.eAudEng) && JceUtil.equals(vcResult, result.vcResult))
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
            // The clone is shallow and shares the vcResult array with the original.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    @Override
    public final void writeTo(JceOutputStream stream) {
        // Tag 0 is always written; tag 1 only when vcResult is non-null. vcResult is null by
        // default, so a new instance emits only tag 0.
        stream.write(eAudEng, 0);
        if(vcResult != null)
            stream.write(vcResult, 1);
    }

    @Override
    public final void readFrom(JceInputStream stream) {
        // The current eAudEng is passed as the default, so a missing tag 0 keeps the value already
        // held.
        eAudEng = stream.read(eAudEng, 0, false);
        // The template array is created on the first read and shared by every later read. Its one
        // zero byte only marks the type to decode for tag 1.
        if(VoiceResult.cache_vcResult == null) {
            cache_vcResult = new byte[1];
            VoiceResult.cache_vcResult[0] = 0;
        }
        vcResult = (byte[])stream.read(VoiceResult.cache_vcResult, 1, false);
    }

    @Override
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(eAudEng, "eAudEng");
        displayer.display(vcResult, "vcResult");
    }

    @Override
    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(eAudEng, true);
        // The last field passes false, so no separator follows vcResult.
        displayer.displaySimple(vcResult, false);
    }

    static int cache_eAudEng;
    static byte cache_vcResult[];
    public int eAudEng = 0;
    public byte vcResult[] = null;

}
