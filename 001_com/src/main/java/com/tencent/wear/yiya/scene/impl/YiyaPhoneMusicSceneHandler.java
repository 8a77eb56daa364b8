/*
 * Handles music-scene command 35. The inner music-search response is parsed first; sub-commands
 * 0–6 and 100 pass quietly, and any other value is logged. Whenever parsing succeeds, the original
 * response is forwarded with an empty read string. When parsing fails, the print string is sent as
 * a plain reply. Every other command is logged and dropped.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaMusicSearchRsp;
import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.protocol.YiyaCallParser;

import qrom.component.log.Logger;

@YiyaPhoneSceneDispatcher.YiyaScene(14)
public final class YiyaPhoneMusicSceneHandler extends YiyaPhoneBaseSceneHandler {
    public YiyaPhoneMusicSceneHandler(YiyaPhoneContext context) {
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
            case 35:
                YiyaMusicSearchRsp res = new YiyaMusicSearchRsp();
                if (YiyaCallParser.parse(res, response.vcRes)) {
                    switch (res.iSubCmd) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 100:
                            break;
                        default:
                            Logger.e("YiyaPhoneMusicSceneHandler", "unhandled sub cmd in handleMusicSearch");
                            break;
                    }
                    // This clears the list only on the parsed copy; the original response is what
                    // goes to the wearable.
                    res.vcMusicInfo = null;
                    WearResponder.send(response, "", sequence);
                    return;
                }
                WearResponder.respond(response.sPrintStr);
                return;
            default:
                Logger.e("YiyaPhoneMusicSceneHandler", "unhandled cmd in _TIRI_SCENE_MUSIC scene : " + response.iOpCMD);
                return;
        }
    }
}
