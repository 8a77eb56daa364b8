/*
 * Requests a batch check of local data, pairing a request-type code with a RomBaseInfo header. The
 * JCE encoding puts eType under tag 1 and the header under tag 2, and there is no tag 0. writeTo
 * and readFrom must use the same numbers. readFrom builds a static RomBaseInfo prototype on first
 * use and reuses it on later calls.
 */
package TRom;

/**
 * 批量检查本地数据
 */
public final class CheckUpdatesReq extends com.qq.taf.jce.JceStruct implements Cloneable {

    public CheckUpdatesReq() {
    }

    public CheckUpdatesReq(int eType, RomBaseInfo stRomBaseInfo) {
        this.eType = eType;
        this.stRomBaseInfo = stRomBaseInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        // Equal when both eType and stRomBaseInfo match under JceUtil.equals. A null argument
        // gives false.
        CheckUpdatesReq other = (CheckUpdatesReq) obj;
        return (com.qq.taf.jce.JceUtil.equals(this.eType, other.eType) && com.qq.taf.jce.JceUtil.equals(this.stRomBaseInfo, other.stRomBaseInfo));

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
            // Shallow copy: the clone refers to the same RomBaseInfo object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }


    /**
     * 请求类型
     */
    public int eType = 0;

    public int getEType() {
        return eType;
    }

    public void setEType(int eType) {
        this.eType = eType;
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

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream os) {
        // eType is an int and is always written. The header is skipped when null, so a reader then
        // finds no tag 2.
        os.write(eType, 1);
        if (null != stRomBaseInfo) {
            os.write(stRomBaseInfo, 2);
        }
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream is) {

        this.eType = is.read(eType, 1, false);

        if (cache_stRomBaseInfo == null) {
            cache_stRomBaseInfo = new RomBaseInfo();
        }
        this.stRomBaseInfo = (RomBaseInfo) is.read(cache_stRomBaseInfo, 2, false);

    }

    @Override
    public String fullClassName() {
        return "TRom.CheckUpdatesReq";
    }

    @Override
    public String className() {
        return "TRom.CheckUpdatesReq";
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.display(eType, "eType");
        ds.display(stRomBaseInfo, "stRomBaseInfo");
    }

    @Override
    public void displaySimple(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        // true is passed for each field except the last one. Keep that pattern when adding a
        // field.
        ds.displaySimple(eType, true);
        ds.displaySimple(stRomBaseInfo, false);
    }

    static int cache_eType;
    static RomBaseInfo cache_stRomBaseInfo;
}
