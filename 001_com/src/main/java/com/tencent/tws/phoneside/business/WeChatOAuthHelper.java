/*
 * Obtains and refreshes WeChat OAuth access tokens as a process-wide singleton, running each fetch
 * on its own HandlerThread. Callers use asyncGetAccessToken, which under m_oLockForSerialOp picks
 * a token source and queues one of two requests. A refresh-token request makes an HTTP GET to the
 * WeChat refresh endpoint. An auth-code request sends a SendAuth request, blocks until the WeChat
 * response arrives and then asks a server through WupMgr for the token. Results return through
 * handleAccessTokenSucGet, handleGetAccessTokenFail or handleRTokenExpire, which act only when the
 * request id still matches and no account change is under way, then persist the token and notify
 * observers. init must run before the first request, because it creates the worker thread, queue,
 * handler and preferences.
 */
package com.tencent.tws.phoneside.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qq.TRom.GenAccessTokenReq;
import com.qq.TRom.GenAccessTokenRsp;
import com.qq.jce.wup.UniPacket;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tws.devicemanager.WeChatMsgRecvLogic;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.LocalDevice;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.framework.WupMgr;
import com.tencent.tws.phoneside.wechat.WechatSDKSwitcherRetriever;
import com.tencent.tws.proto.NotifyUserGetWeChatAuthOnPhoneReq;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.apache.http.util.ByteArrayBuffer;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupDataBuilder;

/**
 * Implements IWeChatAccountObserver so that account changes can cancel a fetch in progress, and
 * Handler.Callback so that the worker thread's looper runs queued requests through handleMessage.
 */
public class WeChatOAuthHelper implements WeChatAccountMgr.IWeChatAccountObserver, Handler.Callback{

    private static final String TAG = "WECHAT.PHONE_DM.WeChatOAuthHelper";

    private static final String WORKER_THREAD = "WeChatOAuthHelper_WorkerThread";// 工作线程名
    /**
     * Opened in init; holds, under KEY_REFRESH_TOKEN_TIME, the wall-clock time of the last
     * auth-code fetch that ran handleSucGetATokenWithACode.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile WeChatOAuthHelper g_instance = null;
    private static Object g_instanceLock = new Object();

    /**
     * Created in init and bound to m_oWorkerThread's looper with this as its callback, so
     * handleMessage always runs on that one thread; it stays null before init.
     */
    private Handler m_oHandler; // 工作线程的handler,进行执行获取AccessToken的请求
    private HandlerThread m_oWorkerThread; // 工作线程

    /**
     * Capacity 10, set in init; put blocks while the queue is full.
     */
    private BlockingQueue<GetATokenReq> m_oReqQue; // 获取AccessToken的请求队列
    private String m_strAppid; // 应用在微信的appid
    /**
     * Set true when the current auth-code request receives the WeChat auth response, and set back
     * to false on the success path, on the failure path for the current id, and when the server
     * request cannot be sent.
     */
    public boolean isReceivedWXRsp = false;
    /**
     * postReq sends one such message per queued request, and handleMessage polls one request per
     * message, so messages and queue entries stay paired.
     */
    private final int EVENT_REQ_ADD = 1;

    /**
     * Both callbacks run while the observer set's monitor is held; onCanGetATokenWithNewAccount
     * also runs inside m_oLockForSerialOp.
     */
    public static interface IAccessTokenObserver{ // 获取AccessToken的结果通知接口
        public void onCanGetATokenWithNewAccount(String strCurAccountOpenId); // 如果有一个新的账号ID，可以重新开启获取AccessToken

        /**
         * 获取AccessToken的结果
         * @param lReqSeq  获取AccessToken的请求标识
         * @param bSuc 获取是否成功
         **/
        public void onGetAccessTokenResult(long lReqSeq, boolean bSuc);
    }

    public static interface IHaveSendReqToGetATokenFromPriServerListener{ // 已经向tws后台请求获取AccessToken的通知接口
        public void onHaveSendReqToGetATokenFromPriServer();
    }

    /**
     * accessToken checks these in a fixed priority: account changing first, then a fetch in
     * progress, then a cached token, otherwise not fetched.
     */
    public static enum ENUM_GET_ATOKEN_RESULT{ // 获取AccessToken的结果枚举
        GET_ATOKEN_SUC, // 成功
        GET_ATOKEN_FAIL_WITH_AGETTING, // 正在执行获取AccessToken的过程

        GET_ATOKEN_FAIL_WITH_NOTGETED,// 尚未获取过AccessToken
        GET_ATOKEN_FAIL_WITH_ACCOUNTCHANGING, // 账号变更中
    }

    /**
     * Guards m_bAccountChanging, m_lReqIdOfGetAccessToken and m_oAccessTokenInfo across caller
     * threads, the worker thread and the WupMgr callback thread.
     */
    private Object m_oLockForSerialOp = new Object();

    public WeChatAccessTokenInfo m_oAccessTokenInfo = null; // AccessToken的信息
    private boolean m_bAccountChanging = false; // 如果用户变更中没有获取AccessToken

    /**
     * Cleared back to -1 by handleGetAccessTokenResult, handleRTokenExpire, clearLoginReq, reset,
     * onAccountBeginChange and a failed postReq; the handle* methods drop any result whose id no
     * longer equals this value.
     */
    public long m_lReqIdOfGetAccessToken = -1; // 正在执行的获取AccessToken的请求号，-1表示没有


    private HashSet<IAccessTokenObserver> m_oSetOfAccessTokenObserver; // 观察者集合，负责通知观察者AccessToken的获取结果
    private IWXAPI m_oApi; // 微信的接口

    /**
     * Written only on the worker thread around doReq. Other threads read it to forward the WeChat
     * auth response or to release a blocked auth-code request; it is null while the worker is
     * idle.
     */
    private GetATokenReq m_oCurReq = null; // 当前所在的请求，负责与微信app进行一些交互，以获取AccessToken

    /**
     * The first call constructs the instance, which also registers it with WeChatAccountMgr; later
     * calls skip the lock once g_instance is set.
     */
    public static WeChatOAuthHelper getInstance(){
        if(g_instance == null){
            synchronized(g_instanceLock){
                if(g_instance == null){
                    g_instance = new WeChatOAuthHelper();
                }
            }
        }
        return g_instance;
    }

    /**
     * Runs only once, from getInstance, so the account observer and the login-token listener are
     * each registered a single time.
     */
    private WeChatOAuthHelper() // 注册账号观察者，并设置登录AccessToken信息的监听
    {
        m_oSetOfAccessTokenObserver = new HashSet<IAccessTokenObserver>();
        WeChatAccountMgr.getInstace().addAccountObserver(this);

        mWeChatGetUserInfo = new WeChatGetUserInfo();
        setSaveLoginAccessTokenInfoListener();
    }

    /**
     * Adding the same observer twice keeps one entry, so it is notified once per event.
     */
    public void addAccessTokenObserver(IAccessTokenObserver oObserver){
        synchronized(m_oSetOfAccessTokenObserver){
            if(!m_oSetOfAccessTokenObserver.contains(oObserver)){
                m_oSetOfAccessTokenObserver.add(oObserver);
            }
        }
    }

    public void removeAccessTokenObserver(IAccessTokenObserver oObserver){ // 将AccessToken的观察者从容器中移除
        synchronized(m_oSetOfAccessTokenObserver){
            m_oSetOfAccessTokenObserver.remove(oObserver);
        }
    }

    private IHaveSendReqToGetATokenFromPriServerListener mIHaveSendReqToGetATokenFromPriServerListener;
    public void setOnHaveSendReqToGetATokenFromPriServerListener(
            IHaveSendReqToGetATokenFromPriServerListener iHaveSendReqToGetATokenFromPriServerListener) {
        this.mIHaveSendReqToGetATokenFromPriServerListener = iHaveSendReqToGetATokenFromPriServerListener;
    }

    /**
     * 初始化获取AccessToken的Helper，启动工作线程
     * @param oApi 微信的接口
     * @param strAppid 应用在微信的appid
     */
    public void init(IWXAPI oApi, String strAppid){
        m_oApi = oApi;
        m_strAppid = strAppid;

        // The looper exists as soon as start returns, so the Handler can bind to it right away.
        m_oWorkerThread = new HandlerThread(WORKER_THREAD);
        m_oWorkerThread.start();
        m_oHandler = new Handler(m_oWorkerThread.getLooper(), this);
        // asyncGetAccessToken posts only while no request id is set, so in normal use the queue
        // holds few entries.
        m_oReqQue = new ArrayBlockingQueue<GetATokenReq>(10);

        mSharedPreferences = GlobalObj.g_appContext.getSharedPreferences("refresh_token_time", Context.MODE_PRIVATE);
    }


    /**
     * Clearing the id makes any late result fail the id checks in the handle* methods, and
     * observers are not notified. If the worker is blocked inside an auth-code request, the next
     * step releases it so the worker can take the next queued request.
     */
    public void clearLoginReq(){ // 将获取AccessToken的请求号置为-1，并执行通知
        synchronized(m_oLockForSerialOp){
            m_lReqIdOfGetAccessToken = -1;
        }
        // notifyReqFinish sets the finished flag and wakes the wait loop in
        // GetATokenWithACodeReq.doReq.
        if(m_oCurReq!= null && m_oCurReq instanceof GetATokenWithACodeReq){
            GetATokenWithACodeReq oReq = (GetATokenWithACodeReq)m_oCurReq;
            oReq.notifyReqFinish();
        }
    }

    public IWXAPI wxApi(){
        return m_oApi;
    }

    /** The name that WXEntryActivity reads the API by. */
    public IWXAPI getWxApi(){
        return wxApi();
    }

    /**
     * Called after an auth-code fetch; isMoreThan25DaysLessThan30Days measures from this stamp.
     */
    public void setRefreshTokenTimeToCurrentTime() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(KEY_REFRESH_TOKEN_TIME, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Returns 0 when no stamp exists, so the elapsed time covers the whole epoch and the day check
     * below comes out false.
     */
    private long getLastRefreshTokenTime() {
        return mSharedPreferences.getLong(KEY_REFRESH_TOKEN_TIME, 0);
    }

    /**
     * True only when whole elapsed days since the stamp fall in 25..29. For example, 26 days gives
     * true, 30 days gives false, and a clock set before the stamp gives diffTime <= 0, which is
     * logged and gives false.
     */
    public boolean isMoreThan25DaysLessThan30Days() {
        boolean bRet = false;
        long currentTime = System.currentTimeMillis();
        long lastRefreshTokenTime = getLastRefreshTokenTime();
        long diffTime = currentTime - lastRefreshTokenTime;
        if (diffTime <= 0) {// 当前时间不晚于上次刷新时间
            QRomLog.e(TAG, "diffTime <=0, the time is before");
        } else {
            // 24*60*60*1000 is 86,400,000 and fits in an int. The long division truncates, so 25
            // days minus 1 ms counts as 24 days.
            int days = (int) (diffTime / (24 * 60 * 60 * 1000));
            if (days >= 25 && days < 30) {
                bRet = true;
            }
        }
        return bRet;
    }

    /**
     * 异步执行获取AccessToken的请求，AccessToken信息的来源：
     * 1.登录授权：从AccountManager中获取
     * 2.消息授权：接收消息的openId与登录的一致时从AccountManager中获取，否则从文件中获取
     * 已有AccessToken信息时使用refreshToken刷新（RTokenReq），否则去获取AuthCode（ACodeReq）
     * @param authType authtype代表消息授权，还是登录授权，
     *                  1是登录授权，其他是消息授权
     * @return -1代表失败，否则为请求号
     */
    public long asyncGetAccessToken(int authType){
        // The whole decision runs under the lock, so two concurrent callers cannot both start a
        // fetch; the second one gets the first one's id.
        synchronized(m_oLockForSerialOp){
            long lRet = -1;
            String recvOpenId = null;
            // While an account change is in progress, nothing is queued and the caller gets -1.
            if(m_bAccountChanging){ // 如果处于账户变更过程，设置没有可用的请求号
                lRet = -1;
                QRomLog.i(TAG, "AsyncGetAccessToken, AccountChanging, return INVALID_SEQ");

            }else if(m_lReqIdOfGetAccessToken != -1){ // 如果正在执行获取AccessToken，将正在进行的请求作为可用的请求号
                lRet = m_lReqIdOfGetAccessToken;
                QRomLog.i(TAG, "AsyncGetAccessToken, already async getting, return");

            }else{
                // The id is assigned before the request is built, so the request carries the same
                // id that the handle* methods compare against later.
                m_lReqIdOfGetAccessToken = SeqGenerator.getInstance().genSeq();
                if (authType == 1) {
                    recvOpenId = AccountManager.getInstance().getRecvMsgOpenIdOfLogin();
                    QRomLog.d(TAG, "asyncGetAccessToken, auth type is login, open id is : " + recvOpenId);
                    m_oAccessTokenInfo = AccountManager.getInstance().getWeChatAccessTokenInfo(); // 获得AccessToken的信息及其来源
                } else {
                    recvOpenId = AccountManager.getInstance().getRecvMsgIdOfActual();
                    QRomLog.d(TAG, "asyncGetAccessToken, auth type is msg, open id is : " + recvOpenId);
                    // A message-auth request reuses the login token only when the receiving open
                    // id equals the login's; otherwise it reads the per-open-id file, which yields
                    // null when the file is absent, and that leads to the auth-code path.
                    if (recvOpenId.equals(AccountManager.getInstance().getRecvMsgOpenIdOfLogin())) {
                        m_oAccessTokenInfo = AccountManager.getInstance().getWeChatAccessTokenInfo();
                    } else {
                        m_oAccessTokenInfo = getWeChatAccessTokenInfoFromRomFile(recvOpenId);
                    }
                }

                GetATokenReq oReq;
                // No cached token means a full WeChat authorization; a cached token is refreshed
                // with its refresh token.
                if(m_oAccessTokenInfo == null){
                    oReq = new GetATokenWithACodeReq(m_lReqIdOfGetAccessToken, recvOpenId, authType); // 没有AccessToken信息，需要重新授权获取code
                }else{
                    oReq = new GetATokenWithRTokenReq(m_lReqIdOfGetAccessToken, m_oAccessTokenInfo, recvOpenId, authType); // 已有AccessToken信息，使用refreshToken刷新
                }

                // put fails only by throwing, for example when interrupted. The id is then reset,
                // so this call returns -1 and a later call can start again.
                if(!postReq(oReq)){ // 将请求放入队列，由工作线程执行
                    m_lReqIdOfGetAccessToken = -1;
                }
                lRet = m_lReqIdOfGetAccessToken;
            }
            return lRet;
        }
    }

    /**
     * 获取AccessToken的结果，有成功，正在获取，从未获取，账号变更中四种状态
     * @param oTokenBuf 填充的AccessToken
     * @param oOpenId   填充的OpenId
     */
    public ENUM_GET_ATOKEN_RESULT accessToken(StringBuffer oTokenBuf, StringBuffer oOpenId){
        // The buffers are written only on GET_ATOKEN_SUC, and each is cleared with setLength(0)
        // first so no earlier content remains.
        synchronized(m_oLockForSerialOp){
            ENUM_GET_ATOKEN_RESULT oRet;

            if(m_bAccountChanging){
                oRet = ENUM_GET_ATOKEN_RESULT.GET_ATOKEN_FAIL_WITH_ACCOUNTCHANGING;
            }else if(m_lReqIdOfGetAccessToken != -1){
                oRet = ENUM_GET_ATOKEN_RESULT.GET_ATOKEN_FAIL_WITH_AGETTING;
            }else if(m_oAccessTokenInfo != null){
                oRet = ENUM_GET_ATOKEN_RESULT.GET_ATOKEN_SUC;

                oTokenBuf.setLength(0);
                oTokenBuf.append(m_oAccessTokenInfo.accessToken());
                oOpenId.setLength(0);
                oOpenId.append(m_oAccessTokenInfo.openId());
            }else{
                oRet = ENUM_GET_ATOKEN_RESULT.GET_ATOKEN_FAIL_WITH_NOTGETED;
            }

            return oRet;
        }
    }

    /**
     * Runs on whatever thread delivers the WeChat response while the worker is blocked in doReq;
     * if no auth-code request is current, the response is dropped.
     */
    public void onRecvSendAuthResp(SendAuth.Resp oResp){
        QRomLog.d(TAG, "onRecvSendAuthResp: Wechat resp");
        if(m_oCurReq != null && m_oCurReq instanceof GetATokenWithACodeReq){
            GetATokenWithACodeReq oReq = (GetATokenWithACodeReq)m_oCurReq;
            oReq.onRecvSendAuthResp(oResp);
        }
    }

    /** The name that WXEntryActivity hands the auth result on by. */
    public void onSendAuthResp(SendAuth.Resp oResp){
        onRecvSendAuthResp(oResp);
    }

    /**
     * Unlike clearLoginReq, this neither notifies observers nor releases a blocked auth-code
     * request.
     */
    public void reset(){
        m_lReqIdOfGetAccessToken = -1;
        resetAccountChanging();
    }

    private void resetAccountChanging(){
        QRomLog.d(TAG, "resetAccountChanging");
        synchronized(m_oLockForSerialOp){
            m_bAccountChanging = false;
        }
    }

    @Override
    public void onAccountBeginChange(String strAccountOpenId) //账号变更中，因此忽略账号正在获取的AccessToken， 并将AccessToken的内存数据变为null，待新的账号到来进行替换
    {
        // While this flag is set, asyncGetAccessToken returns -1, accessToken reports
        // ACCOUNTCHANGING and every handle* method drops its result.
        synchronized(m_oLockForSerialOp){
            m_bAccountChanging = true;
            m_lReqIdOfGetAccessToken = -1;
            QRomLog.i(TAG, "onAccountBeginChange   set m_oAccessTokenInfo to null !");
            m_oAccessTokenInfo = null;
        }
    }

    @Override
    public void onAccountChangeSuc(String strCurAccountOpenId) //新的账号到来，将AccessToken的内存数据通过硬盘更新，并调用回调的onCanGetATokenWithNewAccount方法
    {
        // Reloads the token from the new account's file, which gives null if none exists, then
        // notifies observers while both locks are held.
        synchronized(m_oLockForSerialOp){
            m_bAccountChanging = false;
            m_oAccessTokenInfo = getWeChatAccessTokenInfoFromRomFile(strCurAccountOpenId);
            synchronized(m_oSetOfAccessTokenObserver){
                Iterator<IAccessTokenObserver> oIt = m_oSetOfAccessTokenObserver.iterator();
                while(oIt.hasNext()){
                    IAccessTokenObserver oObserver = oIt.next();
                    oObserver.onCanGetATokenWithNewAccount(strCurAccountOpenId);
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) { // handler处理消息时，将待处理的GetATokenReq从队列中取出并执行该请求
        // Messages with other codes are ignored, and every message reports handled.
        switch(msg.what){
            case EVENT_REQ_ADD:
                GetATokenReq oReq = m_oReqQue.poll();
                if(oReq != null){
                    m_oCurReq = oReq;  // 将获取AccessToken的请求置为这个待处理的请求
                    // An auth-code request blocks here until notifyReqFinish, so requests run one
                    // at a time and the next message waits in the looper.
                    oReq.doReq(); // 执行请求，ACode请求会阻塞等待结果
                    m_oCurReq = null;
                }
                break;
        }
        return true;
    }

    /**
     * Enqueue first, then signal, so that handleMessage always finds the request when it polls.
     * bRet is never changed, so the method returns true whenever put succeeds.
     */
    private boolean postReq(GetATokenReq oReq){ // 将请求放入队列，并发送EVENT_REQ_ADD消息，由handler在工作线程执行请求
        boolean bRet = true;
        try {
            m_oReqQue.put(oReq);
        } catch (Exception ex) {
            QRomLog.e(TAG, ex);
            return false;
        }
        m_oHandler.sendEmptyMessage(EVENT_REQ_ADD);
        return bRet;
    }

    /**
     * Called from the worker thread or from WupMgr callbacks. A stale id is ignored silently. For
     * the current id, the cached token is dropped and observers get false through
     * handleGetAccessTokenResult, which also clears the id.
     */
    private void handleGetAccessTokenFail(long lReqId){ // 处理获取AccessToken的失败情况，消息的标识一致性判断
        synchronized(m_oLockForSerialOp){
            if(m_bAccountChanging){
                QRomLog.i(TAG, "HandleGetAccessTokenFail, AccountChanging, return without notify observer");
            }else if(m_lReqIdOfGetAccessToken == lReqId){
                QRomLog.i(TAG, "handleGetAccessTokenFail   set m_oAccessTokenInfo to null !");
                m_oAccessTokenInfo = null;
                handleGetAccessTokenResult(false);
                isReceivedWXRsp = false;
            }
        }
    }

    /**
     * The token is saved before observers are notified, and the save, including updateLoginInfo's
     * user-info lookup, runs with m_oLockForSerialOp held.
     */
    private void handleAccessTokenSucGet(WeChatAccessTokenInfo oInfo, long lReqId, String recvMsgOpenId, int authType){ // 处理成功获取AccessToken，并设置内存中的AccessToken
        synchronized(m_oLockForSerialOp){
            if(m_bAccountChanging){
                QRomLog.i(TAG, "HandleAccessTokenSucGet, AccountChanging, return without notify observer");
            }else if(m_lReqIdOfGetAccessToken == lReqId) {
                m_oAccessTokenInfo = oInfo;
                saveWeChatAccessTokenInfo(oInfo, recvMsgOpenId, authType);
                isReceivedWXRsp = false;
                handleGetAccessTokenResult(true);
            }
        }
    }

    /**
     * Routing rules: with the SDK disabled, the token goes to AccountManager as the login token.
     * With the SDK enabled and no receiving open id, the token is handed to WeChatApiModule for
     * message registration. Otherwise authType 1 updates the login info and any other value writes
     * the per-open-id file.
     */
    private void saveWeChatAccessTokenInfo(WeChatAccessTokenInfo oInfo, String recvMsgOpenId, int authType) { // 根据AccessToken的来源，将该授权的内容保存在不同位置

        if (oInfo == null) {
            QRomLog.e(TAG, "saveWeChatAccessTokenInfo, oInfo is null");
            return;
        }

        QRomLog.i(TAG, "saveWeChatAccessTokenInfo, " + "authType is " + authType + ", msg open id is = " + (recvMsgOpenId == null ? "null" : recvMsgOpenId) + ", login open id is : " + oInfo.openId());

        if (!WechatSDKSwitcherRetriever.getInstance().isWechatSDKEnable()) { // 假如微信的SDK是不可用的，那么直接保存为登录的AccessToken信息
            QRomLog.d(TAG, "saveWeChatAccessTokenInfo, wx sdk is disable");
            handleWXSDKDisable(oInfo);
        } else {
            if (TextUtils.isEmpty(recvMsgOpenId)) {
                QRomLog.d(TAG, "saveWeChatAccessTokenInfo, recvMsgOpenid is empty, to register recv msg to wechat");
                WeChatApiModule.getInstance().registerRecvMsgToWechat(oInfo, authType);
            } else {
                if (authType == 1) {
                    QRomLog.d(TAG, "saveWeChatAccessTokenInfo authType is login, to sp, and updateLoginInfo");
                    updateLoginInfo(recvMsgOpenId, oInfo);
                } else { // 将AccessToken的内容，通过硬盘的写操作，填充到文件中
                    QRomLog.d(TAG, "saveWeChatAccessTokenInfo authType is msg, to file, file name is : " + WeChatAccountMgr.getInstace().curAccountOpenId() + ".txt");
                    saveAccessTokenToFile(recvMsgOpenId, oInfo);
                    AccountManager.getInstance().setWXMsgRTokenNotExpire();
                    NotificationApiModule.getInstance().updateNotifyStatusForWechat(true);
                }
            }
        }
    }

    /**
     * The receiving open id is saved as empty here because no message registration took place.
     */
    private void handleWXSDKDisable(WeChatAccessTokenInfo oInfo) { // 交给AccountManager保存该AccessToken，并更新登录信息
        AccountManager.getInstance().saveWeChatAccessTokenInfo(oInfo);
        updateLoginInfo("", oInfo);
    }

    /**
     * Acts only for login account types 1 and 2; any other type saves nothing. The account is then
     * saved as type 1 under the token's open id.
     */
    private void updateLoginInfo(String msgOpenId, WeChatAccessTokenInfo oInfo) { // 保存登录账号信息，并获取微信用户信息
        if (AccountManager.getInstance().getLoginAccountType() == 2
                || AccountManager.getInstance().getLoginAccountType() == 1) {
            String loginOpenId = oInfo.openId();
            String accessToken = oInfo.accessToken();
            QRomLog.i(TAG, "msgOpenIdForLogin is : " + msgOpenId + ", loginOpenId is : " + loginOpenId);
            AccountManager.getInstance().saveAccount(1, loginOpenId, accessToken);
            AccountManager.getInstance().saveWeChatAccessTokenInfo(oInfo);
            AccountManager.getInstance().saveRecvMsgOpenIdOfLogin(msgOpenId);

            QRomLog.i(TAG, "go to get wechat user info");
            WeChatUserInfo weChatUserInfo = mWeChatGetUserInfo.getWeChatUserInfo(oInfo);
            // When user info cannot be fetched, both the listener and the saving are skipped,
            // while the account and token are already saved.
            if (weChatUserInfo == null) {
                QRomLog.e(TAG, "notifyLoginSuc, weChatUserInfo is null");
            } else {
                if (iWechatUserInfoListener != null) {
                    iWechatUserInfoListener.onWechatUserInfoGet(weChatUserInfo);
                }
                AccountManager.getInstance().saveWXUserInfo(weChatUserInfo);
            }
        }
    }

    /**
     * Builds "accessToken;expireIn;refreshToken;openId;scopes" with scopes joined by commas, for
     * example "AT;7200;RT;OID;snsapi_userinfo,snsapi_message". It returns null if any field is
     * null or expireIn is 0, so no partial record is ever written.
     */
    private StringBuffer getAccessTokenBuffer(WeChatAccessTokenInfo oInfo) {
        StringBuffer saveContentBuffer = null;
        String strAccessToken = oInfo.accessToken();
        if (strAccessToken == null) {
            QRomLog.e(TAG, "strAccessToken is null");
            return saveContentBuffer;
        }
        int nExpireIn = oInfo.expireIn();
        if (nExpireIn == 0) {
            QRomLog.e(TAG, "nExpireIn is 0");
            return saveContentBuffer;
        }
        String strRefreshToken = oInfo.refreshToken();
        if (strRefreshToken == null) {
            QRomLog.e(TAG, "strRefreshToken is null");
            return saveContentBuffer;
        }
        String strOpenId = oInfo.openId();
        if (strOpenId == null) {
            QRomLog.e(TAG, "strOpenId is null");
            return saveContentBuffer;
        }
        String[] strScopeArray = oInfo.arrOfScope();
        if (strScopeArray == null) {
            QRomLog.e(TAG, "strScopeArray is null");
            return saveContentBuffer;
        }
        StringBuffer strScopeBuffer = new StringBuffer();
        // Every scope but the last gets a trailing comma. For example, ["a","b","c"] gives
        // "a,b,c", and an empty array gives an empty last field.
        for (int i = 0; i < strScopeArray.length; i++) {
            if (i != strScopeArray.length - 1) {
                strScopeBuffer.append(strScopeArray[i] + ",");
            } else{
                strScopeBuffer.append(strScopeArray[i]);
            }
        }

        saveContentBuffer = new StringBuffer();
        saveContentBuffer.append(strAccessToken)
                    .append(";")
                    .append(nExpireIn)
                    .append(";")
                    .append(strRefreshToken)
                    .append(";")
                    .append(strOpenId)
                    .append(";")
                    .append(strScopeBuffer.toString());

        return saveContentBuffer;
    }

    /**
     * 将授权的结果保存到硬盘上，以文本文件的形式保存
     *
     * @param oInfo
     */
    public void saveAccessTokenToFile(String recvMsgOpenId, WeChatAccessTokenInfo oInfo) {
        StringBuffer saveContentBuffer =  getAccessTokenBuffer(oInfo) ;
        if (saveContentBuffer == null) {
            QRomLog.e(TAG, "saveAccessTokenToFile, saveContentBuffer is null");
            return;
        }

        String loginAccountFile = AccountManager.ACCOUNT_WX_FILE_FOLDER + recvMsgOpenId + ".txt";

        File accountFile = new File(loginAccountFile);

        if (!accountFile.exists()){
            try {
                accountFile.createNewFile();
            } catch (IOException e) {
                QRomLog.e(TAG, "accountFile.createNewFile(), exception : " + e);
            }
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(loginAccountFile);
            // getBytes uses the platform default charset, and the reader decodes with new
            // String(byte[]), which uses the same default.
            fos.write(saveContentBuffer.toString().getBytes());
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从硬盘保存的文本文件中，读取内容并转变为AccessToken的实体
     */
    public WeChatAccessTokenInfo getWeChatAccessTokenInfoFromRomFile(String strCurAccountOpenId) {
        WeChatAccessTokenInfo info = null;
        if (TextUtils.isEmpty(strCurAccountOpenId)) {
            QRomLog.e(TAG, "getWeChatAccessTokenInfoFromRomFile, strCurAccountOpenId is empty");
            return info;
        }
        String weChatAccessTokenPath = AccountManager.ACCOUNT_WX_FILE_FOLDER + strCurAccountOpenId + ".txt";
        if (!FileUtils.isFileExist(weChatAccessTokenPath)) {
            QRomLog.e(TAG, "getWeChatAccessTokenInfoFromRomFile err, file not exist");
            return info;
        }

        byte[] result = FileUtils.getBytes(weChatAccessTokenPath);
        if(result != null){
            String[] resultContent = new String(result).split(";");
            String strAccessToken = resultContent[0];
            int nExpireIn = Integer.parseInt(resultContent[1]);

            String strRefreshToken = resultContent[2];
            String strOpenId = resultContent[3];
            String strScope = resultContent[4];

            info = new WeChatAccessTokenInfo(strAccessToken, nExpireIn, strRefreshToken, strOpenId, strScope.split(","));
            return info;
        }
        return info;
    }

    /**
     * For the current id, the cached token and the id are cleared, and AccountManager is told with
     * authType instead of observers getting onGetAccessTokenResult.
     */
    private void handleRTokenExpire(long lReqId, String recvMsgOpenId, int authType){ // 处理refreshToken期满的情况，通知AccountManager
        synchronized(m_oLockForSerialOp){
            if(m_bAccountChanging){
                QRomLog.i(TAG, "HandleRTokenExpire, AccountChanging, return without notify observer");
            }else if(m_lReqIdOfGetAccessToken == lReqId){
                QRomLog.i(TAG, "handleRTokenExpire   set m_oAccessTokenInfo to null !");
                m_oAccessTokenInfo = null;
                m_lReqIdOfGetAccessToken = -1;
                QRomLog.e(TAG, "HandleRTokenExpire, showNotification and showDialog, authType(1 is login; 2 is msg) = " + authType + ", openId = " + recvMsgOpenId);
                AccountManager.getInstance().notifyWXRTokenExpire(authType);
            }
        }
    }


    /**
     * Carries the request id, receiving open id and auth type, which the subclass passes back to
     * the handle* methods so stale results can be dropped; doReq runs on the worker thread.
     */
    private abstract class GetATokenReq{ // 提供基础的属性，以及定义了doReq方法
        private long m_lReqId;
        private String recvMsgOpenId;
        private int authType;

        public GetATokenReq(long lReqId, String recvMsgOpenId, int authType){
            m_lReqId = lReqId;
            this.recvMsgOpenId = recvMsgOpenId;
            this.authType = authType;
        }

        public long getReqId(){
            return m_lReqId;
        }

        public String getRecvOpenId() {
            return recvMsgOpenId;
        }

        public int getAuthType() {
            return authType;
        }

        public abstract void doReq();

    }

    private class GetATokenWithRTokenReq extends GetATokenReq { // 简单的refreshAccessToken的操作
        // 使用refreshToken进行refreshAccessToken
        private static final String TAG = "WECHAT.PHONE_DM.GetATokenWithRTokenReq";

        private WeChatAccessTokenInfo m_oPreATokenInfo;

        public GetATokenWithRTokenReq(long lReqId, WeChatAccessTokenInfo oPreATokenInfo, String recvMsgOpenId, int authType){
            super(lReqId, recvMsgOpenId, authType);
            m_oPreATokenInfo = oPreATokenInfo;
        }

        @Override
        public void doReq() { // 执行的内容
            QRomLog.d(TAG, "GetATokenWithRTokenReq");

            // m_oPreATokenInfo is non-null, because asyncGetAccessToken builds this request only
            // when a cached token exists.
            refreshAccessTokenImpl(m_oPreATokenInfo.refreshToken(), getRecvOpenId(), getAuthType()); // 使用当前的refreshToken刷新AccessToken
        }

        /**
         * The response is first parsed as a token. If that fails, it is parsed as an error body,
         * and only error codes 42002 or 40030 count as an expired refresh token; an empty
         * response, an unparsable body or any other code is an ordinary failure.
         */
        private void refreshAccessTokenImpl(String strRefreshToken, String recvMsgOpenId, int authType){
            String strResp =  getRespFromRefreshAccessTokenUrl(strRefreshToken); // 通过refreshToken请求刷新AccessToken，得到返回的文本
            if(TextUtils.isEmpty(strResp)){
                QRomLog.e(TAG, "getRespFromRefreshAccessTokenUrl, return null");
                handleGetAccessTokenFail(getReqId()); // 处理失败回调
            }else{
                WeChatAccessTokenInfo oInfo = WeChatAccessTokenInfo.parseFrom(strResp); //根据String返回的微信报文文本，解析出accesstokeninfo的实体，包括accesstoken、openid、refreshToken、expireIn、scopes
                if(oInfo != null){
                    QRomLog.d(TAG + ".refreshAccessTokenImpl()", "RefreshAccessTokenImpl suc");
                    handleAccessTokenSucGet(oInfo, getReqId(), recvMsgOpenId, authType); // 处理成功AcessToken的refresh
                }else{
                    WeChatOpenPlatformErrRsp oErrRsp = WeChatOpenPlatformErrRsp.parseFrom(strResp); //从返回的文本中解析错误码
                    if(oErrRsp == null){
                        QRomLog.e(TAG, "RefreshAccessTokenImpl fail with parse resp");
                        handleGetAccessTokenFail(getReqId());
                    }else{
                        QRomLog.e(TAG, "refreshAccessTokenImpl, err code = " + oErrRsp.errCode());
                        if(oErrRsp.errCode() == 42002 || oErrRsp.errCode() == 40030){//当refreshToken期满之后，需要重新授权，因此Token直接设置为null
                            QRomLog.e(TAG, "RefreshAccessTokenImpl, Refresh Token expired, openId is : " + recvMsgOpenId);
                            handleRTokenExpire(getReqId(), recvMsgOpenId, authType);
                        }else{
                            handleGetAccessTokenFail(getReqId());
                        }
                    }
                }
            }
        }

        /**
         * The 5 KiB read cap applies only when the response has no Content-Length; both timeouts
         * are 15 s.
         */
        private final int MAX_CONTENT_LENGTH = 1024*5;
        private final String GET_METHOD = "GET";
        private final int CONNECT_TIMEOUT = 15*1000;
        private final int READ_TIMEOUT = 15*1000;

        /**
         * Every connect, stream or read error returns null, which the caller treats as a failure.
         */
        private String getRespFromRefreshAccessTokenUrl(String strRefreshToken){ // 通过refreshToken请求刷新AccessToken，得到返回的文本
            HttpURLConnection oCon;
            InputStream oIn;
            String strRenewTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" + m_strAppid + "&grant_type=refresh_token&refresh_token=" + strRefreshToken; //更新AccessToken的链接
            String strResult;
            int nContentLength;
            int nOffset;
            int nCntBytesToRead;
            int nBytesReaded;
            boolean bHasContentLength;
            ByteArrayBuffer oByteArrBuf;

            URL url;

            try {
                url = new URL(strRenewTokenUrl);
            } catch (MalformedURLException ex) {
                QRomLog.e(TAG, ex);
                return null;
            }

            try {
                oCon = (HttpURLConnection)url.openConnection();
            } catch (IOException ex) {
                QRomLog.e(TAG, ex);
                return null;
            }
            try {
                oCon.setRequestMethod(GET_METHOD);
            } catch (ProtocolException ex) {
                QRomLog.e(TAG, ex);
                return null;
            }
            oCon.setUseCaches(false);
            oCon.setConnectTimeout(CONNECT_TIMEOUT);
            oCon.setReadTimeout(READ_TIMEOUT); //设置Http客户端的参数
            try {
                oCon.connect(); //连接refreshAccessToken的url
            } catch (IOException e) {
                QRomLog.e(TAG, "GetRespFromRefreshAccessTokenUrl," + "Connect Refresh token fail");
                return null;
            }
            try {
                oIn = oCon.getInputStream(); //获取到输入流，内容为要填充的accessToken内容
            } catch (IOException e) {
                QRomLog.e(TAG, "GetRespFromRefreshAccessTokenUrl," + "get inputstream fail");
                return null;
            }

            nContentLength = oCon.getContentLength();
            bHasContentLength = true;
            // getContentLength returns -1 when the header is absent; the buffer is then sized to
            // the cap and a short read is accepted.
            if(nContentLength == -1){
                nContentLength = MAX_CONTENT_LENGTH;
                bHasContentLength = false;
            } // 没有Content-Length时使用最大长度

            oByteArrBuf = new ByteArrayBuffer(nContentLength);

            nCntBytesToRead = nContentLength;
            nOffset = 0;

            // Reads until the expected length is reached or the stream ends. For example, a
            // Content-Length of 300 read in chunks of 200 and 100 leaves nOffset at 300 and ends
            // the loop.
            do{
                try {
                    nBytesReaded = oIn.read(oByteArrBuf.buffer(), nOffset, nCntBytesToRead);
                } catch (IOException e) {
                    QRomLog.e(TAG, "GetRespFromRefreshAccessTokenUrl," + "Reads byte from inputstream err");
                    return null;
                }
                nOffset += nBytesReaded;
                nCntBytesToRead = nContentLength - nOffset;
            }while((nOffset < nContentLength) && (nBytesReaded != -1)); //将输入流的数据转换为byte数组操作
            QRomLog.d(TAG, "gotoGetWechatUserInfo, nOffset is : " + nOffset + ", nContentLength is : " + nContentLength + ", bHasContentLength is : " + bHasContentLength);
            // A declared length that was not fully received is treated as a failure rather than
            // parsed as partial text.
            if(bHasContentLength && (nOffset != nContentLength)){
                Log.e(TAG, "GetRespFromRefreshAccessTokenUrl," + "cant read full msg from http, err");
                strResult = null;

            }else{
                strResult = new String(oByteArrBuf.buffer());
            }

            return strResult; //返回输入流转换为String的数据内容，包括accesstoken信息
        }
    }

    public void setWechatUserInfoListener(IWechatUserInfoListener iWechatUserInfoListener) {
        this.iWechatUserInfoListener = iWechatUserInfoListener;
    }

    private IWechatUserInfoListener iWechatUserInfoListener;

    private final String SP_REFRESH_TOKEN_TIME = "refresh_token_time";
    /**
     * Key in the preferences opened by init for the refresh-time stamp.
     */
    private final String KEY_REFRESH_TOKEN_TIME = "key_refresh_token_time";
    private WeChatGetUserInfo mWeChatGetUserInfo;

    public interface IWechatUserInfoListener {
        public void onWechatUserInfoGet(WeChatUserInfo weChatUserInfo);
    }

    private WeChatMsgRecvLogic.RecvMsgOpenIdListener mSaveLoginAccessTokenInfoListener;
    /**
     * When a receiving open id is saved, the login info is updated; when registration fails, only
     * the account-changing flag is cleared.
     */
    private void setSaveLoginAccessTokenInfoListener() {
        mSaveLoginAccessTokenInfoListener = new WeChatMsgRecvLogic.RecvMsgOpenIdListener(){
            @Override
            public void onSaveLoginAccessTokenInfoSuc(String recvMsgOpenId, WeChatAccessTokenInfo info) {
                updateLoginInfo(recvMsgOpenId, info);
            }

            @Override
            public void onRegRecvMsgOpenIdError() {
                resetAccountChanging();
            }
        };

        WeChatApiModule.getInstance().setSaveLoginAccessTokenInfoListener(mSaveLoginAccessTokenInfoListener);
    }

    public void clearAccountInfo() {
        // Only the cached token is cleared; the request id and the account-changing flag are left
        // as they are.
        synchronized(m_oLockForSerialOp){
            if(m_oAccessTokenInfo != null){
                QRomLog.i(TAG, "clearAccountInfo   set m_oAccessTokenInfo to null !");
                m_oAccessTokenInfo = null;
            }
        }
        // Runs on a new thread so the caller does not wait on disk. Every entry directly under the
        // folder is deleted, and an absent folder or an empty listing does nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File loginAccountForWechatFile = new File(AccountManager.ACCOUNT_WX_FILE_FOLDER);
                if (loginAccountForWechatFile.isDirectory()){
                    File[] childFiles = loginAccountForWechatFile.listFiles();
                    if (childFiles == null || childFiles.length == 0) {
                        return;
                    }
                    for (int i = 0; i < childFiles.length; i++){
                        childFiles[i].delete();
                    }
                }
            }
        }).start();
    }

    /**
     * Flow: doReq sends a SendAuth request and blocks. onRecvSendAuthResp forwards the code to the
     * server through WupMgr. onReceiveAllData or onReceiveError then reports the result and calls
     * notifyReqFinish, which releases the worker.
     */
    private class GetATokenWithACodeReq extends GetATokenReq implements WupMgr.WupResultObserver{
        private final String WECHAT_AUTH_FILE_PATH = "wechatAuthInfo.txt";

        private final int WECHAT_OAUTH_HELPER_MODULE = 0;
        private final int WECHAT_GETACCESSTOKEN_OP = 0;
        private final int GET_ACCESS_TOKEN_TIME_OUT = 10*1000;

        /**
         * The value returned by WupMgr.reqWup, compared in both callbacks so that replies to other
         * requests are not treated as this token reply.
         */
        private int m_nWupGetAccessTokenReqId;
        private final String BUSSID = "1";
        private static final String TAG = WeChatOAuthHelper.TAG + ".GetATokenWithACodeReq";

        /**
         * The loop checks this flag so that a finish signalled before wait, such as a failed
         * sendReq, does not leave the worker blocked.
         */
        private boolean m_bReqFinished = false; // 请求是否已结束，防止在wait之前的通知丢失

        public GetATokenWithACodeReq(long lReqId, String recvMsgOpenId, int authType){
            super(lReqId, recvMsgOpenId, authType);
        }

        @Override
        public void doReq() {
            QRomLog.d(TAG, "getATokenWithACodeReq");
            getAccessTokenWithAuthCodeImpl();
            synchronized(this){
                try {
                    while(!m_bReqFinished){
                        wait();
                    }
                } catch (InterruptedException e) {
                    QRomLog.e(TAG, "wait be interrupt");
                }
            }
        }

        @Override
        public void onReceiveAllData(int fromModelType, int nReqId, int operType, byte[] oResponse) {

            QRomLog.d(TAG, "onReceiveAllData, threadId is : " + Thread.currentThread().getId());
            if(nReqId == m_nWupGetAccessTokenReqId){
                handleRecvGenAccessTokenRsp(oResponse, getRecvOpenId(), getAuthType());
            }
            notifyReqFinish();
        }

        @Override
        public void onReceiveError(int fromModelType, int nReqId, int operType, int nErrCode, String strDescription) {
            if(nReqId == m_nWupGetAccessTokenReqId){
                QRomLog.e(TAG, "onReceiveError from wup, err code is " + String.valueOf(nErrCode) + " Des:" + strDescription);
                handleGetAccessTokenFail(getReqId());
            }
            notifyReqFinish();
        }

        /**
         * A null code, or a server request that cannot be sent, counts as a failure for this id
         * and releases the worker at once; on success the listener is told the server request is
         * on its way.
         */
        public void onRecvSendAuthResp(SendAuth.Resp oResp){
            isReceivedWXRsp = true;
            QRomLog.d(TAG, "onRecvSendAuthResp: asyncGetAccessTokenFromPrivateServer");
            boolean bRet = asyncGetAccessTokenFromPrivateServer(oResp.code);
            if(!bRet){
                handleGetAccessTokenFail(getReqId());
                notifyReqFinish();
                isReceivedWXRsp = false;
            } else {
                if (mIHaveSendReqToGetATokenFromPriServerListener != null) {
                    mIHaveSendReqToGetATokenFromPriServerListener.onHaveSendReqToGetATokenFromPriServer();
                }
            }

        }

        /**
         * When sendReq returns false, no WeChat response will come, so the failure is reported and
         * doReq's wait ends immediately.
         */
        private void getAccessTokenWithAuthCodeImpl(){
            boolean bRet;
            bRet = getCodeFromWeChat();
            if(!bRet){
                QRomLog.e(TAG, "GetCodeFromWeChat fail");
                handleGetAccessTokenFail(getReqId());
                notifyReqFinish();
            }else{
                notifyUserToGetWeChatAuthOnPhone();
            }

        }

        /**
         * Requests the user-info, friend and message scopes; the result of sendReq only says
         * whether the request was handed over.
         */
        private boolean getCodeFromWeChat(){
            String strScope = "snsapi_userinfo,snsapi_friend,snsapi_message";
            SendAuth.Req oReq = new SendAuth.Req();
            oReq.scope = strScope;
            oReq.state = "none";
            return m_oApi.sendReq(oReq);
        }

        private void notifyUserToGetWeChatAuthOnPhone(){
            Device oDev = DevMgr.getInstance().connectedDev();
            // Nothing is sent when no device is connected or when the connected device is the
            // local one.
            if(oDev == null || oDev instanceof LocalDevice ){
                return;
            }
            NotifyUserGetWeChatAuthOnPhoneReq oReq = new NotifyUserGetWeChatAuthOnPhoneReq("need to auth on phone");
            MsgSender.getInstance().sendCmd(oDev, MsgCmdDefine.CMD_WECHATAPI_NOTIFY_USER_GETAUTH_ON_PHONE, oReq, null);

        }

        /**
         * Returns true only when reqWup gave an id other than -1, so one of this object's
         * callbacks can be expected within the 10 s timeout passed to WupMgr.
         */
        private boolean asyncGetAccessTokenFromPrivateServer(String strCode){
            GenAccessTokenReq oReq;
            boolean bRet;

            if(strCode == null){
                bRet = false;
            }else{
                oReq = new GenAccessTokenReq();
                oReq.setSWxCode(strCode);
                oReq.setSBussId(BUSSID);
                UniPacket oPacket = QRomWupDataBuilder.createReqUnipackageV3("wxmrouter", "genAccessToken", "stReq", oReq);
                m_nWupGetAccessTokenReqId = WupMgr.getInstance().reqWup(WECHAT_OAUTH_HELPER_MODULE, WECHAT_GETACCESSTOKEN_OP, oPacket, GET_ACCESS_TOKEN_TIME_OUT, this);
                if(m_nWupGetAccessTokenReqId == -1){
                    QRomLog.e(TAG, "AsyncGetAccessTokenFromPrivateServer, fail");
                    bRet = false;
                }else{
                    bRet = true;
                }
            }
            return bRet;
        }

        private void handleRecvGenAccessTokenRsp(byte[] oResponse, String recvMsgOpenId, int authType){
            GenAccessTokenRsp oRsp = new GenAccessTokenRsp();
            oRsp = QRomWupDataBuilder.parseWupResponseByFlgV3(oResponse, "stRsp", oRsp);
            final int nRspCode = oRsp.getIRet();

            // iRet 0 is the only success code; any other value fails this id. onReceiveAllData
            // releases the worker in both cases.
            switch(nRspCode){
                case 0:
                    QRomLog.i(TAG, "suc Recv Access Token from Token Server");
                    handleSucGetATokenWithACode(oRsp, recvMsgOpenId, authType);
                    break;

                default:
                    handleGetAccessTokenFail(getReqId());
                    QRomLog.e(TAG, "fail recv Access Token from Token Server, err code is " + String.valueOf(nRspCode));
            }
        }

        private void handleSucGetATokenWithACode(GenAccessTokenRsp oRsp, String recvMsgOpenId, int authType){
                // Scopes come as one comma-joined string, for example "a,b", and are split into an
                // array.
                WeChatAccessTokenInfo oInfo = new WeChatAccessTokenInfo(oRsp.getSAccessToken(), oRsp.getIExpires(), oRsp.getSRefreshToken(), oRsp.getSOpenId(), oRsp.getSScope().split(","));
                QRomLog.d(TAG + ".handleSucGetATokenWithACode()", "into handleSucGetATokenWithACode()");
                handleAccessTokenSucGet(oInfo, getReqId(), recvMsgOpenId, authType);
                QRomLog.d(TAG, "handleSucGetATokenWithACode, setRefreshTokenTime, notifyWXRTokenGetSuc");
                // The stamp is written even when handleAccessTokenSucGet dropped the result as
                // stale or during an account change.
                setRefreshTokenTimeToCurrentTime();
        }

        private void notifyReqFinish(){
            // Uses the same monitor as doReq's wait, so setting the flag and waking the waiting
            // worker cannot interleave with the flag check.
            synchronized(this){
                m_bReqFinished = true;
                notify();
            }
        }
    }

    private void handleGetAccessTokenResult(boolean bSuc){
        // Callers hold m_oLockForSerialOp. The id is captured before it is cleared, so observers
        // get the same id that asyncGetAccessToken returned to the caller.
        long lReqSeq = m_lReqIdOfGetAccessToken;
        m_lReqIdOfGetAccessToken = -1;
        notifyGetAccessTokenResult(bSuc, lReqSeq);
    }

    private void notifyGetAccessTokenResult(boolean bSuc, long lReqSeq){
        // Observers are called with the set's monitor held, so add or remove calls from other
        // threads wait until notification ends.
        synchronized(m_oSetOfAccessTokenObserver){
            Iterator<IAccessTokenObserver> oIt = m_oSetOfAccessTokenObserver.iterator();
            while(oIt.hasNext()){
                IAccessTokenObserver oObserver = oIt.next();
                oObserver.onGetAccessTokenResult(lReqSeq, bSuc);
            }
        }
    }

}
