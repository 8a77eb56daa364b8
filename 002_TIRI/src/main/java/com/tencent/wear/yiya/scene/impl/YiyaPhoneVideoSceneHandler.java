/*
 * Handles the video scene by logging the op code and forwarding every response with its read
 * string, without decoding any payload.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher.YiyaScene;
import com.tencent.wear.yiya.wearservice.YiyaConsole;

import qrom.component.log.QRomLog;

@YiyaScene(26)
public final class YiyaPhoneVideoSceneHandler extends YiyaPhoneBaseSceneHandler {
    static final String TAG = "YiyaPhoneVideoSceneHandler";

    public YiyaPhoneVideoSceneHandler(PinyinLbsManager manager) {
        super(manager);
    }


    /**
     * Returns true for every message without reading it.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        return true;
    }


    @Override
    public final void handleScene(int sceneCMD, int configId, YiyaRsp rsp, int requestCode) {
        QRomLog.d(TAG,"YiyaPhoneVideoSceneHandler, iopCMD:" +rsp.iOpCMD);
        YiyaConsole.sendYiyaResponse(rsp, rsp.sReadStr, requestCode);
    }
}
