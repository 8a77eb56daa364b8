/*
 * Holds one integer result code for a watch upgrade reply and converts it to and from the JCE wire
 * format. writeTo and readFrom both use tag 0 for iRet, so a value written by one is read back by
 * the other. The display methods print that same single field for logging.
 */
package com.tencent.tws.ota.modules;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class WatchUpgradeResponse extends JceStruct implements Cloneable, Serializable{
    /**
     * Result codes that iRet may carry. The field starts at 0, which is none of these, until the
     * int constructor or setiRet assigns a value.
     */
    public static final int RET_OK = 100;
    public static final int RET_FAILED = 101;
    public static final int RET_FAILED_FILECHECK = 1001;

    private int iRet = 0;

    public WatchUpgradeResponse() {
    }

    public WatchUpgradeResponse(int iRet) {
        this.iRet = iRet;
    }

    public String className() {
        return "WatchUpgradeResponse";
    }

    public String fullClassName() {
        return WatchUpgradeResponse.class.getName();
    }

    public int getiRet() {
        return iRet;
    }

    public void setiRet(int iRet) {
        this.iRet = iRet;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        WatchUpgradeResponse t = (WatchUpgradeResponse) o;
        return (JceUtil.equals(this.iRet, t.iRet));
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 here must match the tag used in readFrom, or a round trip would lose the code.
        _os.write(iRet, 0);
    }

    static int cache_iType;

    static byte[] cache_vData;

    public void readFrom(JceInputStream _is) {
        // Because the required flag is false, a message without tag 0 does not fail the read, and
        // the current iRet is passed as the default.
        iRet = _is.read(iRet, 0, false);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // super.clone copies iRet field by field, which is a full copy since the struct holds
            // only an int.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iRet, false);
    }
}
