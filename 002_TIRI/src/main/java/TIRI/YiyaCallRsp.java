/*
 * Holds a name, a sub-command code and a raw ArrayList, and serializes them in the Jce tagged
 * format with sName at tag 0, iSubCmd at tag 1 and the list at tag 2. The list is untyped, so
 * readFrom gives the reader a shared static template list holding one empty string, marking tag 2
 * as a list of strings. That template is built on the first read and reused after that. The
 * display methods, equals, hashCode and clone cover the same three fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaCallRsp extends JceStruct implements Cloneable {
    public int iSubCmd;
    public String sName;
    /**
     * Static template whose single String element tells the reader the element type for tag 2. It
     * is shared by all instances.
     */
    static ArrayList cache_vcNameList;
    public ArrayList vcNameList;

    public String className() {
        return "TIRI.YiyaCallRsp";
    }

    public String fullClassName() {
        return "TIRI.YiyaCallRsp";
    }

    public YiyaCallRsp() {
        this.sName = "";
        this.iSubCmd = 0;
        this.vcNameList = null;
    }

    /**
     * The parameters follow tag order, name first. The list is kept by reference, not copied.
     */
    public YiyaCallRsp(String sName, int iSubCmd, ArrayList vcNameList) {
        this.sName = "";
        this.iSubCmd = 0;
        this.vcNameList = null;
        this.sName = sName;
        this.iSubCmd = iSubCmd;
        this.vcNameList = vcNameList;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getISubCmd() {
        return this.iSubCmd;
    }

    public void setISubCmd(int iSubCmd) {
        this.iSubCmd = iSubCmd;
    }

    public ArrayList getVcNameList() {
        return this.vcNameList;
    }

    public void setVcNameList(ArrayList vcNameList) {
        this.vcNameList = vcNameList;
    }

    /**
     * Equal only when the name, the code and the list all match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YiyaCallRsp other = (YiyaCallRsp) o;
        if (!JceUtil.equals(this.sName, other.sName) || !JceUtil.equals(this.iSubCmd, other.iSubCmd) || !JceUtil.equals(this.vcNameList, other.vcNameList)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, so the clone shares the same vcNameList object, and adding or removing
     * names through either instance changes both.
     */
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
     * Either nullable field is skipped when null, so the output can hold only tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        _os.write(this.iSubCmd, 1);
        if (this.vcNameList != null) {
            _os.write(this.vcNameList, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, false);
        this.iSubCmd = _is.read(this.iSubCmd, 1, false);
        // Built once, on the first read by any instance. Its one empty string fixes the element
        // type.
        if (cache_vcNameList == null) {
            cache_vcNameList = new ArrayList();
            cache_vcNameList.add("");
        }
        // read returns Object, so the cast to ArrayList is needed.
        this.vcNameList = (ArrayList) _is.read(cache_vcNameList, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.iSubCmd, "iSubCmd");
        _ds.display(this.vcNameList, "vcNameList");
    }

    /**
     * The flag is false only for the list, the final value.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sName, true);
        _ds.displaySimple(this.iSubCmd, true);
        _ds.displaySimple(this.vcNameList, false);
    }
}
