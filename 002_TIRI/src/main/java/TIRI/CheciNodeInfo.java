/*
 * Holds one node of a sequence: a name in sZhanming, arrival and departure times as text, a
 * sequence number, a distance, a day value and a stay length in minutes. writeTo puts the three
 * strings under tags 0 to 2 and the four ints under tags 3 to 6, and readFrom reads back exactly
 * those tags in that order. The equals, clone and display methods follow the same field order. The
 * times stay strings, so nothing here checks that the stay matches the gap between them.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CheciNodeInfo extends JceStruct implements Cloneable {

    public String sZhanming;
    public String sArriveTime;
    public String sDepartureTime;
    public int iSequenceNO;
    public int iDistance;
    public int iDay;
    public int iStayMinutes;

    /**
     * Strings default to empty and ints to zero, so a new node writes all seven tags.
     */
    public CheciNodeInfo() {
        sZhanming = "";
        sArriveTime = "";
        sDepartureTime = "";
        iSequenceNO = 0;
        iDistance = 0;
        iDay = 0;
        iStayMinutes = 0;
    }

    /**
     * The arguments follow tag order; defaults are set and then overwritten, so a null string
     * passed in is stored as null.
     */
    public CheciNodeInfo(String sZhanming, String sArriveTime, String sDepartureTime, int iSequenceNO, int iDistance, int iDay, int iStayMinutes) {
        this.sZhanming = "";
        this.sArriveTime = "";
        this.sDepartureTime = "";
        this.iSequenceNO = 0;
        this.iDistance = 0;
        this.iDay = 0;
        this.iStayMinutes = 0;
        this.sZhanming = sZhanming;
        this.sArriveTime = sArriveTime;
        this.sDepartureTime = sDepartureTime;
        this.iSequenceNO = iSequenceNO;
        this.iDistance = iDistance;
        this.iDay = iDay;
        this.iStayMinutes = iStayMinutes;
    }

    public final String className() {
        return "TIRI.CheciNodeInfo";
    }

    public final String fullClassName() {
        return "TIRI.CheciNodeInfo";
    }

    public final String getSZhanming() {
        return sZhanming;
    }

    public final void setSZhanming(String sZhanming) {
        this.sZhanming = sZhanming;
    }

    public final String getSArriveTime() {
        return sArriveTime;
    }

    public final void setSArriveTime(String sArriveTime) {
        this.sArriveTime = sArriveTime;
    }

    public final String getSDepartureTime() {
        return sDepartureTime;
    }

    public final void setSDepartureTime(String sDepartureTime) {
        this.sDepartureTime = sDepartureTime;
    }

    public final int getISequenceNO() {
        return iSequenceNO;
    }

    public final void setISequenceNO(int iSequenceNO) {
        this.iSequenceNO = iSequenceNO;
    }

    public final int getIDistance() {
        return iDistance;
    }

    public final void setIDistance(int iDistance) {
        this.iDistance = iDistance;
    }

    public final int getIDay() {
        return iDay;
    }

    public final void setIDay(int iDay) {
        this.iDay = iDay;
    }

    public final int getIStayMinutes() {
        return iStayMinutes;
    }

    public final void setIStayMinutes(int iStayMinutes) {
        this.iStayMinutes = iStayMinutes;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument returns false; otherwise all seven fields are compared with
        // JceUtil.equals, starting with sZhanming.
        if (o != null) {
            CheciNodeInfo info = (CheciNodeInfo) o;
            return JceUtil.equals(sZhanming, info.sZhanming) && JceUtil.equals(sArriveTime, info.sArriveTime) && JceUtil.equals(sDepartureTime, info.sDepartureTime) && JceUtil.equals(iSequenceNO, info.iSequenceNO) && JceUtil.equals(iDistance, info.iDistance) && JceUtil.equals(iDay, info.iDay) && JceUtil.equals(iStayMinutes, info.iStayMinutes);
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
            // The shallow copy from Object.clone is independent here, since the fields are ints
            // and immutable strings.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public final void writeTo(JceOutputStream stream) {
        // Null strings are left out, while the four ints are always sent. For example, a node with
        // all three strings null still emits tags 3, 4, 5 and 6, and readFrom then sees no tags 0
        // to 2.
        if (sZhanming != null)
            stream.write(sZhanming, 0);
        if (sArriveTime != null)
            stream.write(sArriveTime, 1);
        if (sDepartureTime != null)
            stream.write(sDepartureTime, 2);
        stream.write(iSequenceNO, 3);
        stream.write(iDistance, 4);
        stream.write(iDay, 5);
        stream.write(iStayMinutes, 6);
    }

    @Override
    public final void readFrom(JceInputStream stream) {
        // Strings are read by tag alone; each int read hands over the field's current value, its
        // tag and a false required flag.
        sZhanming = stream.readString(0, false);
        sArriveTime = stream.readString(1, false);
        sDepartureTime = stream.readString(2, false);
        iSequenceNO = stream.read(iSequenceNO, 3, false);
        iDistance = stream.read(iDistance, 4, false);
        iDay = stream.read(iDay, 5, false);
        iStayMinutes = stream.read(iStayMinutes, 6, false);
    }

    /**
     * Labels equal the field names, so renaming a field calls for the matching label change here.
     */
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(sZhanming, "sZhanming");
        displayer.display(sArriveTime, "sArriveTime");
        displayer.display(sDepartureTime, "sDepartureTime");
        displayer.display(iSequenceNO, "iSequenceNO");
        displayer.display(iDistance, "iDistance");
        displayer.display(iDay, "iDay");
        displayer.display(iStayMinutes, "iStayMinutes");
    }

    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(sZhanming, true);
        displayer.displaySimple(sArriveTime, true);
        displayer.displaySimple(sDepartureTime, true);
        displayer.displaySimple(iSequenceNO, true);
        displayer.displaySimple(iDistance, true);
        displayer.displaySimple(iDay, true);
        // Only iStayMinutes gets false; appending a field means giving it the false and switching
        // this call to true.
        displayer.displaySimple(iStayMinutes, false);
    }
}
