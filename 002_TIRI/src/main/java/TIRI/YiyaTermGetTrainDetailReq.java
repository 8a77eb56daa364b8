/*
 * Holds one train-detail request and converts it to and from the JCE tagged format: a train name,
 * a departure city, a destination city, a time string and an int operation type. writeTo emits
 * tags 0 to 4 in field order, and readFrom reads the same tags back, so a field's tag number must
 * stay the same in both methods. The default constructor sets the strings to empty and the int to
 * 0. The other constructor and the setters store whatever they are given, null included. display
 * and displaySimple write the five fields into a StringBuilder in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 根据列车名、起始地获取车次信息.
 */
public final class YiyaTermGetTrainDetailReq extends JceStruct implements
        Cloneable {
    /**
     * 列车名.
     */
    public String sTrainName;

    /**
     * 出发地.
     */
    public String sFromCity;

    /**
     * 目的地.
     */
    public String sToCity;

    /**
     * 出发时间.
     */
    public String sTimeStr;

    /**
     * Written under tag 4 on every writeTo call, whereas the four string fields before it can be
     * left out when null.
     */
    public int iOpType;

    /**
     * className and fullClassName return the same package-qualified name.
     */
    public final String className() {
        return "TIRI.YiyaTermGetTrainDetailReq";
    }

    public final String fullClassName() {
        return "TIRI.YiyaTermGetTrainDetailReq";
    }

    /**
     * Constructor.
     */
    public YiyaTermGetTrainDetailReq() {
        this.sTrainName = "";
        this.sFromCity = "";
        this.sToCity = "";
        this.sTimeStr = "";
        this.iOpType = 0;
    }

    /**
     * Stores each argument as given; a null string passed here makes writeTo leave that field's
     * tag out of the output.
     */
    public YiyaTermGetTrainDetailReq(final String p_sTrainName,
                                     final String p_sFromCity,
                                     final String p_sToCity,
                                     final String p_sTimeStr,
                                     final int p_iOpType) {
        this.sTrainName = p_sTrainName;
        this.sFromCity = p_sFromCity;
        this.sToCity = p_sToCity;
        this.sTimeStr = p_sTimeStr;
        this.iOpType = p_iOpType;
    }

    public final String getSTrainName() {
        return this.sTrainName;
    }

    public final void setSTrainName(final String p_sTrainName) {
        this.sTrainName = p_sTrainName;
    }

    public final String getSFromCity() {
        return this.sFromCity;
    }

    public final void setSFromCity(final String p_sFromCity) {
        this.sFromCity = p_sFromCity;
    }

    public final String getSToCity() {
        return this.sToCity;
    }

    public final void setSToCity(final String p_sToCity) {
        this.sToCity = p_sToCity;
    }

    public final String getSTimeStr() {
        return this.sTimeStr;
    }

    public final void setSTimeStr(final String p_sTimeStr) {
        this.sTimeStr = p_sTimeStr;
    }

    public final int getIOpType() {
        return this.iOpType;
    }

    public final void setIOpType(final int p_iOpType) {
        this.iOpType = p_iOpType;
    }

    @Override
    public final boolean equals(final Object p_obj) {
        // A null argument gives false; otherwise the five fields are compared in tag order with
        // JceUtil.equals, and && stops at the first field that differs.
        if (p_obj == null) {
            return false;
        }

        final YiyaTermGetTrainDetailReq l_obj = (YiyaTermGetTrainDetailReq) p_obj;
        return JceUtil.equals(this.sTrainName, l_obj.sTrainName)
                && JceUtil.equals(this.sFromCity, l_obj.sFromCity)
                && JceUtil.equals(this.sToCity, l_obj.sToCity)
                && JceUtil.equals(this.sTimeStr, l_obj.sTimeStr)
                && JceUtil.equals(this.iOpType, l_obj.iOpType);
    }

    @Override
    public final int hashCode() {
        // Throws and catches an exception only to print its stack trace, then returns 0, so every
        // instance gets the same hash code whatever its fields hold.
        try {
            throw new Exception("Need define key first!");
        } catch (final Exception ex) {
            ex.printStackTrace();

            return 0;
        }
    }

    @Override
    public final Object clone() {
        Object o = null;

        // Object.clone copies the fields one by one, so the clone points to the same String
        // objects, which cannot change.
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    /**
     * A null string is skipped, so its tag is missing from the output; iOpType has no null case
     * and is always written.
     */
    public final void writeTo(final JceOutputStream p_os) {
        if (this.sTrainName != null) {
            p_os.write(this.sTrainName, 0);
        }

        if (this.sFromCity != null) {
            p_os.write(this.sFromCity, 1);
        }

        if (this.sToCity != null) {
            p_os.write(this.sToCity, 2);
        }

        if (this.sTimeStr != null) {
            p_os.write(this.sTimeStr, 3);
        }

        p_os.write(this.iOpType, 4);
    }

    @Override
    public final void readFrom(final JceInputStream p_is) {
        // Reads tags 0 to 4 in the order writeTo writes them, passing false as the required flag
        // for each one.
        this.sTrainName = p_is.readString(0, false);
        this.sFromCity = p_is.readString(1, false);
        this.sToCity = p_is.readString(2, false);
        this.sTimeStr = p_is.readString(3, false);
        // Passing the current iOpType value selects the int overload of read.
        this.iOpType = p_is.read(this.iOpType, 4, false);
    }

    public final void display(final StringBuilder p_sb, final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        l_jd.display(this.sTrainName, "sTrainName");
        l_jd.display(this.sFromCity, "sFromCity");
        l_jd.display(this.sToCity, "sToCity");
        l_jd.display(this.sTimeStr, "sTimeStr");
        l_jd.display(this.iOpType, "iOpType");
    }

    public final void displaySimple(final StringBuilder p_sb,
                                    final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        // Each field passes true except the last one, iOpType, which passes false.
        l_jd.displaySimple(this.sTrainName, true);
        l_jd.displaySimple(this.sFromCity, true);
        l_jd.displaySimple(this.sToCity, true);
        l_jd.displaySimple(this.sTimeStr, true);
        l_jd.displaySimple(this.iOpType, false);
    }

}
