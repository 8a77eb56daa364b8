/*
 * Holds a news entry's title, text, time, author, source, source page URL and source name, encoded
 * as a JCE struct with the seven strings at tags 0 to 6. Unlike the other structs here, it defines
 * an ordering and a hash. compareTo, equals and hashCode all look only at sTitle, so two entries
 * with the same title count as equal and sort together, whatever their other fields hold. Both
 * constructors route every value through the setters.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Comparable is used raw, so compareTo receives an Object and treats it as a NewsMoreInfo.
 */
public final class NewsMoreInfo extends JceStruct implements Cloneable, Comparable {
    public String sTitle = "";
    public String sText = "";
    public String sTime = "";
    public String sAuthor = "";
    public String sFrom = "";
    public String sSourcePageUrl = "";
    public String sSrcName = "";

    public final String className() {
        return "TIRI.NewsMoreInfo";
    }

    public final String fullClassName() {
        return "TIRI.NewsMoreInfo";
    }

    /**
     * Passes each field's current empty-string default back through its setter, so a new instance
     * keeps all seven fields empty.
     */
    public NewsMoreInfo() {
        setSTitle(this.sTitle);
        setSText(this.sText);
        setSTime(this.sTime);
        setSAuthor(this.sAuthor);
        setSFrom(this.sFrom);
        setSSourcePageUrl(this.sSourcePageUrl);
        setSSrcName(this.sSrcName);
    }

    /**
     * The final setters store each value as given; a null argument stays null and is later skipped
     * by writeTo.
     */
    public NewsMoreInfo(String sTitle, String sText, String sTime, String sAuthor, String sFrom, String sSourcePageUrl, String sSrcName) {
        setSTitle(sTitle);
        setSText(sText);
        setSTime(sTime);
        setSAuthor(sAuthor);
        setSFrom(sFrom);
        setSSourcePageUrl(sSourcePageUrl);
        setSSrcName(sSrcName);
    }

    public final String getSTitle() {
        return this.sTitle;
    }

    public final void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public final String getSText() {
        return this.sText;
    }

    public final void setSText(String sText) {
        this.sText = sText;
    }

    public final String getSTime() {
        return this.sTime;
    }

    public final void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public final String getSAuthor() {
        return this.sAuthor;
    }

    public final void setSAuthor(String sAuthor) {
        this.sAuthor = sAuthor;
    }

    public final String getSFrom() {
        return this.sFrom;
    }

    public final void setSFrom(String sFrom) {
        this.sFrom = sFrom;
    }

    public final String getSSourcePageUrl() {
        return this.sSourcePageUrl;
    }

    public final void setSSourcePageUrl(String sSourcePageUrl) {
        this.sSourcePageUrl = sSourcePageUrl;
    }

    public final String getSSrcName() {
        return this.sSrcName;
    }

    public final void setSSrcName(String sSrcName) {
        this.sSrcName = sSrcName;
    }

    @Override
    public final int compareTo(Object obj) {
        // Builds a one-element array of per-field results, and the loop returns the first non-zero
        // entry, so further key fields could be appended as tie-breakers. With only the title
        // present, the result is simply the title comparison.
        int[] comparisons = {JceUtil.compareTo(this.sTitle, ((NewsMoreInfo) obj).sTitle)};
        for (int i = 0; i < comparisons.length; i++) {
            if (comparisons[i] != 0) {
                return comparisons[i];
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Uses the same key as compareTo: entries that differ only in text or source are equal.
        return obj != null && JceUtil.equals(this.sTitle, ((NewsMoreInfo) obj).sTitle);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element h gives 31 * 1 + h, so a title hash of 10 yields 41.
        // Equal titles therefore give equal hashes, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle)});
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * The title is tag 0 here, whereas NewsContentYIYA puts its title at tag 1 after the id, so
     * the two tag layouts differ.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String text = this.sText;
        if (text != null) {
            jceOutputStream.write(text, 1);
        }
        String time = this.sTime;
        if (time != null) {
            jceOutputStream.write(time, 2);
        }
        String author = this.sAuthor;
        if (author != null) {
            jceOutputStream.write(author, 3);
        }
        String from = this.sFrom;
        if (from != null) {
            jceOutputStream.write(from, 4);
        }
        String sourcePageUrl = this.sSourcePageUrl;
        if (sourcePageUrl != null) {
            jceOutputStream.write(sourcePageUrl, 5);
        }
        String srcName = this.sSrcName;
        if (srcName != null) {
            jceOutputStream.write(srcName, 6);
        }
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 6 as optional, in the same ascending order that writeTo uses.
        this.sTitle = jceInputStream.readString(0, false);
        this.sText = jceInputStream.readString(1, false);
        this.sTime = jceInputStream.readString(2, false);
        this.sAuthor = jceInputStream.readString(3, false);
        this.sFrom = jceInputStream.readString(4, false);
        this.sSourcePageUrl = jceInputStream.readString(5, false);
        this.sSrcName = jceInputStream.readString(6, false);
    }

    /**
     * Prints each string with its field name, in tag order.
     */
    public final void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.sTime, "sTime");
        jceDisplayer.display(this.sAuthor, "sAuthor");
        jceDisplayer.display(this.sFrom, "sFrom");
        jceDisplayer.display(this.sSourcePageUrl, "sSourcePageUrl");
        jceDisplayer.display(this.sSrcName, "sSrcName");
    }
}
