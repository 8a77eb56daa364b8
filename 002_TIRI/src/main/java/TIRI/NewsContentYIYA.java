/*
 * Holds one news item and encodes it as a JCE struct: a numeric summary id at tag 0, then title,
 * body text, time, author, source and source page URL as strings at tags 1 to 6. It is the nested
 * payload that NewsContentHW carries at its tag 1, so renumbering these tags changes that encoding
 * too. equals compares all seven fields. display and displaySimple print them in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NewsContentYIYA extends JceStruct implements Cloneable {
    /**
     * A long, so writeTo emits it at tag 0 on every call, including when it is 0.
     */
    public long iSummaryId = 0;
    /**
     * The six strings default to empty rather than null, so a new instance writes all seven tags.
     */
    public String sTitle = "";
    public String sText = "";
    public String sTime = "";
    public String sAuthor = "";
    public String sFrom = "";
    public String sSourcePageUrl = "";

    public final String className() {
        return "TIRI.NewsContentYIYA";
    }

    public final String fullClassName() {
        return "TIRI.NewsContentYIYA";
    }

    public NewsContentYIYA() {
    }

    /**
     * Assigns the arguments as given; any null string passed here is dropped from writeTo's
     * output.
     */
    public NewsContentYIYA(long iSummaryId, String sTitle, String sText, String sTime, String sAuthor, String sFrom, String sSourcePageUrl) {
        this.iSummaryId = iSummaryId;
        this.sTitle = sTitle;
        this.sText = sText;
        this.sTime = sTime;
        this.sAuthor = sAuthor;
        this.sFrom = sFrom;
        this.sSourcePageUrl = sSourcePageUrl;
    }

    public final long getISummaryId() {
        return this.iSummaryId;
    }

    public final void setISummaryId(long iSummaryId) {
        this.iSummaryId = iSummaryId;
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

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            NewsContentYIYA newsContentYIYA = (NewsContentYIYA) obj;
            // Every one of the seven fields must match, and the long id is compared by value.
            if (JceUtil.equals(this.iSummaryId, newsContentYIYA.iSummaryId) && JceUtil.equals(this.sTitle, newsContentYIYA.sTitle) && JceUtil.equals(this.sText, newsContentYIYA.sText) && JceUtil.equals(this.sTime, newsContentYIYA.sTime) && JceUtil.equals(this.sAuthor, newsContentYIYA.sAuthor) && JceUtil.equals(this.sFrom, newsContentYIYA.sFrom) && JceUtil.equals(this.sSourcePageUrl, newsContentYIYA.sSourcePageUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: every field is a long or a string, so the copy and the original share
            // only string references.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Tags run from 0 to 6 in ascending order, matching the order in which readFrom reads them
     * back.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iSummaryId, 0);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        String text = this.sText;
        if (text != null) {
            jceOutputStream.write(text, 2);
        }
        String time = this.sTime;
        if (time != null) {
            jceOutputStream.write(time, 3);
        }
        String author = this.sAuthor;
        if (author != null) {
            jceOutputStream.write(author, 4);
        }
        String from = this.sFrom;
        if (from != null) {
            jceOutputStream.write(from, 5);
        }
        String sourcePageUrl = this.sSourcePageUrl;
        if (sourcePageUrl != null) {
            jceOutputStream.write(sourcePageUrl, 6);
        }
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // The current id serves as the default, so a stream without tag 0 leaves it unchanged; for
        // example, 42 stays 42.
        this.iSummaryId = jceInputStream.read(this.iSummaryId, 0, false);
        // The strings are read as optional tags 1 to 6, so a sender that omitted a null string
        // does not make this read fail.
        this.sTitle = jceInputStream.readString(1, false);
        this.sText = jceInputStream.readString(2, false);
        this.sTime = jceInputStream.readString(3, false);
        this.sAuthor = jceInputStream.readString(4, false);
        this.sFrom = jceInputStream.readString(5, false);
        this.sSourcePageUrl = jceInputStream.readString(6, false);
    }

    /**
     * Labelled output, one field per call, in the same order as the tags.
     */
    public final void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.iSummaryId, "iSummaryId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.sTime, "sTime");
        jceDisplayer.display(this.sAuthor, "sAuthor");
        jceDisplayer.display(this.sFrom, "sFrom");
        jceDisplayer.display(this.sSourcePageUrl, "sSourcePageUrl");
    }

    public final void displaySimple(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.displaySimple(this.iSummaryId, true);
        jceDisplayer.displaySimple(this.sTitle, true);
        jceDisplayer.displaySimple(this.sText, true);
        jceDisplayer.displaySimple(this.sTime, true);
        jceDisplayer.displaySimple(this.sAuthor, true);
        jceDisplayer.displaySimple(this.sFrom, true);
        // Only the last value is passed false, so no separator trails the URL.
        jceDisplayer.displaySimple(this.sSourcePageUrl, false);
    }
}
