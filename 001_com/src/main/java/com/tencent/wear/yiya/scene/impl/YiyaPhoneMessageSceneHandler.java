/*
 * Handles scene 2. For command 2 it decodes vcRes into a YiyaMsgRsp. If decoding fails, the
 * wearable gets sPrintStr; if it succeeds, a message packet carrying the GUID is sent to the
 * server once, without retry. In both cases the response is then forwarded to the wearable with an
 * empty text, and any other command does nothing.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaMsgRsp;
import TIRI.YiyaRsp;

import android.os.Message;
import android.text.TextUtils;

import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.protocol.YiyaCallParser;
import com.tencent.yiya.protocol.YiyaSessionManager;

@YiyaPhoneSceneDispatcher.YiyaScene(2)
public final class YiyaPhoneMessageSceneHandler extends YiyaPhoneBaseSceneHandler {

    public YiyaPhoneMessageSceneHandler(YiyaPhoneContext context) { super(context); }

    @Override
    public final void handleScene(int scene, int opCmd, YiyaRsp yiyaRsp, int seq) {
        switch (yiyaRsp.iOpCMD) {
        case 2: {
            YiyaMsgRsp appMsg = new YiyaMsgRsp();
            if (!YiyaCallParser.parse(appMsg, yiyaRsp.vcRes)) {
                WearResponder.sendText(yiyaRsp.sPrintStr);
            } else {
                int subCmd = appMsg.iSubCmd;
                if (subCmd != 0 && subCmd != 1 && subCmd != 8 && subCmd != 16 && subCmd != 17
                        && subCmd != 15 && subCmd != 10 && subCmd != 12 && subCmd != 3 && subCmd != 4
                        && subCmd != 5 && subCmd != 6) {
                    TextUtils.isEmpty(yiyaRsp.sOStr);
                }
                switch (subCmd) {
                case 0:
                case 1: {
                    int secretType = yiyaRsp.iSecretType;
                    break;
                }
                default:
                    break;
                }

                // The GUID comes from the instance obtained with the application context, while
                // the session id comes from getInstance(null); the packet is built from the GUID
                // alone.
                YiyaSessionManager sessionManager = YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance());

                sessionManager.requestWupNoRetry(YiyaSessionManager.getInstance(null).getSessionId(), 2,
                        (YiyaCallParser.getInstance().buildMessagePacket(sessionManager.getGUIDStr())));
            }

            // This line runs after both the failure and the success branch, so a failed decode
            // sends the wearable two messages: first the printable text, then the response.
            WearResponder.sendResponse(yiyaRsp, "", seq);
        }
            break;

        default:
            break;
        }

    }

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }
}
