/*
 * Holds one summary item: a numeric id, eight strings and a picture width and height. It converts
 * the item to and from the JCE tagged format. Fields map to tags 0 through 10 in declaration
 * order, and writeTo, readFrom and both display methods walk them in that same ascending order.
 * The item contains no nested structs, so readFrom needs no type samples. JingyueRsp decodes lists
 * of these through its sample element.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JingyueSummary extends JceStruct implements Cloneable {
    /**
     * iId is a long, so it goes through the long overload of write and read, unlike the two int
     * size fields.
     */
    public long iId = 0L;
    public String sCid = "";
    public String sTitle = "";
    public String sDescription = "";
    public String sPublicTime = "";
    public String sFrom = "";
    public String sImageUrl = "";
    public String sQbUrl = "";
    public String sOriginUrl = "";
    /**
     * The picture size fields default to 0. readFrom leaves them at 0 on a new object when tags 9
     * and 10 are absent.
     */
    public int iPicWidth = 0;
    public int iPicHeight = 0;

    public JingyueSummary() {
    }

    /**
     * Arguments are stored as given, with no copying or null checks. Any string passed as null is
     * later left out by writeTo.
     */
    public JingyueSummary(long iId, String sCid, String sTitle, String sDescription, String sPublicTime, String sFrom, String sImageUrl, String sQbUrl, String sOriginUrl, int iPicWidth, int iPicHeight) {
        this.iId = iId;
        this.sCid = sCid;
        this.sTitle = sTitle;
        this.sDescription = sDescription;
        this.sPublicTime = sPublicTime;
        this.sFrom = sFrom;
        this.sImageUrl = sImageUrl;
        this.sQbUrl = sQbUrl;
        this.sOriginUrl = sOriginUrl;
        this.iPicWidth = iPicWidth;
        this.iPicHeight = iPicHeight;
    }

    public final String className() {
        return "TIRI.JingyueSummary";
    }

    public final String fullClassName() {
        return "TIRI.JingyueSummary";
    }


    public final long getIId() {
        return this.iId;
    }

    public final void setIId(long iId) {
        this.iId = iId;
    }

    public final String getSCid() {
        return this.sCid;
    }

    public final void setSCid(String sCid) {
        this.sCid = sCid;
    }

    public final String getSTitle() {
        return this.sTitle;
    }

    public final void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public final String getSDescription() {
        return this.sDescription;
    }

    public final void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public final String getSPublicTime() {
        return this.sPublicTime;
    }

    public final void setSPublicTime(String sPublicTime) {
        this.sPublicTime = sPublicTime;
    }

    public final String getSFrom() {
        return this.sFrom;
    }

    public final void setSFrom(String sFrom) {
        this.sFrom = sFrom;
    }

    public final String getSImageUrl() {
        return this.sImageUrl;
    }

    public final void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public final String getSQbUrl() {
        return this.sQbUrl;
    }

    public final void setSQbUrl(String sQbUrl) {
        this.sQbUrl = sQbUrl;
    }

    public final String getSOriginUrl() {
        return this.sOriginUrl;
    }

    public final void setSOriginUrl(String sOriginUrl) {
        this.sOriginUrl = sOriginUrl;
    }

    public final int getIPicWidth() {
        return this.iPicWidth;
    }

    public final void setIPicWidth(int iPicWidth) {
        this.iPicWidth = iPicWidth;
    }

    public final int getIPicHeight() {
        return this.iPicHeight;
    }

    public final void setIPicHeight(int iPicHeight) {
        this.iPicHeight = iPicHeight;
    }

    /**
     * Compares all eleven fields, each through JceUtil.equals, so two summaries are equal only
     * when every id, text and size matches.
     */
    public final boolean equals(Object odata) {
        if (odata == null) {
            return false;
        } else {
            JingyueSummary p = (JingyueSummary)odata;
            return JceUtil.equals(this.iId, p.iId) && JceUtil.equals(this.sCid, p.sCid) && JceUtil.equals(this.sTitle, p.sTitle) && JceUtil.equals(this.sDescription, p.sDescription) && JceUtil.equals(this.sPublicTime, p.sPublicTime) && JceUtil.equals(this.sFrom, p.sFrom) && JceUtil.equals(this.sImageUrl, p.sImageUrl) && JceUtil.equals(this.sQbUrl, p.sQbUrl) && JceUtil.equals(this.sOriginUrl, p.sOriginUrl) && JceUtil.equals(this.iPicWidth, p.iPicWidth) && JceUtil.equals(this.iPicHeight, p.iPicHeight);
        }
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
     * All fields are primitives or immutable strings, so the shallow copy from Object.clone
     * already yields an independent object.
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
     * The long at tag 0 and the ints at tags 9 and 10 are always written. Each string is written
     * only when non-null. For example, a new summary with only sTitle set still emits tags 1 and 3
     * to 8, because their defaults are empty strings rather than null.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        if (this.sCid != null) {
            _os.write(this.sCid, 1);
        }

        if (this.sTitle != null) {
            _os.write(this.sTitle, 2);
        }

        if (this.sDescription != null) {
            _os.write(this.sDescription, 3);
        }

        if (this.sPublicTime != null) {
            _os.write(this.sPublicTime, 4);
        }

        if (this.sFrom != null) {
            _os.write(this.sFrom, 5);
        }

        if (this.sImageUrl != null) {
            _os.write(this.sImageUrl, 6);
        }

        if (this.sQbUrl != null) {
            _os.write(this.sQbUrl, 7);
        }

        if (this.sOriginUrl != null) {
            _os.write(this.sOriginUrl, 8);
        }

        _os.write(this.iPicWidth, 9);
        _os.write(this.iPicHeight, 10);
    }

    /**
     * Every tag is optional. The numeric reads fall back to the current field value, and the
     * strings at tags 1 to 8 are replaced by whatever readString returns for them.
     */
    public final void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.sCid = _is.readString(1, false);
        this.sTitle = _is.readString(2, false);
        this.sDescription = _is.readString(3, false);
        this.sPublicTime = _is.readString(4, false);
        this.sFrom = _is.readString(5, false);
        this.sImageUrl = _is.readString(6, false);
        this.sQbUrl = _is.readString(7, false);
        this.sOriginUrl = _is.readString(8, false);
        this.iPicWidth = _is.read(this.iPicWidth, 9, false);
        this.iPicHeight = _is.read(this.iPicHeight, 10, false);
    }

    /**
     * Emits each field labelled by its name at the given nesting level, in tag order.
     */
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sCid, "sCid");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.sPublicTime, "sPublicTime");
        _ds.display(this.sFrom, "sFrom");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.sQbUrl, "sQbUrl");
        _ds.display(this.sOriginUrl, "sOriginUrl");
        _ds.display(this.iPicWidth, "iPicWidth");
        _ds.display(this.iPicHeight, "iPicHeight");
    }

    /**
     * Prints values only. Every field except the last, iPicHeight, passes true so that a separator
     * follows it.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iId, true);
        _ds.displaySimple(this.sCid, true);
        _ds.displaySimple(this.sTitle, true);
        _ds.displaySimple(this.sDescription, true);
        _ds.displaySimple(this.sPublicTime, true);
        _ds.displaySimple(this.sFrom, true);
        _ds.displaySimple(this.sImageUrl, true);
        _ds.displaySimple(this.sQbUrl, true);
        _ds.displaySimple(this.sOriginUrl, true);
        _ds.displaySimple(this.iPicWidth, true);
        _ds.displaySimple(this.iPicHeight, false);
    }
}
