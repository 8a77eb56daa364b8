/*
 * Builds a settings screen of per-app notification switches in two categories: "pc_watch" holds
 * apps reported for the watch and "pc_other" holds phone apps. PhoneNotificationMgr fills both
 * through the IUilistener callbacks onWatchApps, onPhoneApps and onDataFinish. onCreate requests
 * watch data and reads the UIN, and an empty UIN ends the activity at once. Each onResume shows a
 * spinner, empties both categories and calls loadDataforUI to rebuild them, and onDataFinish later
 * closes the spinner. Toggling a row sends a NotifyApp with status 1 or 0 through updatePush, and
 * turning on the com.tencent.mobileqq or com.tencent.mm key first passes install, version and
 * authorization checks.
 */
package com.tencent.tws.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.NotificationApiModule;
import com.tencent.tws.phoneside.business.NotificationApiModule.NotifySwitchBtnChangedListener;
import com.tencent.tws.phoneside.business.WeChatAccessTokenInfo;
import com.tencent.tws.phoneside.business.WeChatAccountMgr;
import com.tencent.tws.phoneside.business.WeChatOAuthHelper;
import com.tencent.tws.phoneside.business.WeChatSupport;
import com.tencent.tws.phoneside.convenientfortest.AccesstokenActivity;
import com.tencent.tws.phoneside.market.download.TMAssistantUtil;
import com.tencent.tws.phoneside.notifications.NotifyApp;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;
import com.tencent.tws.phoneside.qq.QQMsgManager;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.BranchUtil;
import com.tencent.tws.phoneside.utils.PermissionUtil;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.phoneside.wechat.WechatSDKSwitcherRetriever;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.preference.Preference;
import com.tencent.tws.qrom.preference.PreferenceActivity;
import com.tencent.tws.qrom.preference.PreferenceCategory;
import com.tencent.tws.qrom.preference.PreferenceScreen;
import com.tencent.tws.qrom.preference.SwitchPreference;
import com.tencent.tws.qrom.widget.ToggleButton;
import com.tencent.utils.DeviceUtils;

import qrom.component.log.QRomLog;

/**
 * watch notification & phone notification settings
 */
public class NewNotifyActivity extends PreferenceActivity implements NewPreferenceCategory.ICallback, PhoneNotificationMgr.IUilistener {
    private static final String TAG = "NewNotifyActivity";

    /**
     * Key of the TipsPreference that sits in "pc_other" while that category has no app rows;
     * onDataFinish and onPhoneApps add and remove it by this key.
     */
    private static final String KEY_TIPS = "tips";

    /**
     * Request code passed to startActivityForResult when the action-bar toggle opens
     * NewNotifyExtra.
     */
    private static final int RES_CODE = 1010;

    /**
     * Spinner dialog shown while data loads. A null value means none is showing, and dismissDialog
     * sets it back to null so the next showDialog builds a fresh one.
     */
    private AlertDialog mDialog;
    private PhoneNotificationMgr mPhoneNotificationMgr;
    /**
     * Handler on the "download" HandlerThread. The install dialogs post their TMAssistantUtil
     * calls here so those calls run off the UI thread, and onDestroy quits its looper.
     */
    private Handler mDownloadThread;
    /**
     * Created in onCreate with no looper argument, so it is bound to the main thread;
     * setSwitchButton uses it to move listener callbacks onto that thread.
     */
    private Handler mUIHandler;
    /**
     * The "pc_other" category, looked up lazily in onCreate and onResume and then reused by the
     * dialogs and callbacks.
     */
    private NewPreferenceCategory mNewPreferenceCategory;

    /**
     * Account id from PhoneNotificationMgr.getUIN. It is static, so all instances of this activity
     * share it, and each onCreate overwrites it. It is handed to the category for its
     * master-switch state.
     */
    private static String mUIN = null;

    /**
     * Listener registered with NotificationApiModule; onDestroy replaces it with null.
     */
    private NotifySwitchBtnChangedListener mNotifySwitchBtnChangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window feature must be requested before super.onCreate adds content, or Android
        // rejects the request.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);

        mList.setIsNeedBounce(false);
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER); // 关闭弹性效果

        TosUtils.setQromContentViewLocation(NewNotifyActivity.this);
        // The manager is a process-wide singleton obtained with the application context, so it
        // does not hold this activity.
        mPhoneNotificationMgr = PhoneNotificationMgr.getInstance(getApplicationContext());
        mPhoneNotificationMgr.requestWatchData();

        // A looper thread of its own lets the store calls posted from the install dialogs wait or
        // block without stalling the UI.
        HandlerThread handlerThread = new HandlerThread("download");
        handlerThread.start();
        mDownloadThread = new Handler(handlerThread.getLooper());
        mUIHandler = new Handler();

        mUIN = mPhoneNotificationMgr.getUIN();
        // Without a UIN the screen cannot be built, so it shows a toast and finishes. Because
        // finish() is called inside onCreate, Android skips onStart and onResume and goes straight
        // to onDestroy, so onResume never touches the category, which is still null.
        if (TextUtils.isEmpty(mUIN)) {
            Toast.makeText(this, getString(R.string.notify_account_abnormal), Toast.LENGTH_LONG).show();
            finish();
            PhoneNotificationMgr.printLog(TAG, "onCreate acount abnormal");
        } else {
            initView();
            // This lookup must come after initView, which inflates the preference hierarchy;
            // before that, findPreference would return nothing.
            if (mNewPreferenceCategory == null) {
                mNewPreferenceCategory = (NewPreferenceCategory) getPreferenceScreen().findPreference("pc_other");
            }
            mNewPreferenceCategory.onCreate();
            registNotifySwitchBtnChangedListener();
            // The title long-press hook from test() is installed only when BranchUtil reports that
            // this is not the master release.
            if (!(BranchUtil.isMasterRelease(this))) {
                test(); // test code
            }
            showNotificationListenersEnable();
        }
    }

    /**
     * Runs its prompt only on the first visit. The PermissionUtil flag is cleared before the
     * check, so this path shows the notification-listener dialog at most once; later prompts come
     * from onSwtich.
     */
    private void showNotificationListenersEnable() {
        if (!PermissionUtil.getFirstComeInNotifyActivity()) {
            PhoneNotificationMgr.printLog(TAG, "this is not first open activity, do not showNotificationListeners dialog");
        } else {
            PermissionUtil.setNotFirstComeInNotifyActivity();
            if (!PermissionUtil.isEnabledListenerPackage(NewNotifyActivity.this)) {
                if (mNewPreferenceCategory != null) {
                    // The master switch is turned off before prompting, so it does not show as
                    // enabled while listener access is missing.
                    mNewPreferenceCategory.setSwtich(mUIN, false);
                }
                showEnableNotificationListenerSettingsDialog();
            }
        }
    }

    private void test() {
        final View titleView = getQromActionBar().getTitleView(false);
        // Returning false leaves the long click unconsumed, so the view's default long-click
        // handling can still run after the activity starts.
        titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // gen message AccessToken
                startActivity(new Intent(getBaseContext(), AccesstokenActivity.class));
                return false;
            }
        });
    }

    private void registNotifySwitchBtnChangedListener() {
        // The callback forwards to setSwitchButton, which posts to mUIHandler, so the preference
        // changes on the main thread whichever thread the module calls from.
        mNotifySwitchBtnChangedListener = new NotifySwitchBtnChangedListener() {
            @Override
            public void onNotifySwtichBtnChanged(final String pkgName, final boolean toOpen) {
                setSwitchButton(pkgName, toOpen);
            }

        };
        NotificationApiModule.getInstance().setNotifySwitchBtnChangedListener(mNotifySwitchBtnChangedListener);
    }

    private void setSwitchButton(final String pkgName, final boolean toOpen) {
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // The package name is looked up as a key on the whole screen, so a row in either
                // category matches; unknown packages are ignored.
                SwitchPreference switchPreference = (SwitchPreference) getPreferenceScreen().findPreference(pkgName);
                if (switchPreference != null) {
                    switchPreference.setChecked(toOpen);
                }
            }
        });
    }

    /**
     * Unlike setSwitchButton, this runs on the caller's thread and also writes the status to
     * AppListDB. Its only caller is handleEnableWeChatNotify, on the click path.
     */
    private void setWXSwitchButton(boolean toOpen) {
        PhoneNotificationMgr.printLog(TAG, "setWXSwitchButton toOpen : " + toOpen + ", thread id is : "
                + Thread.currentThread().getId());
        SwitchPreference switchPreference = (SwitchPreference) getPreferenceScreen().findPreference("com.tencent.mm");
        if (switchPreference != null) {
            switchPreference.setChecked(toOpen);
            AppListDB.getInstance(NewNotifyActivity.this).setNotifyStatus("com.tencent.mm", toOpen);
        }
    }

    private void initView() {
        ToggleButton toggleButton = (ToggleButton) getQromActionBar().getMultiChoiceView(false);
        toggleButton.setFixedText(true);
        toggleButton.setText(R.string.notify_mgr_edit);

        // Before opening NewNotifyExtra, isAllowOtherOpen is called with the current UIN, and its
        // return value is discarded.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewNotifyActivity.this, NewNotifyExtra.class);
                if (mNewPreferenceCategory != null) {
                    mNewPreferenceCategory.isAllowOtherOpen(mUIN);
                }
                startActivityForResult(i, RES_CODE);
            }
        });
        // Inflates the preference hierarchy that every later lookup of "pc_watch", "pc_other" and
        // package keys relies on.
        addPreferencesFromResource(qrom.component.watch.record.R.menu.main);
        // onResume calls showDialog again, but the null check in showDialog keeps a single spinner
        // alive.
        showDialog();

        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order matters. The category gets its resume call, the spinner appears, both
        // categories are emptied, the callback is reattached, and only then does loadDataforUI
        // refill the rows. Clearing first keeps a resume from stacking rows left over from the
        // previous visit.
        if (mNewPreferenceCategory == null) {
            mNewPreferenceCategory = (NewPreferenceCategory) getPreferenceScreen().findPreference("pc_other");
        }
        mNewPreferenceCategory.onResume(mUIN);
        showDialog();
        mNewPreferenceCategory.removeAll();
        mNewPreferenceCategory.setCallback(NewNotifyActivity.this);
        PreferenceCategory category = (PreferenceCategory) getPreferenceScreen().findPreference("pc_watch");
        category.removeAll();
        // This activity is passed as the IUilistener that receives the rows; onDestroy unregisters
        // it with removeUilistener.
        mPhoneNotificationMgr.loadDataforUI(NewNotifyActivity.this);
        // drop a pending WeChat login request that got no response
        if (!WeChatOAuthHelper.getInstance().isReceivedWXRsp) {
            WeChatOAuthHelper.getInstance().clearLoginReq();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A sync is requested each time the screen leaves the foreground, after any switch changes
        // made in it.
        mPhoneNotificationMgr.requestSyncData();
    }

    @Override
    protected void onDestroy() {
        // getPreferenceScreen can be null here when onCreate finished early on an empty UIN and
        // initView never ran, so the callback is cleared only after null checks.
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        if (preferenceScreen != null) {
            NewPreferenceCategory categoryOther = (NewPreferenceCategory) preferenceScreen.findPreference("pc_other");
            if (categoryOther != null) {
                categoryOther.setCallback(null);
            }
        }
        mPhoneNotificationMgr.removeUilistener(this);

        if (mDownloadThread != null) {
            // Looper.quit stops the loop without running queued messages, so a store request
            // posted but not yet started is dropped.
            mDownloadThread.getLooper().quit();
        }
        // Clearing the module listener stops later switch callbacks from reaching this destroyed
        // activity.
        NotificationApiModule.getInstance().setNotifySwitchBtnChangedListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, final Preference preference) {
        // The code treats isChecked as the state the user just chose, and it casts the clicked
        // preference to SwitchPreference without checking. Clicks on preferences without a key
        // fall through to return true with nothing sent.
        final String pkg = preference.getKey();
        final SwitchPreference switchPreference = (SwitchPreference) preference;
        if (pkg != null) {
            if (switchPreference.isChecked()) {
                // When the com.tencent.mobileqq key is turned on and the app is missing, the code
                // offers an install, reverts the switch and records status 0. Otherwise
                // handleEnabelQQNotify decides the final status.
                if (pkg.equals("com.tencent.mobileqq")) {
                    // QQ处理逻辑
                    if (!DeviceUtils.checkAppInstalled(this, "com.tencent.mobileqq")) {
                        showQQInstallDialog(getString(R.string.notify_download_qq), R.string.notify_install);
                        switchPreference.setChecked(false);

                        NotifyApp notifyApp = new NotifyApp();
                        notifyApp.pkg = switchPreference.getKey();
                        notifyApp.status = 0;
                        mPhoneNotificationMgr.updatePush(notifyApp);
                        return true;
                    } else {
                        handleEnabelQQNotify(true, switchPreference);
                        return true;
                    }
                } else if (pkg.equals("com.tencent.mm")) {
                    // 微信处理逻辑
                    if (!DeviceUtils.checkAppInstalled(this, "com.tencent.mm")) {
                        showMMInstallDialog();
                        switchPreference.setChecked(false);

                        NotifyApp notifyApp = new NotifyApp();
                        notifyApp.pkg = "com.tencent.mm";
                        notifyApp.status = 0;
                        mPhoneNotificationMgr.updatePush(notifyApp);
                        return true;
                    } else {
                        handleEnableWeChatNotify(true, switchPreference);
                        return true;
                    }
                }
            }

            // 其他应用
            NotifyApp notifyApp = new NotifyApp();
            notifyApp.pkg = pkg;
            notifyApp.status = switchPreference.isChecked() ? 1 : 0;
            mPhoneNotificationMgr.updatePush(notifyApp);
        }
        return true;
    }

    private void showQQInstallDialog(String content, int msgPositiveId) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(content);
        dialog.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // With a zero id the dialog has only a title and Cancel; both callers here pass a nonzero
        // id.
        if (msgPositiveId != 0) {
            dialog.setPositiveButton(msgPositiveId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The store SDK call is queued on the download looper; the dialog is dismissed
                    // right away without waiting for that call.
                    mDownloadThread.post(new Runnable() {
                        @Override
                        public void run() {
                            TMAssistantUtil.openTMAssistantBySDK("com.tencent.mobileqq", 100, false, false,
                                    NewNotifyActivity.this);
                        }
                    });
                    dialog.dismiss();
                }
            });
        }
        dialog.create().show();
    }

    private void showMMInstallDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.notify_download_mm);
        dialog.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.notify_install, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDownloadThread.post(new Runnable() {
                    @Override
                    public void run() {
                        TMAssistantUtil.openTMAssistantBySDK("com.tencent.mm", 100, false, false, NewNotifyActivity.this);
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * Shown when WeChatSupport reports an unsupported version; "got it" only closes the dialog,
     * and download opens the same store entry as the install dialog.
     */
    private void showWXVersionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.notify_download_mm_version);
        dialog.setNegativeButton(R.string.notify_mgr_got_it, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.notify_mgr_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDownloadThread.post(new Runnable() {
                    @Override
                    public void run() {
                        TMAssistantUtil.openTMAssistantBySDK("com.tencent.mm", 100, false, false, NewNotifyActivity.this);
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    private void handleEnabelQQNotify(boolean enableQQNotify, SwitchPreference switchPreference) {

        // notifyQQApi is called with the requested state, and its result code picks the final
        // status. A result of 0 keeps the status at 1. A result of -5 (old version, per the
        // comment below) shows the update dialog, unchecks the row and sends 0. A result of -1
        // (not logged in) calls pullQQLauncher and sends 0. Any other nonzero code, for example
        // -3, leaves finalCheck true, so it sends 1.
        boolean finalCheck = enableQQNotify;
        int resultCode = QQMsgManager.getInstance(GlobalObj.g_appContext).notifyQQApi(finalCheck, false);
        if (enableQQNotify && resultCode != 0) {// 开关QQ
            if (enableQQNotify && resultCode == -5) {
                // QQ低版本
                showQQInstallDialog(getString(R.string.notify_download_qq_version), R.string.notify_update);
                switchPreference.setChecked(false);
                finalCheck = false;
            }
            if (enableQQNotify && resultCode == -1) {
                // 未登录
                QRomLog.d("NewNotifyActivity.handleEnabelQQNotify()", "ApiConstants.ResultCode.RESULT_NOT_LOGIN");
                finalCheck = false;
                QQMsgManager.getInstance(GlobalObj.g_appContext).pullQQLauncher();
            }
        }
        PhoneNotificationMgr.printLog(TAG, "handleEnabelQQNotify resultCode:" + resultCode + ", finalCheck=" + finalCheck);
        NotifyApp notifyApp = new NotifyApp();
        notifyApp.pkg = switchPreference.getKey();
        notifyApp.status = finalCheck ? 1 : 0;
        mPhoneNotificationMgr.updatePush(notifyApp);
    }

    private void handleEnableWeChatNotify(boolean enableWXNotify, SwitchPreference switchPreference) {
        PhoneNotificationMgr.printLog(TAG, "handleEnableWeChatNotify: " + enableWXNotify);
        final boolean curStatus = enableWXNotify;
        // With the SDK switch off, the requested status is recorded directly, with no version or
        // token checks.
        if (!WechatSDKSwitcherRetriever.getInstance().isWechatSDKEnable()) {
            QRomLog.d(TAG, "handleEnableWeChatNotify, isWechatSDKEnable is false");
            NotifyApp notifyApp = new NotifyApp();
            notifyApp.pkg = switchPreference.getKey();
            notifyApp.status = curStatus ? 1 : 0;
            mPhoneNotificationMgr.updatePush(notifyApp);
        } else {
            // On an unsupported version, setWXSwitchButton(false) both unchecks the row and
            // persists false in AppListDB; no updatePush is sent on this branch.
            if (!WeChatSupport.isSupportWeChat()) {
                showWXVersionDialog();
                setWXSwitchButton(false);
            } else {

                String currentAccount = WeChatAccountMgr.getInstace().curAccountOpenId();
                PhoneNotificationMgr.printLog(TAG, "currentAccount is : " + (currentAccount == null ? "null" : currentAccount));
                // When the message refresh token has expired, gotoWXAuth starts a new token
                // request and no status is recorded yet.
                if (AccountManager.getInstance().isWXMsgRTokenExpire()) {

                    gotoWXAuth();
                    PhoneNotificationMgr.printLog(TAG, "isWXMsgRTokenExpire, got to wx auth");
                } else {

                    WeChatAccessTokenInfo tokenInfo;
                    // The token comes from AccountManager only when the current openId equals the
                    // login account's receive-message openId; any other account, including an
                    // empty one, is read from the ROM file.
                    if (!TextUtils.isEmpty(currentAccount) && currentAccount.equals(AccountManager.getInstance().getRecvMsgOpenIdOfLogin())) {
                        tokenInfo = AccountManager.getInstance().getWeChatAccessTokenInfo();
                    } else {
                        tokenInfo = WeChatOAuthHelper.getInstance().getWeChatAccessTokenInfoFromRomFile(currentAccount);
                    }
                    // With no token the code asks for authorization again instead of enabling, so
                    // status is recorded only once a token exists.
                    if (tokenInfo == null) {
                        PhoneNotificationMgr.printLog(TAG, "access token file is null, to get access token with access code!");
                        gotoWXAuth();
                    } else {
                        PhoneNotificationMgr.printLog(TAG, "handleEnableWeChatNotify, finalCheck=" + curStatus);
                        NotifyApp notifyApp = new NotifyApp();
                        notifyApp.pkg = switchPreference.getKey();
                        notifyApp.status = curStatus ? 1 : 0;
                        mPhoneNotificationMgr.updatePush(notifyApp);
                    }
                }
            }
        }
    }

    private void gotoWXAuth() {
        long reqId = AccountManager.getInstance().getNewRefreshTokenForMsg();
        // -1 is the invalid-sequence value named in the log, meaning no request went out, and the
        // user is told to retry through a toast on the application context. Any other id returns
        // with nothing more done here.
        if (reqId == -1L) {
            QRomLog.e(TAG, "gotoWXAuth, reqId is SeqGenerator.INVALID_SEQ");
            Toast.makeText(GlobalObj.g_appContext, R.string.wx_try_later, Toast.LENGTH_LONG).show();
        }
    }

    private void showEnableNotificationListenerSettingsDialog() {
        // The confirm button opens the system notification-listener settings and marks the
        // category as waiting for the grant; cancel has a null listener, so it only closes the
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(this, 3)
                .setTitle(R.string.open_accessibility_tip)
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                                if (mNewPreferenceCategory != null) {
                                    mNewPreferenceCategory.setWaitGrantPerm();
                                }
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.cancel, null).create();
        dialog.show();
    }

    @Override
    public void onSwtich(boolean isCheck) {
        PhoneNotificationMgr.printLog(TAG, "on switch : " + isCheck);
        if (isCheck) {
            if (!PermissionUtil.isEnabledListenerPackage(NewNotifyActivity.this)) {
                if (mNewPreferenceCategory != null) {
                    mNewPreferenceCategory.setSwtich(mUIN, false);
                }
                showEnableNotificationListenerSettingsDialog();
            } else {
                final int size = mNewPreferenceCategory.getPreferenceCount();
                for (int i = 0; i < size; i++) {
                    Preference prf = mNewPreferenceCategory.getPreference(i);
                    if (prf instanceof SwitchPreference) {
                        SwitchPreference sPrference = (SwitchPreference) prf;
                        NotifyApp notify = new NotifyApp();
                        notify.pkg = sPrference.getKey();
                        notify.status = 1;
                        sPrference.setEnabled(true);
                    }
                }
            }
        } else {
            final int size = mNewPreferenceCategory.getPreferenceCount();
            for (int i = 0; i < size; i++) {
                Preference prf = mNewPreferenceCategory.getPreference(i);
                if (prf instanceof SwitchPreference) {
                    SwitchPreference sPrference = (SwitchPreference) prf;
                    NotifyApp notify = new NotifyApp();
                    notify.pkg = sPrference.getKey();
                    notify.status = 0;
                    sPrference.setEnabled(false);
                }
            }
        }
    }

    private void showDialog() {
        // A new dialog is built only when none exists. setContentView runs after show(), so the
        // spinner layout replaces the content the dialog installs when it is first shown.
        if (mDialog == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View v = layoutInflater.inflate(R.layout.notify_spinner, null);
            mDialog = new AlertDialog.Builder(this).create();
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(v);
            // Touches outside do not close the spinner; setCancelable is not changed, so back
            // still can.
            mDialog.setCanceledOnTouchOutside(false);
            SpinnerView view = (SpinnerView) v.findViewById(R.id.notify_spinner_view);
            view.startAngleAnimate();
        }
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // The animation is stopped before dismissal, and the field is nulled so the next
            // showDialog creates a new spinner.
            SpinnerView view = (SpinnerView) mDialog.findViewById(R.id.notify_spinner_view);
            view.stopAngleAnimate();
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onDataFinish() {
        // The category counts are read on the UI thread. An empty category gets the tips row. An
        // existing tips row is removed only when other rows are present, so a category whose
        // single row is the tips row keeps it, while 3 rows including tips drop to 2.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int size = mNewPreferenceCategory.getPreferenceCount();
                Preference preference = mNewPreferenceCategory.findPreference(KEY_TIPS);
                if (size <= 0) {
                    TipsPreference tp = new TipsPreference(NewNotifyActivity.this);
                    tp.setKey(KEY_TIPS);
                    mNewPreferenceCategory.addPreference(tp);
                } else {
                    if (preference != null && size > 1) {
                        mNewPreferenceCategory.removePreference(preference);
                    }
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void onWatchApps(final NotifyApp app) {
        // The activity's own package is skipped. An existing row with the same title is reported
        // through reportDuplicate, and its checked state is synced to isAllowPush. Otherwise a new
        // row is created, and any failure while creating it is logged so that the app is skipped.
        PhoneNotificationMgr.printLog(TAG, "onWatchApps : " + app.toString());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TheApplication.getInstance().getPackageName().equals(app.pkg)) {
                    return;
                }
                PreferenceCategory category = (PreferenceCategory) getPreferenceScreen().findPreference("pc_watch");
                Preference preference = category.findPreference(app.pkg);
                if (preference != null) {
                    String title = preference.getTitle().toString();
                    if (!TextUtils.isEmpty(title) && app.label != null && title.equals(app.label.toString())) {
                        mPhoneNotificationMgr.reportDuplicate(app);
                    }
                    SwitchPreference switchPreference = (SwitchPreference) preference;
                    if (switchPreference.isChecked() != app.isAllowPush()) {
                        switchPreference.setChecked(app.isAllowPush());
                    }
                    return;
                }
                SwitchPreference sPreference = null;
                try {
                    sPreference = new SwitchPreference(NewNotifyActivity.this);
                    sPreference.setTitle(app.label);
                    sPreference.setKey(app.pkg);
                    sPreference.setChecked(app.isAllowPush());
                } catch (Exception e) {
                    QRomLog.e(TAG, "prepare watch item error");
                    e.printStackTrace();
                }
                if (sPreference != null) {
                    PhoneNotificationMgr.printLog(TAG, "init WATCH View add preference " + app.toString());
                    category.addPreference(sPreference);
                    sPreference.setChecked(app.isAllowPush());
                }
            }
        });
    }

    @Override
    public void onPhoneApps(final NotifyApp app) {
        // Rows are added only once per key, and a row that already exists returns early without
        // changes. A new row removes the tips row first, takes its enabled state from
        // isAllowOtherOpen(mUIN), and is checked only when status equals 1.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TheApplication.getInstance().getPackageName().equals(app.pkg)) {
                    return;
                }
                NewPreferenceCategory category = (NewPreferenceCategory) getPreferenceScreen().findPreference("pc_other");
                if (category.findPreference(app.pkg) != null) {
                    return;
                }
                Preference preference = category.findPreference(app.pkg);
                if (preference != null) {
                    String title = preference.getTitle().toString();
                    if (!TextUtils.isEmpty(title) && app.label != null && title.equals(app.label.toString())) {
                        mPhoneNotificationMgr.reportDuplicate(app);
                    }
                    return;
                }
                SwitchPreference sPreference = null;
                try {
                    sPreference = new SwitchPreference(NewNotifyActivity.this);
                    sPreference.setTitle(app.label);
                    sPreference.setKey(app.pkg);
                } catch (Exception e) {
                    QRomLog.e(TAG, "prepare phone item error");
                    e.printStackTrace();
                }
                if (sPreference != null) {
                    Preference tp = mNewPreferenceCategory.findPreference(KEY_TIPS);
                    if (tp != null) {
                        mNewPreferenceCategory.removePreference(tp);
                    }
                    PhoneNotificationMgr.printLog(TAG, "initOthersView add preference " + app.toString());
                    category.addPreference(sPreference);
                    sPreference.setEnabled(mNewPreferenceCategory.isAllowOtherOpen(mUIN));
                    sPreference.setChecked(app.status == 1 ? true : false);
                }
            }
        });
    }
}
