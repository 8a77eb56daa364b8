/*
 * A request that bundles device base info (tag 0), user auth info (tag 1) and a list of
 * SettingInfo entries (tag 2) for JCE transport. Each member is a nested struct or a list of
 * structs, starts as null and is written only when set. readFrom decodes each member against a
 * static prototype that is created on first use and then shared by every instance. display and
 * displaySimple print the three members in tag order.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PushWhiteLisReq extends JceStruct implements Cloneable {
    /**
     * The cache_ prototypes are static, so one set is shared by every instance of this class. They
     * exist only to tell the input stream what type to decode for each tag.
     */
    static UserAuthInfo cache_stAuthInfo;
    static DeviceBaseInfo cache_stBaseInfo;
    static ArrayList<SettingInfo> cache_vList;
    /**
     * The members start as null, not empty, so code that reads them after construction must check
     * for null.
     */
    public UserAuthInfo stAuthInfo = null;
    public DeviceBaseInfo stBaseInfo = null;
    public ArrayList<SettingInfo> vList = null;

    public String className() {
        return "TRom.PushWhiteLisReq";
    }

    public String fullClassName() {
        return "TRom.PushWhiteLisReq";
    }

    public PushWhiteLisReq() {
    }

    /**
     * The arguments follow tag order: base info, then auth info, then the list.
     */
    public PushWhiteLisReq(DeviceBaseInfo stBaseInfo, UserAuthInfo stAuthInfo, ArrayList<SettingInfo> vList) {
        this.stBaseInfo = stBaseInfo;
        this.stAuthInfo = stAuthInfo;
        this.vList = vList;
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

    public ArrayList<SettingInfo> getVList() {
        return this.vList;
    }

    public void setVList(ArrayList<SettingInfo> vList) {
        this.vList = vList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PushWhiteLisReq t = (PushWhiteLisReq) o;
        // Equality compares the two nested structs and the list through JceUtil.equals. Two
        // requests whose members are all null compare equal.
        if (!JceUtil.equals(this.stBaseInfo, t.stBaseInfo) || !JceUtil.equals(this.stAuthInfo, t.stAuthInfo) || !JceUtil.equals(this.vList, t.vList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * A null member is left out of the stream. With all three null, the request encodes to no
     * fields at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.stBaseInfo != null) {
            _os.write(this.stBaseInfo, 0);
        }
        if (this.stAuthInfo != null) {
            _os.write(this.stAuthInfo, 1);
        }
        if (this.vList != null) {
            _os.write(this.vList, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The prototype is built on the first decode and reused afterwards. read returns the
        // decoded struct, which becomes the field's new value.
        if (cache_stBaseInfo == null) {
            cache_stBaseInfo = new DeviceBaseInfo();
        }
        this.stBaseInfo = (DeviceBaseInfo) _is.read(cache_stBaseInfo, 0, false);
        if (cache_stAuthInfo == null) {
            cache_stAuthInfo = new UserAuthInfo();
        }
        this.stAuthInfo = (UserAuthInfo) _is.read(cache_stAuthInfo, 1, false);
        // The list prototype holds exactly one SettingInfo, and that element is what tells the
        // stream the element type for tag 2. An empty prototype list would give it no element type
        // to decode.
        if (cache_vList == null) {
            cache_vList = new ArrayList<>();
            cache_vList.add(new SettingInfo());
        }
        // The result is cast to a raw ArrayList, and its elements are decoded as SettingInfo
        // because of the prototype built above.
        this.vList = (ArrayList) _is.read(cache_vList, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stBaseInfo, "stBaseInfo");
        _ds.display(this.stAuthInfo, "stAuthInfo");
        _ds.display(this.vList, "vList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stBaseInfo, true);
        _ds.displaySimple(this.stAuthInfo, true);
        _ds.displaySimple(this.vList, false);
    }
}
