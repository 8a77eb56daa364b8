/*
 * Central point for sending WUP requests and passing their results on. One lazily created instance
 * holds two async options that differ only in charset: GBK for the audio and silent uploads, UTF-8
 * for voice-to-text. Both options use 2 retries and an 8000 ms timeout. A TiriClient sends each
 * request together with a callback object built per call around its messageId. processResponse
 * records what the user said and hands the response to a YiyaPhoneSceneDispatcher, while
 * sendWxFlowResult2Watch forwards raw result bytes to the connected device as a remote invoke.
 */
package com.tencent.yiya.wup;

import TIRI.Voice2TxtReq;
import TIRI.YiyaReq;
import TIRI.YiyaRsp;
import TIRI.YiyaSilentReq;
import TIRI.TiriClient;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.plugin.slave.PluginMsgSender;
import com.tencent.tws.proto.InvokeItem;
import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.yiya.utils.YiyaMapUtil;
import com.tencent.yiya.wup.upload.UploadYiyaAudioCallback;
import com.tencent.yiya.wup.upload.UploadYiyaSilentCallback;

import qrom.component.log.QRomLog;
import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.WupOption;

/**
 * 发送请求给server到callback的回调处理
 */
public class YiyaWupRequestManager {

    private static final String TAG = "YiyaWupRequestManager";

    private static YiyaWupRequestManager mInstance = null;
    /**
     * Static, but assigned in the private constructor, so it exists only after getInstance has run
     * once.
     */
    private static YiyaPhoneSceneDispatcher mYiyaWearSceneDispatcher;

    private int mCurrentMessageId;
    /**
     * Text and message id from the most recent response that updated them; see processResponse for
     * when that happens.
     */
    private String mTargetUserSpeak;
    private int mTargetMessageId;
    public static final int HELP_REQUEST_MESSAGE_ID = -10002;

    // 打车 标志位
    private boolean isDidiQuery = false;

    private AsyncWupOption mGBKOption = null;
    private AsyncWupOption mUTFOption = null;
    private TiriClient mSender = null;
    // 打车 目的地
    private String mDidiDesti;

    private YiyaWupRequestManager() {
        mGBKOption = new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST, null);
        mGBKOption.setRetryTimes(2);
        mGBKOption.setTimeoutMs(8000);
        mGBKOption.setCharset("GBK");

        mUTFOption = new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST, null);
        mUTFOption.setRetryTimes(2);
        mUTFOption.setTimeoutMs(8000);
        mUTFOption.setCharset("UTF-8");

        mSender = new TiriClient("tiriobj");

        mYiyaWearSceneDispatcher = new YiyaPhoneSceneDispatcher();
    }

    public static YiyaWupRequestManager getInstance() {
        if(mInstance == null) {
            synchronized(YiyaWupRequestManager.class) {
                if(mInstance == null) {
                    mInstance = new YiyaWupRequestManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送语音识别
     * @param request
     * @param messageId
     * @param context
     */
    public void sendUploadYiyaAudioReq(YiyaReq request, int messageId, Context context) {
        // Any exception thrown while starting the upload is logged to both QRomLog and Log and
        // then swallowed, so the caller is not told the request failed to start.
        try {
            QRomLog.d(TAG,"start request yiya audio req");
            mSender.uploadAudio(request, new UploadYiyaAudioCallback(messageId, context),mGBKOption);
        } catch (Exception e) {
            QRomLog.e(TAG, e);
            Log.e(TAG, "message: " + e.getMessage());
        }
    }

    public void sendUploadYiyaSlientReq(YiyaSilentReq request ,int messageId, Context context) {
        try {
            QRomLog.d(TAG,"start request slient req");
            mSender.uploadSilent(request, new UploadYiyaSilentCallback(context, messageId), mGBKOption);
        } catch (Exception e) {
            QRomLog.e(TAG, e);
            Log.e(TAG, "message: " + e.getMessage());
        }
    }

    /**
     * 微信语音2text
     * @param voice2TxtReq
     * @param messageId
     */
    public void sendVoice2TextReq(Voice2TxtReq voice2TxtReq,int messageId) {
        try {
            QRomLog.d(TAG,"start request voice 2 text");
            // A new YiyaMapUtil per request carries messageId, so its onVoice2TextResult can send
            // the recognized bytes back under the right id.
            mSender.voice2Text(voice2TxtReq,new YiyaMapUtil(messageId),mUTFOption);
        } catch (Exception e) {
            QRomLog.e(TAG, e);
            Log.e(TAG, "message: " + e.getMessage());
        }
    }

    /**
     * 场景打开
     * @param context
     * @param yiyaRsp
     * @param messageId
     */
    public void processResponse(Context context, YiyaRsp yiyaRsp, int messageId) {
        // The stored text is replaced when the response has a non-empty sOStr, or when it belongs
        // to a different message id even if sOStr is empty. Example: id 5 with "hi" stores "hi"; a
        // later id 5 with empty text keeps "hi"; id 6 with empty text stores "".
        if(messageId != mTargetMessageId || !TextUtils.isEmpty(yiyaRsp.sOStr))
        {
            mTargetUserSpeak = new String(yiyaRsp.sOStr);
            mTargetMessageId = messageId;
        }

        // The literals 0 and -1 go to dispatchScene as its first two arguments; the return code is
        // only logged.
        int ret = mYiyaWearSceneDispatcher.dispatchScene(0, -1, yiyaRsp.iScene, yiyaRsp, PinyinLbsManager.getInstance(), messageId);

        QRomLog.d(TAG, "scene dispatch end, ret:" + ret
                + ", scene:" + yiyaRsp.iScene + ", opCmd:" + yiyaRsp.iOpCMD + ", messageId:" + messageId);
    }

    public void sendWxFlowResult2Watch(byte[] bytes, int messageId) {

        try {
            // With no connected device the method logs and returns, so the result is dropped
            // rather than queued.
            if (DevMgr.getInstance().connectedDev() == null) {
                QRomLog.e(TAG,"send data to watch agent,driver is disconnected");
                return;
            } else {
                QRomLog.v(TAG, "send data to watch agent");
            }

            // The payload is an InvokeItem naming handleYiyaPhoneData, with JSON such as
            // {"type":1,"messageId":7} for id 7 and the raw bytes as data, sent with
            // CMD_BLUEPHONE_REMOTE_INVOKE.
            InvokeItem item = new InvokeItem();
            item.method = "handleYiyaPhoneData";
            JsonObject json = new JsonObject();
            json.addProperty("type", 1);
            json.addProperty("messageId", messageId);
            item.json = json.toString(); //准备数据
            item.data = bytes;
            PluginMsgSender.getInstance().sendMsg(MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item);
        } catch (Exception e) {
            QRomLog.e(TAG,"send data error!!!");
            e.printStackTrace();
        }
    }

    public String getTargetUserSpeak() {
        return mTargetUserSpeak;
    }

    /**
     * The current message id is read and written under the instance lock; none of the other fields
     * use locking.
     */
    public synchronized int getCurrentMessageId() {
        return mCurrentMessageId;
    }

    public synchronized void setCurrentMessageId(int mCurrentMessageId) {
        this.mCurrentMessageId = mCurrentMessageId;
    }

    public boolean isDidiQuery() {
        return isDidiQuery;
    }

    /**
     * The flag and the destination are only stored here; within this class, nothing besides their
     * getters reads them.
     */
    public void setDidiQuery(boolean didiQuery) {
        isDidiQuery = didiQuery;
    }

    public String getDidiDesti() {
        return mDidiDesti;
    }

    public void setDidiDesti(String mDidiDesti) {
        this.mDidiDesti = mDidiDesti;
    }
}
