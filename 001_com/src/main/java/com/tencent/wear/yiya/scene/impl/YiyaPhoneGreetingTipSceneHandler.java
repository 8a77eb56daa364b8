/*
 * Handles scene 29 by ignoring the response content and sending the wearable a fixed localized
 * string resource, tips_cannt_find_any, looked up through the application instance. None of the
 * scene, command, response or session arguments is read, and handleMessage returns false for every
 * message.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;

@YiyaPhoneSceneDispatcher.YiyaScene(29)
public class YiyaPhoneGreetingTipSceneHandler extends YiyaPhoneBaseSceneHandler {
    public YiyaPhoneGreetingTipSceneHandler(YiyaPhoneContext context) { super(context); }

    @Override
    public void handleScene(int scene, int opCmd, YiyaRsp msg, int sessionId) {
        WearResponder.sendText(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any));
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
