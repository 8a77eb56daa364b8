/*
 * Handles the outcome of a silent upload in the same way as the audio callback, but with no
 * command check: every reply with errorCode 0 and status 0 goes to processResponse. The
 * constructor takes (context, messageId), which is the reverse of the audio callback's argument
 * order.
 */
package com.tencent.yiya.wup.upload;

import TIRI.SilentUploadCallback;
import TIRI.SilentUploadResult;

import android.content.Context;

import com.tencent.yiya.wup.YiyaWupRequestManager;

import qrom.component.log.QRomLog;

public final class UploadYiyaSilentCallback implements SilentUploadCallback {

    private static String TAG = "UploadYiyaSilentReqCallback";
    private Context context;
    private int messageId;

    public UploadYiyaSilentCallback(Context context, int messageId) {
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public void onResult(SilentUploadResult result) {
        QRomLog.d(TAG, "UploadYiyaSilentReqCallback result errorCode:" + result.getErrorCode()
                + ", requestId:" + result.getRequestId()
                + ", messageId:" + messageId);
        // The outer check logs a WUP failure, and the inner check logs the server status, so only
        // a doubly successful result reaches the manager.
        if (result.getErrorCode() == 0) {
            if (result.getStatus() == 0) {
                QRomLog.d(TAG, "onUploadYiyaSilentReqCallback result.getStRsp().iOpCMD:" + result.getResponse().iOpCMD + ", str:" + result.getResponse().sOStr);
                YiyaWupRequestManager.getInstance().processResponse(context, result.getResponse(), messageId);
            } else {
                QRomLog.d(TAG, "UploadYiyaSilentReqCallback server ret:" + result.getStatus());
            }
        } else {
            QRomLog.d(TAG, "UploadYiyaSilentReqCallback wup fail.");
        }
    }
}
