/*
 * Holds twelve values describing an entry keyed by an id, with a name, type code, a combined
 * departure and destination text, distance, departure and arrival times, a day count, a price
 * text, two ints named iXg and iKt, and a float discount. writeTo serializes the values under tags
 * 0 to 11 in declaration order, and readFrom reads them back from the same tags in the same order.
 * The equals, display and displaySimple methods visit the fields in that same sequence. Prices and
 * times are held as strings, so no arithmetic or formatting is done on them here.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CheciBriefInfo extends JceStruct implements Cloneable {

    public int iId;
    public String sName;
    public int iType;
    public String sDepartureAndDestination;
    public int iDistance;
    public String sDepartureTime;
    public String sArriveTime;
    public int iDayCount;
    public String sPrice;
    public int iXg;
    public int iKt;
    public float fDiscount;

    /**
     * Strings are initialized to empty and numbers to zero, so a default instance serializes every
     * one of the twelve tags.
     */
    public CheciBriefInfo() {
        iId = 0;
        sName = "";
        iType = 0;
        sDepartureAndDestination = "";
        iDistance = 0;
        sDepartureTime = "";
        sArriveTime = "";
        iDayCount = 0;
        sPrice = "";
        iXg = 0;
        iKt = 0;
        fDiscount = 0.0F;
    }

    /**
     * Parameters follow tag order from 0 to 11; the defaults are assigned first and then
     * overwritten, so null string arguments survive as null.
     */
    public CheciBriefInfo(int iId, String sName, int iType, String sDepartureAndDestination, int iDistance, String sDepartureTime, String sArriveTime, int iDayCount, String sPrice, int iXg, int iKt, float fDiscount) {
        this.iId = 0;
        this.sName = "";
        this.iType = 0;
        this.sDepartureAndDestination = "";
        this.iDistance = 0;
        this.sDepartureTime = "";
        this.sArriveTime = "";
        this.iDayCount = 0;
        this.sPrice = "";
        this.iXg = 0;
        this.iKt = 0;
        this.fDiscount = 0.0F;
        this.iId = iId;
        this.sName = sName;
        this.iType = iType;
        this.sDepartureAndDestination = sDepartureAndDestination;
        this.iDistance = iDistance;
        this.sDepartureTime = sDepartureTime;
        this.sArriveTime = sArriveTime;
        this.iDayCount = iDayCount;
        this.sPrice = sPrice;
        this.iXg = iXg;
        this.iKt = iKt;
        this.fDiscount = fDiscount;
    }

    public final String className() {
        return "TIRI.CheciBriefInfo";
    }

    public final String fullClassName() {
        return "TIRI.CheciBriefInfo";
    }

    public final int getIId() {
        return iId;
    }

    public final void setIId(int iId) {
        this.iId = iId;
    }

    public final String getSName() {
        return sName;
    }

    public final void setSName(String sName) {
        this.sName = sName;
    }

    public final int getIType() {
        return iType;
    }

    public final void setIType(int iType) {
        this.iType = iType;
    }

    public final String getSDepartureAndDestination() {
        return sDepartureAndDestination;
    }

    public final void setSDepartureAndDestination(String sDepartureAndDestination) {
        this.sDepartureAndDestination = sDepartureAndDestination;
    }

    public final int getIDistance() {
        return iDistance;
    }

    public final void setIDistance(int iDistance) {
        this.iDistance = iDistance;
    }

    public final String getSDepartureTime() {
        return sDepartureTime;
    }

    public final void setSDepartureTime(String sDepartureTime) {
        this.sDepartureTime = sDepartureTime;
    }

    public final String getSArriveTime() {
        return sArriveTime;
    }

    public final void setSArriveTime(String sArriveTime) {
        this.sArriveTime = sArriveTime;
    }

    public final int getIDayCount() {
        return iDayCount;
    }

    public final void setIDayCount(int iDayCount) {
        this.iDayCount = iDayCount;
    }

    public final String getSPrice() {
        return sPrice;
    }

    public final void setSPrice(String sPrice) {
        this.sPrice = sPrice;
    }

    public final int getIXg() {
        return iXg;
    }

    public final void setIXg(int iXg) {
        this.iXg = iXg;
    }

    public final int getIKt() {
        return iKt;
    }

    public final void setIKt(int iKt) {
        this.iKt = iKt;
    }

    public final float getFDiscount() {
        return fDiscount;
    }

    public final void setFDiscount(float fDiscount) {
        this.fDiscount = fDiscount;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument yields false; otherwise each of the twelve fields, the float discount
        // included, must match under JceUtil.equals, and the chain stops at the first difference.
        if (o != null) {
            CheciBriefInfo info = (CheciBriefInfo) o;
            return JceUtil.equals(iId, info.iId) && JceUtil.equals(sName, info.sName) && JceUtil.equals(iType, info.iType) && JceUtil.equals(sDepartureAndDestination, info.sDepartureAndDestination) && JceUtil.equals(iDistance, info.iDistance) && JceUtil.equals(sDepartureTime, info.sDepartureTime) && JceUtil.equals(sArriveTime, info.sArriveTime) && JceUtil.equals(iDayCount, info.iDayCount) && JceUtil.equals(sPrice, info.sPrice) && JceUtil.equals(iXg, info.iXg) && JceUtil.equals(iKt, info.iKt) && JceUtil.equals(fDiscount, info.fDiscount);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public final Object clone() {
        Object obj = null;
        try {
            // Object.clone copies the fields one to one; with only primitives and immutable
            // strings present, the copy is independent of the original.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public final void writeTo(JceOutputStream stream) {
        // Ints and the float are written unconditionally, while strings are written only when
        // non-null. For example, with sDepartureTime and sArriveTime both null, tags 0 to 4 and 7
        // to 11 are emitted and tags 5 and 6 are missing.
        stream.write(iId, 0);
        if (sName != null)
            stream.write(sName, 1);
        stream.write(iType, 2);
        if (sDepartureAndDestination != null)
            stream.write(sDepartureAndDestination, 3);
        stream.write(iDistance, 4);
        if (sDepartureTime != null)
            stream.write(sDepartureTime, 5);
        if (sArriveTime != null)
            stream.write(sArriveTime, 6);
        stream.write(iDayCount, 7);
        if (sPrice != null)
            stream.write(sPrice, 8);
        stream.write(iXg, 9);
        stream.write(iKt, 10);
        // The discount goes out as a float under tag 11, and readFrom reads it with a float
        // overload, so changing its type means changing both sides together.
        stream.write(fDiscount, 11);
    }

    @Override
    public final void readFrom(JceInputStream stream) {
        // Reads run in ascending tag order, matching writeTo. Each numeric read passes the field's
        // current value and a false required flag, and each string is fetched by tag only.
        iId = stream.read(iId, 0, false);
        sName = stream.readString(1, false);
        iType = stream.read(iType, 2, false);
        sDepartureAndDestination = stream.readString(3, false);
        iDistance = stream.read(iDistance, 4, false);
        sDepartureTime = stream.readString(5, false);
        sArriveTime = stream.readString(6, false);
        iDayCount = stream.read(iDayCount, 7, false);
        sPrice = stream.readString(8, false);
        iXg = stream.read(iXg, 9, false);
        iKt = stream.read(iKt, 10, false);
        fDiscount = stream.read(fDiscount, 11, false);
    }

    /**
     * Labels are the field names as written, so a renamed field needs its label changed too.
     */
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(iId, "iId");
        displayer.display(sName, "sName");
        displayer.display(iType, "iType");
        displayer.display(sDepartureAndDestination, "sDepartureAndDestination");
        displayer.display(iDistance, "iDistance");
        displayer.display(sDepartureTime, "sDepartureTime");
        displayer.display(sArriveTime, "sArriveTime");
        displayer.display(iDayCount, "iDayCount");
        displayer.display(sPrice, "sPrice");
        displayer.display(iXg, "iXg");
        displayer.display(iKt, "iKt");
        displayer.display(fDiscount, "fDiscount");
    }

    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(iId, true);
        displayer.displaySimple(sName, true);
        displayer.displaySimple(iType, true);
        displayer.displaySimple(sDepartureAndDestination, true);
        displayer.displaySimple(iDistance, true);
        displayer.displaySimple(sDepartureTime, true);
        displayer.displaySimple(sArriveTime, true);
        displayer.displaySimple(iDayCount, true);
        displayer.displaySimple(sPrice, true);
        displayer.displaySimple(iXg, true);
        displayer.displaySimple(iKt, true);
        // Only this final call passes false; a field appended after fDiscount must take over the
        // false, and fDiscount would then pass true.
        displayer.displaySimple(fDiscount, false);
    }
}
