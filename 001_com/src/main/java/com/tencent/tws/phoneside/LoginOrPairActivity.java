/*
 * Runs the phone-side first-launch flow: account login, a QR-code scan step, Bluetooth pairing and
 * connection to a watch, then a hand-off to the next screen. onCreate skips straight to
 * HomeActivity when DevMgr reports a previously connected device; otherwise it binds the connect
 * service, registers one broadcast receiver, and either shows the login buttons or, when an
 * account is already logged in, opens CaptureActivity. AccountManager and WeChatOAuthHelper
 * callbacks are turned into MSG_* messages on mHandler, which drive the login progress dialog, a
 * 15 s timeout and the move to scanning. Pairing and connection progress lives in the single int
 * mCurrStep, which the receiver checks before acting on discovery and bond events, and which
 * updateState sets from connection broadcasts and from the results of connect attempts.
 */
package com.tencent.tws.phoneside;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.IConnectService;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.LRHandMgr;
import com.tencent.tws.phoneside.business.QQAuthHelper;
import com.tencent.tws.phoneside.business.WeChatOAuthHelper;
import com.tencent.tws.phoneside.business.WeChatSupport;
import com.tencent.tws.phoneside.business.WeChatUserInfo;
import com.tencent.tws.phoneside.dmupgrade.DMUpgradeWupManager;
import com.tencent.tws.phoneside.dmupgrade.DmUpgradeService;
import com.tencent.tws.phoneside.market.download.TMAssistantUtil;
import com.tencent.tws.phoneside.ota.upgrade.PreferencesUtils;
import com.tencent.tws.phoneside.wechat.WechatSDKSwitcherRetriever;
import com.tencent.tws.phoneside.widget.GifMovieView;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.app.ProgressDialog;
import com.tencent.tws.qrom.widget.CheckBox;
import com.tencent.tws.qrom.widget.Toast;
import com.tencent.tws.util.BluetoothInfo;
import com.tencent.tws.widget.QToast;
import com.tencent.utils.DeviceUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

/**
 * Implements Handler.Callback so that mHandler, created in initView on the main thread, hands each
 * MSG_* code to handleMessage.
 */
public class LoginOrPairActivity extends Activity implements android.os.Handler.Callback {

	private static final String URL_HELP = "http://docs.example/help.html";
	/**
	 * Message codes for mHandler; handleMessage switches on these values.
	 */
	private final int MSG_HAVE_LOGIN = 1;
	private final int MSG_PREPARE_TO_HOME_ACTIVITY = 3;
	private final int MSG_SHOW_LOGIN_PROGRESS = 4;
	private final int MSG_DISMISS_LOGIN_PROGRESS = 5;
	private final int MSG_LOGIN_TIMEOUT = 6;

	/**
	 * Delays and timeouts below are in milliseconds.
	 */
	private static final int DELAY_TO_HOME_ACTIVITY_TIME = 2000;
	private static final int DELAY_SHOW_PAIRED_FAILURE = 1500;
	/**
	 * Used for both MSG_DISMISS_LOGIN_PROGRESS and MSG_HAVE_LOGIN, so the progress dialog closes
	 * in the same second-later pass that opens CaptureActivity.
	 */
	private static final int DELAY_TO_SHOW_CAPTURE_ACTIVITY_AFTER_LOGIN = 1000;
	private static final int LOGIN_TIMEOUT_TIME = 15000;

	/**
	 * Static, so it outlives this instance; within this class it is only ever set, to true, by the
	 * negative button of showRequest.
	 */
	public static boolean gIsCanelConnect = false ;
	/**
	 * Static so that the static hideRequest can dismiss it; it holds the most recent dialog built
	 * by showRequest.
	 */
	private static AlertDialog gRequestDialog = null;
	private CheckBox mCheckProtocol;

	private final static String TAG = "LoginOrPairActivity";
	int REQUST_PAIRED = 100;

	/**
	 * Target of the current pair or connect attempt, replaced on each beginToPairOrConnect;
	 * isDstPairDev compares broadcasts against it and the failure dialog shows its name.
	 */
	private PairDevInfo m_PairedDevInfo = null;
	/**
	 * Request codes passed to startActivityForResult; onActivityResult routes on them together
	 * with QQAuthHelper.REQ_QLOGIN.
	 */
	public final static int SCANNIN_GREQUEST_CODE = 1;
	public final static int LEARN_MORE_BACK_CODE = 2;

	/**
	 * STATE_* values (screen step) and STATUS_* values (connection result) share one number space
	 * because both are stored in mCurrStep.
	 */
	private static final int STATE_INIT = 0;
	private static final int STATE_SCANING = 1;

	private static final int STATE_SCANING_CANCEL = 3;

	private static final int STATE_PAIRING = 4;

	private static final int STATUS_CONNECTED = 5;
	private static final int STATUS_CONNECTING = 6;
	private static final int STATUS_DISCONNECTED = 7;
	private static final int STATUS_CONNECTED_ACCOUNT_NOTMATCHED = 8;
	/**
	 * Set only on the early exit in onCreate, so onDestroy can skip teardown of the binding,
	 * receiver and listeners that were never set up.
	 */
	private static final int STATUS_FINISHING_BY_START_HOME_ACTIVITY = 9;

	private RelativeLayout mLoginLayout;
	private GifMovieView mLogoGifView;
	private RelativeLayout mPairedResultLayout;
	private TextView mPairTipTxt;
	private GifMovieView mGifView;
	private TextView mTipTxt;
	private TextView mTipContentTxt;
	private SpinnerView mSpinnerView;
	private RelativeLayout mPairedLayout;
	private RelativeLayout mScanResultLayout;
	/**
	 * mListContainer holds the live list during scanning; mListContainer2 is rebuilt from
	 * mBluetoothDevices on the full result page.
	 */
	private LinearLayout mListContainer, mListContainer2;
	/**
	 * Kept in the same order as the children of mListContainer: found watches go to the front,
	 * other found devices go at gWatchIdx.
	 */
	private List<BluetoothDevice> mBluetoothDevices;
	private BluetoothAdapter mBluetoothAdapter;
	private int mCurrStep = STATE_INIT;
	/**
	 * Number of watches inserted at the front during the current discovery; non-watch devices are
	 * inserted right after them. Reset to 0 by doDiscovery.
	 */
	private int gWatchIdx = 0;
	/**
	 * Built once on first registration and reused.
	 */
	private IntentFilter intent = null;

	private TextView agreeTv;
	/**
	 * True between onResume and onPause; handlePairRequest ignores pairing requests while it is
	 * false.
	 */
	private boolean mIsInLogin = false;
	private WeChatOAuthHelper.IHaveSendReqToGetATokenFromPriServerListener mIHaveSendReqToGetATokenFromPriServerListener;
	/**
	 * mHandler runs on the main thread; mDownloadThread posts work to the background "download"
	 * HandlerThread created in initDownloadThread.
	 */
	private Handler mHandler, mDownloadThread;
	/**
	 * True when pairing started from a QR scan result, false when started by tapping a list entry;
	 * passed to LearnMoreActivity as "srcflag".
	 */
	protected boolean comeFromScanPage = false;
	private AccountManager.IAccountListener iAccountListener;

	/**
	 * 登录类型：0为QQ，1为微信，2为未登录
	 */
	private int mLoginType = 2;

	// flag set when login times out
	private boolean isLoginTimeout = false;
	/**
	 * Not cancelable by the user; it is closed only through handleDismissLoginProgress, either on
	 * a login result or when MSG_LOGIN_TIMEOUT fires.
	 */
	private ProgressDialog mLoginProgressDialog;

	/**
	 * Starts a background looper thread; onResume and the install dialogs post to it, and
	 * onDestroy quits its looper.
	 */
	private void initDownloadThread() {
		HandlerThread handlerThread = new HandlerThread("download");
		handlerThread.start();
		mDownloadThread = new Handler(handlerThread.getLooper());
	}

	/**
	 * 设置微信获取token时发出的事件监听器
	 */
	private void setHaveSendReqOfGetWXAccessTokenToPrivateServerListener() {
		// Goes through mHandler instead of showing the dialog directly, so the dialog is touched
		// on the main thread whichever thread calls back.
		mIHaveSendReqToGetATokenFromPriServerListener = new WeChatOAuthHelper.IHaveSendReqToGetATokenFromPriServerListener() {

			@Override
			public void onHaveSendReqToGetATokenFromPriServer() {
				mHandler.sendEmptyMessage(MSG_SHOW_LOGIN_PROGRESS);

			}
		};
		WeChatOAuthHelper.getInstance()
				.setOnHaveSendReqToGetATokenFromPriServerListener(mIHaveSendReqToGetATokenFromPriServerListener);
	}

	/**
	 * 给账号管理类AccountManager添加账号监听器
	 */
	private void addAccountObserver() {
		// Only first-login success, QQ login failure and the WeChat token result drive this
		// screen; onLogout resets mLoginType to 2 and the other callbacks are deliberately empty.
		iAccountListener = new AccountManager.IAccountListener() {

			@Override
			public void onFirstLoginSuccess(int loginType) {
				handleFirstLoginSuccess(loginType);
			}

			@Override
			public void onAccountUpdate(String accoutTxt) {
				QRomLog.i(TAG, "onAccountUpdate, dont do anything");
			}

			@Override
			public void onNeedRelogin(int iReloginType) {

			}

			@Override
			public void onWXRTokenExpireOfMsg() {

			}

			@Override
			public void onWXGetUserInfoSuc(WeChatUserInfo userInfo) {

			}

			@Override
			public void onQQLoginFail(String strErrMsg) {
				handleLoginQQFail(strErrMsg);
			}

			@Override
			public void onQQRefreshToken() {

			}

			@Override
			public void onWXGetAccessTokenResult(long reqID, boolean bSuc) {
				handleWXGetATokenResult(reqID, bSuc);
			}

			@Override
			public void onWXCanGetATokenWithNewAccount(String openID) {

			}

			@Override
			public void onWXRevMsgNotSupport() {

			}

			@Override
			public void onLogout() {
				mLoginType = 2;
			}
		};

		AccountManager.getInstance().addAccountListener(iAccountListener);
	}

	/**
	 * 处理uin登陆成功
	 * 
	 * @param loginType
	 */
	private void handleFirstLoginSuccess(int loginType) {
		// Called from the AccountManager listener; the actual screen change is deferred to
		// mHandler.
		QRomLog.i(TAG, "onFirstLoginSuccess, login success! send MSG_HAVE_LOGIN. login type is : " + loginType
				+ ", isLoginTimeout = " + isLoginTimeout);
		// After a timeout, handleLoginTimeout has already logged out, so a late success is dropped
		// here instead of opening CaptureActivity.
		if (!isLoginTimeout) {
			// 登录成功后延时再进入配对界面
			mHandler.sendEmptyMessageDelayed(MSG_DISMISS_LOGIN_PROGRESS, DELAY_TO_SHOW_CAPTURE_ACTIVITY_AFTER_LOGIN);
			mHandler.sendEmptyMessageDelayed(MSG_HAVE_LOGIN, DELAY_TO_SHOW_CAPTURE_ACTIVITY_AFTER_LOGIN);
		}
	}

	/**
	 * 处理微信获取Token的结果
	 * 
	 * @param reqID
	 * @param bSuc
	 */
	private void handleWXGetATokenResult(long reqID, boolean bSuc) {
		if (bSuc) {
			QRomLog.d(TAG, "handleWXGetATokenResult success! dont dismiss login progress, wait for onFirstLoginSuccess()!");
			// [MUST] dont dismiss login progress, wait for onFirstLoginSuccess()!
		} else {
			// Only the failure branch acts: it counts the event, then closes the progress dialog
			// and cancels the timeout via doLoginFail.
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_32");
			doLoginFail();
		}
	}

	/**
	 * 处理登陆QQ失败
	 * 
	 * @param strErrMsg
	 */
	private void handleLoginQQFail(String strErrMsg) {
		// Counts the QQ failure and reuses the shared failure path; the error text itself is not
		// shown here.
		QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_33");
		doLoginFail();
	}

	/**
	 * 登录失败后的处理
	 */
	private void doLoginFail() {
		// The dismiss is queued rather than run inline, and handleDismissLoginProgress also
		// removes any pending MSG_LOGIN_TIMEOUT.
		mHandler.sendEmptyMessage(MSG_DISMISS_LOGIN_PROGRESS);
		Toast.makeText(this, R.string.login_fail, 0).show();
	}

	/**
	 * 显示Ｑ qq登录失败提示
	 * 
	 * @param strErrMsg
	 */
	private void showQQLoginFailDialog(String strErrMsg) {
		// Builds a one-button dialog whose body is the error text passed in; the button only
		// dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(LoginOrPairActivity.this);
		builder.setTitle(R.string.qq_passport);
		builder.setMessage(strErrMsg);
		builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	private IConnectService mConnectService = null;
	private Runnable mConnectionRunnable = null;

	/**
	 * Stores the IConnectService proxy only when the connected component belongs to this app's
	 * package, then runs once, and clears, any connect attempt that tryToConnectMyWatch queued
	 * while the binding was pending.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			QRomLog.v(TAG, "onServiceDisconnected Name : " + name);
			// After a disconnect, the next tryToConnectMyWatch queues its attempt until
			// onServiceConnected runs again.
			mConnectService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			QRomLog.v(TAG, "onServiceConnected Name : " + name.getPackageName() + " , getActivity().getPackageName() : "
					+ getPackageName());

			if (name.getPackageName().equalsIgnoreCase(getPackageName())) {
				mConnectService = IConnectService.Stub.asInterface(service);
			}

			// Cleared after running so the queued attempt fires at most once per queueing.
			if (mConnectionRunnable != null) {
				mConnectionRunnable.run();
				mConnectionRunnable = null;
			}
		}

	};

	/**
	 * Setting the package limits the action match to this app's own service; BIND_AUTO_CREATE
	 * starts the service if it is not running.
	 */
	private boolean bindConnectService() {
		QRomLog.d(TAG, "bindConnectService");
		Intent oIntent = new Intent();
		oIntent.setAction("com.tencent.tws.framework.common.DevConnectService");
		oIntent.setPackage(getPackageName());
		boolean bRet = bindService(oIntent, mServiceConnection, BIND_AUTO_CREATE);
		QRomLog.d(TAG, "bindConnectService() = " + bRet);
		return bRet;
	}

	/**
	 * finish() removes this screen so Back from HomeActivity does not return here.
	 */
	private void startHomeActivity() {
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		QRomLog.d(TAG, "onResume");
		// Allows handlePairRequest to act while the activity is in the foreground.
		mIsInLogin = true;
		// When no WeChat response has been received, each resume clears the outstanding WeChat
		// login request in WeChatOAuthHelper.
		if (false == WeChatOAuthHelper.getInstance().isReceivedWXRsp) {
			WeChatOAuthHelper.getInstance().clearLoginReq();
		}
		DMUpgradeWupManager.getInstance().setActivity(this);
		// Preference reads and the frequency check run on the download thread, off the main
		// thread.
		mDownloadThread.post(new Runnable() {
			@Override
			public void run() {
				boolean isNeedUpgrade = PreferencesUtils.getBoolean(LoginOrPairActivity.this,
						"NEED_UPGRADE");
				int upgradeType = PreferencesUtils.getInt(LoginOrPairActivity.this,
						"PREF_UPGRADE_TYPE", -1);
				// Type 0 with NEED_UPGRADE set shows the forced-install dialog; the -1 default
				// means a missing type never counts as forced. Otherwise DmUpgradeService starts
				// only when checkFrequency allows it.
				if (isNeedUpgrade && upgradeType == 0) {
					DMUpgradeWupManager.getInstance().onForceInstalledShowDilaog();
				} else {
					// 按频率检查是否需要启动升级服务
					boolean isNeedCheck = DMUpgradeWupManager.getInstance().checkFrequency();
					if (isNeedCheck) {
						Intent intent = new Intent(LoginOrPairActivity.this,
								DmUpgradeService.class);
						startService(intent);
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// An instance finished by the early exit in onCreate never bound, registered or added
		// listeners, so this guard keeps those undo calls from running.
		if (STATUS_FINISHING_BY_START_HOME_ACTIVITY != getState()) {
			unBindConnectService();
			unregisterReceiver(mReceiver);

			if (this.mDownloadThread != null) {
				this.mDownloadThread.getLooper().quit();
			}

			// 去掉账号监听器
			AccountManager.getInstance().removeAccountListener(iAccountListener);

			WeChatOAuthHelper.getInstance().setOnHaveSendReqToGetATokenFromPriServerListener(null);
			// Clears the activity reference that onResume and the cmd 4 scan path hand to
			// DMUpgradeWupManager.
			DMUpgradeWupManager.getInstance().setActivity(null);
		}
	}

	/**
	 * Unbinds by the same ServiceConnection instance used in bindConnectService.
	 */
	private void unBindConnectService() {
		QRomLog.d(TAG, "unBindConnectService");
		Intent oIntent = new Intent();
		oIntent.setAction("com.tencent.tws.framework.common.DevConnectService");
		oIntent.setPackage(getPackageName());
		unbindService(mServiceConnection);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A device remembered by DevMgr means setup is already done, so this screen marks itself
		// finishing and goes straight to HomeActivity.
		Device oDevice = DevMgr.getInstance().lastConnectedDev();
		if (oDevice != null) {// already have connected Device before
			setState(STATUS_FINISHING_BY_START_HOME_ACTIVITY);
			startHomeActivity();
			finish();
			return;// do nothing we should finish this activity
		}

		setContentView(R.layout.activity_login_or_pair);
		initView();
		// service.需要再onCreate的时候绑定
		bindConnectService();
		registerBluetoothBroadcast();
		// 添加账号监听器
		addAccountObserver();

		// 设置微信获取Access Token时调用OAuthHelper发送获得Access Token接口后的监听器
		setHaveSendReqOfGetWXAccessTokenToPrivateServerListener();

		// check account first
		if (AccountManager.getInstance().getLoginAccountType() == 2) {// no account logged in
			showWechatOrQQLogin();
		} else {// already logged in
			handleHaveLogin();
		}

		// Runs after the branch above, so the STATE_SCANING_CANCEL set by handleHaveLogin is
		// replaced by STATE_INIT.
		setState(STATE_INIT);
		// Created at the end of onCreate; onResume, which always follows onCreate, is its first
		// user.
		initDownloadThread();
	}

	/**
	 * Routes clicks by view id. switch_account logs out and shows the login buttons; rescan_btn
	 * restarts discovery; cancel_btn goes back to the capture screen.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switch_account:
			AccountManager.getInstance().logout();
			showWechatOrQQLogin();
			break;
		case R.id.cancel_btn:
			handleCancel();
			break;
		case R.id.rescan_btn:
			showScaningWatch();
			break;
		case R.id.wechat_login:
			handleClickLoginWX();
			break;
		case R.id.qq_login:
			handleClickLoginQQ();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in order: protocol checkbox, then QQ installed, then login. isLoginTimeout is
	 * cleared so that a success from this new attempt is honoured.
	 */
	private void handleClickLoginQQ() {
		if (!mCheckProtocol.isChecked()) {
			Toast.makeText(this, LoginOrPairActivity.this.getString(R.string.alarm_protocol), 0)
					.show();

		} else if (DeviceUtils.checkAppInstalled(this, "com.tencent.mobileqq") == false) {
			QRomLog.e(TAG, "QQ is not installed, show dialog!");
			showQQInstallDialog();
		} else {
			isLoginTimeout = false;
			AccountManager.getInstance().loginQQ(this);
			mLoginType = 0;
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_31");
		}
	}

	/**
	 * Same order as the QQ path, plus a check that refuses login when the SDK switch is on but
	 * WeChatSupport reports no support.
	 */
	private void handleClickLoginWX() {
		if (!mCheckProtocol.isChecked()) {
			Toast.makeText(this, LoginOrPairActivity.this.getString(R.string.alarm_protocol), 0)
					.show();

		} else if (DeviceUtils.checkAppInstalled(this, "com.tencent.mm") == false) {
			QRomLog.e(TAG, "wechat is not installed, show dialog!");
			showMMInstallDialog();
		} else if ((WechatSDKSwitcherRetriever.getInstance().isWechatSDKEnable()) && (!WeChatSupport.isSupportWeChat())) {
			QRomLog.d(TAG, "WechatSDK is not closed, but not support wx rev msg, return");
			QToast.makeText(this, R.string.wx_version_not_support, 0).show();
		} else {
			isLoginTimeout = false;
			AccountManager.getInstance().loginWX();
			mLoginType = 1;
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_30");
		}
	}

	/**
	 * The install button posts the market call to the download thread and closes the dialog;
	 * Cancel only closes it.
	 */
	private void showMMInstallDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.login_download_mm);
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(R.string.login_install, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mDownloadThread.post(new Runnable() {
					@Override
					public void run() {
						TMAssistantUtil.openTMAssistantBySDK("com.tencent.mm", 100, false, false, LoginOrPairActivity.this);
					}
				});
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Same dialog as showMMInstallDialog, for the QQ package.
	 */
	private void showQQInstallDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.login_download_qq);
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(R.string.login_install, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mDownloadThread.post(new Runnable() {
					@Override
					public void run() {
						TMAssistantUtil.openTMAssistantBySDK("com.tencent.mobileqq", 100, false, false, LoginOrPairActivity.this);
					}
				});
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Returns to CaptureActivity and stops any discovery still in progress.
	 */
	private void handleCancel() {
		handleHaveLogin();
		stopDiscovery();
	}

	/**
	 * Any request code other than the three routed here is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case SCANNIN_GREQUEST_CODE:
			handleScanQRcodeResult(resultCode, data);
			break;
		case LEARN_MORE_BACK_CODE:
			handleHaveLogin();
			break;
		case QQAuthHelper.REQ_QLOGIN:// QQ login activity
			handleQQAuthActivityResult(data);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While scanning, pairing, or on the scan result page, Back returns to the capture screen;
		// elsewhere it asks to quit. Either way the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((STATE_SCANING == mCurrStep) || ((STATE_INIT == mCurrStep) && mScanResultLayout.isShown())
					|| (STATE_PAIRING == mCurrStep)) {
				handleCancel();
			} else {
				showQuitDialog();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initView() {
		// Created here, on the main thread, so it exists before addAccountObserver and the WeChat
		// listener in onCreate can post to it.
		mHandler = new Handler(this);
		// 用户协议选择
		mCheckProtocol = (CheckBox) findViewById(R.id.check_protocol);
		// 同意用户协议
		mCheckProtocol.setChecked(true);
		// Unchecking only dims both login buttons to 0.3 alpha; clicks still reach the handlers,
		// which check isChecked and show a toast.
		mCheckProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					findViewById(R.id.wechat_login).setAlpha(1f);
					findViewById(R.id.qq_login).setAlpha(1f);
				} else {
					findViewById(R.id.wechat_login).setAlpha(0.3f);
					findViewById(R.id.qq_login).setAlpha(0.3f);
				}
			}
		});

		// The checkbox starts checked, so both buttons start at full opacity.
		findViewById(R.id.wechat_login).setAlpha(1f);
		findViewById(R.id.qq_login).setAlpha(1f);
		
		mLoginLayout = (RelativeLayout) findViewById(R.id.login_layout);
		 mLogoGifView = (GifMovieView) findViewById(R.id.lgif_icon);

		mPairedLayout = (RelativeLayout) findViewById(R.id.pair_layout);
		mSpinnerView = (SpinnerView) findViewById(R.id.spinner_pair);
		mTipTxt = (TextView) findViewById(R.id.tip_txt);
		mTipContentTxt = (TextView) findViewById(R.id.tip_content_txt);
		mListContainer = (LinearLayout) findViewById(R.id.bottom_paired_list_view);

		mPairedResultLayout = (RelativeLayout) findViewById(R.id.pair_result_layout);
		mPairTipTxt = (TextView) findViewById(R.id.pair_tip_txt);
		mGifView = (GifMovieView) findViewById(R.id.gif_icon);

		mScanResultLayout = (RelativeLayout) findViewById(R.id.scan_result_page);
		mListContainer2 = (LinearLayout) findViewById(R.id.full_paired_list_view2);
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		mBluetoothDevices = new ArrayList<BluetoothDevice>();
		agreeTv = (TextView) findViewById(R.id.text_protocol);

		agreeTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				QRomLog.d("dev_user", "text_protocol");

				Navigation.startWebActivity(LoginOrPairActivity.this, "http://docs.example/agreement.html", WebActivity.class);
			}
		});

		// Built once here and reused for every login attempt.
		initLoginProgressDialog();
	}

	/**
	 * 初始化登录进度条
	 */
	private void initLoginProgressDialog() {
		mLoginProgressDialog = new ProgressDialog(this);
		mLoginProgressDialog.setMessage(getString(R.string.loging));
		mLoginProgressDialog.setCancelable(false);
	}

	private void registerBluetoothBroadcast() {
		// The filter is built only the first time; later calls register the same filter again.
		if (intent == null) {
			intent = new IntentFilter();
			// Device discover receiver
			intent.addAction(BluetoothDevice.ACTION_FOUND);
			intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			intent.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
			intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			// for connect watch
			intent.addAction("Action.Tws.device_connected");
			intent.addAction("Action.Tws.device_active_disconnected");
			intent.addAction("Action.Tws.device_passive_disconnected");
			intent.addAction("Action.Tws.device_connect_fail");
			intent.addAction("Action.tws.PhoneAccNotEqualToWatchAcc");
			intent.addAction("Action.tws.ShakeHandTimeOut");

			// ACTION_PAIRING_REQUEST is public only from KITKAT on, so it is added only there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				intent.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
			}
		}

		// Maximum priority so this receiver gets ordered broadcasts before lower-priority
		// receivers.
		intent.setPriority(Integer.MAX_VALUE);
		registerReceiver(mReceiver, intent);
	}

	/**
	 * Clears the list and gWatchIdx, cancels any running discovery, starts a new one, and lists
	 * already-bonded devices at once.
	 */
	private void doDiscovery() {
		mBluetoothDevices.clear();
		mListContainer.removeAllViews();

		gWatchIdx = 0;
		stopDiscovery();

		mBluetoothAdapter.startDiscovery();

		// get bonded device
		Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
		// Bonded devices are appended in set order before any ACTION_FOUND arrives;
		// updateWatchListView skips bonded devices, so they are not listed twice.
		if ((pairedDevices != null) && (pairedDevices.size() > 0)) {
			showScanResultSelectWatch();
			for (BluetoothDevice device : pairedDevices) {
				mBluetoothDevices.add(device);
				mListContainer.addView(createUnpairedDeviceItemView(device));
			}
		}
	}

	private void stopDiscovery() {
		if (mBluetoothAdapter.isDiscovering()) {
			mBluetoothAdapter.cancelDiscovery();
		}
	}

	/**
	 * Skips bonded devices, devices already listed, devices with no name and devices with no
	 * class.
	 */
	private void updateWatchListView(BluetoothDevice device) {
		if ((device.getBondState() == BluetoothDevice.BOND_BONDED) || mBluetoothDevices.contains(device)) {
			return;
		}

		if (TextUtils.isEmpty(device.getName())) {
			return;
		}
		
		BluetoothClass bluetoothClass = device.getBluetoothClass();
		
		if(bluetoothClass == null) {
			QRomLog.e(TAG, "updateWatchListView, getBluetoothClass err, return");
			return;
		}
		
		QRomLog.v(TAG, "DEVICE=" + device.getName() + "," + bluetoothClass.getDeviceClass());
		View view = createUnpairedDeviceItemView(device);

		// Example: bonded A and B give [A, B] with gWatchIdx 0. A found watch W goes to index 0
		// giving [W, A, B] and gWatchIdx 1; a found phone P then goes to index 1 giving [W, P, A,
		// B].
		if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_WRIST_WATCH) {
			mListContainer.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			mBluetoothDevices.add(0, device);
			gWatchIdx++;
		} else {
			// Keeps the insert index within the list size so the add calls cannot go out of range.
			if (gWatchIdx > mBluetoothDevices.size()) {
				gWatchIdx = mBluetoothDevices.size();
			}

			mListContainer.addView(view, gWatchIdx, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			mBluetoothDevices.add(gWatchIdx, device);
		}
		showScanResultSelectWatch();
	}

	/**
	 * Shows the full result page, rebuilding its list in mBluetoothDevices order and scrolling to
	 * the top.
	 */
	private void showScanResultPage() {
		QRomLog.v(TAG, "On Step :::::: showScanResultPage");
		resetScreenView();
		mScanResultLayout.setVisibility(View.VISIBLE);
		mListContainer2.removeAllViews();
		for (int i = 0; i < mBluetoothDevices.size(); i++) {
			mListContainer2.addView(createUnpairedDeviceItemView(mBluetoothDevices.get(i)));
		}
		ScrollFadeScrollView mFullPairedScrollView = (ScrollFadeScrollView) findViewById(R.id.scan_result_sv);
		mFullPairedScrollView.fullScroll(View.FOCUS_UP);
	}

	/**
	 * The do/while(false) is a breakable block: any null device or address, or a mismatch, exits
	 * with false. Addresses are compared ignoring case.
	 */
	private boolean isDstPairDev(BluetoothDevice oDev) {
		boolean bRet = false;
		do {
			if (null == m_PairedDevInfo) {
				QRomLog.e(TAG, "m_PairedDevInfo is null, oDev is not the dst pair Device");
				break;
			}

			BluetoothDevice oDstDev = m_PairedDevInfo.getBluetoothDevice();
			if (null == oDstDev) {
				QRomLog.e(TAG, "oDstDev is null, invalid");
				break;
			}

			if (null == oDev) {
				QRomLog.e(TAG, "oDev is null, invalid");
				break;
			}

			String strDstAddress = oDstDev.getAddress();
			String strDevAddress = oDev.getAddress();

			if (null == strDevAddress) {
				QRomLog.e(TAG, "oDev address is null, invalid");
				break;
			}

			if (null == strDstAddress) {
				QRomLog.e(TAG, "pairedDevice address is null, invalid");
				break;
			}

			if (!strDevAddress.equalsIgnoreCase(strDstAddress)) {
				QRomLog.e(TAG, "dev address: " + strDevAddress + " is not equal dst pair address: " + strDstAddress);
				break;
			}

			bRet = true;
		} while (false);
		return bRet;
	}

	/**
	 * Tapping an entry sets STATE_PAIRING, looks up a device by address through the adapter, and
	 * starts pairing with comeFromScanPage false.
	 */
	private View createUnpairedDeviceItemView(final BluetoothDevice device) {

		View view = getLayoutInflater().inflate(R.layout.item_bluetooth_device, null);
		TextView name = (TextView) view.findViewById(R.id.device_name);
		name.setText(device.getName());
		name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setState(STATE_PAIRING);
				BluetoothDevice btDev = mBluetoothAdapter.getRemoteDevice(device.getAddress());
				comeFromScanPage = false;
				beginToPairOrConnect(btDev, device.getName());
			}
		});

		return view;
	}

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// One receiver serves discovery, bonding and watch connection; each branch checks
			// mCurrStep or the target device before acting.
			String action = intent.getAction();
			QRomLog.i(TAG, "onReceive, action name is " + action);

			// When discovery finds a device
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				// Get the BluetoothDevice object from the Intent

				if (getState() == STATE_SCANING) {
					BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

					updateWatchListView(device);
				}
			}
			// When discovery is finished, show the scan result
			else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				// Only a discovery that ends while still scanning moves to the full result page.
				if (getState() == STATE_SCANING) {
					showScanResultPage();
				}
			}
			// When bond state changed
			else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
				// Bond events count only while pairing (4) or connecting (6), and only for the
				// device in m_PairedDevInfo.
				if ((getState() != STATE_PAIRING) && (getState() != STATUS_CONNECTING)) {
					QRomLog.e(TAG, "cur state is " + getState() + " not 4 or 6");
					return;
				}

				BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

				if (isDstPairDev(dev) == false) {
					QRomLog.i(TAG, "pairedDevice != dev");
					return;
				}
				QRomLog.d(TAG, "ACTION_BOND_STATE_CHANGED pairedDevice = " + m_PairedDevInfo.getDevName());
				// BONDING shows the pairing screen, BONDED starts the watch connection, and NONE
				// closes any request dialog and shows the failure dialog.
				switch (dev.getBondState()) {
				case BluetoothDevice.BOND_BONDING:
					QRomLog.d(TAG, "ACTION_BOND_STATE_CHANGED, bond-bonding");
					showPairingAndConnecting(m_PairedDevInfo);
					break;
				case BluetoothDevice.BOND_BONDED:
					QRomLog.d(TAG, "ACTION_BOND_STATE_CHANGED, bond-bonded");
					if (null != dev) {
						QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_16");
						tryToConnectMyWatch(dev.getAddress());
					}
					break;
				case BluetoothDevice.BOND_NONE:
					QRomLog.d(TAG, "ACTION_BOND_STATE_CHANGED, bond_none");
					hideRequest();
					showPairedFailure(m_PairedDevInfo);
					break;
				default:
					break;
				}
			} else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
				handlePairRequest(context, intent);

			} else if (action.equals("android.bluetooth.device.action.PAIRING_CANCEL")) {
				QRomLog.i(TAG, "ACTION_PAIRING_CANCEL");
			}
			// for connect watch
			else if ("Action.Tws.device_connected".equals(action)) {
				// Connection broadcasts are not gated by mCurrStep; updateState maps each to its
				// screen or dialog, and an active disconnect is ignored.
				QRomLog.d(TAG, "action =BroadcastDef.DEVICE_CONNECTED");
				updateState(STATUS_CONNECTED);
			} else if ("Action.Tws.device_connect_fail".equals(action)) {
				QRomLog.d(TAG, "action =BroadcastDef.DEVICE_CONNECT_FAIL");
				updateState(STATUS_DISCONNECTED);
			} else if ("Action.Tws.device_passive_disconnected".equals(action)) {
				QRomLog.d(TAG, "action =BroadcastDef.DEVICE_PASSIVE_DISCONNECTED");
				updateState(STATUS_DISCONNECTED);
			} else if ("Action.Tws.device_active_disconnected".equals(action)) {
				QRomLog.d(TAG, "action =BroadcastDef.DEVICE_ACTIVE_DISCONNECTED");
				// do nothing
			}
			// 两者的账号不一致
			else if ("Action.tws.PhoneAccNotEqualToWatchAcc".equals(action)) {
				QRomLog.d(TAG, "action =PSideFrameworkBroadCastDef.PHONE_ACC_NOT_EQUAL_TO_WATCH_ACC");
				updateState(STATUS_CONNECTED_ACCOUNT_NOTMATCHED);
			}
			// 握手超时
			else if ("Action.tws.ShakeHandTimeOut".equals(action)) {
				QRomLog.d(TAG, "action =PSideFrameworkBroadCastDef.DM_SHAKE_HAND_TIME_OUT");
				updateState(STATUS_DISCONNECTED);
			}
		}

		// Filters a pairing request: ignored while the activity is paused or when the device is
		// not the current target.
		private void handlePairRequest(Context mContext, Intent intent) {
			// if not login status recv pair request, ignore !
			if (mIsInLogin == false) {
				QRomLog.d(TAG, "handlePairRequest, is not login, ignore");
				return;
			}

			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

			if (isDstPairDev(device) == false) {
				QRomLog.i(TAG, "handlePairRequest, pairedDevice != dev");
				return;
			}
		}
	};

	/**
	 * An empty address fails at once. With no bound service, the attempt is stored and replayed by
	 * onServiceConnected; a second call before then replaces the first.
	 */
	protected void tryToConnectMyWatch(final String address) {
		QRomLog.d(TAG, "tryToConnectMyWatch " + address);
		if (TextUtils.isEmpty(address)) {
			updateState(STATUS_DISCONNECTED);
		} else if (mConnectService == null) {
			mConnectionRunnable = new Runnable() {

				@Override
				public void run() {
					tryToConnectMyWatchImpl(address);
				}

			};
		} else {
			tryToConnectMyWatchImpl(address);
		}

	}

	/**
	 * Codes from asyncStartConnectBtDev: 1 records STATUS_CONNECTING and waits for a broadcast, 2
	 * is success, 3 retries, 4 and any other value are failure. A RemoteException is also failure.
	 */
	private void tryToConnectMyWatchImpl(final String address) {
		try {
			QRomLog.d(TAG, "tryToConnectMyWatchImpl");
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_14");
			int result = mConnectService.asyncStartConnectBtDev(address);

			QRomLog.d(TAG, "connectMyWatch result code = " + result);

			switch (result) {
			case 1:
					QRomLog.d(TAG, "connectMyWatch result code = 1");
					updateState(STATUS_CONNECTING);
				break;
			case 2:
				QRomLog.d(TAG, "connectMyWatch result code = 2");
				updateState(STATUS_CONNECTED);
				break;
			case 3:
				QRomLog.d(TAG, "connectMyWatch result code = 3");
				// The retry goes back through tryToConnectMyWatch, so it queues if the service is
				// unbound by then, and repeats every 300 ms for as long as code 3 is returned.
				new android.os.Handler().postDelayed(new Runnable() {
					public void run() {
						tryToConnectMyWatch(address);
					}
				}, 300);
				break;
			case 4:
				QRomLog.d(TAG, "connectMyWatch result code = 4");
				updateState(STATUS_DISCONNECTED);
				break;
			default:
					QRomLog.e(TAG, "mConnectService.asyncStartConnectBtDev, return unexpected results");
					updateState(STATUS_DISCONNECTED);
				break;
			}
		} catch (RemoteException e) {
			updateState(STATUS_DISCONNECTED);
			e.printStackTrace();
		}
	}

	/**
	 * Shared by the failure, mismatch and request dialogs. Back while pairing, mismatched or
	 * disconnected returns to the capture screen; otherwise false lets the dialog handle Back
	 * itself.
	 */
	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				if (((STATE_PAIRING == mCurrStep) || (STATUS_CONNECTED_ACCOUNT_NOTMATCHED == mCurrStep))
						|| (STATUS_DISCONNECTED == mCurrStep)) {
					handleCancel();
					dialog.dismiss();
					return true;
				}
			}
			return false;
		}
	};

	/**
	 * The button returns to the capture screen through handleCancel.
	 */
	protected void showAccountNotMatchedDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this, 3)
				.setMessage(getResources().getString(R.string.account_not_matched)).setOnKeyListener(keyListener)
				.setPositiveButton(getResources().getString(R.string.i_got_it), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handleCancel();
					}
				}).create();
		dialog.show();
	}

	/**
	 * Plays the boot animation once, then swaps in the looping animation when that play finishes.
	 */
	private void showWechatOrQQLogin() {
		QRomLog.v(TAG, "On Step :::::: showWechatOrQQLogin");
		resetScreenView();
		mLoginLayout.setVisibility(View.VISIBLE);

		 mLogoGifView.setMovieResource(R.drawable.boot_animation);
		 mLogoGifView.setCanvasLimit(false);
		 mLogoGifView.setOneShot(true);
		 mLogoGifView.setOnPlayFinishedListener(new GifMovieView.OnPlayFinishedListener() {
		
		 @Override
		 public void onPlayFinished() {
		 QRomLog.v(TAG, "-----------OnPlayFinishedListener--------");
		 mLogoGifView.setMovieResource(R.drawable.boot_animation_loop);
		 mLogoGifView.setCanvasLimit(false);
		 mLogoGifView.setOneShot(false);
		
		 mLogoGifView.setPaused(false);
		
		 }
		 });
	}

	private void showScaningWatch() {
		QRomLog.v(TAG, "On Step :::::: showScaningWatch");
		resetScreenView();

		// Set before doDiscovery so that ACTION_FOUND and ACTION_DISCOVERY_FINISHED are accepted.
		setState(STATE_SCANING);

		mPairedLayout.setVisibility(View.VISIBLE);
		mSpinnerView.startAngleAnimate();
		mTipTxt.setText(R.string.searching_device);
		mTipContentTxt.setText(R.string.check_bt_connect);
		doDiscovery();
	}

	/**
	 * 仅在配对布局未显示时切换到选择手表界面
	 */
	private void showScanResultSelectWatch() {
		QRomLog.v(TAG, "On Step :::::: showScanResultSelectWatch");

		// showScaningWatch already shows mPairedLayout, so calls during a scan leave the screen
		// and spinner alone; the switch happens only from another screen.
		if (!mPairedLayout.isShown()) {
			resetScreenView();
			mPairedLayout.setVisibility(View.VISIBLE);
			mSpinnerView.startAngleAnimate();
			mTipTxt.setText(R.string.searching_device);
			mTipContentTxt.setText(R.string.select_watch);
		}
	}

	/**
	 * Resets mCurrStep to STATE_INIT and, 2000 ms later, MSG_PREPARE_TO_HOME_ACTIVITY leaves this
	 * screen.
	 */
	private void showPairedSuccess() {
		QRomLog.v(TAG, "On Step :::::: showPairedSuccess");
		resetScreenView();
		setState(STATE_INIT);
		mPairedResultLayout.setVisibility(View.VISIBLE);
		mPairTipTxt.setText(R.string.pairing_success);
		mGifView.setCanvasLimit(true);
		mGifView.setMovieResource(R.drawable.twatch_dm_info_icon_paired);
		mGifView.setOneShot(true);
		mHandler.sendEmptyMessageDelayed(MSG_PREPARE_TO_HOME_ACTIVITY, DELAY_TO_HOME_ACTIVITY_TIME);
	}

	/**
	 * Opens the left/right-hand setup screen and finishes this one.
	 */
	private void startLRHActivity() {
		startActivity(new Intent(this, LRHActivity.class));
		finish();
	}

	private void showPairedFailure(PairDevInfo deviceInfo) {
		QRomLog.v(TAG, "On Step :::::: showPairedFailure");
		// A null guard for a failure reported before any target was chosen.
		if (null == deviceInfo) {
			QRomLog.d(TAG, "showPairedFailure, deviceInfo is null");
			return;
		}

		AlertDialog dialog = new AlertDialog.Builder(this, 3).setOnKeyListener(keyListener)
				.setTitle(getResources().getString(R.string.pairing_failed_with, deviceInfo.getDevName()))
				.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showCaptureActivity();
					}
				}).setNegativeButton(getResources().getString(R.string.look_over_help), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showLearnMore();
					}
				}).create();
		dialog.show();
	}

	/**
	 * Looping pairing animation, shown both while bonding and while connecting to an
	 * already-bonded device.
	 */
	private void showPairingAndConnecting(PairDevInfo devInfo) {
		QRomLog.v(TAG, "On Step :::::: showPairing");
		resetScreenView();
		mPairedResultLayout.setVisibility(View.VISIBLE);
		mPairTipTxt.setText(getResources().getString(R.string.pairingwith, devInfo.getDevName()));
		mGifView.setMovieResource(R.drawable.twatch_dm_info_icon_pairing);
		mGifView.setCanvasLimit(true);
		mGifView.setOneShot(false);
	}

	/**
	 * Started for a result so that returning lands in handleHaveLogin via LEARN_MORE_BACK_CODE.
	 */
	private void showLearnMore() {
		QRomLog.v(TAG, "On Step :::::: showLearnMore");
		Intent intent = new Intent(this, LearnMoreActivity.class);
		intent.putExtra("WebAddress", URL_HELP);
		intent.putExtra("Title", getResources().getString(R.string.help));
		intent.putExtra("srcflag", comeFromScanPage); // 标记是否从扫码页面进入
		startActivityForResult(intent, LEARN_MORE_BACK_CODE);
	}

	/**
	 * Each show* method calls this first, so at most one of the four layouts is visible.
	 */
	private void resetScreenView() {
		mPairedResultLayout.setVisibility(View.GONE);
		mLoginLayout.setVisibility(View.GONE);
		mPairedLayout.setVisibility(View.GONE);
		mScanResultLayout.setVisibility(View.GONE);
	}

	private void pairDevice(PairDevInfo deviceInfo) {
		if ((null == deviceInfo) || (null == deviceInfo.getBluetoothDevice())) {
			QRomLog.e(TAG, "pairDevice, PairDevInfo invalid, return");
			return;
		}

		try {
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_13");
			QRomLog.d(TAG, "pairDevice, start pair");

			// createBond is called by reflection; a false result or any exception goes to the
			// failure path, and success waits for bond broadcasts.
			Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
			boolean result = (Boolean) createBondMethod.invoke(deviceInfo.getBluetoothDevice());

			QRomLog.d(TAG, "pairDevice, createBond ：" + result);

			if (result == false) {
				QRomLog.d(TAG, "pairDevice, pair fail： result = " + result);
				dealPairedUnexception(deviceInfo);
			}
		} catch (Exception e) {
			dealPairedUnexception(deviceInfo);
			QRomLog.e(TAG, e.getMessage());
		}
	}

	/**
	 * Shows the pairing screen briefly, then after 1500 ms sets STATUS_DISCONNECTED, which opens
	 * the failure dialog.
	 */
	private void dealPairedUnexception(PairDevInfo deviceInfo) {
		if (null != deviceInfo) {
			showPairingAndConnecting(deviceInfo);
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					updateState(STATUS_DISCONNECTED);
				}

			}, DELAY_SHOW_PAIRED_FAILURE);
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_HAVE_LOGIN:
			handleHaveLogin();
			break;
		case MSG_PREPARE_TO_HOME_ACTIVITY:
			handleDelayToHomeActivity();
			break;
		case MSG_SHOW_LOGIN_PROGRESS:
			handleShowLoginProgress();
			break;
		case MSG_DISMISS_LOGIN_PROGRESS:
			handleDismissLoginProgress();
			break;
		case MSG_LOGIN_TIMEOUT:
			handleLoginTimeout();
			break;
		default:
			break;
		}
		// Returning false lets the Handler also run its own handleMessage after this one.
		return false;
	}

	/**
	 * 处理登录超时
	 */
	private void handleLoginTimeout() {
		// Set first so that a late onFirstLoginSuccess is ignored, then the dialog closes and the
		// account is logged out.
		isLoginTimeout = true;
		// 登录超时，移除进度条与msg
		handleDismissLoginProgress();
		Toast.makeText(this, R.string.login_timeout, 0).show();
		// Only a WeChat attempt (mLoginType 1) resets the OAuth helper state.
		if (mLoginType == 1) {
			// 微信登录超时后重置OAuth状态
			WeChatOAuthHelper.getInstance().reset();
		}
		AccountManager.getInstance().logout();
	}

	/**
	 * 显示登录进度条
	 */
	private void handleShowLoginProgress() {
		// The timeout is scheduled only when the dialog is newly shown, so repeated show requests
		// never stack timeouts.
		if (mLoginProgressDialog.isShowing()) {
			QRomLog.d(TAG, "handleShowLoginProgress, dialog is showing, ignore");
		} else {
			mLoginProgressDialog.show();
			// 超时后，自动取消登录进度条
			QRomLog.d(TAG, "wait for login timeout!");
			mHandler.sendEmptyMessageDelayed(MSG_LOGIN_TIMEOUT, LOGIN_TIMEOUT_TIME);
		}

	}

	/**
	 * 延迟进入Home Activity
	 */
	private void handleDelayToHomeActivity() {
		// Devices that support left/right-hand selection go through LRHActivity first.
		if (LRHandMgr.getInstance().isSupportLeftRightHand()) {
			QRomLog.d(TAG, "is support left right hand, jump to LRHActivity");
			startLRHActivity();
		} else {
			startHomeActivity();
		}
	}

	/**
	 * 取消登录进度条
	 */
	private void handleDismissLoginProgress() {
		// The pending timeout is removed even when the dialog was not showing.
		if (mLoginProgressDialog.isShowing()) {
			mLoginProgressDialog.dismiss();
		}
		// 取消登录进度条，移除时间事务
		QRomLog.d(TAG, "handleDismissLoginProgress, remove login timeout msg!");
		mHandler.removeMessages(MSG_LOGIN_TIMEOUT);
	}

	private void handleHaveLogin() {
		// Marks the scan step as cancelled, then opens the QR capture screen.
		setState(STATE_SCANING_CANCEL);
		QRomLog.i(TAG, "handleHaveLogin, begin");
		showCaptureActivity();
		QRomLog.i(TAG, "handleHaveLogin, end");
	}

	private void handleQQAuthActivityResult(Intent data) {
		// The progress dialog and its timeout start only when QQAuthHelper accepts the returned
		// data.
		if (!QQAuthHelper.getInstance().handleLoginResult(data)) {
			QRomLog.e(TAG, "handleQQAuthActivityResult, false");
		} else {
			mHandler.sendEmptyMessage(MSG_SHOW_LOGIN_PROGRESS);
		}
	}

	private void showQuitDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this, 3)
				.setTitle(R.string.quit_confirm).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirm finishes this activity; Cancel has no listener and only closes
						// the dialog.
						finish();
					}
				}).setNegativeButton(R.string.Cancel, null).create();
		dialog.show();
	}

	private void showCaptureActivity() {
		QRomLog.i(TAG, "showCaptureActivity,begin");
		Intent intent = new Intent();
		intent.setClass(this, CaptureActivity.class);

		// CLEAR_TOP so that an existing CaptureActivity above this one is reused instead of
		// stacking another.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
		QRomLog.i(TAG, "showCaptureActivity,end");
	}

	private void handleScanQRcodeResult(int resultCode, Intent data) {
		// Any result other than RESULT_OK, including Back from the scanner, finishes this
		// activity.
		if (resultCode == RESULT_OK) {
			setState(STATE_INIT);
			Bundle bundle = data.getExtras();
			// cmd 1 scans, 2 opens help, 3 logs out to the login screen, 4 pairs with the scanned
			// device, and any other value opens HomeActivity.
			int cmdType = bundle.getInt("cmd");
			if (cmdType == 1) {
				showScaningWatch();
			} else if (cmdType == 2) {
				showLearnMore();
			} else if (cmdType == 3) {
				AccountManager.getInstance().logout();
				showWechatOrQQLogin();
			} else if (cmdType == 4) {
				DMUpgradeWupManager.getInstance().setActivity(this);
				BluetoothInfo mBtInfo = (BluetoothInfo) bundle.getSerializable("scan_dev");
				// A cmd 4 result without a device or address is only logged, leaving the screen as
				// it is.
				if ((null != mBtInfo) && (mBtInfo.getDevAddress() != null)) {
					BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mBtInfo.getDevAddress());
					comeFromScanPage = true;
					beginToPairOrConnect(device, mBtInfo.getDevName());
				} else {
					QRomLog.d(TAG, "scan dev is null!");
				}
			} else {
				startHomeActivity();
			}
		} else {
			finish();
		}
		return;
	}

	/**
	 * A bonded device goes straight to connecting; an unbonded one is bonded first, and the BONDED
	 * broadcast then starts the connection. The bonded branch leaves mCurrStep as it was.
	 */
	private void beginToPairOrConnect(BluetoothDevice device, String strDevName) {
		if (null == device) {
			QRomLog.d(TAG, "beginToPairOrConnect device is null ");
			return;
		}

		if (isBoundedDev(device.getAddress())) {
			QRomLog.d(TAG, "bonded device = " + device.getName());
			m_PairedDevInfo = new PairDevInfo(device, strDevName);
			showPairingAndConnecting(m_PairedDevInfo);
			tryToConnectMyWatch(device.getAddress());

		} else {

			setState(STATE_PAIRING);
			m_PairedDevInfo = new PairDevInfo(device, strDevName);

			pairDevice(m_PairedDevInfo);
		}
	}

	private void setState(int state) {
		mCurrStep = state;
	}

	private int getState() {
		return mCurrStep;
	}

	/**
	 * Stores the state, then shows its screen; STATUS_CONNECTING only records the state and waits
	 * for a broadcast.
	 */
	private void updateState(int state) {
		setState(state);
		switch (state) {
		case STATUS_CONNECTED:
			QRomLog.d(TAG, "updateState, status connected");
			showPairedSuccess();
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_15");
			break;
		case STATUS_DISCONNECTED:
			QRomLog.d(TAG, "updateState, status disconnected");
			showPairedFailure(m_PairedDevInfo);
			break;
		case STATUS_CONNECTING:
			QRomLog.d(TAG, "updateState, status connecting");
			break;
		case STATUS_CONNECTED_ACCOUNT_NOTMATCHED:
			QRomLog.d(TAG, "updateState, status account not matched");
			showAccountNotMatchedDialog();
			break;
		}
	}

	/**
	 * Unlike isDstPairDev, this comparison is case-sensitive.
	 */
	private boolean isBoundedDev(String address) {
		boolean ret = false;

		Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
		if ((pairedDevices != null) && (pairedDevices.size() > 0)) {
			for (BluetoothDevice device : pairedDevices) {
				if (address.equals(device.getAddress())) {
					ret = true;
					break;
				}
			}
		}

		return ret;
	}

	@SuppressWarnings("all")
	private void showRequest(final BluetoothDevice device, String devName, Context context) {
		gRequestDialog = new AlertDialog.Builder(context, 3)
				.setTitle(context.getResources().getString(R.string.request_device, devName)).setOnKeyListener(keyListener)
				.setPositiveButton(R.string.positive, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						device.setPairingConfirmation(true);
					}
				}).setNegativeButton(R.string.negative, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						gIsCanelConnect = true;
						// hidden API, reached by reflection as createBond is
						try {
							BluetoothDevice.class.getMethod("cancelPairingUserInput").invoke(device);
						} catch (Exception e) {
							QRomLog.e(TAG, "cancelPairingUserInput fail: " + e);
						}
					}
				}).create();
		gRequestDialog.show();
	}

	/**
	 * Nulls the reference after dismissing, so a second call does nothing.
	 */
	public static void hideRequest() {
		if (null != gRequestDialog) {
			gRequestDialog.dismiss();
			gRequestDialog = null;
		}
	}

	/**
	 * Pairs the device with the display name passed by the caller, which can be the scanned name
	 * instead of device.getName().
	 */
	private class PairDevInfo {
		public PairDevInfo(BluetoothDevice oDev, String strDevName) {
			this.m_oDev = oDev;
			this.m_strDevName = strDevName;
		}

		public BluetoothDevice getBluetoothDevice() {
			return m_oDev;
		}

		public String getDevName() {
			return m_strDevName;
		}

		private BluetoothDevice m_oDev = null;
		private String m_strDevName = null;
	}

	@Override
	protected void onPause() {
		QRomLog.d(TAG, "onPause ");
		// Cleared before super so pairing requests arriving from now on are ignored.
		mIsInLogin = false;
		super.onPause();
	}
}
