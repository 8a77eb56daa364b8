/*
 * Runs QQ quick login and keeps its ticket fresh, using the wlogin SDK helper that init builds,
 * with results coming back through one shared WtloginListener. quickLogin starts the QQ app's
 * login activity, and handleLoginResult turns the returned Intent into a password-less ticket
 * request whose reply lands in OnGetStWithPasswd. Token refresh goes through a background
 * HandlerThread: asyncRefreshToken posts a message, and refreshTokenImpl either asks for relogin
 * or requests a new ticket, answered in OnGetStWithoutPasswd. Both callbacks read a ticket, report
 * the head image URL to the listener, and save the account through AccountManager. init must run
 * first, since it creates the helper and both handlers.
 */
package com.tencent.tws.phoneside.business;

import TRom.RomAccountInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.util;

import qrom.component.log.QRomLog;

/**
 * 手Q快速登录模块
 *
 */
public class QQAuthHelper {

    private final String TAG = "QQAuthHelper";

    /**
     * Optional single listener; every callback to it checks for null first, so events are dropped
     * when none is set.
     */
    QQLoginListener mQQLoginListener;

    // 快速登录
    public static final int REQ_QLOGIN = 0x100;

    public void setQQLoginListener(QQLoginListener QQLoginListener) {
        this.mQQLoginListener = QQLoginListener;
    }

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance. The constructor is public, so other instances can still be made directly.
     */
    private static volatile QQAuthHelper instance = null;
    // 创建唯一实例需要的锁对象
    private static Object lockObject = new Object();

    public QQAuthHelper() {
    }

    public static QQAuthHelper getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new QQAuthHelper();
                }
            }
        }
        return instance;
    }

    Context mGlobalContext;

    private long mAppId;
    private long mSubAppId;

    WtloginHelper mWtLoginHelper;

    /**
     * Must be called before any other method; quickLogin, handleLoginResult and asyncRefreshToken
     * use mWtLoginHelper or mWorkHandler without null checks. Calling init again replaces the
     * helper and starts another worker thread. mHandler is bound to the calling thread's Looper,
     * so init should run on a thread that has one, such as the main thread.
     */
    public void init(long appId, long subAppId) {
        this.mGlobalContext = GlobalObj.g_appContext;
        mWtLoginHelper = new WtloginHelper(mGlobalContext);

        // 设置业务模块处理验证码时用到的imageType
        mWtLoginHelper.SetImgType(4);

        mWtLoginHelper.SetListener(mWtLoginListener);
        this.mAppId = appId;
        this.mSubAppId = subAppId;

        mHandlerThread = new HandlerThread(WORK_THREAD);
        mHandlerThread.start();

        mWorkHandler = new Handler(mHandlerThread.getLooper(), new WorkCallback());
        mHandler = new Handler(new UICallback());


    }

    /**
     * Public, static and mutable, and passed as the main signature map to both the login and the
     * refresh request, so changing it affects both.
     */
    public static int mMainSigMap = 4288;


    // 开始快速登陆
    public void quickLogin(final Activity activity) {

        // On NameNotFoundException the version name falls back to an empty string.
        String versionName = getAppVerName();
        String appName = mGlobalContext.getResources().getString(R.string.app_name);
        Intent intent = mWtLoginHelper.PrepareQloginIntent(mAppId, mSubAppId, versionName);
        // The app name and signature are only logged here and play no part in the login request.
        byte[] dstAppSign = util.getPkgSigFromApkName(mGlobalContext, appName);
        QRomLog.d(TAG, "appsig"+ util.buf_to_string(dstAppSign));

        // PrepareQloginIntent returning null is taken to mean quick login is not available, and
        // the user gets a toast instead.
        boolean bIsCanQlogin = intent != null;
        QRomLog.d(TAG, "support quick login？"+ bIsCanQlogin);
        if (!bIsCanQlogin) {
            Toast.makeText(activity, R.string.qq_quick_login_support, Toast.LENGTH_LONG).show();
        } else {
            try {
                // The result comes back to the activity's onActivityResult with request code
                // REQ_QLOGIN and should be passed to handleLoginResult.
                activity.startActivityForResult(intent, REQ_QLOGIN);
            } catch (Exception e) {
                QRomLog.d(TAG, "quick login fail, please input account and password");
            }
        }
    }

    /**
     * Returning true means only that the ticket request was sent; the outcome arrives later in
     * OnGetStWithPasswd. A null Intent or an exception returns false without telling the listener.
     * A null sigInfo returns false and also reports onLoginFail.
     */
    public boolean handleLoginResult(Intent data) {
        if (data == null) {
            QRomLog.d(TAG , "user back abnormal");
            return false;
        } else {
            try {
                WUserSigInfo wUserSigInfo = mWtLoginHelper.ResolveQloginIntent(data);
                if(wUserSigInfo == null){
                    QRomLog.e(TAG , "sigInfo is null");
                    String reason = mGlobalContext.getResources().getString(R.string.qq_quick_login_fail);
                    handleQQLoginFail(reason);
                    return false;
                }
                String uin_str = wUserSigInfo.uin;

                // Sends an empty password together with the resolved sigInfo, so the ticket comes
                // from the quick-login signature rather than from a typed password.
                mWtLoginHelper.GetStWithPasswd(uin_str, mAppId, 1L, mMainSigMap, "", wUserSigInfo);
                return true;
            } catch (Exception e) {
                QRomLog.d(TAG, e.getMessage());
                return false;
            }
        }

    }

    void handleQQLoginFail(final String reason) {
        if (mQQLoginListener != null) {
            mQQLoginListener.onLoginFail(reason);
        }
    }

    private final int MSG_ASYNC_REFRESH_TOKEN = 0x01;
    private final int MSG_UI_SHOW_QQ_RELOGIN_DIALOG = 0x0b;


    public interface QQLoginListener {
        void onNeedRelogin();

        void onHeadImgUrlGet(String url);

        void onLoginFail(String reason);
    }

    private Handler mWorkHandler;
    private Handler mHandler;
    private final String WORK_THREAD = "work_thread";
    private HandlerThread mHandlerThread;

    /**
     * Refresh never runs on the caller's thread; it is queued on the worker thread created in
     * init.
     */
    public void asyncRefreshToken() {
        mWorkHandler.sendEmptyMessage(MSG_ASYNC_REFRESH_TOKEN);
    }

    private class WorkCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ASYNC_REFRESH_TOKEN: {
                    refreshTokenImpl();
                }
                break;

                default:
                    break;
            }
            // Returning false lets the Handler run its own handleMessage after the callback, which
            // has no effect for a plain Handler.
            return false;
        }

    }

    private class UICallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UI_SHOW_QQ_RELOGIN_DIALOG: {
                    // Runs on the looper of the thread that called init, when a message with this
                    // code reaches mHandler.
                    AccountManager.getInstance().notifyQQNeedRelogin();
                }
                break;
                default:
                    break;
            }
            return false;
        }
    }

    void handleRelogin() {
        if (mQQLoginListener != null) {
            mQQLoginListener.onNeedRelogin();
        }
    }

    /**
     * Runs on the worker thread, so the listener's onNeedRelogin is called from that thread, not
     * the UI thread. A missing account info reaches the relogin branch, because needReLogin
     * returns true for it.
     */
    private void refreshTokenImpl() {
        if (needReLogin()) {
            QRomLog.e(TAG, "need re login");
            handleRelogin();
        } else {
            QRomLog.e(TAG, "do not need re login, to refresh a2 ticket");
            RomAccountInfo info = AccountManager.getInstance().getLoginAccountIdInfo();
            if (info == null) {
                QRomLog.e(TAG, "romAccountInfo is null");
            } else {
                String account = info.getSAccount();
                WUserSigInfo wUserSigInfo = new WUserSigInfo();
                // 刷新a2票据
                mWtLoginHelper.GetStWithoutPasswd(account, 1600000030L,
                        1600000030L, 1L, mMainSigMap, wUserSigInfo);
            }
        }
    }

    WtloginListener mWtLoginListener = new WtloginListener() {
        @Override
        public void OnGetStWithPasswd(String account, long dwSrcAppid,
                                      int dwMainSigMap, long dwSubDstAppid,
                                      String userPasswd,
                                      WUserSigInfo sigInfo,
                                      int ret, ErrMsg errMsg) {

            QRomLog.d(TAG, "OnGetStWithPasswd, ret is : " + ret + ", thread id is : " + Thread.currentThread().getId());
            // ret 0 is success; any other value sends errMsg's text to onLoginFail.
            if (ret == 0) {
                Ticket _a2 = WtloginHelper.GetUserSigInfoTicket(sigInfo, 64);
                // A successful reply without ticket 64 or its bytes is still treated as a failed
                // login.
                if (_a2 == null || _a2._sig == null) {
                    QRomLog.e(TAG, "OnGetStWithPasswd, ticket or ticket._sig is null");
                    String reason = mGlobalContext.getResources()
                            .getString(R.string.qq_quick_login_fail);
                    handleQQLoginFail(reason);
                    return;
                }
                String _a2Str = util.buf_to_string(_a2._sig);
                QRomLog.d(TAG, "a2 create_time:" + _a2._create_time
                        + " expire_time:" + _a2._expire_time);

                WloginSimpleInfo info = new WloginSimpleInfo();

                mWtLoginHelper.GetBasicUserInfo(account, info);

                String imgUrl = new String(info._img_url);
                QRomLog.d(TAG, "account is : " + account + ", UIN is : "
                        + info._uin + ", nick is : " + info._nick
                        + ", face is : " + (imgUrl == null ? "empty url" : imgUrl));

                if (mQQLoginListener != null) {
                    mQQLoginListener.onHeadImgUrlGet(imgUrl);
                }

                // The account is saved, always with type 0, only when the current login type is 2
                // or 0; for other types the ticket is dropped, but the head image URL is still
                // reported.
                if (AccountManager.getInstance().getLoginAccountType() == 2
                        || AccountManager.getInstance().getLoginAccountType() == 0) {
                    AccountManager.getInstance().saveAccount(0, account, _a2Str);
                }

            } else {
                handleQQLoginFail(errMsg.getMessage());
            }
        }

        @Override
        public void OnGetStWithoutPasswd(String account, long dwSrcAppid,
                                         long dwDstAppid, int dwMainSigMap,
                                         long dwSubDstAppid, WUserSigInfo sigInfo, int ret,
                                         ErrMsg errMsg) {
            QRomLog.d(TAG, "refresh a2, OnGetStWithoutPasswd");

            // This callback does not check ret; success is judged only by whether the ticket and
            // its bytes are present, and a missing one leads to a relogin request instead of a
            // failure report.
            Ticket _a2 = WtloginHelper.GetUserSigInfoTicket(sigInfo, 64);
            if (_a2 == null || _a2._sig == null) {
                QRomLog.e(TAG, "OnGetStWithoutPasswd, ticket or ticket._sig is null");
                handleRelogin();
                return;
            }
            String _a2Str = util.buf_to_string(_a2._sig);

            WloginSimpleInfo info = new WloginSimpleInfo();

            mWtLoginHelper.GetBasicUserInfo(account, info);

            String imgUrl = new String(info._img_url);
            QRomLog.d(TAG, "imgUrl is : " + (imgUrl == null ? "empty url" : imgUrl));

            if (mQQLoginListener != null) {
                mQQLoginListener.onHeadImgUrlGet(imgUrl);
            }

            if (AccountManager.getInstance().getLoginAccountType() == 2
                    || AccountManager.getInstance().getLoginAccountType() == 0) {
                AccountManager.getInstance().saveAccount(0, account, _a2Str);
            }

            // 保存了新的token之后，发出刷新通知
            AccountManager.getInstance().notifyQQRefreshToken();
        }
    };

    /**
     * True when there is no logged-in account info, or when the SDK says this account must log in
     * with a password again for the given app id.
     */
    private boolean needReLogin() {
        RomAccountInfo info = AccountManager.getInstance().getLoginAccountIdInfo();
        if (info == null) {
            QRomLog.e(TAG, "romAccountInfo is null");
            return true;
        }
        String account = info.getSAccount();
        return mWtLoginHelper.IsNeedLoginWithPasswd(account, 1600000030L);
    }

    private String getAppVerName() {
        String versionName = "";
        try {
            PackageManager packageManager = GlobalObj.g_appContext
                    .getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    mGlobalContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //获取账号昵称
    public String getUin(String uin){
        String mUin=null;
        if(null!=mWtLoginHelper){
            WloginSimpleInfo info = new WloginSimpleInfo();
            mWtLoginHelper.GetBasicUserInfo(uin, info);
            mUin=new String(info._nick);
        }
        return mUin;
    }

}
