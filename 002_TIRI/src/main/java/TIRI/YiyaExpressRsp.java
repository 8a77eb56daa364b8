/*
 * Holds an int result code, three strings and a list of trace nodes, each node a time string and
 * an info string, and serializes them with JCE under tags 0 to 4. readFrom decodes the trace list
 * as YiyaExpressTraceNode elements by way of a static prototype list that is created on the first
 * read and then reused. The public fields can be read and set directly or through the getters and
 * setters, which do no copying.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaExpressRsp extends JceStruct implements Cloneable
{
    public int iResult = 0;

    public String sExpressNu = "";

    public String sExpressCompany = "";

    public String sUpdateTime = "";

    /**
     * Prototype for tag 4, built once on the first readFrom by any instance and shared afterwards.
     */
    static ArrayList cache_vecTrace;
    public ArrayList vecTrace = null;

    public YiyaExpressRsp()
    {
    }

    /**
     * The trace list is kept by reference, so the caller and this object share it.
     */
    public YiyaExpressRsp(int iResult, String sExpressNu, String sExpressCompany, String sUpdateTime, ArrayList vecTrace)
    {
        this.iResult = iResult;
        this.sExpressNu = sExpressNu;
        this.sExpressCompany = sExpressCompany;
        this.sUpdateTime = sUpdateTime;
        this.vecTrace = vecTrace;
    }

    public final String className()
    {
        return "TIRI.YiyaExpressRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaExpressRsp";
    }

    public final int getIResult()
    {
        return iResult;
    }

    public final void setIResult(int iResult)
    {
        this.iResult = iResult;
    }

    public final String getSExpressNu()
    {
        return sExpressNu;
    }

    public final void setSExpressNu(String sExpressNu)
    {
        this.sExpressNu = sExpressNu;
    }

    public final String getSExpressCompany()
    {
        return sExpressCompany;
    }

    public final void setSExpressCompany(String sExpressCompany)
    {
        this.sExpressCompany = sExpressCompany;
    }

    public final String getSUpdateTime()
    {
        return sUpdateTime;
    }

    public final void setSUpdateTime(String sUpdateTime)
    {
        this.sUpdateTime = sUpdateTime;
    }

    public final ArrayList getVecTrace()
    {
        return vecTrace;
    }

    public final void setVecTrace(ArrayList vecTrace)
    {
        this.vecTrace = vecTrace;
    }

    public final boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        YiyaExpressRsp t = (YiyaExpressRsp) o;
        // Equality requires all five fields to match, including the trace list compared through
        // JceUtil.equals.
        return (JceUtil.equals(iResult, t.iResult)) && (JceUtil.equals(sExpressNu, t.sExpressNu)) && (JceUtil.equals(sExpressCompany, t.sExpressCompany)) && (JceUtil.equals(sUpdateTime, t.sUpdateTime)) && (JceUtil.equals(vecTrace, t.vecTrace));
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
            // The shallow copy shares vecTrace with the original, so adding nodes through one is
            // visible through the other.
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
        // iResult is always written first, at tag 0. Each null string or list after it is skipped,
        // so with sExpressNu and vecTrace null only tags 0, 2 and 3 are written, and a reader
        // finds tags 1 and 4 absent.
        _os.write(iResult, 0);
        if (null != sExpressNu)
        {
            _os.write(sExpressNu, 1);
        }
        if (null != sExpressCompany)
        {
            _os.write(sExpressCompany, 2);
        }
        if (null != sUpdateTime)
        {
            _os.write(sUpdateTime, 3);
        }
        if (null != vecTrace)
        {
            _os.write(vecTrace, 4);
        }
    }

    public final void readFrom(JceInputStream _is)
    {
        // Fields are read in ascending tag order, matching writeTo, and none of them is required.
        iResult = _is.read(iResult, 0, false);
        sExpressNu = _is.readString(1, false);
        sExpressCompany = _is.readString(2, false);
        sUpdateTime = _is.readString(3, false);
        // prototype element telling the reader which type the list holds
        if (null == cache_vecTrace)
        {
            cache_vecTrace = new ArrayList();
            YiyaExpressTraceNode node = new YiyaExpressTraceNode();
            cache_vecTrace.add(node);
        }
        // Each element of the decoded list is built from the YiyaExpressTraceNode prototype, whose
        // own readFrom reads that node's tags 0 and 1.
        vecTrace = (ArrayList) _is.read(cache_vecTrace, 4, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iResult, "iResult");
        _ds.display(sExpressNu, "sExpressNu");
        _ds.display(sExpressCompany, "sExpressCompany");
        _ds.display(sUpdateTime, "sUpdateTime");
        _ds.display(vecTrace, "vecTrace");
    }

    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field except vecTrace passes true to add a separator after its value.
        _ds.displaySimple(iResult, true);
        _ds.displaySimple(sExpressNu, true);
        _ds.displaySimple(sExpressCompany, true);
        _ds.displaySimple(sUpdateTime, true);
        _ds.displaySimple(vecTrace, false);
    }
}
