/*
 * Holds one app package name and its on/off status as a JCE struct, with tag 0 for the name and
 * tag 1 for the status. writeTo and readFrom must keep the same tag for each field. display and
 * displaySimple render the two fields as text through JceDisplayer.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SettingInfo extends JceStruct
        implements Cloneable {

    /**
     * APP包名
     */
    public String sPkgName;

    /**
     * 开关状态
     */
    public int iStatus;

    public SettingInfo() {
        this.sPkgName = "";
        this.iStatus = 0;
    }

    /**
     * Stores the arguments as given, so a null name is possible; writeTo then leaves that field
     * out.
     */
    public SettingInfo(String sPkgName, int iStatus) {
        this.sPkgName = sPkgName;
        this.iStatus = iStatus;
    }

    public final String className() {
        return "TRom.SettingInfo";
    }

    public final String fullClassName() {
        return "TRom.SettingInfo";
    }

    public final String getSPkgName() {
        return sPkgName;
    }

    public final void setSPkgName(String sPkgName) {
        this.sPkgName = sPkgName;
    }

    public final int getIStatus() {
        return iStatus;
    }

    public final void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    /**
     * Compares both fields with JceUtil.equals; only a null argument is rejected before the cast.
     */
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        SettingInfo info = (SettingInfo) other;
        return (JceUtil.equals(sPkgName, info.sPkgName)) && (JceUtil.equals(iStatus, info.iStatus));
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public final Object clone() {
        Object o = null;
        // Cloneable is implemented, so super.clone is expected to succeed; if the catch ever runs,
        // the assert fires only when assertions are enabled, and otherwise null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public final void writeTo(JceOutputStream _os) {
        // A null name is skipped, so the stream then has no tag 0, while the status is always
        // written; for example ("a", 1) yields tag 0 holding "a", then tag 1 holding 1.
        if (null != sPkgName) {
            _os.write(sPkgName, 0);
        }
        _os.write(iStatus, 1);
    }


    /**
     * Both reads pass false for required, so a missing tag is not an error; the status read passes
     * the current value as the fallback for an absent tag 1.
     */
    public final void readFrom(JceInputStream _is) {
        sPkgName = _is.readString(0, false);
        iStatus = _is.read(iStatus, 1, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sPkgName, "sPkgName");
        _ds.display(iStatus, "iStatus");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The boolean marks whether a separator follows the value, so only the last field passes
        // false.
        _ds.displaySimple(sPkgName, true);
        _ds.displaySimple(iStatus, false);
    }
}
