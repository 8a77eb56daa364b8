/*
 * Handles the stock-query command 82. The inner stock response is parsed to check it and logged,
 * and then the original response is forwarded with its read string. When parsing fails, the print
 * string is sent as a plain reply instead. Other commands are dropped silently. The location
 * callback is implemented but returns false, and nothing here starts a location request.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.StockRsp;
import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.protocol.YiyaCallParser;
import com.tencent.yiya.lbs.YiyaLBSManager;

import qrom.component.log.Logger;

@YiyaPhoneSceneDispatcher.YiyaScene(32)
public final class YiyaPhonePortfolioSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSManager.YiyaLBSListener {
    public YiyaPhonePortfolioSceneHandler(YiyaPhoneContext context) {
        super(context);
    }

    /**
     * Reports every message as handled without looking at it.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        return true;
    }

    @Override
    public final void handleScene(int cookie, int bodyType, YiyaRsp response, int sequence) {
        switch (response.iOpCMD) {
            case 82:
                StockRsp res = new StockRsp();
                if (YiyaCallParser.parse(res, response.vcRes)) {
                    Logger.log("YiyaConsole", res.toString());
                    WearResponder.send(response, response.sReadStr, sequence);
                    return;
                }
                WearResponder.respond(response.sPrintStr);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onLocationEnd(boolean success, byte[] vcLocation) {
        return false;
    }
}
