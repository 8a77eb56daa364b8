/*
 * Logs the result of a notification send to logcat and to the file log, along with the time
 * elapsed since the start time given at construction.
 */
package com.tencent.tws.notification;

import android.util.Log;

import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.phoneside.lookup.FileLogger;
import com.tencent.tws.util.DateUtil;

final class SendResultCallback implements MsgSender.SendCallback {
    
    private long startTime;
    
    /**
     * The service argument is not stored. Only the start time is kept, in milliseconds, since it
     * is subtracted from System.currentTimeMillis.
     */
    SendResultCallback(NotificationSideChannelService service, long startTime) {
        this.startTime = startTime;
    }
    
    @Override
    public void onSendResult(boolean bSuc, long lSendReqId) {
        Log.e("NotificationSideChannelService",
                " Result : postedNotification : bSuc = " + bSuc + " , lSendReqId = " + lSendReqId);
        
        long endTime = System.currentTimeMillis();
        FileLogger.getInstance().writeLog(
                "Notification Send End Phone : " + DateUtil.getDateFormatFromLong2String((endTime - startTime)));
        // Example: a start of 1000 and an end of 1250 logs "250(ms)".
        FileLogger.getInstance().writeLog("Notification Send Time Used : " + (endTime - startTime) + "(ms)");
        FileLogger.getInstance().writeLog(
                "Result : postedNotification : bSuc = " + bSuc + " , lSendReqId = " + lSendReqId);

    }
    
}
