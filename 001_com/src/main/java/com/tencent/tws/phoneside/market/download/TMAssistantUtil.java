package com.tencent.tws.phoneside.market.download;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tmassistantagentsdk.opensdk.TMAssistantActionListener;
import com.tencent.tmassistantagentsdk.opensdk.TMAssistantSDKConst;
import com.tencent.tmassistantagentsdk.opensdk.TMAssistantSDKOpenSDKAPI;

import qrom.component.log.QRomLog;

public class TMAssistantUtil {
    private static final String TAG = "TMAssistantUtil";

    /**
     * Starts the store SDK for packageName at versionCode. App id, SNG app id and channel are sent
     * empty, and the via tag is always "ANDROIDWATCH".
     */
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
        params.putString(TMAssistantSDKConst.PARAM_VIA, "ANDROIDWATCH");
        TMAssistantSDKOpenSDKAPI.startToOpenSDK(activity, params,
                new TWSAssistantActionListener());
    }


    /** DES-encrypts data with key, as the statistics reports are. */
    public byte[] encrypt(byte[] data, byte[] key) {
        return qrom.component.wup.QRomWupDataBuilder.encodeDesEncrypt(key, data, 1);
    }

    /**
     * Only logs the click type; button clicks have no other effect.
     */
    static class TWSAssistantActionListener extends TMAssistantActionListener {
        /**
         * A fixed id keeps any serialized form of this listener readable across builds.
         */
        private static final long serialVersionUID = 9207258141053247488L;

        @Override
        public void OnButtonClick(int iClickType) {
            QRomLog.i(TAG, " clickType:" + iClickType);
        }
    }
}
