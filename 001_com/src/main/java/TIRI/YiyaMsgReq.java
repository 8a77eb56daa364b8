/*
 * Holds four int values and one byte array and serializes them as a JCE struct under tags 0 to 4.
 * readFrom reads the tags in the same order that writeTo writes them. Only the byte array is
 * optional on output; the ints are always written. The static array template is created on the
 * first read and then shared by every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaMsgReq extends JceStruct
    implements Cloneable {

    public YiyaMsgReq() {
    }

    /**
     * Keeps vcNameList by reference, so the caller's array and this object's field are the same
     * array.
     */
    public YiyaMsgReq(int iHitNum, byte[] vcNameList, int iIsDictate, int iFinishMode, int iSilentReqFlag) {
        this.iHitNum = iHitNum;
        this.vcNameList = vcNameList;
        this.iIsDictate = iIsDictate;
        this.iFinishMode = iFinishMode;
        this.iSilentReqFlag = iSilentReqFlag;
    }

    public final java.lang.String className() {
        return "TIRI.YiyaMsgReq";
    }

    public final java.lang.String fullClassName() {
        return "TIRI.YiyaMsgReq";
    }

    public final int getIHitNum() {
        return iHitNum;
    }

    public final void setIHitNum(int iHitNum) {
        this.iHitNum = iHitNum;
    }

    public final byte[] getVcNameList() {
        return vcNameList;
    }

    public final void setVcNameList(byte[] vcNameList) {
        this.vcNameList = vcNameList;
    }

    public final int getIIsDictate() {
        return iIsDictate;
    }

    public final void setIIsDictate(int iIsDictate) {
        this.iIsDictate = iIsDictate;
    }

    public final int getIFinishMode() {
        return iFinishMode;
    }

    public final void setIFinishMode(int iFinishMode) {
        this.iFinishMode = iFinishMode;
    }

    public final int getISilentReqFlag() {
        return iSilentReqFlag;
    }

    public final void setISilentReqFlag(int iSilentReqFlag) {
        this.iSilentReqFlag = iSilentReqFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if(obj != null) {
            YiyaMsgReq req = (YiyaMsgReq)obj;
            if(JceUtil.equals(iHitNum, req.iHitNum) && JceUtil.equals(vcNameList, req.vcNameList)
                    && JceUtil.equals(iIsDictate, req.iIsDictate) && JceUtil.equals(iFinishMode, req.iFinishMode)
                    && JceUtil.equals(iSilentReqFlag, req.iSilentReqFlag))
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
            // Object.clone copies the ints but shares the vcNameList array between the clone and
            // the original.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    @Override
    public final void writeTo(JceOutputStream stream) {
        // With the defaults, a new instance writes tags 0, 2, 3 and 4 and skips tag 1, because
        // vcNameList starts as null.
        stream.write(iHitNum, 0);
        if(vcNameList != null)
            stream.write(vcNameList, 1);
        stream.write(iIsDictate, 2);
        stream.write(iFinishMode, 3);
        stream.write(iSilentReqFlag, 4);
    }

    @Override
    public final void readFrom(JceInputStream stream) {
        // Every read is optional. Each int passes its current value as the default, so an absent
        // tag keeps whatever the field held before the call.
        iHitNum = stream.read(iHitNum, 0, false);
        // The one-byte template only marks the type to decode for tag 1. It is built once and
        // reused across all instances and reads.
        if(YiyaMsgReq.cache_vcNameList == null) {
            cache_vcNameList = new byte[1];
            YiyaMsgReq.cache_vcNameList[0] = 0;
        }
        vcNameList = (byte[])stream.read(YiyaMsgReq.cache_vcNameList, 1, false);
        // These three reads follow the byte array in the same tag order that writeTo uses, so any
        // tag change must be made in both methods.
        iIsDictate = stream.read(iIsDictate, 2, false);
        iFinishMode = stream.read(iFinishMode, 3, false);
        iSilentReqFlag = stream.read(iSilentReqFlag, 4, false);
    }

    @Override
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(iHitNum, "iHitNum");
        displayer.display(vcNameList, "vcNameList");
        displayer.display(iIsDictate, "iIsDictate");
        displayer.display(iFinishMode, "iFinishMode");
        displayer.display(iSilentReqFlag, "iSilentReqFlag");
    }

    @Override
    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(iHitNum, true);
        displayer.displaySimple(vcNameList, true);
        displayer.displaySimple(iIsDictate, true);
        displayer.displaySimple(iFinishMode, true);
        // Only the last field passes false, so no separator follows iSilentReqFlag.
        displayer.displaySimple(iSilentReqFlag, false);
    }

    static byte cache_vcNameList[];
    public int iHitNum = 0;
    public byte vcNameList[] = null;
    public int iIsDictate = 0;
    public int iFinishMode = 0;
    public int iSilentReqFlag = 0;

}
