/*
 * Helpers around the TMAssistant open SDK and a native crash library. openTMAssistantBySDK packs a
 * package name, a version code and auto-download/auto-install flags into a Bundle. It hands the
 * Bundle, with the calling Activity, to the SDK, and the nested listener only logs the SDK's
 * button clicks. The other methods report the system build number, encrypt bytes through the qrom
 * WUP builder, and find the native library, first in the app's files/libs folder and then in its
 * native library directory.
 */
package com.tencent.tws.phoneside.market.download;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.tencent.tmassistantagentsdk.opensdk.TMAssistantActionListener;
import com.tencent.tmassistantagentsdk.opensdk.TMAssistantSDKConst;
import com.tencent.tmassistantagentsdk.opensdk.TMAssistantSDKOpenSDKAPI;

import java.io.File;

import qrom.component.log.QRomLog;

public class TMAssistantUtil {
    private static final String TAG = "TMAssistantUtil";
    /** The native crash library of the statistics' crash reporter. */
    private static final String NATIVE_LIB = "libNativeRQDTMS_1_8_3.so";

    public static void openTMAssistantBySDK(String packageName, int versionCode, boolean isAutoDow,
            boolean isAutoInstall, final Activity activity) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString(TMAssistantSDKConst.PARAM_SNG_APPID, "");
        params.putString(TMAssistantSDKConst.PARAM_TASK_PACKAGENAME, packageName);
        params.putBoolean(TMAssistantSDKConst.PARAM_IS_AUTO_DOWNLOAD, isAutoDow);
        params.putBoolean(TMAssistantSDKConst.PARAM_IS_AUTO_INSTALL, isAutoInstall);
        params.putString(TMAssistantSDKConst.PARAM_TASK_APPID, "");
        params.putString(TMAssistantSDKConst.PARAM_CHANNELID, "");
        params.putInt(TMAssistantSDKConst.PARAM_TASK_VERSIONCODE, versionCode);
        // The request's via value is always the fixed string ANDROIDWATCH.
        params.putString(TMAssistantSDKConst.PARAM_VIA, "ANDROIDWATCH");
        // Each call creates a new listener, and it only logs the click type.
        TMAssistantSDKOpenSDKAPI.startToOpenSDK(activity, params,
                new TWSAssistantActionListener());
    }


    /** DES-encrypts data with key, as the statistics reports are. */
    public byte[] encrypt(byte[] data, byte[] key) {
        // The builder takes the key first and the data second, followed by the fixed flag 1.
        return qrom.component.wup.QRomWupDataBuilder.encodeDesEncrypt(key, data, 1);
    }

    /** Build number of the phone's system. */
    public static String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    /** Where the native crash library is: 1 copied to files/libs, 2 in the app's library folder, 0 nowhere. */
    public static int getNativeLibMode(Context context) {
        // The files/libs copy takes priority, so mode 1 is returned even when the library is also
        // in nativeLibraryDir.
        if (isNativeLibAvailable(context)) {
            return 1;
        }
        String libDir = context.getApplicationInfo().nativeLibraryDir;
        // A null nativeLibraryDir is treated like a missing file and gives 0.
        return libDir != null && new File(libDir, NATIVE_LIB).exists() ? 2 : 0;
    }

    /** Whether the library was copied to files/libs. */
    public static boolean isNativeLibAvailable(Context context) {
        // The path is built as <filesDir>/libs/<library name>, with the files directory joined in
        // as a path string.
        return new File(context.getFilesDir() + File.separator + "libs", NATIVE_LIB).exists();
    }

    /**
     * Logs each click type under TMAssistantUtil's tag and does nothing else.
     */
    static class TWSAssistantActionListener extends TMAssistantActionListener {
        private static final long serialVersionUID = 9207258141053247488L;

        @Override
        public void OnButtonClick(int iClickType) {
            QRomLog.i(TAG, " clickType:" + iClickType);
        }
    }
}
