/*
 * Holds three strings, written by writeTo under tags 0, 1 and 2 and read back by readFrom from the
 * same tags, with equals comparing all three and display and displaySimple printing them in that
 * order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TxtJoke extends JceStruct implements Cloneable {
    public String sTxtJokeContent;
    public String sTxtJokeReadString;
    public String sMoreTxtJokeUrl;

    public final String className() {
        return "TIRI.TxtJoke";
    }

    public final String fullClassName() {
        return "TIRI.TxtJoke";
    }

    /**
     * Strings start empty rather than null, so a fresh instance writes all three tags.
     */
    public TxtJoke() {
        this.sTxtJokeContent = "";
        this.sTxtJokeReadString = "";
        this.sMoreTxtJokeUrl = "";
    }

    public TxtJoke(String sTxtJokeContent, String sTxtJokeReadString, String sMoreTxtJokeUrl) {
        this.sTxtJokeContent = sTxtJokeContent;
        this.sTxtJokeReadString = sTxtJokeReadString;
        this.sMoreTxtJokeUrl = sMoreTxtJokeUrl;
    }

    public final String getSTxtJokeContent() {
        return this.sTxtJokeContent;
    }

    public final void setSTxtJokeContent(String sTxtJokeContent) {
        this.sTxtJokeContent = sTxtJokeContent;
    }

    public final String getSTxtJokeReadString() {
        return this.sTxtJokeReadString;
    }

    public final void setSTxtJokeReadString(String sTxtJokeReadString) {
        this.sTxtJokeReadString = sTxtJokeReadString;
    }

    public final String getSMoreTxtJokeUrl() {
        return this.sMoreTxtJokeUrl;
    }

    public final void setSMoreTxtJokeUrl(String sMoreTxtJokeUrl) {
        this.sMoreTxtJokeUrl = sMoreTxtJokeUrl;
    }

    /**
     * Checks the three strings in declaration order through JceUtil.equals and stops at the first
     * pair that differs.
     */
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        TxtJoke o = (TxtJoke) other;
        return JceUtil.equals(this.sTxtJokeContent, o.sTxtJokeContent) && JceUtil.equals(this.sTxtJokeReadString, o.sTxtJokeReadString) && JceUtil.equals(this.sMoreTxtJokeUrl, o.sMoreTxtJokeUrl);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * super.clone() gives a field-for-field copy, so the copy shares the same string references as
     * the original.
     */
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * A field is written only when it is non-null, so a null field is missing from the stream
     * while an empty string still produces its tag; tag numbers must match readFrom.
     */
    public final void writeTo(JceOutputStream os) {
        if (this.sTxtJokeContent != null) {
            os.write(this.sTxtJokeContent, 0);
        }
        if (this.sTxtJokeReadString != null) {
            os.write(this.sTxtJokeReadString, 1);
        }
        if (this.sMoreTxtJokeUrl != null) {
            os.write(this.sMoreTxtJokeUrl, 2);
        }
    }

    /**
     * Every tag is read as optional, so input that lacks any of them still decodes without failing
     * on the missing tags.
     */
    public final void readFrom(JceInputStream is) {
        this.sTxtJokeContent = is.readString(0, false);
        this.sTxtJokeReadString = is.readString(1, false);
        this.sMoreTxtJokeUrl = is.readString(2, false);
    }

    public final void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(this.sTxtJokeContent, "sTxtJokeContent");
        _ds.display(this.sTxtJokeReadString, "sTxtJokeReadString");
        _ds.display(this.sMoreTxtJokeUrl, "sMoreTxtJokeUrl");
    }

    /**
     * Prints the three values without labels; only the last call passes false.
     */
    public final void displaySimple(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.displaySimple(this.sTxtJokeContent, true);
        _ds.displaySimple(this.sTxtJokeReadString, true);
        _ds.displaySimple(this.sMoreTxtJokeUrl, false);
    }
}
