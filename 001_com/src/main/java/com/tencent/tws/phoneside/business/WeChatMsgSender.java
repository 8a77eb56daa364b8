/*
 * Queues outgoing text, voice and step-count requests for the WeChat API and sends them one at a
 * time on a dedicated worker thread. Public entry points decode a request from a connected device,
 * check the caller and the current account, then append a message object to a shared locked queue
 * and post an event to the worker. The worker reads the account's access token, sends the head
 * message and removes it or keeps it for a retry depending on the result, so token refresh and
 * account switches are handled here rather than by callers. Token and account observers only post
 * events, so all queue draining and result reporting happen on the worker thread.
 */
package com.tencent.tws.phoneside.business;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.framework.AuthenticateCenter;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.proto.RespondHead;
import com.tencent.tws.proto.SendMsgResult;
import com.tencent.tws.proto.SendTextMsgReq;
import com.tencent.tws.proto.SendVoiceMsgReq;
import com.tencent.tws.proto.TokenErr;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.HttpUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

/**
 * 依赖WeChatAccountMgr、WeChatOAuthHelper管理好微信账号，并获取好微信账号的AcessToken，
 * 静默提供Send Api吧，内部也不用关心Token失效的问题 策略就是发送失败后，就选择重新获取一次Access Token，再次安排发送吧 没有用户接口，只有上层业务模块调用的接口了
 */
public class WeChatMsgSender implements Handler.Callback, WeChatOAuthHelper.IAccessTokenObserver,
        WeChatAccountMgr.IWeChatAccountObserver {
    private final static String TAG = "WECHAT.PHONE_DM.WeChatMsgSender";

    /**
     * Event codes carried in Message.what for the worker Handler; they only need to be distinct,
     * and SEND_MSG, ACCESSTOKEN_GET_SUC and ACCOUNT_CHANGED all lead to the same queue drain.
     */
    final private int EVENT_SEND_MSG = 0;
    final private int EVENT_ACCESSTOKEN_GET_SUC = 1;
    final private int EVENT_ACCESSTOKEN_GET_FAIL = 2;
    final private  int EVENT_ACCOUNT_CHANGING = 4; //微信账号开始切换
    final private  int EVENT_ACCOUNT_CHANGED = 8; //微信账号切换好了,可以用新的账号获取ATOKEN了

    /**
     * Internal outcome of a message, turned into the numeric protocol code by
     * converSendResultToProtoEnumCode before being reported to the calling device.
     */
    private enum SEND_RESULT {
        SEND_SUC, SEND_FAIL_WITH_INVALID_ACCESSTOKEN, SEND_FAIL_WITH_NETWORK_ERR, SEND_FAIL_WTIH_UPLOAD_MEDIAFILE, SEND_FAIL_WITH_CHANGING_ACCOUNT, SEND_FAIL_WITH_OTHER_REASON;
    };
    /**
     * Return codes of MsgBase.doSend, switched on in handleSendMsg; 8, 9 and 10 all make the
     * worker request a new token and keep the message queued.
     */
    protected final int FAIL_WITH_NETWORK = 4;
    protected final int INVALID_TOKEN = 8; //微信错误,token无效
    protected final int EXPIRE_TOKEN = 9; //微信错误,token过期
    protected final int CREDENTIAL_TOKEN = 10; //微信错误,Access Token凭据无效
    protected final int FAIL_WITH_OTHER_RESON = 16;
    protected final int FAIL_WITH_UPLOAD_MEDIAFILE = 32;
    final private int SUC = 0;

    /**
     * Connect and read timeouts, in milliseconds, passed to HttpUtil.createUrlCon for every
     * request to the message server.
     */
    final private int CONNECT_TIME_OUT = 20000;
    final private int READ_TIME_OUT = 20000;

    final private String POST_METHOD = "POST";
    final private String GET_METHOD = "GET";

    /**
     * Pending messages in arrival order; guarded by its own monitor because callers add from their
     * own threads while the worker peeks and removes.
     */
    private LinkedList<MsgBase> m_oListOfMsgToSend;
    /**
     * Id of the latest token request made by asyncGetAccessToken; results with a smaller id are
     * ignored, and the starting -1 lets any result through before the first request.
     */
    private long m_lReqIdOfAsyncGetAToken = -1;

    final private String WORKER_THREAD = "WeChatMsgSenderThread";
    private HandlerThread m_oWorkerThread;
    private Handler m_oHandler;

    /**
     * The worker thread must be started before its looper is read for the Handler, and observers
     * are registered last so that any callback posting to m_oHandler finds it already built.
     */
    public WeChatMsgSender() {
        m_oWorkerThread = new HandlerThread(WORKER_THREAD);
        m_oWorkerThread.start();
        m_oHandler = new Handler(m_oWorkerThread.getLooper(), this);
        m_oListOfMsgToSend = new LinkedList<MsgBase>();
        WeChatOAuthHelper.getInstance().addAccessTokenObserver(this);
        WeChatAccountMgr.getInstace().addAccountObserver(this);
    }

    /**
     * Queues a step-count query of type 6 for the current account; with no account open id it only
     * logs and sends nothing, and its result is never returned to a device because HealthMsg is
     * flagged as health data.
     */
    public void sendHealthDataMsg() {
        if (WeChatAccountMgr.getInstace().curAccountOpenId() == null) {
            Log.e(TAG, "SendTextMsg, Cur Account Open id is null, SendAccChangingErrForSendTxtMsgResult");
        } else {
            HealthMsg healthMsg = new HealthMsg();
            healthMsg.setReqType(6);
            sendMsg(healthMsg);
        }
    }

    /**
     * 发送文本消息
     * 
     * @param oMsg
     *            请求的Twsmsg
     * @param oDeviceFrom
     *            请求消息发送者的信息
     */
    public void sendTextMsg(TwsMsg oMsg, Device oDeviceFrom) {
        // 先反序列化Jce 获取参数
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        // The request body is decoded from the TwsMsg bytes starting at the content offset, so the
        // header before that offset is skipped.
        SendTextMsgReq oReq = new SendTextMsgReq();
        oReq.readFrom(oIn);

        TwsCallerToken oToken = oReq.getOToken();
        // The caller is accepted only if its package name and signature match; otherwise a
        // CMD_TOKEN_ERR reply goes back instead of a send result.
        boolean bCallerValid = AuthenticateCenter.getInstance().callerValid(oToken.getStrPkgName(), oToken.getStrPkgSignature());
        if (!bCallerValid) {
            Log.e(TAG, "SendTextMsg, Caller invalid, fail, SendTokenErrResult");
            sendTokenErrResult(oMsg, oDeviceFrom);
        } else {
            // 检查微信账号是否成功添加进来了
            if (WeChatAccountMgr.getInstace().curAccountOpenId() == null) {
                Log.e(TAG, "SendTextMsg, Cur Account Open id is null, SendAccChangingErrForSendTxtMsgResult");
                // No account open id means no account is usable yet, so the caller gets result
                // code 3, the same code used while an account switch is in progress.
                sendAccChangingErrForSendMsgResult(oMsg, oDeviceFrom, oToken.getStrPkgName());
            } else {
                sendTextMsg(oMsg.msgId(), oReq.getStrToUserId(), oReq.getStrMsgContent(), oDeviceFrom,
                        oToken.getStrPkgName());
            }
        }
    }

    /**
     * 发送语音消息
     * 
     * @param oMsg
     *            请求的Twsmsg
     * @param oDeviceFrom
     *            请求消息发送者的信息
     */
    public void sendVoiceMsg(TwsMsg oMsg, Device oDeviceFrom) {
        // Same decode, caller check and account check as the text path, then the voice bytes are
        // written to a file before queuing, because the upload step works from a file path.
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        SendVoiceMsgReq oReq = new SendVoiceMsgReq();
        oReq.readFrom(oIn);

        TwsCallerToken oToken = oReq.getOToken();
        if (!AuthenticateCenter.getInstance().callerValid(oToken.getStrPkgName(), oToken.getStrPkgSignature())) {
            Log.e(TAG, "SendVoiceMsg, Caller invalid, fail, SendTokenErrResult");
            sendTokenErrResult(oMsg, oDeviceFrom);

        } else {
            // 检查微信账号是否成功添加进来了
            if (WeChatAccountMgr.getInstace().curAccountOpenId() == null) {
                Log.e(TAG, "SendVoiceMsg, Cur Account Open id is null, SendAccChangingErrForSendVoiceMsgResult");
                sendAccChangingErrForSendMsgResult(oMsg, oDeviceFrom, oToken.getStrPkgName());
            } else {
                StringBuffer oFilePathBuf = new StringBuffer();
                // Only format 0 gets a suffix; any other format is saved with no extension.
                String strVoiceFileSuffix = getFileSuffixOfVoiceType(oReq.getNVoiceFormat());
                if (!saveBytesWithId(oReq.getByteVoice(), oMsg.msgId(), oFilePathBuf, strVoiceFileSuffix)) {
                    // Saving failed, so nothing is queued and the caller gets result code 5
                    // straight away.
                    sendSaveMFileFailErrFroSendMsgResult(oMsg, oDeviceFrom, oToken.getStrPkgName());
                    Log.e(TAG, "SendVoiceMsg, fail, cant save the voice file");
                } else {
                    // The message id of the incoming TwsMsg doubles as the sequence id of the
                    // reply and as part of the voice file name.
                    VoiceMsg oVoiceMsg = new VoiceMsg(oMsg.msgId(), oReq.getStrToUserId(), oFilePathBuf.toString(),
                            oDeviceFrom, oToken.getStrPkgName());
                    sendMsg(oVoiceMsg);
                }
            }
        }
    }

    /**
     * Writes oBytes to a file named from lId and fills oFilePathBuf with the full path only on
     * success; a null array, a null buffer or an id of -1 fails before any write.
     */
    private boolean saveBytesWithId(byte[] oBytes, long lId, StringBuffer oFilePathBuf, String strFileSuffix) {
        boolean bRet;
        if ((oBytes == null) || (lId == -1) || (oFilePathBuf == null)) {
            Log.e(TAG, "SaveBytesWithId fail, invalid input");
            bRet = false;
        } else {
            // Example: id 42 with an AMR suffix gives the external storage root plus
            // "/voiceFile_42.amr"; a null suffix leaves "/voiceFile_42".
            String strFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/voiceFile_"
                    + String.valueOf(lId);
            if (strFileSuffix != null) {
                strFilePath += strFileSuffix;
            }

            ByteArrayInputStream oIn = new ByteArrayInputStream(oBytes);
            bRet = FileUtils.writeFile(strFilePath, oIn, false);
            if (bRet == false) {
                Log.e(TAG, "SaveBytesWithId, write file fail, file fullpath name is " + strFilePath);
            } else {
                // The buffer is cleared first so that on success it holds exactly this path and
                // nothing the caller put in before.
                oFilePathBuf.setLength(0);
                oFilePathBuf.append(strFilePath);
            }
        }

        return bRet;
    }

    /**
     * Maps the request's voice format to a file extension; 0 gives ".amr" and every other value
     * gives null.
     */
    private String getFileSuffixOfVoiceType(int nVoiceType) {
        String strSuffix;
        switch (nVoiceType) {
        case 0: // AMR
            strSuffix = ".amr";
            break;
        default:
            strSuffix = null;
        }
        return strSuffix;
    }

    /**
     * Replies to the calling device with protocol code 3 and counts the failure under the
     * changing-account label.
     */
    private void sendAccChangingErrForSendMsgResult(TwsMsg oMsg, Device oDeviceFrom, String strPkgNameRespondTo) {
    	QRomLog.d("WECHAT.PHONE_DM.WeChatMsgSender.sendAccChangingErrForSendMsgResult()", "into sendAccChangingErrForSendMsgResult");
        SendMsgResult oResult = new SendMsgResult(new RespondHead(oMsg.msgId(), strPkgNameRespondTo),
                3);
        QStatExecutor.triggerCountContent(
                "TWS_DM_WIFI_CNT_29", 
                "WMS_F_CHANGING_ACCOUNT");
        MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_WECHATAPI_SEND_MSG_RESULT, oResult, null);
    }

    /**
     * Replies with code 5 when the voice file could not be written, so the request never reaches
     * the queue.
     */
    private void sendSaveMFileFailErrFroSendMsgResult(TwsMsg oMsg, Device oDeviceFrom, String strPkgNameRespondTo) {
        SendMsgResult oResult = new SendMsgResult(new RespondHead(oMsg.msgId(), strPkgNameRespondTo),
                5);
        QStatExecutor.triggerCountContent(
                "TWS_DM_WIFI_CNT_29", 
                "WMS_F_SAVE_MEDIAFILE_ERROR");
        MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_WECHATAPI_SEND_MSG_RESULT, oResult, null);
    }

    /**
     * Replies with a TokenErr whose head carries the request id and a fixed package text,
     * returning whatever MsgSender.sendCmd returns.
     */
    private long sendTokenErrResult(TwsMsg oMsg, Device oDeviceFrom) {
        TokenErr oTokenErr = new TokenErr(new RespondHead(oMsg.msgId(), "Invalid Pkg Name"), 0);
        Log.e(TAG, "Token Invalid, MsgId is " + String.valueOf(oMsg.msgId()));
        QStatExecutor.triggerCountContent(
                "TWS_DM_WIFI_CNT_29", 
                "WMS_F_CALLER_INVALID");
        return MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_TOKEN_ERR, oTokenErr, null);
    }

    /**
     * Wraps the decoded fields in a TxtMsg and queues it; it returns true once queued, before any
     * network work happens.
     */
    private boolean sendTextMsg(long lReqId, String strToUserOpenId, String strConent, Device oDevCaller,
            String strCallerPkg) {
        TxtMsg oMsg = new TxtMsg(lReqId, strToUserOpenId, strConent, oDevCaller, strCallerPkg);
        sendMsg(oMsg);
        return true;
    }
    
    /**
     * Appends under the queue lock, then posts one EVENT_SEND_MSG; each event drains the whole
     * queue, so extra events find it empty and return at once.
     */
    private void sendMsg(MsgBase oMsg) {
        synchronized (m_oListOfMsgToSend) {
            m_oListOfMsgToSend.add(oMsg);
        }
        m_oHandler.sendEmptyMessage(EVENT_SEND_MSG);
    }
    
    /**
     * Runs on the worker thread only; returning false lets the Handler fall through to its own
     * handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case EVENT_SEND_MSG:
        case EVENT_ACCESSTOKEN_GET_SUC:
        case EVENT_ACCOUNT_CHANGED:
            Log.i(TAG, "event " + String.valueOf(msg.what) + " call HandleSendMsg");
            handleSendMsg();
            break;

        case EVENT_ACCESSTOKEN_GET_FAIL:
            Log.e(TAG, "event EVENT_ACCESSTOKEN_GET_FAIL, call NotifyAlldWaitingMsgSendResult");
            // The token could not be obtained, so every queued message is failed with code 2
            // instead of being retried.
            notifyAlldWaitingMsgSendResult(SEND_RESULT.SEND_FAIL_WITH_INVALID_ACCESSTOKEN);
            break;

        case EVENT_ACCOUNT_CHANGING:
            // An account switch has started, so every queued message fails with code 3; the queue
            // restarts when EVENT_ACCOUNT_CHANGED arrives.
            notifyAlldWaitingMsgSendResult(SEND_RESULT.SEND_FAIL_WITH_CHANGING_ACCOUNT);
            QRomLog.d("WECHAT.PHONE_DM.WeChatMsgSender.handleMessage()","send msg failed EVENT_ACCOUNT_CHANGING");
            WeChatApiModule.getInstance().registerRecvMsgToWechat(null, 2);
            
            break;
        }
        return false;
    }

    /**
     * Copies and clears the queue inside the lock, then reports each result outside it, so replies
     * to devices are sent without holding the queue lock.
     */
    private void notifyAlldWaitingMsgSendResult(SEND_RESULT oResult) {
        ArrayList<MsgBase> oArr = new ArrayList<MsgBase>();
        synchronized (m_oListOfMsgToSend) {
            MsgBase oMsg;
            Iterator<MsgBase> it = m_oListOfMsgToSend.iterator();
            while (it.hasNext()) {
                oMsg = it.next();
                oArr.add(oMsg);
            }

            m_oListOfMsgToSend.clear();
        }

        for (MsgBase itMsg : oArr) {
            itMsg.notifyMsgSendResult(oResult);
        }
    }
    
    /**
     * Drains the queue from the head. A message leaves the queue only after a final outcome; on a
     * missing or pending token the method returns and the next token or account event calls it
     * again.
     */
    private void handleSendMsg() {
        MsgBase oMsgBase;
        
        while (true) {
            oMsgBase = peekFirstMsg();
            if (oMsgBase == null) {
                return;
            }

            WeChatApiModule.getInstance().advanceRemindGetNewRefreshToken();

            StringBuffer oTokenBuf = new StringBuffer();
            StringBuffer oOpenIdBuf = new StringBuffer();
            // accessToken fills oTokenBuf and oOpenIdBuf and reports whether a token is ready, is
            // missing or is still being fetched.
            WeChatOAuthHelper.ENUM_GET_ATOKEN_RESULT oGetATokenResult = WeChatOAuthHelper.getInstance().accessToken(oTokenBuf, oOpenIdBuf);
            String myOpenId = WeChatAccountMgr.getInstace().curAccountOpenId();
 
            if (oGetATokenResult == WeChatOAuthHelper.ENUM_GET_ATOKEN_RESULT.GET_ATOKEN_FAIL_WITH_NOTGETED) {
                Log.i(TAG, "HandleSendMsg, AccessToken no getted, so AsyncGetAccessToken and return");
                // No token yet: a fetch is started and the head message stays queued until
                // onGetAccessTokenResult posts success or failure.
                asyncGetAccessToken();
                return;
            }
            
            // A fetch is already running, so this returns without a second request and waits for
            // its result event.
            if (oGetATokenResult == WeChatOAuthHelper.ENUM_GET_ATOKEN_RESULT.GET_ATOKEN_FAIL_WITH_AGETTING) {
                Log.i(TAG, "HandleSendMsg, return when AsyncGetting AccessToken");
                return;
            }

            String strAccessToken = oTokenBuf.toString();
            // Messages are sent only while the app list database reports notifications open for
            // that package; when closed, the head message is dropped and the loop ends, leaving
            // later messages queued for the next event.
            if (AppListDB.getInstance(GlobalObj.g_appContext).isOpenNotify(
                    "com.tencent.mm")) {
                int nRet = oMsgBase.doSend(strAccessToken, myOpenId);
                switch (nRet) {
                case SUC:
                    Log.d(TAG, "HandleSendMsg, SendMsgImpl SUC");
                    // The message is removed before notifying, so onPrepareToDestroy runs
                    // (deleting a voice file) before the result goes out.
                    removeFirstMsg();
                    oMsgBase.notifyMsgSendResult(SEND_RESULT.SEND_SUC);
                    break;

                case INVALID_TOKEN: // 这里就去重新获取吧
                case EXPIRE_TOKEN:
                case CREDENTIAL_TOKEN:
                    Log.e(TAG, "HandleSendMsg, SendMsgImpl fail with INVALID_TOKEN | EXPIRE_TOKEN | CREDENTIAL_TOKEN, so AsyncGetAccessToken !");
                    // The message stays at the head and the loop runs again; the token state read
                    // on the next pass decides whether it retries or returns.
                    asyncGetAccessToken();
                    break;

                case FAIL_WITH_OTHER_RESON:
                    Log.e(TAG, "HandleSendMsg, SendMsgImpl fail with FAIL_WITH_OTHER_RESON !");
                    // Removed with no result sent to the device; a null server reply and an
                    // unknown health request type both end here.
                    removeFirstMsg();
                    break;

                case FAIL_WITH_UPLOAD_MEDIAFILE:
                    Log.e(TAG, "HandleSendMsg, SendMsgImpl fail with FAIL_WITH_UPLOAD_MEDIAFILE !");
                    removeFirstMsg();
                    oMsgBase.notifyMsgSendResult(SEND_RESULT.SEND_FAIL_WTIH_UPLOAD_MEDIAFILE);
                    break;

                // Any other code, including FAIL_WITH_NETWORK (4), removes the message and reports
                // a network error, protocol code 1.
                default:
                    Log.e(TAG, "HandleSendMsg, SendMsgImpl fail with default !");
                    removeFirstMsg();
                    oMsgBase.notifyMsgSendResult(SEND_RESULT.SEND_FAIL_WITH_NETWORK_ERR);
                }
            } else {
            	QRomLog.d(TAG, "isOpenNotify false, removeFirstMsg(), and return");
                removeFirstMsg();
                QStatExecutor.triggerCountContent(
                        "TWS_DM_WIFI_CNT_29", 
                        "WMS_F_NOTIFIER_CLOSE");
                return;
            }
        }

    }

    /**
     * Protocol codes: success 0, network error 1, invalid token 2, changing account 3, upload
     * failure 4.
     */
    private int converSendResultToProtoEnumCode(SEND_RESULT oResult) {
        int nErrCode = 0;
        if (oResult == SEND_RESULT.SEND_SUC) {
            nErrCode = 0;

        } else if (oResult == SEND_RESULT.SEND_FAIL_WITH_INVALID_ACCESSTOKEN) {
            nErrCode = 2;

        } else if (oResult == SEND_RESULT.SEND_FAIL_WITH_NETWORK_ERR) {
            nErrCode = 1;
        }
        else if (oResult == SEND_RESULT.SEND_FAIL_WITH_CHANGING_ACCOUNT) {
            nErrCode = 3;
        }
        else if (oResult == SEND_RESULT.SEND_FAIL_WTIH_UPLOAD_MEDIAFILE) {
            nErrCode = 4;
        }
        return nErrCode;
    }
    
    /**
     * Records the id of the new request so onGetAccessTokenResult can tell its own reply apart
     * from older ones.
     */
    private void asyncGetAccessToken() {
        m_lReqIdOfAsyncGetAToken = WeChatOAuthHelper.getInstance().asyncGetAccessToken(
                2);
    }
    
    /**
     * Returns the head without removing it, so a message that must be retried keeps its place;
     * null means the queue is empty.
     */
    private MsgBase peekFirstMsg() {
        synchronized (m_oListOfMsgToSend) {
            if (m_oListOfMsgToSend.size() == 0) {
                return null;
            }

            return m_oListOfMsgToSend.getFirst();
        }
    }

    /**
     * Removal also gives the message its onPrepareToDestroy call; an empty queue is left as is.
     */
    private void removeFirstMsg() {
        synchronized (m_oListOfMsgToSend) {
            if (m_oListOfMsgToSend.size() != 0) {
                MsgBase oMsg = m_oListOfMsgToSend.removeFirst();
                oMsg.onPrepareToDestroy();
            }
        }
    }
    
    /**
     * May be called off the worker thread, so it only posts an event; replies with an id older
     * than the last request are dropped.
     */
    @Override
    public void onGetAccessTokenResult(long lReqId, boolean bSuc) {
        if (lReqId < m_lReqIdOfAsyncGetAToken) {
            Log.e(TAG, "recv Get Access Token Result not belong the self req, ignore");
            return;
        }

        if (bSuc) {
            m_oHandler.sendEmptyMessage(EVENT_ACCESSTOKEN_GET_SUC);
        } else {
            m_oHandler.sendEmptyMessage(EVENT_ACCESSTOKEN_GET_FAIL);
        }
    }
    
    /**
     * One queued send. Subclasses build the request and perform it in doSend, which runs on the
     * worker thread, and report back through notifyMsgSendResult.
     */
    private abstract class MsgBase {
        private long m_lSeqId;
        private String m_strToUserOpenId;
        private String m_strMsgType;
        private Device m_oDevCaller;
        private String m_strCallerPkg;
        /**
         * Statistics label for this message; subclasses start it at the success label and doSend
         * or upload callbacks overwrite it with the failure seen.
         */
        protected String m_statisticsCode;
        private boolean m_isHealthData;

        /**
         * isHealthData decides whether a result is sent back to a device or only logged.
         */
        public MsgBase(long lSeqId, String strToUserOpenId, String strMsgType, Device oDevCaller, String strCallerPkg, boolean isHealthData) {
            m_lSeqId = lSeqId;
            m_strToUserOpenId = strToUserOpenId;
            m_strMsgType = strMsgType;
            m_oDevCaller = oDevCaller;
            m_strCallerPkg = strCallerPkg;
            m_isHealthData = isHealthData;
        }
        
        public boolean isHealthData() {
            return m_isHealthData;
        }

        public String toUserOpenId() {
            return m_strToUserOpenId;
        }

        public String msgType() {
            return m_strMsgType;
        }

        public long seqId() {
            return m_lSeqId;
        }

        public Device devCaller() {
            return m_oDevCaller;
        }

        public String callerPkg() {
            return m_strCallerPkg;
        }
        
        /**
         * Called when the message leaves the queue through removeFirstMsg; does nothing here.
         */
        public void onPrepareToDestroy() {
            
        }
        
        /**
         * Builds the request body that sendMsgToMsgServer writes on the connection.
         */
        public abstract String convertToJson();
        /**
         * Returns one of the numeric return codes above; myOpenid is the current account and is
         * used only by HealthMsg.
         */
        public abstract int doSend(String strAccessToken, String myOpenid);
        
        /**
         * POSTs convertToJson() to the message endpoint for toUserOpenId() and turns the outcome
         * into a return code: connection, write or read failure gives FAIL_WITH_NETWORK, each of
         * the three token errors its own code, and an unparsable reply or other error
         * FAIL_WITH_OTHER_RESON.
         */
        protected int sendMsgToMsgServer(String strAccessToken) {
            int nRet;
            
            String strRenewTokenUrl = "https://api.weixin.qq.com/sns/authorize/message?access_token=" + strAccessToken
                    + "&openid=" + toUserOpenId();
            
            // The token is masked in the log by replacing its exact text in the URL.
            Log.i(TAG, "SendMsgToMsgServer, url is "
                    + strRenewTokenUrl.replace("access_token=" + strAccessToken, "access_token=***"));

            HttpURLConnection oCon = HttpUtil.createUrlCon(strRenewTokenUrl, POST_METHOD, CONNECT_TIME_OUT,
                    READ_TIME_OUT, 3);
            if (oCon == null) {
                Log.e(TAG, "SendMsgToMsgServer, cant create con with post method");
                nRet = FAIL_WITH_NETWORK;

            } else if (!HttpUtil.writeOnCon(oCon, convertToJson())) {
                Log.e(TAG, "SendMsgToMsgServer, cant write on the con");
                nRet = FAIL_WITH_NETWORK;

            } else {
                ByteArrayBuffer oBuf = new ByteArrayBuffer(1024);
                if (!HttpUtil.readFromCon(oCon, oBuf)) {
                    Log.e(TAG, "SendMsgToMsgServer, cant read from con");
                    nRet = FAIL_WITH_NETWORK;
                }
                else {
                    // The reply bytes are decoded with the platform default charset before
                    // parsing.
                    String strJson = new String(oBuf.toByteArray());
                    Log.i(TAG, "SendMsgToMsgServer, recv json from server, json is " + strJson);
                    SendWeChatMsgResp oResp = SendWeChatMsgResp.parseFrom(strJson);
                    if (oResp == null) {
                        QRomLog.e(TAG, "MsgBase, oResp is null");
                        nRet = FAIL_WITH_OTHER_RESON;
                    }
                    else if (oResp.errCode() == (SendWeChatMsgResp.SEND_SUC)) {
                        Log.i(TAG, "SendMsgToMsgServer, suc");
                        nRet = SUC;   
                    }
                    else if (oResp.errCode() == (SendWeChatMsgResp.FAIL_WITH_INVALID_ATOKEN)) {
                        Log.e(TAG, "SendMsgToMsgServer, fail with Access Token err, err code is "
                                + String.valueOf(oResp.errCode()));
                        nRet = INVALID_TOKEN;
                    }
                    else if (oResp.errCode() == (SendWeChatMsgResp.FAIL_WITH_EXPIRE_ATOKEN)) {
                        Log.e(TAG, "SendMsgToMsgServer, fail with Access Token err, err code is "
                                + String.valueOf(oResp.errCode()));
                        nRet = EXPIRE_TOKEN;
                    }
                    else if (oResp.errCode() == (SendWeChatMsgResp.FAIL_WITH_INVALID_CREDENTIAL)) {
                        Log.e(TAG, "SendMsgToMsgServer, fail with Access Token err, err code is "
                                + String.valueOf(oResp.errCode()));
                        nRet = CREDENTIAL_TOKEN;
                    }
                    else {
                        Log.e(TAG, "SendMsgToMsgServer, fail with other reason, resp err code is "
                                + String.valueOf(oResp.errCode()));
                        nRet = FAIL_WITH_OTHER_RESON;
                    }
                }
            }

            return nRet;
        }
        
        /**
         * Converts the outcome to its protocol code and, for device messages, sends command 16
         * carrying the request id and caller package to the device that asked; health messages
         * only log the code.
         */
        public void notifyMsgSendResult(SEND_RESULT oResult) {
        	int nErrCode  = converSendResultToProtoEnumCode(oResult);
        	
        	if (isHealthData()) {
        		Log.i(TAG, "notifyMsgSendResult = " + nErrCode);
        	} else {
                RespondHead oRespHead = new RespondHead(seqId(), callerPkg());
                SendMsgResult oSendResult = new SendMsgResult(oRespHead, nErrCode);
                // 调用MsgSender向调用方设备发送结果
                MsgSender.getInstance().sendCmd(
                        devCaller(),  
                        16, 
                        oSendResult, 
                        null);
        	}
        }

        /**
         * Sets the statistics label from a doSend return code; codes not listed, such as
         * FAIL_WITH_NETWORK, get the network-error label.
         */
        protected void recordStatisticsCodeBySendResult(int retCode) {
            if (retCode == SUC) {
                m_statisticsCode = "WECHAT_MSG_SEND_SUCCES";
            } else if (retCode == INVALID_TOKEN) {
                m_statisticsCode = "WMS_F_ATOKEN_INVALID";
            } else if (retCode == EXPIRE_TOKEN) {
                m_statisticsCode = "WMS_F_ATOKEN_EXPIRE";
            } else if (retCode == CREDENTIAL_TOKEN) {
                m_statisticsCode = "WMS_F_ATOKEN_CREDENTIAL";
            } else if (retCode == FAIL_WITH_OTHER_RESON) {
                m_statisticsCode = "WMS_F_OTHER_RESON";
            } else {
                m_statisticsCode = "WMS_F_NETWORK_ERROR";
            }
        }
        
        /**
         * Adjusts the label for the final outcome and reports it once. A token failure raised
         * while the label is still the success label (the message never reached the server)
         * becomes the invalid-token label, and an account switch always wins; the success label
         * goes to the user-action counter and anything else to the failure counter.
         */
        protected void saveStatisticsDataWhenComplete(SEND_RESULT oResult) {
            if (oResult == SEND_RESULT.SEND_FAIL_WITH_INVALID_ACCESSTOKEN
                    && "WECHAT_MSG_SEND_SUCCES".equals(m_statisticsCode)) {
                m_statisticsCode = "WMS_F_ATOKEN_INVALID";
            } else if (oResult == SEND_RESULT.SEND_FAIL_WITH_CHANGING_ACCOUNT) {
                m_statisticsCode = "WMS_F_CHANGING_ACCOUNT";
            }

            if (m_statisticsCode == "WECHAT_MSG_SEND_SUCCES") {
                QStatExecutor.triggerUserActionCntByWifi(
                        "TWS_DM_WIFI_COUNT_28");
            } else {
                QStatExecutor.triggerCountContent(
                        "TWS_DM_WIFI_CNT_29", 
                        m_statisticsCode);
            }
        }
    }

    /**
     * Plain text message; its JSON holds touser, msgtype "text" and the content under "text".
     */
    private class TxtMsg extends MsgBase {
        private String m_strContent;

        public TxtMsg(long nSeqId, String strToUserOpenId, String strConent, Device oDevCaller, String strCallerPkg) {
            super(nSeqId, strToUserOpenId, "text", oDevCaller,
                    strCallerPkg, false);
            m_strContent = strConent;
            
            // Starts at the success label so a message failed from the queue before any send is
            // relabelled by saveStatisticsDataWhenComplete.
            this.m_statisticsCode = "WECHAT_MSG_SEND_SUCCES";
        }

        /*
         * { "touser":"OPENID", "msgtype":"text", "text":{"content":"客服接口文本消息"}}
         */
        @Override
        public String convertToJson() {
            // Returns null if building the JSON fails, and that null is what sendMsgToMsgServer
            // writes.
            String strJson = null;
            JSONObject oJsonOfMsg;

            try {
                oJsonOfMsg = new JSONObject();
                oJsonOfMsg.put("touser", toUserOpenId());
                oJsonOfMsg.put("msgtype", msgType());
                JSONObject oJsonText = new JSONObject();
                oJsonText.put("content", m_strContent);
                oJsonOfMsg.put("text", oJsonText);
                strJson = oJsonOfMsg.toString();
            } catch (JSONException ex) {
                Log.e("TxtMsg", "ConvertToJson JSONException", ex);
            }

            return strJson;
        }

        /**
         * One request per call; the label is updated every time, so after a token retry it
         * reflects the last attempt.
         */
        @Override
        public int doSend(String strAccessToken, String myOpenid) {
            int retCode = sendMsgToMsgServer(strAccessToken);
            recordStatisticsCodeBySendResult(retCode);
            return retCode;
        }
        
        /**
         * Sends the device reply first, then records statistics for the same outcome.
         */
        @Override
        public void notifyMsgSendResult(SEND_RESULT oResult) {
            super.notifyMsgSendResult(oResult);
            saveStatisticsDataWhenComplete(oResult);
        }
    }

    /**
     * Voice message sent in two steps: upload the saved file to get a media id, then post a
     * message that refers to that id. The worker blocks in doSend until an upload callback
     * arrives.
     */
    private class VoiceMsg extends MsgBase implements WeChatMediaUploadMgr.UploadCallBack {
        private String m_strVoiceFilePath;
        /**
         * Set by the upload callbacks; null after a failed upload, which keeps doSend from posting
         * the message.
         */
        private String m_strMediaId = null;
        /**
         * Id of the current upload request; callbacks carrying any other id are ignored.
         */
        private long m_lUploadFileReqId = -1;
        private boolean m_bUploadReqFinished = false;

        /**
         * The file path comes from saveBytesWithId, and the file is deleted in onPrepareToDestroy.
         */
        public VoiceMsg(long nSeqId, String strToUserOpenId, String strVoiceFilePath, Device oDevCaller,
                String strCallerPkg) {
            super(nSeqId, strToUserOpenId, "voice", oDevCaller, strCallerPkg, false);
            m_strVoiceFilePath = strVoiceFilePath; 
            
            this.m_statisticsCode = "WECHAT_MSG_SEND_SUCCES";
        }
        
        /*
         { "touser":"OPENID", "msgtype":"voice", "voice":{ "media_id":"MEDIA_ID" }}
         * */
        @Override
        public String convertToJson() {
            // Carries only the media id from the last successful upload, so it must be called
            // after the upload finishes.
            String strJson = null;
            JSONObject oJsonOfMsg;

            try {
                oJsonOfMsg = new JSONObject();
                oJsonOfMsg.put("touser", toUserOpenId());
                oJsonOfMsg.put("msgtype", msgType());
                JSONObject oJsonVoice = new JSONObject();
                oJsonVoice.put("media_id", m_strMediaId);
                oJsonOfMsg.put("voice", oJsonVoice);
                strJson = oJsonOfMsg.toString();
                Log.i("VoiceMsg", "Send voice msg, msg json is " + strJson);

            } catch (JSONException ex) {
                Log.e("VoiceMsg", "ConvertToJson JSONException", ex);
            }

            return strJson;
        }

        /**
         * Starts an upload and waits for it. It returns FAIL_WITH_UPLOAD_MEDIAFILE if the upload
         * cannot be started, the wait is interrupted or no media id came back, which makes the
         * worker remove the message and report code 4; otherwise it returns the message server's
         * code.
         */
        @Override
        public int doSend(String strAccessToken, String myOpenid) {
            int retCode = FAIL_WITH_UPLOAD_MEDIAFILE;
            synchronized (this) {
                // The flag is reset before the upload starts so a finish from an earlier attempt
                // cannot end this wait early.
                m_bUploadReqFinished = false;
            }
            m_lUploadFileReqId = WeChatMediaUploadMgr.getInstance().asyncUploadVoiceFile(m_strVoiceFilePath, this);
            if (m_lUploadFileReqId == (-1)) {
                m_statisticsCode = "WMS_F_U_MEDIAFILE_INTERNAL_ERROR";
            } else {
                // Upload failure leaves the label set by onUploadFail; only after a successful
                // upload and post does the send result set it.
                if (waitUploadReqFinish() == false) {
                    m_statisticsCode = "WMS_F_U_MEDIAFILE_INTERNAL_ERROR";
                } else if (m_strMediaId != null) {
                    Log.i(TAG, "Send Voice Msg, upload voice file suc, media id is " + m_strMediaId);
                    retCode = sendMsgToMsgServer(strAccessToken);
                    recordStatisticsCodeBySendResult(retCode);
                }
            }
            return retCode;
        }

        /**
         * Deletes the saved voice file when the message is removed from the queue.
         */
        @Override
        public void onPrepareToDestroy() {
            if (m_strVoiceFilePath != null) {
                FileUtils.deleteFile(m_strVoiceFilePath);
            }
        }

        /**
         * Stores the media id before waking doSend, so doSend reads it once the wait returns.
         */
        @Override
        public void onUploadSuc(long lReqId, String strMediaFilePath, String strMediaId) {
            if (m_lUploadFileReqId == lReqId) {
                Log.d(TAG, "voice media file , onUploadSuc, strMediaId :" + strMediaId);
                m_strMediaId = strMediaId;
                notifyUploadReqFinish();
            }
        }

        /**
         * Clears the media id and wakes doSend; the label is set here from the upload error code,
         * after the wake-up.
         */
        @Override
        public void onUploadFail(long lReqId, String strMediaFilePath,
                WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE oErrCode) {
            if (m_lUploadFileReqId == lReqId) {
                Log.e(TAG, "voice media file ,onUploadFail , oErrCode :" + oErrCode);
                m_strMediaId = null;
                notifyUploadReqFinish();
                
                recordStatisticsCodeByUploadResult(oErrCode);
            }
        }

        /**
         * Maps each upload error code to its own statistics label; null and unlisted codes get the
         * generic upload-error label.
         */
        private void recordStatisticsCodeByUploadResult(WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE oErrCode) {
            if (oErrCode == null) {
                m_statisticsCode = "WMS_F_U_OTHER_ERROR";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_GET_UPLOAD_ATOKEN_NETWORK) {
                m_statisticsCode = "WMS_F_U_GET_ATOKEN_NETWORK_ERROR";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_GET_UPLOAD_ATOKEN_SECURITYREASON) {
                m_statisticsCode = "WMS_F_U_GET_ATOKEN_SECURITYREASON";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_ATOKEN_EXPIRE) {
                m_statisticsCode = "WMS_F_U_ATOKEN_EXPIRE";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_ATOKEN_INVALID) {
                m_statisticsCode = "WMS_F_U_ATOKEN_INVALID";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_ATOKEN_UNKNOW) {
                m_statisticsCode = "WMS_F_U_ATOKEN_UNKNOW";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_FILE_ERROR) {
                m_statisticsCode = "WMS_F_U_FILE_ERROR";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_NETWORK_ERROR) {
                m_statisticsCode = "WMS_F_U_NETWORK_ERROR";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_NOTJSONRESP_ERROR) {
                m_statisticsCode = "WMS_F_U_NOTJSONRESP_ERROR";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_OTHER_ERROR) {
                m_statisticsCode = "WMS_F_U_OTHER_ERROR";
            } else if (oErrCode == WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_URL_ERROR) {
                m_statisticsCode = "WMS_F_U_URL_ERROR";
            } else {
                m_statisticsCode = "WMS_F_U_OTHER_ERROR";
            }
        }

        /**
         * Waits on this object until notifyUploadReqFinish sets the flag; the loop guards against
         * waking without the flag set. Returns false only if interrupted.
         */
        private boolean waitUploadReqFinish() {
            synchronized (this) {
                try {
                    while (!m_bUploadReqFinished) {
                        wait();
                    }
                } catch (InterruptedException ex) {
                    Log.e("VoiceMsg", "WaitUploadReqFinish, wait interrupt");
                    return false;
                }
            }

            return true;
        }

        /**
         * Sets the flag and wakes the waiter inside the same monitor, so a wake-up before the wait
         * starts is not lost.
         */
        private void notifyUploadReqFinish() {
            synchronized (this) {
                m_bUploadReqFinished = true;
                notify();
            }
        }
        
        /**
         * Same order as TxtMsg: device reply first, then statistics.
         */
        @Override
        public void notifyMsgSendResult(SEND_RESULT oResult) {
            super.notifyMsgSendResult(oResult);
            saveStatisticsDataWhenComplete(oResult);
        }
    }
    
    
    // 向微信服务器请求/设置运动步数数据
    private class HealthMsg extends MsgBase{
        /**
         * Request types for the step-count endpoints; doSend picks the URL, query fields and HTTP
         * method from reqType.
         */
        public static final int  REQ_TYPE_GET_MY_SOMEDAY_STEP = 1;// 获取【当前用户】某天步数
        public static final int  REQ_TYPE_SET_MY_SOMEDAY_STEP = 2;// 设置【当前用户】某天步数
        public static final int  REQ_TYPE_GET_MY_ALLSTEPS = 3;     // 获取【当前用户】总共步数信息
        public static final int  REQ_TYPE_GET_OTHER_APPID_ALLSTEPS = 4;   // 获取【其他第三方】的总共步数信息
        public static final int  REQ_TYPE_SET_OTHER_APPID_SOMEDAY_STEPS = 5;   // 设置【其他第三方】的某天步数
        public static final int  REQ_TYPE_GET_SOMEDAY_STEPS_USER_AUTH = 6; // 获取已授权用户某天的步数
        
        /**
         * Chosen before queuing with setReqType; the constructor default is type 1.
         */
        private int       reqType ;
        
        /**
         * No sequence id, recipient, type, device or package; the health flag keeps
         * notifyMsgSendResult from replying to a device.
         */
        public HealthMsg() {
            super(0, null, null, null, null, true);
            reqType = REQ_TYPE_GET_MY_SOMEDAY_STEP;
        }
        
        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        /**
         * Builds a step-count URL for reqType, sends it and maps the reply. An unknown type
         * returns FAIL_WITH_OTHER_RESON before any connection, and all three token errors come
         * back as INVALID_TOKEN.
         */
        @Override
        public int doSend(String strAccessToken, String myOpenid) {
            int nRet;
            
            // 拼url
            StringBuilder urlSb = new StringBuilder();
            urlSb.append("https://api.weixin.qq.com/hardware/bracelet/");
            String strMethod = GET_METHOD;
            long timestamp = DateUtil.getCurrentTimestamp();
            // Types 1 and 2 send the current account's open id and a timestamp, type 3 only the
            // open id, types 4 and 5 only the token.
            switch (reqType) {
                case REQ_TYPE_GET_MY_SOMEDAY_STEP:
                    urlSb.append("getstep");
                    urlSb.append("?access_token=" + strAccessToken);
                    urlSb.append("&openid=" + myOpenid);
                    urlSb.append("&timestamp=" + timestamp);
                    break;
                case REQ_TYPE_SET_MY_SOMEDAY_STEP:
                    urlSb.append("setstep");
                    urlSb.append("?access_token=" + strAccessToken);
                    urlSb.append("&openid=" + myOpenid);
                    urlSb.append("&timestamp=" + timestamp);
                    urlSb.append("&step=50"); // 假数据
                    break;
                case REQ_TYPE_GET_MY_ALLSTEPS:
                    urlSb.append("gettotalstep");
                    urlSb.append("?access_token=" + strAccessToken);
                    urlSb.append("&openid=" + myOpenid);
                    break;
                case REQ_TYPE_GET_OTHER_APPID_ALLSTEPS:
                    urlSb.append("getothertotalstep");
                    urlSb.append("?access_token=" + strAccessToken);
                    break;
                case REQ_TYPE_SET_OTHER_APPID_SOMEDAY_STEPS:
                    // Type 5 is the only POST, and therefore the only type that sends a body.
                    strMethod = POST_METHOD;  // 设置其他用户数据
                    urlSb.append("batchsetstep");
                    urlSb.append("?access_token=" + strAccessToken);
                    break;
                case REQ_TYPE_GET_SOMEDAY_STEPS_USER_AUTH:
                    // Type 6 discards the base URL built above and uses a different endpoint.
                    urlSb = new StringBuilder();
                    urlSb.append("https://api.weixin.qq.com/hardware/snstransfer/bracelet/");
                    urlSb.append("snsgetstep");
                    urlSb.append("?access_token=" + strAccessToken);
                    // Only this type divides the timestamp by 1000; the other types send
                    // DateUtil's value as returned.
                    urlSb.append("&timestamp=" + timestamp/1000);
                    break;
                default:
                    return FAIL_WITH_OTHER_RESON;
            }
            
            String strRenewTokenUrl = urlSb.toString();
            Log.i(TAG, "SendMsgToMsgServer, url is "
                    + strRenewTokenUrl.replace("access_token=" + strAccessToken, "access_token=***"));
            HttpURLConnection oCon = HttpUtil.createUrlCon(strRenewTokenUrl, strMethod, CONNECT_TIME_OUT,
                    READ_TIME_OUT, 3);
            if (oCon == null) {
                Log.e(TAG, "SendMsgToMsgServer, cant create con with post method");
                nRet = FAIL_WITH_NETWORK;

            } 
            else if ((POST_METHOD.equals(strMethod) 
                    && !HttpUtil.writeOnCon(oCon, convertToJson()))) {
                // Reached only for POST when the body cannot be written; GET requests skip the
                // write step.
                Log.e(TAG, "SendMsgToMsgServer, cant write on the con");
                nRet = FAIL_WITH_NETWORK;
            } 
            else {
                ByteArrayBuffer oBuf = new ByteArrayBuffer(1024);
                if (!HttpUtil.readFromCon(oCon, oBuf)) {
                    Log.e(TAG, "SendMsgToMsgServer, cant read from con");
                    nRet = FAIL_WITH_NETWORK;

                } else {
                    // Replies are parsed with the same parser as chat messages, so errCode is
                    // compared against the same constants.
                    String strJson = new String(oBuf.toByteArray());
                    Log.i(TAG, "SendMsgToMsgServer, recv json from server, reqType = " + reqType + ",json is " + strJson);
                    SendWeChatMsgResp oResp = SendWeChatMsgResp.parseFrom(strJson);
                    if (oResp == null) {
                        QRomLog.e(TAG, "HealthMsg, oResp is null");
                        nRet = FAIL_WITH_OTHER_RESON;
                    } else if (oResp.errCode() == (SendWeChatMsgResp.SEND_SUC)) {
                        Log.i(TAG, "SendMsgToMsgServer, suc");
                        nRet = SUC;
                    } else if ((oResp.errCode() == (SendWeChatMsgResp.FAIL_WITH_INVALID_ATOKEN))
                            || (oResp.errCode() == (SendWeChatMsgResp.FAIL_WITH_EXPIRE_ATOKEN))
                            || (oResp.errCode() == (SendWeChatMsgResp.FAIL_WITH_INVALID_CREDENTIAL))) {
                        Log.e(TAG, "SendMsgToMsgServer, fail with Access Token err, err code is "
                                + String.valueOf(oResp.errCode()));
                        nRet = INVALID_TOKEN;
                    } else {
                        Log.e(TAG, "SendMsgToMsgServer, fail with other reason, resp err code is "
                                + String.valueOf(oResp.errCode()));
                        nRet = FAIL_WITH_OTHER_RESON;
                    }
                }
            }
            
            return nRet;
        }

        /**
         * Builds the XML body for type 5 with one users entry carrying openid, appid, step and
         * timestamp; returns null if serialization throws.
         */
        @Override
        public String convertToJson() {
            // batchsetstep 的请求体为 xml，这里写入的是固定的测试数据
            String strJson = null;

            try {
                // The serializer writes into a StringWriter, and flush must come before toString
                // or buffered output may be missing.
                XmlSerializer xmlSerializer = Xml.newSerializer();
                StringWriter writer = new StringWriter();
                xmlSerializer.setOutput(writer);
                xmlSerializer.startTag(null, "xml");
                {  
                    xmlSerializer.startTag(null, "users");
                    xmlSerializer.startTag(null, "openid");
                    xmlSerializer.text("openid_test");
                    xmlSerializer.endTag(null, "openid");
                    xmlSerializer.startTag(null, "appid");
                    xmlSerializer.text("appid test");
                    xmlSerializer.endTag(null, "appid");
                    xmlSerializer.startTag(null, "step");
                    xmlSerializer.text("115");
                    xmlSerializer.endTag(null, "step");
                    xmlSerializer.startTag(null, "timestamp");
                    xmlSerializer.text(String.valueOf(DateUtil.getCurrentTimestamp()));
                    xmlSerializer.endTag(null, "timestamp");
                    xmlSerializer.endTag(null, "users");
                }
                xmlSerializer.endTag(null, "xml");
                xmlSerializer.flush();

                strJson = writer.toString();
                Log.i(TAG, "SendMsgToMsgServer, Send batch set steps msg, msg json is " + strJson);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        
            return strJson;
        }
    }
    
    /**
     * Posts the account-changing event so the worker fails all queued messages and registers with
     * arguments null and 2.
     */
    @Override
    public void onAccountBeginChange(String strPreAccountOpenId) {
        m_oHandler.sendEmptyMessage(EVENT_ACCOUNT_CHANGING);
    }
    
    /**
     * Does nothing; sending resumes only through onCanGetATokenWithNewAccount.
     */
    @Override
    public void onAccountChangeSuc(String strCurAccountOpenId) {   
    }
    
    /**
     * Posts EVENT_ACCOUNT_CHANGED so the worker drains the queue again now that a token can be
     * fetched for the new account.
     */
    @Override
    public void onCanGetATokenWithNewAccount(String strAccountOpenId) {
        m_oHandler.sendEmptyMessage(EVENT_ACCOUNT_CHANGED);
    }
}
