/*
 * A JCE struct holding an upgrade check's answer: an error code, the full package's URL, size and
 * MD5, a patch's URL, size and MD5, a change log, title, release time, version, build number and
 * upgrade type. writeTo and readFrom map the thirteen fields to tags 0 through 12 in the same
 * order; changing a tag on one side alone breaks decoding. display prints each field with its
 * name, while displaySimple prints the values only, in the same order. The getters and setters
 * expose each field directly with no checks.
 */
package com.tencent.tws.upgrade;

import android.util.Log;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class CommAppUpgradeResponse extends JceStruct implements Cloneable, Serializable {
    private static final long serialVersionUID = 975493133903992173L;

    public String className() {
        return CommAppUpgradeResponse.class.getSimpleName();
    }

    public String fullClassName() {
        return CommAppUpgradeResponse.class.getName();
    }

    /**
     * 升级包网络路径
     */
    private String packageURL = "";

    /**
     * 升级日志
     */
    private String changeLog = "";

    /**
     * 升级包大小
     */
    private long packageSize = 0;

    /**
     * 包发布时间
     */
    private long releaseTime = 0;

    /**
     * 升级包标题
     */
    private String title = "";

    /**
     * 升级包MD5编码
     */
    private String packageMD5 = "";

    /**
     * Written as tags 7, 8, 9 and 10; the three patch fields parallel the package URL, size and
     * MD5 at tags 1, 3 and 6.
     */
    private long version = 0;
    private String patchURL = "";
    private long patchSize = 0;
    private String patchMD5 = "";

    /**
     * 错误码
     */
    private int ret = 0;

    /**
     * Written as tag 11.
     */
    private int buildNo = 0;

    /**
     * 更新类型 参见CommAppUpgradeSetting
     */
    private byte cUpgradeType = 1;

    /**
     * Leaves the defaults in place: empty strings, zero numbers and an upgrade type of 1.
     */
    public CommAppUpgradeResponse() {

    }

    /**
     * @param ret         错误码
     * @param packageURL  升级包网络路径
     * @param changeLog   升级日志
     * @param packageSize 升级包大小
     * @param releaseTime 包发布时间
     * @param title       升级包标题
     * @param packageMD5  升级包MD5编码
     * @param version     版本
     * @param patchURL    补丁包下载路径
     * @param patchSize   补丁包大小
     * @param patchMD5    补丁包md5
     * @param buildNo     版本号
     * @param upgradeType 更新类型 参见CommAppUpgradeSetting
     */
    public CommAppUpgradeResponse(int ret, String packageURL, String changeLog, long packageSize, long releaseTime,
                                  String title, String packageMD5, long version, String patchURL, long patchSize,
                                  String patchMD5, int buildNo, byte upgradeType) {
        // Values are stored as given with no checks; a null string is allowed and is simply left
        // out when written.
        this.ret = ret;
        this.packageURL = packageURL;
        this.changeLog = changeLog;
        this.packageSize = packageSize;
        this.releaseTime = releaseTime;
        this.title = title;
        this.packageMD5 = packageMD5;
        this.version = version;
        this.patchURL = patchURL;
        this.patchSize = patchSize;
        this.patchMD5 = patchMD5;
        this.buildNo = buildNo;
        this.cUpgradeType = upgradeType;
    }

    public int getBuildNo() {
        return buildNo;
    }

    public void setBuildNo(int buildNo) {
        this.buildNo = buildNo;
    }

    /**
     * 获取升级包网络路径
     *
     * @return packageURL
     */
    public String getPackageURL() {
        return packageURL;
    }

    /**
     * 设置升级包网络路径
     *
     * @param packageURL 升级包网络路径
     */
    public void setPackageURL(String packageURL) {
        this.packageURL = packageURL;
    }

    /**
     * 获取升级日志
     *
     * @return changeLog
     */
    public String getChangeLog() {
        return changeLog;
    }

    /**
     * 设置升级日志
     *
     * @param changeLog 升级日志
     */
    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    /**
     * 获取升级包大小
     *
     * @return packageSize
     */
    public long getPackageSize() {
        return packageSize;
    }

    /**
     * 设置升级包大小
     *
     * @param packageSize 升级包大小
     */
    public void setPackageSize(long packageSize) {
        this.packageSize = packageSize;
    }

    /**
     * 发布时间
     *
     * @return releaseTime
     */
    public long getReleaseTime() {
        return releaseTime;
    }

    /**
     * 设置发布时间
     *
     * @param releaseTime 发布时间
     */
    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * 获取升级标题
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置升级包标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取升级包MD5
     *
     * @return packageMD5
     */
    public String getPackageMD5() {
        return packageMD5;
    }

    /**
     * 设置升级包MD5
     *
     * @param packageMD5 升级包MD5
     */
    public void setPackageMD5(String packageMD5) {
        this.packageMD5 = packageMD5;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getPatchURL() {
        return patchURL;
    }

    public void setPatchURL(String patchURL) {
        this.patchURL = patchURL;
    }

    public long getPatchSize() {
        return patchSize;
    }

    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }

    public String getPatchMD5() {
        return patchMD5;
    }

    public void setPatchMD5(String patchMD5) {
        this.patchMD5 = patchMD5;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte getcUpgradeType() {
        return cUpgradeType;
    }

    public void setcUpgradeType(byte cUpgradeType) {
        this.cUpgradeType = cUpgradeType;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;

        CommAppUpgradeResponse t = (CommAppUpgradeResponse) o;
        // Compares twelve fields. cUpgradeType is not part of the comparison, so two responses
        // that differ only in upgrade type are equal.
        return (JceUtil.equals(packageURL, t.packageURL)
                && JceUtil.equals(ret, t.ret)
                && JceUtil.equals(buildNo, t.buildNo)
                && JceUtil.equals(changeLog, t.changeLog)
                && JceUtil.equals(packageSize, t.packageSize)
                && JceUtil.equals(releaseTime, t.releaseTime)
                && JceUtil.equals(title, t.title)
                && JceUtil.equals(packageMD5, t.packageMD5)
                && JceUtil.equals(version, t.version)
                && JceUtil.equals(patchURL, t.patchURL)
                && JceUtil.equals(patchSize, t.patchSize)
                && JceUtil.equals(patchMD5, t.patchMD5));
    }

    @Override
    public int hashCode() {
        // Always returns 0 after printing a stack trace, so every instance gets the same hash.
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
            // Object.clone gives a shallow copy, which is enough because every field is a
            // primitive or a String. If it throws, null is returned; the assert fires only when
            // assertions are enabled.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are always written; string fields are written only when non-null.
        _os.write(ret, 0);
        // A null string leaves its tag out of the output, so the reader must handle the tag being
        // absent.
        if ((null != packageURL)) {
            _os.write(packageURL, 1);
        }
        if ((null != changeLog)) {
            _os.write(changeLog, 2);
        }
        _os.write(packageSize, 3);
        _os.write(releaseTime, 4);
        if ((null != title)) {
            _os.write(title, 5);
        }
        if ((null != packageMD5)) {
            _os.write(packageMD5, 6);
        }
        _os.write(version, 7);
        if ((null != patchURL)) {
            _os.write(patchURL, 8);
        }
        _os.write(patchSize, 9);
        if ((null != patchMD5)) {
            _os.write(patchMD5, 10);
        }
        _os.write(buildNo, 11);
        _os.write(cUpgradeType, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional. Each numeric read passes the field's current value as the
        // default, so a missing tag keeps what the object already held, for example 1 for
        // cUpgradeType on a fresh instance.
        ret = _is.read(ret, 0, false);
        // The string reads take no current value, so the result for a missing tag depends only on
        // readString.
        packageURL = _is.readString(1, false);
        changeLog = _is.readString(2, false);
        packageSize = _is.read(packageSize, 3, false);
        releaseTime = _is.read(releaseTime, 4, false);
        title = _is.readString(5, false);
        packageMD5 = _is.readString(6, false);
        version = _is.read(version, 7, false);
        patchURL = _is.readString(8, false);
        patchSize = _is.read(patchSize, 9, false);
        patchMD5 = _is.readString(10, false);
        buildNo = _is.read(buildNo, 11, false);
        cUpgradeType = _is.read(cUpgradeType, 12, false);
        // Logs the decoded upgrade type after every read.
        Log.d("cUpgradeType","cUpgradeType:"+cUpgradeType);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field with its name in tag order, so the output lines up with writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ret, "ret");
        _ds.display(packageURL, "packageURL");
        _ds.display(changeLog, "changeLog");
        _ds.display(packageSize, "packageSize");
        _ds.display(releaseTime, "releaseTime");
        _ds.display(title, "title");
        _ds.display(packageMD5, "packageMD5");
        _ds.display(version, "version");
        _ds.display(patchURL, "patchURL");
        _ds.display(patchSize, "patchSize");
        _ds.display(patchMD5, "patchMD5");
        _ds.display(buildNo, "buildNo");
        _ds.display(cUpgradeType, "cUpgradeType");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Prints the values without names, in the same tag order as writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(ret, true);
        _ds.displaySimple(packageURL, true);
        _ds.displaySimple(changeLog, true);
        _ds.displaySimple(packageSize, true);
        _ds.displaySimple(releaseTime, true);
        _ds.displaySimple(title, true);
        _ds.displaySimple(packageMD5, true);
        _ds.displaySimple(version, true);
        _ds.displaySimple(patchURL, true);
        _ds.displaySimple(patchSize, true);
        _ds.displaySimple(patchMD5, true);
        _ds.displaySimple(buildNo, true);
        _ds.displaySimple(cUpgradeType, true);
    }
}
