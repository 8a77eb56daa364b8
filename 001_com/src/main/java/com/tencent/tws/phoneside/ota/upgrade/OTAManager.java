/*
 * Coordinates the phone side of a watch firmware update: version check, package download,
 * integrity check, pushing the file to the watch, telling the watch to install it, and checking
 * the result when the watch reconnects. Every outside event (downloader callbacks, device
 * broadcasts, file-transfer callbacks, activity clicks) enters through a synchronized method of
 * the singleton and is forwarded to the current IOTAState, which decides the next step and calls
 * back into changeState or the helpers here. The shared state is the current state object, the
 * selected SoftUpdradeInfo, the download id, the downloaded package path and the transfer request
 * id. Two monitors are used: the instance itself for state changes and mLocker for access to the
 * attached activity.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import TRom.RomBaseInfo;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.ota.modules.GetWatchInfoRequest;
import com.tencent.tws.ota.modules.OTALogger;
import com.tencent.tws.ota.modules.OTARomBaseInfo;
import com.tencent.tws.ota.modules.OTAUtils;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;
import com.tencent.tws.ota.modules.WatchUpgradeRequest;
import com.tencent.tws.ota.modules.WatchUpgradeResponse;
import com.tencent.tws.phoneside.dmupgrade.DMUpgradeWupManager;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.ota.IDownloader;
import com.tencent.tws.phoneside.ota.OTAReportManager;
import com.tencent.tws.phoneside.ota.TencentDownloader;
import com.tencent.tws.phoneside.ota.TwsDownloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton state machine driver that also listens to the downloader; it must be initialised
 * through init before any state method can run, because mContext, the downloader and the first
 * state are only set there.
 */
public class OTAManager  implements IDownloader.IDownloaderListener{
	public static final boolean TEST = true;
	
	/**
	 * Preference keys under which the last install attempt is recorded, so the outcome can be
	 * judged after the watch reboots and reconnects.
	 */
	public static final String TAG_LAST_INSTALL_WATCH_TYPE = "TAG_LAST_INSTALL_WATCH_TYPE";
	public static final String TAG_LAST_INSTALL_WATCH_ID= "TAG_LAST_INSTALL_WATCH_ID";
	public static final String TAG_LAST_INSTALL_WATCH_VERSION = "TAG_LAST_INSTALL_WATCH_VERSION";
	public static final String TAG_LAST_INSTALL_WATCH_BUILDNO = "TAG_LAST_INSTALL_WATCH_BUILDNO";
	public static final String TAG_LAST_INSTALL_WATCH_INSTALL_TIME = "TAG_LAST_INSTALL_WATCH_INSTALL_TIME";
	public static final String TAG_LAST_OLD_WATCH_VERSION = "TAG_LAST_OLD_WATCH_VERSION";
	public static final String TAG_LAST_OLD_WATCH_BUILDNO = "TAG_LAST_OLD_WATCH_BUILDNO";
	/**
	 * When true, beginOTAPush refuses to push a package whose MD5 does not match the one announced
	 * for the update.
	 */
	private static final boolean DO_MD5_CHECK = true;
	public static final String PREF_ALLOW_DOWNLOAD_ON_MOBILE = "PREF_ALLOW_DOWNLOAD_ON_MOBILE";
	public static final String TAG_LAST_WATCH_CHECK_TIME = "TAG_LAST_WATCH_CHECK_TIME";
	
	//升级后重连原因
	public static final int UPGRADE_RESION_ERROR = 100; //重连发现自己升级失败
	public static final int UPGRADE_RESION_UNKNOWN = 101; //异常情况
	public static final int UPGRADE_RESION_FILECHECK = 1001; //升级失败，文件校验失败
	
	public static final boolean DO_UPGRADE_BACKGROUND = false;

	Context mContext;
	private OTAActivity mActivity;
	
	private IOTAState mOTAState = null;
	/**
	 * Starts at -1, which matches no state number, so the first changeState(0) from init always
	 * enters the idle state.
	 */
	int mStateValue = -1;
	private static OTAManager sInstance = null;
	protected Object mLocker = new Object();
	
	/**
	 * Shared timer used for the 3-second push-request timeout; every push attempt schedules
	 * another task on it.
	 */
	Timer timer=new Timer();   
	
	/**下载任务id*/
	private long mDownloadId = -1;
	/**下载软件升级任务基本信息*/
	private SoftUpdradeInfo mSoftUpdradeInfo;
	/**表的是当前连接的设备类型，用于区分不同版本的路径*/
	private String watchType = null;
	
	/**是否是自动下载*/
	private boolean bAutoDownload = false;
	
	/**
	 * Request id of the current file transfer; -1 means no transfer is in flight, and doUploadFile
	 * assigns a new one only in that case.
	 */
	private long mReqId = -1;
	
	/**下载完成的升级包路径*/
	private String mRomPath = null;
	
	
	private IntentFilter mFilter = null;
	/**
	 * 推送进度
	 */
	private long mPushingProgress = 0;
	/**
	 * 如果前台未显示则显示通知
	 */
	private int mNotifyId = 10034;
	/**
	 * Consulted first by getOTAState; any number with no entry there is built fresh.
	 */
	private SparseArray<IOTAState> mStateMap = new SparseArray<IOTAState>();
	/**
	 * 用于在主线程更新界面
	 */
	private Handler mH = new Handler();
	
	 protected static String ALARM_TIME = "alarm_time";
	 /**
	  * 检测时间间隔 6 Hour
	  */
	 public static int UPDATE_TIME = 6 * 60 * 60;// 时：分:秒
	 /**
	  * 6 h is 21,600 s, or 21,600,000 ms; shouldOrNotDoCheck starts an automatic check only when
	  * the last check is older than this.
	  */
	 public static int UPDATE_TIME_MILLIS = UPDATE_TIME * 1000;
	
	
	/**
	 * Resolves the text at once on the calling thread, but shows the toast through mH so it
	 * appears on the handler's thread; nothing is shown before init has set mContext.
	 */
	public void showToast(final int strId, final int time) {
		if (mContext != null) {
			final String tip = mContext.getResources().getString(strId);
			mH.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mContext, tip, time).show();
				}
			});
		}
	}

	
	public void showToast(final String msg, final int time) {
		if (mContext != null) {
			final String tip = msg;
			mH.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mContext, tip, time).show();
				}
			});
		}
	}
	
	/**
	 * Called by a state once a newer package is known: a current device manager moves to state 12
	 * (new version found) and remembers the update; otherwise state 19 (device manager version too
	 * low). bNotifyUser is raised only when no activity is attached, so hasLocalNewVersion can
	 * report it later.
	 */
	protected synchronized void doWhenFindNewVersion(
			SoftUpdradeInfo retContent, boolean bDMOld) {
		if (!bDMOld) {
			//通知UI显示更新
			mSoftUpdradeInfo = retContent;
			changeState(12);
			if (mActivity == null) {
				bNotifyUser = true;
			}
		} else {
			changeState(19);
		}
	}
	
	
	public synchronized void onDownloadError() {
		if (mOTAState != null) {
			mOTAState.OnDownloadFailed();
		}
	}
	
	/**
	 * Lazily created on first call; mH is built with the instance, so the first call must come
	 * from a thread with a Looper.
	 */
	public static OTAManager getInstance() {
		if (sInstance == null) {
			sInstance = new OTAManager();
		}
		return sInstance;
	}
	
	
	public void setActivity(OTAActivity ac) {
		synchronized (mLocker) {
			mActivity = ac;
		}
	}
	
	public void updateActivityWhenDevDisconnect() {
		synchronized (mLocker) {
			if (mActivity != null) {
				mActivity.updateViewWhenDevDisconnect();
			}
		}
	}
	
	
	public void updateActivityView() {
		synchronized (mLocker) {
			if (mActivity != null) {
				mActivity.UpdateView();
			}
		}
	}
	
	
	public void updateWhenNetInvalid() {
		synchronized (mLocker) {
			if (mActivity != null) {
				mActivity.updateWhenNetInvalid();
			}
		}
	}
	
	
	public synchronized void onClickActionCancel(OTAActivity ac) {
		if (mOTAState != null) {
			mOTAState.onClickActionCancel(ac);
		}
	}
	
	
	/**
	 * Returns false for a null context or when there is no active network.
	 */
	public static boolean isNetConnect(Context context) {
		boolean ret = false;
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            if (netInfo != null) {
                ret = netInfo.isConnected();
            }
		}
		return ret;
	}
	
    /**
     * Returns the ConnectivityManager type constant of the connected active network, or -1 when
     * there is none or the context is null.
     */
    public static int getActiveNetType(Context context) {
        int ret = -1;
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                ret = netInfo.getType();
            }
        }
        return ret;
    }
	
	 public  int getActiveNetType() {
         int ret = -1;
         if (mContext != null) {
             ConnectivityManager connectivity = (ConnectivityManager) mContext
                     .getSystemService(Context.CONNECTIVITY_SERVICE);
             
             NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
             if (netInfo != null && netInfo.isConnected()) {
                 ret = netInfo.getType();
             }
         }
         return ret;
     }


	/**
	 * Reads the mobile-data permission that download() stored for the current watchType; false
	 * when nothing is stored.
	 */
	public synchronized boolean shoudDownloadOnMobile() {
		OTALocalInfo info = OTAPreferenceHelper.getLocalInfo(mContext, watchType);
		boolean ret = false;
		if (info != null) {
			ret = info.bMobile;
		}
		return ret;
	}
	
	
	/**
	 * Maps a state number to its state object: 0 idle, 1 version checking, 12 new version found, 3
	 * downloading, 4 download failed, 5 download complete, 19 device manager version low, 6
	 * pushing, 7 push failed, 9 upgrading, 10 upgrading error, 11 upgrade complete, 15 force full
	 * version. Any other number gives null, and the change methods then leave the manager with no
	 * current state.
	 */
	private IOTAState getOTAState(int state) {
		IOTAState retState = mStateMap.get(state);
		if (retState == null) {
			switch (state) {
			case 0:
				retState = new OTAStateIdle(state);
				break;
			case 1:
				retState = new OTAStateVersionChecking(state);
				break;
			case 12:
				retState = new OTAStateNewVersionFound(state);
				break;
				
			case 3:
				retState = new OTAStateDownloading(state);
				break;
				
			case 4:
				retState = new OTAStateDownloadFailed(state);
				break;
				
			case 5:
				retState = new OTAStateDownloadComplete(state);
				break;
			case 19:
				retState = new OTAStateDmVersionLow(state);
				break;
				
			case 6:
				retState = new OTAStatePushingState(state);
				break;
				
			case 7:
				retState = new OTAStatePushFailed(state);
				break;
			
			case 9:
				retState = new OTAStateUpgrading(state);
				break;
				
			case 10:
				retState = new OTAStateUpgradingError(state);
				break;
			case 11:
				retState = new OTAStateUpgradingComplete(state);
				break;
			case 15:
				retState = new OTAStateForceFullVersion(state);
				break;
			}
		}
		return retState;
	}
	
	/**
	 * The type key used for preferences and download folders is product name followed by vendor
	 * name; a null info gives an empty key.
	 */
	private String getWatchType(WatchDeviceInfo watchInfo) {
		if (watchInfo == null) {
			return "";
		}
		return watchInfo.m_strProductName + watchInfo.m_strVendorName;
	}
	
	
	/**
	 * Accepts a finished download only when it is the one stored for the watch type now connected
	 * and the downloader reports it complete and its file valid (size -1 is passed, so no size is
	 * expected), which keeps packages for another watch from advancing the state.
	 */
	public void onRomDownloadComplete(long downloadId) {
		// 确保是当前设备版本包下载完成
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev != null) {
			WatchDeviceInfo watchtInfo = getWatchDeviceInfo(oConnectedDev);
			String watchType = getWatchType(watchtInfo);
			OTALocalInfo info = OTAPreferenceHelper.getLocalInfo(mContext, watchType);
			if (info != null && info.downloadId == downloadId) {
				if (mDownloader.isRomDownloadOk(info.downloadId) && mDownloader.checkRomFile(info.downloadId, -1)) {
					OnDownloadComplete(downloadId);
				}
			}
		}
	}
	
	public void onUnpair() {
		changeState(0);
	}
	
	/**
	 * Only the current state decides whether a check actually starts.
	 */
	public synchronized void beginVersionCheckInner() {
		if (mOTAState != null) {
			mOTAState.beginOTACheck();
		}
	}
	
	/**
	 * Starts the check and then opens the update screen from a non-activity context.
	 */
	public void beginVersionCheck() {
		beginVersionCheckInner();
		Intent intent = new Intent(mContext, OTAActivity.class);
		intent.setFlags(0x10000000);
		mContext.startActivity(intent);
	}
	
	public boolean isDevConnect(){
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Order matters: the downloader and the report manager are created before mContext is set and
	 * the receiver registered, and changeState(0) comes last so the idle state can use them.
	 * printAppVersion runs first and logs nothing on the first call, because mContext is still
	 * null then.
	 */
	public synchronized void init(Context context) {
		printAppVersion();
		if (mFilter == null) {
			mFilter = new IntentFilter();
			mFilter.addAction("Action.Tws.device_connected");
			mFilter.addAction("Action.Tws.device_active_disconnected");
			mFilter.addAction("Action.Tws.device_connect_fail");
			mFilter.addAction("Action.Tws.device_passive_disconnected");
			mFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		}
		// A new report manager replaces the old one on every init, while the downloader is created
		// only once.
		mReportManager = new OTAReportManager();
		if (mDownloader == null) {
			mDownloader = new TwsDownloader();
			mDownloader.init(context);
		}
		
		TencentDownloader.getInstance().init(context);
		
		OTAWupManager.getInstance().init(context);
		
		mContext = context;
		if (mContext != null) {
			mContext.registerReceiver(mReceiver, mFilter);
		  notiManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		// Has no effect if the manager is already in state 0, because changeState ignores
		// transitions to the current state.
		changeState(0);
		
	}
	
	/**
	 * Undoes the registerReceiver made in init.
	 */
	public void release() {
		if (mContext != null) {
			mContext.unregisterReceiver(mReceiver);
		}
	}
	
	
	/**
	 * Normalises a build number through integer parsing, so "007" becomes "7"; null, empty or
	 * non-numeric input such as "abc" gives "0".
	 */
	public static String getActureBuildNo(String buidno) {
		if (buidno != null && !buidno.equals("")) {
			try {
				int realbuildNo = Integer.valueOf(buidno);
				return  "" + realbuildNo;
			} catch (Exception e) {
			}
		}
		return "0";
	}
	
	/**
	 * Every caller gets the build number normalised, so comparisons with saved build numbers use
	 * the same form.
	 */
	public WatchDeviceInfo getWatchDeviceInfo(Device oDev){
		WatchDeviceInfo deviceInfo = WatchDeviceInfoHelper.getInstance().getWatchDeviceInfo(oDev);
		if (deviceInfo != null) {
			deviceInfo.m_strBuildNo = getActureBuildNo(deviceInfo.m_strBuildNo);
			OTALogger.e("watch BN : " + deviceInfo.m_strBuildNo);
		}
		return deviceInfo;
	}
	
	
	//==============================统计功能相关代码=================================
	  private OTAReportManager mReportManager;
	/**
	 * The report calls do nothing until init has created the report manager.
	 */
	public synchronized void reportWhenBeginOTA(String newVersion, String newBn, String oldVersion, String oldBn) {
		if (mReportManager != null) {
			mReportManager.reportWhenBeginOTA(newVersion, newBn, oldVersion, oldBn);
		}
	}
	
	public synchronized void reportWhenOTAComplete(boolean bUpgradeSucceed, String newVersion, String newBn, String oldVersion, String oldBn) {
		if (mReportManager != null) {
			mReportManager.reportWhenOTAComplete(bUpgradeSucceed, newVersion, newBn, oldVersion, oldBn);
		}
	}
	//================================统计功能相关代码结束=============================
	
	
	
	
	public OTARomBaseInfo getDmRomBaseInfo() {
		// Builds the device manager info from the ROM base info and fills its IMEI from the
		// telephony service, falling back to RomBaseInfoHelper.DEFAULT_IMEI when the value is
		// null, empty or throws; returns null if the ROM info cannot be read.
		RomBaseInfo baseInfo = RomBaseInfoHelper
				.getRomBaseInfo();
		OTARomBaseInfo dmInfos = OTARomBaseInfo
				.readFromRomBase(baseInfo);
		if (dmInfos != null) {
			String imei = null;
			try {
				TelephonyManager tm = (TelephonyManager) mContext
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					imei = tm.getDeviceId();
				}
			} catch (Exception e) {
				e.printStackTrace();
				imei = null;
			}
			
			// The fallback also covers the exception path, because imei is reset to null there.
			if (imei == null || imei.equals("")) {
				imei = RomBaseInfoHelper.DEFAULT_IMEI;
			}
			Log.e("", "read dm imei : " + imei);
			dmInfos.setSIMEI(imei);
		}
		return dmInfos;
	}
	
	/**
	 * Returns the first line of a fixed file on external storage, or null when storage, the file
	 * or the read is unavailable; the reader is always closed.
	 */
	public String getTestIMEI() {
		String testIMEI = null;
		BufferedReader raf = null;
		try {
			 File path = Environment.getExternalStorageDirectory();
			 if (path != null && path.exists()) {
				 File file = new File(path, "tencentOTA/TencentOS_OTA.imei");
				 if (file != null && file.exists()) {
						raf = new BufferedReader(
								new FileReader(file));
						testIMEI = raf.readLine();
				 }
				
			 }
		}catch (Exception e) {
		 e.printStackTrace();
		 testIMEI = null; 
		}finally{
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
				}
			}
		}
		
		return testIMEI;
	}
	
	/**
	 * Like changeState but passes a result value to the new state's enter; a request for the state
	 * already current is ignored, so neither exit nor enter runs twice.
	 */
	public synchronized void changeStateEx(int stateValue, long ret, boolean bUpdateUI)
	{
		if (mStateValue != stateValue)
		{
			if (mOTAState != null)
				mOTAState.exit();
			mOTAState = getOTAState(stateValue);
			mStateValue = stateValue;
			if (mOTAState != null)
				mOTAState.enter(ret, bUpdateUI);
		}
			
	}
	
    /**
     * Variant that lets the caller suppress the UI update in enter; the entry code is always 0.
     */
    public synchronized void changeState(int stateValue, boolean bUpdateUI)
    {
        if (mStateValue != stateValue)
        {
            if (mOTAState != null)
                mOTAState.exit();
            mOTAState = getOTAState(stateValue);
            mStateValue = stateValue;
            if (mOTAState != null)
            {
                mOTAState.enter(0, bUpdateUI);
            }
        }
            
    }

	/**
	 * The common transition: exit the old state, look up the new one, then enter it with code 0
	 * and a UI update. Example: from 3 (downloading) to 5, the downloading state exits before the
	 * download-complete state enters.
	 */
	public synchronized void changeState(int stateValue)
	{
		if (mStateValue != stateValue)
		{
			if (mOTAState != null)
				mOTAState.exit();
			mOTAState = getOTAState(stateValue);
			mStateValue = stateValue;
			if (mOTAState != null)
				mOTAState.enter(0, true);
		}
			
	}
	
	/**
	 * Same as changeStateEx with UI update forced on; code carries a result into the new state's
	 * enter.
	 */
	public synchronized void changeStateEx(int stateValue, long code)
	{
		if (mStateValue != stateValue)
		{
			if (mOTAState != null)
				mOTAState.exit();
			mOTAState = getOTAState(stateValue);
			mStateValue = stateValue;
			if (mOTAState != null)
				mOTAState.enter(code, true);
		}
			
	}
	
	/**
	 * 升级后手表重连，对比上次升级记录判断升级是否成功
	 */
	public void onDevConnectAfterUpgrade() {
		// Holds the OTAWupManager locker for the whole check, and reports the failures found
		// before the saved record is read as unknown-reason upgrade errors.
		synchronized (OTAWupManager.getInstance().getLocker()) {
			if (mContext == null) {
				OnUpgradeError(UPGRADE_RESION_UNKNOWN);
				return;
			}
			Device oConnectedDev = DevMgr.getInstance().connectedDev();
			WatchDeviceInfo watchInfo = getWatchDeviceInfo(oConnectedDev);
			if (watchInfo == null) {
				OTALogger.e("getwatch info failed");
				OnUpgradeError(UPGRADE_RESION_UNKNOWN);
				return;
			}
			String watchType = getWatchType(watchInfo);
			String watchDevId = watchInfo.m_strDevId;
			String watchBn = watchInfo.m_strBuildNo;
			String watchVer = watchInfo.m_strTosVer;
			// watchType is never null here, since getWatchType returns an empty string at worst;
			// the other three fields come straight from the watch.
			if (watchType == null || watchDevId == null || watchBn == null || watchVer == null) {
				OTALogger.e("this watch info is invalid");
				OnUpgradeError(UPGRADE_RESION_UNKNOWN);
				return;
			}
			LastWatchUpgradeInfo lastInfo = OTAPreferenceHelper.getLastUpgradeInfo(mContext);
			if (lastInfo == null) {
				OTALogger.e("last watch info is null");
				OnUpgradeError(UPGRADE_RESION_UNKNOWN);
				return;
			}
			// The saved record applies only if both the watch type and the device id match; a
			// different watch sends the manager back to idle without judging the upgrade.
			if (watchType.equals(lastInfo.watchType) && watchDevId.equals(lastInfo.watchId)) {
				String lastUpgradeBn = lastInfo.watchBuildNo;
				String lastUpgradeVersion = lastInfo.watchVersion;
				String oldVer = lastInfo.oldVer;
				String oldBn = lastInfo.oldBn;
				OTALogger.e("last upgrade bn : " + lastUpgradeBn + " -- watch bn : " + watchBn);
				OTALogger.e("late upgrade version : " + lastUpgradeVersion + " -- watch version : " + watchVer);
				// Success means the watch now reports exactly the build number and version that
				// were saved before installing; any difference counts as a failed upgrade with
				// reason 100, and both outcomes are reported with the old version pair.
				if (lastUpgradeBn.equals(watchBn) && lastUpgradeVersion.equals(watchVer)) {
					OTALogger.e("upgrade is ok!");
					OnUpgradeComplete();
					OTAStatistics.addWhenUpgradeSucceed();
					reportWhenOTAComplete(true, lastUpgradeVersion, lastUpgradeBn, oldVer, oldBn);
				} else {
					OTALogger.e("upgrade is not ok!");
					OnUpgradeError(UPGRADE_RESION_ERROR);
					reportWhenOTAComplete(false, lastUpgradeVersion, lastUpgradeBn, oldVer, oldBn);
				}
			} else {
				//连接的已不是上次升级的手表
				OTALogger.e("watch has changed, old watch type " + lastInfo.watchType + ", new Wath type " + watchType);
				OTALogger.e("watch has changed, old watch id " + lastInfo.watchId + ", new Wath id " + watchDevId);
				// Even when the watch changed, the record is cleared below, so a later reconnect
				// of the first watch will not be judged again.
				changeState(0);
			}
			// Runs on every path that reached the saved record, so each install attempt is
			// evaluated once.
			OTAPreferenceHelper.clearLastUpgradeInfo(mContext);
		}
	}
	
	/**
	 * Records target version and build together with the watch's current version and build before
	 * installing, for onDevConnectAfterUpgrade and the reports; nothing is saved if either info is
	 * null.
	 */
	public void saveLastUpgradeInfo(Device watchDev, SoftUpdradeInfo updradeInfo) {
		WatchDeviceInfo watchInfo = getWatchDeviceInfo(watchDev);
		if (watchInfo != null) {
			String watchType = getWatchType(watchInfo);
			String watchDevId = watchInfo.m_strDevId;
			// Always saved as false here.
			boolean bFullPack = false;
			if (updradeInfo != null) {
				OTAPreferenceHelper.saveLastUpgradeInfo(mContext, watchType, watchDevId, updradeInfo.sVer,
						updradeInfo.sBuildNo, bFullPack, watchInfo.m_strTosVer, watchInfo.m_strBuildNo);
			}
		}
	}
	
	
	/**
	 * 用户取消
	 */
	public synchronized void OnUserCancel() {
		if (mOTAState != null) {
			mOTAState.OnUserCancel();
		}
	}
	
	
	/**
	 * 开始检测
	 */
	public synchronized void OnBeginCheckVersion() {
		if (mOTAState != null) {
			mOTAState.OnBeginCheckVersion();
		}
	}
	
	/**
	 * 开始下载
	 */
	public synchronized void OnBeginDownload() {
		if (mOTAState != null) {
			mOTAState.OnBeginDownload();
		}
	}
	
	/**
	 * 发现新版本
	 */
	public synchronized void OnNewVersion(SoftUpdradeInfo upInfo, String watchType, boolean bDMOld) {
		this.watchType = watchType;
		if (mOTAState != null) {
			mOTAState.OnNewVersion(upInfo, false, watchType, bDMOld);
		}
	}
	
	private synchronized void OnNewVersionDownloading(int status) {
		if (mOTAState != null) {
			mOTAState.OnNewVersionDownloading(status);
		}
	}
	/**
	 * 本地已有最新版本的下载任务，根据下载状态继续处理
	 */

	public void OnLocalVersionNewest(SoftUpdradeInfo upgradeInfo, long downloadId, String watchType, boolean bDMOld) {
		// Resumes an update for which a download already exists: the update info, download id and
		// watch type are adopted first, and the manager becomes the download listener again.
		boolean isMustUpgrade = false;
		synchronized (this) {
			mSoftUpdradeInfo = upgradeInfo;
			
			mDownloadId = downloadId;
			this.watchType = watchType;
			setDownloadListener(this);
			// The array holds current bytes, total bytes and the DownloadManager status, in that
			// order, as onDownloadStatusChanged also reads it.
			int[] arr = getDownloadBytesAndStatus();
			if (arr != null) {
				// Paused, pending, running and failed downloads are handed to the state as an
				// ongoing download and the method returns; a successful one with a valid file
				// completes at once.
				int status = arr[2];
				switch (status) {
				//暂停、等待、下载中、失败
				case DownloadManager.STATUS_PAUSED:
				case DownloadManager.STATUS_PENDING:
				case DownloadManager.STATUS_RUNNING:
				case DownloadManager.STATUS_FAILED:
					OnNewVersionDownloading(status);
					return;
				case DownloadManager.STATUS_SUCCESSFUL:
					// The expected size is the patch size, or the full size when the patch is
					// unusable; a mismatch breaks out and treats the version as new.
					long fileSize = getPatchSize();
					if (mDownloader.checkRomFile(downloadId, fileSize)) {
						OnDownloadComplete(downloadId);
						return;
					}
					break;
				}
			}
			
			// Reached when there is no status, the status is unknown, or the finished file fails
			// the check; the state then offers the version as new and not mandatory.
			synchronized (this) {
				if (mOTAState != null) {
					mOTAState.OnNewVersion(upgradeInfo, isMustUpgrade, watchType, bDMOld);
				}
			}
		}
	}
	
	
	/**
	 * 未找到新版本
	 */
	public synchronized void OnNoVersionFound(long result) {
		if (mOTAState != null) {
			mOTAState.OnNoVersionFound(result);
		}
	}
	
	
	/**
	 * Automatic check throttling: a missing (0) last check time or one older than
	 * UPDATE_TIME_MILLIS starts a check. Example: a last check 7 h ago gives 25,200,000 ms, above
	 * 21,600,000, so a check starts; 5 h ago does not.
	 */
	public void shouldOrNotDoCheck(){
		
		//用于自动检测功能，6小时检测一次
		long lastCheckTime = PreferencesUtils.getLong(mContext, TAG_LAST_WATCH_CHECK_TIME);
		long currentTime = System.currentTimeMillis();
		OTALogger.e("lastCheckTime = " + lastCheckTime);
		OTALogger.e("currentTime = " + currentTime);
		OTALogger.e("currentTime - lastCheckTime = " + (currentTime - lastCheckTime));
		
		// Nothing in this method writes the last check time.
		if (lastCheckTime <= 0 || (currentTime - lastCheckTime) > UPDATE_TIME_MILLIS) {
			//第一次链接，或者超时
			OTALogger.e("first connect or time out, begin check");
			beginVersionCheckInner();
		}
	}

	/**
	 * The state reacts to the connection first, then the periodic check rule runs.
	 */
	public synchronized void OnDeviceConnect() {
		//设备管理器回调
		if (mOTAState != null) {
			mOTAState.OnDeviceConnect();
		}
		shouldOrNotDoCheck();
	}

	public synchronized void OnDeviceDisconnect(OTAActivity activity) {
		//设备管理器回调
		if (mOTAState != null) {
			mOTAState.OnDeviceDisconnect(activity);
		}
	}	
		

	synchronized void OnDownloadProgress(OTAActivity activity, long progress) {
		//手机升级流程中载包进度
		if (mOTAState != null) {
			OTALogger.e("OnDownloadProgress " + progress);
			mOTAState.OnDownloadProgress(activity, progress);
		}
	}
	
	
	public static String getMd5ByFile(File file) {
		return OTAUtils.getMd5ByFile(file);
	}
	
	 /**
	  * Records the package path, forces the displayed progress to 100, and detaches the listener
	  * before the state moves on, so later downloader callbacks no longer reach this manager.
	  */
	 public synchronized void OnDownloadComplete(long downloadId) {
	        
	        mRomPath = mDownloader.getFilePath(downloadId);
	        // This line uses mOTAState before the null check below.
	        mOTAState.OnDownloadProgress(mActivity, 100);
	        mDownloadId = downloadId;

	        // Uses the mDownloadId just assigned above.
	        setDownloadListener(null);
	        if (mOTAState != null) {
	            mOTAState.OnDownloadComplete();
	        }
	        
	        boolean bNeedToShowNotification = true;
	        if (mActivity != null) {
	            bNeedToShowNotification = false;
	        }
	        
	        if (bNeedToShowNotification) {
	            // A notification appears only when no activity is attached, and it is
	            // auto-cancelled when tapped.
	            showNotificationWhenActivityIsNotShow(R.string.ota_watch_upgrade_notify_new_version, true);
	        } 
	    }
	
	synchronized  void OnPushProgress(OTAActivity activity, long progress) {
		//推送进度
		if (mOTAState != null) {
			mOTAState.OnPushProgress(activity, progress);
		}
	}
	
	
	public synchronized void OnPushComplete(String romPath) {
		if (mOTAState != null) {
			mOTAState.OnPushComplete(romPath);
		}
	}
	

	public synchronized void OnPushError() {
		if (mOTAState != null) {
			mOTAState.OnPushError();
		}
	}
	
	
	
	synchronized void OnBeginUpgrade() {
		if (mOTAState != null) {
			mOTAState.OnBeginUpgrade();
		}
	}
	
	synchronized void OnUpgradeError(int resion) {
		if (mOTAState != null) {
			mOTAState.OnUpgradeError(resion);
		}
	}
	
	
	public synchronized void onPhoneBatteryLow(OTAActivity activity, boolean bLow) {
		if (mOTAState != null) {
			mOTAState.onPhoneBatteryLow(activity, bLow);
		}
	}
	
	
	//===============下载相关代码===================================
	
	private IDownloader mDownloader;
	/**
	 * The listener is bound to the current mDownloadId, so mDownloadId must be set before this
	 * call; null detaches it.
	 */
	synchronized void setDownloadListener(IDownloader.IDownloaderListener l) {
		if (mDownloader != null) {
			mDownloader.setListener(l, mDownloadId);
		}
	}
	
	public synchronized void OnClickCancel() {
		if (mOTAState != null) {
			mOTAState.OnClickCancel();
		}
	}
	
	
	public synchronized void  onActivityResume(OTAActivity activity) {
		if (mOTAState != null) {
			mOTAState.onActivityResume(activity);
		}
	}
	
	
	public synchronized void onNetStateChange() {
		if (mOTAState != null) {
			int type = getActiveNetType();
			mOTAState.onNetStateChange(null, type);
		}
	}
	
	synchronized void OnUpgradeComplete() {
		if (mOTAState != null) {
			mOTAState.OnUpgradeComplete();
		}
	}
	
	
	synchronized void OnRemoteUpgradeBegin(Device watchDev) {
		if (mOTAState != null) {
			mOTAState.OnRemoteUpgradeBegin(watchDev, mSoftUpdradeInfo);
		}
	}
	
	public synchronized void UpdateActivity(OTAActivity activity) {
		if (mOTAState != null) {
			mOTAState.updateUI(activity);
		}
	}
	
	public synchronized void onClickOTAButton(OTAActivity activity) {
		if (mOTAState != null) {
			mOTAState.onOTAButtonClick(activity);
		}
	}
	
	
	public synchronized void onShowUpdateDoc() {
		if (mSoftUpdradeInfo != null && mContext != null) {
			String docUrl = mSoftUpdradeInfo.sUpdateDocUrl;
			if (docUrl != null) {
				Uri uri = Uri.parse(docUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(0x10000000);
				mContext.startActivity(intent);
			}
		}
	}
	
	
	/**
	 * Prefers the patch package; falls back to the full package when the patch URL is missing or
	 * empty or its size is not positive, and gives 0 when neither is usable or no update is known.
	 * Example: patch URL empty, full size 52,428,800 with a URL gives 52,428,800.
	 */
	public synchronized long getPatchSize() {
		long ret = 0;
		if (mSoftUpdradeInfo == null) {
			return 0;
		}
		ret = mSoftUpdradeInfo.getIPatchPackageSize();
		if (mSoftUpdradeInfo.sPatchPackageUrl == null || mSoftUpdradeInfo.sPatchPackageUrl.equals("") || ret <= 0) {
			ret = mSoftUpdradeInfo.getIFullPackageSize();
			if (mSoftUpdradeInfo.sFullPackageUrl == null || mSoftUpdradeInfo.sFullPackageUrl.equals("") || ret <= 0) {
				return 0;
			}
		}
		return ret;
	}
	
	
	
	/**
	 * Chooses the MD5 by the same rule as getPatchSize, so the checksum always belongs to the
	 * package that getUrl would download; null when neither package is usable.
	 */
	public synchronized String getPatchMd5() {
		String md5 = null;
		if (mSoftUpdradeInfo == null) {
			return null;
		}
		md5 = mSoftUpdradeInfo.getSPatchPackageMd5();
		long iSize = mSoftUpdradeInfo.getIPatchPackageSize();
		if (mSoftUpdradeInfo.sPatchPackageUrl == null || mSoftUpdradeInfo.sPatchPackageUrl.equals("") || iSize <= 0) {
			iSize = mSoftUpdradeInfo.getIFullPackageSize();
			md5 = mSoftUpdradeInfo.getSFullPackageMd5();
			if (mSoftUpdradeInfo.sFullPackageUrl == null || mSoftUpdradeInfo.sFullPackageUrl.equals("") || iSize <= 0) {
				return null;
			}
		}
		return md5;
	}
	
	
	
	
	/**
	 * Asks the downloader about the current mDownloadId; the result may be null, as
	 * OnLocalVersionNewest allows for.
	 */
	public synchronized int[] getDownloadBytesAndStatus() {
		int[] arr = null;
		arr = mDownloader.getBytesAndStatus(mDownloadId);
		return arr;
	}
	
	
	/**
	 * Returns the text after the last underscore: "AB_CD_EF" gives "EF"; a string with no
	 * underscore, or null, gives "".
	 */
	public static String getVersionType(String sn)
    {
        String type = "";
    	String str = "_";
        if (sn != null) {
        	if( sn.contains(str)){
	            int m = sn.lastIndexOf(str);
	            type = sn.substring(m+1,sn.length());
	            System.out.println("("+type+")");
	    	}else{
	    		return "";
	    	}
        }
        return type;
    }
	
    
    private String romVersion = "";
    
	 /**
	  * Builds the label for the watch's installed version (local) or for the offered update with
	  * its size. When no device or watch info is available the last remote label is returned
	  * again; a local label is never cached.
	  */
	 public synchronized String getVersionString(boolean local) {
	      Device dev = DevMgr.getInstance().connectedDev();
	      String ver = null;
	      String bn = null;
	      String sn = null;
	      String result = null;
	      if (dev != null) {
	          WatchDeviceInfo watchInfo = getWatchDeviceInfo(dev);
	          if (watchInfo != null) {
	        	  
	              sn = watchInfo.m_strSn;
	              if (local) {
                      ver = watchInfo.m_strTosVer;
                      bn = watchInfo.m_strBuildNo;
                  } else {
                      if (mSoftUpdradeInfo == null) {
                          return "";
                      } else {
                          ver = mSoftUpdradeInfo.sVer;
                          bn = mSoftUpdradeInfo.sBuildNo;
                      }
                  }
	             String type =  getVersionType(sn);
	              StringBuilder sb = new StringBuilder() ;
	              sb.append(mContext.getString(R.string.ota_watch_upgrade_tencentos) + " ");
	              // Only 8-character versions are formatted: "20" is followed by characters 2 and
	              // 3, then the month and day pairs parsed as integers, so leading zeros vanish
	              // ("07" becomes 7), then the build number and the serial suffix in parentheses.
	              // Other lengths leave only the prefix text.
	              if (ver != null && ver.length() == 8) {
	            	  //20160606
	                  sb.append("20");
	                  sb.append(ver.charAt(2));
	                  sb.append(ver.charAt(3));
	                  sb.append(".");
	                  String month = ver.substring(4, 6);
	                  int iMom = Integer.parseInt(month);
	                  sb.append(iMom);
	                  sb.append(".");
	                  int iDay = 0;
	                  String day = ver.substring(6, 8);
	                  iDay = Integer.parseInt(day);
	                  sb.append(iDay);
	                  sb.append(".");
	                  sb.append(bn);
	                  sb.append("(");
	                  sb.append(type);
	                  sb.append(")");
	              }
	              if (local) {
	                  result = sb.toString();
	              } else {
	            	  sb.append(" | ");
	                  // Size units: 3,145,728 bytes gives "3.00Mb", 2,048 gives "2.00kb", 500
	                  // gives "500.00 bytes"; a negative size matches no branch and keeps "0M".
	                  long fileSize = getPatchSize();
	                  String sSize = "0M";
	                  
	                  if (fileSize >= 1024F * 1024F) {
	                      float size = fileSize / (1024F * 1024F);
	                      sSize = String.format("%.02fMb", size);
	                  } else if (fileSize >= 0 & fileSize < 1024F) {
	                      float size = fileSize;
	                      sSize = String.format("%.02f bytes", size);
	                  } else if (fileSize >= 1024F & fileSize < 1024F * 1024F) {
	                      float size = fileSize / 1024F;
	                      sSize = String.format("%.02fkb", size);
	                  }
	                  
	                  sb.append(sSize);
	                  romVersion = sb.toString();
	                  result = romVersion;
	              }
	          } else {
	              // Reuses the last remote label, which may still be the initial empty string.
	              result = romVersion;
	          }
	      } else {
	          result = romVersion;
	      }
	      return result;
	  }
	
	/**
	 * Starts an automatic download only when the update screen is not open, and never over mobile
	 * data.
	 */
	public void beginDownloadOnBakgroud() {
        
        if (mActivity == null) {
            beginDownload(false, true);
        }
    }
	
	/**
	 * 开始下载最新的包
	 */
	public synchronized void beginDownload(boolean bAllowDownloadOnMobile, boolean bAuto) {
		// Needs a connected watch with readable info and a selected update; any stored download
		// for the same watch type is removed first, so at most one package per type is kept.
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev != null) {
			WatchDeviceInfo watchInfo = getWatchDeviceInfo(oConnectedDev);
			if (watchInfo != null) {
				String watchType = getWatchType(watchInfo);
				SoftUpdradeInfo newestInfo = mSoftUpdradeInfo;
				if (newestInfo != null) {
					OTALocalInfo localInfo = OTAPreferenceHelper.getLocalInfo(mContext, watchType);
					if (localInfo != null) {
						// Removal deletes both the stored preference entry and the downloader
						// task.
						removeDownload(localInfo.downloadId, watchType);
					}
					download(newestInfo, watchType, bAllowDownloadOnMobile, bAuto);
				}
			}
		}
	}

	public void allowUpdateOnMoblieNet() {
		
	}
	
	/**
	 * The state is told a download is starting before the downloader enqueues it; returns -1 with
	 * no state change when no downloader exists.
	 */
	private long beginDownload(String url,  String saveFolderPath,String fileName, boolean bAllowOnMobile) {
		long downloadID = -1;
		if (mDownloader == null) {
			return -1;
		}
		OnBeginDownload();
		downloadID = mDownloader.beginDownload(url, saveFolderPath, fileName, bAllowOnMobile, true);
		return downloadID;
	}
	
	
	/**
	 * Deletes every .zip file directly inside the public folder; other files and subfolders stay,
	 * and per-file failures are ignored.
	 */
	private void deleteAllRomFile(String saveFolderPath) {
		File file = Environment.getExternalStoragePublicDirectory(saveFolderPath);
		if (file.exists() && file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File itemF : files) {
					if (itemF != null) {
						try {
							if (itemF.isFile() && itemF.getName().endsWith(".zip")) {
								OTALogger.e("delete " + itemF.getName());
								itemF.delete();
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}
	
	/**
	 * Patch URL wins over the full package URL; null when neither is set or the info is null.
	 */
	private String getUrl(SoftUpdradeInfo upInfo) {
		String url = null;
		if (upInfo == null) {
			return null;
		}
		if (upInfo.sPatchPackageUrl != null && !upInfo.sPatchPackageUrl.equals("")) {
			url = upInfo.sPatchPackageUrl;
		} else if (upInfo.sFullPackageUrl != null && !upInfo.sFullPackageUrl.equals("")) {
			url = upInfo.sFullPackageUrl;
		}
		return url;
	}
	
	/**
	 * Nothing happens without an update or without a usable URL.
	 */
	private synchronized void download(final SoftUpdradeInfo retContent, String watchType, boolean bAllowOnMobile, boolean bAuto) {
		if (retContent != null) {
			OTALogger.e("begin download");
			// Files are kept per watch type, and the time in milliseconds in the name keeps each
			// download's file name distinct.
			String saveFolderPath =	"tencentOTA/" + watchType;
			String name = "TOS_for_Watch_" + watchType + "_" + retContent.sVer + "_" + retContent.sBuildNo + "_" + System.currentTimeMillis() + ".zip";
			OTALogger.e("begin download, file name " + name);
			String url = getUrl(retContent);
			if (url != null)
			{
			    // Old packages are deleted before the new download starts, so only the newest
			    // package stays on disk.
			    deleteAllRomFile(saveFolderPath);
				mDownloadId = beginDownload(url,  saveFolderPath, name, bAllowOnMobile);
				setDownloadListener(this);
				// Persists the update, its download id and the mobile-data choice so a later
				// check, onRomDownloadComplete or doWhenNetChange can find this download again.
				OTAPreferenceHelper.saveSoftUpdateInfo(mContext, retContent, watchType, mDownloadId, bAllowOnMobile);
				bAutoDownload = bAuto;
				//统计功能
				if (bAuto) {
					OTAStatistics.addWhenAutoDownload();
				} else {
					OTAStatistics.addWhenManualDownload();
				}
			}
			
		}
	}
	
	//=================================下载相关代码结束=========================
	
	protected void removeDownload(long downloadId, String watchType) {
		// The preference entry is removed even when no downloader exists.
		OTAPreferenceHelper.removeLocalInfo(mContext, watchType);
		if (mDownloader != null) {
			mDownloader.removeDownload(downloadId);
		}
	}
	
	
	protected void finishActivity() {
		synchronized (mLocker) {
			if (mActivity != null) {
				mActivity.finish();
			}
		}
	}
	
	
	/**
	 * 删除下载任务
	 */
	protected void removeDownload() {
		// With no watch connected the type stays null and the stored entry is looked up with that
		// null key; the listener is detached afterwards.
		String watchType = null;
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev != null) {
			WatchDeviceInfo watchInfo = getWatchDeviceInfo(oConnectedDev);
			watchType = getWatchType(watchInfo);
		}
		
		removeDownload(mDownloadId, watchType);
		setDownloadListener(null);
	}
	
	//============================推送功能========================================
	public void pushRomfileToWatch() {
		// Pushes the package recorded by OnDownloadComplete; a missing watch is reported as a push
		// error at once.
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev == null) {
			OnPushError();
		} else {
			doUploadFile(mRomPath);
		}
	}
	
	/**
	 * Returns -1 after raising an upgrade error when no watch is connected, otherwise the result
	 * of sending the begin-upgrade command; the begin report is sent only when both the update and
	 * the watch info are known.
	 */
	protected long tellWatchToUpgrade(String romPath) {
		OTALogger.e("tellWatchToUpgrade.........");
		long result = 0;
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev == null) {
			OnUpgradeError(UPGRADE_RESION_ERROR);
			result = -1;
		} else {
			WatchDeviceInfo watchInfo = getWatchDeviceInfo(oConnectedDev);
			WatchUpgradeRequest pushRequest = new WatchUpgradeRequest();
			pushRequest.setRomPath(romPath);
			// 7001：通知手表开始升级
			result = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_OTA_BEGIN_UPGRADE, pushRequest, null);
		    if (mSoftUpdradeInfo != null && watchInfo != null) {
		    	reportWhenBeginOTA(mSoftUpdradeInfo.getSVer(), mSoftUpdradeInfo.getSBuildNo(), watchInfo.m_strTosVer, watchInfo.m_strBuildNo);
		    }
		}
		
		return result;
	}
	
	/**
	 * Flag read and written under the instance lock so states can tell whether the watch answered
	 * the push request.
	 */
	private boolean isPushRespReached = false;
	public synchronized boolean isResponseReached() {
		return isPushRespReached;
	}
	
	public synchronized void setResponseReached(boolean bReach) {
		isPushRespReached = bReach;
	}
	
	/**
	 * 使能或者禁用升级按钮
	 * @param bEnable
	 */
	public void enableOTAButton(final boolean bEnable) {
		// Posted to mH so the button change happens on the handler's thread, then takes mLocker
		// because the activity may detach meanwhile.
		mH.post(new Runnable() {
			@Override
			public void run() {
				synchronized (mLocker) {
					if (mActivity != null) {
						mActivity.setOTAButtonEnable(bEnable);
					}
				}
			}
		});
		
	}
	
	
	/**
	 * Pre-push handshake: checks the package exists and matches its MD5, informs the state, sends
	 * the prepare request with device manager info and package size, and arms a 3-second timeout.
	 * Returns -1 when the watch is offline or the file is missing.
	 */
	public long beginOTAPush(long fileSize) {
		long result = -1;
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev == null) {
			OTALogger.e("dev is offline!");
			getInstance().showToast(R.string.ota_watch_upgrade_dev_offline,Toast.LENGTH_LONG);
		} else {
			// mRomPath must already be set by OnDownloadComplete; a missing file leaves the result
			// at -1 with no state change.
			File file = new File(mRomPath);
			//手机侧有包的情况
			if (file.exists()) {
				// A mismatch turns into a push error before any message is sent to the watch.
				if (DO_MD5_CHECK && !isRomFileMd5Matched(file)) {
					OTALogger.e("rom file md5 mismatch");
					OnPushError();
					return result;
				}
				// The state is informed before the request goes out, so a fast reply finds it
				// ready.
				OnBeginPushReqest();
				GetWatchInfoRequest getWatchInfoRotect = new GetWatchInfoRequest();
				OTARomBaseInfo mDmInfo = getDmRomBaseInfo();
				mDmInfo.setSPackName(file.getName());
				// The IMEI field carries the same folder that doUploadFile sends the file to,
				// replacing the value set by getDmRomBaseInfo.
				mDmInfo.setSIMEI("tencentOTA/rom/");
				getWatchInfoRotect.setDmInfo(mDmInfo);
				
				// The size sent is the announced package size, not the fileSize argument.
				long fileSize2 = getPatchSize();
				getWatchInfoRotect.setPushCmd(fileSize2 + "");
				String md5 = "@$%123456789";
				getWatchInfoRotect.setMd5(md5);
				
				// 7000：请求手表准备接收升级包
				result = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_OTA_GET_WATCH_INFO, getWatchInfoRotect, null);
				// The task always runs after 3000 ms; whichever state is current then handles the
				// timeout.
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						OnPushReqTimeout();
					}
				}, 3000);
			}
		}
		return result;
	}

	/**
	 * An update with no announced MD5 passes; otherwise both values are trimmed and compared
	 * ignoring case, and an unreadable file fails.
	 */
	private boolean isRomFileMd5Matched(File file) {
		String expected = getPatchMd5();
		if (expected == null || expected.trim().equals("")) {
			return true;
		}
		String actual = getMd5ByFile(file);
		return actual != null && expected.trim().equalsIgnoreCase(actual.trim());
	}

	private synchronized void OnPushReqTimeout() {
		if (mOTAState != null) {
			mOTAState.OnPushReqTimeout();
		}	
	}


	private synchronized void OnBeginPushReqest() {
		if (mOTAState != null) {
			mOTAState.OnBeginPushReqest();
		}
	}
	
	protected long getPushProgress() {
		return mPushingProgress;
	}
	
	/**
	 * Validates the path, enters state 6 (pushing) and sends the file to the watch folder under
	 * mReqId; callbacks for other request ids are ignored.
	 */
	private void doUploadFile(String romPath) {
		if (romPath == null || romPath.equals("")) {
			OnPushError();
		} else {
			File file = new File(romPath);
			if (file != null && file.exists() && !file.isDirectory()) {
				changeState(6);
				// A transfer already in flight keeps its id, so a retry reuses it and its
				// callbacks still match.
				if (mReqId < 0) {
					mReqId = System.currentTimeMillis();
				}
				final FileTransferManager manager = FileTransferManager
						.getInstance();
				// The listener is built once and reused, so all pushes share the same callbacks
				// reading mReqId.
				if (mFileTransferListener == null) {
					mFileTransferListener = new FileTransferListener() {

						@Override
						public void onTransferProgress(long requestId,
								String filePath, long progress) {
							// Repeated values are dropped, and the activity is read under mLocker
							// before the progress reaches the state.
							if (mReqId == requestId) {
								if (mPushingProgress != progress) {
									mPushingProgress = progress;
									synchronized (mLocker) {
										OnPushProgress(mActivity, progress);
									}
								}
							}
						}

						@Override
						public void onTransferError(long requestId,
								String filePath, int errorCode) {
							OTALogger.e("OTA pushing failed, mReqId " + mReqId + " requestId " + requestId);
							if (mReqId == requestId) {
								OTALogger.e("pushing failed, errorCode " + errorCode);
								OnPushError();
							} else {
								OTALogger.e("it's NOT my file error");
							}
						}

						@Override
						public void onTransferComplete(long requestId,
								final String filePath) {
							// Resets the progress and request id before anything else, so the next
							// push starts fresh.
							if (mReqId != requestId) {
								OTALogger.e("it's NOT my file :  " + filePath);
							} else {
								mPushingProgress = 0;
								mReqId = -1;
								OTALogger.e("pushing complete, file " + filePath);
								// The listener is detached here, and the setFileTransferListener
								// call below attaches it again for the next push.
								manager.unRegisterTransferListener(mFileTransferListener);
								// The watch face list is backed up after the package transfer;
								// only when that finishes does the state learn the push is
								// complete and the watch gets the install command.
								WatchfaceNameListFileHelper.getInstance().performBackupWatchfaceList(new WatchfaceNameListFileHelper.Callback() {
                                    
                                    @Override
                                    public void onWatchfaceListTransferError() {
                                        OnPushError();
                                    }
                                    
                                    @Override
                                    public void onWatchfaceListTransferComplete() {
                                        OnPushComplete(filePath);
                                        tellWatchToUpgrade(filePath);
                                    }
                                });
							}
						}

						@Override
						public void onTransferCancel(long requestId,
								int cancelReason) {
							// A cancel only clears the id; no state change follows.
							if (mReqId == requestId) {
								mReqId = -1;
								OTALogger.e("pushing cancel, reasion " + cancelReason);
							}
						}
					};
				}
				// Set before sendFile so no early callback is missed.
				manager.setFileTransferListener(mFileTransferListener);
				int ret = manager.sendFile(mReqId, romPath, "tencentOTA/rom/");
				OTALogger.e("call sendfile , reqId " + mReqId + " return " + ret);
			} else {
				OTALogger.e("file is not valid");
			}
		}
	}

	private FileTransferListener mFileTransferListener;
	//=================推送功能结束======================================
	
	public void onWatchUpgradeBegin(int retCode, Device watchDev) {
		// 100：手表可以开始升级
		if (retCode == WatchUpgradeResponse.RET_OK) {
			// Only RET_OK moves on to the remote upgrade, together with the update info selected
			// earlier.
			OTALogger.e("watch begin upgrade!");
			OnRemoteUpgradeBegin(watchDev);
		} else { 
			// Any other code is passed on as the upgrade error reason.
			OTALogger.e("watch can not begin upgrade!");
			OnUpgradeError(retCode);
		}
	}
	
	
	/**
	 * All three disconnect actions are handled alike, each holding mLocker while the instance lock
	 * is taken inside OnDeviceDisconnect.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			
			if (action.equals("Action.Tws.device_connected")) {
				OnDeviceConnect();
			} else if (action.equals("Action.Tws.device_active_disconnected")) {
				synchronized (mLocker) {
					OnDeviceDisconnect(mActivity);
				}
			} else if (action.equals("Action.Tws.device_connect_fail")) {
				synchronized (mLocker) {
					OnDeviceDisconnect(mActivity);
				}
			} else if (action.equals("Action.Tws.device_passive_disconnected")) {
				synchronized (mLocker) {
					OnDeviceDisconnect(mActivity);
				}
			} else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			    // Download-complete broadcasts go to DMUpgradeWupManager only; the update
			    // package's own completion arrives through the downloader listener.
			    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.getAction()) {
					long downloadId = intent.getLongExtra(
									DownloadManager.EXTRA_DOWNLOAD_ID, -1);
					DMUpgradeWupManager.onDownloadComplete(mContext, downloadId);
				}
			}
		}
	};
	NotificationManager notiManager = null;
	private boolean bShouldCheck = false;


	 private boolean bNotifyUser = false;
	 
	/**
	 * 界面未显示时仅弹出通知框，点击通知框进入到升级界面
	 * @param strID
	 */
	protected void showNotificationWhenActivityIsNotShow(final int strID, final boolean bAlwaysExit) {
		// Nothing is shown while the update screen is attached.
		if (mActivity == null) {
			OTALogger.e("showNotificationWhenActivityIsNotShow");
			showNotification(strID, bAlwaysExit);
		}
	}
	
	
	/**
	 * Cancels on mH so it is ordered after any notification still queued by showNotification.
	 */
	protected void removeNotification() {
		mH.post(new Runnable() {
			@Override
			public void run() {
				if (notiManager != null) {
					notiManager.cancel(mNotifyId);
				}
			}
		});
	}
	
	/**
	 * Builds and posts the notification on mH; the same id is cancelled and reused, so at most one
	 * update notification is visible, and tapping it opens OTAActivity.
	 */
	protected void showNotification(final int strID, final boolean autoCancel) {
		mH.post(new Runnable() {

			@Override
			public void run() {
				if (mContext != null) {
					if (notiManager != null) {
					    // Cancelling first makes a repeated notification alert again instead of
					    // silently replacing the old one.
					    notiManager.cancel(mNotifyId);
		                Notification noti = new Notification();
		                noti.icon = R.drawable.twatch_ic_launcer;
		                String notiTip = mContext.getText(strID).toString();
		                noti.tickerText = notiTip;
		                noti.defaults = Notification.DEFAULT_ALL;
		                Intent downLoadUrlIntent = new Intent(mContext,
		                        OTAActivity.class);
		                downLoadUrlIntent.setFlags(0x10000000);
		                // Auto-cancel removes the notification once tapped; without it the
		                // notification stays until removeNotification.
		                if (autoCancel) {
		                    noti.flags |=Notification.FLAG_AUTO_CANCEL;
		                }
		                PendingIntent pd = PendingIntent.getActivity(mContext, 0,
		                        downLoadUrlIntent, 0);
		                noti.setLatestEventInfo(mContext,
		                        mContext.getText(R.string.app_name), notiTip, pd);
		                notiManager.notify(mNotifyId, noti);
		                OTALogger.e("showNotification");
					}
				}
				
			}
		});

		
	}
	
	/**
	 * Wi-Fi always resumes the download; mobile data resumes only when the user allowed it for
	 * this watch type, otherwise pauses; any other type, including -1 for no network, pauses.
	 */
	public synchronized void doWhenNetChange(int type) {
		if (type == ConnectivityManager.TYPE_WIFI) {
			resumeDownload();
		} else if (type == ConnectivityManager.TYPE_MOBILE) {
			OTALocalInfo localInfo = OTAPreferenceHelper.getLocalInfo(mContext, watchType);
			if (localInfo != null) {
				if (localInfo.bMobile) {
					resumeDownload();
				} else {
					mDownloader.pauseDownload(mDownloadId);
				}
			}
		} else {
			mDownloader.pauseDownload(mDownloadId);
		}
	}
	
	public synchronized boolean shouldCheckVersion() {
		return bShouldCheck;
	}
	
	public synchronized boolean hasLocalNewVersion() {
		return bNotifyUser;
	}	
		
	public synchronized void clearNotifyUser() {
		bNotifyUser = false;
	}
	
	 /**
	  * Schedules OTAUpgradeService to start the given number of seconds from now using a
	  * wall-clock alarm that does not wake the device; a later call with the same intent replaces
	  * the earlier alarm.
	  */
	 void setAlarmStart(Context context, int second) {
	      Calendar mCalendar = Calendar.getInstance();
	      mCalendar.setTimeInMillis(System.currentTimeMillis());
	      mCalendar.add(Calendar.SECOND, second);
	      long nextTime = mCalendar.getTimeInMillis();
	      
	      Intent intent = new Intent(context, OTAUpgradeService.class);
	      PendingIntent mMidnightIntent = PendingIntent.getService(context, 0, intent, 0);
	      AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	      mAlarmManager.set(AlarmManager.RTC, nextTime, mMidnightIntent);

	  }
	  
	  /**
	   * Builds an intent equal to the one in setAlarmStart so the matching PendingIntent, and with
	   * it the alarm, is cancelled.
	   */
	  void cancleAlarm(Context context) {
	      Intent intent = new Intent(context, OTAUpgradeService.class);
	      PendingIntent mMidnightIntent = PendingIntent.getService(context, 0, intent, 0);
	      AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	      am.cancel(mMidnightIntent);
	  }

	
	@Override
	public synchronized void onDownloadStatusChanged() {
		// Fields as in OnLocalVersionNewest: current bytes, total bytes, status.
		int[] arr = getDownloadBytesAndStatus();
		int status = arr[2];
		switch (status) {
		case DownloadManager.STATUS_SUCCESSFUL:
			// Detached before OnDownloadComplete, which detaches again; the statistic recorded
			// depends on whether the download was automatic.
			setDownloadListener(null);			
			if (bAutoDownload) {
				OTAStatistics.addWhenAutoDownloadSucceed();
			} else {
				OTAStatistics.addWhenManualDownloadSucceed();
			}
			
			OnDownloadComplete(mDownloadId);
			break;
		case DownloadManager.STATUS_FAILED:
		// A pause is treated the same as a failure.
		case DownloadManager.STATUS_PAUSED:
			onDownloadError();
			break;
		case DownloadManager.STATUS_PENDING:
		case DownloadManager.STATUS_RUNNING:
			synchronized (mLocker) {
				if (mActivity != null) {
					long current = arr[0];
					long total = arr[1];
					long current2Float = 0;
					if (total > 0) {
						// Percentage with integer division: 512 of 2,048 bytes gives 25; an
						// unknown total of 0 reports 0, and progress is sent only while an
						// activity is attached.
						current2Float = (current * 100) / total;
					} 
					OnDownloadProgress(mActivity, current2Float);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Attaches the listener again before resuming, so status callbacks for the resumed download
	 * reach this manager.
	 */
	public synchronized void resumeDownload() {
		if (mDownloader != null) {
			mDownloader.setListener(OTAManager.this, mDownloadId);
			mDownloader.resumeDownload(mDownloadId);
		}
	}
	
	/**
	 * Logs the app's version name and code; silent when init has not yet set mContext or the
	 * package lookup fails.
	 */
	private void printAppVersion() {
		if (mContext == null) {
			return;
		}
		PackageManager pm =  mContext.getPackageManager();
		 PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			pi = null;
		}
		if(pi != null){
			 String versionName=pi.versionName; //版本名
			 int versionCode=pi.versionCode; //版本号
			 OTALogger.e("DeviceManagerAgent version - " + versionName);
			 OTALogger.e("DeviceManagerAgent version Code - " + versionCode);
		}
	}
}
