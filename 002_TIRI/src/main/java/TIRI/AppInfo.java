/*
 * Describes one app entry with a numeric id and six text fields, serialized through jce with tags
 * 0 to 6 in the order of the full constructor's parameters. Identity is limited to uiId and sName:
 * compareTo, equals and hashCode read only those two fields. Entries that differ only in category,
 * author, detail, update time or download URL therefore compare equal and hash alike. writeTo and
 * readFrom must use matching tags. display writes labelled fields and displaySimple writes bare
 * values.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

public final class AppInfo extends JceStruct implements Cloneable, Comparable<AppInfo> {
    public String sName = "";
    public String sCategory = "";
    public String sAuthor = "";
    public String sDetail = "";
    public String sUpdateTime = "";
    public String sDownload_url = "";
    public long uiId = 0;

    public final String className() {
        return "TIRI.AppInfo";
    }

    public final String fullClassName() {
        return "TIRI.AppInfo";
    }

    public AppInfo() {
    }

    /**
     * The parameters start with uiId, which matches the serialization tag order rather than the
     * order in which the fields are declared.
     */
    public AppInfo(long uiId, String sName, String sCategory, String sAuthor, String sDetail, String sUpdateTime, String sDownload_url) {
        this.uiId = uiId;
        this.sName = sName;
        this.sCategory = sCategory;
        this.sAuthor = sAuthor;
        this.sDetail = sDetail;
        this.sUpdateTime = sUpdateTime;
        this.sDownload_url = sDownload_url;
    }

    public final long getUiId() {
        return this.uiId;
    }

    public final void setUiId(long uiId) {
        this.uiId = uiId;
    }

    public final String getSName() {
        return this.sName;
    }

    public final void setSName(String sName) {
        this.sName = sName;
    }

    public final String getSCategory() {
        return this.sCategory;
    }

    public final void setSCategory(String sCategory) {
        this.sCategory = sCategory;
    }

    public final String getSAuthor() {
        return this.sAuthor;
    }

    public final void setSAuthor(String sAuthor) {
        this.sAuthor = sAuthor;
    }

    public final String getSDetail() {
        return this.sDetail;
    }

    public final void setSDetail(String sDetail) {
        this.sDetail = sDetail;
    }

    public final String getSUpdateTime() {
        return this.sUpdateTime;
    }

    public final void setSUpdateTime(String sUpdateTime) {
        this.sUpdateTime = sUpdateTime;
    }

    public final String getSDownload_url() {
        return this.sDownload_url;
    }

    public final void setSDownload_url(String sDownload_url) {
        this.sDownload_url = sDownload_url;
    }

    /**
     * Orders first by uiId and falls back to sName only when the ids tie. Both comparisons are
     * computed up front, and the first non-zero one wins. For example, ids 5 and 7 give a negative
     * result whatever the names, while ids 7 and 7 with names "a" and "b" defer to the name
     * comparison.
     */
    public final int compareTo(AppInfo appInfo) {
        int i = 0;
        int[] iArr = new int[]{JceUtil.compareTo(this.uiId, appInfo.uiId), JceUtil.compareTo(this.sName, appInfo.sName)};
        while (i < iArr.length) {
            if (iArr[i] != 0) {
                return iArr[i];
            }
            i++;
        }
        return 0;
    }

    /**
     * Uses the same key as compareTo. Two entries with the same uiId and sName are equal even if
     * every other field differs.
     */
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AppInfo appInfo = (AppInfo) o;
        return JceUtil.equals(this.uiId, appInfo.uiId) && JceUtil.equals(this.sName, appInfo.sName);
    }

    /**
     * Combines the hashes of the same two key fields in order, so the result stays consistent with
     * equals.
     */
    public final int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uiId), JceUtil.hashCode(this.sName)});
    }

    /**
     * Copies through the superclass clone. Null is returned only if cloning is refused.
     */
    public final Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * uiId is always written at tag 0. Each string field is written only when non-null, so a null
     * field leaves its tag out entirely.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uiId, 0);
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 1);
        }
        if (this.sCategory != null) {
            jceOutputStream.write(this.sCategory, 2);
        }
        if (this.sAuthor != null) {
            jceOutputStream.write(this.sAuthor, 3);
        }
        if (this.sDetail != null) {
            jceOutputStream.write(this.sDetail, 4);
        }
        if (this.sUpdateTime != null) {
            jceOutputStream.write(this.sUpdateTime, 5);
        }
        if (this.sDownload_url != null) {
            jceOutputStream.write(this.sDownload_url, 6);
        }
    }

    /**
     * Reads each tag as optional. uiId passes its current value as the default, and the strings
     * are read by tag alone.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.uiId = jceInputStream.read(this.uiId, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sCategory = jceInputStream.readString(2, false);
        this.sAuthor = jceInputStream.readString(3, false);
        this.sDetail = jceInputStream.readString(4, false);
        this.sUpdateTime = jceInputStream.readString(5, false);
        this.sDownload_url = jceInputStream.readString(6, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uiId, "uiId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sCategory, "sCategory");
        jceDisplayer.display(this.sAuthor, "sAuthor");
        jceDisplayer.display(this.sDetail, "sDetail");
        jceDisplayer.display(this.sUpdateTime, "sUpdateTime");
        jceDisplayer.display(this.sDownload_url, "sDownload_url");
    }

    /**
     * The flag is true for every field except sDownload_url, which is the last one written.
     */
    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.uiId, true);
        jceDisplayer.displaySimple(this.sName, true);
        jceDisplayer.displaySimple(this.sCategory, true);
        jceDisplayer.displaySimple(this.sAuthor, true);
        jceDisplayer.displaySimple(this.sDetail, true);
        jceDisplayer.displaySimple(this.sUpdateTime, true);
        jceDisplayer.displaySimple(this.sDownload_url, false);
    }
}
