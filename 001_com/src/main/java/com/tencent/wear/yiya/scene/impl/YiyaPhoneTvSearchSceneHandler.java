/*
 * Forwards every TV-search response to the wearable unchanged, using its print string (not its
 * read string) as the text.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;

@YiyaPhoneSceneDispatcher.YiyaScene(20)
public class YiyaPhoneTvSearchSceneHandler extends YiyaPhoneBaseSceneHandler {
    public YiyaPhoneTvSearchSceneHandler(YiyaPhoneContext context) {
        super(context);
    }

    @Override
    public void handleScene(int cookie, int bodyType, YiyaRsp response, int sequence) {
        WearResponder.send(response, response.sPrintStr, sequence);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
