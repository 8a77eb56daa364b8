/*
 * Holds a single integer result, the response to an SDK switch check, encoded in the JCE tagged
 * format under tag 0. Reading, writing, equality, cloning and debug display all work on that one
 * field.
 */
package TRom;

/**
 * 检查sdk开关返回结果
 */
public final class CheckSdkSwitchRsp extends com.qq.taf.jce.JceStruct implements Cloneable {

    public CheckSdkSwitchRsp() {
    }

    public CheckSdkSwitchRsp(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        CheckSdkSwitchRsp other = (CheckSdkSwitchRsp) obj;
        return (com.qq.taf.jce.JceUtil.equals(this.iRet, other.iRet));

    }

    /**
     * Returns 0 for every instance after printing a stack trace, so hash-based collections put all
     * of them in one bucket.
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
     * 结果
     */
    public int iRet = 0;

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream os) {
        // Written without a null check, unlike object fields: an int is always present, so the
        // default 0 is sent too.
        os.write(iRet, 0);
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream is) {

        // Tag 0 must match writeTo and the peer's definition. The current iRet is passed along
        // with the tag.
        this.iRet = is.read(iRet, 0, false);

    }

    @Override
    public String fullClassName() {
        return "TRom.CheckSdkSwitchRsp";
    }

    @Override
    public String className() {
        return "TRom.CheckSdkSwitchRsp";
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.display(iRet, "iRet");
    }

    @Override
    public void displaySimple(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.displaySimple(iRet, false);
    }

}
