/*
 * Handles the alarm scene, registered as id 3: it logs the op command and forwards every response
 * to the wearable with its read string as the spoken text, whatever the command.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;

import qrom.component.log.b;

@YiyaPhoneSceneDispatcher.YiyaScene(3)
public final class YiyaPhoneAlarmSceneHandler extends YiyaPhoneBaseSceneHandler {

    public YiyaPhoneAlarmSceneHandler(YiyaPhoneContext context) {
        super(context);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public final void handleScene(int requestId, int voiceStatus, final YiyaRsp response, int entryId) {
        b.a("YiyaPhoneAlarmSceneHandler", "YiyaPhoneAlarmSceneHandler: "+response.iOpCMD);
        // The switch has no cases, so every op command takes the same path, and handleMessage
        // consumes no message.
        switch (response.iOpCMD) {

            default:


        }

        WearResponder.sendResponse(response, response.sReadStr, entryId);

    }
}
