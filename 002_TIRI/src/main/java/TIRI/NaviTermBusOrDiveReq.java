/*
 * Holds a request made of a start string, a destination string, a GUID for each end and an integer
 * request type, and converts it to and from the JCE tagged binary format. writeTo and readFrom
 * agree on tags 0 to 4, so any peer decoding this struct must use the same tag numbers. display
 * and displaySimple render the same five fields as text. All state lives in the five public
 * fields, which are also reachable through the getters and setters.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NaviTermBusOrDiveReq extends JceStruct implements Cloneable {
    /**
     * String fields default to empty rather than null, so a freshly built request writes all four
     * string tags.
     */
    public String sStart = "";
    public String sDest = "";
    public String sGuidStart = "";
    public String sGuidDest = "";
    public int iTermReqType = 0;

    public final String className() {
        return "TIRI.NaviTermBusOrDiveReq";
    }

    public final String fullClassName() {
        return "TIRI.NaviTermBusOrDiveReq";
    }

    public NaviTermBusOrDiveReq() {
    }

    /**
     * Stores the arguments as given; a null string passed here is later left out of writeTo's
     * output.
     */
    public NaviTermBusOrDiveReq(String sStart, String sDest, String sGuidStart, String sGuidDest, int iTermReqType) {
        this.sStart = sStart;
        this.sDest = sDest;
        this.sGuidStart = sGuidStart;
        this.sGuidDest = sGuidDest;
        this.iTermReqType = iTermReqType;
    }

    public final String getSStart() {
        return this.sStart;
    }

    public final void setSStart(String sStart) {
        this.sStart = sStart;
    }

    public final String getSDest() {
        return this.sDest;
    }

    public final void setSDest(String sDest) {
        this.sDest = sDest;
    }

    public final String getSGuidStart() {
        return this.sGuidStart;
    }

    public final void setSGuidStart(String sGuidStart) {
        this.sGuidStart = sGuidStart;
    }

    public final String getSGuidDest() {
        return this.sGuidDest;
    }

    public final void setSGuidDest(String sGuidDest) {
        this.sGuidDest = sGuidDest;
    }

    public final int getITermReqType() {
        return this.iTermReqType;
    }

    public final void setITermReqType(int iTermReqType) {
        this.iTermReqType = iTermReqType;
    }

    @Override
    public final boolean equals(Object obj) {
        // All five fields must match through JceUtil.equals; a null argument yields false.
        if (obj != null) {
            NaviTermBusOrDiveReq naviTermBusOrDiveReq = (NaviTermBusOrDiveReq) obj;
            if (JceUtil.equals(this.sStart, naviTermBusOrDiveReq.sStart) && JceUtil.equals(this.sDest, naviTermBusOrDiveReq.sDest) && JceUtil.equals(this.sGuidStart, naviTermBusOrDiveReq.sGuidStart) && JceUtil.equals(this.sGuidDest, naviTermBusOrDiveReq.sGuidDest) && JceUtil.equals(this.iTermReqType, naviTermBusOrDiveReq.iTermReqType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy; every field is a string or an int, so the copy
            // shares only the string references.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Emits fields in ascending tag order 0 to 4. Each string is written only when non-null, while
     * the int at tag 4 is written on every call, even when it is 0.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        String start = this.sStart;
        if (start != null) {
            jceOutputStream.write(start, 0);
        }
        String dest = this.sDest;
        if (dest != null) {
            jceOutputStream.write(dest, 1);
        }
        String guidStart = this.sGuidStart;
        if (guidStart != null) {
            jceOutputStream.write(guidStart, 2);
        }
        String guidDest = this.sGuidDest;
        if (guidDest != null) {
            jceOutputStream.write(guidDest, 3);
        }
        jceOutputStream.write(this.iTermReqType, 4);
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // Reads the same tags in the same ascending order that writeTo uses. The false flag marks
        // each tag as optional, so a stream that lacks one does not abort the read.
        this.sStart = jceInputStream.readString(0, false);
        this.sDest = jceInputStream.readString(1, false);
        this.sGuidStart = jceInputStream.readString(2, false);
        this.sGuidDest = jceInputStream.readString(3, false);
        // Passing the current value as the default keeps it when tag 4 is absent. For example, a
        // request already set to 3 stays 3 if the stream carries no tag 4.
        this.iTermReqType = jceInputStream.read(this.iTermReqType, 4, false);
    }

    /**
     * Writes each field next to its name label, through a JceDisplayer bound to sb at the given
     * indent.
     */
    public final void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.sStart, "sStart");
        jceDisplayer.display(this.sDest, "sDest");
        jceDisplayer.display(this.sGuidStart, "sGuidStart");
        jceDisplayer.display(this.sGuidDest, "sGuidDest");
        jceDisplayer.display(this.iTermReqType, "iTermReqType");
    }

    /**
     * Writes values only, without names. Every field but the last is passed true, asking the
     * displayer for a separator after it.
     */
    public final void displaySimple(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.displaySimple(this.sStart, true);
        jceDisplayer.displaySimple(this.sDest, true);
        jceDisplayer.displaySimple(this.sGuidStart, true);
        jceDisplayer.displaySimple(this.sGuidDest, true);
        jceDisplayer.displaySimple(this.iTermReqType, false);
    }
}
