/*
 * Reply to a device-bind report holding one int result code, eRet, which is written to and read
 * from the Jce tagged format under tag 0 and rendered as text through JceDisplayer.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportDeviceBindRsp extends JceStruct implements Cloneable
{
    public int eRet = 0;

    public ReportDeviceBindRsp() {
    }

    public ReportDeviceBindRsp(int eRet) {
        this.eRet = eRet;
    }

    public String className()
    {
        return "TRom.ReportDeviceBindRsp";
    }
    public String fullClassName() {
        return "TRom.ReportDeviceBindRsp";
    }

    public int getERet() {
        return this.eRet;
    }

    public void setERet(int eRet) {
        this.eRet = eRet;
    }

    /**
     * Compares only eRet, and a null argument gives false.
     */
    public boolean equals(Object o)
    {
        if (null == o) {
            return false;
        }
        ReportDeviceBindRsp other = (ReportDeviceBindRsp)o;

        return JceUtil.equals(this.eRet, other.eRet);
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The code is always written, so a zero result still produces tag 0 on the wire.
        _os.write(this.eRet, 0);
    }

    static int cache_eRet;

    public void readFrom(JceInputStream _is) {
        // This read is optional: if tag 0 is absent, the current eRet is kept, which is 0 on a new
        // object.
        this.eRet = _is.read(this.eRet, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRet, "eRet");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eRet, false);
    }
}
