package com.tencent.tws.phoneside.utils;

import android.util.Pair;

import com.tencent.tws.provider.CommonUtils;

public class WatchfaceApkUtil {

    /**
     * Extracts the watchface apk if needed and returns (name, preview icon path), or null.
     */
    public static Pair<String, String> getPreviewPath(String apkPath) {
        return CommonUtils.loadWatchfacePreview(apkPath);
    }
}
