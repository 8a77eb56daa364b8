/*
 * Handles the scene registered under id 12 by forwarding the server response to the wearable
 * through WearResponder, with its sReadStr as the text and the caller's seq. Nothing is decoded
 * here, and handleMessage returns false for every message.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;

@YiyaPhoneSceneDispatcher.YiyaScene(12)
public final class YiyaPhoneFAQSceneHandler extends YiyaPhoneBaseSceneHandler {
    public YiyaPhoneFAQSceneHandler(YiyaPhoneContext context) { super(context); }

    @Override
    public final void handleScene(int scene, int opCmd, YiyaRsp yiyaRsp, int seq) {
        WearResponder.sendResponse(yiyaRsp, yiyaRsp.sReadStr, seq);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }

}
