/*
 * Keeps the phone's single logged-in QQ or WeChat account, persisting its type, id, token,
 * nickname and WeChat authorization fields in one private SharedPreferences file and reporting
 * changes to registered IAccountListener callbacks. A lazily created singleton hooks itself into
 * the WeChat and QQ auth helpers when constructed, listens for watch connections, and starts a
 * background HandlerThread that runs head-image downloads, token refreshes and a one-time import
 * of a WeChat token file into preferences. An avatar URL from either helper goes through
 * handleHeadImgUrlGet, then a worker download with bounded retries, then a push of account and
 * image to the watch. Expiry paths mark the login expired, disconnect the watch and post a
 * notification on the main thread; saveAccount clears the expired mark and reconnects.
 */
package com.tencent.tws.phoneside.business;

import TRom.RomAccountInfo;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.ConnectionStrategy;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.notification.NewNotifyActivity;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.utils.BitmapUtils;
import com.tencent.tws.phoneside.utils.LogFile;
import com.tencent.tws.plugin.util.WatchInfo;
import com.tencent.tws.util.AccountUtil;
import com.tencent.tws.util.Const;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

/**
 * 	
 * 		主要用于管理各种账号（QQ、微信）
 *
 *     1.初始化（各种api的注册）
 *       
 *     2.账号登录、登出，保存账号信息到sp
 *     
 *     3.拉取头像，并push到手表
 *     
 *     4.刷新token
 *     
 *     5.通知，在登录过期的情况下，显示
 *
 */
public class AccountManager {
    /**
     * Log tag for every message this class writes.
     */
    private final String TAG = "AccountManager";
    /**
     * Intent extra carrying one of the NOTIFY_TYPE_* values, so the opened activity knows which
     * notification was tapped.
     */
    public static final String KEY_NOTIFY_TYPE = "notify_type";
    /**
     * Boolean intent extra, always true when set, marking an activity launch that came from a
     * notification posted by showNotification.
     */
    public static final String KEY_FROM_NOTIFICATION = "key_from_notification";
    /**
     * Notification type codes used by showNotification and removeNotify; each maps to its own
     * notification id field below.
     */
    public static final int NOTIFY_TYPE_ADVANCE_REMIND = 1;
    public static final int NOTIFY_TYPE_RTOKEN_EXPIRE_LOGIN = 2;
    public static final int NOTIFY_TYPE_WX_ACCOUNT_CHANGED = 3;
    public static final int NOTIFY_TYPE_RTOKEN_EXPIRE_MSG = 4;
    /**
     * Values for notifyWXRTokenExpire: AUTH_TYPE_MSG takes the message-channel branch, and any
     * other value takes the login-expiry branch.
     */
    public static final int AUTH_TYPE_LOGIN = 1;
    public static final int AUTH_TYPE_MSG = 2;
    
    /**
     * 当前没有账号
     */
    public static final int ACCOUNT_LOGOUT = 2;
    
    /**
     * 微信账号
     */
    public static final int ACCOUNT_WX = 1;
    
    /**
     * QQ账号
     */
    public static final int ACCOUNT_QQ = 0;
    
    /**
     * 微信appId
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    
    /**
     * QQ登录的appId
     */
    private static final int QQ_APP_ID = 0;
    
    /**
     * 账号文件的存储地址
     */
    public static String ACCOUNT_WX_FILE_FOLDER;
    /**
     * Both folder paths are assigned in initAccountFolder during construction and end with a
     * separator, so a file name can be appended directly.
     */
    public static String ACCOUNT_QQ_FILE_FOLDER;
    
    /**
     * 用来存放登录信息（ accountType, token, 昵称， 头像地址等）
     */
    private final String SP_ACCOUNT = "sp_account";
    
    /**
     * Preference keys inside SP_ACCOUNT; clearSPAccount removes all of them at once, including the
     * first-login flag.
     */
    private final String SP_KEY_ACCOUNT_TYPE = "sp_key_account_type";
    private final String SP_KEY_FIRST_LOGIN = "sp_key_first_login";
    
    /**
     * 账号id
     */
    private final String SP_KEY_ACCOUNT_ID = "sp_key_account_id";
    private final String SP_KEY_NICK_NAME = "sp_key_nick_name";
    
    /**
     * 账号token
     */
    private final String SP_KEY_TOKEN = "sp_key_token";
    private final String SP_KEY_WX_UNION_ID = "sp_key_wx_unionid";
    private final String SP_KEY_HEADIMG_URL = "sp_key_headimg_url";
    private final String SP_KEY_PUSH_HEADIMG_TO_WATCH_SUC = "sp_key_push_headimg_to_watch_suc";
    /**
     * Two WeChat open ids kept side by side: the one tied to the login and the one tied to message
     * reception, each reset to an empty string rather than removed.
     */
    private final String SP_KEY_WX_RECV_MSG_ID_OF_LOGIN = "sp_key_recv_msg_id_of_login";
    private final String SP_KEY_WX_RECV_MSG_ID_OF_ACTUAL = "sp_key_recv_msg_id_of_actual";
    private final String SP_KEY_WX_MSG_RTOKEN_EXPIRE = "sp_key_msg_rtoken_expire";
    
    /**
     * Keys for the WeChat authorization fields written by both saveWeChatAccessTokenInfo overloads
     * and read back by getWeChatAccessTokenInfo.
     */
    private final String SP_WX_KEY_ATOKEN = "sp_wx_key_atoken";
    private final String SP_WX_KEY_EXPIRE_IN = "sp_wx_key_expire_in";
    private final String SP_WX_KEY_RTOKEN = "sp_wx_key_rtoken";
    private final String SP_WX_KEY_OPENID = "sp_wx_key_openid";
    private final String SP_WX_KEY_ARR_SCOPE = "sp_wx_key_scope";
    
    /**
     * Name given to the background HandlerThread created in initWorkHandler.
     */
    private final String WORK_THREAD = "work_thread";
    
    /**
     * 新功能提前提醒的通知id
     */
    private int mWXAdvanceRemindNotifyId = 20001;
    
    /**
     * 登录过期提醒的通知id
     */
    private int mAccountExpireNotifyId = 20002;
    
    /**
     * 微信实际账号，与登录账号不一致的提醒
     */
    private int mWXAccountChangedNofityId = 20003;
    
    /**
     * 消息的refresh token过期提醒的通知id
     */
    private int mWXRTokenExpireMsg = 20004;
    
    /**
     * 单例
     */
    private static volatile AccountManager instance;
    /**
     * Monitor used only by getInstance to guard first construction of the singleton.
     */
    private static Object lockObject = new Object();
    private Context mContext;
    private NotificationManager notiManager = null;
    /**
     * Registered once in the constructor and never unregistered, so it lives as long as the
     * singleton.
     */
    private DevConnectReceiver devConnectReceiver;
    
    private WeChatOAuthHelper.IAccessTokenObserver iAccessTokenObserver;
    private WeChatOAuthHelper.IWechatUserInfoListener iWechatUserInfoListener;
    private QQAuthHelper.QQLoginListener mQQLoginListener;
    
    /**
     * 微信api
     */
    private IWXAPI mWXApi;

    /**
     * Single store for all account state; every getter and setter below reads or commits through
     * it synchronously.
     */
    private SharedPreferences mAccountSP;

    /**
     * Background thread and its handler; MSG_ASYNC_* messages sent here run one at a time in the
     * order they were queued.
     */
    private HandlerThread mHandlerThread;
    private Handler mWorkHandler;
    /**
     * Handler bound to the looper of the thread that constructs the singleton; showNotification
     * posts through it.
     */
    private Handler mMainHandler;
    
    /**
     * Message codes dispatched by the worker handler's callback in initWorkHandler.
     */
    private static final int MSG_ASYNC_GET_HEAD_IMG = 1;
    private static final int MSG_ASYNC_REFRESH_ACCESS_TOKEN = 2;
    private static final int MSG_ASYNC_COPY_WX_ACCOUNT_FILE_TO_SP = 3;

    /**
     * AccessWechatToken的请求id
     */
    private long m_lReqIdOfAsyncGetAToken = 0;
    
    /**
     * File name appended to Const.ACCOUNT_HEAD_IMG_DIR by getHeadImgPath.
     */
    public static String ACCOUNT_HEAD_IMG_FILE_NAME = "headimg.png";
    
    /**
     * Callbacks fanned out to every registered listener. Most dispatch loops catch exceptions per
     * listener, so one failing listener does not stop the others from being called.
     */
    public interface IAccountListener {
        void onFirstLoginSuccess(int loginAccountType);
        void onAccountUpdate(String loginAccountId);
        void onWXGetAccessTokenResult(long reqId, boolean bSuc);
        void onWXRTokenExpireOfMsg();
        void onWXCanGetATokenWithNewAccount(String strAccountOpenId);
        void onLogout();
        void onWXGetUserInfoSuc(WeChatUserInfo oWeChatUserInfo);
        void onQQLoginFail(String errMsg);
        void onWXRevMsgNotSupport();
        void onQQRefreshToken();
        void onNeedRelogin(int type);
    }
    
    /**
     * Guarded by synchronizing on the list itself for add, remove and every dispatch loop.
     */
    private List<IAccountListener> mAccountListeners = new ArrayList<IAccountListener>();
	/**
	 * With the counter incremented before the check, a URL gets one initial download plus up to
	 * three retries: after the fourth failure the count is 4, which exceeds 3, and pulling stops.
	 */
	private final int MAX_PULL_HEAD_IMG_COUNT = 3;
	private int m_iRetryTimesOfPullHeadImg = 0;
    
    /**
     * Runs once via getInstance. The auth helpers are initialized first, then the folder paths are
     * set, and the import message is queued last, after mAccountSP and the worker handler exist,
     * because its handler reads both the preferences and ACCOUNT_WX_FILE_FOLDER. Because new
     * Handler() is called here, the first getInstance call must come from a thread that has a
     * Looper.
     */
    private AccountManager(){
        mContext = GlobalObj.g_appContext;
        
        //在初始化文件夹前，初始化各api
        mWXApi = WXAPIFactory.createWXAPI(GlobalObj.g_appContext, WX_APP_ID, true);
        // The helper receives the same API object that getWXApi later hands out.
        WeChatOAuthHelper.getInstance().init(mWXApi, WX_APP_ID);
        QQAuthHelper.getInstance().init(QQ_APP_ID, 1);
        
        //创建微信、QQ账号文件存储目录
        initAccountFolder();
        
        //初始化各个监听
        initWXRefreshAccessToken();
        // Both listeners replace whatever listener the helpers held, while the access-token
        // observer above is added alongside any others.
        initWXUserInfoGetListener();
        initQQLoginListener();
        
        
        //注册手表连接广播
        registerDevConnectReceiver();
        
        // The store is opened only after the receiver is registered, so nothing read through it
        // should run earlier in this constructor.
        mAccountSP = GlobalObj.g_appContext.getSharedPreferences(SP_ACCOUNT, Context.MODE_PRIVATE);
        initWorkHandler();
        mMainHandler = new Handler();
        notiManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        
        //把微信登录后保存在文件中的鉴权信息同步到sp中
        mWorkHandler.sendEmptyMessage(MSG_ASYNC_COPY_WX_ACCOUNT_FILE_TO_SP);
    }
    
    /**
     * 设备连接后，push账号和头像到手表，本地头像不存在时重新拉取
     */
    private void handleDevConntected() {
        // Runs on the thread that delivers broadcasts. The push happens even when no image file
        // exists, presumably letting the push module send the account alone.
        QRomLog.d(TAG, "handleDevConntected, push account and img to watch");
        //只要发现设备连接到手机，总是push账号和图像到手表
        PushAccountModule.getInstance().pushAccountAndHeadImg(getHeadImgPath());
        
        //本地头像不存在时，去尝试拉取头像
        String lastHeadImgUrl = getLastHeadImgUrl();
        // A re-pull happens only when a URL has been saved before, which getAndSaveHeadImg does
        // only after a successful download. Pulls started here do not reset the retry count.
        if (!TextUtils.isEmpty(lastHeadImgUrl) && !FileUtils.isFileExist(getHeadImgPath())) {
            QRomLog.d(TAG, "handleDevConntected, " + getHeadImgPath() + " is not exist, to pull");
            asyncPullHeadImg(lastHeadImgUrl);
        }
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
        	synchronized (lockObject) {
        		 if (instance == null) {
                     instance = new AccountManager();
                 }
			}
        }
        return instance;
    }
    
    /**
     * Three actions are registered, but onReceive acts on the connected action only.
     */
    private void registerDevConnectReceiver() {
        devConnectReceiver = new DevConnectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.Tws.device_connected");
        filter.addAction("Action.Tws.device_active_disconnected");
        filter.addAction("Action.Tws.device_passive_disconnected");
        mContext.registerReceiver(devConnectReceiver, filter);
    }
    
    /**
     * Broadcast receiver that reacts only to the device-connected action and ignores the two
     * disconnect actions it is also registered for.
     */
    private class DevConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action string is the receiver of equals, so a broadcast with a null action would
            // throw here.
            if( intent.getAction().equals( "Action.Tws.device_connected" ) ) {
                handleDevConntected();
            }
        }
    }
    
    /**
     * Routes WeChat user-info results into the same head-image path that the QQ listener uses.
     */
    private void initWXUserInfoGetListener() {
        iWechatUserInfoListener = new WeChatOAuthHelper.IWechatUserInfoListener() {
            
            @Override
            public void onWechatUserInfoGet(WeChatUserInfo weChatUserInfo) {
                handleWechatGetUserInfo(weChatUserInfo);
            }
        };
        
        WeChatOAuthHelper.getInstance().setWechatUserInfoListener(iWechatUserInfoListener);
    }
    
    /**
     * Only the avatar URL is used here; a null info object is logged and dropped.
     */
    private void handleWechatGetUserInfo(WeChatUserInfo weChatUserInfo) {
        if (null == weChatUserInfo) {
            QRomLog.e(TAG, "weChatUserInfo is null");
        } else {
            handleHeadImgUrlGet(weChatUserInfo.headimgurl);
        }
    }
    
    /**
     * The callback returns false after each known message; with no other handling path, every
     * message ends here. Unknown codes are ignored.
     */
    private void initWorkHandler() {
        mHandlerThread = new HandlerThread(WORK_THREAD);
        mHandlerThread.start();
        mWorkHandler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                case MSG_ASYNC_GET_HEAD_IMG:
                    getAndSaveHeadImg(msg);
                    break;
                case MSG_ASYNC_REFRESH_ACCESS_TOKEN:
                	refreshLoginAccessToken();
                    break;
                case MSG_ASYNC_COPY_WX_ACCOUNT_FILE_TO_SP:
                    // Queued once by the constructor so the file read and delete happen off the
                    // caller's thread.
                    handleCopyWXAccountFileToSP();
                    break;
                default:
                    break;
                }
                return false;
            }
        });
    }
    
    /**
     * Imports WeChat authorization written to a file into preferences, only when the stored login
     * type is WeChat and a login open id is saved. The file is deleted after the import, so later
     * runs find nothing and stop early. Example: open id "abc" gives ACCOUNT_WX_FILE_FOLDER +
     * "abc.txt".
     */
    private void handleCopyWXAccountFileToSP() {
        if (getLoginAccountType() != AccountManager.ACCOUNT_WX) {
            QRomLog.d(TAG, "handleCopyWXAccountFileToSP, this is not login wx, ignore");
            return;
        }
        String loginRecvMsgOpenId = getRecvMsgOpenIdOfLogin();
        if (TextUtils.isEmpty(loginRecvMsgOpenId)) {
            QRomLog.d(TAG, "handleCopyWXAccountFileToSP, loginRecvMsgOpenId is empty");
            return;
        }
        String weChatAccessTokenPath = ACCOUNT_WX_FILE_FOLDER + loginRecvMsgOpenId + ".txt";
        if (!FileUtils.isFileExist(weChatAccessTokenPath )) {
            QRomLog.e(TAG, "handleCopyWXAccountFileToSP err, file not exist");
            return;
        }
        getTokenInfoFromFileAndSaveToSP(weChatAccessTokenPath);
        FileUtils.deleteFile(weChatAccessTokenPath);
    }
    
    /**
     * 提取微信授权登录后的信息，并保存到sp
     */
    private void getTokenInfoFromFileAndSaveToSP(String weChatAccessTokenPath) {
        // The file content is expected to be five semicolon-separated fields in this order: access
        // token, expire-in integer, refresh token, open id, scope. Example: "a;7200;r;o;s" stores
        // access token "a" and expire-in 7200. The scope field is stored as written, without
        // splitting.
        byte[] result = FileUtils.getBytes(weChatAccessTokenPath);
        if(result != null) { 
            String[] resultContent = new String(result).split(";");
            String strAccessToken = resultContent[0];
            int nExpireIn = Integer.parseInt(resultContent[1]);
            String strRefreshToken = resultContent[2];
            String strOpenId = resultContent[3];
            String strScope = resultContent[4];
            saveWeChatAccessTokenInfo(strAccessToken, nExpireIn, strRefreshToken,strOpenId, strScope);
        }
    }
    
    /**
     *  在工作线程中下载并保存头像
     */
    private void getAndSaveHeadImg(Message msg) {
        // Runs on the worker thread, so the network download here blocks no caller.
        QRomLog.d(TAG, "getAndSaveHeadImg");
        String headimgUrl = (String)msg.obj;
        if (TextUtils.isEmpty(headimgUrl)) {
            QRomLog.e(TAG, "getAndSaveHeadImg, headimgUrl is empty");
        } else {
            // The URL is saved only after a successful download. A failed URL therefore still
            // differs from the saved one, and handleHeadImgUrlGet treats it as new next time.
            boolean saveSuc = BitmapUtils.saveImgFileFromUrl(headimgUrl, Const.ACCOUNT_HEAD_IMG_DIR, ACCOUNT_HEAD_IMG_FILE_NAME);
            if (!saveSuc) {
                QRomLog.e(TAG, "getAndSaveHeadImgFail, retry");
                retryToPullHeadImg(headimgUrl);
            } else {
                saveHeadImgUrl(headimgUrl);
                PushAccountModule.getInstance().pushAccountAndHeadImg(getHeadImgPath());
            }
        }
    }

    /**
     * Bridges QQ helper callbacks to this class: failures go to listeners, relogin goes to the
     * expiry flow, and avatar URLs go to the shared head-image path.
     */
    private void initQQLoginListener() {
        mQQLoginListener = new QQAuthHelper.QQLoginListener() {
            public void onLoginFail( String errMsg ) {
                handleQQLoginFail(errMsg);
            }
            
            @Override
            public void onNeedRelogin() {
                handleQQNeedRelogin();
            }
            
            @Override
            public void onHeadImgUrlGet(String headImgUrl) {
                handleHeadImgUrlGet(headImgUrl);
            }
        };
        QQAuthHelper.getInstance().setQQLoginListener(mQQLoginListener);
    }
    
    /**
     * 获取到头像地址后的处理
     * @param headImgUrl 头像地址，为空时删除本地头像
     */
    private void handleHeadImgUrlGet(String headImgUrl) {
        // Every fresh URL report starts a new retry budget.
        QRomLog.d(TAG, "handleHeadImgUrlGet, resetRetryTimesOfPullHeadImg()");
        resetRetryTimesOfPullHeadImg();
        
        // Decision order: an empty URL deletes the local image; a URL that differs from the saved
        // one is pulled; a matching URL with no file is pulled again; a matching URL with a file
        // is re-pushed only when the last push was not recorded as successful; otherwise nothing
        // happens. The saved URL defaults to "", so the first non-empty URL always counts as new.
        if(TextUtils.isEmpty(headImgUrl)) {
            QRomLog.e(TAG, "headImgUrl is empty, delete old head img if need(happen in uninstall dm)");
            FileUtils.deleteFile(getHeadImgPath());
        } else {
            //图像url与上次的不一样，需要重新拉取
            if (!getLastHeadImgUrl().equals(headImgUrl)) {
                QRomLog.d(TAG, "handleHeadImgUrlGet, headImgUrl is a new headimgurl, to pull");
                asyncPullHeadImg(headImgUrl);
            } else {
                if(!FileUtils.isFileExist(getHeadImgPath())) {
                    QRomLog.d(TAG, "handleHeadImgUrlGet, local headimg is not exist, to pull a new one");
                    asyncPullHeadImg(headImgUrl);
                } else {
                    if (!getLastPushHeadImgToWatchResult()) {
                        QRomLog.d(TAG, "handleHeadImgUrlGet, local headimg push to watch fail, to push again");
                        PushAccountModule.getInstance().pushAccountAndHeadImg(getHeadImgPath());
                    }
                }
            }
        }
    }
    
    /**
     * The push result is cleared before queuing, so the re-push branch in handleHeadImgUrlGet does
     * not treat an older success as covering the new image.
     */
    private void asyncPullHeadImg(String headImgUrl) {
        resetLastPushHeadImgToWatchResult();
        Message msg = Message.obtain(mWorkHandler, MSG_ASYNC_GET_HEAD_IMG, headImgUrl);
        msg.sendToTarget();
    }
    
    /**
     * Called on the worker thread after a failed download and re-queues the same URL behind any
     * messages already waiting.
     */
    private void retryToPullHeadImg(String headImgUrl) {
        //增加一次重试次数m_iRetryTimesOfPullHeadImg
        m_iRetryTimesOfPullHeadImg++;
        QRomLog.d(TAG, "retryToPullHeadImg, m_iRetryTimesOfPullHeadImg is : " + m_iRetryTimesOfPullHeadImg);
        
        if(m_iRetryTimesOfPullHeadImg > MAX_PULL_HEAD_IMG_COUNT) {
            QRomLog.d(TAG, "retryToPullHeadImg, reach the max retry times : " + String.valueOf(MAX_PULL_HEAD_IMG_COUNT));
        } else {
            // 不超过最大拉取次数，重新异步拉取
            asyncPullHeadImg(headImgUrl);
        }
    }
    
    private void resetRetryTimesOfPullHeadImg() {
        m_iRetryTimesOfPullHeadImg = 0;
    }
    
    private void handleQQNeedRelogin() {
        notifyQQNeedRelogin();
    }
    
    /**
     * Forwards the helper's error message unchanged to every listener.
     */
    private void handleQQLoginFail( String errMsg ) {
        synchronized (mAccountListeners) {
            for( IAccountListener cb : mAccountListeners ) {
                try {
                    cb.onQQLoginFail( errMsg );
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * 让通知提醒用户重新登录
     */
    public void notifyQQNeedRelogin() {
        // Marks the login expired before disconnecting, then shows a notification that opens
        // HomeActivity, and finally tells listeners that QQ needs a relogin.
        QRomLog.d(TAG, "notifyQQNeedRelogin, asyncDisconnectDev");
	    AccountUtil.setLoginAccountExpire();
        DevMgr.getInstance().asyncDisconnectDev();
        showNotification( R.string.relogin_tips, NOTIFY_TYPE_RTOKEN_EXPIRE_LOGIN );
        synchronized (mAccountListeners) {
            for( IAccountListener cb : mAccountListeners ) {
                try {
                    cb.onNeedRelogin( ACCOUNT_QQ );
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * AUTH_TYPE_MSG leaves the watch connected and only disables the WeChat message channel: it
     * shows a notification, sets the expire flag that isWXMsgRTokenExpire reads, and turns off
     * WeChat notify status. Every other value is handled as a login expiry, following the same
     * steps as notifyQQNeedRelogin but reporting ACCOUNT_WX.
     */
    public void notifyWXRTokenExpire(int authType) {
        if( authType == AUTH_TYPE_MSG ) {
            QRomLog.i(TAG, "notifyWXRTokenExpire of msg");
            showNotification( R.string.normal_remind_rtoken_expire_of_msg_tips, NOTIFY_TYPE_RTOKEN_EXPIRE_MSG );
            setWXMsgRTokenExpire();
            NotificationApiModule.getInstance().updateNotifyStatusForWechat(false);
            LogFile.wirteCloseWXToFile("WXRTokenExpire of msg");
            synchronized (mAccountListeners) {
                for( IAccountListener cb : mAccountListeners ) {
                    try {
                        cb.onWXRTokenExpireOfMsg();
                    } catch( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            QRomLog.i(TAG, "notifyWXRTokenExpire of login, asyncDisconnectDev");
            AccountUtil.setLoginAccountExpire();
            DevMgr.getInstance().asyncDisconnectDev();
            showNotification( R.string.relogin_tips, NOTIFY_TYPE_RTOKEN_EXPIRE_LOGIN );
            synchronized (mAccountListeners) {
                for( IAccountListener cb : mAccountListeners ) {
                    try {
                        cb.onNeedRelogin( ACCOUNT_WX );
                    } catch( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
    /**
     * Safe to call from any thread because the work is posted to mMainHandler. Each type has a
     * fixed notification id, so a second call of the same type replaces the visible notification
     * instead of adding one. An unknown type leaves intent null, and nothing is shown.
     */
    public void showNotification(final int stringId, final int notifyType) {
        mMainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mContext == null || notiManager == null) {
                    return;
                }
                Intent intent = null;
                int nofityId = 0;
                switch (notifyType) {
                case NOTIFY_TYPE_ADVANCE_REMIND:
                    nofityId = mWXAdvanceRemindNotifyId;
                    intent = new Intent(mContext, HomeActivity.class);
                    break;
                case NOTIFY_TYPE_RTOKEN_EXPIRE_LOGIN:
                    nofityId = mAccountExpireNotifyId;
                    intent = new Intent(mContext, HomeActivity.class);
                    break;
                case NOTIFY_TYPE_WX_ACCOUNT_CHANGED:
                    nofityId = mWXAccountChangedNofityId;
                    intent = new Intent(mContext, NewNotifyActivity.class);
                    break;
                case NOTIFY_TYPE_RTOKEN_EXPIRE_MSG:
                    nofityId = mWXRTokenExpireMsg;
                    intent = new Intent(mContext, HomeActivity.class);
                    break;
                default:
                    QRomLog.e(TAG, "this notify type is not supported : " + notifyType);
                    break;
                }
                if (intent == null) {
                    QRomLog.e(TAG, "showNotification, intent is null");
                    return;
                }
                Notification notify = new Notification();
                notify.icon = R.drawable.twatch_ic_launcer;
                String content = mContext.getText(stringId).toString();
                notify.tickerText = content;
                notify.defaults = Notification.DEFAULT_ALL;
                intent.putExtra(KEY_FROM_NOTIFICATION, true);
                intent.putExtra(KEY_NOTIFY_TYPE, notifyType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notify.flags |= Notification.FLAG_AUTO_CANCEL;
                // A random request code gives each call its own PendingIntent, so
                // FLAG_UPDATE_CURRENT does not rewrite the extras of an earlier notification that
                // is still showing.
                PendingIntent pd = PendingIntent.getActivity(mContext, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The title is always the app name, and the text matches the ticker text taken
                // from stringId.
                notify.setLatestEventInfo(mContext, mContext.getText(R.string.app_name), content, pd);
                notiManager.notify(nofityId, notify);
                QRomLog.i(TAG, "showNotification");
            }
            
        });
    }
    
    /**
     * Uses the same type-to-id mapping as showNotification. An unknown type leaves the id at 0,
     * and nothing is cancelled. Unlike showNotification, this cancels on the caller's thread.
     */
    public void removeNotify(int notifyType) {
        int nofityId = 0;
        switch (notifyType) {
            case NOTIFY_TYPE_WX_ACCOUNT_CHANGED:
                nofityId = mWXAccountChangedNofityId;
                break;
            case NOTIFY_TYPE_RTOKEN_EXPIRE_LOGIN:
                nofityId = mAccountExpireNotifyId;
                break;
            case NOTIFY_TYPE_ADVANCE_REMIND:
                nofityId = mWXAdvanceRemindNotifyId;
                break;
            case NOTIFY_TYPE_RTOKEN_EXPIRE_MSG:
                nofityId = mWXRTokenExpireMsg;
                break;
            default:
                break;
        }
        if( nofityId != 0 ) {
            QRomLog.d(TAG, "nofityId = " + nofityId);
            notiManager.cancel( nofityId );
        }
    }
    
    /**
     * Fans the QQ token refresh event out to listeners, which do their own handling; this class
     * stores nothing here.
     */
    public void notifyQQRefreshToken() {
        synchronized (mAccountListeners) {
            for( IAccountListener cb : mAccountListeners ) {
                try {
                    cb.onQQRefreshToken();
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * wechat获取到access token的回调
     */
   private void initWXRefreshAccessToken() {
        // Results are filtered by request id. Because the id field is overwritten by each new
        // request, a result from a superseded request is logged and ignored. New-account events
        // are not filtered and always reach listeners.
        iAccessTokenObserver = new WeChatOAuthHelper.IAccessTokenObserver() {
            
            @Override
            public void onGetAccessTokenResult(long lReqId, boolean bSuc) {
                if(m_lReqIdOfAsyncGetAToken != lReqId) {
                    QRomLog.e(TAG, "recv Get Access Token Result not belong the self req, ignore");
                    return;
                }
                QRomLog.d(TAG, "access token get success = " + bSuc);
                synchronized (mAccountListeners) {
                    for( IAccountListener cb : mAccountListeners ) {
                        try {
                            cb.onWXGetAccessTokenResult(lReqId, bSuc);
                        } catch( Exception e ) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            
            @Override
            public void onCanGetATokenWithNewAccount(String strAccountOpenId) {
                synchronized (mAccountListeners) {
                    for( IAccountListener cb : mAccountListeners ) {
                        try {
                            cb.onWXCanGetATokenWithNewAccount(strAccountOpenId);
                        } catch( Exception e ) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        WeChatOAuthHelper.getInstance().addAccessTokenObserver(iAccessTokenObserver);
    }
    
    /**
     * 根据登录账号类型刷新token
     */
    public void refreshLoginAccessToken() {
        // Reads the stored type. A logged-out type matches neither branch and does nothing. Only
        // the WeChat branch records a request id; the QQ refresh reports back through the QQ
        // listener.
        int loginType = AccountManager.getInstance().getLoginAccountType();
        if (loginType == AccountManager.ACCOUNT_WX) {
            QRomLog.d(TAG, "login type is wx, refresh accessToken");
            m_lReqIdOfAsyncGetAToken = WeChatOAuthHelper.getInstance().asyncGetAccessToken(1);
        }
        else if(loginType == AccountManager.ACCOUNT_QQ) {
            QRomLog.d(TAG, "login type is QQ, refresh a2 ticket");
            QQAuthHelper.getInstance().asyncRefreshToken();
        }
    }
    
    /**
     * 更新实际微信账号的token
     */
    public long getNewRefreshTokenForMsg() {
        // The actual-message open id is cleared before the request. The returned id lets the
        // caller match its onWXGetAccessTokenResult callback.
        deleteRecvMsgOpenIdOfActual();
        m_lReqIdOfAsyncGetAToken = WeChatOAuthHelper.getInstance().asyncGetAccessToken(2);
        return m_lReqIdOfAsyncGetAToken;
    }
    
    private void initAccountFolder() {
        // Both folders sit under the app's internal files directory; mkdirs also creates the
        // shared loginAccount parent when it is missing.
        ACCOUNT_WX_FILE_FOLDER = GlobalObj.g_appContext.getFilesDir().getPath() + File.separator + "loginAccount" + File.separator + "wechat" + File.separator;
        ACCOUNT_QQ_FILE_FOLDER = GlobalObj.g_appContext.getFilesDir().getPath() + File.separator + "loginAccount" + File.separator + "QQ" + File.separator;
        
        File wxAccountFolder = new File(ACCOUNT_WX_FILE_FOLDER);
        if (!wxAccountFolder.exists()) {
            wxAccountFolder.mkdirs();
        }
        
        File qqAccountFolder = new File(ACCOUNT_QQ_FILE_FOLDER);
        if (!qqAccountFolder.exists()) {
            qqAccountFolder.mkdirs();
        }
    }
    
    /**
     * The result arrives later through the QQ listener registered in initQQLoginListener, not
     * through a return value.
     */
    public void loginQQ( final Activity activity ) {
        QQAuthHelper.getInstance().quickLogin(activity);
    }
    
    /**
     * 微信登录
     */
    public void loginWX() {
        //删除旧的授权信息
        deleteRecvMsgOpenIdOfLogin();
        // Old authorization is wiped before the new request, so handleCopyWXAccountFileToSP and
        // getWeChatAccessTokenInfo cannot pick up the previous account's data while the login is
        // in progress.
        deleteWechatAccessTokenInfo();
        m_lReqIdOfAsyncGetAToken = WeChatOAuthHelper.getInstance().asyncGetAccessToken(1);
    }
    
    /**
     * 登出账号
     */
    public void logout() {
        QRomLog.d(TAG, "logout");
        
        // Clearing every preference key also resets the first-login flag, so the next saveAccount
        // counts as a first login again and fires onFirstLoginSuccess.
        WeChatOAuthHelper.getInstance().clearAccountInfo();
        clearSPAccount();
        
        // The image file is deleted on a short-lived thread, so the onLogout callbacks below may
        // run before the file is gone.
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                FileUtils.deleteFile(getHeadImgPath());
            }
        }).start();
        
        synchronized (mAccountListeners) {
            for( IAccountListener cb : mAccountListeners ) {
                cb.onLogout();
            }
        }
    }
    
    /**
     * 将登录得到的信息保存到sp
     */
    public void saveAccount(int accountType, String accountId, String token) {
        // Called after a successful login. The order is: persist the id and token, store the type,
        // clear the expired mark, reconnect the watch, fire first-login statistics and callbacks
        // once, then notify every listener of the account update.
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putInt(SP_KEY_ACCOUNT_TYPE, accountType);
        editor.putString(SP_KEY_ACCOUNT_ID, accountId);
        editor.putString(SP_KEY_TOKEN, token);
        if (accountType == AccountManager.ACCOUNT_QQ) {
            // The value returned by getUin is stored as the nickname only when non-null, so a null
            // result keeps the previous nickname.
            String nick = QQAuthHelper.getInstance().getUin(accountId);
            if(null != nick ) {
                editor.putString(SP_KEY_NICK_NAME, nick);
                WatchInfo.mAccountNickName = nick;
            }
        }
        editor.commit();
        
        //保存登录账号类型
        setLoginAccountType(accountType);
        
        QRomLog.i(TAG, "onNewAccount, account id = " + accountId + ", connectRemoteDeviceIfDisconnect");
        
        //将账号置为非过期状态,并连接手表
        AccountUtil.setLoginAccountNotExpire();
        ConnectionStrategy.getInstance().connectRemoteDeviceIfDisconnect();
        
        // The flag is cleared only after the first-login callbacks run, so each of them still sees
        // isFirstLogin() return true.
        if (isFirstLogin()) {
            handleLoginQStatData(accountType);
            synchronized (mAccountListeners) {
                for( IAccountListener cb : mAccountListeners ) {
                    try {
                        cb.onFirstLoginSuccess(accountType);
                    } catch( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
            setNotFirstLogin();
        }
        
        
        synchronized (mAccountListeners) {
            for( IAccountListener cb : mAccountListeners ) {
                try {
                    cb.onAccountUpdate(accountId);
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Forwards to every listener; unlike most dispatch loops here, these calls are not wrapped in
     * a per-listener try block.
     */
    public void notifyWXRevMsgNotSupport() {
        synchronized (mAccountListeners) {
            for( IAccountListener cb : mAccountListeners ) {
                cb.onWXRevMsgNotSupport();
            }
        }
    }
    
    /**
     * Records a login statistic per account type; types other than WeChat and QQ record nothing.
     */
    private void handleLoginQStatData(int accountType) {
        if (accountType == AccountManager.ACCOUNT_WX) {
            QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_22");
        } else if (accountType == AccountManager.ACCOUNT_QQ) {
            QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_23");
        }
    }
    
    /**
     * 保存微信中获取到的用户基本信息，并通知监听者
     */
    public void saveWXUserInfo(WeChatUserInfo weChatUserInfo) {
        // The argument must be non-null because its fields are read directly. The nickname written
        // here shares its key with the QQ nickname that saveAccount writes.
        String unionid = weChatUserInfo.unionid;
        String nickname = weChatUserInfo.nickName;
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putString(SP_KEY_WX_UNION_ID, unionid);
        editor.putString(SP_KEY_NICK_NAME, nickname);
        editor.commit();
        synchronized (mAccountListeners) {
            for( IAccountListener cb : mAccountListeners ) {
                try {
                    cb.onWXGetUserInfoSuc(weChatUserInfo);
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     *  清除sp中的账号信息
     */
    public void clearSPAccount() {
        // Removes every key in the account store, including the WeChat authorization fields, open
        // ids and head-image state. The login type then falls back to ACCOUNT_LOGOUT.
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.clear();
        editor.commit();
    }

   public void setLoginAccountType(int accountType){
       SharedPreferences.Editor editor = mAccountSP.edit();
       editor.putInt(SP_KEY_ACCOUNT_TYPE, accountType);
       editor.commit();
   }

   public int getLoginAccountType(){
       // With no stored type, the account reads as logged out.
       return mAccountSP.getInt(SP_KEY_ACCOUNT_TYPE, ACCOUNT_LOGOUT);
   }
   
   /**
    * 获取登录账号信息，没有登录时返回null
    */
    public RomAccountInfo getLoginAccountIdInfo() {
        // Example: with type ACCOUNT_WX stored, the result carries the id, token, account type 1
        // and the union id. Any other non-logout type is filled as QQ with QQ_APP_ID and type 0.
        // Missing id or token strings become "" instead of null.
        int accountType = mAccountSP.getInt( SP_KEY_ACCOUNT_TYPE, AccountManager.ACCOUNT_LOGOUT );
        RomAccountInfo romAccountInfo = null;
        if (accountType != AccountManager.ACCOUNT_LOGOUT) {
            String accountId = mAccountSP.getString(SP_KEY_ACCOUNT_ID, "");
            String accountTicketValue = mAccountSP.getString(SP_KEY_TOKEN, "");
            romAccountInfo = new RomAccountInfo();
            romAccountInfo.setSAccount(accountId);
            romAccountInfo.setSAccountToken(accountTicketValue);
            if (accountType == AccountManager.ACCOUNT_WX) {
                romAccountInfo.setERomAccountType(1);
                String unionId = mAccountSP.getString(SP_KEY_WX_UNION_ID, "");
                romAccountInfo.setSUnionId(unionId);
            } else {
                romAccountInfo.setITokenAppId(QQ_APP_ID);
                romAccountInfo.setERomAccountType(0);
                romAccountInfo.setERomTokenType(0);
            }
        }
        return romAccountInfo;
    }

    /** The name that CommonUtils reads the logged-in account by. */
    public RomAccountInfo getAccountInfo() {
        // Delegates directly, so it returns null under the same logged-out condition.
        return getLoginAccountIdInfo();
    }
    
    /**
     * 获取昵称，不管什么平台，都获取昵称
     */
    public String getNickName() {
        // Returns "" when no nickname has been stored for either account type.
        return mAccountSP.getString(SP_KEY_NICK_NAME, "");
    }
    
    /**
     * Stores the login open id that handleCopyWXAccountFileToSP uses to find the token file name.
     */
    public void saveRecvMsgOpenIdOfLogin( String openId ) {
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putString(SP_KEY_WX_RECV_MSG_ID_OF_LOGIN, openId);
        editor.commit();
    }
    
    public void saveRecvMsgOpenIdOfActual( String openId ) {
    	SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putString(SP_KEY_WX_RECV_MSG_ID_OF_ACTUAL, openId);
        editor.commit();
    }
    
    /**
     * Both delete methods write "" rather than removing the key; the getters treat "" the same as
     * missing.
     */
    public void deleteRecvMsgOpenIdOfActual() {
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putString(SP_KEY_WX_RECV_MSG_ID_OF_ACTUAL, "");
        editor.commit();
    }
    
    public void deleteRecvMsgOpenIdOfLogin() {
    	SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putString(SP_KEY_WX_RECV_MSG_ID_OF_LOGIN, "");
        editor.commit();
    }
    
    public String getRecvMsgOpenIdOfLogin() {
        return mAccountSP.getString(SP_KEY_WX_RECV_MSG_ID_OF_LOGIN, "");
    }
    
    public String getRecvMsgIdOfActual() {
        return mAccountSP.getString(SP_KEY_WX_RECV_MSG_ID_OF_ACTUAL, "");
    }

    /**
     * The flag is stored inverted: it is absent or true until the first login completes.
     */
    public void setNotFirstLogin() {
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putBoolean(SP_KEY_FIRST_LOGIN, false);
        editor.commit();
    }
    
    /**
     * Defaults to true, so a fresh or cleared store counts as a first login.
     */
    public boolean isFirstLogin() {
        return mAccountSP.getBoolean(SP_KEY_FIRST_LOGIN, true);
    }
    
    /**
     * Set only through the AUTH_TYPE_MSG branch of notifyWXRTokenExpire; callers clear it with
     * setWXMsgRTokenNotExpire.
     */
    private void setWXMsgRTokenExpire(){
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putBoolean(SP_KEY_WX_MSG_RTOKEN_EXPIRE, true);
        editor.commit();
    }
    
    
    public void setWXMsgRTokenNotExpire() {
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putBoolean(SP_KEY_WX_MSG_RTOKEN_EXPIRE, false);
        editor.commit();
    }
    
    /**
     * Defaults to false when the flag has never been written or the store has been cleared.
     */
    public boolean isWXMsgRTokenExpire() {
        return mAccountSP.getBoolean(SP_KEY_WX_MSG_RTOKEN_EXPIRE, false);
    }
    
    private void saveHeadImgUrl(String headImgUrl) {
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putString(SP_KEY_HEADIMG_URL, headImgUrl);
        editor.commit();
    }
    
    /**
     * Returns "" when no image has been downloaded successfully, so any non-empty URL compares as
     * new.
     */
    private String getLastHeadImgUrl() {
        return mAccountSP.getString(SP_KEY_HEADIMG_URL, "");
    }
    
    /**
     * 保存头像push到手表的结果，失败时会补发
     */
    public void savePushHeadImgToWatchResult(boolean suc) {
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putBoolean(SP_KEY_PUSH_HEADIMG_TO_WATCH_SUC, suc);
        editor.commit();
    }
    
    /**
     * Defaults to false, so a store with no recorded push leads to a re-push.
     */
    private boolean getLastPushHeadImgToWatchResult() {
        return mAccountSP.getBoolean(SP_KEY_PUSH_HEADIMG_TO_WATCH_SUC, false);
    }
    
    /**
     * 重新拉取头像前需要重置push结果
     */
    public void resetLastPushHeadImgToWatchResult() {
        SharedPreferences.Editor editor = mAccountSP.edit();
        editor.putBoolean(SP_KEY_PUSH_HEADIMG_TO_WATCH_SUC, false);
        editor.commit();
    }
    
    /**
     * Plain string concatenation, so Const.ACCOUNT_HEAD_IMG_DIR is expected to end with a
     * separator.
     */
    public String getHeadImgPath() {
       return Const.ACCOUNT_HEAD_IMG_DIR + ACCOUNT_HEAD_IMG_FILE_NAME;
    }
    
    /**
     * 提供给外界去获取微信API的方法
     */
    public IWXAPI getWXApi() {
        return mWXApi;
    }
    
    /**
     * Duplicates are not checked; adding the same listener twice makes it receive each event twice
     * until it is removed that many times.
     */
    public void addAccountListener( IAccountListener cb ) {
        synchronized (mAccountListeners) {
            mAccountListeners.add(cb);
        }
    }
    
    public void removeAccountListener( IAccountListener cb ) {
        synchronized (mAccountListeners) {
            mAccountListeners.remove(cb);
        }
    }
    
    /**
     * 保存微信鉴权信息到sp,不保存昵称
     */
    public void saveWeChatAccessTokenInfo(WeChatAccessTokenInfo oInfo) {
        // Joins the scope array with commas and no trailing comma: {"a","b"} becomes "a,b", and an
        // empty or null array becomes "". getWeChatAccessTokenInfo splits on the same comma to
        // rebuild the array.
        SharedPreferences.Editor editor = mAccountSP.edit();
        
        editor.putString(SP_WX_KEY_ATOKEN, oInfo.accessToken());
        editor.putInt(SP_WX_KEY_EXPIRE_IN, oInfo.expireIn());
        editor.putString(SP_WX_KEY_RTOKEN, oInfo.refreshToken());
        editor.putString(SP_WX_KEY_OPENID, oInfo.openId());
        
        String strScope = "";
        String[] strScopeArray = oInfo.arrOfScope();
        if (strScopeArray == null) {
            QRomLog.e(TAG, "strScopeArray is null");
        } else {
            StringBuffer strScopeBuffer = new StringBuffer();
            for (int i = 0; i < strScopeArray.length; i++) {
                if(i != strScopeArray.length - 1) {
                    strScopeBuffer.append(strScopeArray[i] + ",");
                } else {
                    strScopeBuffer.append(strScopeArray[i]);
                }
            }
            strScope = strScopeBuffer.toString();
        }
        editor.putString(SP_WX_KEY_ARR_SCOPE, strScope);
        editor.commit();
    }
    
    /**
     * 保存微信鉴权信息到sp,不保存昵称
     */
    private void saveWeChatAccessTokenInfo(String accessToken, int expireIn, String refreshToken, String openId, String strScope) {
        // Stores the already-joined scope string exactly as given; used only by the file import
        // path.
        SharedPreferences.Editor editor = mAccountSP.edit();
        
        editor.putString(SP_WX_KEY_ATOKEN, accessToken);
        editor.putInt(SP_WX_KEY_EXPIRE_IN, expireIn);
        editor.putString(SP_WX_KEY_RTOKEN, refreshToken);
        editor.putString(SP_WX_KEY_OPENID, openId);
        editor.putString(SP_WX_KEY_ARR_SCOPE, strScope);
        editor.commit();
    }
    
    /**
     * 从sp中获取微信access token info的方法
     */
    public WeChatAccessTokenInfo getWeChatAccessTokenInfo() {
        // Returns null when no open id is stored, which covers a cleared store and the state after
        // deleteWechatAccessTokenInfo. Expire-in defaults to -1 when absent. Because "".split(",")
        // yields a single empty string, an empty scope becomes a one-element array, not an empty
        // one.
        String accessToken = mAccountSP.getString(SP_WX_KEY_ATOKEN, "");
        int expireIn = mAccountSP.getInt(SP_WX_KEY_EXPIRE_IN, -1);
        String refreshToken = mAccountSP.getString(SP_WX_KEY_RTOKEN, "");
        String openId = mAccountSP.getString(SP_WX_KEY_OPENID, "");
        String scope = mAccountSP.getString(SP_WX_KEY_ARR_SCOPE, "");
        if(TextUtils.isEmpty(openId)) {
            QRomLog.d(TAG, "getWeChatAccessTokenInfo, open id is empty, return null");
            return null;
        }
        return new WeChatAccessTokenInfo(accessToken, expireIn, refreshToken, openId, scope.split(","));
    }
    
    /**
     * 删除微信access token info
     */
    public void deleteWechatAccessTokenInfo() {
        // Overwrites the fields with empty values instead of removing them. Expire-in becomes 0
        // rather than the -1 read for a missing key, and the empty open id makes
        // getWeChatAccessTokenInfo return null.
        SharedPreferences.Editor editor = mAccountSP.edit();
        
        editor.putString(SP_WX_KEY_ATOKEN, "");
        editor.putInt(SP_WX_KEY_EXPIRE_IN, 0);
        editor.putString(SP_WX_KEY_RTOKEN, "");
        editor.putString(SP_WX_KEY_OPENID, "");
        editor.putString(SP_WX_KEY_ARR_SCOPE, "");
        editor.commit();
    }
}
