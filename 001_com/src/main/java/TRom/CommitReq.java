/*
 * Carries data the client reports back after a sync: a RomBaseInfo header, RomAccountInfo account
 * data and a list of SyncDataCommitReq entries. writeTo puts them under JCE tags 0, 1 and 2 in
 * that order and skips any that is null. readFrom reads the same tags back against three static
 * prototypes built on first use. equals compares all three fields, clone copies shallowly, and the
 * display methods print them for debugging.
 */
package TRom;

import java.util.ArrayList;

/**
 * 客户端上报同步回的数据
 */
public final class CommitReq extends com.qq.taf.jce.JceStruct implements Cloneable {

    public CommitReq() {
    }

    public CommitReq(RomBaseInfo stRomBaseInfo, RomAccountInfo stRomAccountInfo, ArrayList<SyncDataCommitReq> vtList) {
        this.stRomBaseInfo = stRomBaseInfo;
        this.stRomAccountInfo = stRomAccountInfo;
        this.vtList = vtList;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        CommitReq other = (CommitReq) obj;
        // All three fields must match under JceUtil.equals, and the && chain stops at the first
        // mismatch. A null argument gives false.
        return (com.qq.taf.jce.JceUtil.equals(this.stRomBaseInfo, other.stRomBaseInfo) && com.qq.taf.jce.JceUtil.equals(this.stRomAccountInfo, other.stRomAccountInfo) && com.qq.taf.jce.JceUtil.equals(this.vtList, other.vtList));

    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies only the references, so the header, account info and list are
            // shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }


    /**
     * 基本信息
     */
    public RomBaseInfo stRomBaseInfo = null;

    public RomBaseInfo getStRomBaseInfo() {
        return stRomBaseInfo;
    }

    public void setStRomBaseInfo(RomBaseInfo stRomBaseInfo) {
        this.stRomBaseInfo = stRomBaseInfo;
    }

    /**
     * 账号信息
     */
    public RomAccountInfo stRomAccountInfo = null;

    public RomAccountInfo getStRomAccountInfo() {
        return stRomAccountInfo;
    }

    public void setStRomAccountInfo(RomAccountInfo stRomAccountInfo) {
        this.stRomAccountInfo = stRomAccountInfo;
    }

    /**
     * 这是数据容器
     */
    public ArrayList<SyncDataCommitReq> vtList = null;

    public ArrayList<SyncDataCommitReq> getVtList() {
        return vtList;
    }

    public void setVtList(ArrayList<SyncDataCommitReq> vtList) {
        this.vtList = vtList;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream os) {
        // Each field is written only when non-null. These tag numbers must match readFrom and the
        // peer's definition, so a field cannot be renumbered on one side alone.
        if (null != stRomBaseInfo) {
            os.write(stRomBaseInfo, 0);
        }
        if (null != stRomAccountInfo) {
            os.write(stRomAccountInfo, 1);
        }
        if (null != vtList) {
            os.write(vtList, 2);
        }
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream is) {

        if (cache_stRomBaseInfo == null) {
            cache_stRomBaseInfo = new RomBaseInfo();
        }
        this.stRomBaseInfo = (RomBaseInfo) is.read(cache_stRomBaseInfo, 0, false);

        if (cache_stRomAccountInfo == null) {
            cache_stRomAccountInfo = new RomAccountInfo();
        }
        this.stRomAccountInfo = (RomAccountInfo) is.read(cache_stRomAccountInfo, 1, false);

        // The prototype list holds one SyncDataCommitReq because generic types are erased at run
        // time. is.read needs that element to know what to decode for each entry.
        if (cache_vtList == null) {
            cache_vtList = new ArrayList<SyncDataCommitReq>();
            cache_vtList.add(new SyncDataCommitReq());
        }
        this.vtList = (ArrayList<SyncDataCommitReq>) is.read(cache_vtList, 2, false);

    }

    @Override
    public String fullClassName() {
        return "TRom.CommitReq";
    }

    @Override
    public String className() {
        return "TRom.CommitReq";
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.display(stRomBaseInfo, "stRomBaseInfo");
        ds.display(stRomAccountInfo, "stRomAccountInfo");
        ds.display(vtList, "vtList");
    }

    @Override
    public void displaySimple(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        // Every field except the last gets true; vtList, the last field, gets false.
        ds.displaySimple(stRomBaseInfo, true);
        ds.displaySimple(stRomAccountInfo, true);
        ds.displaySimple(vtList, false);
    }

    /**
     * These prototypes are shared by every instance. readFrom creates each one lazily on its first
     * call and never replaces it.
     */
    static RomBaseInfo cache_stRomBaseInfo;
    static RomAccountInfo cache_stRomAccountInfo;
    static ArrayList<SyncDataCommitReq> cache_vtList;
}
