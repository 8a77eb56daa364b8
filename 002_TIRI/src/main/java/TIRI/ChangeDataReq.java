/*
 * Carries a request count, two current index values, the last printed string and a reserve string,
 * and serializes them as a JCE structure. writeTo emits the three ints under tags 0 to 2 and the
 * two strings under tags 3 and 4; readFrom reads the same tags in the same ascending order.
 * Equality, cloning and the two display methods all walk the fields in that same order. A value
 * survives a round-trip only while writeTo and readFrom keep each field on the same tag.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ChangeDataReq extends JceStruct implements Cloneable {

    public int iReqDataNum;
    public int iCurDataIdx;
    public int iCurCardIdx;
    public String lastPrintString;
    public String sReserve;

    /**
     * Both strings default to empty rather than null, so a default instance writes all five tags.
     */
    public ChangeDataReq() {
        this.iReqDataNum = 0;
        this.iCurDataIdx = 0;
        this.iCurCardIdx = 0;
        this.lastPrintString = "";
        this.sReserve = "";
    }

    /**
     * The defaults are assigned and then replaced by the arguments, so the result holds exactly
     * what was passed, including null strings.
     */
    public ChangeDataReq(int iReqDataNum, int iCurDataIdx, int iCurCardIdx, String lastPrintString, String sReserve) {
        this.iReqDataNum = 0;
        this.iCurDataIdx = 0;
        this.iCurCardIdx = 0;
        this.lastPrintString = "";
        this.sReserve = "";
        this.iReqDataNum = iReqDataNum;
        this.iCurDataIdx = iCurDataIdx;
        this.iCurCardIdx = iCurCardIdx;
        this.lastPrintString = lastPrintString;
        this.sReserve = sReserve;
    }

    public final String className() {
        return "TIRI.ChangeDataReq";
    }

    public final String fullClassName() {
        return "TIRI.ChangeDataReq";
    }

    public final int getIReqDataNum() {
        return iReqDataNum;
    }

    public final void setIReqDataNum(int iReqDataNum) {
        this.iReqDataNum = iReqDataNum;
    }

    public final int getICurDataIdx() {
        return iCurDataIdx;
    }

    public final void setICurDataIdx(int iCurDataIdx) {
        this.iCurDataIdx = iCurDataIdx;
    }

    public final int getICurCardIdx() {
        return iCurCardIdx;
    }

    public final void setICurCardIdx(int iCurCardIdx) {
        this.iCurCardIdx = iCurCardIdx;
    }

    public final String getLastPrintString() {
        return lastPrintString;
    }

    public final void setLastPrintString(String lastPrintString) {
        this.lastPrintString = lastPrintString;
    }

    public final String getSReserve() {
        return sReserve;
    }

    public final void setSReserve(String sReserve) {
        this.sReserve = sReserve;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument returns false; otherwise all five fields must match under
        // JceUtil.equals, checked in tag order.
        if (o != null) {
            ChangeDataReq req = (ChangeDataReq) o;
            return JceUtil.equals(iReqDataNum, req.iReqDataNum) && JceUtil.equals(iCurDataIdx, req.iCurDataIdx) && JceUtil.equals(iCurCardIdx, req.iCurCardIdx) && JceUtil.equals(lastPrintString, req.lastPrintString) && JceUtil.equals(sReserve, req.sReserve);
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
            // The copy is shallow, which is enough here because the fields are ints and immutable
            // strings.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public final void writeTo(JceOutputStream stream) {
        // The ints are always written, even when zero, while each string is written only if
        // non-null. For example, with lastPrintString null and sReserve empty, tags 0, 1, 2 and 4
        // are emitted and tag 3 is absent.
        stream.write(iReqDataNum, 0);
        stream.write(iCurDataIdx, 1);
        stream.write(iCurCardIdx, 2);
        if (lastPrintString != null)
            stream.write(lastPrintString, 3);
        if (sReserve != null)
            stream.write(sReserve, 4);
    }

    @Override
    public final void readFrom(JceInputStream stream) {
        // Each int is read with the field's current value, its tag and a false required flag; the
        // strings are read by tag only.
        iReqDataNum = stream.read(iReqDataNum, 0, false);
        iCurDataIdx = stream.read(iCurDataIdx, 1, false);
        iCurCardIdx = stream.read(iCurCardIdx, 2, false);
        lastPrintString = stream.readString(3, false);
        sReserve = stream.readString(4, false);
    }

    /**
     * Labels match the field names exactly, so renaming a field should also update its label here.
     */
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(iReqDataNum, "iReqDataNum");
        displayer.display(iCurDataIdx, "iCurDataIdx");
        displayer.display(iCurCardIdx, "iCurCardIdx");
        displayer.display(lastPrintString, "lastPrintString");
        displayer.display(sReserve, "sReserve");
    }

    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(iReqDataNum, true);
        displayer.displaySimple(iCurDataIdx, true);
        displayer.displaySimple(iCurCardIdx, true);
        displayer.displaySimple(lastPrintString, true);
        // Every call but this last one passes true, so a field added after sReserve needs the
        // false moved onto it.
        displayer.displaySimple(sReserve, false);
    }
}
