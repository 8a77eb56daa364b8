/*
 * Logs at error level whether a remove-notification message was sent, with its request id, as a
 * send callback; the service argument is not kept.
 */
package com.tencent.tws.notification;

import android.util.Log;

import com.tencent.tws.framework.common.MsgSender;

final class RemoveNotificationResultLogger implements MsgSender.SendCallback {
    RemoveNotificationResultLogger(NotificationSideChannelService service) {
        super();
    }

    @Override
    public final void onSendResult(boolean bSuc, long lSendReqId) {
        Log.e("NotificationSideChannelService", " Result : removeQNotification : bSuc = " + bSuc + " , lSendReqId = " + lSendReqId);
    }
}
