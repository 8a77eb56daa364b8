/*
 * Holds a reply record of two strings, an int result and a tips string, and converts it to and
 * from the JCE tagged binary format. writeTo puts each field under a fixed tag from 0 to 3, and
 * readFrom reads the same tags back, so the two methods must keep matching tag numbers and types.
 * display and displaySimple render the same fields as text in the same order. Instances are plain
 * mutable holders with no shared state.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MsgRsp extends JceStruct implements Cloneable {
    /**
     * Strings default to empty rather than null, so a freshly built instance writes all four tags.
     */
    public String sName = "";
    public String sContent = "";
    public int iResult = 0;
    public String sTipsContent = "";

    public final String className() {
        return "TIRI.MsgRsp";
    }

    public final String fullClassName() {
        return "TIRI.MsgRsp";
    }

    public MsgRsp() {
    }

    public MsgRsp(String sName, String sContent, int iResult, String sTipsContent) {
        this.sName = sName;
        this.sContent = sContent;
        this.iResult = iResult;
        this.sTipsContent = sTipsContent;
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

    public final int getIResult() {
        return this.iResult;
    }

    public final void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public final String getSTipsContent() {
        return this.sTipsContent;
    }

    public final void setSTipsContent(String sTipsContent) {
        this.sTipsContent = sTipsContent;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgRsp t = (MsgRsp) o;
        return JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sContent, t.sContent) && JceUtil.equals(this.iResult, t.iResult) && JceUtil.equals(this.sTipsContent, t.sTipsContent);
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
     * A null string is skipped, which leaves its tag out of the stream; iResult is a primitive int
     * and is always written under tag 2.
     */
    public final void writeTo(JceOutputStream _os) {
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 1);
        }
        _os.write(this.iResult, 2);
        if (this.sTipsContent != null) {
            _os.write(this.sTipsContent, 3);
        }
    }

    /**
     * Each read passes false as the required flag, so a tag missing from the stream is not an
     * error. For iResult the current value is passed in and comes back when tag 2 is absent.
     */
    public final void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, false);
        this.sContent = _is.readString(1, false);
        this.iResult = _is.read(this.iResult, 2, false);
        this.sTipsContent = _is.readString(3, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iResult, "iResult");
        _ds.display(this.sTipsContent, "sTipsContent");
    }

    /**
     * Every field but the last passes true so that a separator follows it; sTipsContent passes
     * false, so the line ends without one.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sName, true);
        _ds.displaySimple(this.sContent, true);
        _ds.displaySimple(this.iResult, true);
        _ds.displaySimple(this.sTipsContent, false);
    }
}
