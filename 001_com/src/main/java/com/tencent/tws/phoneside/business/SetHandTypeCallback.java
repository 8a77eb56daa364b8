/*
 * Send-result callback for hand-type commands that only logs a failed send; success is confirmed
 * later by the reply that LeftRightHandManager.doCommand handles.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.framework.common.MsgSender;

import qrom.component.log.QRomLog;

final class SetHandTypeCallback implements MsgSender.SendCallback {
    SetHandTypeCallback(LeftRightHandManager mgr) {
    }

    @Override
    public void onSendResult(boolean isSucc, long reqID) {
        if (!isSucc) {
            QRomLog.e("LRHandMgr", "MsgSendCallBack, send result is fail");
        }
    }
}
