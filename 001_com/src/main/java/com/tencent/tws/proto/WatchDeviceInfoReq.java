/*
 * Carries one integer, magic, as a JCE struct. writeTo writes it under tag 0 and readFrom reads it
 * back from tag 0 as a required field, so both ends must use that tag; the display methods only
 * render it into a StringBuilder.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchDeviceInfoReq extends JceStruct implements Cloneable {
    public int magic;

    public String className() {
        return "proto.WatchDeviceInfoReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchDeviceInfoReq";
    }

    /**
     * The field initializer and this constructor both leave magic at 0 until a caller or readFrom
     * sets it.
     */
    public WatchDeviceInfoReq() {
        this.magic = 0;
    }

    public WatchDeviceInfoReq(int magic) {
        this.magic = 0;
        this.magic = magic;
    }

    public int getMagic() {
        return this.magic;
    }

    public void setMagic(int magic) {
        this.magic = magic;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality rests only on magic, so two requests holding the same number compare equal.
        return JceUtil.equals(this.magic, ((WatchDeviceInfoReq) o).magic);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.magic, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current magic only tells the stream to read an int; true marks tag 0 as required, so
        // a message without it is not silently accepted as 0.
        this.magic = _is.read(this.magic, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.magic, "magic");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        // false is passed because magic is the only field, so no separator is appended after it.
        new JceDisplayer(_os, _level).displaySimple(this.magic, false);
    }
}
