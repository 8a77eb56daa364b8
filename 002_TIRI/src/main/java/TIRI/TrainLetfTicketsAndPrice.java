/*
 * Holds three strings, encoded by writeTo under tags 0 to 2 and decoded by readFrom from the same
 * tags; it is also the element type that TrainBetweenTwoStationInfoNode decodes for its tag 13
 * list.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TrainLetfTicketsAndPrice extends JceStruct implements Cloneable {
    public String sSeatTypeName;
    public String sPrice;
    public String sLeftTicket;

    public final String className() {
        return "TIRI.TrainLetfTicketsAndPrice";
    }

    public final String fullClassName() {
        return "TIRI.TrainLetfTicketsAndPrice";
    }

    /**
     * All three strings start empty rather than null, so a fresh instance writes all three tags.
     */
    public TrainLetfTicketsAndPrice() {
        this.sSeatTypeName = "";
        this.sPrice = "";
        this.sLeftTicket = "";
    }

    public TrainLetfTicketsAndPrice(String sSeatTypeName, String sPrice, String sLeftTicket) {
        this.sSeatTypeName = sSeatTypeName;
        this.sPrice = sPrice;
        this.sLeftTicket = sLeftTicket;
    }

    public final String getSSeatTypeName() {
        return this.sSeatTypeName;
    }

    public final void setSSeatTypeName(String sSeatTypeName) {
        this.sSeatTypeName = sSeatTypeName;
    }

    public final String getSPrice() {
        return this.sPrice;
    }

    public final void setSPrice(String sPrice) {
        this.sPrice = sPrice;
    }

    public final String getSLeftTicket() {
        return this.sLeftTicket;
    }

    public final void setSLeftTicket(String sLeftTicket) {
        this.sLeftTicket = sLeftTicket;
    }

    /**
     * Compares the three strings in order through JceUtil.equals and returns false at the first
     * pair that differs.
     */
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        TrainLetfTicketsAndPrice o = (TrainLetfTicketsAndPrice) other;
        return JceUtil.equals(this.sSeatTypeName, o.sSeatTypeName) && JceUtil.equals(this.sPrice, o.sPrice) && JceUtil.equals(this.sLeftTicket, o.sLeftTicket);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Each string is written only when it is non-null, so setting a field to null removes its tag
     * from the output, while an empty string still writes the tag. Tags must stay in step with
     * readFrom.
     */
    public final void writeTo(JceOutputStream os) {
        if (this.sSeatTypeName != null) {
            os.write(this.sSeatTypeName, 0);
        }
        if (this.sPrice != null) {
            os.write(this.sPrice, 1);
        }
        if (this.sLeftTicket != null) {
            os.write(this.sLeftTicket, 2);
        }
    }

    /**
     * All three tags are optional, so an element that lacks a tag still decodes and leaves that
     * field at the reader's fallback.
     */
    public final void readFrom(JceInputStream is) {
        this.sSeatTypeName = is.readString(0, false);
        this.sPrice = is.readString(1, false);
        this.sLeftTicket = is.readString(2, false);
    }

    public final void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(this.sSeatTypeName, "sSeatTypeName");
        _ds.display(this.sPrice, "sPrice");
        _ds.display(this.sLeftTicket, "sLeftTicket");
    }

    /**
     * The last call passes false and the others true; keep that pattern if a field is added.
     */
    public final void displaySimple(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.displaySimple(this.sSeatTypeName, true);
        _ds.displaySimple(this.sPrice, true);
        _ds.displaySimple(this.sLeftTicket, false);
    }
}
