/*
 * Finds the display label of an apk file. getAwWatchfaceName first resolves the label resource of
 * the first non-null service in the archive, using Resources built from that apk. If that gives
 * nothing, it falls back to getDefaultLableName, which reads the app name from the package info
 * that ApplicationUtil returns for the file. Both return an empty string when no label is found.
 */
package com.tencent.tws.phoneside.my.installmanager;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import com.tencent.tws.packagemanager.module.LocalAppItemInfo;
import com.tencent.tws.phoneside.utils.ReadApkFileUtils;
import com.tencent.tws.util.ApplicationUtil;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

import qrom.component.log.QRomLog;

/**
 * From apk File to get label.
 * */
public final class GetLableFromApkFile {
    private static final String TAG = "GetLableFromApkFile";

    /**
     * Get default label name from the app info read out of the apk file.
     * Returns "" if it can not be read.
     * */
    public static String getDefaultLableName(Context context, String strFilePath){
        String appName = "";

        // A null or empty path returns "" before any file access.
        if (TextUtils.isEmpty(strFilePath)) {
            return appName;
        }

        File apkFile = new File(strFilePath);
        // The extension check ignores case, so "APK" passes as well as "apk".
        if (!TextUtils.isEmpty(strFilePath)
                && FileUtils.isFileExist(strFilePath)
                && FileUtils.getFileExtension(strFilePath).equalsIgnoreCase("apk")){

            // The helper takes an array of files, so the single apk is wrapped in a one-element
            // array, and only the first result is read.
            final File[] installFiles = new File[1];
            installFiles[0] = apkFile;

            final ArrayList<LocalAppItemInfo> installAppList = ApplicationUtil
                .getAppInfoByFiles(context, installFiles);

            if(installAppList != null && installAppList.size() > 0){
                LocalAppItemInfo itemInfo = installAppList.get(0);
                appName = itemInfo.getAppName();
                QRomLog.i(TAG, "appName = " + appName);
            }
        }else{
            // Also reached when the file exists but its extension is not apk.
            QRomLog.e(TAG, "filepath null or File not exist.");
        }

        return appName;
    }

    /**
     * Get lable name from apk file. First try to get the resources string,
     * then fall back to the default lable name.
     * */
    public static String getAwWatchfaceName(Context context, String filePath) {
        String awWatchfaceName = "";
        int resId = getLabelResIdFromAwWatchfaceApkFile(context, filePath);

        Resources resources = ReadApkFileUtils.getResourcesInstanceFromApkFile(
                context.getResources(), filePath);

        // -1 means no service was found, and 0 means the service declares no label resource.
        // Either case, a missing Resources object or an empty string leads to the fallback below.
        if (resId != -1 && resId != 0 && resources != null) {
            awWatchfaceName = resources.getString(resId);
            if(!TextUtils.isEmpty(awWatchfaceName)){
                return awWatchfaceName;
            }
        }

        awWatchfaceName = getDefaultLableName(context, filePath);
        return awWatchfaceName;
    }

    /**
     * Get the label resId from apk file.
     * */
    private static int getLabelResIdFromAwWatchfaceApkFile(Context mContext,
            String filePath) {
        int resId = -1;
        ServiceInfo[] serviceInfoArr = ReadApkFileUtils
                .getServiceInfoFromApkFile(mContext, filePath);

        if (serviceInfoArr != null) {
            // Takes labelRes from the first non-null service only and ignores any later ones.
            for (ServiceInfo serviceInfo : serviceInfoArr) {
                if (serviceInfo != null) {
                    resId = serviceInfo.labelRes;
                    break;
                }
            }
        }

        return resId;
    }
}
