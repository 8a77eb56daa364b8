/*
 * Holds a request made of ROM base info, ROM account info and a list of SyncDataGetUpdateReq
 * entries, and converts it to and from the JCE tagged binary format. writeTo emits each non-null
 * field under tags 0, 1 and 2, and readFrom decodes those tags optionally, with the static cache
 * objects giving the types to build. equals, clone and display reuse the same three fields, so a
 * new field must be added to each of them and given a fresh tag.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUpdateReq extends JceStruct implements Cloneable {

    public RomBaseInfo stRomBaseInfo = null;
    public RomAccountInfo stRomAccountInfo = null;
    public ArrayList<SyncDataGetUpdateReq> vtList = null;

    public String className() {
        return "TRom.GetUpdateReq";
    }

    public String fullClassName() {
        return "TRom.GetUpdateReq";
    }

    public GetUpdateReq() {
    }

    public GetUpdateReq(RomBaseInfo stRomBaseInfo, RomAccountInfo stRomAccountInfo, ArrayList<SyncDataGetUpdateReq> vtList) {
        this.stRomBaseInfo = stRomBaseInfo;
        this.stRomAccountInfo = stRomAccountInfo;
        this.vtList = vtList;
    }

    public RomBaseInfo getStRomBaseInfo() {
        return this.stRomBaseInfo;
    }

    public void setStRomBaseInfo(RomBaseInfo stRomBaseInfo) {
        this.stRomBaseInfo = stRomBaseInfo;
    }

    public RomAccountInfo getStRomAccountInfo() {
        return this.stRomAccountInfo;
    }

    public void setStRomAccountInfo(RomAccountInfo stRomAccountInfo) {
        this.stRomAccountInfo = stRomAccountInfo;
    }

    public ArrayList<SyncDataGetUpdateReq> getVtList() {
        return this.vtList;
    }

    public void setVtList(ArrayList<SyncDataGetUpdateReq> vtList) {
        this.vtList = vtList;
    }

    /**
     * Compares all three fields through JceUtil.equals. The cast is unchecked, so passing a
     * non-null object of another class throws ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetUpdateReq t = (GetUpdateReq) o;
        return JceUtil.equals(this.stRomBaseInfo, t.stRomBaseInfo) && JceUtil.equals(this.stRomAccountInfo, t.stRomAccountInfo) && JceUtil.equals(this.vtList, t.vtList);
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance hashes alike.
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
     * Returns the super.clone() result. If cloning throws, the assert fires only with assertions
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
     * Null fields are not written. A request with only stRomBaseInfo and vtList set therefore
     * emits tags 0 and 2 and no tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.stRomBaseInfo != null) {
            _os.write(this.stRomBaseInfo, 0);
        }
        if (this.stRomAccountInfo != null) {
            _os.write(this.stRomAccountInfo, 1);
        }
        if (this.vtList != null) {
            _os.write(this.vtList, 2);
        }
    }

    static RomBaseInfo cache_stRomBaseInfo = new RomBaseInfo();
    static RomAccountInfo cache_stRomAccountInfo = new RomAccountInfo();
    /**
     * The default SyncDataGetUpdateReq added below is the element template the decoder uses for
     * the list at tag 2.
     */
    static ArrayList<SyncDataGetUpdateReq> cache_vtList = new ArrayList();
    static {
        cache_vtList.add(new SyncDataGetUpdateReq());
    }

    /**
     * Tags must match writeTo. Every read passes required false, so missing tags do not throw
     * here.
     */
    public void readFrom(JceInputStream _is) {
        this.stRomBaseInfo = (RomBaseInfo) _is.read(cache_stRomBaseInfo, 0, false);
        this.stRomAccountInfo = (RomAccountInfo) _is.read(cache_stRomAccountInfo, 1, false);
        this.vtList = (ArrayList) _is.read(cache_vtList, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stRomBaseInfo, "stRomBaseInfo");
        _ds.display(this.stRomAccountInfo, "stRomAccountInfo");
        _ds.display(this.vtList, "vtList");
    }

    /**
     * Values are written without names; the flag is true for all fields except vtList, the last.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stRomBaseInfo, true);
        _ds.displaySimple(this.stRomAccountInfo, true);
        _ds.displaySimple(this.vtList, false);
    }
}
