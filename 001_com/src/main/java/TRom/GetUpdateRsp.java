/*
 * Holds a response made of a single list of SyncDataGetUpdateRsp entries, written and read under
 * JCE tag 0. A null list is left out on write, and on read the static one-entry cache list tells
 * the decoder the element type. equals, clone and the display methods cover that one field.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUpdateRsp extends JceStruct implements Cloneable {

    public ArrayList<SyncDataGetUpdateRsp> vtList = null;

    public String className() {
        return "TRom.GetUpdateRsp";
    }

    public String fullClassName() {
        return "TRom.GetUpdateRsp";
    }

    public GetUpdateRsp() {
    }

    public GetUpdateRsp(ArrayList<SyncDataGetUpdateRsp> vtList) {
        this.vtList = vtList;
    }

    public ArrayList<SyncDataGetUpdateRsp> getVtList() {
        return this.vtList;
    }

    public void setVtList(ArrayList<SyncDataGetUpdateRsp> vtList) {
        this.vtList = vtList;
    }

    /**
     * The cast is unchecked, so a non-null argument of another class throws ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetUpdateRsp t = (GetUpdateRsp) o;
        return JceUtil.equals(this.vtList, t.vtList);
    }

    /**
     * Prints a stack trace on each call and always returns 0.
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
     * With vtList null nothing at all is written for this struct.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vtList != null) {
            _os.write(this.vtList, 0);
        }
    }

    /**
     * The single default entry added below acts only as the element-type template for decoding tag
     * 0.
     */
    static ArrayList<SyncDataGetUpdateRsp> cache_vtList = new ArrayList();
    static {
        cache_vtList.add(new SyncDataGetUpdateRsp());
    }

    /**
     * Tag 0 is optional here, so input without it does not throw.
     */
    public void readFrom(JceInputStream _is) {
        this.vtList = (ArrayList) _is.read(cache_vtList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vtList, "vtList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vtList, false);
    }
}
