/*
 * Handles scene 13 responses. For iOpCMD 33 it decodes vcRes into a YiyaMeishiRsp. Sub-command 0
 * forwards the response to the wearable, and sub-command 1 stores the origin text and starts a
 * location request with this handler as the listener. When the location finishes, onLocationEnd
 * builds a food request from the stored text and the location bytes and sends it to the server. So
 * originText must be set by handleScene before startLocation is called, and any other command or
 * sub-command produces no reply.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaMeishiRsp;
import TIRI.YiyaRsp;

import android.os.Message;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.protocol.YiyaCallParser;
import com.tencent.yiya.protocol.YiyaSessionManager;
import com.tencent.yiya.lbs.YiyaLBSManager;

@YiyaPhoneSceneDispatcher.YiyaScene(13)
public class YiyaPhoneFoodSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSManager.YiyaLBSListener {
    private String originText;
    public YiyaPhoneFoodSceneHandler(YiyaPhoneContext context) { super(context); }

    @Override
    public void handleScene(int scene, int opCmd, YiyaRsp msg, int sessionId) {
        switch (msg.iOpCMD) {
        case 33: {
            YiyaMeishiRsp rsp = new YiyaMeishiRsp();
            // If the payload cannot be decoded, the wearable gets only the printable string, not
            // the full response.
            if (!YiyaCallParser.parse(rsp, msg.vcRes)) {
                WearResponder.sendText(msg.sPrintStr);
                break;
            }

            switch (rsp.iSubCmd) {
            case 0:
                // A null or empty shop list also falls back to the printable text alone.
                if (rsp.vecShopInfo == null || rsp.vecShopInfo.size() == 0) {
                    WearResponder.sendText(msg.sPrintStr);
                    return;
                }
                WearResponder.sendResponse(msg, msg.sReadStr, sessionId);
                return;


            case 1:
                originText = rsp.sOriginStr;
                phoneContext.getLbsManager().startLocation(this);
                return;

            }
        }

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onLocationEnd(boolean ok, byte[] result) {
        // getOldStruct derives a second form from the same location bytes, and both forms go into
        // the food packet along with the GUID.
        byte[] struct = phoneContext.getLbsManager().getOldStruct(result);
        YiyaSessionManager sessionManager = YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance());

        UniPacket uniPkt = YiyaCallParser.getInstance().buildFoodPacket(originText, result, struct,
                sessionManager.getGUIDStr());
        // The request is sent once, without retry, under the session id of the shared
        // YiyaSessionManager instance; the literal 2 is passed through unchanged.
        phoneContext.getSessionManager().requestWupNoRetry(YiyaSessionManager.getInstance(null).getSessionId(),
                2, (uniPkt));
        return true;
    }
}
