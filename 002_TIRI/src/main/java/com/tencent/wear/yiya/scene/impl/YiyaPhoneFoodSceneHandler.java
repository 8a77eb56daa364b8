/*
 * Handles the food scene: op command 33 parses the payload into a YiyaMeishiRsp and acts on its
 * sub-command. Sub-command 0 sends the server's print text when no shops came back, and forwards
 * the full response otherwise. Sub-command 1 saves the original utterance in mOStr and starts a
 * location request with this handler as listener. onLocationEnd then uploads a silent food request
 * built from mOStr and the location bytes, so mOStr has to be set before that callback fires.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaMeishiRsp;
import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.YiyaConsole;
import com.tencent.yiya.lbs.YiyaLBSManager;
import com.tencent.yiya.wup.YiyaWupRequestManager;
import com.tencent.yiya.wup.YiyaReqBuilder;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

/**
 * 美食场景
 *
 */
@YiyaPhoneSceneDispatcher.YiyaScene(13)
public class YiyaPhoneFoodSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSManager.YiyaLBSListener {

    private static final String TAG = "YiyaWearFoodSceneHandler";
    
    private static final int SUB_CMD_SHOP_INFO = 0x00;
    private static final int SUB_CMD_NEED_LBS = 0x01;
    
    /**
     * Original utterance kept for onLocationEnd; each sub-command 1 response overwrites it.
     */
    private String mOStr;

    public YiyaPhoneFoodSceneHandler(PinyinLbsManager manager) {
        super(manager);
    }
    
    @Override
    public void handleScene(int sceneId, int modeType, YiyaRsp serverRsp, int iRequestId) {
        QRomLog.d(TAG, "YiyaWearFoodSceneHandler: iopCMD:" + serverRsp.iOpCMD);
        // Only op command 33 is handled; any other value gets no reply.
        switch (serverRsp.iOpCMD) {
        case 33:
            handleFoodSearch(serverRsp,iRequestId);
            break;
        default:
            break;
        }
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
    
    private void handleFoodSearch(YiyaRsp serverRsp,int iRequestId) {
        YiyaMeishiRsp rsp = new YiyaMeishiRsp();
        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        // On a parse failure, the print string is shown as plain text instead.
        if (!builder.parseFrom(rsp, serverRsp.vcRes)) {
            YiyaConsole.sendYiyaResult(serverRsp.sPrintStr, iRequestId);
            QRomLog.d(TAG, "YIYA后台返回的结果为NULL");
            return;
        }
        QRomLog.d(TAG, rsp.toString());
        QRomLog.d(TAG, "YiyaWearFoodSceneHandler: iSubCmd:" + rsp.iSubCmd);
        switch (rsp.iSubCmd) {
        case SUB_CMD_SHOP_INFO: {
            ArrayList list = rsp.vecShopInfo;
            // A null or empty shop list sends the print string as text rather than an empty
            // result.
            if (list == null || list.size() == 0) {
                QRomLog.d(TAG,"YiyaWearFoodSceneHandler: list size 0, response.sPrintStr:" + serverRsp.sPrintStr);
                YiyaConsole.sendYiyaResult(serverRsp.sPrintStr, iRequestId);
            } else {
                YiyaConsole.sendYiyaResponse(serverRsp, serverRsp.sReadStr, iRequestId);
            }
        }
            break;
            
        case SUB_CMD_NEED_LBS: {
            // Saved before startLocation so the callback can rebuild the request from it.
            mOStr = rsp.sOriginStr;
            mYiyaManager.getLbsManager().startLocation(this);
        }
            break;

        default:
            break;
        }
    }

    @Override
    public boolean onLocationEnd(boolean isSuccess, byte[] loc) {
        // Builds the follow-up food request from the saved utterance and the location bytes. It is
        // tagged with the request manager's current message ID, not the iRequestId of the original
        // response.
        YiyaWupRequestManager.getInstance().sendUploadYiyaSlientReq(
                YiyaReqBuilder.getInstance().buildMeishiReq(mOStr, loc, null),
                YiyaWupRequestManager.getInstance().getCurrentMessageId(),
                YiyaPhoneApplication.getInstance());
        return true;
    }
}
