/*
 * Carries three strings, a double score and an int version code, and serializes them with JCE tags
 * 0 to 4 in that order. Both constructors set defaults first and then route every value through
 * the setters. writeTo and readFrom must keep the same tag for each field, and display prints each
 * field with its name for logging.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/*
 * 软件显示的扩展属性
 */
public final class SoftShowInfos extends JceStruct implements Cloneable
{

    /**
     * The setter calls pass back the defaults just assigned, so the fields stay at three empty
     * strings, 0.0 and 0.
     */
    public SoftShowInfos()
    {
        sSoftSize = "";
        sPackageName = "";
        sIconUrl = "";
        iScore = 0.0D;
        iVersionCode = 0;
        setSSoftSize(sSoftSize);
        setSPackageName(sPackageName);
        setSIconUrl(sIconUrl);
        setIScore(iScore);
        setIVersionCode(iVersionCode);
    }

    /**
     * Defaults are assigned first and then replaced through the setters, so the instance ends up
     * holding exactly the arguments passed, null strings included.
     */
    public SoftShowInfos(String sSoftSize, String sPackageName, String sIconUrl, double iScore, int iVersionCode)
    {
        this.sSoftSize = "";
        this.sPackageName = "";
        this.sIconUrl = "";
        this.iScore = 0.0D;
        this.iVersionCode = 0;
        setSSoftSize(sSoftSize);
        setSPackageName(sPackageName);
        setSIconUrl(sIconUrl);
        setIScore(iScore);
        setIVersionCode(iVersionCode);
    }

    public final String className()
    {
        return "TIRI.SoftShowInfos";
    }

    public final String fullClassName()
    {
        return "TIRI.SoftShowInfos";
    }

    public final String getSSoftSize()
    {
        return sSoftSize;
    }

    public final void setSSoftSize(String sSoftSize_)
    {
        sSoftSize = sSoftSize_;
    }

    public final String getSPackageName()
    {
        return sPackageName;
    }

    public final void setSPackageName(String sPackageName_)
    {
        sPackageName = sPackageName_;
    }

    public final String getSIconUrl()
    {
        return sIconUrl;
    }

    public final void setSIconUrl(String sIconUrl_)
    {
        sIconUrl = sIconUrl_;
    }

    public final double getIScore()
    {
        return iScore;
    }

    public final void setIScore(double iScore_)
    {
        iScore = iScore_;
    }

    public final int getIVersionCode()
    {
        return iVersionCode;
    }

    public final void setIVersionCode(int iVersionCode_)
    {
        iVersionCode = iVersionCode_;
    }

    /**
     * Compares the five fields in declaration order with JceUtil.equals, and null gives false.
     */
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            SoftShowInfos o = (SoftShowInfos)obj;
            return JceUtil.equals(sSoftSize, o.sSoftSize) && JceUtil.equals(sPackageName, o.sPackageName) && JceUtil.equals(sIconUrl, o.sIconUrl) && JceUtil.equals(iScore, o.iScore) && JceUtil.equals(iVersionCode, o.iVersionCode);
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
     * Shallow copy made by Object.clone; if CloneNotSupportedException is caught and assertions
     * are off, null is returned.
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

    /**
     * Null strings are skipped, while the score and version code are always written, so output
     * from this method always carries tags 3 and 4.
     */
    public final void writeTo(JceOutputStream _os)
    {
        if(sSoftSize != null)
        {
            _os.write(sSoftSize, 0);
        }
        if(sPackageName != null)
        {
            _os.write(sPackageName, 1);
        }
        if(sIconUrl != null)
        {
            _os.write(sIconUrl, 2);
        }
        _os.write(iScore, 3);
        _os.write(iVersionCode, 4);
    }

    /**
     * The false flag makes every tag optional. The score and version code fall back to their
     * current values when absent, while each string is replaced by readString's result.
     */
    public final void readFrom(JceInputStream _is)
    {
        sSoftSize = _is.readString(0, false);
        sPackageName = _is.readString(1, false);
        sIconUrl = _is.readString(2, false);
        iScore = _is.read(iScore, 3, false);
        iVersionCode = _is.read(iVersionCode, 4, false);
    }

    /**
     * Prints each field with its name at the given indent level, in tag order.
     */
    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sSoftSize, "sSoftSize");
        _ds.display(sPackageName, "sPackageName");
        _ds.display(sIconUrl, "sIconUrl");
        _ds.display(iScore, "iScore");
        _ds.display(iVersionCode, "iVersionCode");
    }

    /**
     * Public fields, tagged 0 to 4 in this declaration order by writeTo and readFrom.
     */
    public String sSoftSize;
    public String sPackageName;
    public String sIconUrl;
    public double iScore;
    public int iVersionCode;
}
