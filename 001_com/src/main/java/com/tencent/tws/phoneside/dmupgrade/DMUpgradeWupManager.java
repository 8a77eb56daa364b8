/*
 * Checks a wup upgrade server for a newer build of this phone-side app, then downloads and
 * installs the package through an IDownloader. checkVersion builds and sends a
 * CommAppUpgradeReqest; the reply arrives in onReceiveAllData or onReceiveError, which compare it
 * with the version, build number and download id kept in preferences, then pick a toast, an
 * install prompt or a download prompt. beginDownloadNewVersion and startDownload start the
 * download, onDownloadStatusChanged shows its progress in a notification, and onDownloadComplete
 * opens the package installer. init(Context) must run before any check, and setActivity must
 * supply an Activity before any dialog can appear.
 */
package com.tencent.tws.phoneside.dmupgrade;

import TRom.RomBaseInfo;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.jce.wup.UniPacket;
import com.tencent.qrom.feedback.util.NetUtil;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.ota.modules.OTARomBaseInfo;
import com.tencent.tws.phoneside.AboutTencentOSWatchActivity;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.ota.IDownloader;
import com.tencent.tws.phoneside.ota.TwsDownloader;
import com.tencent.tws.phoneside.ota.upgrade.OTAManager;
import com.tencent.tws.phoneside.ota.upgrade.OTAWupManager;
import com.tencent.tws.phoneside.ota.upgrade.PreferencesUtils;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.upgrade.CommAppUpgradeReqest;
import com.tencent.tws.upgrade.CommAppUpgradeResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import qrom.component.config.QRomWupConfig;
import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

/**
 * @描述： <br>
 * Wup client that asks the upgrade server whether a new DM version exists,
 * then downloads and installs the package.
 */
public class DMUpgradeWupManager extends QRomComponentWupManager implements IDownloader.IDownloaderListener {
    /**
     * The model and operation types below are passed to requestWupNoRetry and checked again in
     * onReceiveAllData, so the two must stay equal to the values used when sending.
     */
    private static final String TAG = "DM_UPGRADE.DMUpgradeWupManager";
    // local config
    private int UPGRADE_MODEL_TYPE = 10;                // upate model type
    private int CHECK_UPGRADE_OPER_TYPE = 10;              // upgrade oper type
    public static final byte FORCE_INSTALL = 0;
    public static final byte RECOMMAND_INSTALL = 1;
    /**
     * mContext is read by almost every method, including for preferences and toasts, so
     * init(Context) must set it first.
     */
    private Context mContext; 
    private Activity mActivity;
    /**
     * In-flight guard: checkVersion sets it before sending, and it is cleared by either response
     * callback, by a missing RomBaseInfo, by a failed send or by initVersionCheck, so only one
     * check is outstanding at a time.
     */
    private boolean mbReqSend = false;
    private NotificationManager notificationManager;
    private Notification notification;
    private int mNotifyId = 23612;
    NotificationManager notiManager = null;
    /**
     * When true, every newly found version is treated as a forced install in onNewVersionFound,
     * whatever upgrade type the server sent.
     */
    private boolean mIsDmNotSupport = false;
    /**
     * Remembers whether the current request was automatic; automatic checks stay silent on most
     * errors and on "no upgrade", so the user only sees results of checks they started.
     */
    private boolean mIsAutoCheck = false;
    /**
     * Static so that the static onDownloadComplete can reach the same downloader; it is created
     * lazily in onReceiveAllData or onForceInstalledShowDilaog.
     */
    private static IDownloader mDownloader;
    public static final String IS_FORCE_INSTALL = "IS_FORCE_INSTALL";
    /** 上次检测升级时间 */
    public static final String LAST_CHECK_UPGRADE = "LAST_CHECK_UPGRADE";
    public static final String NEED_UPGRADE = "NEED_UPGRADE";
    public static final String TAG_LAST_DM_CHECK_TIME = "TAG_LAST_DM_CHECK_TIME";

    /**
     * The preference keys below hold the last offered package, so a later check can tell whether
     * its download is the same one, still running or already finished.
     */
    public static final String PREF_DMUPGRADE_BUILDNO = "PREF_DMUPGRADE_BUILDNO";
    private static final String PREF_DMUPGRADE_URL = "PREF_DMUPGRADE_URL";
    public static final String PREF_DMUPGRADE_VERSION = "PREF_DMUPGRADE_VERSION";
    private static final String PREF_DMUPGRADE_DOWNLOADID = "PREF_DMUPGRADE_DOWNLOADID";
    /**升级类型  RECOMMAND_INSTALL（推荐）/FORCE_INSTALL(强制)*/
    public static final String PREF_UPGRADE_TYPE = "PREF_UPGRADE_TYPE";
    /** 升级包更新说明 */
    private static final String PREF_CHANGE_LOG = "PREF_CHANGE_LOG";
    private static final String PREF_RELEASE_TIME = "PREF_RELEASE_TIME";
    /** 上次版本号 */
    public static final String LAST_VERSION_CODE = "LAST_VERSION_CODE";
    /** 用户禁止upgrade */
    public static final String IS_UPGRADE_NOTIFY_CANCEL = "IS_UPGRADE_NOTIFY_CANCEL";
    private static final String WUP_SERVER_NAME = "romUpgrade";     // wup server name
    private static final String WUP_FUNCTION_NAME = "checkCommAppUpgrade"; //wup function name : 函数名（接口号）,驼峰 
    private static final String WUP_REQ_NAME = "req";             // wup传递数据名称
    private static final long WUP_TIMEOUT = 10000;                // 请求的超时时间
    /**
     * Result codes from the server; only 0 and 1 are handled, so any other code such as the two
     * error values leaves onReceiveAllData without a toast or a state change.
     */
    private static final int E_CORC_SUCC = 0;                              // 应答成功
    private static final int E_CORC_NOUPGRADE = 1;                         // 返回"不用升级"
    private static final int E_CORC_SYSERR = -1;                            // 服务器内部错误
    private static final int E_CORC_PARAMERR = -2;                          // 参数错误
    /**
     * Created with the Looper of the thread that first builds the singleton; toasts and dialogs
     * are posted here so they run on that thread even when a wup callback arrives elsewhere.
     */
    private Handler mH = new Handler();

    /**
     * Installs only when the finished id equals the id stored by startDownload and the downloader
     * reports success, so completions of stale or unrelated downloads are ignored; -1 is passed as
     * the expected size for the file check.
     */
    public static void onDownloadComplete(Context context, long downloadId) {
        long prefDownloadId = PreferencesUtils.getLong(context, PREF_DMUPGRADE_DOWNLOADID);
        if (prefDownloadId == downloadId && mDownloader.isRomDownloadOk(downloadId)) {
            long downloadsize = -1;
            if (mDownloader.checkRomFile(downloadId, downloadsize)) {
                installApk(context, mDownloader, downloadId);
            }
        }
    }
    

    /**
     * @描述： <br>
     * 下载完成后安装更新包
     */
    private static void installApk(Context context, IDownloader downloader, long downloadId) {
        // Hands the downloaded file to the system package installer through an ACTION_VIEW intent;
        // it returns quietly when the downloader has no path or the file is gone.
        String packPath = downloader.getFilePath(downloadId);
        QRomLog.d(TAG + ".installApk()", "dm update package is downloaded, path :  " + packPath);

        if (TextUtils.isEmpty(packPath)) {
            QRomLog.d(TAG + ".installApk()", "dm update package is downloaded, path is NULL or EMPTY");
            return;
        }

        File f = new File(packPath);
        if (f.exists() == false) {
            return;
        }

        // 安装包
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        // NEW_TASK is needed because context may be a non-Activity context, such as the one passed
        // in from a download callback.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void initVersionCheck() {
        // Clears the in-flight guard so the next checkVersion sends even if an earlier reply never
        // arrived.
        mbReqSend = false;

    }

    /**
     * Dialogs in onNewVersionFound, onLocalDownloaded and beginDownloadNewVersion are built on
     * this Activity; with none set they are not shown at all, except in beginDownloadNewVersion.
     */
    public void setActivity(Activity act) {
        mActivity = act;
    }

    /**
     * Resolves the string now on the calling thread but shows the toast on mH's thread; with no
     * context nothing is shown.
     */
    private void showToast(int stringId,final int duration)
    {
        if (mContext != null)
        {
            final String str= mContext.getResources().getString(stringId);
            mH.post(new Runnable() {
                
                @Override
                public void run() {
                    Toast.makeText(mContext, str, duration).show();
                }
            });
        }
        
    }
    
    @Override
    public void onGuidChanged(byte[] arg0) {
        
    }
    
    /**
     * Must be called before any check; it stores the context and gets the notification service
     * that showNotification relies on.
     */
    public void init(Context context) {
        mContext = context;
        if (mContext != null) {
            notiManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }
    private DMUpgradeWupManager() {
        
    }

    private static DMUpgradeWupManager sInstance;
    /**
     * Lazily created single instance; all request, activity and dialog state lives in it, so
     * callers share one check at a time.
     */
    public static DMUpgradeWupManager getInstance() {
        if (sInstance == null) {
            sInstance = new DMUpgradeWupManager();
        }
        return sInstance;
    }

    /**
     * Handles a wup reply: parse failure or a foreign model/operation type is reported as an
     * error, code 1 marks the app current, and code 0 is validated and compared with the stored
     * download to decide whether to download, install or just report that a download is running.
     */
    @Override
    public void onReceiveAllData(int modelType, int operReqId, int operType, QRomWupReqExtraData reqExtraData,
            QRomWupRspExtraData rspExtraData, String logicMethodName, byte[] buffer) {
        // Cleared first so any return path below leaves checkVersion free to send again.
        mbReqSend = false;
        if (modelType == UPGRADE_MODEL_TYPE && operType == CHECK_UPGRADE_OPER_TYPE) {
            
            // 通用升级包解析
            CommAppUpgradeResponse rsp = new CommAppUpgradeResponse();
            rsp = QRomWupDataBuilder.parseWupResponseByFlgV3(buffer, "rsp", rsp);
            
            // 解析失败
            if (rsp == null)
            {
                QRomLog.d(TAG + ".onReceiveAllData", "Get DM resp from server, invalid resp"); 
                if(!mIsAutoCheck)
                {
                    onNewVersionCheckError();
                }else{
                    QRomLog.d(TAG + ".onReceiveAllData", "auto check onNewVersionCheckError"); 
                }
                return;
            }
            
            // 更新上次升级检查时间
            PreferencesUtils.putLong(mContext, LAST_CHECK_UPGRADE, System.currentTimeMillis());
            long ret = rsp.getRet();
            QRomLog.d(TAG + ".onReceiveAllData", "Get DM resp from server, ret = " + ret);           
            if (E_CORC_NOUPGRADE == ret)
            {                               
                QRomLog.d(TAG + ".onReceiveAllData", "No new version"); 
                // A "no upgrade" reply also clears the forced flag, so onLocalDownloaded's Cancel
                // no longer closes the activity.
                PreferencesUtils.putBoolean(mContext, IS_FORCE_INSTALL, false);  
                if (!mIsAutoCheck) {
                    onDmVersionNewest();
                }else{
                    QRomLog.d(TAG + ".onReceiveAllData", "auto check onDmVersionNewest"); 
                }
                PreferencesUtils.putBoolean(mContext, NEED_UPGRADE, false);
                return;
            }else if(E_CORC_SUCC == ret){
                PreferencesUtils.putBoolean(mContext, NEED_UPGRADE, true);
                String file_url = rsp.getPackageURL();
                long package_size = rsp.getPackageSize();
                long version = rsp.getVersion();
                long buildNo = rsp.getBuildNo();
                byte upgradeType = rsp.getcUpgradeType();
                
                long releaseTime = rsp.getReleaseTime();
                String changeLog = rsp.getChangeLog();
                QRomLog.d(TAG + ".onReceiveAllData", "changeLog:" + changeLog + "|releaseTime:" + releaseTime+ "|upgradeType:" + upgradeType);    
                // Unlike the other failures, these three field checks show the error toast even
                // during an automatic check.
                if (file_url == null || file_url.equals("") || package_size == 0) {
                    QRomLog.d(TAG + ".onReceiveAllData", "invalid url or package size");
                    onNewVersionCheckError();
                    return;
                } else if (buildNo == 0) {
                    QRomLog.d(TAG + ".onReceiveAllData", "invalid build No");
                    onNewVersionCheckError();
                    return;
                } else if (version == 0) {
                    QRomLog.d(TAG + ".onReceiveAllData", "invalid Version No");
                    onNewVersionCheckError();
                    return;
                }   
                else
                {
                    QRomLog.d(TAG + ".onReceiveAllData", "Get DM version from server = " + version); 
                    QRomLog.d(TAG + ".onReceiveAllData", "Get DM version url from server = " + file_url);
                    QRomLog.d(TAG + ".onReceiveAllData", "Get DM version size from server = " + package_size);
                    // The server gives the release time in seconds, so it is multiplied by 1000
                    // for Date; it is then formatted with a pattern taken from resources, and the
                    // result is both stored and shown in the dialog.
                    Date releaseTimeDate = new Date(releaseTime * 1000);
                    SimpleDateFormat dateFormatter = new SimpleDateFormat(mContext.getString(R.string.ota_watch_upgrade_dm_release_time));
                    String dateFormatted = dateFormatter.format(releaseTimeDate);
                    QRomLog.d(TAG + ".onReceiveAllData", "Get DM version release time from server = " + dateFormatted);
                    
                    if (mDownloader == null) {
                        mDownloader = new TwsDownloader();
                        mDownloader.init(GlobalObj.g_appContext);
                    }
                    // The stored version, build number and download id describe the last package
                    // offered; if none was stored, the comparison with the server's non-zero
                    // values simply fails and a new download is chosen.
                    long prefVersion = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_VERSION);
                    long prefBuildNo = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_BUILDNO);
                    long downloadId = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_DOWNLOADID);
                    QRomLog.d(TAG + ".onReceiveAllData()", "PREF_DMUPGRADE_DOWNLOADID:" + downloadId);
                    boolean bNeedDownload = false;
                    boolean bNeedInstall = false;
                    // Same version and build as before: a running download only triggers a toast,
                    // a local file that passes the size check against the server's package_size
                    // goes to the install prompt, and anything else is downloaded again.
                    if (version == prefVersion && prefBuildNo == buildNo) {
                        if (mDownloader.isRomDownloading(downloadId)) {
                            QRomLog.d(TAG + ".onReceiveAllData", "new version is downloading");
                            onNewVersionDownloading();
                            return;
                        } else {
                            long downloadsize = package_size;
                            if (!mDownloader.checkRomFile(downloadId, downloadsize)) {
                                bNeedDownload = true;
                                QRomLog.d(TAG + ".onReceiveAllData", "file is invalid, re-download");
                            } else {
                                bNeedInstall = true;
                                QRomLog.d(TAG + ".onReceiveAllData", "local is ok, need install");
                            }
                        }
                    } else {
                        QRomLog.d(TAG + ".onReceiveAllData", "new version, mast download");
                        bNeedDownload = true;
                    }
                    if (bNeedDownload) {
                        // The new package's details are stored before the user is asked, so
                        // onForceInstalledShowDilaog can rebuild the same prompt later from
                        // preferences alone.
                        PreferencesUtils.putLong(mContext, PREF_DMUPGRADE_VERSION, version);
                        PreferencesUtils.putLong(mContext, PREF_DMUPGRADE_BUILDNO, buildNo);
                        PreferencesUtils.putString(mContext, PREF_DMUPGRADE_URL, file_url);
                        PreferencesUtils.putInt(mContext, PREF_UPGRADE_TYPE, upgradeType);
                        PreferencesUtils.putString(mContext, PREF_CHANGE_LOG, changeLog);
                        PreferencesUtils.putString(mContext, PREF_RELEASE_TIME, dateFormatted);
                        // The previous download, under the old stored id, is removed before a new
                        // one can be started.
                        mDownloader.removeDownload(downloadId);
                        onNewVersionFound(version, buildNo, mDownloader, downloadId, file_url, upgradeType, changeLog, dateFormatted, mIsAutoCheck);
                    } else if (bNeedInstall) {
                        onLocalDownloaded(mDownloader, downloadId);
                    }
                }
            }
            
        } else {
            // 参数不对
            QRomLog.d(TAG + ".onReceiveAllData()", "invalid wup resp param when dm upgrade");
            if (!mIsAutoCheck) {
                onNewVersionCheckError();
            }else{
                QRomLog.d(TAG + ".onReceiveAllData", "auto check onNewVersionCheckError"); 
            }
        }
    }

    /**
     * Picks the path by network type: Wi-Fi starts at once without mobile data, any mobile type
     * (unknown included, through the fall-through) asks first and starts with mobile data allowed,
     * and no network shows an error toast. The mobile case needs mActivity for the dialog.
     */
    public void beginDownloadNewVersion(final long version, final long buildNo, final IDownloader downloader, final long downloadId, final String url) {
        NetUtil.NetState state = NetUtil.getNetState();
        QRomLog.d(TAG + ".beginDownloadNewVersion()", "beginDownloadNewVersion(), state :  " + state.getValue());
        switch (state) {
            case NET_WIFI:
                startDownload(version, buildNo, downloader, downloadId, url, false);
                break;
            case NET_MOBILE_UNKNOWN:
                QRomLog.i("DM_UPGRADE.DMUpgradeWupManager", "beginDownloadNewVersion, NET_MOBILE_UNKNOWN");
                // fall through: treated as mobile data
            case NET_2G:
            case NET_3G:
            case NET_4G:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(R.string.dm_watch_upgrade_mobile_data);
                builder.setPositiveButton(R.string.ota_watch_upgrade_check_not_cancel_text, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload(version, buildNo, downloader, downloadId, url, true);
                    }
                });
                builder.setNegativeButton(R.string.ota_watch_upgrade_check_not_download, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        
                    }
                });
                builder.show();
                break;
            default:
                Toast.makeText(mContext, R.string.ota_watch_upgrade_dm_version_download_error, Toast.LENGTH_LONG).show();
                break;
        }

    }
    
    /**
     * The file name joins version, build number and the current time, for example
     * devicemanager-20150612-37-<millis>.apk, so each attempt writes a new file.
     */
    private void startDownload(final long version, final long buildNo, final IDownloader downloader, final long downloadId, final String url, boolean bMobleNet) {
        Toast.makeText(mContext, R.string.ota_watch_upgrade_dm_begin_download, Toast.LENGTH_LONG).show();
        String saveFolder = "tencentOTA/DMUpgrade";
        String targetFileName = "devicemanager-" + version + "-" + buildNo + "-" + System.currentTimeMillis() + ".apk";
        long newDownloadId = downloader.beginDownload(url, saveFolder, targetFileName, bMobleNet, false);
        QRomLog.d(TAG + ".startDownload()", "targetFileName: " + targetFileName + "|downloadId:" + newDownloadId);
        // The listener is attached before the id is checked; only an id above zero is stored, so
        // on failure the stored id still points at the older download.
        setDownloadListener(this, newDownloadId);
        if (newDownloadId <= 0) {
            QRomLog.e(TAG + ".startDownload()", "downloadId :" + newDownloadId);
            onDmVersionDownloadError();
        } else {
            QRomLog.d(TAG + ".startDownload()", "dm download id " + newDownloadId);
            PreferencesUtils.putLong(mContext, PREF_DMUPGRADE_DOWNLOADID, newDownloadId);
        }
    }

    /**
     * Transport failures end the check: the guard is cleared, and the error toast is shown only
     * for checks the user started.
     */
    @Override
    public void onReceiveError(int modelType, int operReqId, int operType, QRomWupReqExtraData reqExtraData,
            QRomWupRspExtraData rspExtraData, String logicMethodName, int ret, String retInfo) {
        mbReqSend = false;

        // 通信失败
        QRomLog.d(TAG + ".onReceiveError", "Get DM ERROR from server, ret = " + ret + ", resion : "
                + retInfo);
        if(!mIsAutoCheck)
        {
            onNewVersionCheckError();
        }else{
            QRomLog.d(TAG + ".onReceiveError", "auto onNewVersionCheckError"); 
        }

    }
    
    public OTARomBaseInfo getDmRomBaseInfo() {
        RomBaseInfo RomBaseInfoStruct = RomBaseInfoHelper.getRomBaseInfo();
        return OTARomBaseInfo.readFromRomBase(RomBaseInfoStruct);
    }
    
    /**
     * True when more than 24 hours (86,400,000 ms) have passed since the last answered check; for
     * example, 25 hours since the last stamp gives 90,000,000 ms, which is greater, so a check is
     * due.
     */
    public boolean checkFrequency() {
        long last_check_upgrade_time = PreferencesUtils.getLong(mContext, LAST_CHECK_UPGRADE);
        long current_check_upgrade_time = System.currentTimeMillis();
        // 两次升级检查之间的默认间隔为24h
        long default_check_upgrade_timesplash = 24 * 60 * 60 * 1000;
        return (current_check_upgrade_time - last_check_upgrade_time) > default_check_upgrade_timesplash;
    }
    
    /**
     * The alarm delay is read in seconds by setAlarmStart, while the millisecond value is the
     * interval used by shouldOrNotDoCheck; both come from OTAManager.
     */
    private static final int DM_UPDATE_TIME = OTAManager.UPDATE_TIME;
    private static final int DM_UPDATE_TIME_MILLIS = OTAManager.UPDATE_TIME_MILLIS;
    /**
     * 
     * @param isDmNotSupport
     * @param isAutoCheck
     * @description:: sends the upgrade check request; automatic checks are skipped
     * unless the last check is older than 24h or the DM is not supported
     */
    public void checkVersion(boolean isDmNotSupport,boolean isAutoCheck) {
        // A check passes the first gate when it is user-started, when the DM is not supported, or
        // when checkFrequency says a day has passed; it is then dropped if a request is already in
        // flight.
        QRomLog.d(TAG  + ".checkVersion()", "isAutoCheck:"+isAutoCheck);
        boolean isNeedCheck = false;
        if(checkFrequency() || isDmNotSupport || !isAutoCheck )
        {
            isNeedCheck = true;
        }
        
        if(!isNeedCheck)
        {
            QRomLog.d(TAG + ".onReceiveError()", "isNeedCheck:" + isNeedCheck);
            return ;
        }
        if(mbReqSend)
        {
            return;
        }
        mIsDmNotSupport = isDmNotSupport;
        mIsAutoCheck = isAutoCheck;

        mbReqSend = true;
        OTAWupManager.writeTimeLog(mContext, "check dm version at time ");
        
        
        // set next Alarm time
        cancleAlarm(mContext);
        setAlarmStart(mContext, DM_UPDATE_TIME);
        
        // This stamp is written before sending, so shouldOrNotDoCheck counts from the last
        // attempt, even one that fails.
        PreferencesUtils.putLong(mContext, TAG_LAST_DM_CHECK_TIME, System.currentTimeMillis());
        
        try {
            RomBaseInfo romBaseInfo = RomBaseInfoHelper.getRomBaseInfo();
            // 失败检测
            if (romBaseInfo == null) {
                QRomLog.d(TAG + ".checkVersion()", "get dm rom info error!");
                mbReqSend = false;
                return;
            }

            QRomWupConfig config = new QRomWupConfig();
            boolean bTestMode = config.isRunTestForced();

            if (bTestMode) {
                QRomLog.d(TAG + ".onReceiveError()", "WUP is running on TEST mode!");
            } else {
                QRomLog.d(TAG + ".onReceiveError()", "WUP is running on Normal mode!");
            }
            // The request always names the phone-side package, whatever package RomBaseInfoHelper
            // reported.
            romBaseInfo.setSPackName("com.tencent.tws.phoneside");
            QRomLog.d(TAG + ".onReceiveError()", "send dm upgrade req, qua :  " + romBaseInfo.getSQUA());
            CommAppUpgradeReqest req = new CommAppUpgradeReqest(romBaseInfo);
            UniPacket uniPacket = QRomWupDataBuilder.createReqUnipackageV3(WUP_SERVER_NAME, WUP_FUNCTION_NAME, WUP_REQ_NAME, req);

            // 发起Get请求
            int ret = requestWupNoRetry(UPGRADE_MODEL_TYPE, CHECK_UPGRADE_OPER_TYPE, uniPacket, WUP_TIMEOUT);
            QRomLog.d(TAG + ".onReceiveError()", "send dm upgrade req, ret :  " + ret);
        } catch (Exception ex) {
            ex.printStackTrace();
            mbReqSend = false;
        }
    }

    /**
     * Offers to install a package that is already on disk; Cancel closes the activity only when
     * the stored forced flag is set, so a forced upgrade cannot just be dismissed.
     */
    private void onLocalDownloaded(final IDownloader downloader, final long downloadId) {
        mH.post(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle(R.string.ota_watch_upgrade_dm_is_install);
                    builder.setPositiveButton(R.string.notify_install, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            installApk(mContext, downloader, downloadId);
                        }
                    });
                    builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            boolean isForceInstall = PreferencesUtils.getBoolean(mContext, IS_FORCE_INSTALL, false);
                            QRomLog.d(TAG + ".onLocalDownloaded()", "isForceInstall:" + isForceInstall);
                            if (isForceInstall && mActivity != null) {
                                mActivity.finish();
                            }
                        }
                    });
                    builder.show();
                }

            }
        });

    }
    
    /**
     * Turns an eight-digit version into year.month.day(build): 20150612 with build 37 gives "20" +
     * "15", then 6 and 12 with leading zeros dropped, so "2015.6.12(37)"; any other length returns
     * an empty string.
     */
    private String getVersion(long version, long buildNo) {
        StringBuilder versionBuilder = new StringBuilder();
        String versionStr = version + "";
        if (versionStr != null && versionStr.length() == 8) {
            versionBuilder.append("20").append(versionStr.charAt(2)).append(versionStr.charAt(3)).append(".");
            String tmp = versionStr.substring(4, 6);
            int tmpInt = Integer.parseInt(tmp);
            versionBuilder.append(tmpInt).append(".");
            tmpInt = Integer.parseInt(versionStr.substring(6, 8));
            versionBuilder.append(tmpInt).append("(").append(buildNo).append(")");
        }
        return versionBuilder.toString();
    }
    @Deprecated
    protected void showNotification(int stringId, boolean bTemp) {
        // Both overloads cancel the previous notification under the same id before posting, so
        // only one upgrade notification is visible; bTemp makes it clear when tapped, and tapping
        // opens AboutTencentOSWatchActivity.
        if (mContext == null || notiManager == null)
            return;
        notiManager.cancel(mNotifyId);
        Notification noti = new Notification();
        noti.icon = R.drawable.icon_app_mange; 
        String content = mContext.getText(stringId).toString();
        noti.tickerText = content;
        noti.defaults = Notification.DEFAULT_ALL;
        Intent it = new Intent(mContext, AboutTencentOSWatchActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bTemp)
            noti.flags |= Notification.FLAG_AUTO_CANCEL;

        PendingIntent pd = PendingIntent.getActivity(mContext, 0, it, 0);
        noti.setLatestEventInfo(mContext, mContext.getText(R.string.app_name), content, pd);

        notiManager.notify(mNotifyId, noti);
        QRomLog.d(TAG + ".onReceiveError()", "showNotification");
    }
    
    protected void showNotification(String content, boolean bTemp) {
        if (mContext == null || notiManager == null)
            return;
        notiManager.cancel(mNotifyId);
        Notification noti = new Notification();
        noti.icon = R.drawable.icon_app_mange;
        noti.tickerText = content;
        noti.defaults = Notification.DEFAULT_ALL;
        Intent it = new Intent(mContext, AboutTencentOSWatchActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bTemp)
            noti.flags |= Notification.FLAG_AUTO_CANCEL;

        PendingIntent pd = PendingIntent.getActivity(mContext, 0, it, 0);
        noti.setLatestEventInfo(mContext, mContext.getText(R.string.app_name), content, pd);

        notiManager.notify(mNotifyId, noti);
        QRomLog.d(TAG + ".onReceiveError()", "showNotification");
    }
    
    public void onForceInstalledShowDilaog() {
        // Rebuilds the last offered version prompt from stored preferences; passing true as
        // isAutoCheck means the dialog appears only when the upgrade counts as forced.
        long version = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_VERSION);
        long buildNo = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_BUILDNO);
        long downloadId = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_DOWNLOADID);
        String url = PreferencesUtils.getString(mContext, PREF_DMUPGRADE_URL);
        byte upgradeType = (byte) PreferencesUtils.getInt(mContext, PREF_UPGRADE_TYPE);
        String changeLog = PreferencesUtils.getString(mContext, PREF_CHANGE_LOG);
        String releaseTime = PreferencesUtils.getString(mContext, PREF_RELEASE_TIME);
        if (mDownloader == null) {
            mDownloader = new TwsDownloader();
            mDownloader.init(GlobalObj.g_appContext);
        }
        onNewVersionFound(version, buildNo, mDownloader, downloadId, url, upgradeType, changeLog, releaseTime, true);
    }

    private void onNewVersionFound(final long version, final long buildNo, final IDownloader downloader,
            final long downloadId, final String url, final byte upgradeType, final String changeLog,
            final String releaseTime, final boolean isAutoCheck) {
        QRomLog.d(TAG + ".onReceiveError()", "into onNewVersionFound ");
        
        final String title = mContext.getResources().getString(R.string.ota_watch_upgrade_dm_new_version);
        final String relaseDate = mContext.getResources().getString(R.string.ota_watch_upgrade_dm_release_date);
        final String message = changeLog + "\n" + relaseDate + "\n" + releaseTime;
        
        mH.post(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null) {
                    // Forced when the DM is unsupported, or else when the server type equals
                    // FORCE_INSTALL (0); the result is saved for onLocalDownloaded's Cancel
                    // button.
                    final boolean isForceInstall = !mIsDmNotSupport?(upgradeType == FORCE_INSTALL ? true: false):true;
                    PreferencesUtils.putBoolean(mContext, IS_FORCE_INSTALL, isForceInstall);                    
                    // An automatic check shows the dialog only for a forced upgrade; a
                    // user-started check always shows it.
                    boolean isNeedShow = isAutoCheck?isForceInstall:true;
                    if (isNeedShow) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle(title);
                        builder.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                beginDownloadNewVersion(version, buildNo, downloader, downloadId, url);
                                PreferencesUtils.putBoolean(mContext, IS_UPGRADE_NOTIFY_CANCEL, false);
                            }
                        });
                        
                        if(isForceInstall)
                        {
                            // For a forced upgrade, Back and Search are consumed so the dialog
                            // cannot be dismissed except through its buttons, and Cancel closes
                            // the activity.
                            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode ==  KeyEvent.KEYCODE_BACK)
                                    {
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            
                            builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    
                                    if(isForceInstall && mActivity != null)
                                    {
                                        mActivity.finish();
                                    }
                                }
                            });
                        }else{
                            builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        }
                        
                        View view = initCustomDialog(); 
                        TextView tv = (TextView) view.findViewById(R.id.custom_dialog_message); 
                        // A forced upgrade shows a fixed text from resources; otherwise the change
                        // log, the release-date label and the formatted time are shown.
                        if(isForceInstall)
                        {
                            tv.setText(mContext.getString(R.string.dm_upgrade_force_content)); 
                        }else{
                            tv.setText(message);     
                        }
                        builder.setView(view); 
                        QRomLog.d(TAG + ".onNewVersionFound()", "into onNewVersionFound show");
                        builder.show();
                    }
                }
                
            }
        });
    }
    
    public void shouldOrNotDoCheck() {
        // Runs an automatic check when no attempt is stored or the last attempt is older than
        // DM_UPDATE_TIME_MILLIS; checkVersion then applies its own 24-hour gate on the last
        // answered check.
        long lastCheckTime = PreferencesUtils.getLong(mContext, TAG_LAST_DM_CHECK_TIME); 
        long currentTime = System.currentTimeMillis();
        QRomLog.d(TAG + ".shouldOrNotDoCheck()", "DM lastCheckTime = " + lastCheckTime); 
        QRomLog.d(TAG + ".shouldOrNotDoCheck()", "DM currentTime = " + currentTime); 
        QRomLog.d(TAG + ".shouldOrNotDoCheck()", "DM currentTime - lastCheckTime = " + (currentTime - lastCheckTime)); 
        if( lastCheckTime <= 0 || (currentTime - lastCheckTime) > DM_UPDATE_TIME_MILLIS)
        {
            QRomLog.d(TAG + ".shouldOrNotDoCheck()", "DM Check time out, begin check"); 
            checkVersion(false,true);
        }
    }

    private void onNewVersionCheckError() {
        showToast(R.string.ota_watch_upgrade_dm_version_check_error, Toast.LENGTH_LONG);
    }

    private void onNewVersionDownloading() {
        showToast(R.string.ota_watch_upgrade_dm_downloading, Toast.LENGTH_LONG);
    }

    private void onDmVersionNewest() {
        // Repeats the automatic-check filter, so a "newest" toast appears only for user-started
        // checks whatever the caller did.
        if (!mIsAutoCheck) {
            showToast(R.string.ota_watch_upgrade_dm_newest, Toast.LENGTH_LONG);
        }
    }

    private void onDmVersionDownloadError() {
        showToast(R.string.ota_watch_upgrade_dm_download_err, Toast.LENGTH_LONG);
    }
    
    /**
     * 
     *设置一个闹钟,到系统时间后启动一个服务，禀告升级
     */
    void setAlarmStart(Context context,int seconds) {
        
        // Fires the alarm the given number of seconds from now; RTC does not wake a sleeping
        // device, so the service starts at the next wake-up after that time.
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(System.currentTimeMillis());
        midnight.add(Calendar.SECOND,seconds);
        long alarmTimeUTC = midnight.getTimeInMillis();

        // 获取一个PendingIntent, 启动一个service
        Intent intent = new Intent(context, DmUpgradeService.class); 
        // Request code 0 and the same service intent make this PendingIntent match the one
        // cancleAlarm builds, which is what lets cancelling work.
        PendingIntent mMidnightIntent = PendingIntent.getService(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC  在指定的时刻触发, 不唤醒设备
        am.set(AlarmManager.RTC, alarmTimeUTC, mMidnightIntent);
    }

    /**
     * 
     * 取消alarm
     */
    void cancleAlarm(Context context) {
        // Builds the same PendingIntent as setAlarmStart so AlarmManager can find and remove the
        // pending alarm.
        Intent intent = new Intent(context, DmUpgradeService.class);
        PendingIntent mMidnightIntent = PendingIntent.getService(context, 0, intent, 0);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // cancel指定的alarm
        am.cancel(mMidnightIntent);
    }

    private View initCustomDialog() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        return mInflater.inflate(R.layout.dm_upgrade_custom_dialog, null);
    }

    /**
     * Reads progress for the stored download id; the array is taken as downloaded bytes, total
     * bytes and status, in that order, by onDownloadStatusChanged.
     */
    public synchronized int[] getDownloadBytesAndStatus() {
        long downloadId = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_DOWNLOADID);
        QRomLog.d(TAG + ".getDownloadBytesAndStatus", "downloadId:" + downloadId);
        return mDownloader.getBytesAndStatus(downloadId);
    }
    
    /**
     * Shares the instance lock with getDownloadBytesAndStatus; the listener is only attached when
     * a downloader already exists.
     */
    synchronized void setDownloadListener(IDownloader.IDownloaderListener listener, long downloadId) {
        if (mDownloader != null) {
            mDownloader.setListener(listener,downloadId);
        }
    }

    @Override
    public void onDownloadStatusChanged() {
        // Status -1 builds the progress notification; while running, the percentage is bytes over
        // total, for example 512,000 of 2,048,000 gives 0.25, shown as 25; on success the
        // notification is removed and onDownloadComplete may install.
        int[] dai = getDownloadBytesAndStatus();
        int sizeDownloaded = dai[0];
        double sizeDownloadedD = sizeDownloaded;
        int totalSize = dai[1];
        double totalSizeD = totalSize;
        int status = dai[2];
        switch (status) {
            case -1:
                init();
                break;
            case DownloadManager.STATUS_PENDING:
                break;
            case DownloadManager.STATUS_PAUSED:
                break;
            case DownloadManager.STATUS_RUNNING:
                // Progress is skipped while the total is still unknown, which also avoids dividing
                // by zero.
                if (totalSize > 0) {
                    double percent = sizeDownloadedD / totalSizeD;
                    QRomLog.d(TAG + ".onDownloadStatusChanged()", "percent:" + percent);
                    int percentInt = (int) (percent * 100);
                    long downloadId = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_DOWNLOADID);
                    changePercent(downloadId,percentInt);
                }
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                long downloadId = PreferencesUtils.getLong(mContext, PREF_DMUPGRADE_DOWNLOADID);
                if (notificationManager != null) {
                    // The notification id is the download id cast to int, the same id
                    // changePercent posts under.
                    notificationManager.cancel((int) downloadId);
                }
                onDownloadComplete(mContext, downloadId);
                break;
            default:
                break;
        }
        QRomLog.d(TAG + ".onDownloadStatusChanged()", "status:" + status + "|sizeDownloaded:" + sizeDownloaded
                + "|totalSize:" + totalSize);
    }
    /**
     * Creates the progress notification with a custom layout; changePercent does nothing until
     * this has run.
     */
    private void init(){
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(R.drawable.twatch_ic_launcer, "下载", System.currentTimeMillis());
        // 设置自定义View
        notification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.upgrade_notification);
    }
    /**
     * 通知栏刷新进度条
     * 
     * @param downloadId
     * @param percent
     */
    private void changePercent(long downloadId, int percent) {
        // Updates the text and bar of the custom layout and reposts under the download id, so the
        // same notification is refreshed rather than a new one added.
        if (notification != null) {
            notification.contentView.setTextViewText(R.id.noti_tv, percent + "%");
            notification.contentView.setProgressBar(R.id.noti_pd, 100, percent, false);
            notificationManager.notify((int) downloadId, notification);
        }
    }
}
