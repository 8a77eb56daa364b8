/*
 * Holds two strings and two ints that the JCE library encodes as tags 0 to 3, matching the order
 * the fields are declared in. writeTo and readFrom must keep that tag numbering in step, and every
 * tag is optional on read.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TiriTerminalOperReq extends JceStruct implements Cloneable
{
    /**
     * Tags: sGUID 0, sSessionID 1, iScene 2, iOperRes 3.
     */
    public String sGUID = "";
    public String sSessionID = "";
    public int iScene = 0;
    public int iOperRes = 0;

    public TiriTerminalOperReq()
    {
    }

    public TiriTerminalOperReq(String sGUID, String sSessionID, int iScene, int iOperRes)
    {
        this.sGUID = sGUID;
        this.sSessionID = sSessionID;
        this.iScene = iScene;
        this.iOperRes = iOperRes;
    }

    public String getSGUID()
    {
        return sGUID;
    }

    public void setSGUID(String sGUID)
    {
        this.sGUID = sGUID;
    }

    public String getSSessionID()
    {
        return sSessionID;
    }

    public void setSSessionID(String sSessionID)
    {
        this.sSessionID = sSessionID;
    }

    public int getIScene()
    {
        return iScene;
    }

    public void setIScene(int iScene)
    {
        this.iScene = iScene;
    }

    public int getIOperRes()
    {
        return iOperRes;
    }

    public void setIOperRes(int iOperRes)
    {
        this.iOperRes = iOperRes;
    }

    /**
     * Compares fields one by one through JceUtil.equals; a null argument gives false.
     */
    @Override
	public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TiriTerminalOperReq _tmp = (TiriTerminalOperReq)o;
        return JceUtil.equals(sGUID, _tmp.sGUID) && JceUtil.equals(sSessionID, _tmp.sSessionID) && JceUtil.equals(iScene, _tmp.iScene) && JceUtil.equals(iOperRes, _tmp.iOperRes);
    }

    /**
     * Always returns 0, printing a stack trace on each call.
     */
    @Override
	public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow Object.clone; every field is a String or an int, so copy and original share nothing
     * that can change in place.
     */
    @Override
	public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * The ints are always written, while a null string omits its tag; for example, a null
     * sSessionID yields only tags 0, 2 and 3.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        if(sGUID != null)
            _os.write(sGUID, 0);
        if(sSessionID != null)
            _os.write(sSessionID, 1);
        _os.write(iScene, 2);
        _os.write(iOperRes, 3);
    }

    /**
     * Each int read passes its current value as the default, so if tag 3 is absent, iOperRes keeps
     * the value it held before the call.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        sGUID = _is.readString(0, false);
        sSessionID = _is.readString(1, false);
        iScene = _is.read(iScene, 2, false);
        iOperRes = _is.read(iOperRes, 3, false);
    }

    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sGUID, "sGUID");
        _ds.display(sSessionID, "sSessionID");
        _ds.display(iScene, "iScene");
        _ds.display(iOperRes, "iOperRes");
    }

    /**
     * Writes values only, with a separator after each one except the last, iOperRes.
     */
    @Override
	public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sGUID, true);
        _ds.displaySimple(sSessionID, true);
        _ds.displaySimple(iScene, true);
        _ds.displaySimple(iOperRes, false);
    }

	public String className() {
        return "TIRI.TiriTerminalOperReq";
    }

	public String fullClassName() {
        return "TIRI.TiriTerminalOperReq";
    }
}
