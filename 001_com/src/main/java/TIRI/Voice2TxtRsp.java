/*
 * Holds a voice-to-text response, made of a list of strings, a nested VoiceResult struct and a
 * byte array, and converts it to and from the tagged JCE format. writeTo and readFrom pair each
 * field with the same tag, 0 to 2, and the nested VoiceResult is written and read as its own
 * struct under tag 1. All three fields start as null, so a new instance writes nothing until they
 * are set.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Voice2TxtRsp extends JceStruct
    implements Cloneable {

    public Voice2TxtRsp() {
    }

    /**
     * Keeps the given list, struct and array by reference; none of them is copied.
     */
    public Voice2TxtRsp(ArrayList<String> vecText, VoiceResult result, byte[] vcBringbackData) {
        this.vecText = vecText;
        VoiceResult = result;
        this.vcBringbackData = vcBringbackData;
    }

    public final java.lang.String className() {
        return "TIRI.Voice2TxtRsp";
    }

    public final java.lang.String fullClassName() {
        return "TIRI.Voice2TxtRsp";
    }

    public final ArrayList<String> getVecText() {
        return vecText;
    }

    public final void setVecText(ArrayList<String> vecText) {
        this.vecText = vecText;
    }

    public final VoiceResult getVoiceResult() {
        return VoiceResult;
    }

    public final void setVoiceResult(VoiceResult result) {
        VoiceResult = result;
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
            Voice2TxtRsp rsp = (Voice2TxtRsp)obj;
            if(JceUtil.equals(vecText, rsp.vecText) && JceUtil.equals(VoiceResult, rsp.VoiceResult)
                    && JceUtil.equals(vcBringbackData, rsp.vcBringbackData))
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
            // The copy is shallow, so the clone shares the list, the VoiceResult and the array
            // with this object.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    @Override
    public final void writeTo(JceOutputStream stream) {
        // Each field is written only when non-null; unlike the request, this struct has no field
        // that is written every time.
        if(vecText != null)
            stream.write(vecText, 0);
        if(VoiceResult != null)
            stream.write(VoiceResult, 1);
        if(vcBringbackData != null)
            stream.write(vcBringbackData, 2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void readFrom(JceInputStream stream) {
        // The shared template list holds one empty string, so the stream has an element from which
        // to take the element type for tag 0. It is built on the first read and kept for all later
        // ones.
        if(Voice2TxtRsp.cache_vecText == null) {
            cache_vecText = new ArrayList<>();
            Voice2TxtRsp.cache_vecText.add("");
        }
        vecText = (ArrayList<String>)stream.read(Voice2TxtRsp.cache_vecText, 0, false);
        // The template instance tells the stream which struct type to decode for tag 1.
        if(Voice2TxtRsp.cache_VoiceResult == null)
            cache_VoiceResult = new VoiceResult();
        VoiceResult = (VoiceResult)stream.read(Voice2TxtRsp.cache_VoiceResult, 1, false);
        if(Voice2TxtRsp.cache_vcBringbackData == null) {
            cache_vcBringbackData = new byte[1];
            Voice2TxtRsp.cache_vcBringbackData[0] = 0;
        }
        // Tag 2 is optional like the others; the one-byte template only marks the array type to
        // decode.
        vcBringbackData = (byte[])stream.read(Voice2TxtRsp.cache_vcBringbackData, 2, false);
    }

    @Override
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(vecText, "vecText");
        displayer.display(VoiceResult, "VoiceResult");
        displayer.display(vcBringbackData, "vcBringbackData");
    }

    @Override
    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(vecText, true);
        displayer.displaySimple(VoiceResult, true);
        // Only the last field passes false, so no separator is written after it.
        displayer.displaySimple(vcBringbackData, false);
    }

    static ArrayList<String> cache_vecText;
    static VoiceResult cache_VoiceResult;
    static byte cache_vcBringbackData[];
    public ArrayList<String> vecText = null;
    public VoiceResult VoiceResult = null;
    public byte vcBringbackData[] = null;

}
