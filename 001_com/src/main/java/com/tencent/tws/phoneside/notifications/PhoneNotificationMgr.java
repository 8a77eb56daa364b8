/*
 * Keeps a local table of per-app notification settings in step with three sources: the phone's
 * installed packages, a server whitelist and the app list a connected watch reports. Most public
 * entry points and callbacks only post a message to DataHandler, which runs on one HandlerThread,
 * so scans, merges, database writes and watch commands run one at a time in arrival order.
 * MSG_INIT_DATA runs first: it scans local apps, requests the whitelist, pushes every shown row to
 * the watch and asks the watch for its apps. A row is installType 12 (phone app), 11 (watch-only)
 * or 13 (phone app merged with a watch app through map_app). UI listeners receive rows split into
 * a watch group and a phone group through IUilistener.
 */
package com.tencent.tws.phoneside.notifications;

import TRom.PkgInfo;
import TRom.RomAccountInfo;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.notification.NotifyWupManager;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.WeChatUserInfo;
import com.tencent.tws.phoneside.qq.QQMsgManager;
import com.tencent.tws.phoneside.storage.NotifyDatabaseUtil;
import com.tencent.tws.phoneside.storage.WhiteListDbUtil;
import com.tencent.tws.phoneside.utils.MD5Util;
import com.tencent.tws.proto.NotifyItem;
import com.tencent.tws.proto.NotifyItemRsp;
import com.tencent.tws.qrom.preference.PreferenceManager;
import com.tencent.tws.qrom.utils.CollectLogger;
import com.tencent.utils.DeviceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import qrom.component.log.QRomLog;

public class PhoneNotificationMgr implements AccountManager.IAccountListener, NotifyWupManager.IServerCallback,
        DmStatus.DmListener {
    /**
     * Suffix appended to mUin to form a per-account preference key. handleDataForUI sets the flag
     * to true after its first run, and onLogout clears it. While it is false, whitelisted
     * phone-group rows are switched on.
     */
    private static final String SHARED_SET_CLOSE_FIRST_OPEN = "_close_first_open";
    /**
     * Posted at once by requestSyncData and also posted with a delay by handlePushUpdate, so that
     * several status changes share one full sync.
     */
    private static final int MSG_SYNC_DATA_TO_WATCH = 10;

    /**
     * Milliseconds handlePushUpdate waits before the full sync; every change made inside this
     * window is picked up by that single sync, because handleSyncAll reads the database when it
     * runs.
     */
    private static final int UPDATE_PUSH_DATA_DELAY = 5000;
    /**
     * Its obj is a Boolean set by onFirstLoginSuccess (true when loginType is 1), which becomes
     * the starting status of an installed MM_PKG row.
     */
    private static final int MSG_INIT_WECHAT = 12;

    /**
     * One entry from the bundled preinstall asset: package name, display name and sort position.
     * Packages present in this map get a default row, are kept at status 0 on uninstall, are
     * forced into the watch group and are listed first in the UI, ordered by pos.
     */
    public static final class PreInstall {
        public String pkg;
        public String cn_name;
        public int pos;
        public static final int TYPE_NO_ORDER = 10000;

        /**
         * Builds a map keyed by package name from data/tws_preinstall.xml in the assets. For the
         * i-th item element it reads the i-th pkg_name, cn_name and pos elements of the whole
         * document, so those three tag lists must appear in the same order as the items. A bad
         * item (missing text, non-numeric pos) is skipped by the inner catch. If opening or
         * parsing fails, whatever was collected so far is returned, possibly an empty map.
         */
        public static Map<String, PreInstall> parsePreInstall() {
            InputStream in = null;
            Map<String, PreInstall> list = new HashMap<String, PreInstall>();
            try {
                in = TheApplication.getInstance().getAssets().open("data/tws_preinstall.xml");
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document dom = builder.parse(in);
                NodeList itemNodes = dom.getElementsByTagName("item");
                for (int i = 0; i < itemNodes.getLength(); i++) {
                    try {
                        PreInstall p = new PreInstall();
                        p.pkg = dom.getElementsByTagName("pkg_name").item(i).getFirstChild()
                                .getNodeValue();
                        p.cn_name = dom.getElementsByTagName("cn_name").item(i).getFirstChild()
                                .getNodeValue();
                        p.pos = Integer.parseInt(dom.getElementsByTagName("pos").item(i)
                                .getFirstChild().getNodeValue());
                        printLog(TAG, p.pkg + "," + p.cn_name + "," + p.pos);
                        // A repeated pkg overwrites the earlier entry, so the last item with a
                        // given package wins.
                        list.put(p.pkg, p);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The asset stream is closed on every path, including after a parse failure.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return list;
        }
    }

    /**
     * Its obj is the NotifyApp passed to updateItemVisible; MSG_UPDATE_PUSH_DATA carries the one
     * passed to updatePush.
     */
    private static final int MSG_UPDATE_VISIBLE_DATA = 6;
    private static final int MSG_UPDATE_PUSH_DATA = 7;

    public static final boolean DEBUG_DEV_LOG = false;

    /** 初始化PhoneNotificationMgr */
    private static final int MSG_INIT_DATA = 1;
    /** 应用安装卸载 */
    private static final int MSG_PKG_CHANGE = 2;
    /** 更新白名单 */
    private static final int MSG_UPDATE_WHITELIST = 3;
    /** 校验白名单 */
    private static final int MSG_HANDLE_WHITELIST_BACK = 4;
    /** UI层收集数据消息 */
    private static final int MSG_LOAD_DATA_FOR_UI = 5;
    /** 通知手表发送手表APP信息回来 */
    private static final int MSG_REQUEST_WATCH_DATA = 8;
    /** 处理手表发送回来的数据 */
    private static final int MSG_HANDLE_WATCH_DATA = 9;
    /** 设备连接后同步数据 */
    private static final int MSG_DM_CONNECT = 11;

    /**
     * These two packages get special handling. parsePhoneApp always puts them in the watch group,
     * isSignatureSame skips the signature check for them, and their default rows come from
     * preProccessAPP and preProcessWechat rather than from the generic preinstall loop.
     */
    public static final String QQ_PKG = "com.tencent.mobileqq";
    public static final String MM_PKG = "com.tencent.mm";

    private static final String TAG = "PhoneNotificationMgr";

    /**
     * True while a delayed MSG_SYNC_DATA_TO_WATCH from handlePushUpdate is pending. handleSyncAll
     * clears it, so any full sync (from init, connect or requestSyncData) closes the window. It is
     * only touched on the handler thread.
     */
    private boolean isInLastPushDelay = false;

    private Context mContext;

    /**
     * Loaded once in the constructor and read afterwards by scanning, UI loading, package events
     * and isWatchApp.
     */
    private Map<String, PreInstall> preInstalls;
    /**
     * Account id seen by the last scan or account update. It keys the first-open preference, and
     * onAccountUpdate compares against it to decide whether to rescan.
     */
    private String mUin;
    /**
     * Stops scanPhoneLocalApp from running twice at once; each early return inside the scan resets
     * it to false.
     */
    private volatile boolean isScanning = false;

    private static CollectLogger mCollectLogger;

    private DeviceConnectReceiver mDeviceConnectReceiver;

    /**
     * Whitelist refetches are triggered by the custom device-connected broadcast registered here.
     */
    private void registerDeviceConnectReceiver() {
        mDeviceConnectReceiver = new DeviceConnectReceiver();
        IntentFilter deviceConnectFilter = new IntentFilter();
        deviceConnectFilter.addAction("Action.Tws.device_connected");
        mContext.registerReceiver(mDeviceConnectReceiver, deviceConnectFilter);
    }

    private class DeviceConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Action.Tws.device_connected")) {
                QRomLog.d(TAG, "DeviceConnectReceiver, device connected, to get white list");
                // Only the whitelist is refreshed here; the full sync on connection comes from
                // onConnect through MSG_DM_CONNECT.
                mDataHandler.sendEmptyMessage(MSG_UPDATE_WHITELIST);
            }
        }

    }

    /** 手机应用安装卸载广播管理类 */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent goes to the handler so that package processing runs off the main thread
            // and in order with scans and syncs.
            mDataHandler.obtainMessage(MSG_PKG_CHANGE, intent).sendToTarget();
        }
    };

    /** 单例 */
    private static volatile PhoneNotificationMgr mInstance;

    /**
     * Bound to the looper of the "PhoneNotificationMgr" HandlerThread; every message handler below
     * runs on that one thread.
     */
    private DataHandler mDataHandler;

    /** UI数据管理类 */
    private IUilistener mUiListener;

    /**
     * Order matters here. preInstalls is filled before the handler starts, because the
     * MSG_INIT_DATA scan reads it. The package and connection receivers, the account listener and
     * the connection-status listener are registered afterwards, and their messages queue behind
     * the init message.
     */
    private PhoneNotificationMgr(Context ctx) {
        this.mContext = ctx;

        preInstalls = PreInstall.parsePreInstall();

        if (mDataHandler == null) {
            final HandlerThread thread = new HandlerThread("PhoneNotificationMgr");
            thread.start();
            mDataHandler = new DataHandler(thread.getLooper());
            printLog(TAG, "init " + TAG);
            mDataHandler.sendEmptyMessage(MSG_INIT_DATA);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so the filter needs this data scheme to match
        // them at all.
        intentFilter.addDataScheme("package");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        registerDeviceConnectReceiver();

        AccountManager.getInstance().addAccountListener(this);

        DmStatus dmStstus = DmStatus.get();
        dmStstus.addListeners(this);
    }

    /**
     * Returns the single instance; ctx matters only on the call that creates it.
     */
    public static PhoneNotificationMgr getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new PhoneNotificationMgr(ctx);
        }
        return mInstance;
    }

    /**
     * Same lazy creation as getInstance, for callers that only need the background work started.
     */
    public static void init(Context ctx) {
        if (mInstance == null) {
            mInstance = new PhoneNotificationMgr(ctx);
        }
    }


    /**
     * Casts each message's obj to the type its sender used: Intent for package changes, a PkgInfo
     * list for the whitelist, NotifyApp for visible and push updates, and a NotifyItem list for
     * watch data.
     */
    private final class DataHandler extends Handler {
        public DataHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case MSG_LOAD_DATA_FOR_UI:// 更新UI数据
                handleDataForUI();
                break;

            case MSG_INIT_DATA:// 初始化本地数据
                // The scan runs first so that database rows exist before the sync and the watch
                // request read them.
                scanPhoneLocalApp();
                // This only starts the server request. Its result comes back later through
                // onResult as MSG_HANDLE_WHITELIST_BACK, so whitelist changes land after this
                // init's sync.
                updateWhiteList();
                handleSyncAll();
                handleRequestWatchData();
                break;

            case MSG_INIT_WECHAT:// 初始化微信
                handleInitWechat((Boolean) msg.obj);
                break;

            case MSG_PKG_CHANGE:
                processPkgChange((Intent) msg.obj);
                break;

            case MSG_UPDATE_WHITELIST:
                updateWhiteList();
                break;

            case MSG_HANDLE_WHITELIST_BACK:
                handleWhiteList((List<PkgInfo>) msg.obj);
                break;

            case MSG_UPDATE_VISIBLE_DATA:
                handleVisibleUpdate((NotifyApp) msg.obj);
                break;

            case MSG_UPDATE_PUSH_DATA:
                handlePushUpdate((NotifyApp) msg.obj);
                break;

            case MSG_REQUEST_WATCH_DATA:// 从手表获取数据
                handleRequestWatchData();
                break;

            case MSG_HANDLE_WATCH_DATA:// 校验手表的数据
                handleWatchData((ArrayList<NotifyItem>) msg.obj);
                break;

            case MSG_DM_CONNECT:
                // On connection the phone's rows are pushed first, then the watch is asked for its
                // own app list.
                handleSyncAll();
                handleRequestWatchData();
                break;

            case MSG_SYNC_DATA_TO_WATCH:
                handleSyncAll();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Sends every shown row to the watch as one list. A merged row (installType 13) with a map_app
     * sends the watch package name instead of its own; for example pkg "p.x" with map_app "w.x"
     * goes out as "w.x". Rows whose resulting package is empty are dropped. An empty or null table
     * sends nothing.
     */
    private void handleSyncAll() {
        printLog(TAG, "handleSyncAll()");

        // Cleared before any early return, so the next updatePush schedules a fresh delayed sync
        // even when this run sends nothing.
        isInLastPushDelay = false;

        ArrayList<NotifyApp> apps = NotifyDatabaseUtil.getAllShowData();

        if (apps == null || apps.size() == 0) {
            printLog(TAG, "handleSyncAll, apps return");
            return;
        }

        printLog(TAG, "handleSyncAll size : " + apps.size());

        ArrayList<NotifyItem> list = new ArrayList<NotifyItem>();
        for (NotifyApp app : apps) {
            NotifyItem item = new NotifyItem();
            if (app.installType == 13 && !TextUtils.isEmpty(app.map_app)) {
                item.pkg = app.map_app;
            } else {
                item.pkg = app.pkg;
            }

            if (!TextUtils.isEmpty(item.pkg)) {
                item.status = app.status;
                item.uin = app.uin;
                item.isPostWatch = app.isGrantPerm;
                list.add(item);
            }
        }

        handleSync2Watch(list);
    }

    /**
     * Sends the list only if a device is connected and an account with a non-empty id is logged
     * in; otherwise the list is silently dropped. The whole list goes out in one
     * CMD_QNOTIFICATION_SYNC_NOTIFY_REQ, and each item carries its own uin.
     */
    private void handleSync2Watch(ArrayList<NotifyItem> list) {

        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (null == oConnectedDev) {
            QRomLog.w(TAG, " driver is disconnected");
            return;
        }

        final RomAccountInfo loginAccountIdInfo = AccountManager.getInstance()
                .getLoginAccountIdInfo();
        if (loginAccountIdInfo == null || list == null) {
            return;
        }

        String uin = loginAccountIdInfo.getSAccount();
        if (TextUtils.isEmpty(uin)) {
            return;
        }

        printLog(TAG, "handleSync2Watch size : " + list.size());

        NotifyItemRsp rsp = new NotifyItemRsp();
        rsp.items = new ArrayList<NotifyItem>();
        rsp.items = list;

        MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QNOTIFICATION_SYNC_NOTIFY_REQ, rsp, null);
    }

    /**
     * Rows for QQ_PKG and MM_PKG match any watch item regardless of signature; all other rows need
     * identical signature strings.
     */
    private boolean isSignatureSame(NotifyApp localRecord, NotifyItem watchapp) {
        if (localRecord.signature.equals(watchapp.signature) ||
                localRecord.pkg.equals(QQ_PKG) ||
                localRecord.pkg.equals(MM_PKG)) {
            return true;
        }
        return false;
    }

    /**
     * Finds the first local row whose pkg equals the watch item's map_app and whose signature
     * matches. That row becomes a merged row: it takes the watch label, stores the watch package
     * in map_app, and gets category 1 and installType 13. It is written to the database and also
     * changed in local_apps, so the later pass in handleWatchData sees it as merged. Returns false
     * when nothing matches.
     */
    private boolean mergeWatchAppToLocalPhoneApp(NotifyItem watchapp, ArrayList<NotifyApp> local_apps) {
        boolean bMergeSuc = false;
        for (NotifyApp localRecord : local_apps) {

            // The inner test still requires the pkg match, so only a row named by map_app can be
            // merged.
            if (isWatchApp(localRecord) || localRecord.pkg.equals(watchapp.map_app)){
                if (localRecord.pkg.equals(watchapp.map_app) &&
                        isSignatureSame(localRecord, watchapp)) {

                    printLog(TAG, "合并手表应用到手机应用");

                    localRecord.label = watchapp.label;
                    localRecord.map_app = watchapp.pkg;
                    localRecord.category = 1;
                    localRecord.installType = 13;
                    NotifyDatabaseUtil.updateDb(mContext.getContentResolver(), localRecord);
                    bMergeSuc = true;
                    break;
                }
            }
        }

        return bMergeSuc;
    }

    /**
     * Reconciles the watch's report with the table in two passes. The first pass merges each
     * reported app into a phone row, or else refreshes or inserts a watch-only row. The second
     * pass walks the snapshot taken before the first: watch-only rows no longer reported are
     * deleted, and merged rows no longer reported are split back into phone rows. An empty or null
     * report returns at once, so it never deletes anything.
     */
    private void handleWatchData(ArrayList<NotifyItem> items) {
        if (items == null || items.size() == 0) {
            printLog(TAG, "handleWatchData null items");
            return;
        }

        printLog(TAG, "handleWatchData  items : " + items.size());

        // The snapshot is taken before inserts, so rows added in the first pass are not checked by
        // the second.
        ArrayList<NotifyApp> local_apps = NotifyDatabaseUtil.getAllShowData();
        ContentResolver contentResolver = mContext.getContentResolver();

        // mergeWatchAppToLocalPhoneApp
        for (NotifyItem watchapp : items) {
            printLog(TAG, "手表数据：" + watchapp.toString());

            // Items for "tws_local_account" and items not flagged isPostWatch are ignored and
            // never create or keep rows.
            if ("tws_local_account".equals(watchapp.pkg) || !watchapp.isPostWatch) {
                continue;
            }

            boolean isHandle = false;
            if (local_apps != null) {
                // 合并手表新添加的应用
                isHandle = mergeWatchAppToLocalPhoneApp(watchapp, local_apps);
            }

            if (!isHandle) {
                // Looked up by the watch package name; only the label of an existing row is
                // refreshed.
                NotifyApp exist = NotifyDatabaseUtil.getNotifyApp(watchapp.pkg);
                if (exist != null) {
                    exist.label = watchapp.label;
                    exist.signature = exist.signature;
                    NotifyDatabaseUtil.updateDb(contentResolver, exist);
                } else {// 新加
                    NotifyApp newApp = new NotifyApp();
                    // Without a map_app, the new row's pkg is the watch package. With one, pkg is
                    // the phone package and map_app the watch package, for example pkg "p.x" and
                    // map_app "w.x", which mergePhoneApp later promotes to installType 13 once
                    // "p.x" is scanned or installed.
                    if (TextUtils.isEmpty(watchapp.map_app)) {
                        newApp.pkg = watchapp.pkg;
                        newApp.map_app = "";
                    } else {
                        newApp.pkg = watchapp.map_app;
                        newApp.map_app = watchapp.pkg;
                        printLog(TAG, "手表应用" + newApp.map_app + "映射手机应用:" + newApp.pkg);
                    }
                    newApp.label = watchapp.label;
                    newApp.isGrantPerm = watchapp.isPostWatch;
                    newApp.isShowMain = true;
                    newApp.category = 1;
                    newApp.isWhiteList = false;
                    newApp.isWatchApp = true;
                    newApp.status = 1;
                    newApp.installType = 11;
                    newApp.signature = watchapp.signature;
                    newApp.uin = watchapp.uin;
                    NotifyDatabaseUtil.insertDb(contentResolver, newApp);
                }
            }
        }

        if (local_apps == null) {
            return;
        }

        for (NotifyApp phoneApp : local_apps) {

            // 普通手机应用，不处理
            if (phoneApp.installType == 12) {
                continue;
            }

            boolean found = false;
            // 先排查混合应用
            if (phoneApp.installType == 13) {
                for (NotifyItem watchapp : items) {
                    if (phoneApp.map_app.equals(watchapp.pkg) && isSignatureSame(phoneApp, watchapp)) {
                        found = true;
                        break;
                    }
                }

                if (found) {// 数据混合应用有效，不做后续处理
                    // A still-valid merged row is kept and the pass moves on to the next row in
                    // local_apps.
                    continue;
                }
                // 手表纯安装应用
            } else if (phoneApp.installType == 11) {

                for (NotifyItem watchapp : items) {
                    if (phoneApp.pkg.equals(watchapp.pkg) && isSignatureSame(phoneApp, watchapp)) {
                        found = true;
                        break;
                    }
                }

                if (found) {// 数据混合应用有效
                    continue;
                }
            }

            // 数据不同，进行处理
            if (!found) {
                // 删除手表APP
                if (phoneApp.installType == 11) {
                    // A watch-only row the watch no longer reports is removed outright.
                    NotifyDatabaseUtil.deleteRecord(contentResolver, phoneApp.pkg, phoneApp.uin);
                    printLog(TAG, "删除手表APP记录:" + phoneApp.toString());
                    // 拆分混合应用
                } else if (phoneApp.installType == 13) {
                    PackageManager pm = mContext.getPackageManager();
                    try {
                        // The merged row is rebuilt from PackageManager through parsePhoneApp,
                        // which gives installType 12 and an empty map_app, and it keeps the old
                        // status. If the phone package is gone, the lookup throws, the catch logs
                        // it, and the row stays unchanged.
                        ApplicationInfo info = pm.getApplicationInfo(phoneApp.pkg,
                                0);
                        NotifyApp app = parsePhoneApp(info, pm, phoneApp.uin);
                        // parsePhoneApp rejects packages that are not launchable, home apps and
                        // system SMS or dialer apps; for those the merged row is deleted instead
                        // of split.
                        if (app == null) {
                            printLog(TAG, "数据产生错误，删除");
                            NotifyDatabaseUtil.deleteRecord(contentResolver, phoneApp.pkg,
                                    phoneApp.uin);
                            continue;
                        }

                        app.status = phoneApp.status;
                        printLog(TAG, "手表端数据已删除，更新本地数据:" + app.toString());
                        NotifyDatabaseUtil.updateDb(contentResolver, app);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Needs a connected device and a logged-in account with a non-empty id. It sends
     * CMD_QNOTIFICATION_PKG_EXIST_REQ with one item whose only field set here is the account id;
     * the watch's list, when passed to processWatchDataBack, is reconciled by handleWatchData.
     */
    private void handleRequestWatchData() {
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (null == oConnectedDev) {
            QRomLog.w(TAG, " driver is disconnected");
            return;
        }

        final RomAccountInfo loginAccountIdInfo = AccountManager.getInstance()
                .getLoginAccountIdInfo();
        if (loginAccountIdInfo == null) {
            return;
        }

        String uin = loginAccountIdInfo.getSAccount();
        if (TextUtils.isEmpty(uin)) {
            return;
        }

        printLog(TAG, "通知手表发送手表APP信息回来");

        NotifyItemRsp rsp = new NotifyItemRsp();
        rsp.items = new ArrayList<NotifyItem>();
        NotifyItem app = new NotifyItem();
        app.uin = uin;
        rsp.items.add(app);
        MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QNOTIFICATION_PKG_EXIST_REQ, rsp, null);

    }

    /**
     * Saves a status change and schedules one batched sync. Turning QQ_PKG off (status 0) also
     * calls notifyQQApi(false, false) first. A new row is inserted without scheduling a sync. For
     * an existing row only pkg and status are copied over. For example, toggles at 0 s, 1 s and 2
     * s schedule one sync at 5 s that carries all three changes.
     */
    private void handlePushUpdate(NotifyApp app) {

        if (QQ_PKG.equals(app.pkg) && app.status==0) {
            // qq关闭全部通知的话需要把全部通知关闭掉
            QQMsgManager.getInstance(mContext).notifyQQApi(false, false);
        }

        // 首先做一次查询
        NotifyApp old = NotifyDatabaseUtil.getNotifyApp(app.pkg);
        if (old == null) {// 新加
            NotifyDatabaseUtil.insertDb(mContext.getContentResolver(), app);
        } else {
            old.pkg = app.pkg;
            old.status = app.status;
            NotifyDatabaseUtil.updateDb(mContext.getContentResolver(), old);

            // 如果不在短期机制，就把UI的改变进行同步
            if (!isInLastPushDelay) {
                isInLastPushDelay = true;
                Message msg = Message.obtain(mDataHandler, MSG_SYNC_DATA_TO_WATCH);
                mDataHandler.sendMessageDelayed(msg, UPDATE_PUSH_DATA_DELAY);
            } else {
                QRomLog.d(TAG, "is in last push delay, ignore");
            }
        }
    }

    /**
     * Builds a one-item list in the same form handleSyncAll uses: a merged row with a map_app
     * sends the watch package, and any other row sends its own pkg.
     */
    private ArrayList<NotifyItem> packageSync(NotifyApp app) {
        ArrayList<NotifyItem> list = new ArrayList<NotifyItem>();
        NotifyItem item = new NotifyItem();

        if (app.installType == 13 && !TextUtils.isEmpty(app.map_app)) {
            item.pkg = app.map_app;
        } else {
            item.pkg = app.pkg;
        }

        item.status = app.status;
        item.uin = app.uin;

        list.add(item);

        return list;
    }

    /**
     * Sends one item with app.pkg and status when a device is connected; unlike handleSync2Watch
     * it does not check the account and does not swap in map_app.
     */
    private void updateWatchData(NotifyApp app) {

        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (null == oConnectedDev) {
            QRomLog.w(TAG, " driver is disconnected");
            return;
        }

        NotifyItem item = new NotifyItem();
        item.pkg = app.pkg;
        item.status = app.status;
        NotifyItemRsp rsp = new NotifyItemRsp();
        rsp.items = new ArrayList<NotifyItem>();
        rsp.items.add(item);
        MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QNOTIFICATION_SYNC_NOTIFY_REQ, rsp, null);

    }

    /**
     * 更新普通APP的显示状态到数据库
     */
    private void handleVisibleUpdate(NotifyApp app) {
        // 首先做一次查询
        NotifyApp old = NotifyDatabaseUtil.getNotifyApp(app.pkg);
        if (old == null) {// 新加

            final ContentResolver resolver = mContext.getContentResolver();
            if (WhiteListDbUtil.isExist(app.pkg, resolver)) {
                app.isWhiteList = true;
            }

            NotifyDatabaseUtil.insertDb(resolver, app);

        } else {
            old.pkg = app.pkg;
            old.isShowMain = app.isShowMain;
            old.status = app.status;
            NotifyDatabaseUtil.updateDb(mContext.getContentResolver(), old);
        }
    }

    /**
     * 供UI层收集手机以及手表的列表数据
     */
    private void handleDataForUI() {

        if (mUiListener == null) {
            return;
        }

        ArrayList<NotifyApp> apps = NotifyDatabaseUtil.getAllShowData();


        // A null read is treated as an empty list, so the listener still receives the preinstalled
        // rows and onDataFinish.
        if (apps == null) {
            apps = new ArrayList<NotifyApp>();
            printLog(TAG, "分类应用过程，从数据库独处数据为Null");
        }
        ContentResolver contentResolver = mContext.getContentResolver();

        // UI通知分类数据
        // 按pos排序
        List<Map.Entry<String, PreInstall>> list = new ArrayList<Map.Entry<String, PreInstall>>(preInstalls.entrySet());
        // Ascending by pos, compared by the sign of the difference: pos 3 against pos 1 gives 2,
        // so 1 is returned and pos 1 comes first. Entries with equal pos keep the HashMap's
        // iteration order, which has no defined order.
        Collections.sort(list, new Comparator<Map.Entry<String, PreInstall>>() {
            // 升序排序
            @Override
            public int compare(Map.Entry<String, PreInstall> o1,
                               Map.Entry<String, PreInstall> o2) {
                PreInstall PreInstall1 = o1.getValue();
                PreInstall PreInstall2 = o2.getValue();
                int ret = PreInstall1.pos - PreInstall2.pos;
                if(ret > 0) return 1;
                if(ret < 0) return -1;
                return 0;
            }
        });

        for (Map.Entry<String, PreInstall> entry : list) {
            PreInstall value = entry.getValue();
            // Each preinstalled row is read fresh from the database; packages with no row yet are
            // skipped.
            NotifyApp spec = NotifyDatabaseUtil.getNotifyApp(entry.getKey());
            if (spec != null) {
                mUiListener.onWatchApps(spec);
            }
        }

        boolean isCloseFirstOpen = isCloseFirstOpen();
        for (NotifyApp app : apps) {
            printLog(TAG, "handleDataForUI()," + app.toString());

            // 展示应用列表，主要做一些过滤
            if (!app.isShowMain) {
                continue;
            }

            // 过滤未安装的默认应用
            if (!DeviceUtils.checkAppInstalled(mContext, app.pkg) &&
                    app.installType == 12) {
                continue;
            }

            // The preInstalls check keeps preinstalled rows from being sent twice, since the first
            // loop already delivered them.
            if ((app.category == 1 || app.installType != 12) &&
                    (mUiListener != null && preInstalls.get(app.pkg) == null)) {
                printLog(TAG, app.pkg + "显示到手表分类");
                mUiListener.onWatchApps(app);

                // 手机应用
            } else if (app.category == 2 && mUiListener != null) {
                printLog(TAG, app.pkg + "显示到手机分类");
                // Before the first UI load per account, whitelisted phone rows are switched on and
                // saved; after the flag is set the user's own choice is left alone.
                if (!isCloseFirstOpen && app.isWhiteList && app.category == 2) {
                    app.status = 1;
                    NotifyDatabaseUtil.updateDb(contentResolver, app);
                }

                mUiListener.onPhoneApps(app);
            }
        }

        if (mUiListener != null) {
            mUiListener.onDataFinish();
        }

        // Written after the listener has the data. Because onLogout clears it, the next first load
        // switches whitelisted rows on again.
        if (!isCloseFirstOpen) {
            setCloseFirstOpen(true);
        }
    }

    /**
     * 更新白名单
     *
     * @param list
     *            WUP请求的数据内容
     */
    private void handleWhiteList(List<PkgInfo> list) {

        if (list == null) {
            return;
        }
        printLog(TAG, "handleWhiteList, size : " + list.size());

        final RomAccountInfo loginAccountIdInfo = AccountManager.getInstance()
                .getLoginAccountIdInfo();
        if (loginAccountIdInfo == null) {
            return;
        }
        String uin = loginAccountIdInfo.getSAccount();
        if (TextUtils.isEmpty(uin)) {
            return;
        }

        final PackageManager pm = mContext.getPackageManager();
        final ContentResolver resolver = mContext.getContentResolver();

        for (PkgInfo info : list) {
            if (TextUtils.isEmpty(info.sPackageName)) {
                continue;
            }

            if (!WhiteListDbUtil.isExist(info.sPackageName, resolver)) {
                // The table entry is written before the install check, so an uninstalled package
                // is only recorded here; a later install or scan picks up its whitelist state.
                WhiteListDbUtil.insert(info.sPackageName, resolver);

                NotifyApp app = NotifyDatabaseUtil.getNotifyApp(info.sPackageName);

                if (DeviceUtils.checkAppInstalled(mContext, info.sPackageName)) {

                    try {
                        ApplicationInfo appInfo = pm.getApplicationInfo(info.sPackageName, 0);
                        String label = pm.getApplicationLabel(appInfo).toString();
                        if (app == null) {
                            app = NotifyApp.createDefaultWhiteApp(info.sPackageName, uin, label);
                            NotifyDatabaseUtil.insertDb(resolver, app);
                            printLog(TAG, app.pkg + "插入白名单中");
                        } else if (!app.isWhiteList) {
                            app.isWhiteList = true;
                            app.isShowMain = true;
                            app.label = label;
                            NotifyDatabaseUtil.updateDb(resolver, app);
                            printLog(TAG, app.pkg + "更新白名单");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Uses a new NotifyWupManager per call with this object as callback; the result arrives
     * through onResult or onError, and onResult reposts it to the handler.
     */
    private void updateWhiteList() {

        // WUP请求初始化
        NotifyWupManager manager = new NotifyWupManager(this);
        manager.startUp(mContext);
        manager.getWhiteList();
    }

    /**
     * Handles install and removal broadcasts, and needs a logged-in account. On install, an app
     * that passes parsePhoneApp either refreshes its existing row or gets a new row whose status
     * and visibility depend on whitelist, preinstall and permission. On removal, a replacing
     * update is ignored, a preinstalled row is switched off, a merged row is split back to
     * watch-only and a phone row is deleted.
     */
    private void processPkgChange(Intent intent) {
        String action = intent.getAction();
        printLog(TAG, "br invoke  : " + action);
        String pkg = intent.getData().getSchemeSpecificPart();
        ContentResolver contentResolver = mContext.getContentResolver();

        final RomAccountInfo loginAccountIdInfo = AccountManager.getInstance()
                .getLoginAccountIdInfo();
        if (loginAccountIdInfo == null) {
            return;
        }
        String uin = loginAccountIdInfo.getSAccount();
        if (TextUtils.isEmpty(uin)) {
            return;
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            printLog(TAG, "install  : " + pkg);
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo info = null;
            try {
                info = pm.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A package that cannot be looked up right after install is ignored.
                return;
            }

            if (info == null) {
                printLog(TAG, "新安装应用确查不到INFO，系统异常!");
            } else {
                NotifyApp app = parsePhoneApp(info, pm, uin);
                if (app == null) {
                    return;
                }

                NotifyApp dbApp = NotifyDatabaseUtil.getNotifyApp(pkg);
                if (dbApp != null) {
                    printLog(TAG, "数据库发现有记录，进行合并尝试:" + dbApp.toString());
                    // An existing row, for example a watch-only row mapped to this package, may
                    // become a merged row; afterwards permission, watch flag and label are
                    // refreshed while status keeps the user's choice.
                    mergePhoneApp(dbApp, app);

                    dbApp.isGrantPerm = app.isGrantPerm;
                    dbApp.isWatchApp = app.isWatchApp;
                    dbApp.label = app.label;
                    NotifyDatabaseUtil.updateDb(contentResolver, dbApp);

                } else {

                    // 白名单逻辑
                    if (WhiteListDbUtil.isExist(pkg, contentResolver)) {
                        // A whitelisted or preinstalled package starts on and shown. Any other
                        // package starts on only if it holds the POST_NOTIFICATION permission, and
                        // is shown only if it is a watch app.
                        app.status = 1;
                        app.isWhiteList = true;
                        app.isShowMain = true;
                    } else if (preInstalls.get(pkg) != null) {
                        app.status = 1;
                        app.isWhiteList = false;
                        app.isShowMain = true;
                    } else {
                        app.isWhiteList = false;
                        if (app.isGrantPerm) {
                            app.status = 1;
                        } else {
                            app.status = 0;
                        }

                        if (app.isWatchApp) {
                            app.isShowMain = true;
                        } else {
                            app.isShowMain = false;
                        }
                    }

                    NotifyDatabaseUtil.insertDb(contentResolver, app);
                    // Only a shown row reaches the listener, routed by category just as
                    // handleDataForUI does.
                    if (mUiListener != null && app.isShowMain) {

                        if (app.category == 1) {
                            mUiListener.onWatchApps(app);
                        } else if (app.category == 2) {
                            mUiListener.onPhoneApps(app);
                        }
                    }
                }

            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // An app update sends REMOVED with EXTRA_REPLACING; ignoring it keeps the row, and the
            // ADDED broadcast that follows finds the row and only refreshes it.
            boolean isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            if (isReplacing) {
                QRomLog.d(TAG, "this is replacing app for " + pkg + ", do not change its status");
                return;
            }
            // 如果是预装的仅仅更新状态
            if (preInstalls.get(pkg) != null) {
                NotifyApp app = NotifyDatabaseUtil.getNotifyApp(pkg);
                if (app != null) {
                    app.status = 0;
                    NotifyDatabaseUtil.updateDb(contentResolver, app);
                }
            } else {
                printLog(TAG, "uninstall : " + pkg);
                NotifyApp app = NotifyDatabaseUtil.getNotifyApp(pkg);
                if (app != null) {
                    // Watch-only rows (installType 11) are left as they are on uninstall.
                    if (app.installType == 13) {
                        seperatePhoneApp(app);
                    } else if (app.installType == 12) {
                        NotifyDatabaseUtil.deleteRecord(contentResolver, pkg, uin);
                    }
                }
            }
        }
    }

    /**
     * 扫描手机所有APP列表
     */
    private void scanPhoneLocalApp() {
        // 防止并发扫描手机
        if (isScanning) {
            printLog(TAG, "扫描中...");
            return;
        }

        isScanning = true;

        PackageManager pm = mContext.getPackageManager();
        List<ApplicationInfo> infos = pm.getInstalledApplications(0);

        ContentResolver contentResolver = mContext.getContentResolver();

        if (infos == null) {
            isScanning = false;
            return;
        }

        if (contentResolver == null) {
            isScanning = false;
            return;
        }

        final RomAccountInfo loginAccountIdInfo = AccountManager.getInstance()
                .getLoginAccountIdInfo();
        if (loginAccountIdInfo == null) {
            QRomLog.d(TAG, "scanPhoneLocalApp, accountInfo is null");
            isScanning = false;
            return;
        }
        String uin = loginAccountIdInfo.getSAccount();
        mUin = uin;
        if (TextUtils.isEmpty(mUin)) {
            QRomLog.d(TAG, "scanPhoneLocalApp, uin is empty");
            isScanning = false;
            return;
        }

        // Seeding runs before the table is read, so the default QQ_PKG and preinstalled rows count
        // as existing rows in the loop below.
        preProccessAPP(pm, uin, contentResolver);

        ArrayList<String> dbApps = NotifyDatabaseUtil.getAllData();

        ArrayList<String> scanPkgs = new ArrayList<String>();
        ArrayList<NotifyApp> phoneApps = new ArrayList<NotifyApp>();

        printLog(TAG, "scan app, local uin : " + uin);
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            ApplicationInfo info = infos.get(i);
            printLog(TAG, ">>>>> " + info.packageName);
            // Recorded before filtering, so a package that is still installed but rejected by
            // parsePhoneApp keeps its row in the deletion pass.
            scanPkgs.add(info.packageName);
            // 解析本地手机APP,执行流程如下：
            // 1.去PackageManager得到info
            // 2.通过下面的parsePhoneApp进行初筛
            // dbApps是数据库中所有app列表
            NotifyApp app = parsePhoneApp(info, pm, uin);
            // 手机非启动APP过滤掉
            if (app == null) {
                continue;
            }

            if (info != null && dbApps.contains(info.packageName)) {
                printLog(TAG, "数据库内有" + info.packageName);
                NotifyApp scanApp = parsePhoneApp(info, pm, uin);
                NotifyApp dbApp = NotifyDatabaseUtil.getNotifyApp(info.packageName);
                if (scanApp == null || dbApp == null) {
                    QRomLog.e(TAG, "scanApp is null, or dbApp is null, err, continue");
                    continue;
                }
                // The second parse feeds mergePhoneApp; the watch and permission flags are taken
                // from the first parse and written only when one of them changed.
                mergePhoneApp(dbApp, scanApp);
                boolean isWatchAppChanged = false;
                isWatchAppChanged = dbApp.isWatchApp != app.isWatchApp;
                boolean isGrantPermChanged = dbApp.isGrantPerm != app.isGrantPerm;
                if (isWatchAppChanged || isGrantPermChanged) {
                    dbApp.isWatchApp = app.isWatchApp;
                    dbApp.isGrantPerm = app.isGrantPerm;
                    NotifyDatabaseUtil.updateDb(contentResolver, dbApp);
                }
            } else { // 没在数据中找到的手机app，表示初次进入下面query需要做一次针对这个table的initial

                if (WhiteListDbUtil.isExist(app.pkg, contentResolver)) {
                    // New whitelisted rows start off (status 0) but shown; handleDataForUI
                    // switches them on during the first UI load for the account.
                    app.status = 0;
                    app.isWhiteList = true;
                    app.isShowMain = true;
                } else {
                    if (app.isGrantPerm) {
                        app.status = 1;
                    } else {
                        app.status = 0;
                    }

                    if (app.isWatchApp) {
                        app.isShowMain = true;
                    } else {
                        app.isShowMain = false;
                    }

                    app.isWhiteList = false;
                }
                phoneApps.add(app);
            }
        }
        // 上面相当于做了一次初筛或者初次
        printLog(TAG, "发现新增的包:" + phoneApps.toString());
        // Inserts are deferred until the loop ends, so lookups inside the loop see only rows that
        // existed before the scan.
        for (NotifyApp pa : phoneApps) {
            NotifyDatabaseUtil.insertDb(contentResolver, pa);
        }
        ArrayList<NotifyApp> dbDatas = NotifyDatabaseUtil.getAllNotifyData();
        printLog(TAG, "处理减少的包");
        if (dbDatas != null && dbDatas.size() > 0) {

            for (NotifyApp app : dbDatas) {
                // Only plain phone rows for non-preinstalled packages that are no longer installed
                // are deleted; watch-only and merged rows are left for handleWatchData.
                if (!scanPkgs.contains(app.pkg) && app.installType == 12
                        && preInstalls.get(app.pkg) == null) {
                    printLog(TAG, "删除手表应用:" + app.toString());
                    NotifyDatabaseUtil.deleteRecord(contentResolver, app.pkg, uin);
                }
            }
        }

        isScanning = false;
    }

    /**
     * 预先装载预装APP
     *
     * @param pm
     * @param uin
     * @param contentResolver
     */
    private void preProccessAPP(PackageManager pm,
                                String uin,
                                ContentResolver contentResolver) {

        // 首先处理QQ
        NotifyApp qq_app = NotifyDatabaseUtil.getNotifyApp(QQ_PKG, uin);
        if (qq_app == null) {
            NotifyApp app = null;
            if (DeviceUtils.checkAppInstalled(mContext, QQ_PKG)) {
                ApplicationInfo info = null;
                try {
                    info = pm.getApplicationInfo(QQ_PKG, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if (info != null) {
                    app = parsePhoneApp(info, pm, uin);
                    // 手机非启动APP过滤掉
                    if (app == null) {
                    } else {// 只有QQ有效的启动场景下才显示到手表页面
                        if (QQMsgManager.getInstance(mContext).notifyQQApi(true, false) == 0) {
                            app.status = 1;
                        } else {
                            app.status = 0;
                        }
                    }
                }
            } else {
                PreInstall preInstall = preInstalls.get(QQ_PKG);
                QQ_NOTIFY: {
                    app = NotifyApp.createDefaulApp(QQ_PKG, uin);
                    app.label = preInstall.cn_name;
                    app.pkg = QQ_PKG;// 预装的qq安装包名,
                    // 如果有不同的包名，需要特殊处理
                    app.uin = uin;
                    app.isShowMain = true;
                    app.status = 0;
                    app.isGrantPerm = true;
                    app.isWatchApp = true;
                    // 不映射
                    app.map_app = "";
                    app.signature = "";
                    app.category = 1;
                    app.isWhiteList = false;
                    app.installType = 12;
                    // The row's unique key is the account id followed by the package name.
                    app.onlyFlag = uin + QQ_PKG;
                }
            }
            if (app != null) {
                printLog(TAG, "初始化QQ : " + app.toString());
                NotifyDatabaseUtil.insertDb(contentResolver, app);
            }
        }

        // 处理其他预装应用
        for (Map.Entry<String, PreInstall> entry : preInstalls.entrySet()) {
            // MM_PKG is skipped because its row is created by preProcessWechat after the first
            // login.
            if (QQ_PKG.equals(entry.getKey()))
                continue;
            if (MM_PKG.equals(entry.getKey()))
                continue;
            PreInstall preInstall = entry.getValue();
            NotifyApp pre_app = NotifyDatabaseUtil.getNotifyApp(preInstall.pkg, uin);
            if (pre_app == null) {
                pre_app = NotifyApp.createDefaulApp(preInstall.pkg, uin);
                pre_app.label = preInstall.cn_name;
                pre_app.pkg = preInstall.pkg;// 预装应用包名
                pre_app.uin = uin;
                pre_app.isShowMain = true;
                pre_app.status = 1;
                pre_app.isGrantPerm = true;
                pre_app.isWatchApp = true;
                // 不映射
                pre_app.map_app = "";
                pre_app.signature = "";
                pre_app.category = 1;
                pre_app.isWhiteList = false;
                pre_app.installType = 12;
                pre_app.onlyFlag = uin + preInstall.pkg;
                NotifyDatabaseUtil.insertDb(contentResolver, pre_app);
            }
        }
    }

    /**
     * Needs a logged-in account with a non-empty id, then seeds the MM_PKG row on the handler
     * thread.
     */
    private void handleInitWechat(boolean open) {
        final RomAccountInfo loginAccountIdInfo = AccountManager.getInstance()
                .getLoginAccountIdInfo();
        if (loginAccountIdInfo == null) {
            QRomLog.e(TAG, "accountInfo is null");
            return;
        }
        String uin = loginAccountIdInfo.getSAccount();
        if (TextUtils.isEmpty(uin)) {
            QRomLog.e(TAG, "account id is empty");
            return;
        }

        PackageManager pm = mContext.getPackageManager();

        ContentResolver contentResolver = mContext.getContentResolver();

        preProcessWechat(pm, uin, contentResolver, open);
    }

    /**
     * Public, so it runs on the caller's thread when called directly. It creates the MM_PKG row
     * only if none exists for the account, so open matters just the first time. An installed,
     * launchable app gets status 1 or 0 from open; otherwise a shown, switched-off placeholder
     * carrying the preinstall name is made.
     */
    public void preProcessWechat(PackageManager pm,
            String uin,
            ContentResolver contentResolver, boolean open) {
        NotifyApp mm_app = NotifyDatabaseUtil.getNotifyApp(MM_PKG, uin);
        if (mm_app == null) {
            NotifyApp app = null;
            if (DeviceUtils.checkAppInstalled(mContext, MM_PKG)) {
                ApplicationInfo info = null;
                try {
                    info = pm.getApplicationInfo(MM_PKG, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (info != null) {
                    app = parsePhoneApp(info, pm, uin);
                    // 手机非启动APP过滤掉
                    if (app == null) {
                    } else {
                        // 直接显示
                        app.status = open ? 1 : 0;
                    }
                }
            } else {
                PreInstall preInstall = preInstalls.get(MM_PKG);
                MM_NOTIFY: {
                    app = NotifyApp.createDefaulApp(MM_PKG, uin);
                    app.label = preInstall.cn_name;
                    app.pkg = MM_PKG;// 预装的微信安装包名,
                    // 如果有不同的包名，需要特殊处理
                    app.uin = uin;
                    app.isShowMain = true;
                    app.status = 0;
                    app.isGrantPerm = true;
                    app.isWatchApp = true;
                    // 不映射
                    app.map_app = "";
                    app.signature = "";
                    app.category = 1;
                    app.isWhiteList = false;
                    app.installType = 12;
                    app.onlyFlag = uin + MM_PKG;
                }
            }
            if (app != null) {
                printLog(TAG, "初始化微信 : " + app.toString());
                NotifyDatabaseUtil.insertDb(contentResolver, app);
            }
        }
    }

    /**
     * 合并手机应用
     * @param dbApp 数据库中查询到的app
     * @param scanApp 手机扫描到的app
     */
    private void mergePhoneApp(NotifyApp dbApp, NotifyApp scanApp) {
        // 手表纯安装应用合并到手机
        if (dbApp.installType == 11 && !TextUtils.isEmpty(dbApp.map_app)) {
            if (scanApp.pkg.equals(dbApp.pkg)) {
                dbApp.installType = 13;
                printLog(TAG, "合并手表手机应用信息:" + dbApp.toString());
                NotifyDatabaseUtil.updateDb(mContext.getContentResolver(), dbApp);
            }
        }
    }

    /**
     * Reverses a merge when the phone package is removed. pkg takes the watch package from map_app
     * and installType returns to 11, so pkg "p.x" with map_app "w.x" becomes pkg "w.x", and
     * map_app stays "w.x".
     */
    private void seperatePhoneApp(NotifyApp app) {
        app.installType = 11;
        app.pkg = app.map_app;

        NotifyDatabaseUtil.updateDb(mContext.getContentResolver(), app);

        printLog(TAG, "手机应用被卸载，分离手机信息:" + app.toString());
    }

    /**
     * Returns null for an empty package name, a package with no launcher activity, a home-screen
     * app, a system SMS or dialer app, or a failed lookup. Otherwise it builds an installType 12
     * row with the watch flag from "tos.watch_app" meta-data, the permission flag, an MD5 of the
     * first signature and a category. Only watch-group rows get isShowMain here, so callers set
     * visibility for the rest.
     */
    private NotifyApp parsePhoneApp(ApplicationInfo info, PackageManager pm, String uin) {
        
        NotifyApp app = null;
        try {
            
            String infoPackageName = info.packageName;
            boolean isSpecificWatch = false;
            
            if(TextUtils.isEmpty(infoPackageName)){
                
                QRomLog.e(TAG, "parsePhoneApp, infoPackageName is empty");
                return app;
            }
            
            if (!haveActionMainAndCategoryLauncherForPackage(mContext, infoPackageName)){
              
                QRomLog.d(TAG, "packageName : " + infoPackageName + ", is not show in launcher, do not show in ui");
                return app;
            } 
            
            if(isLauncherApp(mContext,infoPackageName)){
                
                QRomLog.d(TAG, "packageName : " + infoPackageName + " is launcher, do not show in ui");
                return app;
            }
                
            if(isSystemAppAndMMSAppOrDialerApp(info,infoPackageName)){
                
                QRomLog.d(TAG, "this is mms or dialer app");
                return app;
            }
            
            if (preInstalls.get(infoPackageName) != null) {
                printLog(TAG, "scan preinstall pkg " + infoPackageName);
                isSpecificWatch = true;
            }
            
            PackageItemInfo pkginfo = pm.getApplicationInfo(infoPackageName,
                    PackageManager.GET_META_DATA);
            
            app = new NotifyApp();
            app.uin = new String(uin);
            app.pkg = infoPackageName;
            app.label = pm.getApplicationLabel(info);
            app.installType = 12;// 普通的安装类型
            app.map_app = "";

            Bundle bundle = pkginfo.metaData;
            if(bundle != null) {
                String value = bundle.getString("tos.watch_app");
                // Any non-empty value of this meta-data key marks the package as a watch app.
                if (!TextUtils.isEmpty(value)) {
                    app.isWatchApp = true;
                }
            }

            int res = pm.checkPermission("tencent.tws.permission.POST_NOTIFICATION",
                    app.pkg);
            if (res == PackageManager.PERMISSION_GRANTED) {
                printLog(TAG, infoPackageName
                        + " grant tencent.tws.permission.POST_NOTIFICATION");
                app.isGrantPerm = true;
            }
            
            app.signature = MD5Util.getMD5String(getSpecificSignature(app.pkg, mContext));
            if (QQ_PKG.equals(app.pkg) || MM_PKG.equals(app.pkg)) {
                app.category = 1;
                app.isShowMain = true;
            } else if (app.isGrantPerm && isWatchApp(app)) {
                app.category = 1;
                app.isShowMain = true;
            } else {
                app.category = 2;
            }
            
            // 指定后auto set status to 1
            if (isSpecificWatch) {
                app.status = 1;
                app.category = 1;
            }
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        return app;
    }
    
    /**
     * True when the package has at least one activity that answers ACTION_MAIN with
     * CATEGORY_LAUNCHER.
     */
    private boolean haveActionMainAndCategoryLauncherForPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setPackage(packageName);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
        if (apps != null && apps.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * One launcher package is matched by name; any other package counts as a home app when it has
     * an activity answering ACTION_MAIN with CATEGORY_HOME.
     */
    private boolean isLauncherApp(Context context, String packageName){
        
        if(packageName.equals("com.google.android.launcher")){
            QRomLog.d(TAG, "this launcher package name = com.google.android.launcher");
            return true;
        }
        
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        mainIntent.setPackage(packageName);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
        if (apps != null && !apps.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * True only for system apps whose last dot-separated name segment contains "mms" or "dialer".
     * For example, a system app "a.b.mms" gives true, "a.mms.c" gives false because only "c" is
     * tested, and a non-system "x.dialer" gives false.
     */
    private boolean isSystemAppAndMMSAppOrDialerApp(ApplicationInfo appInfo, String packageName){
        
        if(( appInfo.flags & ApplicationInfo.FLAG_SYSTEM ) != ApplicationInfo.FLAG_SYSTEM){
            QRomLog.d(TAG, "isSystemAppAndMMSAppOrDialerApp, this packageName = " + packageName + " is not system app, ignore");
            return false;
        }
        
        if(TextUtils.isEmpty(packageName)){
            QRomLog.e(TAG, "isSystemAppAndMMSAppOrDialerApp, packageName is empty");
            return false;
        }
        
        String[] packageNameStrings = packageName.split("\\.");
        int length = packageNameStrings.length;
        // A name made only of dots splits into an empty array, which this check catches.
        if(length == 0){
            QRomLog.e(TAG, "isSystemAppAndMMSAppOrDialerApp, length is 0");
            return false;
        }
        String lastPackageNameStr = packageNameStrings[length - 1];
        if(lastPackageNameStr.contains("mms")){
            QRomLog.d(TAG, "isSystemAppAndMMSAppOrDialerApp, packageName = " + packageName + ", contain mms");
            return true;
        }else if(lastPackageNameStr.contains("dialer")){
            QRomLog.d(TAG, "isSystemAppAndMMSAppOrDialerApp, packageName = " + packageName + ", contain dialer");
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns the bytes of the first signature only, or null when the package cannot be found.
     */
    private byte[] getSpecificSignature(String pkgName, Context mContext) {
        byte[] bye = null;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_SIGNATURES);
            bye = packageInfo.signatures[0].toByteArray();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return bye;
    }

    /**
     * handleDataForUI and processPkgChange call it on the handler thread, and getEditData calls it
     * on the caller's thread. onDataFinish ends each batch.
     */
    public static interface IUilistener {
        void onWatchApps(NotifyApp app);

        void onPhoneApps(NotifyApp app);

        void onDataFinish();
    }

    /**
     * True for a row whose package declared the watch meta-data or is in the preinstall map.
     */
    private boolean isWatchApp(NotifyApp app) {
        if (app.isWatchApp || preInstalls.get(app.pkg) != null) {
            return true;
        }
        return false;
    }

    public static void printLog(String tag, String text) {
        QRomLog.d(tag, text);
    }

    /**
     * Runs on the caller's thread and needs a logged-in account. If a row maps this watch package,
     * that row goes back to a plain phone row with an empty map_app. Otherwise the row with this
     * package name is deleted. Nothing is sent to the watch here.
     */
    public void requestWatchAppRemove(String pkg) {
        printLog(TAG, "remove watch app " + pkg);

        if (TextUtils.isEmpty(pkg))
            return;

        final RomAccountInfo loginAccountIdInfo = AccountManager.getInstance()
                .getLoginAccountIdInfo();
        if (loginAccountIdInfo == null) {
            return;
        }
        String uin = loginAccountIdInfo.getSAccount();
        if (TextUtils.isEmpty(uin)) {
            return;
        }

        ContentResolver contentResolver = mContext.getContentResolver();

        // 查询手表应用的映射手机应用
        NotifyApp dbApp = NotifyDatabaseUtil.getMapApp(pkg, uin);
        if (dbApp != null) {
            dbApp.map_app = "";
            dbApp.installType = 12;
            NotifyDatabaseUtil.updateDb(contentResolver, dbApp);
        } else {
            NotifyDatabaseUtil.deleteRecord(contentResolver, pkg, uin);
        }
    }

    public void requestSyncData() {
        mDataHandler.sendEmptyMessage(MSG_SYNC_DATA_TO_WATCH);
    }

    public void requestWatchData() {
        mDataHandler.sendEmptyMessage(MSG_REQUEST_WATCH_DATA);
    }

    /**
     * The list is read later on the handler thread, so the caller must not change it after this
     * call.
     */
    public void processWatchDataBack(ArrayList<NotifyItem> list) {
        mDataHandler.obtainMessage(MSG_HANDLE_WATCH_DATA, list).sendToTarget();
    }

    public void removeUilistener(final IUilistener uilistener) {
        // Posted so the listener is cleared only after any handleDataForUI already running on the
        // handler thread has finished its callbacks.
        mDataHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mUiListener == uilistener) {
                    mUiListener = null;
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and reads all rows, shown or not, passing installed category-2
     * rows to onPhoneApps. onDataFinish is always called, including when the table is empty.
     */
    public void getEditData(IUilistener uilistener) {
        if (uilistener == null) {
            return;
        }

        ArrayList<NotifyApp> apps = NotifyDatabaseUtil.getAllNotifyData();
        if (apps == null || apps.size() == 0) {
            uilistener.onDataFinish();
            return;
        }

        for (NotifyApp app : apps) {
            printLog(TAG, "getEditData()  " + app.toString());
            // 分类应用过程，
            if (app.category != 2 || ! DeviceUtils.checkAppInstalled(mContext, app.pkg)) {
                continue;
            }

            uilistener.onPhoneApps(app);
        }

        uilistener.onDataFinish();
    }

    public void updateItemVisible(NotifyApp app) {
        mDataHandler.obtainMessage(MSG_UPDATE_VISIBLE_DATA, app).sendToTarget();
    }

    public void updatePush(NotifyApp app) {
        // 本地代码修改，稍后服务器同步
        mDataHandler.obtainMessage(MSG_UPDATE_PUSH_DATA, app).sendToTarget();
    }

    public void loadDataforUI(IUilistener uilistener) {
        // While a load is still queued this call does nothing, not even replacing the listener.
        // The listener is set before posting so the handler sees it.
        if (!mDataHandler.hasMessages(MSG_LOAD_DATA_FOR_UI)) {
            this.mUiListener = uilistener;
            mDataHandler.sendEmptyMessage(MSG_LOAD_DATA_FOR_UI);
        }
    }

    @Override
    public void onAccountUpdate(String uin) {
        printLog(TAG, "onNewAccount : " + uin + ",mUin=" + mUin);
        if (uin != null && !uin.equals(mUin)) {
            mUin = uin;
            mDataHandler.sendEmptyMessage(MSG_INIT_DATA);
        }
    }

    @Override
    public void onResult(List<PkgInfo> list) {
        printLog(TAG, "onResult list is null ? " + ((list == null) ? " true " : " false "));
        // A null list is passed on as well; handleWhiteList returns on null.
        mDataHandler.obtainMessage(MSG_HANDLE_WHITELIST_BACK, list).sendToTarget();
    }

    @Override
    public void onError(int errorCode, String msg) {
        final String err = "onError, wup white list get ERROR :" + errorCode + ", msg : " + msg;
        printLog(TAG, err);
    }

    public void reportDuplicate(NotifyApp app) {
        QRomLog.e(TAG, "reportDuplicate");
        if (app == null || app.category != 1) {
            return;
        }
    }

    @Override
    public void onConnect() {
        mDataHandler.sendEmptyMessage(MSG_DM_CONNECT);

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onPhoneNetworkAvalide() {

    }

    @Override
    public void onPhoneNetworkUnavalide() {

    }

    /**
     * Falls back to the logged-in account when mUin is empty and caches that id. Returns null when
     * no account is logged in.
     */
    public String getUIN() {
        if (TextUtils.isEmpty(mUin)) {

            final RomAccountInfo loginAccountIdInfo = AccountManager.getInstance()
                    .getLoginAccountIdInfo();
            if (loginAccountIdInfo == null) {
                return null;
            }

            mUin = loginAccountIdInfo.getSAccount();
        }
        return mUin;
    }

    @Override
    public void onNeedRelogin(int loginType) {

    }

    @Override
    public void onWXRTokenExpireOfMsg() {
        // Do Nothing
    }

    @Override
    public void onWXGetUserInfoSuc(WeChatUserInfo weChatUserInfo) {
        // Do Nothing
    }

    @Override
    public void onQQRefreshToken() {
        // Do Nothing
    }

    @Override
    public void onWXGetAccessTokenResult(long lReqId, boolean bSuc) {
        // Do Nothing
    }

    @Override
    public void onWXCanGetATokenWithNewAccount(String strAccountOpenId) {
        // Do Nothing
    }

    @Override
    public void onQQLoginFail(String errMsg) {
        // Do Nothing
    }

    @Override
    public void onWXRevMsgNotSupport() {
        // Do Nothing
    }

    @Override
    public void onLogout() {
        setCloseFirstOpen(false);
    }

    /**
     * commit() writes the preference synchronously under the key mUin followed by the suffix.
     */
    private void setCloseFirstOpen(boolean close) {
        final SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(mUin + SHARED_SET_CLOSE_FIRST_OPEN, close);
        edit.commit();
    }

    private boolean isCloseFirstOpen() {
        // With no account id the flag reads false, so handleDataForUI runs the first-open step.
        if (TextUtils.isEmpty(mUin)) {
            return false;
        }
        final SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        return preferences.getBoolean(mUin + SHARED_SET_CLOSE_FIRST_OPEN, false);
    }

    @Override
    public void onFirstLoginSuccess(int loginType) {
        // 微信/QQ首次登陆成功，初始化数据
        printLog(TAG, "onLoginSuccess type is " + loginType);
        // loginType 1 makes an installed MM_PKG start switched on and any other type switched off;
        // handleInitWechat does the work on the handler thread.
        final Message msg = Message.obtain(mDataHandler, MSG_INIT_WECHAT);
        if (loginType == 1) {
            msg.obj = true;
        } else {
            msg.obj = false;
        }
        msg.sendToTarget();
    }

}
