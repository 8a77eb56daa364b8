/*
 * Reads the package name and version code from an APK archive on disk through the platform
 * PackageManager, and a signature string through ApplicationUtil, and keeps them in plain fields.
 * All the reading happens in the constructor; the getters return what it stored and the setters
 * only overwrite it. If the archive cannot be parsed, packageName stays null and versionCode 0,
 * but the signature lookup still runs.
 */
package com.tencent.tws.packagemanager.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.tws.util.ApplicationUtil;

import qrom.component.log.QRomLog;

public class ApkInfo {

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    private String packageName = null;
    private int versionCode = 0;
    private String certification = null;

    public ApkInfo(Context context, String filePath) {
        super();

        PackageManager pm = context.getPackageManager();
        // Returns null when the file cannot be parsed as an archive; only the package name and
        // version code are used from the result.
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (null != pkgInfo) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            // Points the parsed ApplicationInfo's source paths at the archive file itself.
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            setPackageName(appInfo.packageName);
            setVersionCode(pkgInfo.versionCode);

            String pkgInfoStr = String.format("PackageName:%s, Vesion: %d, ", packageName,
                    getVersionCode());
            QRomLog.i(TAG, String.format("PkgInfo: %s", pkgInfoStr));
        }

        // Runs whether or not parsing succeeded; the local shadows the field and is stored through
        // the setter.
        String certification = getCertificationFromPath(filePath);
        setCertification(certification);
    }

    private String getCertificationFromPath(String filePath) {
        return ApplicationUtil.getAPKSignaturesByPath(filePath);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String toString() {
        return String.format("Apk info: packageName = %s verson code = %d certification string = %s", getPackageName(), getVersionCode(), getCertification());
    }

    public void printf() {
        QRomLog.d(TAG, toString());
    }

}
