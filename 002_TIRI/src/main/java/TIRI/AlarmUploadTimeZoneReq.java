/*
 * Carries an int offset and a string argument as a jce struct, with the fields tagged 0 and 1.
 * writeTo and readFrom must keep the same tag number for each field, because the tag rather than
 * the position links a value to its field. display and displaySimple format the same two fields as
 * text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlarmUploadTimeZoneReq extends JceStruct implements Cloneable {
    public int iGMTOffset = 0;
    public String sArgument = "";

    public final String className() {
        return "TIRI.AlarmUploadTimeZoneReq";
    }

    public final String fullClassName() {
        return "TIRI.AlarmUploadTimeZoneReq";
    }

    public AlarmUploadTimeZoneReq() {
    }

    public AlarmUploadTimeZoneReq(int iGMTOffset, String sArgument) {
        this.iGMTOffset = iGMTOffset;
        this.sArgument = sArgument;
    }

    public final int getIGMTOffset() {
        return this.iGMTOffset;
    }

    public final void setIGMTOffset(int iGMTOffset) {
        this.iGMTOffset = iGMTOffset;
    }

    public final String getSArgument() {
        return this.sArgument;
    }

    public final void setSArgument(String sArgument) {
        this.sArgument = sArgument;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AlarmUploadTimeZoneReq alarmUploadTimeZoneReq = (AlarmUploadTimeZoneReq) o;
        return JceUtil.equals(this.iGMTOffset, alarmUploadTimeZoneReq.iGMTOffset) && JceUtil.equals(this.sArgument, alarmUploadTimeZoneReq.sArgument);
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception thrown on
     * purpose, so hashed collections place all instances in one bucket.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the superclass copy. The null fallback is reached only if cloning is refused.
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

    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGMTOffset, 0);
        // A null sArgument leaves tag 1 out of the output altogether, while the offset at tag 0 is
        // always written.
        if (this.sArgument != null) {
            jceOutputStream.write(this.sArgument, 1);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        this.iGMTOffset = jceInputStream.read(this.iGMTOffset, 0, false);
        // The string is read by tag alone with no default argument, unlike the int field, which
        // passes its current value.
        this.sArgument = jceInputStream.readString(1, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iGMTOffset, "iGMTOffset");
        jceDisplayer.display(this.sArgument, "sArgument");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.iGMTOffset, true);
        jceDisplayer.displaySimple(this.sArgument, false);
    }
}
