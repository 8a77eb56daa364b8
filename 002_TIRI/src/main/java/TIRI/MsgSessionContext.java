/*
 * Carries a status code plus a name and a content string, and serializes them in the JCE tagged
 * format. writeTo and readFrom share one tag layout, with the status at tag 0 and the two strings
 * at tags 1 and 2, so any change must be made to both. display and displaySimple print the fields
 * in that same order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MsgSessionContext extends JceStruct implements Cloneable {
    public int iStatus = 0;
    public String sName = "";
    public String sContent = "";

    public final String className() {
        return "TIRI.MsgSessionContext";
    }

    public final String fullClassName() {
        return "TIRI.MsgSessionContext";
    }

    public MsgSessionContext() {
    }

    public MsgSessionContext(int iStatus, String sName, String sContent) {
        this.iStatus = iStatus;
        this.sName = sName;
        this.sContent = sContent;
    }

    public final int getIStatus() {
        return this.iStatus;
    }

    public final void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public final String getSName() {
        return this.sName;
    }

    public final void setSName(String sName) {
        this.sName = sName;
    }

    public final String getSContent() {
        return this.sContent;
    }

    public final void setSContent(String sContent) {
        this.sContent = sContent;
    }

    /**
     * Equality covers all three fields, and iStatus is compared by value.
     */
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgSessionContext t = (MsgSessionContext) o;
        return JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sContent, t.sContent);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * iStatus is a primitive and always goes out under tag 0, while a null name or content is left
     * out of the stream instead of being written.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 2);
        }
    }

    /**
     * Reading in tag order 0, 1, 2 matches the write order. The current iStatus is the fallback
     * when tag 0 is missing, and the false flags make every field optional.
     */
    public final void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        this.sName = _is.readString(1, false);
        this.sContent = _is.readString(2, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sName, "sName");
        _ds.display(this.sContent, "sContent");
    }

    /**
     * Only the last field passes false, so separators appear between the three values but not
     * after sContent.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iStatus, true);
        _ds.displaySimple(this.sName, true);
        _ds.displaySimple(this.sContent, false);
    }
}
