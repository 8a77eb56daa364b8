/*
 * Handles the stock scene. Op code 82 is decoded as a stock response and forwarded with its read
 * string, and any other op code is dropped without a log. The class implements the location
 * listener, but its callback does nothing.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.StockRsp;
import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher.YiyaScene;
import com.tencent.wear.yiya.wearservice.YiyaConsole;
import com.tencent.yiya.lbs.YiyaLBSManager;
import com.tencent.yiya.wup.YiyaReqBuilder;

import qrom.component.log.QRomLog;

@YiyaScene(32)
public final class YiyaPhonePortfolioSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSManager.YiyaLBSListener {
    private static final String TAG = "YiyaPhonePortfolioSceneHandler";

    public YiyaPhonePortfolioSceneHandler(PinyinLbsManager manager) {
        super(manager);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return true;
    }

    @Override
    public final void handleScene(int sceneCMD, int configId, YiyaRsp rsp, int requestCode) {
        switch (rsp.iOpCMD) {
            case 82:
                handleStock(rsp, requestCode);
                break;
        }
    }

    private void handleStock(YiyaRsp rsp, int requestCode) {
        StockRsp stockRsp = new StockRsp();

        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        // A payload that does not parse sends only the print string. A parsed one is logged in
        // full before the response goes out with its read string.
        if(!builder.parseFrom(stockRsp, rsp.vcRes)) {
            YiyaConsole.sendYiyaResult(rsp.sPrintStr, requestCode);
            return;
        }

        QRomLog.d(TAG, stockRsp.toString());
        YiyaConsole.sendYiyaResponse(rsp, rsp.sReadStr, requestCode);
    }

    /**
     * Ignores the location and returns false. No method in this class starts location.
     */
    @Override
    public final boolean onLocationEnd(boolean isSucceed, byte[] locationInfo) {
        return false;
    }
}
