/*
 * Forwards every setting-scene response to the wearable with its read string after logging the
 * command number, whatever that command is.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;

import qrom.component.log.Logger;

/**
 * Every command takes the same path, because the switch holds only a default branch.
 */
@YiyaPhoneSceneDispatcher.YiyaScene(11)
public class YiyaPhoneSettingSceneHandler extends YiyaPhoneBaseSceneHandler {
    public YiyaPhoneSettingSceneHandler(YiyaPhoneContext context) {
        super(context);
    }

    @Override
    public void handleScene(int cookie, int bodyType, YiyaRsp response, int sequence) {
        Logger.log("YiyaPhoneSettingSceneHandler", "YiyaPhoneSettingSceneHandler: " + response.iOpCMD);
        switch (response.iOpCMD) {
            default:
                WearResponder.send(response, response.sReadStr, sequence);
                return;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
