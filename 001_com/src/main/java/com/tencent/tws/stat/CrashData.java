/*
 * Wraps one byte array of crash report data as a JCE struct that writes and reads it at tag 0.
 * writeTo skips a null array, and readFrom reads the tag as optional, so the field may be absent
 * from the stream. equals compares array contents through JceUtil. display and displaySimple print
 * the single field through JceDisplayer.
 */
package com.tencent.tws.stat;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * @className jce.CrashData
 */
public final class CrashData extends JceStruct implements Cloneable {

    /**
     * Shared one-element template passed to the stream read. It is created lazily on the first
     * readFrom and reused by every instance after that.
     */
    static byte[] cache_mCrashStatData;

    /**
     * 错误上报数据
     */
    public byte[] mCrashStatData = null;

    public String className() {
        return "jce.CrashData";
    }

    public String fullClassName() {
        return "com.tencent.tws.stat.jce.CrashData";
    }

    public CrashData() {
    }

    public CrashData(byte[] mCrashStatData) {
        this.mCrashStatData = mCrashStatData;
    }

    
    public byte[] getMCrashStatData() {
        return mCrashStatData;
    }

    
    public void setMCrashStatData(byte[] mCrashStatData) {
        this.mCrashStatData = mCrashStatData;
    }

    /**
     * A null argument gives false; otherwise the two arrays are compared by content through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        CrashData t = (CrashData) o;
        return (JceUtil.equals(this.mCrashStatData, t.mCrashStatData));
    }

    /**
     * Prints a stack trace on every call and returns 0, so every instance has the same hash value.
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
     * Object.clone makes a shallow copy, so the clone shares the same mCrashStatData array. The
     * catch does not run for this class, because it implements Cloneable.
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
        // A null array writes nothing, which leaves tag 0 out of the output.
        if (null != this.mCrashStatData) {
            _os.write(mCrashStatData, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_mCrashStatData == null) {
            cache_mCrashStatData = new byte[1];
            cache_mCrashStatData[0] = 0;
        }
        // Tag 0 is read as not required, which matches writeTo leaving it out when the array is
        // null.
        this.mCrashStatData = _is.read(cache_mCrashStatData, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mCrashStatData, "mCrashStatData");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.mCrashStatData, false);
    }

}
