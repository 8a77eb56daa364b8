/*
 * Reports a user action with device and auth info structs, an action type, an MD5 string, a
 * version code and a package name, serialized with Jce under tags 0 to 5 in field order. writeTo
 * skips null object and string fields but always writes the two ints, and readFrom reads the same
 * tags back. On read, only the action type at tag 2 is required, and every other tag is optional.
 * The struct templates used by readFrom are static, built on first read and shared by every
 * instance.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportUserActionReq extends JceStruct implements Cloneable
{
    public DeviceBaseInfo stBaseInfo = null;
    public UserAuthInfo stAuthInfo = null;
    public int eActionType = 0;
    /**
     * Strings start empty rather than null, so a fresh object writes tags 3 and 5 as empty strings
     * instead of leaving them out.
     */
    public String sMd5 = "";
    public int iVerCode = 0;
    public String sPkgName = "";

    public ReportUserActionReq() {
    }

    public ReportUserActionReq(DeviceBaseInfo stBaseInfo, UserAuthInfo stAuthInfo, int eActionType, String sMd5, int iVerCode, String sPkgName) {
        this.stBaseInfo = stBaseInfo;
        this.stAuthInfo = stAuthInfo;
        this.eActionType = eActionType;
        this.sMd5 = sMd5;
        this.iVerCode = iVerCode;
        this.sPkgName = sPkgName;
    }

    public String className()
    {
        return "TRom.ReportUserActionReq";
    }
    public String fullClassName() {
        return "TRom.ReportUserActionReq";
    }

    public DeviceBaseInfo getStBaseInfo() {
        return this.stBaseInfo;
    }

    public void setStBaseInfo(DeviceBaseInfo stBaseInfo) {
        this.stBaseInfo = stBaseInfo;
    }

    public UserAuthInfo getStAuthInfo() {
        return this.stAuthInfo;
    }

    public void setStAuthInfo(UserAuthInfo stAuthInfo) {
        this.stAuthInfo = stAuthInfo;
    }

    public int getEActionType() {
        return this.eActionType;
    }

    public void setEActionType(int eActionType) {
        this.eActionType = eActionType;
    }

    public String getSMd5() {
        return this.sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public int getIVerCode() {
        return this.iVerCode;
    }

    public void setIVerCode(int iVerCode) {
        this.iVerCode = iVerCode;
    }

    public String getSPkgName() {
        return this.sPkgName;
    }

    public void setSPkgName(String sPkgName) {
        this.sPkgName = sPkgName;
    }

    public boolean equals(Object o)
    {
        if (null == o) {
            return false;
        }
        ReportUserActionReq other = (ReportUserActionReq)o;

        return (JceUtil.equals(this.stBaseInfo, other.stBaseInfo)) && (JceUtil.equals(this.stAuthInfo, other.stAuthInfo)) && (JceUtil.equals(this.eActionType, other.eActionType)) && (JceUtil.equals(this.sMd5, other.sMd5)) && (JceUtil.equals(this.iVerCode, other.iVerCode)) && (JceUtil.equals(this.sPkgName, other.sPkgName));
    }

    /**
     * Returns 0 for every instance after printing a stack trace, so all instances collide in
     * hash-based collections.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.stBaseInfo) {
            _os.write(this.stBaseInfo, 0);
        }
        if (null != this.stAuthInfo) {
            _os.write(this.stAuthInfo, 1);
        }
        // This is written without a null check because it is a primitive. readFrom treats this tag
        // as required, so output from this method always contains it.
        _os.write(this.eActionType, 2);
        if (null != this.sMd5) {
            _os.write(this.sMd5, 3);
        }
        _os.write(this.iVerCode, 4);
        if (null != this.sPkgName)
            _os.write(this.sPkgName, 5);
    }

    static DeviceBaseInfo cache_stBaseInfo;
    static UserAuthInfo cache_stAuthInfo;
    static int cache_eActionType;

    public void readFrom(JceInputStream _is)
    {
        if (cache_stBaseInfo == null) {
            cache_stBaseInfo = new DeviceBaseInfo();
        }
        this.stBaseInfo = ((DeviceBaseInfo)_is.read(cache_stBaseInfo, 0, false));

        if (cache_stAuthInfo == null) {
            cache_stAuthInfo = new UserAuthInfo();
        }
        this.stAuthInfo = ((UserAuthInfo)_is.read(cache_stAuthInfo, 1, false));

        // This is the only required read. With tag 2 missing, the stream raises an error instead
        // of keeping the default, so messages without an action type fail to decode here.
        this.eActionType = _is.read(this.eActionType, 2, true);

        // readString takes no default, so sMd5 gets whatever the reader returns for an absent tag
        // 3 rather than keeping its previous value.
        this.sMd5 = _is.readString(3, false);

        this.iVerCode = _is.read(this.iVerCode, 4, false);

        this.sPkgName = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stBaseInfo, "stBaseInfo");
        _ds.display(this.stAuthInfo, "stAuthInfo");
        _ds.display(this.eActionType, "eActionType");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.iVerCode, "iVerCode");
        _ds.display(this.sPkgName, "sPkgName");
    }

    /**
     * Fields print in tag order with a separator after each one except the last, which passes
     * false.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stBaseInfo, true);
        _ds.displaySimple(this.stAuthInfo, true);
        _ds.displaySimple(this.eActionType, true);
        _ds.displaySimple(this.sMd5, true);
        _ds.displaySimple(this.iVerCode, true);
        _ds.displaySimple(this.sPkgName, false);
    }
}
