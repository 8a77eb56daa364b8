/*
 * Holds a sub-command code, a tip string, an integer time value and a short repeat field, and
 * converts them to and from the Jce tagged binary format. writeTo emits tags 0 to 3 in that order,
 * and readFrom must read the same tags. Only sTips can be null, and in that case its tag 1 is left
 * out of the output. display and displaySimple print the same four fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaAlarmRsp extends JceStruct implements Cloneable {
    public int iSubCmd;
    public String sTips;
    public int tTime;
    public short ucRepeateBit;

    public String className() {
        return "TIRI.YiyaAlarmRsp";
    }

    public String fullClassName() {
        return "TIRI.YiyaAlarmRsp";
    }

    public YiyaAlarmRsp() {
        this.iSubCmd = 0;
        this.sTips = "";
        this.tTime = 0;
        this.ucRepeateBit = 0;
    }

    /**
     * Because the defaults are overwritten directly, a null sTips argument stays null, and writeTo
     * will then omit tag 1.
     */
    public YiyaAlarmRsp(int iSubCmd, String sTips, int tTime, short ucRepeateBit) {
        this.iSubCmd = 0;
        this.sTips = "";
        this.tTime = 0;
        this.ucRepeateBit = 0;
        this.iSubCmd = iSubCmd;
        this.sTips = sTips;
        this.tTime = tTime;
        this.ucRepeateBit = ucRepeateBit;
    }

    public int getISubCmd() {
        return this.iSubCmd;
    }

    public void setISubCmd(int iSubCmd) {
        this.iSubCmd = iSubCmd;
    }

    public String getSTips() {
        return this.sTips;
    }

    public void setSTips(String sTips) {
        this.sTips = sTips;
    }

    public int getTTime() {
        return this.tTime;
    }

    public void setTTime(int tTime) {
        this.tTime = tTime;
    }

    public short getUcRepeateBit() {
        return this.ucRepeateBit;
    }

    public void setUcRepeateBit(short ucRepeateBit) {
        this.ucRepeateBit = ucRepeateBit;
    }

    /**
     * Equal only when all four fields match under JceUtil.equals, with sTips compared as a string.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YiyaAlarmRsp other = (YiyaAlarmRsp) o;
        if (!JceUtil.equals(this.iSubCmd, other.iSubCmd) || !JceUtil.equals(this.sTips, other.sTips) || !JceUtil.equals(this.tTime, other.tTime) || !JceUtil.equals(this.ucRepeateBit, other.ucRepeateBit)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The fields are primitives plus one immutable String, so the shallow copy does not share
     * mutable state with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * tTime and ucRepeateBit are written even when they are zero. Only the null check on sTips can
     * drop a tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSubCmd, 0);
        if (this.sTips != null) {
            _os.write(this.sTips, 1);
        }
        _os.write(this.tTime, 2);
        _os.write(this.ucRepeateBit, 3);
    }

    /**
     * Unlike the numeric fields, sTips gets no default. After reading a stream without tag 1 it
     * therefore holds whatever readString returns for a missing optional tag, not its previous
     * text.
     */
    public void readFrom(JceInputStream _is) {
        this.iSubCmd = _is.read(this.iSubCmd, 0, false);
        this.sTips = _is.readString(1, false);
        this.tTime = _is.read(this.tTime, 2, false);
        // Passing the current short as the default also selects the short overload of read.
        this.ucRepeateBit = _is.read(this.ucRepeateBit, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSubCmd, "iSubCmd");
        _ds.display(this.sTips, "sTips");
        _ds.display(this.tTime, "tTime");
        _ds.display(this.ucRepeateBit, "ucRepeateBit");
    }

    /**
     * The flag is false only for ucRepeateBit, the final value.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iSubCmd, true);
        _ds.displaySimple(this.sTips, true);
        _ds.displaySimple(this.tTime, true);
        _ds.displaySimple(this.ucRepeateBit, false);
    }
}
