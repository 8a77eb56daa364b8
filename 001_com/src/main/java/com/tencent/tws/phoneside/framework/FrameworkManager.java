/*
 * Starts the phone side of the device link once per process and tears part of it down again.
 * getInstance hands out one shared instance. init runs under the instance lock, guarded by the
 * initialized flag. It marks this side as master, opens the pipe, brings up the device manager and
 * handshake logic, and builds a table that routes each incoming command id to a handler class for
 * the command dispatcher. It then starts the sender, sync, content observers, call-state listener
 * and the remaining singletons in a fixed order. uninit removes the observers, the listener and
 * the two health helpers, then clears the flag so init can run again.
 */
package com.tencent.tws.phoneside.framework;

import android.content.Context;
import android.os.Handler;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;

import com.tencent.tmassistantagentsdk.opensdk.TMAssistantSDKOpenSDKAPI;
import com.tencent.tws.commonbusiness.FindMyDevHandler;
import com.tencent.tws.commonbusiness.LbsResultHandler;
import com.tencent.tws.commonbusiness.PassThroughHandler;
import com.tencent.tws.commonbusiness.PassThroughResultHandler;
import com.tencent.tws.commonbusiness.TwsAuthCommandHandler;
import com.tencent.tws.commonbusiness.WeChatMsgRecvHandler;
import com.tencent.tws.commonbusiness.WeChatResultHandler;
import com.tencent.tws.core.PipeFactory;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.framework.common.CmdDispatcher;
import com.tencent.tws.framework.common.CommandDispatcher;
import com.tencent.tws.framework.common.ConnectionStrategy;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.UnSupportCmdHandler;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.notification.ExistPackageCommand;
import com.tencent.tws.packagemanager.ApplicationManager;
import com.tencent.tws.packagemanager.PackageCommandHandler;
import com.tencent.tws.phoneside.bluetooth.BluephoneCommandHandler;
import com.tencent.tws.phoneside.bluetooth.BluetoothPhoneManager;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.CrashReportHandler;
import com.tencent.tws.phoneside.business.LocationWeatherHandler;
import com.tencent.tws.phoneside.business.QNotificationHandler;
import com.tencent.tws.phoneside.business.SyncLogic;
import com.tencent.tws.phoneside.business.SyncResultHandler;
import com.tencent.tws.phoneside.business.PowerValueHandler;
import com.tencent.tws.phoneside.business.WeChatApiModule;
import com.tencent.tws.phoneside.business.PhoneInvokeHandler;
import com.tencent.tws.phoneside.business.NotificationApiHandler;
import com.tencent.tws.phoneside.business.PhoneCallCommandHandler;
import com.tencent.tws.phoneside.business.PushHeadImgHandler;
import com.tencent.tws.phoneside.business.SmsCommandHandler;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.business.watchface.WatchfaceCommandHandler;
import com.tencent.tws.phoneside.business.watchface.WatchfaceRequester;
import com.tencent.tws.phoneside.dmupgrade.DmUpgradeWupManager;
import com.tencent.tws.phoneside.healthkit.HealthSendReceiversManager;
import com.tencent.tws.phoneside.healthkit.DeviceInfoHandler;
import com.tencent.tws.phoneside.music.MusicCommandHandler;
import com.tencent.tws.phoneside.notifications.MissedCallObserver;
import com.tencent.tws.phoneside.notifications.PhoneCallStateListener;
import com.tencent.tws.phoneside.notifications.SmsObserver;
import com.tencent.tws.phoneside.ota.WatchCommandHandler;
import com.tencent.tws.phoneside.ota.upgrade.WatchUpgradeManager;
import com.tencent.tws.phoneside.qq.QQWatchCallbackHandler;
import com.tencent.tws.phoneside.storage.AppListStorage;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.pipe.BluetoothPipeMasterHelper;
import com.tencent.tws.scensesms.SmsParseManager;
import com.tencent.tws.util.SeqGenerator;

import qrom.component.statistic.QStatExecutor;

/**
 * Logic framework manager
 */

public final class FrameworkManager {


    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check in getInstance
     * also sees a fully constructed object, not one still being built by another thread.
     */
    private static volatile FrameworkManager sInstance = null;
    private final String tag = this.getClass().getName();
    /**
     * Class-level lock used only while creating the singleton; init and uninit lock on the
     * instance itself instead.
     */
    private static Object sLock = new Object();
    /**
     * The observer and listener fields stay null until init reaches its listener step; uninit
     * needs these exact objects to unregister them.
     */
    private SmsObserver notificationObserver = null;
    private MissedCallObserver callLogObserver = null;
    private PhoneCallStateListener phoneStateListener = null;

    /**
     * Kept so uninit can release them. Of all the components init starts, only these two helpers
     * are held in fields.
     */
    private DeviceInfoHandler healthKitHelper;
    private HealthSendReceiversManager healthDataHelper;
    /**
     * Double-checked creation. The outer check skips locking once the instance exists. The inner
     * check, under sLock, stops two threads that both saw null from each building their own
     * instance.
     */
    public static FrameworkManager getInstance() {
        if(sInstance == null) {
            synchronized(sLock) {
                if(sInstance == null) {
                    sInstance = new FrameworkManager();
                }
            }
        }
        // Returns the instance whether or not init has been called; callers must call init before
        // relying on the started components.
        return sInstance;
    }

    /**
     * Set true only as the very last step of init. If any step throws, the flag stays false, and
     * the next call repeats every step from the start, including the ones that had already
     * succeeded.
     */
    private boolean initialized = false;

    /**
     * init
     */
    public void init(Context context) {
        // Locking on this keeps init and uninit from interleaving. A second caller blocks until
        // the first finishes, then sees the flag and returns early. Before any logging, CODE_SIDE
        // is set to master and the pipe's initPipe runs. The pipe returned by PipeFactory must be
        // a BluetoothPipeMasterHelper, or the cast throws ClassCastException and init stops with
        // the flag still false.
        synchronized(this) {
            if (initialized) {
                Log.i(tag, "Init, m_bIsInited is true, had inited, no need init again,but ok");
                return;
            }

            //共同
            GlobalObj.CODE_SIDE = "master";

            //初始化Ipc
            Log.i(tag, "begin BluetoothPipeMasterHelper initPipe, cur time is " + System.currentTimeMillis());
            ((BluetoothPipeMasterHelper) PipeFactory.getPipe()).initPipe();
            Log.i(tag, "end BluetoothPipeMasterHelper initPipe, cur time is " + System.currentTimeMillis());

            // 凭据指令字有效区间
            SeqGenerator.getInstance().setRange(0, 1152921504606846975L);

            // Called only to create the authentication singleton at this point, after the pipe is
            // up and the sequence range is set. Command 2100 below routes to this same class.
            Log.i(tag, "begin AuthenticateCenter.getInstance, cur time is " + System.currentTimeMillis());
            AuthenticateCenter.getInstance();
            Log.i(tag, "end AuthenticateCenter.getInstance, cur time is " + System.currentTimeMillis());

            //初始化设备状态管理器
            Log.i(tag, "begin DevMgr.getInstance().init, cur time is " + System.currentTimeMillis());
            // Must run before the handshake logic is attached and before the dispatcher is given
            // DevMgr's connect-status handler thread.
            DevMgr.getInstance().init();
            Log.i(tag, "end DevMgr.getInstance().init, cur time is " + System.currentTimeMillis());

            //初始化Shakehand
            Log.i(tag, "begin PhoneSideShakeHandLogic, cur time is " + System.currentTimeMillis());
            // The handshake singleton is handed to DevMgr here, and its class is also registered
            // below as the handler for command 3101.
            PhoneSideShakeHandLogic phoneSideShakeHandLogic = PhoneSideShakeHandLogic.getInstance();
            DevMgr.getInstance().setShakeHandsLogic(phoneSideShakeHandLogic);
            Log.i(tag, "end PhoneSideShakeHandLogic, cur time is " + System.currentTimeMillis());

            //初始化分发要处理的命令
            Log.i(tag, "begin MsgDispatcher.getInstance().prepareToRecvMsg, cur time is " + System.currentTimeMillis());
            // The dispatcher receives nothing until its init call after the table below is
            // complete.
            CmdDispatcher cmdDispatcher = CmdDispatcher.getInstance();

            // Keys are command ids. Each value is a new CommandDispatcher that holds only the
            // handler's class name, not a handler object. Many ids share one class, for example
            // the six ids 3000 to 3005. A put on an existing key would replace the earlier entry;
            // every id in this table is put once.
            SparseArray<CommandDispatcher> deviceCmdHandlerMap = new SparseArray<CommandDispatcher>();//1、设备服务命令
            //认证
            deviceCmdHandlerMap.put(3, new CommandDispatcher(TwsAuthCommandHandler.class.getName()));
            // Ids 3 and 2101 share one handler class, while 2100 goes to the authentication
            // singleton created above.
            deviceCmdHandlerMap.put(2100, new CommandDispatcher(AuthenticateCenter.class.getName()));
            deviceCmdHandlerMap.put(2101, new CommandDispatcher(TwsAuthCommandHandler.class.getName()));
            //微信
            deviceCmdHandlerMap.put(4, new CommandDispatcher(WeChatApiModule.class.getName()));
            // The ids are not added in numeric order, which does not matter because SparseArray
            // keeps its keys sorted itself.
            deviceCmdHandlerMap.put(5, new CommandDispatcher(WeChatResultHandler.class.getName()));
            deviceCmdHandlerMap.put(6, new CommandDispatcher(WeChatApiModule.class.getName()));
            deviceCmdHandlerMap.put(9, new CommandDispatcher(WeChatResultHandler.class.getName()));
            deviceCmdHandlerMap.put(8, new CommandDispatcher(WeChatMsgRecvHandler.class.getName()));
            deviceCmdHandlerMap.put(20, new CommandDispatcher(WeChatResultHandler.class.getName()));
            deviceCmdHandlerMap.put(7, new CommandDispatcher(WeChatApiModule.class.getName()));
            deviceCmdHandlerMap.put(19, new CommandDispatcher(WeChatApiModule.class.getName()));
            deviceCmdHandlerMap.put(16, new CommandDispatcher(WeChatResultHandler.class.getName()));
            deviceCmdHandlerMap.put(17, new CommandDispatcher(WeChatResultHandler.class.getName()));
            deviceCmdHandlerMap.put(18, new CommandDispatcher(WeChatResultHandler.class.getName()));
            deviceCmdHandlerMap.put(21, new CommandDispatcher(WeChatApiModule.class.getName()));
            deviceCmdHandlerMap.put(22, new CommandDispatcher(WeChatResultHandler.class.getName()));
            deviceCmdHandlerMap.put(26, new CommandDispatcher(WeChatApiModule.class.getName()));
            deviceCmdHandlerMap.put(27, new CommandDispatcher(WeChatResultHandler.class.getName()));
            deviceCmdHandlerMap.put(25, new CommandDispatcher(WeChatApiModule.class.getName()));
            deviceCmdHandlerMap.put(9020, new CommandDispatcher(WeChatMsgRecvHandler.class.getName()));
            deviceCmdHandlerMap.put(9021, new CommandDispatcher(WeChatResultHandler.class.getName()));

            //同步
            deviceCmdHandlerMap.put(29, new CommandDispatcher(SyncResultHandler.class.getName()));
            deviceCmdHandlerMap.put(31, new CommandDispatcher(SyncResultHandler.class.getName()));
            //短信
            deviceCmdHandlerMap.put(15, new CommandDispatcher(SmsCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(201, new CommandDispatcher(SmsCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(210, new CommandDispatcher(SmsCommandHandler.class.getName()));

            //位置、天气
            deviceCmdHandlerMap.put(1000, new CommandDispatcher(LocationWeatherHandler.class.getName()));
            deviceCmdHandlerMap.put(1002, new CommandDispatcher(LocationWeatherHandler.class.getName()));
            deviceCmdHandlerMap.put(1001, new CommandDispatcher(LbsResultHandler.class.getName()));
            deviceCmdHandlerMap.put(1003, new CommandDispatcher(LbsResultHandler.class.getName()));
            //通知消息推送相关
            deviceCmdHandlerMap.put(1004, new CommandDispatcher(NotificationApiHandler.class.getName()));
            deviceCmdHandlerMap.put(1005, new CommandDispatcher(NotificationApiHandler.class.getName()));
            deviceCmdHandlerMap.put(1007, new CommandDispatcher(NotificationApiHandler.class.getName()));
            deviceCmdHandlerMap.put(1008, new CommandDispatcher(NotificationApiHandler.class.getName()));
            deviceCmdHandlerMap.put(1016, new CommandDispatcher(NotificationApiHandler.class.getName()));
            deviceCmdHandlerMap.put(1010, new CommandDispatcher(QNotificationHandler.class.getName()));
            //错误上报
            deviceCmdHandlerMap.put(23, new CommandDispatcher(CrashReportHandler.class.getName()));
            //Find my device
            deviceCmdHandlerMap.put(124, new CommandDispatcher(FindMyDevHandler.class.getName()));
            deviceCmdHandlerMap.put(125, new CommandDispatcher(FindMyDevHandler.class.getName()));

            //透传
            deviceCmdHandlerMap.put(2000, new CommandDispatcher(PassThroughHandler.class.getName()));
            deviceCmdHandlerMap.put(2001, new CommandDispatcher(PassThroughResultHandler.class.getName()));
            //插件命令处理
            String pluginCmdHandlerClz = BluephoneCommandHandler.class.getName();
            // One class-name string is reused for the six ids 2200, 2201, 2202, 2204, 2205 and
            // 2206.
            deviceCmdHandlerMap.put(2200, new CommandDispatcher(pluginCmdHandlerClz));
            deviceCmdHandlerMap.put(2201, new CommandDispatcher(pluginCmdHandlerClz));
            deviceCmdHandlerMap.put(2202, new CommandDispatcher(pluginCmdHandlerClz));
            deviceCmdHandlerMap.put(2204, new CommandDispatcher(pluginCmdHandlerClz));
            deviceCmdHandlerMap.put(2205, new CommandDispatcher(pluginCmdHandlerClz));
            deviceCmdHandlerMap.put(2206, new CommandDispatcher(pluginCmdHandlerClz));

            // Call commands use id 203, apart from the 2200-range commands above.
            deviceCmdHandlerMap.put(203, new CommandDispatcher(PhoneCallCommandHandler.class.getName()));
            //音乐控制
            deviceCmdHandlerMap.put(32, new CommandDispatcher(MusicCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(7053, new CommandDispatcher(MusicCommandHandler.class.getName()));
            //OTA相关
            deviceCmdHandlerMap.put(7000, new CommandDispatcher(WatchCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(7001, new CommandDispatcher(WatchCommandHandler.class.getName()));

            //健康数据相关-START
            //接收上报数据
            deviceCmdHandlerMap.put(52, new CommandDispatcher(com.tencent.tws.phoneside.healthkit.HealthDataHandler.class.getName()));
            //配置计步信息
            deviceCmdHandlerMap.put(7200, new CommandDispatcher(com.tencent.tws.phoneside.healthkit.PedometerGoalCommandHandler.class.getName()));
            //健康数据相关-END

            //QQ账号管理
            deviceCmdHandlerMap.put(101, new CommandDispatcher(QQWatchCallbackHandler.class.getName()));
            // The six ids 101, 102, 104, 106, 108 and 109 all share one callback handler.
            deviceCmdHandlerMap.put(102, new CommandDispatcher(QQWatchCallbackHandler.class.getName()));
            deviceCmdHandlerMap.put(104, new CommandDispatcher(QQWatchCallbackHandler.class.getName()));
            deviceCmdHandlerMap.put(106, new CommandDispatcher(QQWatchCallbackHandler.class.getName()));
            deviceCmdHandlerMap.put(108, new CommandDispatcher(QQWatchCallbackHandler.class.getName()));
            deviceCmdHandlerMap.put(109, new CommandDispatcher(QQWatchCallbackHandler.class.getName()));


            //应用管理
            deviceCmdHandlerMap.put(3000, new CommandDispatcher(PackageCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(3001, new CommandDispatcher(PackageCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(3002, new CommandDispatcher(PackageCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(3003, new CommandDispatcher(PackageCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(3004, new CommandDispatcher(PackageCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(3005, new CommandDispatcher(PackageCommandHandler.class.getName()));

            //------------start 表盘使用到的socket接口处理---------//
            deviceCmdHandlerMap.put(43, new CommandDispatcher(WatchfaceCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(45, new CommandDispatcher(WatchfaceCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(4001, new CommandDispatcher(com.tencent.tws.phoneside.screenshot.ScreenShotHandler.class.getName()));

            deviceCmdHandlerMap.put(47, new CommandDispatcher(WatchfaceCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(49, new CommandDispatcher(WatchfaceCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(51, new CommandDispatcher(WatchfaceCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(53, new CommandDispatcher(WatchfaceCommandHandler.class.getName()));
            //------------end 表盘使用到的socket接口处理---------//

            deviceCmdHandlerMap.put(4003, new CommandDispatcher(PushHeadImgHandler.class.getName()));


            //手表轨迹查询
            deviceCmdHandlerMap.put(3006, new CommandDispatcher(com.tencent.tws.phoneside.track.TrackCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(3007, new CommandDispatcher(com.tencent.tws.phoneside.track.TrackCommandHandler.class.getName()));

            //上报手机电量
            deviceCmdHandlerMap.put(2304, new CommandDispatcher(PowerValueHandler.class.getName()));

            //判断包名是否存在
            deviceCmdHandlerMap.put(1013, new CommandDispatcher(ExistPackageCommand.class.getName()));

            //远程手机调用命令
            deviceCmdHandlerMap.put(7051, new CommandDispatcher(PhoneInvokeHandler.class.getName()));

            //ShakeHands
            deviceCmdHandlerMap.put(3101, new CommandDispatcher(PhoneSideShakeHandLogic.class.getName()));

            //滴滴
            deviceCmdHandlerMap.put(7301, new CommandDispatcher(com.tencent.tws.didi.DidiCommandHandler.class.getName()));
            deviceCmdHandlerMap.put(7302, new CommandDispatcher(com.tencent.tws.didi.DidiCommandHandler.class.getName()));

            //上报手机心率值
            deviceCmdHandlerMap.put(7201, new CommandDispatcher(com.tencent.tws.phoneside.healthkit.HealthHeartRateDataHandler.class.getName()));

            //NEW_DMA_WATCH_TO_CLOUD
            deviceCmdHandlerMap.put(7502, new CommandDispatcher(com.tencent.tws.phoneside.healthkit.NewDmaCommandHandler.class.getName()));

            //左右手配置信息
            deviceCmdHandlerMap.put(7601, new CommandDispatcher(com.tencent.tws.phoneside.business.LeftRightHandManager.class.getName()));


            //logshare
            deviceCmdHandlerMap.put(5000, new CommandDispatcher(com.tencent.tws.phoneside.logshare.LogShareHandler.class.getName()));
            deviceCmdHandlerMap.put(5001, new CommandDispatcher(com.tencent.tws.phoneside.logshare.LogShareHandler.class.getName()));
            deviceCmdHandlerMap.put(5002, new CommandDispatcher(com.tencent.tws.phoneside.logshare.LogShareHandler.class.getName()));
            deviceCmdHandlerMap.put(5003, new CommandDispatcher(com.tencent.tws.phoneside.logshare.LogShareHandler.class.getName()));

            // Hands over the completed table, an empty map of unsupported-command handlers and
            // DevMgr's connect-status handler thread. This is why DevMgr must be initialized
            // first. An id missing from the table gets no entry from this method.
            cmdDispatcher.init(deviceCmdHandlerMap, new SparseArray<UnSupportCmdHandler>(), DevMgr.getInstance().getConnectStatusHandlerThread());

            Log.i(tag, "end MsgDispatcher.getInstance().prepareToRecvMsg, cur time is " + System.currentTimeMillis());

            Log.i(tag, "begin WatchDeviceInfoHelper.getInstance().init, cur time is " + System.currentTimeMillis());
            // Registers the watch-connect receiver; the log text around this call names a
            // different class.
            WatchInfoManager.getInstance().registerConnectReceiver();
            Log.i(tag, "end WatchDeviceInfoHelper.getInstance().init, cur time is " + System.currentTimeMillis());

            Log.i(tag, "begin MsgSender.getInstance().init, cur time is " + System.currentTimeMillis());
            // The sender starts only after incoming commands have a route.
            MsgSender.getInstance().init();
            Log.i(tag, "end MsgSender.getInstance().init, cur time is " + System.currentTimeMillis());

            Log.i(tag, "begin AccountManager.getInstance, cur time is " + System.currentTimeMillis());
            AccountManager.getInstance();
            Log.i(tag, "end AccountManager.getInstance, cur time is " + System.currentTimeMillis());

            Log.i(tag, "begin WeChatApiModule.getInstance().init, cur time is " + System.currentTimeMillis());
            // The module is initialized through init3.
            WeChatApiModule.getInstance().init3();
            Log.i(tag, "end WeChatApiModule.getInstance().init, cur time is " + System.currentTimeMillis());


            Log.i(tag, "begin SyncLogic.getInstance().init, cur time is " + System.currentTimeMillis());
            // Sync starts after the sender, the account manager and the module above are up.
            SyncLogic.getInstance().start();
            Log.i(tag, "end SyncLogic.getInstance().init, cur time is " + System.currentTimeMillis());

            //init Listener
            Log.i(tag, "begin initNoticationsListener, cur time is " + System.currentTimeMillis());
            // Listener registration uses GlobalObj.g_appContext rather than the context parameter,
            // so that global must already be set. Each new Handler() binds to the Looper of the
            // thread calling init. init must therefore run on a thread with a Looper, or the
            // Handler constructor throws and the flag stays false.
            Context appContext = GlobalObj.g_appContext;
            notificationObserver = new SmsObserver(new Handler());
            // Passing true for notifyForDescendants means changes to URIs below SMS_URI also reach
            // the observer.
            appContext.getContentResolver().registerContentObserver(SmsObserver.SMS_URI, true, notificationObserver);
            callLogObserver = new MissedCallObserver(GlobalObj.g_appContext, new Handler());
            // Missed-call tracking observes the system call log, also including descendant URIs.
            appContext.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
            phoneStateListener = new PhoneCallStateListener();
            TelephonyManager telephonyManager = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Subscribes only to call-state changes; uninit passes LISTEN_NONE with the same
            // listener object to stop them.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            Log.i(tag, "end initNoticationsListener, cur time is " + System.currentTimeMillis());

            Log.i(tag, "begin QStatExecutor.init, cur time is " + System.currentTimeMillis());
            // Statistics use the context passed to init, not the global application context.
            QStatExecutor.init(context);
            Log.i(tag, "end QStatExecutor.init, cur time is " + System.currentTimeMillis());

            Log.i(tag, "begin FileTransferManager.getInstance, cur time is " + System.currentTimeMillis());
            FileTransferManager.getInstance();
            Log.i(tag, "end FileTransferManager.getInstance, cur time is " + System.currentTimeMillis());



            // 应用状态管理器初始化
            Log.i(tag, "begin ApplicationManager.getInstance, cur time is " + System.currentTimeMillis());
            ApplicationManager.getInstance();
            Log.i(tag, "end ApplicationManager.getInstance, cur time is " + System.currentTimeMillis());

            // Watchface net module
            Log.i(tag, "begin WatchfaceReqLogic.getInstance().init, cur time is " + System.currentTimeMillis());
            // The requester instance is created before its static initialize call runs, and this
            // order is kept.
            WatchfaceRequester.getInstance();
            WatchfaceRequester.initialize();
            Log.i(tag, "end WatchfaceReqLogic.getInstance().init, cur time is " + System.currentTimeMillis());

            //普通下载任务管理
            Log.i(tag, "begin StoreTaskManager.getInstance().init, cur time is " + System.currentTimeMillis());
            // The download task manager is set up before the store business that follows.
            StoreTaskManager.getInstance().init(context);
            Log.i(tag, "end StoreTaskManager.getInstance().init, cur time is " + System.currentTimeMillis());
            //商店业务逻辑处理
            Log.i(tag, "begin StoreBusiness.getInstance, cur time is " + System.currentTimeMillis());
            StoreBusiness.getInstance(context);
            Log.i(tag, "end StoreBusiness.getInstance, cur time is " + System.currentTimeMillis());

            //升级模块
            Log.i(tag, "begin ota init, cur time is " + System.currentTimeMillis());
            //setup 升级管理器
            WatchUpgradeManager.getInstance().initialize(context);
            // The watch upgrade manager is initialized first, then this manager receives the same
            // context.
            DmUpgradeWupManager.getInstance().setContext(context);
            Log.i(tag, "end ota init, cur time is " + System.currentTimeMillis());

            // setup 安装包裹管理
            Log.i(tag, "begin AppListDB.getInstance.init, cur time is " + System.currentTimeMillis());
            AppListStorage.getInstance(context);
            Log.i(tag, "end AppListDB.getInstance.init, cur time is " + System.currentTimeMillis());

            // The returned instances are stored so uninit can unregister them; the other
            // singletons here are not kept.
            healthKitHelper = DeviceInfoHandler.getInstance(context);
            healthDataHelper = HealthSendReceiversManager.getInstance(context);

            // 初始化配置信息
            Log.i(tag, "begin ConnectionStrategy.getInstance().init, cur time is " + System.currentTimeMillis());
            // Connection configuration is loaded near the end, after every handler and business
            // module has been created.
            ConnectionStrategy.getInstance().init();
            Log.i(tag, "end ConnectionStrategy.getInstance().init, cur time is " + System.currentTimeMillis());


            Log.i(tag, "begin TMAssistantSDKOpenSDKAPI.initOpenSDKAPI, cur time is " + System.currentTimeMillis());
            // The SDK gets the global application context, not the context parameter.
            TMAssistantSDKOpenSDKAPI.initOpenSDKAPI(GlobalObj.g_appContext);
            Log.i(tag, "end TMAssistantSDKOpenSDKAPI.initOpenSDKAPI, cur time is " + System.currentTimeMillis());

            // Creates the singleton that also serves command 4003 in the table.
            PushHeadImgHandler.getInstance();

            //蓝牙电话
            BluetoothPhoneManager.getInstance().init(context);
            //短信分词
            SmsParseManager.getInstance();

            // Reached only if every earlier step returned without throwing.
            initialized = true;
            Log.i(tag, "Init, init suc");
        }
    }

    /**
     * Releases only the two content observers, the call-state listener and the two health helpers.
     * The pipe, the dispatcher table and the other singletons started by init stay as they are,
     * and a later init calls their setup steps again.
     */
    public void uninit() {
        synchronized(this) {
            Context appContext = GlobalObj.g_appContext;
            // These must be the same observer objects that init registered; new objects would not
            // unregister them.
            appContext.getContentResolver().unregisterContentObserver(notificationObserver);
            appContext.getContentResolver().unregisterContentObserver(callLogObserver);
            TelephonyManager telephonyManager = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

            // These two fields are assigned late in init, so they may still be null here.
            if (null != healthKitHelper) {
                healthKitHelper.unregister();
            }

            if (null != healthDataHelper) {
                healthDataHelper.unregisterReceivers();
            }
            // Clearing the flag lets the next init run every step again and register fresh
            // observers and listeners.
            initialized = false;
            Log.i(tag, "UnInit, suc");
        }
    }
}
