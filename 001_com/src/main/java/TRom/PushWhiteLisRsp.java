/*
 * The reply to the request above: an int result code (tag 0) and a list of SettingInfo entries
 * (tag 1). The code is always written, while the list is written only when non-null. On read, the
 * list is decoded against a static one-element prototype that is built lazily and shared by every
 * instance. Both tags are optional.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PushWhiteLisRsp extends JceStruct implements Cloneable {
    /**
     * This prototype list is shared across all instances and is only ever passed to the input
     * stream as a type template.
     */
    static ArrayList<SettingInfo> cache_vList;
    public int iRet = 0;
    public ArrayList<SettingInfo> vList = null;

    public String className() {
        return "TRom.PushWhiteLisRsp";
    }

    public String fullClassName() {
        return "TRom.PushWhiteLisRsp";
    }

    public PushWhiteLisRsp() {
    }

    /**
     * The arguments follow tag order: the result code, then the list.
     */
    public PushWhiteLisRsp(int iRet, ArrayList<SettingInfo> vList) {
        this.iRet = iRet;
        this.vList = vList;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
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
        PushWhiteLisRsp t = (PushWhiteLisRsp) o;
        // Both the result code and the list must match. A null list equals only another null list.
        if (!JceUtil.equals(this.iRet, t.iRet) || !JceUtil.equals(this.vList, t.vList)) {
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
     * The result code is written unconditionally, so even a default reply carries tag 0 with the
     * value 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        if (this.vList != null) {
            _os.write(this.vList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iRet = _is.read(this.iRet, 0, false);
        // The list is created with one SettingInfo element so the stream knows which element type
        // to decode for tag 1.
        if (cache_vList == null) {
            cache_vList = new ArrayList<>();
            cache_vList.add(new SettingInfo());
        }
        this.vList = (ArrayList) _is.read(cache_vList, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.vList, "vList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iRet, true);
        _ds.displaySimple(this.vList, false);
    }
}
