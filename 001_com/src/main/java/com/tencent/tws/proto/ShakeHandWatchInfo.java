/*
 * Holds one handshake record for the JCE wire format: a session id, a handshake version, two flags
 * and an optional nested WatchDeviceInfo. writeTo emits the fields under tags 0 to 4 in ascending
 * order, and readFrom reads them back in the same order, so both ends must agree on these tag
 * numbers. Tags 0 to 3 are required on read, while tag 4 may be absent. The static devInfoCache is
 * built once at class load and passed to every readFrom call as the template for the nested
 * struct.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ShakeHandWatchInfo extends JceStruct implements Cloneable
{

    public String className()
    {
        return "proto.ShakeHandWatchInfo";
    }

    public String fullClassName()
    {
        return "com.tencent.tws.proto.ShakeHandWatchInfo";
    }

    /**
     * Both flags start as true, so a default instance reports success and encryption support until
     * a setter or a decoded stream changes them.
     */
    public ShakeHandWatchInfo()
    {
        lSessionId = 0L;
        nShakeHandVer = 0;
        bGetWatchDevInfoSuc = true;
        bSupportEncrypt = true;
        oDevInfo = null;
    }

    public ShakeHandWatchInfo(long lSessionId, int nShakeHandVer, boolean bGetWatchDevInfoSuc, boolean bSupportEncrypt, WatchDeviceInfo oDevInfo)
    {
        this.lSessionId = lSessionId;
        this.nShakeHandVer = nShakeHandVer;
        this.bGetWatchDevInfoSuc = bGetWatchDevInfoSuc;
        this.bSupportEncrypt = bSupportEncrypt;
        this.oDevInfo = oDevInfo;
    }

    public long getLSessionId()
    {
        return lSessionId;
    }

    public void setLSessionId(long lSessionId)
    {
        this.lSessionId = lSessionId;
    }

    public int getNShakeHandVer()
    {
        return nShakeHandVer;
    }

    public void setNShakeHandVer(int nShakeHandVer)
    {
        this.nShakeHandVer = nShakeHandVer;
    }

    public boolean getBGetWatchDevInfoSuc()
    {
        return bGetWatchDevInfoSuc;
    }

    public void setBGetWatchDevInfoSuc(boolean bGetWatchDevInfoSuc)
    {
        this.bGetWatchDevInfoSuc = bGetWatchDevInfoSuc;
    }

    public boolean getBSupportEncrypt()
    {
        return bSupportEncrypt;
    }

    public void setBSupportEncrypt(boolean bSupportEncrypt)
    {
        this.bSupportEncrypt = bSupportEncrypt;
    }

    public WatchDeviceInfo getODevInfo()
    {
        return oDevInfo;
    }

    public void setODevInfo(WatchDeviceInfo oDevInfo)
    {
        this.oDevInfo = oDevInfo;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        ShakeHandWatchInfo t = (ShakeHandWatchInfo)o;
        return JceUtil.equals(lSessionId, t.lSessionId) && JceUtil.equals(nShakeHandVer, t.nShakeHandVer) && JceUtil.equals(bGetWatchDevInfoSuc, t.bGetWatchDevInfoSuc) && JceUtil.equals(bSupportEncrypt, t.bSupportEncrypt) && JceUtil.equals(oDevInfo, t.oDevInfo);
    }

    /**
     * Every call prints the stack trace of a freshly thrown exception and returns 0, so all
     * instances share one hash value.
     */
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
     * super.clone copies field by field, so the clone and the source share the same
     * WatchDeviceInfo object, and a change inside it shows through both.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(lSessionId, 0);
        _os.write(nShakeHandVer, 1);
        _os.write(bGetWatchDevInfoSuc, 2);
        _os.write(bSupportEncrypt, 3);
        // When there is no device info, tag 4 is left out of the stream; readFrom accepts this
        // because it reads tag 4 as optional.
        if(null != oDevInfo)
        {
            _os.write(oDevInfo, 4);
        }
    }

    /**
     * Shared by every instance that decodes this class; it is only handed to the stream as the
     * type template for tag 4.
     */
    static WatchDeviceInfo devInfoCache;

    static 
    {
        devInfoCache = new WatchDeviceInfo();
    }

    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 3 are read with required set to true, so a stream lacking any of them fails
        // here; the current field value is passed as the typed default.
        lSessionId = _is.read(lSessionId, 0, true);
        nShakeHandVer = _is.read(nShakeHandVer, 1, true);
        bGetWatchDevInfoSuc = _is.read(bGetWatchDevInfoSuc, 2, true);
        bSupportEncrypt = _is.read(bSupportEncrypt, 3, true);
        oDevInfo = (WatchDeviceInfo)_is.read(devInfoCache, 4, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lSessionId, "lSessionId");
        _ds.display(nShakeHandVer, "nShakeHandVer");
        _ds.display(bGetWatchDevInfoSuc, "bGetWatchDevInfoSuc");
        _ds.display(bSupportEncrypt, "bSupportEncrypt");
        _ds.display(oDevInfo, "oDevInfo");
    }

    /**
     * Writes the values in field order without labels; the final false marks oDevInfo as the last
     * entry, so no separator follows it.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(lSessionId, true);
        _ds.displaySimple(nShakeHandVer, true);
        _ds.displaySimple(bGetWatchDevInfoSuc, true);
        _ds.displaySimple(bSupportEncrypt, true);
        _ds.displaySimple(oDevInfo, false);
    }

    public long lSessionId;
    public int nShakeHandVer;
    public boolean bGetWatchDevInfoSuc;
    public boolean bSupportEncrypt;
    public WatchDeviceInfo oDevInfo;
}
