/*
 * Pairs an integer sub-command with an opaque byte array and converts them to and from the JCE
 * tagged binary form, with iSubCmd on tag 0 and vcReserved on tag 1. readFrom uses a static
 * one-byte template array, created on the first call and shared across instances, to read tag 1,
 * and writeTo skips the array when it is null. display gives a labelled dump and displaySimple
 * gives a compact one.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaInstructRsp extends JceStruct implements Cloneable
{
    public int iSubCmd = 0;
    public byte[] vcReserved = null;
    public final String className()
    {
        return "TIRI.YiyaInstructRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaInstructRsp";
    }

    /**
     * Leaves iSubCmd at 0 and vcReserved at null.
     */
    public YiyaInstructRsp()
    {
    }

    public YiyaInstructRsp(int p_iSubCmd, byte[] p_vcReserved)
    {
        setISubCmd(p_iSubCmd);
        setVcReserved(p_vcReserved);
    }

    public final int getISubCmd()
    {
        return iSubCmd;
    }

    public final void setISubCmd(int __iSubCmd)
    {
        iSubCmd = __iSubCmd;
    }

    public final byte[] getVcReserved()
    {
        return vcReserved;
    }

    public final void setVcReserved(byte[] __vcReserved)
    {
        vcReserved = __vcReserved;
    }

    public final boolean equals(Object obj)
    {
        if(null == obj)
        {
            return false;
        }
        YiyaInstructRsp p = (YiyaInstructRsp) obj;
        return (JceUtil.equals(iSubCmd, p.iSubCmd)) && (JceUtil.equals(vcReserved, p.vcReserved));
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
            // Shallow copy, so the clone shares the same vcReserved array; copy the array
            // explicitly if either side will change its bytes.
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
        _os.write(iSubCmd, 0);
        // Skipping null keeps the field out of the stream, so tag 1 is simply absent for a reader.
        if (null != vcReserved)
        {
            _os.write(vcReserved, 1);
        }
    }

    static byte[] cache_vcReserved;

    public final void readFrom(JceInputStream _is)
    {
        iSubCmd = _is.read(iSubCmd, 0, false);
        // Setup of the template happens once per class; the template only has to be a byte array,
        // and readFrom assigns whatever the stream returns for tag 1.
        if (null == cache_vcReserved)
        {
            cache_vcReserved = new byte[1];
            cache_vcReserved[0] = 0;
        }
        vcReserved = _is.read(cache_vcReserved, 1, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iSubCmd, "iSubCmd");
        _ds.display(vcReserved, "vcReserved");
    }

    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iSubCmd, true);
        // Passes true after iSubCmd and false after vcReserved, the last field.
        _ds.displaySimple(vcReserved, false);
    }

}
