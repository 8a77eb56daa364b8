/*
 * Holds four int settings and one string and serializes them as a JCE struct under tags 0 to 4.
 * Unlike the other structs here, its readFrom needs no template objects, because every field is
 * either an int or a string read through readString. The four ints are written every time, so
 * output from this class always carries tags 0 to 3.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WXAudioParm extends JceStruct
    implements Cloneable {

    public WXAudioParm() {
    }

    /**
     * Sets all five fields; the string reference is kept as given.
     */
    public WXAudioParm(int iRate, int eCompress, int eFileType, int iRecordState, java.lang.String urlArgs) {
        this.iRate = iRate;
        this.eCompress = eCompress;
        this.eFileType = eFileType;
        this.iRecordState = iRecordState;
        this.urlArgs = urlArgs;
    }

    public final java.lang.String className() {
        return "TIRI.WXAudioParm";
    }

    public final java.lang.String fullClassName() {
        return "TIRI.WXAudioParm";
    }

    public final int getIRate() {
        return iRate;
    }

    public final void setIRate(int iRate) {
        this.iRate = iRate;
    }

    public final int getECompress() {
        return eCompress;
    }

    public final void setECompress(final int eCompress) {
        this.eCompress = eCompress;
    }

    public final int getEFileType() {
        return eFileType;
    }

    public final void setEFileType(final int eFileType) {
        this.eFileType = eFileType;
    }

    public final int getIRecordState() {
        return iRecordState;
    }

    public final void setIRecordState(final int iRecordState) {
        this.iRecordState = iRecordState;
    }

    public final java.lang.String getUrlArgs() {
        return urlArgs;
    }

    public final void setUrlArgs(java.lang.String urlArgs) {
        this.urlArgs = urlArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if(obj != null) {
            WXAudioParm parm = (WXAudioParm)obj;
            if(JceUtil.equals(iRate, parm.iRate) && JceUtil.equals(eCompress, parm.eCompress)
                    && JceUtil.equals(eFileType, parm.eFileType) && JceUtil.equals(iRecordState, parm.iRecordState)
                    && JceUtil.equals(urlArgs, parm.urlArgs))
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
            // Every field is an int or an immutable String, so the shallow copy from Object.clone
            // leaves nothing shared that either object could change in place.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    @Override
    public final void writeTo(JceOutputStream stream) {
        // The ints go out unconditionally, including defaults of 0. Only urlArgs is checked, and
        // because it starts as an empty string rather than null, a new instance writes all five
        // tags.
        stream.write(iRate, 0);
        stream.write(eCompress, 1);
        stream.write(eFileType, 2);
        stream.write(iRecordState, 3);
        if(urlArgs != null)
            stream.write(urlArgs, 4);
    }

    @Override
    public final void readFrom(final JceInputStream stream) {
        // Each int read passes the field's current value as the default, so a missing tag keeps
        // the value already held, for example one set through the constructor before the read.
        iRate = stream.read(iRate, 0, false);
        eCompress = stream.read(eCompress, 1, false);
        eFileType = stream.read(eFileType, 2, false);
        iRecordState = stream.read(iRecordState, 3, false);
        // Unlike the ints, the string read is given no prior value, and urlArgs is assigned from
        // the stream's result even when tag 4 is absent.
        urlArgs = stream.readString(4, false);
    }

    @Override
    public final void display(StringBuilder builder, final int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(iRate, "iRate");
        displayer.display(eCompress, "eCompress");
        displayer.display(eFileType, "eFileType");
        displayer.display(iRecordState, "iRecordState");
        displayer.display(urlArgs, "urlArgs");
    }

    @Override
    public final void displaySimple(StringBuilder builder, final int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(iRate, true);
        displayer.displaySimple(eCompress, true);
        displayer.displaySimple(eFileType, true);
        displayer.displaySimple(iRecordState, true);
        // The final field passes false, so the output ends without a separator.
        displayer.displaySimple(urlArgs, false);
    }

    static int cache_eCompress;
    static int cache_eFileType;
    public int iRate = 0;
    public int eCompress = 0;
    public int eFileType = 0;
    public int iRecordState = 0;
    public java.lang.String urlArgs = "";

}
