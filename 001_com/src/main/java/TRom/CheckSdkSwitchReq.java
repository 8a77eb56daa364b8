/*
 * Carries a device's base information as the only field of a request in the JCE tagged binary
 * format. writeTo and readFrom exchange that field under tag 0, and readFrom decodes it against a
 * shared prototype object.
 */
package TRom;

public final class CheckSdkSwitchReq extends com.qq.taf.jce.JceStruct implements Cloneable {

    public CheckSdkSwitchReq() {
    }

    public CheckSdkSwitchReq(DeviceBaseInfo stBaseInfo) {
        this.stBaseInfo = stBaseInfo;
    }

    /**
     * Compares only stBaseInfo, through JceUtil. A null argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        CheckSdkSwitchReq other = (CheckSdkSwitchReq) obj;
        return (com.qq.taf.jce.JceUtil.equals(this.stBaseInfo, other.stBaseInfo));

    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same stBaseInfo object.
     */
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
     * sdk发起网络请求的基本信息
     */
    public DeviceBaseInfo stBaseInfo = null;

    public DeviceBaseInfo getStBaseInfo() {
        return stBaseInfo;
    }

    public void setStBaseInfo(DeviceBaseInfo stBaseInfo) {
        this.stBaseInfo = stBaseInfo;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream os) {
        // A null stBaseInfo writes nothing, so tag 0 is then absent from the stream.
        if (null != stBaseInfo) {
            os.write(stBaseInfo, 0);
        }
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream is) {

        // The prototype is built once and then shared through the static field. is.read uses it to
        // know which type to decode for tag 0.
        if (cache_stBaseInfo == null) {
            cache_stBaseInfo = new DeviceBaseInfo();
        }
        this.stBaseInfo = (DeviceBaseInfo) is.read(cache_stBaseInfo, 0, false);

    }

    @Override
    public String fullClassName() {
        return "TRom.CheckSdkSwitchReq";
    }

    @Override
    public String className() {
        return "TRom.CheckSdkSwitchReq";
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.display(stBaseInfo, "stBaseInfo");
    }

    @Override
    public void displaySimple(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.displaySimple(stBaseInfo, false);
    }

    static DeviceBaseInfo cache_stBaseInfo;
}
