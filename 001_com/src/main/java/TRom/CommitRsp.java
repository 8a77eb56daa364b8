/*
 * Carries the feedback for a client's commit as a list of SyncDataCommitRsp entries under JCE tag
 * 0. A null list is not written. readFrom decodes the list against a static one-element prototype
 * built on first use.
 */
package TRom;

import java.util.ArrayList;

/**
 * 客户端收到上报数据后，返回的反馈信息
 */
public final class CommitRsp extends com.qq.taf.jce.JceStruct implements Cloneable {

    public CommitRsp() {
    }

    public CommitRsp(ArrayList<SyncDataCommitRsp> vtList) {
        this.vtList = vtList;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        CommitRsp other = (CommitRsp) obj;
        // Equal when the lists match under JceUtil.equals. A null argument gives false.
        return (com.qq.taf.jce.JceUtil.equals(this.vtList, other.vtList));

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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }


    /**
     * 数据容器
     */
    public ArrayList<SyncDataCommitRsp> vtList = null;

    public ArrayList<SyncDataCommitRsp> getVtList() {
        return vtList;
    }

    public void setVtList(ArrayList<SyncDataCommitRsp> vtList) {
        this.vtList = vtList;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream os) {
        // Skipping a null list leaves tag 0 absent from the output.
        if (null != vtList) {
            os.write(vtList, 0);
        }
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream is) {

        // One SyncDataCommitRsp is added because the list's element type is erased at run time and
        // the reader needs a sample of it. The list is shared by all instances through the static
        // field.
        if (cache_vtList == null) {
            cache_vtList = new ArrayList<SyncDataCommitRsp>();
            cache_vtList.add(new SyncDataCommitRsp());
        }
        this.vtList = (ArrayList<SyncDataCommitRsp>) is.read(cache_vtList, 0, false);

    }

    @Override
    public String fullClassName() {
        return "TRom.CommitRsp";
    }

    @Override
    public String className() {
        return "TRom.CommitRsp";
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.display(vtList, "vtList");
    }

    @Override
    public void displaySimple(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.displaySimple(vtList, false);
    }

    /**
     * Static, so one prototype serves every CommitRsp.
     */
    static ArrayList<SyncDataCommitRsp> cache_vtList;
}
