/*
 * Holds one app entry (display name, file path, package name, version name and code, icon bytes,
 * status, progress) as a Jce struct, so it can travel as tagged fields. writeTo and readFrom must
 * agree on the tag numbers 0 to 7. readFrom treats tags 0, 1, 2, 4 and 5 as required, and tags 3,
 * 6 and 7 as optional. equals compares all eight fields, while hashCode gives every instance the
 * same value. display and displaySimple write the same fields, in tag order, into a StringBuilder.
 */
package com.tencent.tws.packagemanager.module;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public class LocalAppItemInfo extends JceStruct implements Cloneable {

    private static final long serialVersionUID = -5661151888126327501L;

    public String             appName          = "";
    public String             filePath         = "";
    public String             appPackageName   = "";
    public String             appVersionName   = "";
    public int                appVersionCode   = 0;
    /**
     * Stays null until set by the constructor, a setter or readFrom, which replaces it with
     * whatever tag 5 decodes to.
     */
    public byte[]             appIcon          = null;
    
    /**
     * status and progress are optional on the wire, so readFrom passes their current values in as
     * the fallback for a missing tag.
     */
    public int                status           = 0;
    public int                progress         = 0;

    public final String className() {
        return "model.LocalAppItemInfo";
    }

    public final String fullClassName() {
        return "com.tencent.tws.filetransfermanager.model.model.LocalAppItemInfo";
    }

    public LocalAppItemInfo() {
    }

    /**
     * Each argument is assigned as given, including null strings, and the icon array is kept by
     * reference rather than copied.
     */
    public LocalAppItemInfo(String appName, String filePath, String appPackageName, String appVersionName, int appVersionCode, byte[] appIcon,
    		int status,int progress) {
        this.appName = appName;
        this.filePath = filePath;
        this.appPackageName = appPackageName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.appIcon = appIcon;
        this.status = status;
        this.progress = progress;
    }

    public final String getAppName() {
        return appName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getAppPackageName() {
        return appPackageName;
    }

    public final void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public final String getAppVersionName() {
        return appVersionName;
    }

    public final void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public final int getAppVersionCode() {
        return appVersionCode;
    }

    public final void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public final byte[] getAppIcon() {
        return appIcon;
    }

    public final void setAppIcon(byte[] appIcon) {
        this.appIcon = appIcon;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
    
    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Compares the fields one by one through JceUtil, in the same order they are serialized. A
     * null argument yields false before the cast is reached.
     */
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        LocalAppItemInfo applicationInfoReport = (LocalAppItemInfo) object;
        return (JceUtil.equals(this.appName, applicationInfoReport.appName) && JceUtil.equals(this.filePath, applicationInfoReport.filePath)
                && JceUtil.equals(this.appPackageName, applicationInfoReport.appPackageName)
                && JceUtil.equals(this.appVersionName, applicationInfoReport.appVersionName)
                && JceUtil.equals(this.appVersionCode, applicationInfoReport.appVersionCode)
                && JceUtil.equals(this.appIcon, applicationInfoReport.appIcon) && JceUtil.equals(this.status, applicationInfoReport.status) && JceUtil.equals(this.progress, applicationInfoReport.progress));
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance hashes alike and hash-based
     * collections fall back to equals for each lookup.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same appIcon array with the
     * original. The class implements Cloneable, so the catch branch is not expected to run; if it
     * did, the method would return null.
     */
    public final Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert false;
        }
        return object;
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.appName, 0);
        jceOutputStream.write(this.filePath, 1);
        jceOutputStream.write(this.appPackageName, 2);
        // Only appVersionName is skipped when null. This matches readFrom, which reads tag 3 as
        // optional, while the other strings are written every time.
        if (this.appVersionName != null) {
            jceOutputStream.write(this.appVersionName, 3);
        }
        jceOutputStream.write(this.appVersionCode, 4);
        jceOutputStream.write(this.appIcon, 5);
        jceOutputStream.write(this.status, 6);
        jceOutputStream.write(this.progress, 7);
    }

    /**
     * A static template shared by all instances; readFrom passes it as the typed default for the
     * byte-array field at tag 5.
     */
    static byte[] cache_appIcon;

    public final void readFrom(JceInputStream jceInputStream) {
        this.appName = jceInputStream.readString(0, true);
        this.filePath = jceInputStream.readString(1, true);
        this.appPackageName = jceInputStream.readString(2, true);
        this.appVersionName = jceInputStream.readString(3, false);
        this.appVersionCode = jceInputStream.read(this.appVersionCode, 4, true);
        // Built lazily on the first readFrom and then reused by every later call, as a one-element
        // array holding a single zero byte.
        if (cache_appIcon == null) {
            cache_appIcon = new byte[] { 0 };
        }
        // The decoded array becomes appIcon. The cached template only tells the stream which type
        // to read and is not stored in the instance.
        this.appIcon = jceInputStream.read(cache_appIcon, 5, true);
        this.status = jceInputStream.read(this.status, 6, false);
        this.progress = jceInputStream.read(this.progress, 7, false);
    }

    /**
     * Prints each field next to its name, in tag order. The depth value n is handed straight to
     * JceDisplayer.
     */
    public final void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.appName, "appName");
        jceDisplayer.display(this.filePath, "filePath");
        jceDisplayer.display(this.appPackageName, "appPackageName");
        jceDisplayer.display(this.appVersionName, "appVersionName");
        jceDisplayer.display(this.appVersionCode, "appVersionCode");
        jceDisplayer.display(this.appIcon, "appIcon");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.progress, "progress");
    }

    /**
     * Prints the same eight values without names, in the same order as display. Only the last
     * call, for progress, passes false, so any new field added here must keep progress last or
     * move that flag.
     */
    public final void displaySimple(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.displaySimple(this.appName, true);
        jceDisplayer.displaySimple(this.filePath, true);
        jceDisplayer.displaySimple(this.appPackageName, true);
        jceDisplayer.displaySimple(this.appVersionName, true);
        jceDisplayer.displaySimple(this.appVersionCode, true);
        jceDisplayer.displaySimple(this.appIcon, true);
        jceDisplayer.displaySimple(this.status, true);
        jceDisplayer.displaySimple(this.progress, false);
    }
}
