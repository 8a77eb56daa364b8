/*
 * Carries an integer result code and a list of subscription nodes, converting both to and from the
 * JCE tagged binary form. writeTo emits iResult under tag 0, and emits the list under tag 1 only
 * when it is non-null; readFrom reads the same tags. For the list, readFrom relies on a static
 * prototype list holding one empty YiyaSubscribeInfoNode, built on first use and shared by all
 * instances, which is passed to the stream as the element template. display and displaySimple
 * render both fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaGetAllSubscribeInfoRsp extends JceStruct implements Cloneable
{
    public int iResult = 0;
    /**
     * Raw ArrayList with no element type; readFrom fills it with whatever the stream decodes for
     * tag 1, and the prototype list suggests YiyaSubscribeInfoNode elements.
     */
    public ArrayList vecAllSubscribeInfo = null;
    public final String className()
    {
        return "TIRI.YiyaGetAllSubscribeInfoRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaGetAllSubscribeInfoRsp";
    }

    public YiyaGetAllSubscribeInfoRsp()
    {
    }

    public YiyaGetAllSubscribeInfoRsp(int p_iResult, ArrayList p_vecAllSubscribeInfo)
    {
        setIResult(p_iResult);
        setVecAllSubscribeInfo(p_vecAllSubscribeInfo);
    }

    public final int getIResult()
    {
        return iResult;
    }

    public final void setIResult(int __iResult)
    {
        iResult = __iResult;
    }

    public final ArrayList getVecAllSubscribeInfo()
    {
        return vecAllSubscribeInfo;
    }

    public final void setVecAllSubscribeInfo(ArrayList __vecAllSubscribeInfo)
    {
        vecAllSubscribeInfo = __vecAllSubscribeInfo;
    }

    public final boolean equals(Object obj)
    {
        if(null == obj)
        {
            return false;
        }
        YiyaGetAllSubscribeInfoRsp p = (YiyaGetAllSubscribeInfoRsp) obj;
        return (JceUtil.equals(iResult, p.iResult)) && (JceUtil.equals(vecAllSubscribeInfo, p.vecAllSubscribeInfo));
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
            // Shallow copy: the clone and the original point to the same ArrayList, so adding or
            // removing nodes through one shows in the other.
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
        _os.write(iResult, 0);
        // A null list is omitted rather than written as empty, so a reader sees no tag 1 at all;
        // an empty but non-null list is still written.
        if (null != vecAllSubscribeInfo)
        {
            _os.write(vecAllSubscribeInfo, 1);
        }
    }

    /**
     * Passed to the stream on each readFrom call as the template for tag 1.
     */
    static ArrayList cache_vecAllSubscribeInfo;

    public final void readFrom(JceInputStream _is)
    {
        iResult = _is.read(iResult, 0, false);
        if (null == cache_vecAllSubscribeInfo)
        {
            cache_vecAllSubscribeInfo = new ArrayList();
            YiyaSubscribeInfoNode tmp_YiyaSubscribeInfoNode;
            tmp_YiyaSubscribeInfoNode = new YiyaSubscribeInfoNode();
            cache_vecAllSubscribeInfo.add(tmp_YiyaSubscribeInfoNode);
        }
        // The cast is needed because the stream's generic read returns Object.
        vecAllSubscribeInfo = (ArrayList) _is.read(cache_vecAllSubscribeInfo, 1, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iResult, "iResult");
        _ds.display(vecAllSubscribeInfo, "vecAllSubscribeInfo");
    }

    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iResult, true);
        // Passes true for iResult and false for the list, the last field.
        _ds.displaySimple(vecAllSubscribeInfo, false);
    }

}
