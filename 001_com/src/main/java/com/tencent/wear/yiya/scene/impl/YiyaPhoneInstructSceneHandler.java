/*
 * Handles scene 9. Command 19 forwards the response to the wearable with an empty text, and any
 * other command only passes a tag and a note string to b.d. Unlike the other scene handlers here,
 * handleMessage returns true for every message.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;

import qrom.component.log.b;

@YiyaPhoneSceneDispatcher.YiyaScene(9)
public final class YiyaPhoneInstructSceneHandler extends YiyaPhoneBaseSceneHandler {
    public YiyaPhoneInstructSceneHandler(YiyaPhoneContext context) { super(context); }

    @Override
    public final void handleScene(int scene, int opCmd, YiyaRsp yiyaRsp, int seq) {
        switch (yiyaRsp.iOpCMD) {
        case 19:
            WearResponder.sendResponse(yiyaRsp, "", seq);
            break;

        default:
            b.d("YiyaWearInstructSceneHandler", "unhandled cmd in _TIRI_SCENE_INSTRUCT");
            break;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) { return true; }
}
