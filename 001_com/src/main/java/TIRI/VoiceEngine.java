/*
 * Carries an int engine selector together with two byte arrays and serializes them as a JCE struct
 * under tags 0 to 2. Voice2TxtReq holds an instance under its tag 3, so this class is written and
 * read as a nested struct inside that request. The static template arrays are created on the first
 * read and then shared by every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VoiceEngine extends JceStruct
    implements Cloneable {

    public VoiceEngine() {
    }

    /**
     * Stores both arrays by reference, so the caller and this object share them.
     */
    public VoiceEngine(int eAudEng, byte[] vcAudioParm, byte[] vcData) {
        this.eAudEng = eAudEng;
        this.vcAudioParm = vcAudioParm;
        this.vcData = vcData;
    }

    public final java.lang.String className() {
        return "TIRI.VoiceEngine";
    }

    public final java.lang.String fullClassName() {
        return "TIRI.VoiceEngine";
    }

    public final int getEAudEng() {
        return eAudEng;
    }

    public final void setEAudEng(int eAudEng) {
        this.eAudEng = eAudEng;
    }

    public final byte[] getVcAudioParm() {
        return vcAudioParm;
    }

    public final void setVcAudioParm(byte[] vcAudioParm) {
        this.vcAudioParm = vcAudioParm;
    }

    public final byte[] getVcData() {
        return vcData;
    }

    public final void setVcData(byte[] vcData) {
        this.vcData = vcData;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if(obj != null) {
            VoiceEngine engine = (VoiceEngine)obj;
            if(JceUtil.equals(eAudEng, engine.eAudEng) && JceUtil.equals(vcAudioParm, engine.vcAudioParm)
                    && JceUtil.equals(vcData, engine.vcData))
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
            // Object.clone copies only the references, so the clone and the original share
            // vcAudioParm and vcData.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    @Override
    public final void writeTo(JceOutputStream stream) {
        // eAudEng is always written, even at 0, and each array only when non-null. With the
        // defaults, only tag 0 reaches the stream.
        stream.write(eAudEng, 0);
        if(vcAudioParm != null)
            stream.write(vcAudioParm, 1);
        if(vcData != null)
            stream.write(vcData, 2);
    }

    @Override
    public final void readFrom(JceInputStream stream) {
        // Passing the current value as the default means an absent tag 0 keeps eAudEng as it was
        // instead of resetting it.
        eAudEng = stream.read(eAudEng, 0, false);
        // The one-byte array only tells the stream to decode a byte array for tag 1; it is built
        // once and reused.
        if(VoiceEngine.cache_vcAudioParm == null) {
            cache_vcAudioParm = new byte[1];
            VoiceEngine.cache_vcAudioParm[0] = 0;
        }
        vcAudioParm = (byte[])stream.read(VoiceEngine.cache_vcAudioParm, 1, false);
        if(VoiceEngine.cache_vcData == null) {
            cache_vcData = new byte[1];
            VoiceEngine.cache_vcData[0] = 0;
        }
        vcData = (byte[])stream.read(VoiceEngine.cache_vcData, 2, false);
    }

    @Override
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(eAudEng, "eAudEng");
        displayer.display(vcAudioParm, "vcAudioParm");
        displayer.display(vcData, "vcData");
    }

    @Override
    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(eAudEng, true);
        displayer.displaySimple(vcAudioParm, true);
        // The final field passes false, so no separator trails the output.
        displayer.displaySimple(vcData, false);
    }

    static int cache_eAudEng;
    static byte cache_vcAudioParm[];
    static byte cache_vcData[];
    public int eAudEng = 0;
    public byte vcAudioParm[] = null;
    public byte vcData[] = null;

}
