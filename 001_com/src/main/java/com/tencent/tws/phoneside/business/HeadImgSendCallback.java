/*
 * Logs whether the account and head-image push started by PushHeadImgHandler went out, using that
 * handler's TAG. It changes no state.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.framework.common.MsgSender;

import qrom.component.log.QRomLog;

final class HeadImgSendCallback implements MsgSender.SendCallback {

    private PushHeadImgHandler owner;

    HeadImgSendCallback(PushHeadImgHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onSendResult(boolean result, long reqId) {
        QRomLog.i(owner.TAG, "LauncherPullHeadset---> headset img has been send out. onSendResult = " + result);
    }
}
