/*
 * Forwards every FAQ-scene server response to the watch unchanged, sending its read string with
 * the caller's request ID. Scene, mode and op command are ignored, and no Message is handled.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.YiyaConsole;

@YiyaPhoneSceneDispatcher.YiyaScene(12)
public final class YiyaPhoneFAQSceneHandler extends YiyaPhoneBaseSceneHandler {

    static final String TAG = "YiyaWearFAQSceneHandler";
    String inputString = "";

    public YiyaPhoneFAQSceneHandler(PinyinLbsManager manager) {
        super(manager);
    }

    /**
     * The vcRes payload is not parsed; it reaches the watch as the server sent it.
     */
    @Override
    public final void handleScene(int sceneId, int modeType, YiyaRsp serverRsp, int iRequestId) {
        YiyaConsole.sendYiyaResponse(serverRsp, serverRsp.sReadStr, iRequestId);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }

}
