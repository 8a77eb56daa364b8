/*
 * Carries a name, a type code, a result code and a tip text, and moves them to and from a JCE
 * stream. writeTo puts the four values under tags 0 to 3, and readFrom reads the same tags back,
 * so the two methods must keep identical tag numbers for a value to round-trip. display and
 * displaySimple render the same fields into a caller's StringBuilder, either labelled by name or
 * compact.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CallRsp extends JceStruct implements Cloneable {

    public String sName;
    public int eType;
    public int iResult;
    public String sTipsContent;

    /**
     * Strings start as empty rather than null, so a fresh instance writes all four tags.
     */
    public CallRsp() {
        this.sName = "";
        this.eType = 0;
        this.iResult = 0;
        this.sTipsContent = "";
    }

    /**
     * Defaults are set first and then overwritten by the arguments; a null string argument stays
     * null, and writeTo later leaves out its tag.
     */
    public CallRsp(String sName, int eType, int iResult, String sTipsContent) {
        this.sName = "";
        this.eType = 0;
        this.iResult = 0;
        this.sTipsContent = "";
        this.sName = sName;
        this.eType = eType;
        this.iResult = iResult;
        this.sTipsContent = sTipsContent;
    }

    public final String className() {
        return "TIRI.CallRsp";
    }

    public final String fullClassName() {
        return "TIRI.CallRsp";
    }

    public final String getSName() {
        return sName;
    }

    public final void setSName(String sName) {
        this.sName = sName;
    }

    public final int getEType() {
        return eType;
    }

    public final void setEType(int eType) {
        this.eType = eType;
    }

    public final int getIResult() {
        return iResult;
    }

    public final void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public final String getSTipsContent() {
        return sTipsContent;
    }

    public final void setSTipsContent(String sTipsContent) {
        this.sTipsContent = sTipsContent;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares field by field through JceUtil.equals and stops at the first mismatch; a null
        // argument gives false.
        if (o != null) {
            CallRsp rsp = (CallRsp) o;
            return JceUtil.equals(sName, rsp.sName) && JceUtil.equals(eType, rsp.eType) && JceUtil.equals(iResult, rsp.iResult) && JceUtil.equals(sTipsContent, rsp.sTipsContent);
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
            // Object.clone gives a shallow copy, and since every field is an int or an immutable
            // string, the copy shares no mutable state.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public final void writeTo(JceOutputStream stream) {
        // Null strings are skipped, so with sName null only tags 1, 2 and 3 reach the stream.
        if (sName != null)
            stream.write(sName, 0);
        stream.write(eType, 1);
        stream.write(iResult, 2);
        if (sTipsContent != null)
            stream.write(sTipsContent, 3);
    }

    @Override
    public final void readFrom(JceInputStream stream) {
        // Each int read passes the field's current value together with its tag and a false
        // required flag, while strings are read by tag alone.
        sName = stream.readString(0, false);
        eType = stream.read(eType, 1, false);
        iResult = stream.read(iResult, 2, false);
        sTipsContent = stream.readString(3, false);
    }

    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(sName, "sName");
        displayer.display(eType, "eType");
        displayer.display(iResult, "iResult");
        displayer.display(sTipsContent, "sTipsContent");
    }

    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(sName, true);
        displayer.displaySimple(eType, true);
        displayer.displaySimple(iResult, true);
        // Only the final call passes false, so adding or reordering fields means moving the false
        // to the new last call.
        displayer.displaySimple(sTipsContent, false);
    }

    static int cache_eType = 0;

}
