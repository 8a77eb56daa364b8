/*
 * Holds two numeric alarm fields and moves them to and from the tagged jce binary encoding.
 * writeTo puts tTime under tag 0 and ucRepeateBit under tag 1, and readFrom reads the same tags
 * back in the same order. The display methods render both fields as text, and equals compares both
 * fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlarmInfo extends JceStruct implements Cloneable {
    public int tTime = 0;
    public short ucRepeateBit = 0;

    public final String className() {
        return "TIRI.AlarmInfo";
    }

    public final String fullClassName() {
        return "TIRI.AlarmInfo";
    }

    public AlarmInfo() {
    }

    public AlarmInfo(int tTime, short ucRepeateBit) {
        this.tTime = tTime;
        this.ucRepeateBit = ucRepeateBit;
    }

    public final int getTTime() {
        return this.tTime;
    }

    public final void setTTime(int tTime) {
        this.tTime = tTime;
    }

    public final short getUcRepeateBit() {
        return this.ucRepeateBit;
    }

    public final void setUcRepeateBit(short ucRepeateBit) {
        this.ucRepeateBit = ucRepeateBit;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AlarmInfo alarmInfo = (AlarmInfo) o;
        return JceUtil.equals(this.tTime, alarmInfo.tTime) && JceUtil.equals(this.ucRepeateBit, alarmInfo.ucRepeateBit);
    }

    /**
     * Every instance hashes to 0. Each call builds and catches an exception only to print its
     * stack trace.
     */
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tTime, 0);
        jceOutputStream.write(this.ucRepeateBit, 1);
    }

    /**
     * Both tags are read as optional, and each field's current value is passed in the default
     * argument.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.tTime = jceInputStream.read(this.tTime, 0, false);
        this.ucRepeateBit = jceInputStream.read(this.ucRepeateBit, 1, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tTime, "tTime");
        jceDisplayer.display(this.ucRepeateBit, "ucRepeateBit");
    }

    /**
     * Prints the bare values in field order. The trailing flag is false only on the last value.
     */
    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.tTime, true);
        jceDisplayer.displaySimple(this.ucRepeateBit, false);
    }
}
