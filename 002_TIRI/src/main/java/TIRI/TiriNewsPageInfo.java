/*
 * Describes one news entry as a title, a URL, a source and an integer time. It moves them through
 * the JCE tagged format at tags 0, 1, 2 and 3 in that order. Each string is written only when
 * non-null while the time is always written, and readFrom treats all four tags as optional. The
 * struct has no nested types, so it needs no static prototype; TiriNewsPage decodes its list
 * elements as instances of this class.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Fields are declared in a different order from their tags; the tag numbers in writeTo and
 * readFrom, not this order, fix the wire layout.
 */
public final class TiriNewsPageInfo extends JceStruct implements Cloneable {
    public int iTime;
    public String sNewsTitle;
    public String sSource;
    public String sUrl;

    public final String className() {
        return "TIRI.TiriNewsPageInfo";
    }

    public final String fullClassName() {
        return "TIRI.TiriNewsPageInfo";
    }

    /**
     * Strings default to empty rather than null, so a default entry writes all four tags.
     */
    public TiriNewsPageInfo() {
        this.sNewsTitle = "";
        this.sUrl = "";
        this.sSource = "";
        this.iTime = 0;
    }

    /**
     * Arguments map in order to tags 0 to 3 as title, url, source and time, which differs from the
     * order the fields are declared in.
     */
    public TiriNewsPageInfo(String title, String url, String source, int iTime) {
        this.sNewsTitle = "";
        this.sUrl = "";
        this.sSource = "";
        this.iTime = 0;
        this.sNewsTitle = title;
        this.sUrl = url;
        this.sSource = source;
        this.iTime = iTime;
    }

    public final String getSNewsTitle() {
        return this.sNewsTitle;
    }

    public final void setSNewsTitle(String str) {
        this.sNewsTitle = str;
    }

    public final String getSUrl() {
        return this.sUrl;
    }

    public final void setSUrl(String str) {
        this.sUrl = str;
    }

    public final String getSSource() {
        return this.sSource;
    }

    public final void setSSource(String str) {
        this.sSource = str;
    }

    public final int getITime() {
        return this.iTime;
    }

    public final void setITime(int iTime) {
        this.iTime = iTime;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TiriNewsPageInfo tiriNewsPageInfo = (TiriNewsPageInfo) obj;
        // All four fields must match; comparison stops at the first mismatch, checking title, URL,
        // source and then time.
        return JceUtil.equals(this.sNewsTitle, tiriNewsPageInfo.sNewsTitle) && JceUtil.equals(this.sUrl, tiriNewsPageInfo.sUrl) && JceUtil.equals(this.sSource, tiriNewsPageInfo.sSource) && JceUtil.equals(this.iTime, tiriNewsPageInfo.iTime);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Tags must stay in step with readFrom; renumbering a field here alone would land its value in
     * another field on read, or drop it.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.sNewsTitle != null) {
            jceOutputStream.write(this.sNewsTitle, 0);
        }
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 1);
        }
        if (this.sSource != null) {
            jceOutputStream.write(this.sSource, 2);
        }
        jceOutputStream.write(this.iTime, 3);
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Each string tag is optional, so a stream carrying only some of them still decodes.
        this.sNewsTitle = jceInputStream.readString(0, false);
        this.sUrl = jceInputStream.readString(1, false);
        this.sSource = jceInputStream.readString(2, false);
        // The current time is passed as the default, so a missing tag 3 leaves it at its prior
        // value, 0 on a fresh instance.
        this.iTime = jceInputStream.read(this.iTime, 3, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sNewsTitle, "sNewsTitle");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sSource, "sSource");
        jceDisplayer.display(this.iTime, "iTime");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.sNewsTitle, true);
        jceDisplayer.displaySimple(this.sUrl, true);
        jceDisplayer.displaySimple(this.sSource, true);
        // Only the last value passes false, so separators fall between the four values and none
        // trails the time.
        jceDisplayer.displaySimple(this.iTime, false);
    }
}
