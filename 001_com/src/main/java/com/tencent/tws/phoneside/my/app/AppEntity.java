/*
 * Extends the common package entry with an app name and an app type, where type 0 marks an
 * installed app and type 1 a system app.
 */
package com.tencent.tws.phoneside.my.app;

import com.tencent.tws.phoneside.my.CommonEntity;

public class AppEntity extends CommonEntity {
    public final static int APP_TYPE_INSTALL = 0;
    public final static int APP_TYPE_SYSTEM = 1;

    private String appName;
    private int appType;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * Builds one CRLF-terminated line per field, for example "pkgName: x\r\n". It leaves out
     * reqId, the download URL, the icon path, the app type and the minimum versions.
     */
    public String msgDescription() {
        String strDescription = "";
        strDescription += ("pkgName: " + pkgName + "\r\n");
        strDescription += ("versionCode: " + versionCode + "\r\n");
        strDescription += ("haveUpdate: " + haveUpdate + "\r\n");
        strDescription += ("progress: " + progress + "\r\n");
        strDescription += ("canDelete: " + canDelete + "\r\n");
        strDescription += ("status: " + status + "\r\n");
        strDescription += ("appName: " + appName + "\r\n");
        return strDescription;
    }
}
