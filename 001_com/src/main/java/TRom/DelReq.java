/*
 * Requests deletion of entries named by string keys, sent together with a type code and a
 * RomBaseInfo header. The JCE encoding uses tags 1, 2 and 3 for eType, the header and the key
 * list. writeTo skips null objects, while eType is always sent. readFrom reads the same tags back,
 * decoding the header and list against static prototypes built on its first call.
 */
package TRom;

import java.util.ArrayList;

/**
 * 删除指定条目的信息
 */
public final class DelReq extends com.qq.taf.jce.JceStruct implements Cloneable {

    public DelReq() {
    }

    public DelReq(int eType, RomBaseInfo stRomBaseInfo, ArrayList<String> vItemKey) {
        this.eType = eType;
        this.stRomBaseInfo = stRomBaseInfo;
        this.vItemKey = vItemKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        DelReq other = (DelReq) obj;
        // eType, stRomBaseInfo and vItemKey must all match under JceUtil.equals. A null argument
        // gives false.
        return (com.qq.taf.jce.JceUtil.equals(this.eType, other.eType) && com.qq.taf.jce.JceUtil.equals(this.stRomBaseInfo, other.stRomBaseInfo) && com.qq.taf.jce.JceUtil.equals(this.vItemKey, other.vItemKey));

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
            // Shallow copy: the key list and header object are shared with the clone.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }


    /**
     * 执行标记
     */
    public int eType = 0;

    public int getEType() {
        return eType;
    }

    public void setEType(int eType) {
        this.eType = eType;
    }

    /**
     * 基本header相关
     */
    public RomBaseInfo stRomBaseInfo = null;

    public RomBaseInfo getStRomBaseInfo() {
        return stRomBaseInfo;
    }

    public void setStRomBaseInfo(RomBaseInfo stRomBaseInfo) {
        this.stRomBaseInfo = stRomBaseInfo;
    }

    /**
     * 需要删除的key
     */
    public ArrayList<String> vItemKey = null;

    public ArrayList<String> getVItemKey() {
        return vItemKey;
    }

    public void setVItemKey(ArrayList<String> vItemKey) {
        this.vItemKey = vItemKey;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream os) {
        // No tag 0 is used. These numbers must stay in step with readFrom and the peer's struct.
        os.write(eType, 1);
        if (null != stRomBaseInfo) {
            os.write(stRomBaseInfo, 2);
        }
        // An empty but non-null list is still written; only null is left out.
        if (null != vItemKey) {
            os.write(vItemKey, 3);
        }
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream is) {

        this.eType = is.read(eType, 1, false);

        if (cache_stRomBaseInfo == null) {
            cache_stRomBaseInfo = new RomBaseInfo();
        }
        this.stRomBaseInfo = (RomBaseInfo) is.read(cache_stRomBaseInfo, 2, false);

        // The one String element tells the reader the list's element type, which erasure removes
        // at run time. Only its type matters here.
        if (cache_vItemKey == null) {
            cache_vItemKey = new ArrayList<String>();
            cache_vItemKey.add("");
        }
        this.vItemKey = (ArrayList<String>) is.read(cache_vItemKey, 3, false);

    }

    @Override
    public String fullClassName() {
        return "TRom.DelReq";
    }

    @Override
    public String className() {
        return "TRom.DelReq";
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.display(eType, "eType");
        ds.display(stRomBaseInfo, "stRomBaseInfo");
        ds.display(vItemKey, "vItemKey");
    }

    @Override
    public void displaySimple(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        // true goes to every field except the last; vItemKey, the last field, gets false.
        ds.displaySimple(eType, true);
        ds.displaySimple(stRomBaseInfo, true);
        ds.displaySimple(vItemKey, false);
    }

    static int cache_eType;
    static RomBaseInfo cache_stRomBaseInfo;
    static ArrayList<String> cache_vItemKey;
}
