/*
 * Handles scene 21 navigation responses. handleScene decodes vcRes into the navigationRsp field
 * and copies a positive lat, together with its lon, into the location object. It then either
 * starts a location request (sub-command 0) or forwards the response to the wearable with an empty
 * text. The location path ends in onLocationEnd, which reads vsParam from that same field, so it
 * relies on handleScene having stored a successful decode first.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.NavigationRsp;
import TIRI.YiyaRsp;

import android.os.Message;

import com.qq.jce.wup.UniPacket;
import com.tencent.tencentmap.mapsdk.map.a_2;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.protocol.YiyaCallParser;
import com.tencent.yiya.protocol.YiyaSessionManager;
import com.tencent.yiya.lbs.YiyaLBSManager;

import qrom.component.log.b;

@YiyaPhoneSceneDispatcher.YiyaScene(21)
public final class YiyaPhoneMapSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSManager.YiyaLBSListener {
    /**
     * This field is replaced on every handleScene call, so a later scene overwrites the vsParam
     * that a pending location request will use.
     */
    private NavigationRsp navigationRsp;
    private a_2 location = new a_2(0, 0);

    public YiyaPhoneMapSceneHandler(YiyaPhoneContext context) { super(context); }

    @Override
    public final void handleScene(int scene, int opCmd, YiyaRsp msg, int sessionId) {
        navigationRsp = new NavigationRsp();
        if (!YiyaCallParser.parse(navigationRsp, msg.vcRes)) {
            WearResponder.sendText(msg.sPrintStr);
            return;
        }

        // Both setter calls run only when lat is positive; lon is never checked on its own.
        if (navigationRsp.lat > 0) {
            location.b(navigationRsp.lat);
            location.a(navigationRsp.lon);
        }

        switch (navigationRsp.iSubCmd) {
        case 0: {
            phoneContext.getLbsManager().startLocation(this);
            break;
        }
        default: {
            // Every iOpCMD branch sends the same thing: the response with an empty text and the
            // session id of the shared YiyaSessionManager, not the sessionId argument.
            switch (msg.iOpCMD) {
            case 49: {
                WearResponder.sendResponse(msg, "", YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance()).getSessionId());
                break;
            }
            case 50:
            case 51: {
                WearResponder.sendResponse(msg, "", YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance()).getSessionId());
                break;
            }
            case 52: {
                WearResponder.sendResponse(msg, "", YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance()).getSessionId());
                break;
            }
            default: {
                WearResponder.sendResponse(msg, "", YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance()).getSessionId());
                break;
            }
            }
            break;
        }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public final boolean onLocationEnd(boolean ok, byte[] result) {
        b.a(toString(), "map scene onLocationEnd " + ok);
        YiyaSessionManager sessionManager = phoneContext.getSessionManager();
        // The GUID and the request go through phoneContext's session manager, while the session id
        // still comes from the static instance.
        UniPacket uniPkt = YiyaCallParser.getInstance().buildNavigationPacket(result, navigationRsp.vsParam, sessionManager.getGUIDStr());

        sessionManager.requestWupNoRetry(YiyaSessionManager.getInstance(null).getSessionId(),
                2, (uniPkt));
        return true;
    }
}
