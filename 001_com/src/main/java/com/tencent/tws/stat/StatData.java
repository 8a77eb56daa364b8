/*
 * Wraps one byte array of general statistics data as a JCE struct stored at tag 0. writeTo omits a
 * null array, and readFrom reads the tag as optional. equals compares contents through JceUtil.
 * display and displaySimple print the field through JceDisplayer.
 */
package com.tencent.tws.stat;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * @className jce.StatData
 */
public final class StatData extends JceStruct implements Cloneable {

    /**
     * One-element template array for the tag-0 read. It is built on the first readFrom and then
     * shared by all instances.
     */
    static byte[] cache_mCommStatData;

    /**
     * 上报数据
     */
    public byte[] mCommStatData = null;

    public String className() {
        return "jce.StatData";
    }

    public String fullClassName() {
        return "com.tencent.tws.stat.jce.StatData";
    }

    public StatData() {
    }

    public StatData(byte[] mCommStatData) {
        this.mCommStatData = mCommStatData;
    }

    
    public byte[] getMCommStatData() {
        return mCommStatData;
    }

    
    public void setMCommStatData(byte[] mCommStatData) {
        this.mCommStatData = mCommStatData;
    }

    /**
     * A null argument returns false; otherwise the byte arrays are compared by content with
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        StatData t = (StatData) o;
        return (JceUtil.equals(this.mCommStatData, t.mCommStatData));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy from Object.clone is shallow, so both objects refer to one mCommStatData array.
     * Cloneable is implemented, so the catch is not reached.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Nothing is written for a null array, so tag 0 is absent from the output.
        if (null != this.mCommStatData) {
            _os.write(mCommStatData, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_mCommStatData == null) {
            cache_mCommStatData = new byte[1];
            cache_mCommStatData[0] = 0;
        }
        // The last argument marks tag 0 as optional, which pairs with writeTo skipping a null
        // array.
        this.mCommStatData = _is.read(cache_mCommStatData, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mCommStatData, "mCommStatData");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.mCommStatData, false);
    }

}
