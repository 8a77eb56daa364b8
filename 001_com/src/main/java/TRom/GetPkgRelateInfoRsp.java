/*
 * Holds a response with an int result code and a list of PkgRelateInfo entries, and converts it to
 * and from the JCE tagged binary format under tags 0 and 1. The static cache list gives readFrom
 * the element type for the list, and equals, clone and the display methods cover the same two
 * fields.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPkgRelateInfoRsp extends JceStruct implements Cloneable {

    public int iRet = 0;
    public ArrayList<PkgRelateInfo> vPkgList = null;

    public String className() {
        return "TRom.GetPkgRelateInfoRsp";
    }

    public String fullClassName() {
        return "TRom.GetPkgRelateInfoRsp";
    }

    public GetPkgRelateInfoRsp() {
    }

    public GetPkgRelateInfoRsp(int iRet, ArrayList<PkgRelateInfo> vPkgList) {
        this.iRet = iRet;
        this.vPkgList = vPkgList;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public ArrayList<PkgRelateInfo> getVPkgList() {
        return this.vPkgList;
    }

    public void setVPkgList(ArrayList<PkgRelateInfo> vPkgList) {
        this.vPkgList = vPkgList;
    }

    /**
     * The cast is unchecked, so a non-null object of another class throws ClassCastException
     * rather than returning false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPkgRelateInfoRsp t = (GetPkgRelateInfoRsp) o;
        return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.vPkgList, t.vPkgList);
    }

    /**
     * Prints a stack trace on every call and returns 0 for all instances.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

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
     * iRet is always written, even when it is 0, while a null vPkgList is left out. For example,
     * iRet 0 with no list encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        if (this.vPkgList != null) {
            _os.write(this.vPkgList, 1);
        }
    }

    static ArrayList<PkgRelateInfo> cache_vPkgList = new ArrayList();
    static {
        cache_vPkgList.add(new PkgRelateInfo());
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current iRet as the default means an absent tag 0 leaves the field unchanged
        // instead of failing.
        this.iRet = _is.read(this.iRet, 0, false);
        // cache_vPkgList serves only as a template whose single entry names the element type to
        // decode.
        this.vPkgList = (ArrayList) _is.read(cache_vPkgList, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.vPkgList, "vPkgList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iRet, true);
        _ds.displaySimple(this.vPkgList, false);
    }
}
