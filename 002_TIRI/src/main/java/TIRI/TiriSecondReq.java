/*
 * Holds a nine-field request that the JCE library serializes by numeric tag. writeTo emits the
 * fields under tags 0 to 8 in declaration order, and readFrom decodes the same tags back in the
 * same order. Every tag is read as optional, so a stream that lacks some tags still decodes. The
 * public fields, the getters and setters, both streaming methods and both display methods all act
 * on the same instance state.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TiriSecondReq extends JceStruct implements Cloneable
{
    /**
     * Wire tags follow this order: iScene 0, sGUID 1, sSessionID 2, iOpCmd 3, sOStr 4, vLBSKeyData
     * 5, sParam 6, iVersion 7, vcParam 8; changing a tag stops data written under the old one from
     * decoding into this field.
     */
    public int iScene = 0;
    public String sGUID = "";
    public String sSessionID = "";
    public int iOpCmd = 0;
    public String sOStr = "";
    public byte vLBSKeyData[];
    public String sParam = "";
    public int iVersion = 0;
    public byte vcParam[];

    /**
     * Strings start empty and both byte arrays start null, so writeTo leaves out tags 5 and 8
     * until those arrays are set.
     */
    public TiriSecondReq()
    {
        vLBSKeyData = null;
        vcParam = null;
    }

    /**
     * Stores every argument as given; a null string or array here makes writeTo omit that field's
     * tag.
     */
    public TiriSecondReq(int iScene, String sGUID, String sSessionID, int iOpCmd, String sOStr, byte vLBSKeyData[], String sParam, int iVersion, byte vcParam[])
    {
        this.vLBSKeyData = null;
        this.vcParam = null;
        this.iScene = iScene;
        this.sGUID = sGUID;
        this.sSessionID = sSessionID;
        this.iOpCmd = iOpCmd;
        this.sOStr = sOStr;
        this.vLBSKeyData = vLBSKeyData;
        this.sParam = sParam;
        this.iVersion = iVersion;
        this.vcParam = vcParam;
    }

    public int getIScene()
    {
        return iScene;
    }

    public void setIScene(int iScene)
    {
        this.iScene = iScene;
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

    public int getIOpCmd()
    {
        return iOpCmd;
    }

    public void setIOpCmd(int iOpCmd)
    {
        this.iOpCmd = iOpCmd;
    }

    public String getSOStr()
    {
        return sOStr;
    }

    public void setSOStr(String sOStr)
    {
        this.sOStr = sOStr;
    }

    public byte[] getVLBSKeyData()
    {
        return vLBSKeyData;
    }

    public void setVLBSKeyData(byte vLBSKeyData[])
    {
        this.vLBSKeyData = vLBSKeyData;
    }

    public String getSParam()
    {
        return sParam;
    }

    public void setSParam(String sParam)
    {
        this.sParam = sParam;
    }

    public int getIVersion()
    {
        return iVersion;
    }

    public void setIVersion(int iVersion)
    {
        this.iVersion = iVersion;
    }

    public byte[] getVcParam()
    {
        return vcParam;
    }

    public void setVcParam(byte vcParam[])
    {
        this.vcParam = vcParam;
    }

    /**
     * Compares all nine fields pairwise through JceUtil.equals and returns false for a null
     * argument.
     */
    @Override
	public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TiriSecondReq _tmp = (TiriSecondReq)o;
        return JceUtil.equals(iScene, _tmp.iScene) && JceUtil.equals(sGUID, _tmp.sGUID) && JceUtil.equals(sSessionID, _tmp.sSessionID) && JceUtil.equals(iOpCmd, _tmp.iOpCmd) && JceUtil.equals(sOStr, _tmp.sOStr) && JceUtil.equals(vLBSKeyData, _tmp.vLBSKeyData) && JceUtil.equals(sParam, _tmp.sParam) && JceUtil.equals(iVersion, _tmp.iVersion) && JceUtil.equals(vcParam, _tmp.vcParam);
    }

    /**
     * Prints a stack trace on every call and then returns 0, so all instances share one hash code.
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
     * Uses Object.clone, which is shallow: the copy shares the two byte arrays with the original,
     * so changing their contents shows in both.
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
     * The three ints are always written; each string or array is written only when non-null, so a
     * null field produces no tag at all.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(iScene, 0);
        if(sGUID != null)
            _os.write(sGUID, 1);
        if(sSessionID != null)
            _os.write(sSessionID, 2);
        _os.write(iOpCmd, 3);
        if(sOStr != null)
            _os.write(sOStr, 4);
        if(vLBSKeyData != null)
            _os.write(vLBSKeyData, 5);
        if(sParam != null)
            _os.write(sParam, 6);
        _os.write(iVersion, 7);
        if(vcParam != null)
            _os.write(vcParam, 8);
    }

    /**
     * One-element byte arrays shared by every instance; readFrom passes them to pick the
     * byte-array read overload for tags 5 and 8.
     */
    static byte cache_vLBSKeyData[];
    static byte cache_vcParam[];

    /**
     * For each int read, the current field value is passed as the default, so an absent tag leaves
     * that field unchanged, e.g. 0 on a fresh instance.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        iScene = _is.read(iScene, 0, false);
        sGUID = _is.readString(1, false);
        sSessionID = _is.readString(2, false);
        iOpCmd = _is.read(iOpCmd, 3, false);
        sOStr = _is.readString(4, false);
        // Built lazily on the first decode and then reused by every later call.
        if(cache_vLBSKeyData == null)
        {
            cache_vLBSKeyData = new byte[1];
            cache_vLBSKeyData[0] = 0;
        }
        vLBSKeyData = _is.read(cache_vLBSKeyData, 5, false);
        sParam = _is.readString(6, false);
        iVersion = _is.read(iVersion, 7, false);
        if(cache_vcParam == null)
        {
            cache_vcParam = new byte[1];
            cache_vcParam[0] = 0;
        }
        vcParam = _is.read(cache_vcParam, 8, false);
    }

    /**
     * Writes each field labelled with its name, at indentation level _level.
     */
    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iScene, "iScene");
        _ds.display(sGUID, "sGUID");
        _ds.display(sSessionID, "sSessionID");
        _ds.display(iOpCmd, "iOpCmd");
        _ds.display(sOStr, "sOStr");
        _ds.display(vLBSKeyData, "vLBSKeyData");
        _ds.display(sParam, "sParam");
        _ds.display(iVersion, "iVersion");
        _ds.display(vcParam, "vcParam");
    }

    /**
     * Writes values only, in field order; the true flag adds a separator after each value and the
     * final false leaves none after vcParam.
     */
    @Override
	public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iScene, true);
        _ds.displaySimple(sGUID, true);
        _ds.displaySimple(sSessionID, true);
        _ds.displaySimple(iOpCmd, true);
        _ds.displaySimple(sOStr, true);
        _ds.displaySimple(vLBSKeyData, true);
        _ds.displaySimple(sParam, true);
        _ds.displaySimple(iVersion, true);
        _ds.displaySimple(vcParam, false);
    }

	/**
	 * Both name methods return the same package-qualified name.
	 */
	public String className() {
        return "TIRI.TiriSecondReq";
    }

	public String fullClassName() {
        return "TIRI.TiriSecondReq";
    }
}
