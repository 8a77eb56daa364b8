/*
 * Describes one video entry for a card: a title, a picture URL, an int duration and a jump URL,
 * encoded under JCE tags 0 to 3. All four tags are optional on read, and writeTo omits any string
 * field that is null, so a round trip carries an absent string back as null. The struct has no
 * nested structs, so readFrom needs no cached templates. YiyaVideoSection4Card decodes its list
 * into entries of this type.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaVideoBriefInfo4Card extends JceStruct implements Cloneable {
    public String sTitle = "";
    public String sPicUrl = "";
    public int iDuration = 0;
    public String sJumpUrl = "";

    public final String className() {
        return "TIRI.YiyaVideoBriefInfo4Card";
    }

    public final String fullClassName() {
        return "TIRI.YiyaVideoBriefInfo4Card";
    }

    public YiyaVideoBriefInfo4Card() {
    }

    /**
     * Stores values as given; null strings are allowed, and writeTo drops them from the encoding.
     */
    public YiyaVideoBriefInfo4Card(String title, String picUrl, int duration, String jumpUrl) {
        this.sTitle = title;
        this.sPicUrl = picUrl;
        this.iDuration = duration;
        this.sJumpUrl = jumpUrl;
    }

    public final String getSTitle() {
        return this.sTitle;
    }

    public final void setSTitle(String title) {
        this.sTitle = title;
    }

    public final String getSPicUrl() {
        return this.sPicUrl;
    }

    public final void setSPicUrl(String picUrl) {
        this.sPicUrl = picUrl;
    }

    public final int getIDuration() {
        return this.iDuration;
    }

    public final void setIDuration(int duration) {
        this.iDuration = duration;
    }

    public final String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public final void setSJumpUrl(String jumpUrl) {
        this.sJumpUrl = jumpUrl;
    }

    /**
     * Compares fields in tag order with JceUtil.equals; a null argument gives false.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        YiyaVideoBriefInfo4Card yiyaVideoBriefInfo4Card = (YiyaVideoBriefInfo4Card) obj;
        return JceUtil.equals(this.sTitle, yiyaVideoBriefInfo4Card.sTitle) && JceUtil.equals(this.sPicUrl, yiyaVideoBriefInfo4Card.sPicUrl) && JceUtil.equals(this.iDuration, yiyaVideoBriefInfo4Card.iDuration) && JceUtil.equals(this.sJumpUrl, yiyaVideoBriefInfo4Card.sJumpUrl);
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
     * iDuration is a primitive, so it is always written; each string tag is written only when its
     * field is non-null.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 0);
        }
        if (this.sPicUrl != null) {
            jceOutputStream.write(this.sPicUrl, 1);
        }
        jceOutputStream.write(this.iDuration, 2);
        if (this.sJumpUrl != null) {
            jceOutputStream.write(this.sJumpUrl, 3);
        }
    }

    /**
     * Each readString with false returns null when its tag is missing and overwrites the default.
     * iDuration instead falls back to its current value. A fresh instance that reads a stream with
     * none of these tags ends with three null strings and iDuration 0.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sPicUrl = jceInputStream.readString(1, false);
        this.iDuration = jceInputStream.read(this.iDuration, 2, false);
        this.sJumpUrl = jceInputStream.readString(3, false);
    }

    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
        jceDisplayer.display(this.iDuration, "iDuration");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    /**
     * The boolean is true on all but the last field, so a separator goes between values and none
     * follows the end.
     */
    public final void displaySimple(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.displaySimple(this.sTitle, true);
        jceDisplayer.displaySimple(this.sPicUrl, true);
        jceDisplayer.displaySimple(this.iDuration, true);
        jceDisplayer.displaySimple(this.sJumpUrl, false);
    }
}
