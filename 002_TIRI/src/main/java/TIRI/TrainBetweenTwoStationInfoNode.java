/*
 * Carries one record of nine strings, seven ints and one list through JCE encoding, with writeTo
 * placing each field under its own tag from 0 to 16 and readFrom pulling them back by the same
 * tags. Tag 13 is the list, whose elements readFrom decodes as TrainLetfTicketsAndPrice by handing
 * the stream a static template list that is built on the first decode and shared by every
 * instance. Getters and setters pass the raw field references in and out, and display and
 * displaySimple render every field into a StringBuilder in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TrainBetweenTwoStationInfoNode extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 13, not data: it holds a single empty TrainLetfTicketsAndPrice so
     * the reader knows what element type to build. It stays null until the first readFrom on any
     * instance fills it, and every later decode reuses it.
     */
    static ArrayList cache_vecTrainPriceAndLeftTickets;
    public String sTrainName;
    public int iTrainType;
    public String sFromStation;
    public String sDepartTime;
    public String sToStation;
    public String sArriveTime;
    public int iJourneyTime;
    public String sPrice;
    public String sPriceDetail;
    public int iDistance;
    public int iIsFromStationQidian;
    public int iIsToStationZhongdian;
    public int iDayOfArriveTime;
    /**
     * Stays null after the no-argument constructor, so a default instance writes no tag 13 at all.
     */
    public ArrayList vecTrainPriceAndLeftTickets;
    public String sBuyTicketTips;
    public String sBuyTicketButtonText;
    public int iBuyTicketButtonStatus;

    public final String className() {
        return "TIRI.TrainBetweenTwoStationInfoNode";
    }

    public final String fullClassName() {
        return "TIRI.TrainBetweenTwoStationInfoNode";
    }

    /**
     * Strings start as empty strings and ints as zero, so writeTo on a fresh instance emits every
     * tag except 13, which is sixteen fields, because only the list starts out null.
     */
    public TrainBetweenTwoStationInfoNode() {
        this.sTrainName = "";
        this.iTrainType = 0;
        this.sFromStation = "";
        this.sDepartTime = "";
        this.sToStation = "";
        this.sArriveTime = "";
        this.iJourneyTime = 0;
        this.sPrice = "";
        this.sPriceDetail = "";
        this.iDistance = 0;
        this.iIsFromStationQidian = 0;
        this.iIsToStationZhongdian = 0;
        this.iDayOfArriveTime = 0;
        this.vecTrainPriceAndLeftTickets = null;
        this.sBuyTicketTips = "";
        this.sBuyTicketButtonText = "";
        this.iBuyTicketButtonStatus = 0;
    }

    /**
     * Stores each argument as given, with no copy of the list and no null checks; a null string or
     * list here is simply skipped later by writeTo.
     */
    public TrainBetweenTwoStationInfoNode(String sTrainName, int iTrainType, String sFromStation, String sDepartTime, String sToStation, String sArriveTime, int iJourneyTime, String sPrice, String sPriceDetail, int iDistance, int iIsFromStationQidian, int iIsToStationZhongdian, int iDayOfArriveTime, ArrayList vecTrainPriceAndLeftTickets, String sBuyTicketTips, String sBuyTicketButtonText, int iBuyTicketButtonStatus) {
        this.sTrainName = sTrainName;
        this.iTrainType = iTrainType;
        this.sFromStation = sFromStation;
        this.sDepartTime = sDepartTime;
        this.sToStation = sToStation;
        this.sArriveTime = sArriveTime;
        this.iJourneyTime = iJourneyTime;
        this.sPrice = sPrice;
        this.sPriceDetail = sPriceDetail;
        this.iDistance = iDistance;
        this.iIsFromStationQidian = iIsFromStationQidian;
        this.iIsToStationZhongdian = iIsToStationZhongdian;
        this.iDayOfArriveTime = iDayOfArriveTime;
        this.vecTrainPriceAndLeftTickets = vecTrainPriceAndLeftTickets;
        this.sBuyTicketTips = sBuyTicketTips;
        this.sBuyTicketButtonText = sBuyTicketButtonText;
        this.iBuyTicketButtonStatus = iBuyTicketButtonStatus;
    }

    public final String getSTrainName() {
        return this.sTrainName;
    }

    public final void setSTrainName(String sTrainName) {
        this.sTrainName = sTrainName;
    }

    public final int getITrainType() {
        return this.iTrainType;
    }

    public final void setITrainType(int iTrainType) {
        this.iTrainType = iTrainType;
    }

    public final String getSFromStation() {
        return this.sFromStation;
    }

    public final void setSFromStation(String sFromStation) {
        this.sFromStation = sFromStation;
    }

    public final String getSDepartTime() {
        return this.sDepartTime;
    }

    public final void setSDepartTime(String sDepartTime) {
        this.sDepartTime = sDepartTime;
    }

    public final String getSToStation() {
        return this.sToStation;
    }

    public final void setSToStation(String sToStation) {
        this.sToStation = sToStation;
    }

    public final String getSArriveTime() {
        return this.sArriveTime;
    }

    public final void setSArriveTime(String sArriveTime) {
        this.sArriveTime = sArriveTime;
    }

    public final int getIJourneyTime() {
        return this.iJourneyTime;
    }

    public final void setIJourneyTime(int iJourneyTime) {
        this.iJourneyTime = iJourneyTime;
    }

    public final String getSPrice() {
        return this.sPrice;
    }

    public final void setSPrice(String sPrice) {
        this.sPrice = sPrice;
    }

    public final String getSPriceDetail() {
        return this.sPriceDetail;
    }

    public final void setSPriceDetail(String sPriceDetail) {
        this.sPriceDetail = sPriceDetail;
    }

    public final int getIDistance() {
        return this.iDistance;
    }

    public final void setIDistance(int iDistance) {
        this.iDistance = iDistance;
    }

    public final int getIIsFromStationQidian() {
        return this.iIsFromStationQidian;
    }

    public final void setIIsFromStationQidian(int iIsFromStationQidian) {
        this.iIsFromStationQidian = iIsFromStationQidian;
    }

    public final int getIIsToStationZhongdian() {
        return this.iIsToStationZhongdian;
    }

    public final void setIIsToStationZhongdian(int iIsToStationZhongdian) {
        this.iIsToStationZhongdian = iIsToStationZhongdian;
    }

    public final int getIDayOfArriveTime() {
        return this.iDayOfArriveTime;
    }

    public final void setIDayOfArriveTime(int iDayOfArriveTime) {
        this.iDayOfArriveTime = iDayOfArriveTime;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this object
     * and anything that shares the list, such as a clone.
     */
    public final ArrayList getVecTrainPriceAndLeftTickets() {
        return this.vecTrainPriceAndLeftTickets;
    }

    public final void setVecTrainPriceAndLeftTickets(ArrayList vecTrainPriceAndLeftTickets) {
        this.vecTrainPriceAndLeftTickets = vecTrainPriceAndLeftTickets;
    }

    public final String getSBuyTicketTips() {
        return this.sBuyTicketTips;
    }

    public final void setSBuyTicketTips(String sBuyTicketTips) {
        this.sBuyTicketTips = sBuyTicketTips;
    }

    public final String getSBuyTicketButtonText() {
        return this.sBuyTicketButtonText;
    }

    public final void setSBuyTicketButtonText(String sBuyTicketButtonText) {
        this.sBuyTicketButtonText = sBuyTicketButtonText;
    }

    public final int getIBuyTicketButtonStatus() {
        return this.iBuyTicketButtonStatus;
    }

    public final void setIBuyTicketButtonStatus(int iBuyTicketButtonStatus) {
        this.iBuyTicketButtonStatus = iBuyTicketButtonStatus;
    }

    /**
     * Compares the seventeen fields in declaration order through JceUtil.equals and stops at the
     * first pair that differs, so two default instances are equal and an instance with a list is
     * not equal to one without.
     */
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        TrainBetweenTwoStationInfoNode o = (TrainBetweenTwoStationInfoNode) other;
        return JceUtil.equals(this.sTrainName, o.sTrainName) && JceUtil.equals(this.iTrainType, o.iTrainType) && JceUtil.equals(this.sFromStation, o.sFromStation) && JceUtil.equals(this.sDepartTime, o.sDepartTime) && JceUtil.equals(this.sToStation, o.sToStation) && JceUtil.equals(this.sArriveTime, o.sArriveTime) && JceUtil.equals(this.iJourneyTime, o.iJourneyTime) && JceUtil.equals(this.sPrice, o.sPrice) && JceUtil.equals(this.sPriceDetail, o.sPriceDetail) && JceUtil.equals(this.iDistance, o.iDistance) && JceUtil.equals(this.iIsFromStationQidian, o.iIsFromStationQidian) && JceUtil.equals(this.iIsToStationZhongdian, o.iIsToStationZhongdian) && JceUtil.equals(this.iDayOfArriveTime, o.iDayOfArriveTime) && JceUtil.equals(this.vecTrainPriceAndLeftTickets, o.vecTrainPriceAndLeftTickets) && JceUtil.equals(this.sBuyTicketTips, o.sBuyTicketTips) && JceUtil.equals(this.sBuyTicketButtonText, o.sBuyTicketButtonText) && JceUtil.equals(this.iBuyTicketButtonStatus, o.iBuyTicketButtonStatus);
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
     * super.clone() copies fields one for one, so the copy and the original point at the same
     * vecTrainPriceAndLeftTickets list and the same strings.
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
     * Tag numbers here must match those in readFrom and in whatever decodes this data on the other
     * side; renumbering or reordering a field breaks that match. Strings and the list are written
     * only when non-null, while ints are written every time.
     */
    public final void writeTo(JceOutputStream os) {
        if (this.sTrainName != null) {
            os.write(this.sTrainName, 0);
        }
        // An int field has no null case, so it is written every time, even when it is zero.
        os.write(this.iTrainType, 1);
        if (this.sFromStation != null) {
            os.write(this.sFromStation, 2);
        }
        if (this.sDepartTime != null) {
            os.write(this.sDepartTime, 3);
        }
        if (this.sToStation != null) {
            os.write(this.sToStation, 4);
        }
        if (this.sArriveTime != null) {
            os.write(this.sArriveTime, 5);
        }
        os.write(this.iJourneyTime, 6);
        if (this.sPrice != null) {
            os.write(this.sPrice, 7);
        }
        if (this.sPriceDetail != null) {
            os.write(this.sPriceDetail, 8);
        }
        os.write(this.iDistance, 9);
        os.write(this.iIsFromStationQidian, 10);
        os.write(this.iIsToStationZhongdian, 11);
        os.write(this.iDayOfArriveTime, 12);
        // With a null list, tag 13 is left out of the stream rather than written as an empty list.
        if (this.vecTrainPriceAndLeftTickets != null) {
            os.write(this.vecTrainPriceAndLeftTickets, 13);
        }
        if (this.sBuyTicketTips != null) {
            os.write(this.sBuyTicketTips, 14);
        }
        if (this.sBuyTicketButtonText != null) {
            os.write(this.sBuyTicketButtonText, 15);
        }
        os.write(this.iBuyTicketButtonStatus, 16);
    }

    /**
     * Reads every tag with the required flag set to false, so a stream that lacks some tags still
     * decodes and the missing fields take the reader's fallback values.
     */
    public final void readFrom(JceInputStream is) {
        this.sTrainName = is.readString(0, false);
        // The current value goes in as the default, so on a fresh instance a missing tag 1 leaves
        // iTrainType at zero.
        this.iTrainType = is.read(this.iTrainType, 1, false);
        this.sFromStation = is.readString(2, false);
        this.sDepartTime = is.readString(3, false);
        this.sToStation = is.readString(4, false);
        this.sArriveTime = is.readString(5, false);
        this.iJourneyTime = is.read(this.iJourneyTime, 6, false);
        this.sPrice = is.readString(7, false);
        this.sPriceDetail = is.readString(8, false);
        this.iDistance = is.read(this.iDistance, 9, false);
        this.iIsFromStationQidian = is.read(this.iIsFromStationQidian, 10, false);
        this.iIsToStationZhongdian = is.read(this.iIsToStationZhongdian, 11, false);
        this.iDayOfArriveTime = is.read(this.iDayOfArriveTime, 12, false);
        // Builds the shared template only once, on the first decode by any instance; later calls
        // skip this block and reuse the same list.
        if (cache_vecTrainPriceAndLeftTickets == null) {
            cache_vecTrainPriceAndLeftTickets = new ArrayList();
            TrainLetfTicketsAndPrice tmp = new TrainLetfTicketsAndPrice();
            cache_vecTrainPriceAndLeftTickets.add(tmp);
        }
        // Decodes tag 13 using the template to shape the elements and replaces whatever list this
        // field held before, so after the call the field no longer points at the previous list.
        this.vecTrainPriceAndLeftTickets = (ArrayList) is.read(cache_vecTrainPriceAndLeftTickets, 13, false);
        this.sBuyTicketTips = is.readString(14, false);
        this.sBuyTicketButtonText = is.readString(15, false);
        this.iBuyTicketButtonStatus = is.read(this.iBuyTicketButtonStatus, 16, false);
    }

    /**
     * Writes each field with its name as the label, in the same order as the tags.
     */
    public final void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(this.sTrainName, "sTrainName");
        _ds.display(this.iTrainType, "iTrainType");
        _ds.display(this.sFromStation, "sFromStation");
        _ds.display(this.sDepartTime, "sDepartTime");
        _ds.display(this.sToStation, "sToStation");
        _ds.display(this.sArriveTime, "sArriveTime");
        _ds.display(this.iJourneyTime, "iJourneyTime");
        _ds.display(this.sPrice, "sPrice");
        _ds.display(this.sPriceDetail, "sPriceDetail");
        _ds.display(this.iDistance, "iDistance");
        _ds.display(this.iIsFromStationQidian, "iIsFromStationQidian");
        _ds.display(this.iIsToStationZhongdian, "iIsToStationZhongdian");
        _ds.display(this.iDayOfArriveTime, "iDayOfArriveTime");
        _ds.display(this.vecTrainPriceAndLeftTickets, "vecTrainPriceAndLeftTickets");
        _ds.display(this.sBuyTicketTips, "sBuyTicketTips");
        _ds.display(this.sBuyTicketButtonText, "sBuyTicketButtonText");
        _ds.display(this.iBuyTicketButtonStatus, "iBuyTicketButtonStatus");
    }

    /**
     * Prints the values in tag order without names.
     */
    public final void displaySimple(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.displaySimple(this.sTrainName, true);
        _ds.displaySimple(this.iTrainType, true);
        _ds.displaySimple(this.sFromStation, true);
        _ds.displaySimple(this.sDepartTime, true);
        _ds.displaySimple(this.sToStation, true);
        _ds.displaySimple(this.sArriveTime, true);
        _ds.displaySimple(this.iJourneyTime, true);
        _ds.displaySimple(this.sPrice, true);
        _ds.displaySimple(this.sPriceDetail, true);
        _ds.displaySimple(this.iDistance, true);
        _ds.displaySimple(this.iIsFromStationQidian, true);
        _ds.displaySimple(this.iIsToStationZhongdian, true);
        _ds.displaySimple(this.iDayOfArriveTime, true);
        _ds.displaySimple(this.vecTrainPriceAndLeftTickets, true);
        _ds.displaySimple(this.sBuyTicketTips, true);
        _ds.displaySimple(this.sBuyTicketButtonText, true);
        // Only this last field passes false while all earlier calls pass true; a new field
        // appended after it must take the false, and this one must switch to true.
        _ds.displaySimple(this.iBuyTicketButtonStatus, false);
    }
}
