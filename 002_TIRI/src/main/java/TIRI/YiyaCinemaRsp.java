/*
 * Carries a list of CinemaInfo entries, an int sub-command and a raw byte array, encoded to and
 * from JCE tags 0, 1 and 2. writeTo and readFrom must use matching tag numbers and types. readFrom
 * relies on two static prototypes, a one-element CinemaInfo list and a one-byte array, which tell
 * the stream how to decode the list and the byte field.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaCinemaRsp extends JceStruct implements Cloneable
{
    /**
     * Built lazily on the first readFrom and then shared by all instances.
     */
    static ArrayList cache_vcCinemaInfo;
    public ArrayList vcCinemaInfo = null;

    public int iSubCmd = 0;

    /**
     * Its array type marks tag 2 as a byte-array field when reading. The value of its one byte is
     * not used by this class.
     */
    static byte[] cache_vcNerResult;
    public byte vcNerResult[] = null;

    public YiyaCinemaRsp()
    {
    }

    /**
     * The list and array are stored by reference, not copied, so later changes by the caller show
     * through here.
     */
    public YiyaCinemaRsp(ArrayList vcCinemaInfo, int iSubCmd, byte[] vcNerResult)
    {
        this.vcCinemaInfo = vcCinemaInfo;
        this.iSubCmd = iSubCmd;
        this.vcNerResult = vcNerResult;
    }

    public final String className()
    {
        return "TIRI.YiyaCinemaRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaCinemaRsp";
    }

    public final ArrayList getVcCinemaInfo()
    {
        return vcCinemaInfo;
    }

    public final void setVcCinemaInfo(ArrayList vcCinemaInfo)
    {
        this.vcCinemaInfo = vcCinemaInfo;
    }

    public final int getISubCmd()
    {
        return iSubCmd;
    }

    public final void setISubCmd(int iSubCmd)
    {
        this.iSubCmd = iSubCmd;
    }

    public final byte[] getVcNerResult()
    {
        return vcNerResult;
    }

    public final void setVcNerResult(byte[] vcNerResult)
    {
        this.vcNerResult = vcNerResult;
    }

    public final boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        YiyaCinemaRsp t = (YiyaCinemaRsp) o;
        return (JceUtil.equals(vcCinemaInfo, t.vcCinemaInfo)) && (JceUtil.equals(iSubCmd, t.iSubCmd)) && (JceUtil.equals(vcNerResult, t.vcNerResult));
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

    public final Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so the clone shares both the cinema list and the
            // byte array with this instance.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert (false);
        }
        return o;
    }

    public final void writeTo(JceOutputStream _os)
    {
        // A null list or array is omitted, but iSubCmd at tag 1 is always written. A default
        // instance therefore writes only tag 1, with value 0.
        if (null != vcCinemaInfo)
        {
            _os.write(vcCinemaInfo, 0);
        }
        _os.write(iSubCmd, 1);
        if (null != vcNerResult)
        {
            _os.write(vcNerResult, 2);
        }
    }

    public final void readFrom(JceInputStream _is)
    {
        // prototype element telling the reader which type the list holds
        if (null == cache_vcCinemaInfo)
        {
            cache_vcCinemaInfo = new ArrayList();
            CinemaInfo info = new CinemaInfo();
            cache_vcCinemaInfo.add(info);
        }
        vcCinemaInfo = (ArrayList) _is.read(cache_vcCinemaInfo, 0, false);
        // Passes the current iSubCmd as the default value. Like every field here, the tag is read
        // as optional.
        iSubCmd = _is.read(iSubCmd, 1, false);
        if (null == cache_vcNerResult)
        {
            cache_vcNerResult = new byte[1];
            cache_vcNerResult[0] = 0;
        }
        vcNerResult = _is.read(cache_vcNerResult, 2, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vcCinemaInfo, "vcCinemaInfo");
        _ds.display(iSubCmd, "iSubCmd");
        _ds.display(vcNerResult, "vcNerResult");
    }

    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Only the last field passes false, so no separator is appended after the byte array.
        _ds.displaySimple(vcCinemaInfo, true);
        _ds.displaySimple(iSubCmd, true);
        _ds.displaySimple(vcNerResult, false);
    }
}
