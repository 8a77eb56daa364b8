/*
 * Handles flight-scene responses by logging the op command and forwarding the server response,
 * with its read string and request ID, to the watch. The op command does not change what is sent,
 * and no Message is handled.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.YiyaConsole;

import qrom.component.log.QRomLog;

@YiyaPhoneSceneDispatcher.YiyaScene(40)
public class YiyaPhoneFlightSceneHandler extends YiyaPhoneBaseSceneHandler {
    
    private static final String TAG = "YiyaPhoneFlightSceneHandler";
    
    public YiyaPhoneFlightSceneHandler(PinyinLbsManager manager) {
        super(manager);
    }
    
    @Override
    public void handleScene(int sceneId, int modeType, YiyaRsp serverRsp, int iRequestId) {
        QRomLog.v(TAG, TAG + ": " + serverRsp.iOpCMD);
        
        int iOpCMD = serverRsp.iOpCMD;
        // The payload in vcRes is forwarded without being parsed or checked here.
        YiyaConsole.sendYiyaResponse(serverRsp, serverRsp.sReadStr, iRequestId);
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

}
