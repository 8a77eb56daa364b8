/*
 * Holds a single integer result code and serializes it as a JCE struct, writing and reading it at
 * tag 0 so it can be sent and received as a response. clone relies on the JceStruct superclass
 * copy, and display and displaySimple render the same single field into a StringBuilder for
 * logging.
 */
package com.tencent.tws.phoneside.ota;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class OtaReportRsp extends JceStruct implements Cloneable {

    /**
     * className and fullClassName both return the same JCE type name, which ties this class to
     * that name on the wire.
     */
    public String className() {
        return "TRom.OtaReportRsp";
    }
    
    public String fullClassName() {
        return "TRom.OtaReportRsp";
    }

    //result
    public int iRet = 0;
    public OtaReportRsp() {
    }
    
    public OtaReportRsp(int iRet) {
        this.iRet = iRet;
    }
    
    public int getIRet() {
        return iRet;
    }
    
    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        OtaReportRsp other = (OtaReportRsp) o;
        return JceUtil.equals(iRet, other.iRet);
    }
    
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return 0;
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 here must match the tag used in readFrom, or a round trip loses the value.
        _os.write(iRet, 0);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // The false argument marks tag 0 as optional, so a stream without it leaves iRet at its
        // current value instead of failing.
        iRet = _is.read(iRet, 0, false);
    }
    
    @Override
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
