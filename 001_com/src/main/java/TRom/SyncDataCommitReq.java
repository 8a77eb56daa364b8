/*
 * A request that uploads a batch of SyncData blocks together with a report type code, under tag 0
 * for the type and tag 1 for the list. The type is always written, and the list only when it is
 * non-null. When reading, a shared one-element list holding a default SyncData tells the reader
 * which element type to decode. Equality, cloning and display helpers cover both fields.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SyncDataCommitReq extends JceStruct
        implements Cloneable {

    /**
     * 上报数据的类型，默认值为0
     */
    public int eType;

    /**
     * 上报的数据块列表
     */
    public ArrayList<SyncData> vtDatas;

    public SyncDataCommitReq() {
        this.eType = 0;
        this.vtDatas = null;
    }

    /**
     * The list is stored by reference, so changes the caller later makes to it show up when the
     * request is written.
     */
    public SyncDataCommitReq(int eType, ArrayList<SyncData> vtDatas) {
        this.eType = eType;
        this.vtDatas = vtDatas;
    }

    public final String className() {
        return "TRom.SyncDataCommitReq";
    }

    public final String fullClassName() {
        return "TRom.SyncDataCommitReq";
    }

    public final int getEType() {
        return eType;
    }

    public final void setEType(int eType) {
        this.eType = eType;
    }

    public final ArrayList<SyncData> getVtDatas() {
        return vtDatas;
    }

    public final void setVtDatas(ArrayList<SyncData> vtDatas) {
        this.vtDatas = vtDatas;
    }

    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        SyncDataCommitReq syncDataCommitReq = (SyncDataCommitReq) other;
        return (JceUtil.equals(eType, syncDataCommitReq.eType)) && (JceUtil.equals(vtDatas, syncDataCommitReq.vtDatas));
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
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public final void writeTo(JceOutputStream _os) {
        // Tag 0 is always present, and a null list leaves tag 1 out; for example a request built
        // with the no-argument constructor writes only an eType of 0.
        _os.write(eType, 0);
        if (null != vtDatas) {
            _os.write(vtDatas, 1);
        }
    }

    static int cache_eType = 0;
    /**
     * Built once, on the first readFrom, and shared by every instance; its only SyncData entry
     * serves as the template for decoding list elements.
     */
    static ArrayList<SyncData> cache_vtDatas;

    public final void readFrom(JceInputStream _is) {
        // A missing tag 0 keeps the current eType, which is 0 on a fresh request.
        eType = _is.read(eType, 0, false);
        if (cache_vtDatas == null) {
            // The sample entry must be a SyncData so that each decoded element is read as that
            // struct.
            cache_vtDatas = new ArrayList<>();
            SyncData sampleData = new SyncData();
            cache_vtDatas.add(sampleData);
        }
        vtDatas = (ArrayList<SyncData>) _is.read(cache_vtDatas, 1, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eType, "eType");
        _ds.display(vtDatas, "vtDatas");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eType, true);
        _ds.displaySimple(vtDatas, false);
    }
}
