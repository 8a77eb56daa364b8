/*
 * Describes one trailer listing as five strings: date, week text, channel, time and programme
 * name. It moves them to and from the JCE format under tags 0 to 4, and writeTo skips any field
 * that is null. The class also implements Comparable and computes hashCode from its fields, so
 * instances can be sorted and used as hash keys. compareTo, equals and hashCode check the fields
 * in the order date, week, time, channel, name. That order differs from the tag order, where
 * channel is tag 2 and time is tag 3. The list container in this package keeps instances of this
 * type.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 预告片详情.
 */
public final class YiyaTrailerInfo extends JceStruct implements Cloneable,
        Comparable<YiyaTrailerInfo> {
    /**
     * 播映日期.
     */
    public String sDate;
    /**
     * Serialized under tag 1 and compared second in compareTo, right after sDate.
     */
    public String sWeekPrint;

    /**
     * 播映频道.
     */
    public String sChannel;

    /**
     * 播映时间.
     */
    public String sTime;

    /**
     * 节目名称.
     */
    public String sTVName;

    public final String className() {
        return "TIRI.YiyaTrailerInfo";
    }

    public final String fullClassName() {
        return "TIRI.YiyaTrailerInfo";
    }

    /**
     * Constructor.
     */
    public YiyaTrailerInfo() {
        // All five fields start empty, so a default instance writes all five tags.
        this.sDate = "";
        this.sWeekPrint = "";
        this.sChannel = "";
        this.sTime = "";
        this.sTVName = "";
    }

    /**
     * Stores the arguments in the parameter order, which is also the tag order 0 to 4; null values
     * are kept and later skipped by writeTo.
     */
    public YiyaTrailerInfo(final String p_sDate, final String p_sWeekPrint,
            final String p_sChannel, final String p_sTime,
            final String p_sTVName) {
        this.sDate = p_sDate;
        this.sWeekPrint = p_sWeekPrint;
        this.sChannel = p_sChannel;
        this.sTime = p_sTime;
        this.sTVName = p_sTVName;
    }

    public final String getSDate() {
        return this.sDate;
    }

    public final void setSDate(final String p_sDate) {
        this.sDate = p_sDate;
    }

    public final String getSWeekPrint() {
        return this.sWeekPrint;
    }

    public final void setSWeekPrint(final String p_sWeekPrint) {
        this.sWeekPrint = p_sWeekPrint;
    }

    public final String getSChannel() {
        return this.sChannel;
    }

    public final void setSChannel(final String p_sChannel) {
        this.sChannel = p_sChannel;
    }

    public final String getSTime() {
        return this.sTime;
    }

    public final void setSTime(final String p_sTime) {
        this.sTime = p_sTime;
    }

    public final String getSTVName() {
        return this.sTVName;
    }

    public final void setSTVName(final String p_sTVName) {
        this.sTVName = p_sTVName;
    }

    @Override
    public final int compareTo(final YiyaTrailerInfo p_obj) {
        // Example: if the five comparisons give {0, 0, -3, 5, 1}, the loop stops at index 2 and
        // returns -3, so the time decides the order and the channel and name results are ignored.
        int l_ret = 0;

        // all fields are compared first, then the first non-zero result wins
        final int[] l_results = {JceUtil.compareTo(this.sDate, p_obj.sDate),
                JceUtil.compareTo(this.sWeekPrint, p_obj.sWeekPrint),
                JceUtil.compareTo(this.sTime, p_obj.sTime),
                JceUtil.compareTo(this.sChannel, p_obj.sChannel),
                JceUtil.compareTo(this.sTVName, p_obj.sTVName)};
        // Scans in the order date, week, time, channel, name, so an earlier field always outranks
        // a later one.
        for (int l_i = 0; l_i < l_results.length; l_i++) {
            if (l_results[l_i] != 0) {
                l_ret = l_results[l_i];
                break;
            }
        }

        // Stays 0 only when all five comparisons return 0.
        return l_ret;
    }

    @Override
    public final boolean equals(final Object p_obj) {
        // A null argument gives false; otherwise the fields are compared in the same order
        // compareTo uses, and && stops at the first mismatch.
        if (p_obj == null) {
            return false;
        }

        final YiyaTrailerInfo l_obj = (YiyaTrailerInfo) p_obj;
        return JceUtil.equals(this.sDate, l_obj.sDate)
                && JceUtil.equals(this.sWeekPrint, l_obj.sWeekPrint)
                && JceUtil.equals(this.sTime, l_obj.sTime)
                && JceUtil.equals(this.sChannel, l_obj.sChannel)
                && JceUtil.equals(this.sTVName, l_obj.sTVName);
    }

    @Override
    public final int hashCode() {
        // The five field hashes are collected in the same order equals uses, so objects that are
        // equal here produce the same array and the same result.
        int[] l_iHashes = {JceUtil.hashCode(this.sDate),
                JceUtil.hashCode(this.sWeekPrint), JceUtil.hashCode(this.sTime),
                JceUtil.hashCode(this.sChannel), JceUtil.hashCode(this.sTVName)};
        // Arrays.hashCode starts at 1 and folds in each element as 31 * result + element; five
        // zero elements give 31^5 = 28629151.
        return Arrays.hashCode(l_iHashes);
    }

    @Override
    public final Object clone() {
        Object o = null;

        try {
            // Object.clone copies the five String references, which cannot change, so the copy
            // stands on its own.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    /**
     * Each string is written only when not null, under tags 0 to 4 in declaration order.
     */
    public final void writeTo(final JceOutputStream p_os) {
        if (this.sDate != null) {
            p_os.write(this.sDate, 0);
        }

        if (this.sWeekPrint != null) {
            p_os.write(this.sWeekPrint, 1);
        }

        if (this.sChannel != null) {
            p_os.write(this.sChannel, 2);
        }

        if (this.sTime != null) {
            p_os.write(this.sTime, 3);
        }

        if (this.sTVName != null) {
            p_os.write(this.sTVName, 4);
        }
    }

    @Override
    public final void readFrom(final JceInputStream p_is) {
        // Reads tags 0 to 4 in the order writeTo emits them, so sChannel is read before sTime even
        // though compareTo looks at time first.
        this.sDate = p_is.readString(0, false);

        this.sWeekPrint = p_is.readString(1, false);

        this.sChannel = p_is.readString(2, false);

        this.sTime = p_is.readString(3, false);

        this.sTVName = p_is.readString(4, false);
    }

    public final void display(final StringBuilder p_sb, final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        l_jd.display(this.sDate, "sDate");
        l_jd.display(this.sWeekPrint, "sWeekPrint");
        l_jd.display(this.sChannel, "sChannel");
        l_jd.display(this.sTime, "sTime");
        l_jd.display(this.sTVName, "sTVName");
    }

    public final void displaySimple(final StringBuilder p_sb,
            final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        // Each field passes true except the last one, sTVName, which passes false.
        l_jd.displaySimple(this.sDate, true);
        l_jd.displaySimple(this.sWeekPrint, true);
        l_jd.displaySimple(this.sChannel, true);
        l_jd.displaySimple(this.sTime, true);
        l_jd.displaySimple(this.sTVName, false);
    }

}
