/*
 * Holds a request made of device base info, an int request type, a package name and an int version
 * code, and converts it to and from the JCE tagged binary format under tags 0 to 3. writeTo always
 * emits the two int fields and skips the object fields when they are null; readFrom decodes all
 * four tags as optional. equals, clone and the display methods go over the same four fields in tag
 * order.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWatchDetailByPkgNameReq extends JceStruct implements Cloneable {

    public DeviceBaseInfo stBaseInfo = null;
    public int eReqType = 0;
    /**
     * Defaults to an empty string, but the setter, the constructor and readFrom can still leave it
     * null, which writeTo handles by skipping tag 2.
     */
    public String sPackageName = "";
    public int iVerCode = 0;

    public String className() {
        return "TRom.GetWatchDetailByPkgNameReq";
    }

    public String fullClassName() {
        return "TRom.GetWatchDetailByPkgNameReq";
    }

    public GetWatchDetailByPkgNameReq() {
    }

    public GetWatchDetailByPkgNameReq(DeviceBaseInfo stBaseInfo, int eReqType, String sPackageName, int iVerCode) {
        this.stBaseInfo = stBaseInfo;
        this.eReqType = eReqType;
        this.sPackageName = sPackageName;
        this.iVerCode = iVerCode;
    }

    public DeviceBaseInfo getStBaseInfo() {
        return this.stBaseInfo;
    }

    public void setStBaseInfo(DeviceBaseInfo stBaseInfo) {
        this.stBaseInfo = stBaseInfo;
    }

    public int getEReqType() {
        return this.eReqType;
    }

    public void setEReqType(int eReqType) {
        this.eReqType = eReqType;
    }

    public String getSPackageName() {
        return this.sPackageName;
    }

    public void setSPackageName(String sPackageName) {
        this.sPackageName = sPackageName;
    }

    public int getIVerCode() {
        return this.iVerCode;
    }

    public void setIVerCode(int iVerCode) {
        this.iVerCode = iVerCode;
    }

    /**
     * Compares the four fields with JceUtil.equals. The cast is unchecked, so a non-null object of
     * another class throws ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetWatchDetailByPkgNameReq t = (GetWatchDetailByPkgNameReq) o;
        return JceUtil.equals(this.stBaseInfo, t.stBaseInfo) && JceUtil.equals(this.eReqType, t.eReqType) && JceUtil.equals(this.sPackageName, t.sPackageName) && JceUtil.equals(this.iVerCode, t.iVerCode);
    }

    /**
     * Every call prints a stack trace and returns 0, giving all instances one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the super.clone() result. If cloning fails, the assert only triggers with assertions
     * enabled; otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * The int fields are always written, but null objects are skipped. For example, a request with
     * stBaseInfo and sPackageName both null emits only tags 1 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.stBaseInfo != null) {
            _os.write(this.stBaseInfo, 0);
        }
        _os.write(this.eReqType, 1);
        if (this.sPackageName != null) {
            _os.write(this.sPackageName, 2);
        }
        _os.write(this.iVerCode, 3);
    }

    static int cache_eReqType;
    static DeviceBaseInfo cache_stBaseInfo = new DeviceBaseInfo();

    /**
     * The int reads pass the current value as default, so an absent tag 1 or 3 keeps the field as
     * it was. The package name is read directly as a string at tag 2.
     */
    public void readFrom(JceInputStream _is) {
        this.stBaseInfo = (DeviceBaseInfo) _is.read(cache_stBaseInfo, 0, false);
        this.eReqType = _is.read(this.eReqType, 1, false);
        this.sPackageName = _is.readString(2, false);
        this.iVerCode = _is.read(this.iVerCode, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stBaseInfo, "stBaseInfo");
        _ds.display(this.eReqType, "eReqType");
        _ds.display(this.sPackageName, "sPackageName");
        _ds.display(this.iVerCode, "iVerCode");
    }

    /**
     * Writes values without names, passing true for each field except iVerCode, the last.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stBaseInfo, true);
        _ds.displaySimple(this.eReqType, true);
        _ds.displaySimple(this.sPackageName, true);
        _ds.displaySimple(this.iVerCode, false);
    }
}
