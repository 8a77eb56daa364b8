/*
 * Carries the reply to a combined video and movie request: an int sub-command plus two nested
 * structs, a YiyaMovieRsp and a VideoRsp, encoded as JCE tags 0, 1 and 2. writeTo and readFrom
 * must keep the same tag numbers, and every tag is optional on read. readFrom relies on two static
 * template instances, created on the first decode and shared by all instances, that tell the
 * stream which struct type to decode for each nested tag.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaVideoAndMovieRsp extends JceStruct implements Cloneable {
    /**
     * Type templates for readFrom; each is created on first need and reused by every later decode.
     */
    static VideoRsp cache_stVideoRsp;
    static YiyaMovieRsp cache_stYiyaMovieRsp;
    public int iSubCmd = 0;
    public YiyaMovieRsp stYiyaMovieRsp = null;
    public VideoRsp stVideoRsp = null;

    public final String className() {
        return "TIRI.YiyaVideoAndMovieRsp";
    }

    public final String fullClassName() {
        return "TIRI.YiyaVideoAndMovieRsp";
    }

    public YiyaVideoAndMovieRsp() {
    }

    public YiyaVideoAndMovieRsp(int subCmd, YiyaMovieRsp yiyaMovieRsp, VideoRsp videoRsp) {
        this.iSubCmd = subCmd;
        this.stYiyaMovieRsp = yiyaMovieRsp;
        this.stVideoRsp = videoRsp;
    }

    public final int getISubCmd() {
        return this.iSubCmd;
    }

    public final void setISubCmd(int subCmd) {
        this.iSubCmd = subCmd;
    }

    public final YiyaMovieRsp getStYiyaMovieRsp() {
        return this.stYiyaMovieRsp;
    }

    public final void setStYiyaMovieRsp(YiyaMovieRsp yiyaMovieRsp) {
        this.stYiyaMovieRsp = yiyaMovieRsp;
    }

    public final VideoRsp getStVideoRsp() {
        return this.stVideoRsp;
    }

    public final void setStVideoRsp(VideoRsp videoRsp) {
        this.stVideoRsp = videoRsp;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        YiyaVideoAndMovieRsp yiyaVideoAndMovieRsp = (YiyaVideoAndMovieRsp) obj;
        return JceUtil.equals(this.iSubCmd, yiyaVideoAndMovieRsp.iSubCmd) && JceUtil.equals(this.stYiyaMovieRsp, yiyaVideoAndMovieRsp.stYiyaMovieRsp) && JceUtil.equals(this.stVideoRsp, yiyaVideoAndMovieRsp.stVideoRsp);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    /**
     * iSubCmd is always written; each nested struct is written only when it is non-null, so an
     * unset payload is absent from the bytes.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iSubCmd, 0);
        if (this.stYiyaMovieRsp != null) {
            jceOutputStream.write((JceStruct) this.stYiyaMovieRsp, 1);
        }
        if (this.stVideoRsp != null) {
            jceOutputStream.write((JceStruct) this.stVideoRsp, 2);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // The current value serves as the default, so a missing tag 0 keeps it: an instance
        // holding iSubCmd 3 that decodes a stream without tag 0 still holds 3.
        this.iSubCmd = jceInputStream.read(this.iSubCmd, 0, false);
        // The static template is built only on the first decode and is reused by later calls.
        if (cache_stYiyaMovieRsp == null) {
            cache_stYiyaMovieRsp = new YiyaMovieRsp();
        }
        // Tag 1 is optional, so when it is missing the field becomes null and any payload set
        // before the call is replaced.
        this.stYiyaMovieRsp = (YiyaMovieRsp) jceInputStream.read((JceStruct) cache_stYiyaMovieRsp, 1, false);
        if (cache_stVideoRsp == null) {
            cache_stVideoRsp = new VideoRsp();
        }
        this.stVideoRsp = (VideoRsp) jceInputStream.read((JceStruct) cache_stVideoRsp, 2, false);
    }

    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iSubCmd, "iSubCmd");
        jceDisplayer.display((JceStruct) this.stYiyaMovieRsp, "stYiyaMovieRsp");
        jceDisplayer.display((JceStruct) this.stVideoRsp, "stVideoRsp");
    }

    /**
     * Compact form with values only; the boolean says whether a separator follows, so it is false
     * only on the last field.
     */
    public final void displaySimple(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.displaySimple(this.iSubCmd, true);
        jceDisplayer.displaySimple((JceStruct) this.stYiyaMovieRsp, true);
        jceDisplayer.displaySimple((JceStruct) this.stVideoRsp, false);
    }
}
