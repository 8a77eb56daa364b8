/*
 * Handles video-scene command 68 by sending the response's print string to the wearable as a plain
 * reply. Every other command is dropped without any reply or log.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;

@YiyaPhoneSceneDispatcher.YiyaScene(26)
public final class YiyaPhoneVideoSceneHandler extends YiyaPhoneBaseSceneHandler {
    public YiyaPhoneVideoSceneHandler(YiyaPhoneContext context) {
        super(context);
    }

    /**
     * Reads the message's what value but does not act on it, and reports every message as handled.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        int i = msg.what;
        return true;
    }

    @Override
    public final void handleScene(int cookie, int bodyType, YiyaRsp response, int sequence) {
        switch (response.iOpCMD) {
            case 68:
                WearResponder.respond(response.sPrintStr);
                return;
            default:
                return;
        }
    }
}
