/*
 * Handles the outcome of an audio upload for one message and passes a good reply on through the
 * YiyaWupRequestManager singleton. A reply with command 99 is decoded into a Voice2TxtRsp, and its
 * voice result goes to the watch. Any other command goes to the manager's general response
 * processing. Failures are only logged, and messageId is handed unchanged to whichever manager
 * call runs.
 */
package com.tencent.yiya.wup.upload;

import TIRI.AudioUploadCallback;
import TIRI.AudioUploadResult;
import TIRI.Voice2TxtRsp;

import android.content.Context;

import com.qq.taf.jce.JceInputStream;
import com.tencent.yiya.wup.YiyaWupRequestManager;

import qrom.component.log.QRomLog;

public final class UploadYiyaAudioCallback implements AudioUploadCallback {

    private static String TAG = "UploadYiyaAudioReqCallback";
    private int messageId;
    private Context context;

    public UploadYiyaAudioCallback(int messageId, Context context) {
        this.messageId = messageId;
        this.context = context;
    }

    @Override
    public void onResult(AudioUploadResult result) {
        QRomLog.d(TAG, "onUploadYiyaAudioReqCallback result errorCode:" + result.getErrorCode()
                + ", requestId:" + result.getRequestId()
                + ", messageId:" + messageId);
        // The response is read only when both errorCode and status are 0. A nonzero errorCode is
        // logged as a WUP failure, and a nonzero status is logged as the server's return value.
        if (result.getErrorCode() == 0) {
            if (result.getStatus() == 0) {
                QRomLog.d(TAG, "onUploadYiyaAudioReqCallback result.getStRsp().iOpCMD:" + result.getResponse().iOpCMD + ", str:" + result.getResponse().sOStr);
                // Command 99 carries a serialized Voice2TxtRsp to forward to the watch
                if (result.getResponse().iOpCMD == 99) {
                    // vcRes holds JCE-encoded bytes, and readFrom fills the new Voice2TxtRsp from
                    // this stream before its VoiceResult is used.
                    JceInputStream inStream = new JceInputStream(result.getResponse().vcRes);
                    Voice2TxtRsp strWxFlowRet = new Voice2TxtRsp();
                    strWxFlowRet.readFrom(inStream);
                    YiyaWupRequestManager.getInstance().sendWxFlowResult2Watch(strWxFlowRet.VoiceResult.vcResult, messageId);
                } else {
                    YiyaWupRequestManager.getInstance().processResponse(context, result.getResponse(), messageId);
                }
            } else {
                QRomLog.d(TAG, "onUploadYiyaAudioReqCallback server ret:" + result.getStatus());
            }
        } else {
            QRomLog.d(TAG, "onUploadYiyaAudioReqCallback wup fail.");
        }
    }
}
