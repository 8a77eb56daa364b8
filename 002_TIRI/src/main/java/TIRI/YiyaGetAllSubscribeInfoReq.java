/*
 * Wraps a single integer, iReserve, as a JCE struct: writeTo stores it under tag 0, readFrom reads
 * tag 0 back into it, and display and displaySimple render it as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaGetAllSubscribeInfoReq extends JceStruct implements Cloneable
{
    public int iReserve = 0;
    public final String className()
    {
        return "TIRI.YiyaGetAllSubscribeInfoReq";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaGetAllSubscribeInfoReq";
    }

    /**
     * Leaves iReserve at its initial 0.
     */
    public YiyaGetAllSubscribeInfoReq()
    {
    }

    public YiyaGetAllSubscribeInfoReq(int p_iReserve)
    {
        setIReserve(p_iReserve);
    }

    public final int getIReserve()
    {
        return iReserve;
    }

    public final void setIReserve(int __iReserve)
    {
        iReserve = __iReserve;
    }

    public final boolean equals(Object obj)
    {
        if(null == obj)
        {
            return false;
        }
        YiyaGetAllSubscribeInfoReq p = (YiyaGetAllSubscribeInfoReq) obj;
        return (JceUtil.equals(iReserve, p.iReserve));
    }

    public final int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public final Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy from Object.clone; with only an int field, the copy is fully
            // independent of the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public final void writeTo(JceOutputStream _os)
    {
        // Always written, even when 0, because a primitive has no null case to skip.
        _os.write(iReserve, 0);
    }

    public final void readFrom(JceInputStream _is)
    {
        // The current iReserve value is passed in as the fallback, so a stream without tag 0
        // leaves the field as it was.
        iReserve = _is.read(iReserve, 0, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iReserve, "iReserve");
    }

    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Passes false, as the other structs here do for their last field.
        _ds.displaySimple(iReserve, false);
    }

}
