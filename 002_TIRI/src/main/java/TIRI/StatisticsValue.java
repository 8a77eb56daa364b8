/*
 * Groups three integer identifiers and serializes them with JCE tags 0, 1 and 2. writeTo always
 * writes all three. readFrom reads each one as optional and keeps the current value when its tag
 * is missing. display and displaySimple print them for logging.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StatisticsValue extends JceStruct implements Cloneable
{

    public StatisticsValue()
    {
        iSceneID = 0;
        iCmdID = 0;
        iSubCmdID = 0;
    }

    /**
     * Defaults are set and then overwritten, leaving the three given values. For example, new
     * StatisticsValue(1, 2, 3) later writes 1 under tag 0, 2 under tag 1 and 3 under tag 2.
     */
    public StatisticsValue(int iSceneID, int iCmdID, int iSubCmdID)
    {
        this.iSceneID = 0;
        this.iCmdID = 0;
        this.iSubCmdID = 0;
        this.iSceneID = iSceneID;
        this.iCmdID = iCmdID;
        this.iSubCmdID = iSubCmdID;
    }

    public final String className()
    {
        return "TIRI.StatisticsValue";
    }

    public final String fullClassName()
    {
        return "TIRI.StatisticsValue";
    }

    public final int getISceneID()
    {
        return iSceneID;
    }

    public final void setISceneID(int iSceneID_)
    {
        iSceneID = iSceneID_;
    }

    public final int getICmdID()
    {
        return iCmdID;
    }

    public final void setICmdID(int iCmdID_)
    {
        iCmdID = iCmdID_;
    }

    public final int getISubCmdID()
    {
        return iSubCmdID;
    }

    public final void setISubCmdID(int iSubCmdID_)
    {
        iSubCmdID = iSubCmdID_;
    }

    /**
     * Equal when all three ints match, and null gives false.
     */
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            StatisticsValue o = (StatisticsValue)obj;
            return JceUtil.equals(iSceneID, o.iSceneID) && JceUtil.equals(iCmdID, o.iCmdID) && JceUtil.equals(iSubCmdID, o.iSubCmdID);
        }
    }

    public final int hashCode()
    {
        int result = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Object.clone copies the three int fields by value, so changing the copy leaves the original
     * as it was.
     */
    public final Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            assert false;
        }
        return o;
    }

    public final void writeTo(JceOutputStream _os)
    {
        _os.write(iSceneID, 0);
        _os.write(iCmdID, 1);
        _os.write(iSubCmdID, 2);
    }

    /**
     * Passing the current field as the fallback means a stream missing tag 2 leaves iSubCmdID
     * unchanged, for example 0 on a fresh instance.
     */
    public final void readFrom(JceInputStream _is)
    {
        iSceneID = _is.read(iSceneID, 0, false);
        iCmdID = _is.read(iCmdID, 1, false);
        iSubCmdID = _is.read(iSubCmdID, 2, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iSceneID, "iSceneID");
        _ds.display(iCmdID, "iCmdID");
        _ds.display(iSubCmdID, "iSubCmdID");
    }

    /**
     * The separator flag is true for the first two values and false for the last, so no separator
     * trails iSubCmdID.
     */
    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iSceneID, true);
        _ds.displaySimple(iCmdID, true);
        _ds.displaySimple(iSubCmdID, false);
    }

    public int iSceneID;
    public int iCmdID;
    public int iSubCmdID;
}
