/*
 * Handles the TV search scene by forwarding every response with its print string, not its read
 * string, whatever the op code, without decoding the payload.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher.YiyaScene;
import com.tencent.wear.yiya.wearservice.YiyaConsole;

import qrom.component.log.QRomLog;

@YiyaScene(20)
public class YiyaPhoneTvSearchSceneHandler extends YiyaPhoneBaseSceneHandler {
    private static final String TAG = "YiyaTvSearchSceneHandler";

    public YiyaPhoneTvSearchSceneHandler(PinyinLbsManager manager) {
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
        QRomLog.d(TAG, "YiyaTvSearchSceneHandler:" + rsp.iOpCMD);
        YiyaConsole.sendYiyaResponse(rsp, rsp.sPrintStr, requestCode);
    }
}
