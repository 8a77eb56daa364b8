/*
 * Holds a sub-command code, a tip string, an integer time value, an integer cycle type and a short
 * repeat field, and converts them to and from the Jce tagged binary format. writeTo emits tags 0
 * to 4, and readFrom must read exactly the same tags. sTips is the only field that can be null,
 * and a null value drops tag 1 from the output. The display methods render the five fields as
 * text, and equals, hashCode and clone give value-style behaviour.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaCalendarRsp extends JceStruct implements Cloneable {
    static int cache_enmCycleType;
    public int enmCycleType;
    public int iSubCmd;
    public String sTips;
    public int tTime;
    public short ucRepeateBit;

    public String className() {
        return "TIRI.YiyaCalendarRsp";
    }

    public String fullClassName() {
        return "TIRI.YiyaCalendarRsp";
    }

    public YiyaCalendarRsp() {
        this.iSubCmd = 0;
        this.sTips = "";
        this.tTime = 0;
        this.enmCycleType = 0;
        this.ucRepeateBit = 0;
    }

    /**
     * The parameters follow tag order: iSubCmd 0, sTips 1, tTime 2, enmCycleType 3, ucRepeateBit
     * 4. A null sTips is kept as null.
     */
    public YiyaCalendarRsp(int iSubCmd, String sTips, int tTime, int enmCycleType, short ucRepeateBit) {
        this.iSubCmd = 0;
        this.sTips = "";
        this.tTime = 0;
        this.enmCycleType = 0;
        this.ucRepeateBit = 0;
        this.iSubCmd = iSubCmd;
        this.sTips = sTips;
        this.tTime = tTime;
        this.enmCycleType = enmCycleType;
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

    public int getEnmCycleType() {
        return this.enmCycleType;
    }

    public void setEnmCycleType(int enmCycleType) {
        this.enmCycleType = enmCycleType;
    }

    public short getUcRepeateBit() {
        return this.ucRepeateBit;
    }

    public void setUcRepeateBit(short ucRepeateBit) {
        this.ucRepeateBit = ucRepeateBit;
    }

    /**
     * Equal only when all five fields match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YiyaCalendarRsp other = (YiyaCalendarRsp) o;
        if (!JceUtil.equals(this.iSubCmd, other.iSubCmd) || !JceUtil.equals(this.sTips, other.sTips) || !JceUtil.equals(this.tTime, other.tTime) || !JceUtil.equals(this.enmCycleType, other.enmCycleType) || !JceUtil.equals(this.ucRepeateBit, other.ucRepeateBit)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, so every instance yields the same hash.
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
     * The fields are primitives and one immutable String, so the shallow copy from Object.clone is
     * independent of the original.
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
     * ucRepeateBit sits at tag 4, after enmCycleType at tag 3. Renumbering either tag here without
     * making the same change in readFrom would make readFrom put values into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSubCmd, 0);
        if (this.sTips != null) {
            _os.write(this.sTips, 1);
        }
        _os.write(this.tTime, 2);
        _os.write(this.enmCycleType, 3);
        _os.write(this.ucRepeateBit, 4);
    }

    /**
     * Each numeric read passes the current value as the default, so a missing optional tag keeps
     * it. sTips takes no default and is replaced by the result of readString.
     */
    public void readFrom(JceInputStream _is) {
        this.iSubCmd = _is.read(this.iSubCmd, 0, false);
        this.sTips = _is.readString(1, false);
        this.tTime = _is.read(this.tTime, 2, false);
        // The cycle type travels as a plain int at tag 3, read with the int overload.
        this.enmCycleType = _is.read(this.enmCycleType, 3, false);
        this.ucRepeateBit = _is.read(this.ucRepeateBit, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSubCmd, "iSubCmd");
        _ds.display(this.sTips, "sTips");
        _ds.display(this.tTime, "tTime");
        _ds.display(this.enmCycleType, "enmCycleType");
        _ds.display(this.ucRepeateBit, "ucRepeateBit");
    }

    /**
     * Every value except ucRepeateBit is flagged true, and that last one ends the sequence.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iSubCmd, true);
        _ds.displaySimple(this.sTips, true);
        _ds.displaySimple(this.tTime, true);
        _ds.displaySimple(this.enmCycleType, true);
        _ds.displaySimple(this.ucRepeateBit, false);
    }
}
