/*
 * Reply to a user-action report carrying a single int result, iRet, encoded with Jce under tag 0
 * and shown through JceDisplayer.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportUserActionRsp extends JceStruct implements Cloneable
{
    public int iRet = 0;

    public ReportUserActionRsp() {
    }

    public ReportUserActionRsp(int iRet) {
        this.iRet = iRet;
    }

    public String className()
    {
        return "TRom.ReportUserActionRsp";
    }
    public String fullClassName() {
        return "TRom.ReportUserActionRsp";
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public boolean equals(Object o)
    {
        if (null == o) {
            return false;
        }
        // Only iRet is compared, and a null argument returns false.
        ReportUserActionRsp other = (ReportUserActionRsp)o;

        return JceUtil.equals(this.iRet, other.iRet);
    }

    /**
     * All instances hash to 0, and each call prints a stack trace from an exception it throws and
     * catches.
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
        // Always written, even when iRet is 0.
        _os.write(this.iRet, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Read as optional: when tag 0 is missing, iRet keeps its prior value, which is 0 on a
        // fresh object.
        this.iRet = _is.read(this.iRet, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
    }

    /**
     * With a single field, the false flag means no separator follows it.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iRet, false);
    }
}
