/*
 * Keeps a per-account database of notification settings for phone apps in step with the connected
 * watch. A singleton owns a HandlerThread, and most entry points, receivers and listener callbacks
 * only post a message to NotificationHandler, so scanning, merging and syncing run one at a time
 * on that thread. An account login triggers a scan of installed apps plus preinstall and special
 * entries, a white-list fetch, a full push of the shown records to the watch and a request for the
 * watch's own app list. Watch replies are merged into phone records by package, mapped package and
 * signature. Package installs and removals, status toggles and device connections each adjust
 * records and, where needed, schedule a new push.
 */
package com.tencent.tws.phoneside.notifications;

import TRom.PkgInfo;
import TRom.RomAccountInfo;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.notification.WhiteListWupManager;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.StringTriple;
import com.tencent.tws.phoneside.lookup.SignatureFormatter;
import com.tencent.tws.phoneside.qq.QQMsgManager;
import com.tencent.tws.phoneside.storage.NotificationProvider;
import com.tencent.tws.proto.NotifyItem;
import com.tencent.tws.proto.NotifyItemRsp;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.qrom.preference.PreferenceManager;
import com.tencent.utils.AppInstallChecker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import qrom.component.log.QRomLog;

public final class AppNotificationManager 
implements WhiteListWupManager.WhiteListCallback, AccountManager.AccountListener, DeviceNetworkMonitor.StatusListener {

	//------------- Constants -------------
	private static final String TAG = "PhoneNotificationMgr";
	
	/**
	 * Message codes dispatched by NotificationHandler.handleMessage; each value selects exactly
	 * one case, so they must stay distinct, and bindUiListener tests for a pending
	 * REQUEST_WATCH_LIST by its code.
	 */
	private static final int CHRCKLOGIN = 1;
	private static final int PACKAGE_CHANGE = 2;
	private static final int WHITE_LIST_REQUEST = 3;
	private static final int WHITE_LIST_PUSH = 4;
	private static final int REQUEST_WATCH_LIST = 5;
	private static final int DB_SAVE_APPINFO = 6;
	private static final int PHONE_APP_STATUS_UPDATE = 7;
	private static final int REQUEST_APP_INFO = 8;
	private static final int REQUEST_WATCH_DATA = 9;
	private static final int REQUEST_SYNC_ALL = 10;
	private static final int DEVICE_CONNECTED = 11;
	private static final int INIT_WECHAT = 12;
	
	/**
	 * Milliseconds handleAppStatusUpdate waits before posting REQUEST_SYNC_ALL, so several toggles
	 * within this window produce a single push to the watch.
	 */
	private static final int SYNC_DELAY_TIME = 5000; // 同步延迟
	
	/**
	 * Suffix appended to the account id to form a per-account preference key, e.g. account "123"
	 * gives "123_close_first_open".
	 */
	public static final String CLOSE_GUIDE = "_close_first_open";
	
	//-------------  Fields -------------	
	private static volatile AppNotificationManager instance;
	
	private Context mCtx;
	/**
	 * Preinstall entries keyed by package name, loaded once in the constructor; they are forced on
	 * and into category 1, kept from deletion and shown first in the UI.
	 */
	private Map<String, PreinstallApp> mPreinstallApps;
	
	/**
	 * Handler on a dedicated thread; record reads and writes are funnelled through it so they do
	 * not interleave.
	 */
	NotificationHandler mHandler;
	/**
	 * Registered in the constructor for package added and removed broadcasts with the "package"
	 * data scheme.
	 */
	private BroadcastReceiver mPackageReceiver = new NotificationBroadcastReceiver(this);
	private DeviceConnectReceiver mDevReceiver;
	
	/**
	 * UI callback target set by bindUiListener or setListener; handleDataForUI and
	 * handlePackageBroadcast read it on the handler thread and skip callbacks while it is null.
	 */
	private AppListListener uiListener;
	/**
	 * Last account id seen; set by scanLocalApps, onAccountIdChanged and getAccount, used to skip
	 * repeated account-change callbacks and to build the first-open preference key.
	 */
	private String mUin;
	
	/**
	 * True while a delayed REQUEST_SYNC_ALL is pending; handleSyncAll clears it, so only the first
	 * status change in a window schedules a push.
	 */
	private boolean isLastPushDelay = false;
	/**
	 * Re-entry guard for scanLocalApps; every return path of that method resets it to false.
	 */
	private volatile boolean scaningApps = false;
	//------------- Inner Structures -------------

	public static final class PreinstallApp {
		public String packageName;
		public String cnName;
		public int position;
		
		/**
		 * Never returns null: if the asset cannot be opened or parsed the map is empty, and an
		 * entry that fails to read is skipped while the loop continues. The i-th pkg_name, cn_name
		 * and pos elements of the whole document are paired by index rather than read under each
		 * item, so the three lists must line up with the items.
		 */
		public static Map<String, PreinstallApp> loadPreinstallApps() {
			Map<String, PreinstallApp> m = new HashMap<String, PreinstallApp>();
			InputStream stream = null;
			try {
				stream = TheApplication.getInstance().getAssets().open("data/tws_preinstall.xml");
				Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
				NodeList items = xml.getElementsByTagName("item");
				for (int index = 0; index < items.getLength(); index++) {
					try {
						PreinstallApp a = new PreinstallApp();
						a.packageName = xml.getElementsByTagName("pkg_name")
								.item(index).getFirstChild().getNodeValue();
						a.cnName = xml.getElementsByTagName("cn_name")
								.item(index).getFirstChild().getNodeValue();
						// A pos value that is not an integer throws NumberFormatException, which
						// drops only this entry through the inner catch.
						a.position = Integer
								.parseInt(xml.getElementsByTagName("pos")
										.item(index).getFirstChild()
										.getNodeValue());
						
						QRomLog.d(TAG, a.packageName + "," + a.cnName + "," + a.position);
						
						// A repeated package name replaces the earlier entry, so the last one in
						// the file wins.
						m.put(a.packageName, a);
					} catch (Exception e) {
						e.printStackTrace();
						// always continue..
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closing in finally releases the asset stream whether parsing succeeded, failed
				// on one entry or failed entirely.
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			return m;
		}
	}
	
	/**
	 * Runs every queued task on the looper passed in, which the constructor takes from its own
	 * HandlerThread; it holds the outer manager and calls its private methods directly.
	 */
	final class NotificationHandler extends Handler {
		private AppNotificationManager mgr;

		public NotificationHandler(Looper looper) {
			super(looper);
			mgr = AppNotificationManager.this;
		}

		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Posted from the constructor and on every account change. The order matters:
			// handleSyncAll pushes the records that scanLocalApps has just written for the
			// account.
			case CHRCKLOGIN:
				// 初始化通知管理器，首先扫描本地APP，获取到APP列表
				// 在获取手表端过来的数据
				// 1、数据获取后，查询本地APP是否存在：
				//     a、本地不存在的应用过滤掉
				//     b、本地有的，合并数据， 合并规则为：如果应用是手表端置为打开状态，则合并时状态必须为打开，不能被覆盖，其余状态自动与手表数据保持一致
				// 2、向手表发送本地数据
				// 3、显示UI
				mgr.scanLocalApps();
				
				// 获取白名单
				mgr.startWhiteListQuery();
				
				// 同步信息
				mgr.handleSyncAll();
				
				// 给手表发送要监听的应用信息
				mgr.sendAppInfoToWatch();
				break;
			// The message object must be the package broadcast Intent; its data URI carries the
			// package name.
			case PACKAGE_CHANGE:
				Intent intent = (Intent) msg.obj;
				mgr.handlePackageBroadcast(intent);
				break;
			case WHITE_LIST_REQUEST:
				mgr.startWhiteListQuery();
				break;
			// The list comes from onWhiteListLoaded and may be null, in which case handleWhiteList
			// returns without changes.
			case WHITE_LIST_PUSH:
				mgr.handleWhiteList((List<PkgInfo>) msg.obj);
				break;
			// Only bindUiListener posts this code, after storing the listener that handleDataForUI
			// reports to.
			case REQUEST_WATCH_LIST:
				// 请求APP前需要保证扫描是完结状态
				mgr.handleDataForUI();
				break;
			case DB_SAVE_APPINFO:
				mgr.saveAppInfo((AppNotifyInfo) msg.obj);
				break;
			// Posted by queueAppStatusUpdate when the user changes an app's switch.
			case PHONE_APP_STATUS_UPDATE:
				mgr.handleAppStatusUpdate((AppNotifyInfo) msg.obj);
				break;
			case REQUEST_APP_INFO:
				mgr.sendAppInfoToWatch();
				break;
			case REQUEST_WATCH_DATA:
				ArrayList<NotifyItem> items = (ArrayList<NotifyItem>) msg.obj;
				mgr.handleWatchData(items);
				break;
			// Posted by requestSyncAll, or with a delay by handleAppStatusUpdate to batch status
			// changes.
			case REQUEST_SYNC_ALL:
				mgr.handleSyncAll();
				break;
			// Posted by onDeviceConnected: first pushes the phone's records, then asks the watch
			// for its list.
			case DEVICE_CONNECTED:
				mgr.handleSyncAll();
				mgr.sendAppInfoToWatch();
				break;
			// The object is the Boolean set by onFirstLogin, true only for login type 1, and it
			// decides whether a newly created record starts switched on.
			case INIT_WECHAT:
				boolean isFirst = (Boolean) msg.obj;
				mgr.initWechatApp(isFirst);
				break;
			}
		}
	}
	
	/**
	 * Callbacks for the settings UI; onWatchApps and onPhoneApps deliver one record each, and
	 * onDataFinish marks the end of one delivery pass.
	 */
	public interface AppListListener {
		public void onWatchApps(AppNotifyInfo info);
		public void onPhoneApps(AppNotifyInfo info);
		public void onDataFinish();
	}
	
	
	/**
	 * Reacts to the device-connected broadcast by re-fetching the white list only; the full sync
	 * on connection comes through onDeviceConnected instead.
	 */
	final class DeviceConnectReceiver extends BroadcastReceiver {
			
		private AppNotificationManager mgr;
		
		private DeviceConnectReceiver () {
			super();
			mgr = AppNotificationManager.this;
		}
		
		@Override
		public final void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("Action.Tws.device_connected")) {
				QRomLog.d(TAG, "DeviceConnectReceiver, device connected, to get white list");
				mgr.mHandler.sendEmptyMessage(WHITE_LIST_REQUEST);
			}
		}
	}
	// 单例， 
	private AppNotificationManager(Context ctx) {
		mCtx = ctx;
		// Loaded before the handler thread starts, because the CHRCKLOGIN scan posted below reads
		// the preinstall map and may run at once.
		mPreinstallApps = PreinstallApp.loadPreinstallApps();
		
		// The field has no initializer, so in this constructor the check always passes and the
		// thread is created once per instance.
		if (mHandler == null) {
			HandlerThread thread = new HandlerThread(TAG);
			thread.start();
			mHandler = new NotificationHandler(thread.getLooper());
			QRomLog.d(TAG, "init " + TAG);
			// The first login pass is queued before the receivers and listeners below are
			// registered, so it may start running while construction continues.
			mHandler.sendEmptyMessage(CHRCKLOGIN);
		}
		
        IntentFilter appFilter = new IntentFilter();
        appFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        appFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        appFilter.addDataScheme("package");
        mCtx.registerReceiver(mPackageReceiver, appFilter);
        
        //连接监听
        mDevReceiver = new DeviceConnectReceiver();
		IntentFilter devFilter = new IntentFilter();
		devFilter.addAction("Action.Tws.device_connected");
		mCtx.registerReceiver(mDevReceiver, devFilter);
        
        // Registers for account and device-status callbacks; those callbacks mostly just post
        // handler messages.
        AccountManager.getInstance().addListener(this);
        DeviceNetworkMonitor.getInstance().addListener(this);
	}
	
	// 单例模式
	public static AppNotificationManager getInstance(Context ctx) {
		// The Context is used only when the instance is created; later calls return the existing
		// manager whatever is passed.
		if (instance == null) {
			instance = new AppNotificationManager(ctx);
		}
		return instance;
	}
	
	/**
	 * Same creation path as getInstance, for callers that do not need the reference.
	 */
	public static void init(Context ctx) {
		if (instance == null) {
			instance = new AppNotificationManager(ctx);
		}
	}
	
	/**
	 * 接受手表端配置数据，并进行反映到APP显示上
	 * 
	 * 1、判断包状态，不存在的包抛弃
	 * 2、合并数据
	 */
	private void handleWatchData(ArrayList<NotifyItem> items) {
		// An empty or null reply changes nothing: no merge, no insert and no cleanup pass.
		if (items == null || items.size() == 0) {
			QRomLog.d(TAG, "handleWatchData null items");
			return;
		}
		QRomLog.d(TAG, "handleWatchData  items : " + items.size());
		
		// Snapshot taken before the loop; records inserted in this loop are not in it, so the
		// cleanup pass below only examines records that existed beforehand.
		ArrayList<AppNotifyInfo> shownApps = CommonUtils.getNotifyRecordsShown();
		ContentResolver cr = mCtx.getContentResolver();
		for (NotifyItem item : items) {
			QRomLog.d(TAG, "手表数据：" + item.toString());
			// The item with pkg tws_local_account is skipped and is never turned into a record.
			if ("tws_local_account".equals(item.pkg)) {
				continue;
			}
			
			// 只处理需要推送到手表的应用
			if (!item.isPostWatch) {
				continue;
			}

			// 合并应用， 如果有合并，则返回true，不需要插入
			boolean isHandled = shownApps != null ? mergeIntoPhoneApp(item,
					shownApps) : false;
			
			if (isHandled) {
				continue;
			}
			
			// Looks up by the watch package name; a new record is built only when none is found.
			AppNotifyInfo a = CommonUtils.getNotifyRecordForUin(item.pkg);
			if (a == null) {
				a = new AppNotifyInfo();
				// 判断是否是映射应用
				if (TextUtils.isEmpty(item.map_app)) {
					a.pkgName = item.pkg;
					a.watchPkg ="";
				} else {
					a.pkgName = item.map_app;
					a.watchPkg = item.pkg;
					QRomLog.d(TAG, "手表应用" + a.watchPkg + "映射手机应用:" + a.pkgName); 
				}
				a.label = item.label;
				a.postWatch = item.isPostWatch;
				a.visible = true;
				// Records created from watch data get category 1, pkgType 11 and status 1, which
				// the cleanup and uninstall paths below use to tell them from scanned phone
				// records (pkgType 12).
				a.category = 1; // 手表分类
				a.inWhiteList = false;
				a.declaredWatchApp = true;
				a.status = 1; // 默认开启
				a.pkgType = 11;
				a.signature = item.signature;
				a.uin = item.uin;
				
				CommonUtils.insertNotifyRecord(cr, a);
			} else {
				a.label = item.label;
				CommonUtils.updateNotifyRecord(cr, a);
			}
		}
		
		if (shownApps == null) {
			return;
		}
		
		// 删除多余的APP
		// 首先全表遍历
		// 1、如果手机有手表没有，不做处理
		// 2、如果手表有手机没有，
		//      a、如果是手机APP，删除
		//      b、如果是要删除的手表APP，不删除
		for (AppNotifyInfo apps : shownApps) {
			if (apps.pkgType == 12) {
				continue;
			}
			boolean findIt = false;
			if (apps.pkgType == 13) {
				for (NotifyItem item : items) {
					if (apps.watchPkg.equals(item.pkg) && isSameApp(apps, item)) {
						findIt = true;
						break;
					}
				}
				
				if (findIt) {
					continue;
				}
			} else if (apps.pkgType == 11) {
				for (NotifyItem item : items) {
					if (apps.pkgName.equals(item.pkg) && isSameApp(apps, item)) {
						findIt = true;
						break;
					}
				}
				
				if (findIt) {
					continue;
				}
			}
			// 删除应用
			if (apps.pkgType == 11) {
				CommonUtils.deleteNotifyRecord(cr, apps.pkgName, apps.uin);
				QRomLog.d(TAG, "删除手表APP记录:" + apps.toString());
			} else if (apps.pkgType == 13) {
				// 重新解析手机应用信息
				PackageManager pkgManager = mCtx.getPackageManager();
				try {
					ApplicationInfo myApp = pkgManager.getApplicationInfo(apps.pkgName, 0);
					AppNotifyInfo a = parseApp(myApp, pkgManager, apps.uin);
					if (a != null) {
						// 保留原开关状态
						a.status = apps.status;
						QRomLog.d(TAG, "手表端数据已删除，更新本地数据:" + a.toString());
						CommonUtils.updateNotifyRecord(cr, a);
					} else {
						QRomLog.d(TAG, "数据产生错误，删除");
						CommonUtils.deleteNotifyRecord(cr, apps.pkgName, apps.uin);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}
	
	// 判断是否为同一应用：签名一致，或是QQ、微信这两个特殊应用
	private static boolean isSameApp(AppNotifyInfo apps, NotifyItem item) {
		if (apps.signature.equals(item.signature) 
				|| apps.pkgName.equals("com.tencent.mobileqq") 
				|| apps.pkgName.equals("com.tencent.mm")) {
			return true;
		}
		return false;
	}
	/**
	 * A record matches when its pkgName equals item.map_app and isSameApp holds, so items without
	 * map_app never merge. The first match is changed in place to pkgType 13 with watchPkg set to
	 * item.pkg and saved, which also updates the caller's snapshot so the cleanup pass sees it as
	 * merged.
	 */
	private boolean mergeIntoPhoneApp(NotifyItem item, ArrayList<AppNotifyInfo> allData) {
		// 合并到手机应用里面
		boolean isFind = false;
		for (AppNotifyInfo a : allData) {
			
			if ((isWatchApp(a)
					|| a.pkgName.equals(item.map_app)) &&
					a.pkgName.equals(item.map_app) &&
					isSameApp(a, item)) {
				// 合并APP，去掉从手机端拿过来的数据
				QRomLog.d(TAG, "合并手表应用到手机应用");
				isFind = true;
				a.label = item.label;
				a.watchPkg = item.pkg;
				a.category = 1;
				a.pkgType = 13;

				ContentResolver cr = mCtx.getContentResolver();
				CommonUtils.updateNotifyRecord(cr, a);
				break;
			}
		}
		return isFind;
	}
	
	// 合并手表表手机数据库应用信息
	private void mergeWatchRecord(AppNotifyInfo wApp, AppNotifyInfo pApp) {
		if (wApp.pkgType == 11 
				&& !TextUtils.isEmpty(wApp.watchPkg)
				&& pApp.pkgName.equals(wApp.pkgName)) {
			ContentResolver cr = mCtx.getContentResolver();
			wApp.pkgType = 13;
			QRomLog.d(TAG, "合并手表手机应用信息:" + wApp.toString());
			CommonUtils.updateNotifyRecord(cr, wApp);
		}
	}
	
	/**
	 * 手机隐藏App
	 */
	public void removeWatchApp(String uin) {
		QRomLog.d(TAG, "remove watch app " + uin);
		if (TextUtils.isEmpty(uin)) {
			return;
		}
		RomAccountInfo acccountInfo = AccountManager.getInstance().getAccountInfo();
		if (acccountInfo == null) {
			return;
		}
		String accountId = acccountInfo.getSAccount();
		if (TextUtils.isEmpty(accountId)) {
			return;
		}
		ContentResolver cr = mCtx.getContentResolver();
		AppNotifyInfo a = CommonUtils.getNotifyRecordByUin(uin, accountId);
		if (a != null) {
			a.watchPkg = "";
			a.pkgType = 12;
			CommonUtils.updateNotifyRecord(cr, a);
		} else {
			CommonUtils.deleteNotifyRecord(cr, uin, accountId);
		}
	}
	
	/**
	 * Each package not yet in the white-list table is inserted there first, then given or flagged
	 * in an app record only if it is installed. Packages already in the white-list table are
	 * skipped entirely, so repeating a list has no effect; uninstalled ones keep just the
	 * white-list row, which later scans and install broadcasts consult.
	 */
	private void handleWhiteList(List<PkgInfo> data) {
		if (data == null) {
			return;
		}
		QRomLog.d(TAG, "handleWhiteList, size : " + data.size());
		
		RomAccountInfo acccountInfo = AccountManager.getInstance().getAccountInfo();
		if (acccountInfo == null) {
			return;
		}
		String uin = acccountInfo.getSAccount();
		if (TextUtils.isEmpty(uin)) {
			return;
		}
		
		PackageManager pkgMgr = mCtx.getPackageManager();
		ContentResolver cr = mCtx.getContentResolver();
		for (PkgInfo info : data) {
			// 应用信息判断,下载数据过滤为有效应用
			if (TextUtils.isEmpty(info.sPackageName)) {
				continue;
			}
			// 判断数据库中是否存在
			if (!CommonUtils.hasPkgRecord(info.sPackageName, cr)) {
				// 插入白名单数据
				String pkg = info.sPackageName;
				ContentValues cv = new ContentValues();
				cv.put("pkg", pkg);
				cr.insert(NotificationProvider.WHITE_LIST_URI, cv);
				
				// APP_LIST列表插入数据
				AppNotifyInfo appInfo = CommonUtils.getNotifyRecordForUin(info.sPackageName);
				// 要求插入的数据依然要是系统中安装的App
				if (!AppInstallChecker.isAppInstalled(mCtx, info.sPackageName)) {
					continue;
				}
				// 如果没有记录，插入记录
				try {
					// An unknown package makes getApplicationInfo throw; the exception is logged
					// and that package gets no app record.
					String name = pkgMgr.getApplicationLabel(pkgMgr.getApplicationInfo(info.sPackageName, 0)).toString();
					// A new white-listed app is a phone-category record (category 2, pkgType 12),
					// switched on, with key built as account id plus package.
					if (appInfo == null) {
						AppNotifyInfo a = new AppNotifyInfo();
						a.label = name;
						a.pkgName = pkg;
						a.uin = uin;
						a.visible = true;
						a.status = 1;
						a.postWatch = false;
						a.declaredWatchApp = false;
						a.watchPkg = "";
						a.signature = "";
						a.category = 2; // 手机分类
						a.inWhiteList = true;
						a.pkgType = 12;
						a.key = uin + pkg;
						
						CommonUtils.insertNotifyRecord(cr, a);
						QRomLog.d(TAG, a.pkgName + "插入白名单中");
						
					} else if (!appInfo.inWhiteList) {
						appInfo.inWhiteList = true;
						appInfo.visible = true;
						appInfo.label = name;
						
						CommonUtils.updateNotifyRecord(cr, appInfo);
						QRomLog.d(TAG, appInfo.pkgName + "更新白名单");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Called on the account manager's thread; clears the first-open flag for the account held in
	 * mUin.
	 */
	@Override
	public void onLogout() {
		// 退出帐号时，恢复成默认值
		saveFirstOpenFlag(false);
	}	

	/**
	 * Login type 1 makes a newly created record start switched on; any other type makes it start
	 * off.
	 */
	@Override
	public void onFirstLogin(int type) {
		QRomLog.d(TAG, "onLoginSuccess type is " + type);
		Message msg = Message.obtain(mHandler, INIT_WECHAT);
		if (type == 1) {
			msg.obj = true;
		} else {
			msg.obj = false;
		}
		msg.sendToTarget();
	}
	/**
	 * A null id or the id already in mUin is ignored; otherwise the id is stored and the whole
	 * login pass re-runs for the new account.
	 */
	@Override
	public void onAccountIdChanged(String id) {
		QRomLog.d(TAG, "onNewAccount : " + id + ",mUin=" + mUin);
		if (id == null) {
			return;
		} else if (id.equals(mUin)) {
			return;
		}
		
		mUin = id;
			
		mHandler.sendEmptyMessage(CHRCKLOGIN);
	}
	
	// 初始化微信记录
	private void initWechatApp(boolean isFirstInit) {
		RomAccountInfo acccountInfo = AccountManager.getInstance().getAccountInfo();
		if (acccountInfo == null) {
			QRomLog.e(TAG, "accountInfo is null");
			return;
		}
		String uin = acccountInfo.getSAccount();
		if (TextUtils.isEmpty(uin)) {
			QRomLog.e(TAG, "account id is empty");
			return;
		}
		
		PackageManager pkgMgr = mCtx.getPackageManager();
		ContentResolver cr = mCtx.getContentResolver();
		AppNotifyInfo a = CommonUtils.getNotifyRecord("com.tencent.mm", uin);
		if (a == null) {
			if (AppInstallChecker.isAppInstalled(mCtx, "com.tencent.mm")) {
				try {
				 ApplicationInfo info = pkgMgr.getApplicationInfo("com.tencent.mm", 0);
				 if (info != null) {
					 a = parseApp(info, pkgMgr, uin);
					 if (a != null) {
						 a.status = isFirstInit ? 1 : 0;
					 }
				 }
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				PreinstallApp app = mPreinstallApps.get("com.tencent.mm");
				a = AppNotifyInfo.create("com.tencent.mm", uin);
				a.label = app.cnName;
				a.pkgName = "com.tencent.mm";
				a.uin = uin;
				a.visible = true;
				a.status = 0;
				a.postWatch = true;
				a.declaredWatchApp = true;
				a.watchPkg = "";
				a.signature = "";
				a.category = 1;
				a.inWhiteList = false;
				a.pkgType = 12;
				a.key = uin + "com.tencent.mm";
			}
			if (a != null) {
				QRomLog.d(TAG, "初始化微信 : " + a.toString());
				CommonUtils.insertNotifyRecord(cr, a);
			}
		}
	}
	
	/**
	 * Rebuilds the account's records from the installed apps: the first special package,
	 * placeholders for preinstall entries, inserts for new packages, flag updates for known ones,
	 * then removal of phone records whose package is no longer installed. Returns early without a
	 * package list, content resolver or account.
	 */
	private void scanLocalApps() {
		if (scaningApps) {
			QRomLog.d(TAG, "扫描中...");
			return;
		}
		scaningApps = true;
		final PackageManager pkgMgr = mCtx.getPackageManager();
		List<ApplicationInfo> apps = pkgMgr.getInstalledApplications(0);
		ContentResolver cr = mCtx.getContentResolver();
		
		if (apps == null || cr == null) {
			scaningApps = false;
			return;
		}
		RomAccountInfo acccountInfo = AccountManager.getInstance().getAccountInfo();
		if (acccountInfo == null) {
			QRomLog.d(TAG, "scanPhoneLocalApp, accountInfo is null");
			scaningApps = false;
			return;
		}
		String account_id = acccountInfo.getSAccount();
		// mUin is refreshed even when the id is empty, before that case returns.
		mUin = account_id;
		if (TextUtils.isEmpty(account_id)) {
			QRomLog.d(TAG, "scanPhoneLocalApp, uin is empty");
			scaningApps = false;
			return;
		}
		
		// 初始化QQ,特殊应用，需要单独的处理
		AppNotifyInfo qqInfo = CommonUtils
				.getNotifyRecord("com.tencent.mobileqq", account_id);
		if (qqInfo == null) {
			if (AppInstallChecker.isAppInstalled(mCtx, "com.tencent.mobileqq")) {
				try {
					ApplicationInfo info =  pkgMgr.getApplicationInfo("com.tencent.mobileqq", 0);
					if (info != null) {
						qqInfo = parseApp(info, pkgMgr, account_id);
						if (qqInfo != null) {
							// Enabling the special package's message feature decides the initial
							// switch: a return of 0 gives status 1, any other value status 0.
							int ret = QQMsgManager.getInstance(mCtx).setQQEnabled(true, false);
							if (ret == 0) {
								qqInfo.status = 1;
							} else {
								qqInfo.status = 0;
							}
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				PreinstallApp app = mPreinstallApps.get("com.tencent.mobileqq");
				qqInfo = AppNotifyInfo.create("com.tencent.mobileqq", account_id);
				qqInfo.label = app.cnName;
				qqInfo.pkgName = "com.tencent.mobileqq";
				qqInfo.uin = account_id;
				qqInfo.visible = true;
				qqInfo.status = 0;
				qqInfo.postWatch = true;
				qqInfo.declaredWatchApp = true;
				qqInfo.watchPkg = "";
				qqInfo.signature = "";
				qqInfo.category = 1;
				qqInfo.inWhiteList = false;
				qqInfo.pkgType = 12;
				qqInfo.key = account_id + "com.tencent.mobileqq";
			}
			if (qqInfo != null) {
				QRomLog.d(TAG, "初始化QQ : " + qqInfo.toString());
				CommonUtils.insertNotifyRecord(cr, qqInfo);
			}
		}
		
		// 添加预置应用到本地数据库
		for (Map.Entry<String, PreinstallApp> e : new ArrayList<Map.Entry<String, PreinstallApp>>(
				mPreinstallApps.entrySet())) {
			if ("com.tencent.mobileqq".equals(e.getKey())
					|| "com.tencent.mm".equals(e.getKey())) {
				continue;
			}

			PreinstallApp app = e.getValue();
			AppNotifyInfo data = CommonUtils.getNotifyRecord(app.packageName,
					account_id);
			if (data != null) {
				continue;
			}
			// 默认APP一定显示手表
			data = AppNotifyInfo.create(app.packageName, account_id);
			data.label = app.cnName;
			data.pkgName = app.packageName;
			data.uin = account_id;
			data.visible = true;
			data.status = 1;
			data.postWatch = true;
			data.declaredWatchApp = true;
			data.watchPkg = "";
			data.signature = "";
			data.category = 1;
			data.inWhiteList = false;
			data.pkgType = 12;
			data.key = account_id + app.packageName;
			CommonUtils.insertNotifyRecord(cr, data);
		}
		
		// Package names the loop below treats as already having a record for the account.
		ArrayList<String> installedPkgs =  CommonUtils.getLocalPkgNames();
		// Every installed package is collected here, even those parseApp rejects, so the removal
		// pass below never deletes a record for an app that is still installed.
		ArrayList<String> curInstalledApp = new ArrayList<String>();
		ArrayList<AppNotifyInfo> needDbInsert = new ArrayList<AppNotifyInfo>();
		
		QRomLog.d(TAG, "scan app, local uin : " + account_id);
		for (ApplicationInfo app : apps) {
			QRomLog.d(TAG, ">>>>> " + app.packageName);
			curInstalledApp.add(app.packageName);
			
			// Packages parseApp rejects (no launcher entry, home app, system mms or dialer) get no
			// insert or update.
			AppNotifyInfo scanApp = parseApp(app, pkgMgr, account_id);
			if (scanApp == null) {
				continue;
			}
			
			if (app != null && installedPkgs.contains(app.packageName)) {
				QRomLog.d(TAG, "数据库内有" + app.packageName);
				// 获取应用扫描的最新信息
				AppNotifyInfo scanAppInfo = parseApp(app, pkgMgr, account_id);
				AppNotifyInfo record = CommonUtils.getNotifyRecordForUin(app.packageName);
				if (scanAppInfo != null && record != null) {
					// 合并信息
					mergeWatchRecord(record, scanAppInfo);
					// 判断更新
					if (record.declaredWatchApp != scanApp.declaredWatchApp || record.postWatch != scanApp.postWatch) {
						record.declaredWatchApp = scanApp.declaredWatchApp;
						record.postWatch = scanApp.postWatch;
						CommonUtils.updateNotifyRecord(cr, record);
					}
				} else {
					QRomLog.e(TAG, "scanApp is null, or dbApp is null, err, continue");
					continue;
				}
			} else {
				// 查询白名单
				boolean isPkgExist = CommonUtils.hasPkgRecord(scanApp.pkgName, cr);
				if (isPkgExist) {
					scanApp.status = 0;
					scanApp.inWhiteList = true;
					scanApp.visible = true;
				} else {
					if (scanApp.postWatch) {
						scanApp.status = 1;
					} else {
						scanApp.status = 0;
					}
					if (scanApp.declaredWatchApp) {
						scanApp.visible = true;
					} else {
						scanApp.visible = false;
					}
					scanApp.inWhiteList = false;
				}
				// Inserts are collected and written after the loop finishes.
				needDbInsert.add(scanApp);
			}
		}
		
		QRomLog.d(TAG, "发现新增的包:" + needDbInsert.toString());
		for (AppNotifyInfo app : needDbInsert) {
			CommonUtils.insertNotifyRecord(cr, app);
		}
		
		//凡是没有安装的application记录要删除。非开机应用要筛除
		ArrayList<AppNotifyInfo> localPkdArray = CommonUtils.getNotifyRecordsForUin();
		QRomLog.d(TAG, "处理减少的包");
		if (localPkdArray != null && localPkdArray.size() > 0) {
			for (AppNotifyInfo appInfo : localPkdArray) {
				if (!curInstalledApp.contains(appInfo.pkgName)
						&& appInfo.pkgType == 12 
						&& mPreinstallApps.get(appInfo.pkgName) == null) {
					// 只删除不在预装应用表中的手机分类应用
					QRomLog.d(TAG, "删除手表应用:" + appInfo.toString());
					CommonUtils.deleteNotifyRecord(cr, appInfo.pkgName, account_id);
				}
			}
		}
		
		scaningApps = false;
	}
	
	/**
	 * With no record, inserts the given one, flagged if its package is in the white-list table;
	 * otherwise copies only visibility and switch state onto the stored record.
	 */
	private void saveAppInfo(AppNotifyInfo appInfo) {
		AppNotifyInfo record = CommonUtils.getNotifyRecordForUin(appInfo.pkgName);
		if (record == null) {
			ContentResolver cr = mCtx.getContentResolver();
			// 白名单中的应用打上标记
			if (CommonUtils.hasPkgRecord(appInfo.pkgName, cr)) {
				appInfo.inWhiteList = true;
			}
			CommonUtils.insertNotifyRecord(cr, appInfo);
		} else {
			record.pkgName = appInfo.pkgName;
			record.visible = appInfo.visible;
			record.status = appInfo.status;
			CommonUtils.updateNotifyRecord(mCtx.getContentResolver(), record);
		}
	}
	
	/**
	 * Turning the special package off also disables its message feature; turning it on does not
	 * re-enable it here. Only the update path schedules a push: e.g. three toggles within two
	 * seconds set the flag once, post one delayed sync, and the sync clears the flag.
	 */
	private void handleAppStatusUpdate(AppNotifyInfo appInfo) {
		// 关闭qq时，需要关闭特殊应用的同步到手表开关
		if ("com.tencent.mobileqq".equals(appInfo.pkgName)) {
			if (appInfo.status == 0) {
				QQMsgManager.getInstance(mCtx).setQQEnabled(false, false);
			}
		}
		
		AppNotifyInfo record = CommonUtils.getNotifyRecordForUin(appInfo.pkgName);
		if (record == null) {
			CommonUtils.insertNotifyRecord(mCtx.getContentResolver(), appInfo);
		} else {
			record.pkgName = appInfo.pkgName;
			record.status = appInfo.status;
			CommonUtils.updateNotifyRecord(mCtx.getContentResolver(), record);
			
			if (isLastPushDelay) {
				QRomLog.d(TAG, "is in last push delay, ignore");
				return;
			}
			isLastPushDelay = true;
			Message msg = Message.obtain(mHandler, REQUEST_SYNC_ALL);
			mHandler.sendMessageDelayed(msg, SYNC_DELAY_TIME);
		}
	}
	
	/**
	 * Returns null for an empty package name, no launcher entry, a home app, a system mms or
	 * dialer app, or when the meta-data lookup throws. Otherwise builds a pkgType 12 record,
	 * leaving visible and status as AppNotifyInfo's defaults unless the rules below set them.
	 */
	private AppNotifyInfo parseApp(ApplicationInfo app,
			PackageManager pkgMgr, String uin) {
		String packageName = app.packageName;
		AppNotifyInfo appinfo = null;

		try {
			if (TextUtils.isEmpty(packageName)) {
				QRomLog.e(TAG, "parsePhoneApp, infoPackageName is empty");
				return appinfo;
			}

			// 首先判断是否是masked在launcher中不显示的应用
			if (isMaskedInLauncher(packageName, mCtx)) {
				QRomLog.d(TAG, "packageName : " + packageName
						+ ", is not show in launcher, do not show in ui");
				return appinfo;
			}

			// 判断是否是Launcher
			if (isAppLauncher(packageName, mCtx)) {
				QRomLog.d(TAG, "packageName : " + packageName
						+ " is launcher, do not show in ui");
				return appinfo;
			}

			// 判断是否是系统短信或者拨号APP,前提是系统APP
			boolean gotAppBaseInfo = isAppSystemAndMMSAppOrDialerApp(app, packageName);
			if (gotAppBaseInfo) {
				QRomLog.d(TAG, "this is mms or dialer app");
				return appinfo;
			}

			boolean isDefaultApp = false;
			if (mPreinstallApps.get(packageName) != null) {
				QRomLog.d(TAG, "scan preinstall pkg " + packageName);
				isDefaultApp = true;
			}

			// 获取带META_DATA的应用信息
			PackageItemInfo info = pkgMgr.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);

			appinfo = new AppNotifyInfo();
			appinfo.uin = new String(uin);
			appinfo.pkgName = packageName;
			appinfo.label = pkgMgr.getApplicationLabel(app);
			appinfo.pkgType = 12;
			appinfo.watchPkg = "";

			Bundle b = info.metaData;
			// 声明了tos.watch_app的应用
			if (b != null && !TextUtils.isEmpty(b.getString("tos.watch_app"))) {
				appinfo.declaredWatchApp = true;
			}

			if (pkgMgr.checkPermission("tencent.tws.permission.POST_NOTIFICATION",
					appinfo.pkgName) == PackageManager.PERMISSION_GRANTED) {
				QRomLog.d(TAG, packageName
						+ " grant tencent.tws.permission.POST_NOTIFICATION");
				appinfo.postWatch = true;
			}

			// The signature is built from the first signing certificate, and isSameApp later
			// compares it to the watch's.
			appinfo.signature = SignatureFormatter.format(getSignature(appinfo.pkgName, mCtx));

			// 判断是否可以作为手表APP，对于QQ和WEICHAT两个特殊应用，单独处理
			boolean isSpecialApp = "com.tencent.mobileqq".equals(appinfo.pkgName) 
									|| "com.tencent.mm".equals(appinfo.pkgName);
			// The special packages always go to category 1; any other app needs both the posting
			// permission and a declaration or preinstall entry, so an app holding only the
			// permission lands in category 2.
			if (isSpecialApp || (appinfo.postWatch && isWatchApp(appinfo))) {
				// 如果是QQ和微信，直接判定为手表APP
				appinfo.category = 1;
				appinfo.visible = true;
			} else {
				appinfo.category = 2;
			}
			// 预置的APP由于可以展示，应该自动判定开启
			if (isDefaultApp) {
				appinfo.status = 1;
				appinfo.category = 1;
			}
			
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return appinfo;
	}
	
	// 在Launcher中没有入口的应用
	private static boolean isMaskedInLauncher(String packageName, Context ctx) {
		PackageManager pkgMgr = ctx.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setPackage(packageName);
		List<ResolveInfo> list = pkgMgr.queryIntentActivities(intent, 0);
		return list == null || list.size() <= 0;
	}
	
	/**
	 * True for one fixed package name or for any package with an activity answering MAIN with the
	 * HOME category.
	 */
	private static boolean isAppLauncher(String packageName, Context ctx) {
		if (packageName.equals("com.google.android.launcher")) {
			QRomLog.d(TAG, "this launcher package name = com.google.android.launcher");
			return true;
		}
		PackageManager pkgMgr = ctx.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setPackage(packageName);
		List<ResolveInfo> list = pkgMgr.queryIntentActivities(intent, 0);
		return list != null && !list.isEmpty();
	}
	
	// 系统应用中包名最后一段包含mms或dialer的
	private static boolean isAppSystemAndMMSAppOrDialerApp(ApplicationInfo app, String packageName) {
		if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
			QRomLog.d(TAG, "isSystemAppAndMMSAppOrDialerApp, this packageName = " + packageName
					+ " is not system app, ignore");
			return false;
		}
		if (TextUtils.isEmpty(packageName)) {
			QRomLog.e(TAG, "isSystemAppAndMMSAppOrDialerApp, packageName is empty");
			return false;
		}
		String[] parts = packageName.split("\\.");
		if (parts.length == 0) {
			QRomLog.e(TAG, "isSystemAppAndMMSAppOrDialerApp, length is 0");
			return false;
		}
		String last = parts[parts.length - 1];
		if (last.contains("mms")) {
			QRomLog.d(TAG, "isSystemAppAndMMSAppOrDialerApp, packageName = " + packageName
					+ ", contain mms");
			return true;
		}
		if (last.contains("dialer")) {
			QRomLog.d(TAG, "isSystemAppAndMMSAppOrDialerApp, packageName = " + packageName
					+ ", contain dialer");
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the first signature's bytes, or null when the package is not found.
	 */
	private static byte[] getSignature(String pkgName, Context m) {
		PackageManager pkgMgr = m.getPackageManager();
		byte[] res = null;
		PackageInfo info;
		try {
			info = pkgMgr.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
			res = info.signatures[0].toByteArray();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(); 
		}
		return res;
	}
	
	/**
	 * Declaring tos.watch_app or being a preinstall entry each makes an app count as a watch app.
	 */
	private boolean isWatchApp(AppNotifyInfo info) {
		// 是否声明或者默认应用
		if (info.declaredWatchApp) {
			return true;
		}
		if (mPreinstallApps.get(info.pkgName) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	//-------------  Messages -------------
	private void startWhiteListQuery() {
		WhiteListWupManager whiteListMgr = new WhiteListWupManager(this);
		whiteListMgr.startWithContext(mCtx);
		whiteListMgr.requestWhiteList();
	}
	
	/**
	 * The package name is the data URI's scheme-specific part, e.g. "package:com.x.y" gives
	 * "com.x.y". Nothing changes without a logged-in account.
	 */
	private void handlePackageBroadcast(Intent intent) {
		final String action = intent.getAction();
		QRomLog.d(TAG, "br invoke  : " + action);
		Uri data = intent.getData();
		String pkgName = data.getSchemeSpecificPart();
		ContentResolver cr = mCtx.getContentResolver();
		
		RomAccountInfo acccountInfo = AccountManager.getInstance().getAccountInfo();
		if (acccountInfo == null) {
			return;
		}
		String account_id = acccountInfo.getSAccount();
		if (TextUtils.isEmpty(account_id)) {
			return;
		}
		
		// A rejected package (parseApp null) is ignored. A new record is on and visible if
		// white-listed or preinstalled, otherwise set from postWatch and declaredWatchApp like a
		// scan; visible records are reported to the UI by category.
		if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			// 新安装应用
			QRomLog.d(TAG, "install  : " + pkgName);
			PackageManager pkgManager = mCtx.getPackageManager();
			ApplicationInfo info = null;
			try {
				info = pkgManager.getApplicationInfo(pkgName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				return;
			}
			if (info == null) {
				QRomLog.d(TAG, "新安装应用确查不到INFO，系统异常!");
				return;
			}
			AppNotifyInfo appInfo = parseApp(info, pkgManager, account_id);
			if (appInfo == null) {
				return;
			}
			// 查询数据库
			AppNotifyInfo record = CommonUtils.getNotifyRecordForUin(pkgName);
			if (record == null) {
				// 判断是否是系统默认应用
				// 不存在数据库这样进行选择
				if (CommonUtils.hasPkgRecord(pkgName, cr)) {
					// 白名单
					appInfo.status = 1;
					appInfo.inWhiteList = true;
					appInfo.visible = true;
				} else if (mPreinstallApps.get(pkgName) != null) {
					appInfo.status = 1;
					appInfo.inWhiteList = false;
					appInfo.visible = true;
				} else {
					appInfo.inWhiteList = false;
					if (appInfo.postWatch) {
						appInfo.status = 1;
					} else {
						appInfo.status = 0;
					}
					if (appInfo.declaredWatchApp) {
						appInfo.visible = true;
					} else {
						appInfo.visible = false;
					}
				}
				CommonUtils.insertNotifyRecord(cr, appInfo);
				if (uiListener != null && appInfo.visible) {
					if (appInfo.category == 1) {
						uiListener.onWatchApps(appInfo);
					} else if (appInfo.category == 2) {
						uiListener.onPhoneApps(appInfo);
					}
				}
			} else {
				QRomLog.d(TAG, "数据库发现有记录，进行合并尝试:" + record.toString());
				// 合并所有可能的数据
				mergeWatchRecord(record, appInfo);
				// 这里不需要更新开关状态
				record.postWatch = appInfo.postWatch;
				record.declaredWatchApp = appInfo.declaredWatchApp;
				record.label = appInfo.label;
				CommonUtils.updateNotifyRecord(cr, record);
			}
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			// 先判断是否包的替换
			boolean replace = intent.getBooleanExtra(
					Intent.EXTRA_REPLACING, false);
			// An update (remove followed by add) leaves the record as it is; the add broadcast
			// that follows refreshes it.
			if (replace) {
				QRomLog.d(TAG, "this is replacing app for " + pkgName + ", do not change its status");
			} else {
				// 预装APP无法删除
				if (mPreinstallApps.get(pkgName) != null) {
					AppNotifyInfo record = CommonUtils.getNotifyRecordForUin(pkgName);
					if (record != null) {
						record.status = 0;
						CommonUtils.updateNotifyRecord(cr, record);
					}
				} else {
					QRomLog.d(TAG, "uninstall : " + pkgName);
					// 删除应用
					AppNotifyInfo record = CommonUtils.getNotifyRecordForUin(pkgName);
					if (record != null) {
						// A merged record falls back to watch-only (pkgType 11) keyed by its watch
						// package; phone records are deleted, and watch-only records are left
						// alone.
						if (record.pkgType == 13) {
							// 分离手机信息
							record.pkgType = 11;
							record.pkgName = record.watchPkg;
							CommonUtils.updateNotifyRecord(mCtx.getContentResolver(), record);
							QRomLog.d(TAG, "手机应用被卸载，分离手机信息:" + record.toString());
						} else if (record.pkgType == 12) {
							// 删除数据表记录
							CommonUtils.deleteNotifyRecord(cr, pkgName, account_id);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 请求手表发送手表APP信息
	 */
	private void sendAppInfoToWatch() {
		Device targetDev = DevMgr.getInstance().connectedDev();
		if (targetDev == null) {
			QRomLog.w(TAG, " driver is disconnected");
			return;
		}
		
		RomAccountInfo acccountInfo = AccountManager.getInstance().getAccountInfo();
		if (acccountInfo == null) {
			return;
		}
		String account_id = acccountInfo.getSAccount();
		if (TextUtils.isEmpty(account_id)) {
			return;
		}
		
		QRomLog.d(TAG, "通知手表发送手表APP信息回来");
		NotifyItemRsp rsp = new NotifyItemRsp();
		rsp.items = new ArrayList<NotifyItem>();
		NotifyItem item = new NotifyItem();
		item.uin = account_id;
		rsp.items.add(item);
		
		MsgSender.getInstance().sendCmd(
				targetDev, 1012, rsp, null);
	}
	
	/**
	 * 发送配置信息，将APP列表、APP分类发送给手表
	 */
	private void handleSyncAll() {
		QRomLog.d(TAG, "handleSyncAll()");
		isLastPushDelay = false;
		ArrayList<AppNotifyInfo> apps = CommonUtils.getNotifyRecordsShown();
		if (apps == null || apps.size() == 0) {
			QRomLog.d(TAG, "handleSyncAll, apps return");
			return;
		}
		QRomLog.d(TAG, "handleSyncAll size : " + apps.size());
		ArrayList<NotifyItem> items = new ArrayList<NotifyItem>();
		
		for (AppNotifyInfo app : apps) {
			NotifyItem item = new NotifyItem();
			// Merged records are sent under their watch package, e.g. pkgName "p.app" with
			// watchPkg "w.app" goes out as "w.app".
			if (app.pkgType == 13 && !TextUtils.isEmpty(app.watchPkg)) {
				item.pkg = app.watchPkg;
			} else {
				item.pkg = app.pkgName;
			}
			
			if (!TextUtils.isEmpty(item.pkg)) {
				item.status = app.status;
				item.uin = app.uin;
				item.isPostWatch = app.postWatch;
				items.add(item);
			}
		}
		
		Device targetDev = DevMgr.getInstance().connectedDev();
		if (targetDev == null) {
			QRomLog.w(TAG, " driver is disconnected");
			return;
		}
		
		RomAccountInfo acccountInfo = AccountManager.getInstance().getAccountInfo();
		if (acccountInfo == null || items == null) {
			return;
		}
		String account_id = acccountInfo.getSAccount();
		if (TextUtils.isEmpty(account_id)) {
			return;
		}
		
		QRomLog.d(TAG, "handleSync2Watch size : " +items.size());
		NotifyItemRsp rsp = new NotifyItemRsp();
		rsp.items = new ArrayList<NotifyItem>();
		rsp.items = items; 
		
		MsgSender.getInstance().sendCmd(
				targetDev, 1014, rsp, null);
	}
	
	/**
	 * Hands the list, possibly null, to the handler so it is processed on the handler thread.
	 */
	@Override
	public void onWhiteListLoaded(List<PkgInfo> list) {
		QRomLog.d(TAG, "onResult list is null ? " + ((list == null) ? " true " : " false "));
		Message msg = Message.obtain(mHandler, WHITE_LIST_PUSH);
		msg.obj = list;
		msg.sendToTarget();
	}

	/**
	 * Only logs; the white list is requested again on the next device-connected broadcast or login
	 * pass.
	 */
	@Override
	public void onError(int errCode, String msg) {
		QRomLog.d(TAG, "onError, wup white list get ERROR :" 
						+ errCode + ", msg : " + msg);
	}
	
	/**
	 * The remaining account callbacks take no action in this class.
	 */
	@Override
	public void onAccountReLogin() {
		
	}
	
	@Override
	public void onRtokenExpireOfMsg() {
		
	}

	@Override
	public void onMsgIdActualChanged(String id) {
		//ignore
	}

	@Override
	public void onWeChatUserInfo(StringTriple info) {
		
	}

	@Override
	public void onNeedRefresh() {
	
	}

	@Override
	public void onAccessTokenResult(long expireTime, boolean isOk) {
		
	}
	
	
	public static void logDuplicateApp(AppNotifyInfo app) {
		QRomLog.e(TAG, "reportDuplicate");
		
		if (app != null) {
			if (app.category == 2) {
				
			} else if (app.category == 1) {
				
			}
		}
		
	}

	/**
	 * The public queue methods below only post messages; the work runs later on the handler
	 * thread.
	 */
	public void requestAppInfo() {
		mHandler.sendEmptyMessage(REQUEST_APP_INFO);
	}

	/**
	 * The list is passed by reference, so later changes by the caller would be seen when the
	 * handler runs.
	 */
	public void queueWatchData(ArrayList<NotifyItem> data) {
		Message msg = mHandler.obtainMessage(REQUEST_WATCH_DATA, data);
		msg.sendToTarget();
	}

	public void requestSyncAll() {
		mHandler.sendEmptyMessage(REQUEST_SYNC_ALL);
	}

	public void queueAppStatusUpdate(AppNotifyInfo appInfo) {
		Message msg = mHandler.obtainMessage(PHONE_APP_STATUS_UPDATE, appInfo);
		msg.sendToTarget();
	}

	public void queueAppSync(AppNotifyInfo appInfo) {
		Message msg = mHandler.obtainMessage(DB_SAVE_APPINFO, appInfo);
		msg.sendToTarget();
	}

	/**
	 * If a REQUEST_WATCH_LIST is already pending the call is ignored entirely, and the new
	 * listener is not stored either.
	 */
	public void bindUiListener(AppListListener listener) {
		if (!mHandler.hasMessages(REQUEST_WATCH_LIST)) {
			uiListener = listener;
			mHandler.sendEmptyMessage(REQUEST_WATCH_LIST);
		}
	}

	/**
	 * Replaces the listener without loading any data.
	 */
	public void setListener(AppListListener listener) {
		if (uiListener != listener) {
			uiListener = listener;
		}
	}
	
	/**
	 * 获得手机分类中本地已安装应用的数据
	 */
	public void queryPhoneApps(AppListListener listener) {
		if (listener == null) {
			return;
		}
		ArrayList<AppNotifyInfo> apps = CommonUtils.getNotifyRecordsForUin();
		if (apps == null || apps.size() == 0) {
			listener.onDataFinish();
			return;
		}
		for (AppNotifyInfo info : apps) {
			QRomLog.d(TAG, "getEditData()  " + info.toString());
			if (info.category == 2) {
				// 只返回本地已安装的应用
				if (AppInstallChecker.isAppInstalled(mCtx, info.pkgName)) {
					listener.onPhoneApps(info);
				}
			}
		}
		listener.onDataFinish();
	}

	/**
	 * Does nothing without a listener. Preinstall records come first, in the order EntryComparator
	 * gives, without a visibility check; then visible records follow, skipping uninstalled phone
	 * records, watch-category or non-phone records that are not preinstall entries going to
	 * onWatchApps and category-2 records to onPhoneApps.
	 */
	private void handleDataForUI() {
		boolean closeFirstOpen = false;
		if (uiListener != null) {
			ArrayList<AppNotifyInfo> apps = CommonUtils.getNotifyRecordsShown();
			if (apps == null) {
				apps = new ArrayList<AppNotifyInfo>();
				QRomLog.d(TAG, "分类应用过程，从数据库独处数据为Null");
			}
			
			ContentResolver cr = mCtx.getContentResolver();
			// 预置应用按照配置的位置排序显示
			ArrayList<Map.Entry<String, PreinstallApp>> preinstallArray = new ArrayList<Map.Entry<String, PreinstallApp>>(mPreinstallApps.entrySet());
			Collections.sort(preinstallArray, new EntryComparator(this));
			for (Map.Entry<String, PreinstallApp> entry : preinstallArray) {
				// 从数据库获取记录
				AppNotifyInfo info = CommonUtils.getNotifyRecordForUin(entry.getKey());
				if (info != null) {
					// 预置应用默认显示在手表分类
					uiListener.onWatchApps(info);
				}
			}
			// Without a known account the flag stays false and the pass is treated as the first
			// open.
			if (!TextUtils.isEmpty(mUin)) {
				closeFirstOpen = PreferenceManager.getDefaultSharedPreferences(mCtx).
						getBoolean(mUin + CLOSE_GUIDE, false);
			}
			for (AppNotifyInfo info : apps) {
				QRomLog.d(TAG, "handleDataForUI()," + info.toString());
				if (!info.visible) {
					// 不显示的App
					continue;
				}
				if (!AppInstallChecker.isAppInstalled(mCtx, info.pkgName) 
						&& info.pkgType == 12) {
					// 本地没安装的跳过,卸载的，包括白名单的
					continue;
				}
				if ((info.category == 1 ||
						info.pkgType != 12) && 
						uiListener != null &&
						mPreinstallApps.get(info.pkgName) == null) {
					// 手表分类，预置应用已在前面显示
					QRomLog.d(TAG, info.pkgName + "显示到手表分类");
					uiListener.onWatchApps(info);
				}  else if (info.category == 2 && uiListener != null) {
					QRomLog.d(TAG, info.pkgName + "显示到手机分类");
					// 界面首次打开，白名单应用置为开启状态
					if (!closeFirstOpen && info.inWhiteList && 
							info.category == 2) {
						info.status = 1;
						CommonUtils.updateNotifyRecord(cr, info);
					}
					uiListener.onPhoneApps(info);
				}
			}
			if (uiListener != null) {
				uiListener.onDataFinish();
			}
			// 保存首次打开
			if (!closeFirstOpen) {
				saveFirstOpenFlag(true);
			}
		}
	}
	
	/**
	 * The key is mUin plus the suffix; a null mUin produces the key "null_close_first_open" by
	 * string concatenation.
	 */
	private void saveFirstOpenFlag(boolean recoed) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mCtx).edit();
		editor.putBoolean(mUin + CLOSE_GUIDE, recoed);
		editor.commit();
	}
	
	/**
	 * Runs the sync-then-request pair on the handler thread.
	 */
	@Override
	public void onDeviceConnected() {
		mHandler.sendEmptyMessage(DEVICE_CONNECTED);
	}

	/**
	 * Returns the cached account id, filling it from AccountManager only when empty; returns null
	 * when no account info exists.
	 */
	public String getAccount() {
		if (TextUtils.isEmpty(mUin)) {
			RomAccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
			if (accountInfo == null) {
				return null;
			}
			mUin = accountInfo.getSAccount();
		}
		return mUin;
	}

}
