/*
 * Holds a request made of device base info, user auth info and a list of PkgRelateInfo entries,
 * and converts it to and from the JCE tagged binary format. writeTo puts each non-null field under
 * tags 0 to 2, and readFrom decodes the same tags, using the static cache objects as type
 * templates. equals, clone and the two display methods all work over the same three fields.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPkgRelateInfoReq extends JceStruct implements Cloneable {

    public DeviceBaseInfo stBaseInfo = null;
    public UserAuthInfo stAuthInfo = null;
    public ArrayList<PkgRelateInfo> vPkgList = null;

    public String className() {
        return "TRom.GetPkgRelateInfoReq";
    }

    public String fullClassName() {
        return "TRom.GetPkgRelateInfoReq";
    }

    public GetPkgRelateInfoReq() {
    }

    public GetPkgRelateInfoReq(DeviceBaseInfo stBaseInfo, UserAuthInfo stAuthInfo, ArrayList<PkgRelateInfo> vPkgList) {
        this.stBaseInfo = stBaseInfo;
        this.stAuthInfo = stAuthInfo;
        this.vPkgList = vPkgList;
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

    public ArrayList<PkgRelateInfo> getVPkgList() {
        return this.vPkgList;
    }

    public void setVPkgList(ArrayList<PkgRelateInfo> vPkgList) {
        this.vPkgList = vPkgList;
    }

    /**
     * Compares the three fields with JceUtil.equals. The cast is unchecked, so a non-null argument
     * of another class throws ClassCastException instead of returning false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPkgRelateInfoReq t = (GetPkgRelateInfoReq) o;
        return JceUtil.equals(this.stBaseInfo, t.stBaseInfo) && JceUtil.equals(this.stAuthInfo, t.stAuthInfo) && JceUtil.equals(this.vPkgList, t.vPkgList);
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value in
     * hash-based collections.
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
     * Returns whatever super.clone() yields. If CloneNotSupportedException is thrown, the assert
     * only fires with assertions enabled; otherwise null is returned.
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
     * Null fields are skipped, so a request with only vPkgList set writes just tag 2. These tag
     * numbers must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.stBaseInfo != null) {
            _os.write(this.stBaseInfo, 0);
        }
        if (this.stAuthInfo != null) {
            _os.write(this.stAuthInfo, 1);
        }
        if (this.vPkgList != null) {
            _os.write(this.vPkgList, 2);
        }
    }

    static DeviceBaseInfo cache_stBaseInfo = new DeviceBaseInfo();
    static UserAuthInfo cache_stAuthInfo = new UserAuthInfo();
    /**
     * The one default PkgRelateInfo added below tells the decoder what type each list entry at tag
     * 2 should become.
     */
    static ArrayList<PkgRelateInfo> cache_vPkgList = new ArrayList();
    static {
        cache_vPkgList.add(new PkgRelateInfo());
    }

    /**
     * Each tag is read with required set to false, so a stream that lacks any of them does not
     * make this method throw.
     */
    public void readFrom(JceInputStream _is) {
        this.stBaseInfo = (DeviceBaseInfo) _is.read(cache_stBaseInfo, 0, false);
        this.stAuthInfo = (UserAuthInfo) _is.read(cache_stAuthInfo, 1, false);
        this.vPkgList = (ArrayList) _is.read(cache_vPkgList, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stBaseInfo, "stBaseInfo");
        _ds.display(this.stAuthInfo, "stAuthInfo");
        _ds.display(this.vPkgList, "vPkgList");
    }

    /**
     * Writes bare values without field names, passing true for every field but the last.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stBaseInfo, true);
        _ds.displaySimple(this.stAuthInfo, true);
        _ds.displaySimple(this.vPkgList, false);
    }
}
