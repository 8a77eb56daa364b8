/*
 * Holds a record of four fields (a list of scene entries, an update command string, an int update
 * interval and a description string) and converts it to and from the JCE tagged binary format.
 * writeTo emits the fields under tags 0 to 3, and readFrom reads those same tags back with the
 * same types, so both methods must stay in step with whatever peer encodes this struct. display
 * and displaySimple render the same four fields in the same order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaCardInfo extends JceStruct implements Cloneable
{
    /**
     * Shared prototype list for decoding tag 0. It is null until the first readFrom call on any
     * instance fills it, and every later read reuses it.
     */
    static ArrayList cache_vecSceneData;
    /**
     * When filled by readFrom, the elements are YiyaCardData. A null value means writeTo leaves
     * tag 0 out.
     */
    public ArrayList vecSceneData = null;

    public String sUpdateCmd = "";

    public int iUpdateInterval = 0;

    public String sCardDescription = "";

    public YiyaCardInfo()
    {
    }

    /**
     * Stores the given references as they are, so the caller and this object share the same list.
     */
    public YiyaCardInfo(ArrayList vecSceneData, String sUpdateCmd, int iUpdateInterval, String sCardDescription)
    {
        this.vecSceneData = vecSceneData;
        this.sUpdateCmd = sUpdateCmd;
        this.iUpdateInterval = iUpdateInterval;
        this.sCardDescription = sCardDescription;
    }

    public final String className()
    {
        return "TIRI.YiyaCardInfo";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaCardInfo";
    }

    public final ArrayList getVecSceneData()
    {
        return vecSceneData;
    }

    public final void setVecSceneData(ArrayList vecSceneData)
    {
        this.vecSceneData = vecSceneData;
    }

    public final String getSUpdateCmd()
    {
        return sUpdateCmd;
    }

    public final void setSUpdateCmd(String sUpdateCmd)
    {
        this.sUpdateCmd = sUpdateCmd;
    }

    public final int getIUpdateInterval()
    {
        return iUpdateInterval;
    }

    public final void setIUpdateInterval(int iUpdateInterval)
    {
        this.iUpdateInterval = iUpdateInterval;
    }

    public final String getSCardDescription()
    {
        return sCardDescription;
    }

    public final void setSCardDescription(String sCardDescription)
    {
        this.sCardDescription = sCardDescription;
    }

    public final boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        YiyaCardInfo t = (YiyaCardInfo) o;
        // All four fields must match through JceUtil.equals for two records to count as equal.
        return (JceUtil.equals(vecSceneData, t.vecSceneData)) && (JceUtil.equals(sUpdateCmd, t.sUpdateCmd)) && (JceUtil.equals(iUpdateInterval, t.iUpdateInterval)) && (JceUtil.equals(sCardDescription, t.sCardDescription));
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
            // Object.clone makes a shallow copy, so the clone and this instance share the same
            // vecSceneData list.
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
        // Null reference fields are skipped entirely, while the int at tag 2 is always written.
        // For example, with sUpdateCmd null only tags 0, 2 and 3 are written.
        if (null != vecSceneData)
        {
            _os.write(vecSceneData, 0);
        }
        if (null != sUpdateCmd)
        {
            _os.write(sUpdateCmd, 1);
        }
        _os.write(iUpdateInterval, 2);
        if (null != sCardDescription)
        {
            _os.write(sCardDescription, 3);
        }
    }

    public final void readFrom(JceInputStream _is)
    {
        // prototype element telling the reader which type the list holds
        if (null == cache_vecSceneData)
        {
            cache_vecSceneData = new ArrayList();
            YiyaCardData data = new YiyaCardData();
            cache_vecSceneData.add(data);
        }
        // Every field is read as optional (the false argument), so a stream that lacks a tag does
        // not fail the read.
        vecSceneData = (ArrayList) _is.read(cache_vecSceneData, 0, false);
        sUpdateCmd = _is.readString(1, false);
        // The current interval is passed as the default value, which for a freshly built instance
        // is 0.
        iUpdateInterval = _is.read(iUpdateInterval, 2, false);
        sCardDescription = _is.readString(3, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vecSceneData, "vecSceneData");
        _ds.display(sUpdateCmd, "sUpdateCmd");
        _ds.display(iUpdateInterval, "iUpdateInterval");
        _ds.display(sCardDescription, "sCardDescription");
    }

    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true, the flag that appends a separator after the value,
        // so no separator follows sCardDescription.
        _ds.displaySimple(vecSceneData, true);
        _ds.displaySimple(sUpdateCmd, true);
        _ds.displaySimple(iUpdateInterval, true);
        _ds.displaySimple(sCardDescription, false);
    }
}
