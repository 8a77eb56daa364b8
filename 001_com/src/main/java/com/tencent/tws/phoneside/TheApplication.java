/*
 * Sets up the phone-side application process. onCreate first publishes the singleton and the
 * global context, builds the icon storage paths and loads the native libraries. Then, only in the
 * main process (the one whose name equals the package name), it runs the platform, version,
 * daemon, plugin, notification and pass-through setup in a fixed order. Pass-through setup binds a
 * service whose connection registers this package as a data receiver. It also registers a receiver
 * that decodes three-byte find-phone commands: a find command raises the phone's volumes through
 * checkVolume and then calls AlarmMgr, while a stop command only calls AlarmMgr.
 */
package com.tencent.tws.phoneside;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.tencent.qrom.feedback.ContextHolder;
import com.tencent.qrom.feedback.broadcast.NetBroadcastReceivor;
import com.tencent.qrom.feedback.web.ImageUploadPreLoader;
import com.tencent.tws.api.IPassThroughService;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.AlarmMgr;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.dmupgrade.DmCompatibleWatchCheckRegister;
import com.tencent.tws.phoneside.framework.PlatformIniter;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;
import com.tencent.tws.phoneside.ota.PreferencesUtils;
import com.tencent.tws.phoneside.qq.QQMsgManager;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.MyActivityLifecycleCallbacks;
import com.tencent.tws.plugin.master.manager.PluginManager;
import com.tencent.utils.LibraryHelper;

import java.io.File;

import qrom.component.log.QRomLog;

public class TheApplication extends Application{
    /**
     * Null until initStorageDirectory runs in onCreate; it is set in every process of the app,
     * because that call comes before the process-name check.
     */
    public static String PRIVATE_STORAGE_DIRECTORY_APP = null;
    /**
     * Set alongside WATCHFACE_PATH, so the two always hold the same string once onCreate has run.
     */
    public static String PRIVATE_STORAGE_DIRECTORY_WATCHFACE = null;
    /** Where CommonUtils unpacks a watch face apk to read its preview: the watch face folder, where InstallationProviderManager deletes it again. */
    public static String WATCHFACE_PATH = null;

    /**
     * Folder directly under the external storage root that holds both icon folders built in
     * initStorageDirectory.
     */
    public static final String TWS_DEVICE_MANAGER_FOLDER = "twsDeviceManager";
    private static final String MY_APP_ICON_FOLDER = "myAppIcon";
    private static final String MY_WATCHFACE_ICON_FOLDER = "myWatchfaceIcon";
	
	/**
	 * Non-null only between onServiceConnected and onServiceDisconnected; this class uses it only
	 * to register for data at connect time.
	 */
	private IPassThroughService mIPassService = null;
	
	private static final String TAG = TheApplication.class.getName();
	
	/**
	 * Set to this in onCreate; the pass-through receiver passes it to AlarmMgr.
	 */
	private Context mContext;
	/**
	 * A find-phone packet is checked in mReceiver: byte 0 must equal findPhoneCmdHead, byte 1 must
	 * equal findPhoneCmdLen, and byte 2 selects findCmd or stopCmd. For example, {0x0, 0x3, 0x0}
	 * starts the alarm and {0x0, 0x3, 0x1} stops it.
	 */
	private static final byte findPhoneCmdHead = 0x0;
	private static final byte findCmd = 0x0;
	private static final byte stopCmd = 0x1;
	/**
	 * Serves both as the minimum array length and as the value byte 1 must carry; longer arrays
	 * are still accepted, because only the first three bytes are read.
	 */
	private static final byte findPhoneCmdLen = 0x3;
	
	/**
	 * Assigned once in onCreate and never cleared, so getInstance returns null only before
	 * onCreate has run.
	 */
	private static TheApplication instance;
	
    public static TheApplication getInstance() {

        return instance;
    }

    /**
     * True once onCreate has set instance in this process; the context argument is not read.
     */
    public static boolean isRunning(Context context) {
        return instance != null;
    }

    /**
     * On connect, the binder is wrapped in a proxy and this package name is registered so the
     * service delivers data to it; a RemoteException is only printed. On disconnect, the proxy is
     * dropped, and nothing in this class binds again.
     */
    private ServiceConnection m_oServiceConnection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
        	mIPassService = null;
        	
        }
        
        public void onServiceConnected(ComponentName name, IBinder service) {
        	mIPassService = IPassThroughService.Stub.asInterface(service);
            try {
            	if (mIPassService != null)
            	{
            		mIPassService.regDataRecver("com.tencent.tws.devicemanager");
            	}
            	else
            		System.out.println("phone _ mIPassService is null...");
            } 
            catch (RemoteException e) 
            {
                e.printStackTrace();
            }
        }
    };
    
    private MyActivityLifecycleCallbacks myActivityLifecycleCallbacks;
    
    /**
     * GlobalObj and instance are set first so that code started later, such as the plugin thread
     * calling getInstance, finds them. An early return when the process name is unknown also skips
     * the wup ContextHolder setup at the end of the method.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onCreate() 
    {    	
        super.onCreate();

        GlobalObj.g_appContext = this;
        TheApplication.instance = this;
        
        mContext = this;
        
        QRomLog.registerLogReceiver(this);
        triggerPrintQRomLog();
        
        Log.i(TAG, "begin initStorageDirectory, cur time is " + System.currentTimeMillis());
        initStorageDirectory();
        Log.i(TAG, "end initStorageDirectory, cur time is " + System.currentTimeMillis());

        Log.i(TAG, "begin loadLibrary, cur time is " + System.currentTimeMillis());
        LibraryHelper.checkUpdate(this);
        // The three loads share one try block, so an IllegalStateException from an earlier load
        // means the later libraries are not attempted.
        try {
            LibraryHelper.loadLibrary(this, "libQPlayAutoDevice.so");
            LibraryHelper.loadLibrary(this, "libqrom_tms_tcm_0.2.so");
            LibraryHelper.loadLibrary(this, "libtencentloc.so");
        } catch (IllegalStateException e) {
            // a build without the native libraries in its assets runs on without them
            QRomLog.e(TAG, "loadLibrary: " + e.getMessage());
        }
        Log.i(TAG, "end loadLibrary, cur time is " + System.currentTimeMillis());

		Log.i(TAG, "begin getCurProcessName, cur time is " + System.currentTimeMillis());
		String strCurProcessName = getCurProcessName(this.getApplicationContext());
        Log.i(TAG, "end getCurProcessname : " + strCurProcessName + " cur time is " + System.currentTimeMillis());
        // Null when this pid is not among the running processes; returning here leaves everything
        // below, including the final ContextHolder call, undone.
        if (strCurProcessName == null) {
            QRomLog.e(TAG, "onCreate, cant get cur process name, err");
            return;
        }
		
		// Processes of this app whose name differs from the package name skip this block.
		// Bindings, receivers, plugin loading and notification setup therefore exist only in the
		// main process.
		if (strCurProcessName.equalsIgnoreCase(getPackageName())) 
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Log.i(TAG, "begin WebView.setWebContentsDebuggingEnabled, cur time is " + System.currentTimeMillis());

			    // Same FLAG_DEBUGGABLE test as isDebuggable, so WebView debugging is on only in
			    // debuggable builds.
			    if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			        WebView.setWebContentsDebuggingEnabled(true);
                }

                Log.i(TAG, "end WebView.setWebContentsDebuggingEnabled, cur time is " + System.currentTimeMillis());
            }

			Log.i(TAG, "begin PlatformIniter init, cur time is " + System.currentTimeMillis());
	        PlatformIniter.getInstance().init(this);
	        Log.i(TAG, "end PlatformIniter init, cur time is " + System.currentTimeMillis());
	        
	        Log.i(TAG, "begin dmVersionCheck, cur time is " + System.currentTimeMillis());
	        dmVersionCheck();
            Log.i(TAG, "end dmVersionCheck, cur time is " + System.currentTimeMillis());

            Log.i(TAG, "begin startDaemonService, cur time is " + System.currentTimeMillis());
	        startDaemonService();
            Log.i(TAG, "end startDaemonService, cur time is " + System.currentTimeMillis());

            Log.i(TAG, "begin YiyaPhoneApplication, cur time is " + System.currentTimeMillis());
			// Returns at once; plugin checking, loading and starting run on a separate thread
			// while the rest of onCreate continues.
			installPlugin();	//安装或更新插件代码进入一个线程处理
            Log.i(TAG, "end YiyaPhoneApplication, cur time is " + System.currentTimeMillis());

            Log.i(TAG, "begin PhoneNotificationMgr, cur time is " + System.currentTimeMillis());
	        PhoneNotificationMgr.init(this);
            Log.i(TAG, "end PhoneNotificationMgr, cur time is " + System.currentTimeMillis());

            Log.i(TAG, "begin init, cur time is " + System.currentTimeMillis());
            // Binding is asynchronous, so mIPassService is still null when init returns and is
            // filled in later by m_oServiceConnection.
            init();
            Log.i(TAG, "end init, cur time is " + System.currentTimeMillis());

            Log.i(TAG, "begin NetBroadcastReceivor, cur time is " + System.currentTimeMillis());
            NetBroadcastReceivor.register(this);
            Log.i(TAG, "end NetBroadcastReceivor, cur time is " + System.currentTimeMillis());

			Log.i(TAG, "begin DmCompatibleWatchCheckRegister, cur time is " + System.currentTimeMillis());
			DmCompatibleWatchCheckRegister.registerDmSupportReceiver();
            Log.i(TAG, "end DmCompatibleWatchCheckRegister, cur time is " + System.currentTimeMillis());

            Log.i(TAG, "begin ImageUploadPreLoader, cur time is " + System.currentTimeMillis());
            ImageUploadPreLoader.getInstance();
            Log.i(TAG, "end ImageUploadPreLoader, cur time is " + System.currentTimeMillis());

            Log.i(TAG, "begin ContextHolder, cur time is " + System.currentTimeMillis());
            ContextHolder.getInstance().setApplicationContext(this);
            Log.i(TAG, "end ContextHolder, cur time is " + System.currentTimeMillis());

            Log.i(TAG, "begin AppListDB, cur time is " + System.currentTimeMillis());
            // QQ message forwarding is started here only if notifications for that package are
            // marked as enabled in AppListDB.
            boolean isOpenQQ = AppListDB.getInstance(this).isOpenNotify("com.tencent.mobileqq");
            Log.i(TAG, "end AppListDB, cur time is " + System.currentTimeMillis());

            if(isOpenQQ){
                Log.i(TAG, "begin QQMsgManager, cur time is " + System.currentTimeMillis());
                QQMsgManager.getInstance(this).notifyQQApi(true, false);
                QQMsgManager.getInstance(this).checkFaceUpdateAndSendQQFaceToWatch();
                Log.i(TAG, "end QQMsgManager, cur time is " + System.currentTimeMillis());
            }

            registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
		}

        // Runs in every process whose name could be resolved, secondary processes included, unlike
        // the block above.
        qrom.component.wup.base.ContextHolder.setApplicationContext(mContext);
    }

    /**
     * Plugin records are deleted before the installed check, so that check sees the state after
     * deletion. An installed plugin is loaded and then started. Otherwise the apk is installed,
     * and the plugin is started only if install returns true; a failed install is logged and not
     * retried.
     */
    private void installPlugin() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Log.i(TAG, "begin thread, cur time is " + System.currentTimeMillis());
                PluginManager pm = PluginManager.getInstance(TheApplication.getInstance());
                boolean needUpdate = pm.isPluginNeedUpdate();
                QRomLog.d(TAG + ".installPlugin()", "needUpdate:" + needUpdate);
                if(needUpdate){
                    pm.deleteAllPluginRecord();
                }

                boolean hasInstalled = pm.isPluginInstalled("com.tencent.tws.yiya");
                QRomLog.d(TAG + ".installPlugin()", "yiya pluin status hasInstalled:" + hasInstalled);

                if (hasInstalled) {
                    pm.load(TheApplication.getInstance(), "com.tencent.tws.yiya");
                    PluginManager.getInstance(TheApplication.getInstance()).start("com.tencent.tws.yiya");
                } else {
                    boolean isInstall = pm.install(TheApplication.getInstance(), "com.tencent.tws.yiya.apk", R.style.AppTheme);
                    QRomLog.d(TAG + ".installPlugin()", "yiya pluin status isInstall:" + isInstall);
                    if (isInstall) {
                        PluginManager.getInstance(TheApplication.getInstance()).start("com.tencent.tws.yiya");
                    }
                }
                Log.i(TAG, "end thread, cur time is " + System.currentTimeMillis());
            }
        });
        thread.start();
    }

    private void triggerPrintQRomLog() {
        // Broadcast with FORCE_LOG_FLAG set to true, sent after this process has registered its
        // own log receiver.
        Intent oIntent = new Intent("qrom.intent.action.FORCE_LOG");
        oIntent.putExtra("FORCE_LOG_FLAG", true); 
        sendBroadcast(oIntent);
    }

    /**
     * Compares the stored LAST_VERSION_CODE with the installed versionCode. If stored is 0 (first
     * run), the current code is saved and the flags stay as they are. If stored is 120 and current
     * is 125, NEED_UPGRADE and IS_UPGRADE_NOTIFY_CANCEL are reset to false and 125 is saved. An
     * equal or lower current code changes nothing. If the package lookup fails, current stays 0.
     */
    private void dmVersionCheck(){
        int versionCode = PreferencesUtils.getInt(this, "LAST_VERSION_CODE", 0);
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int currentVersionCode = 0;
        if(null != pi){
            currentVersionCode = pi.versionCode;
        }
        if(versionCode == 0){
            PreferencesUtils.putInt(this, "LAST_VERSION_CODE", currentVersionCode);
        }else if(currentVersionCode > versionCode){
            QRomLog.d(TAG + ".dmVersionCheck", "currentVersionCode:" + currentVersionCode + "|versionCode:" + versionCode);
            PreferencesUtils.putBoolean(this, "NEED_UPGRADE", false);
            PreferencesUtils.putBoolean(this, "IS_UPGRADE_NOTIFY_CANCEL", false);
            PreferencesUtils.putInt(this, "LAST_VERSION_CODE", currentVersionCode);
        }
    }

    private void initStorageDirectory(){
        // Only path strings are built here; no directory is created. ".nomedia" is appended as a
        // directory segment, so the watch face path ends in
        // "twsDeviceManager/myWatchfaceIcon/.nomedia/" with a trailing separator.
        String mStoreageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();

        StringBuilder sb = new StringBuilder();
        sb.append(mStoreageDirectory).append(File.separator).append(TWS_DEVICE_MANAGER_FOLDER).append(File.separator)
                .append(MY_WATCHFACE_ICON_FOLDER).append(File.separator);
        sb.append(".nomedia");
        sb.append(File.separator);
        PRIVATE_STORAGE_DIRECTORY_WATCHFACE = sb.toString();
        WATCHFACE_PATH = PRIVATE_STORAGE_DIRECTORY_WATCHFACE;

        sb = new StringBuilder();
        sb.append(mStoreageDirectory).append(File.separator).append(TWS_DEVICE_MANAGER_FOLDER).append(File.separator)
                .append(MY_APP_ICON_FOLDER).append(File.separator);
        sb.append(".nomedia");
        sb.append(File.separator);
        PRIVATE_STORAGE_DIRECTORY_APP = sb.toString();

        QRomLog.i(TAG, "PRIVATE_STORAGE_DIRECTORY_WATCHFACE = " + PRIVATE_STORAGE_DIRECTORY_WATCHFACE);
        QRomLog.i(TAG, "PRIVATE_STORAGE_DIRECTORY_APP = " + PRIVATE_STORAGE_DIRECTORY_APP);
    }

    /**
     * Returns false for a null context; otherwise the result depends on the same FLAG_DEBUGGABLE
     * test used in onCreate.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        if (null != context) {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        }
        return debuggable;
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on devices these
        // receivers stay registered until the process dies.
        NetBroadcastReceivor.unregister(this);

        DmCompatibleWatchCheckRegister.unregisterDmSupportReceiver();

        super.onTerminate();
    }

    /** 启动守护服务 */
    private void startDaemonService(){
        Intent oIntent = new Intent();
        oIntent.setAction("com.tencent.tws.phoneside.framework.DaemonService");
        // setPackage restricts the start to a service in this app's own package that matches the
        // action.
        oIntent.setPackage(getPackageName());
        startService(oIntent);
    }
	
	/**
	 * Finds the entry whose pid matches this process and returns its name, or null if none
	 * matches.
	 */
	String getCurProcessName(Context context) {  
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
             if (appProcess.pid == pid) {
                 return appProcess.processName;  
             }
        }
        return null;
	}
    /**
	 * @Description: 初始化运行环境
	 */
	private void init() 
	{
		// Binding comes before receiver registration, but the two are independent: pass-through
		// data broadcasts reach mReceiver whether or not the binding has completed.
		bindPassThroughService();
        regPassThroughBroadcastFilter();
	}
	
	/**
	 * @Description: 绑定透传服务
	 */
	private boolean bindPassThroughService() 
	{
		Intent oIntent = new Intent();
		oIntent.setAction("com.tencent.tws.commonbusiness.PassThroughService");
		oIntent.setPackage("com.tencent.tws.devicemanager");
		// BIND_AUTO_CREATE creates the service if it is not running; init ignores the boolean
		// result.
		return bindService(oIntent, m_oServiceConnection, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * @Description: 解绑透传服务
	 */
	private void unBindPassThroughService() 
	{
		Intent oIntent = new Intent();
		oIntent.setAction("com.tencent.tws.commonbusiness.PassThroughService");
		oIntent.setPackage("com.tencent.tws.devicemanager");
		unbindService(m_oServiceConnection);
	}
    
    /**
	* @Description: 注册透传服务数据过滤器
	*/
    private void regPassThroughBroadcastFilter()
	{
		IntentFilter intent = new IntentFilter();
        intent.addAction("Action.Tws.PassThroughData.Recv");
		// From API 33 on, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; older
		// versions register without a flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, intent, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, intent);
		}
	}
    
    /**
	* @Description: 透传广播接收者
	*/
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() 
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			// Null or short data is logged and dropped, a header mismatch is ignored without
			// logging, and an unknown command byte falls through to default.
			final String action = intent.getAction();
			
			if ("Action.Tws.PassThroughData.Recv".equals(action))
			{
				byte[] recData = intent.getByteArrayExtra("Data");
				
				// For example, {0x0, 0x3} has length 2, which is below 3, and is rejected; {0x0,
				// 0x3, 0x7} passes the header check but matches no command.
				if (recData == null || recData.length < findPhoneCmdLen) {
					QRomLog.e(TAG, "findphone, recData err, return");
				} else if (recData[0] == findPhoneCmdHead
						&& recData[1] == findPhoneCmdLen) {	
					switch (recData[2]) {
					case findCmd:
                        // Volumes are raised before the alarm call, so the alarm sounds at the
                        // adjusted levels.
                        checkVolume();
						AlarmMgr.GetInstance(mContext).alarm(3);
						break;
					case stopCmd:
						AlarmMgr.GetInstance(mContext).alarm(5);
						break;
					default:
						break;
					}
				}
			}
		}
	};

    /**
     * The system stream is raised to its maximum minus 2 whenever it is at 0, whatever the ringer
     * mode. In normal mode, music, ring and alarm are set to maximum only if music or ring is at 1
     * or lower: music 5 with ring 1 raises all three, while music 5 with ring 6 changes nothing.
     * In silent or vibrate mode, all three are always set to maximum, but the ringer mode itself
     * is left unchanged. A flags value of 0 shows no volume UI.
     */
    private void checkVolume(){
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int currentRing = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
        int audioMode = mAudioManager.getRingerMode();
        int currentSystem = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        if(currentSystem <= 0){
            mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM) - 2, 0);
        }
        if(AudioManager.RINGER_MODE_NORMAL == audioMode){
            if(currentVolume <= 1 || currentRing <= 1){
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                mAudioManager.setStreamVolume(AudioManager.STREAM_RING, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
                mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
            }
        } else if((AudioManager.RINGER_MODE_SILENT == audioMode || AudioManager.RINGER_MODE_VIBRATE == audioMode)){
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            mAudioManager.setStreamVolume(AudioManager.STREAM_RING, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
            mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        }
    }

}
