/*
 * Handles the settings scene by forwarding each response with its read string, whatever its op
 * code, without decoding any payload.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher.YiyaScene;
import com.tencent.wear.yiya.wearservice.YiyaConsole;

import qrom.component.log.QRomLog;

@YiyaScene(11)
public class YiyaPhoneSettingSceneHandler extends YiyaPhoneBaseSceneHandler {

    private static final String TAG = "YiyaPhoneSettingSceneHandler";

    public YiyaPhoneSettingSceneHandler(PinyinLbsManager manager) {
        super(manager);
    }

    /**
     * Returns false for every message without reading it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void handleScene(int sceneCMD, int configId, YiyaRsp rsp, int requestCode) {
        QRomLog.v(TAG, "YiyaPhoneSettingSceneHandler: " + rsp.iOpCMD);
        // 需要将播报按返回内容发给客户端
        YiyaConsole.sendYiyaResponse(rsp, rsp.sReadStr, requestCode);
    }

}
