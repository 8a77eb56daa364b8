/*
 * Handles the music scene. Op code 35 is decoded as a music search result and, once parsed, the
 * original response is forwarded with an empty read string. Other op codes are only logged.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaMusicSearchRsp;
import TIRI.YiyaRsp;

import android.os.Message;

import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher.YiyaScene;
import com.tencent.wear.yiya.wearservice.YiyaConsole;
import com.tencent.yiya.wup.YiyaReqBuilder;

import qrom.component.log.QRomLog;

@YiyaScene(14)
public final class YiyaPhoneMusicSceneHandler extends YiyaPhoneBaseSceneHandler {
    private static final String TAG = "YiyaPhoneMusicSceneHandler";

    public YiyaPhoneMusicSceneHandler(PinyinLbsManager manager) {
        super(manager);
    }

    /**
     * Returns true for every message without reading it.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        return true;
    }

    private void handleMusicSearch(YiyaRsp rsp, int requestCode) {
        YiyaMusicSearchRsp musicRsp = new YiyaMusicSearchRsp();

        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        // On a parse failure only the print string is sent, and the method returns before the full
        // response goes out.
        if(!builder.parseFrom(musicRsp, rsp.vcRes)) {
            YiyaConsole.sendYiyaResult(rsp.sPrintStr, requestCode);
            return;
        }
        
        // Sub-commands 0 to 6 and 100 need no extra step here. An unknown one is logged but is
        // still forwarded below.
        switch(musicRsp.iSubCmd) {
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
                QRomLog.e(TAG, "unhandled sub cmd in handleMusicSearch");
                break;
        }
        musicRsp.vcMusicInfo = null;
        YiyaConsole.sendYiyaResponse(rsp, "", requestCode);
    }

    @Override
    public final void handleScene(int sceneCMD, int configId, YiyaRsp rsp, int requestCode) {
        switch(rsp.iOpCMD) {
            case 35:
                handleMusicSearch(rsp, requestCode);
                break;
            default:
                QRomLog.e(TAG, "unhandled cmd in _TIRI_SCENE_MUSIC scene : " + rsp.iOpCMD);
                break;
        }
    }
}
