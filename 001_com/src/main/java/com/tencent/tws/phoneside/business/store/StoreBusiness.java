/*
 * Keeps the phone's in-memory and database lists of the apps and watch faces installed on the
 * connected watch, and reconciles them with what the watch reports. Public calls post messages to
 * a private worker thread; that thread loads the lists from the database or sends requests to the
 * watch. The watch's answers arrive through the app listener and the watch-face observer
 * registered in init, and they merge the answers into mAppList and mWatchfaceList. Every list
 * change is announced to the registered StoreBusinessObserver instances. Connect and disconnect
 * broadcasts reset the sync flags, restart a full sync, and schedule a delayed install of recent
 * uninstalled packages.
 */
package com.tencent.tws.phoneside.business.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.packagemanager.AppDeleteListener;
import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.business.AppManagerBusiness;
import com.tencent.tws.phoneside.business.db.MyAppAndWatchfaceDao;
import com.tencent.tws.phoneside.business.watchface.WatchfaceManagerBusiness;
import com.tencent.tws.phoneside.business.watchface.WatchfaceReqObserver;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.datamodel.StoreDataModel;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.my.CommonEntity;
import com.tencent.tws.phoneside.my.app.AppEntity;
import com.tencent.tws.phoneside.my.installmanager.InstallEntity;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.phoneside.store.StoreData;
import com.tencent.tws.phoneside.store.task.StoreTaskListener;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.qrom.support.v4.util.LongSparseArray;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadUtils;
import qrom.component.download.core.QRomDownloadProviderManager;
import qrom.component.log.QRomLog;

/**
 * Process-wide singleton built once by getInstance; it also listens for store task state changes
 * so it can update the status of list entries while downloads and installs run.
 */
public class StoreBusiness implements StoreTaskListener{
	private static final String TAG = "StoreBusiness";
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built instance to
	 * other threads.
	 */
	private static volatile StoreBusiness mStoreBusiness;
	private HandlerThread mHandlerThread;
	private Handler mWorkHandler;
	private MyAppAndWatchfaceDao myAppAndWatchfaceDao;

	/**
	 * What codes for mWorkHandler; each one is dispatched by mCallback on the worker thread, and
	 * each value must stay distinct from the others.
	 */
	private final int MSG_GET_APP_LIST_FROM_DB = 0x01;
	private final int MSG_GET_WATCHFACE_LIST_FROM_DB = 0x02;
	private final int MSG_GET_ALL_APP_INFO_FROM_WATCH_WITHOUT_ICON = 0x03;
	private final int MSG_GET_ALL_WATCHFACE_INFO_FROM_WATCH_WITHOUT_ICON = 0x04;
	private final int MSG_GET_SPECIFIED_WATCHFACE_WITH_ICON  = 0x05;
	private final int MSG_INSTALL_24_WITHIN_NOT_INSTALL = 0x06;
	private final int MSG_GET_SPECIFIED_APP_WITH_ICON = 0x0A;

	/**
	 * Iteration over a copy-on-write list works on a snapshot, so an observer that adds or removes
	 * itself during a notify does not disturb the loop in progress.
	 */
	private List<StoreBusinessObserver> mObserverList = new CopyOnWriteArrayList<StoreBusinessObserver>();
	/**
	 * Public and read by other classes; code here changes its contents only while holding
	 * lockObjectOfWatchface, and asyncGetWatchfaceListFromDb replaces the reference itself, so a
	 * caller keeping an older reference goes on seeing the old list.
	 */
	public ArrayList<WatchfaceEntity> mWatchfaceList = new ArrayList<WatchfaceEntity>();
	public ArrayList<AppEntity> mAppList = new ArrayList<AppEntity>();

	/**
	 * Public so that readers outside this class can take the same monitor as the code here when
	 * they walk the lists.
	 */
	public final Object lockObjectOfWatchface = new Object();
	public final Object lockObjectOfApp = new Object();

	private final String WORK_THREAD = "storebusiness_work_thread";
	private Context mContext;

	/**
	 * Each flag becomes true once a full list sync from the watch has finished, and each goes back
	 * to false on disconnect; while a flag is false, loading from the database skips the icon
	 * refill for that kind.
	 */
	public boolean syncWatchfaceFromWatchDone = false;
	public boolean syncAppFromWatchDone = false;

	/**
	 * Only one listener is kept; a later call replaces the earlier one, and null turns off the
	 * callbacks.
	 */
	public void setSyncWhenBtConnectedListener(
			SyncWhenBtConnectedListener syncWhenBtConnectedListener) {
		this.mSyncWhenBtConnectedListener = syncWhenBtConnectedListener;
	}

	/**
	 * Called after a full sync that merges the watch's list with a non-empty phone list; a sync
	 * that starts from an empty phone list does not call it.
	 */
	public interface SyncWhenBtConnectedListener {
		public void syncWatchfaceResult();
		public void syncAppResult();
	}
	
	private SyncWhenBtConnectedListener mSyncWhenBtConnectedListener;

	/**
	 * Runs on the worker thread created in init, so the database loads and watch requests it
	 * starts never run on the caller's thread; it returns false, so the Handler would still call
	 * its own handleMessage after this one.
	 */
	private Handler.Callback mCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_GET_APP_LIST_FROM_DB:
				asyncGetAppListFromDb();
				break;
			case MSG_GET_WATCHFACE_LIST_FROM_DB:
				asyncGetWatchfaceListFromDb();
				break;
			case MSG_GET_ALL_APP_INFO_FROM_WATCH_WITHOUT_ICON:
				asyncGetAllAppInfoFromWatchWithoutIcon();
				break;
			case MSG_GET_ALL_WATCHFACE_INFO_FROM_WATCH_WITHOUT_ICON:
				asyncGetAllWatchfaceInfosFromWatchWithoutIcon();
				break;
			case MSG_GET_SPECIFIED_WATCHFACE_WITH_ICON:
				asyncGetSpecifiedWatchfaceFromWatchWithIcon(msg);
				break;
			case MSG_GET_SPECIFIED_APP_WITH_ICON:
				asyncGetSpecifiedAppFromWatchWithIcon(msg);
				break;
			// Posted with a 10 second delay by installWithin24NotInstalled and cancelled on
			// disconnect; it asks the task manager to install each record from the last 24 hours
			// that has not yet been installed.
			case MSG_INSTALL_24_WITHIN_NOT_INSTALL:
				List<InstallEntity> notInstalls = InstallationProviderManager.getInstance(mContext).getWithin24NOTInstalledList();
				if (notInstalls != null) {
					for (InstallEntity e : notInstalls) {
						StoreTaskManager.getInstance().doInstall(mContext, e, false);
					}
				}
			default:
				break;
			}
			return false;
		}
	};

	/**
	 * Called on disconnect so that no app stays shown as installing when the watch is gone;
	 * observers are told at most once, and only if at least one entry changed.
	 */
	private void setAppInstallingStateToNormal() {
		synchronized (lockObjectOfApp) {
			int cnt = mAppList.size();
			boolean needNotify = false;
			for (int i = 0; i < cnt; i++) {
				AppEntity appEntity = mAppList.get(i);
				if (appEntity.getStatus() == CommonEntity.STATUS_INSTALLING) {
					appEntity.setStatus(CommonEntity.STATUS_NORMAL);
					appEntity.setHaveUpdate(false);
					needNotify = true;
				}
			}
			if (needNotify) {
				sendAppListChanged(false);
			}
		}
		
	}

	public void logout() {
		
	}

	/**
	 * Watch-face version of setAppInstallingStateToNormal: any INSTALLING entry goes back to
	 * NORMAL with its update flag cleared, and observers get one change event only if something
	 * changed.
	 */
	private void setWatchfaceInstallingStateToNormal() {
		synchronized (lockObjectOfWatchface) {
			int cnt = mWatchfaceList.size();
			boolean needNotify = false;
			for (int i = 0; i < cnt; i++) {
				WatchfaceEntity watchfaceEntity = mWatchfaceList.get(i);
				if (watchfaceEntity.getStatus() == CommonEntity.STATUS_INSTALLING) {
					watchfaceEntity.setStatus(CommonEntity.STATUS_NORMAL);
					watchfaceEntity.setHaveUpdate(false);
					needNotify = true;
				}
			}
			if (needNotify) {
				sendWatchfaceListChanged(false);
			}
		}
	}
	
	/**
	 * The three actions listed are the only broadcasts DeviceConnectReceiver reacts to; the
	 * receiver is registered against the context given to the constructor.
	 */
	private void registerDeviceConnectReceiver() {
		mDeviceConnectReceiver = new DeviceConnectReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("Action.Tws.device_active_disconnected");
		filter.addAction("Action.Tws.device_passive_disconnected");
		filter.addAction("Action.Tws.device_connected");
		mContext.registerReceiver(mDeviceConnectReceiver, filter);
	}
	
	/**
	 * Worker-thread load of the app list. The database rows replace mAppList, observers are told
	 * the load is done, missing icons are requested if a full sync already happened, and then
	 * download and install states are laid over the entries.
	 */
	private void asyncGetAppListFromDb() {
		String deviceId = WatchDeviceInfoHelper.getInstance().
				getLastConnectedWatchDeviceInfo().m_strDevId;
		// A device that has never connected yields an empty id, and the empty string is then used
		// as the database key.
		if (TextUtils.isEmpty(deviceId)) {
			QRomLog.d(TAG, "deviceId is empty");
			deviceId = "";
		}
		// The whole list reference is swapped under the lock, so no reader holding the lock sees a
		// half-built list.
		synchronized (lockObjectOfApp) {
			mAppList = myAppAndWatchfaceDao.getMyAppInfos(mContext, deviceId);
		}
		// Observers learn that the database list is ready before any icon, download or install
		// state changes are applied to it.
		sendAppListInDb(deviceId);
		if (syncAppFromWatchDone) {
			getAppIconIfNotHave();
		}
		// Download state is applied before install state, so an entry with both a running download
		// and an install record of state 1 ends up INSTALLING with progress 0.
		if (handleAppNotCompletedDownloadData()) {
			sendAppListChanged(false);
		}
		if (handleAppInstallingData()) {
			sendAppListChanged(false);
		}
	}
	
	/**
	 * For every entry with a package name whose icon path is empty or points to no file, posts one
	 * icon request to the worker; the icons are filled in later when handleAppWithIconRsp gets
	 * each reply.
	 */
	private void getAppIconIfNotHave() {
		synchronized (lockObjectOfApp) {
			int cnt = mAppList.size();
			for (int i = 0; i < cnt; i++) {
				AppEntity appEntity = mAppList.get(i);
				String appPkgName = appEntity.getPkgName();
				if (TextUtils.isEmpty(appPkgName)) {
					QRomLog.d(TAG, "getAppIconIfNotHave, appPkgName is null");
					continue;
				}
				String iconPath = appEntity.getIconPath();
				if (TextUtils.isEmpty(iconPath) || !FileUtils.isFileExist(iconPath)) {
					QRomLog.d(TAG, "getAppIconIfNotHave, appPkgName : " + appPkgName + 
							"'s icon dont exist, to get from watch");
					getAppInfoWithIconFromWatch(appPkgName);
				}
			}
		}
	}

	/**
	 * Looks up each app's pending installation record; any record found counts as a change, but
	 * only state 1 sets the entry to INSTALLING with progress 0, and other states leave the entry
	 * as it was.
	 */
	private boolean handleAppInstallingData() {
		boolean haveChanged = false;
		synchronized (lockObjectOfApp) {
			int appCnt = mAppList.size();
			for (int i = 0; i < appCnt; i++) {
				AppEntity appEntity = mAppList.get(i);
				String pkgName = appEntity.getPkgName();
				InstallEntity installEntity = InstallationProviderManager.getInstance(mContext).
						getNotInstalledDataViaPkgName(pkgName);
				if (installEntity != null) {
					haveChanged = true;
					if (installEntity.getState() == 1) {
						appEntity.setStatus(CommonEntity.STATUS_INSTALLING);
						appEntity.setProgress(0);
					}
				} else {
					QRomLog.e(TAG, "this pkgName : " + pkgName + ", do not in installing status");
				}
			}
		}
		return haveChanged;
	}
	
	/**
	 * Marks each app that has an unfinished download task as UPDATING and copies the download's
	 * progress into it; returns true if at least one app had such a task.
	 */
	private boolean handleAppNotCompletedDownloadData() {
		boolean haveChanged = false;
		synchronized (lockObjectOfApp) {
			int appCnt = mAppList.size();
			for (int i = 0; i < appCnt; i++) {
				AppEntity appEntity = mAppList.get(i);
				String pkgName = appEntity.getPkgName();
				QRomDownloadData qRomDownloadData = QRomDownloadProviderManager.
						getDownloadingTaskData(mContext, pkgName);
				if (qRomDownloadData != null) {
					haveChanged = true;
					appEntity.setStatus(CommonEntity.STATUS_UPDATING);
					// The fraction is scaled by 100 and truncated by the int cast, so a progress
					// value of 0.456 becomes 45.
					int progress = (int) (QRomDownloadUtils.getProgress(qRomDownloadData) * 100);
					appEntity.setProgress(progress);
				} else {
					QRomLog.e(TAG, "this pkgName : " + pkgName + ", do not in downloading status");
				}
			}
		}
		return haveChanged;
	}

	/**
	 * Worker-thread half of getAppInfoWithIconFromWatch: asks for one package with icon (withIcon
	 * 1); the reply arrives later in onAppListReceived and is routed to handleAppWithIconRsp.
	 */
	protected void asyncGetSpecifiedAppFromWatchWithIcon(Message msg) {
		String pkgName = (String) msg.obj;
		ArrayList<String> pkgList = new ArrayList<String>();
		pkgList.add(pkgName);
		// The returned id is only logged; icon replies are not matched against it the way
		// full-list replies are.
		long reqId = AppManagerBusiness.getInstance().fetchAppInfoByPkgNames(pkgList, 1);
		QRomLog.d(TAG, "asyncGetSpecifiedAppFromWatchWithIcon : " + 
				pkgName + ", request id is : " + reqId);
	}

	/**
	 * Asks for a single watch face with its icon; the reply comes back through
	 * onGetSpecifiedPkgWatchfacesRsp.
	 */
	protected void asyncGetSpecifiedWatchfaceFromWatchWithIcon(Message msg) {
		String pkgName = (String) msg.obj;
		ArrayList<String> pkgList = new ArrayList<String>();
		pkgList.add(pkgName);
		WatchfaceManagerBusiness.getInstance(mContext).reqSpecifiedWatchfaces(pkgList, true);
	}

	/**
	 * Same flow as asyncGetAppListFromDb, applied to the watch-face list under
	 * lockObjectOfWatchface.
	 */
	private void asyncGetWatchfaceListFromDb() {
		String deviceId = WatchDeviceInfoHelper.getInstance().
				getLastConnectedWatchDeviceInfo().m_strDevId;
		if (TextUtils.isEmpty(deviceId)) {
			QRomLog.d(TAG, "deviceId is empty");
			deviceId = "";
		}
		synchronized (lockObjectOfWatchface) {
			mWatchfaceList = myAppAndWatchfaceDao.getMyWatchfaceInfos(mContext, deviceId);
		}
		sendWatchfaceListInDb(deviceId);
		// Icons are filled in only after a full sync, because before that the list may still hold
		// watch faces that are no longer on the watch.
		if (syncWatchfaceFromWatchDone) {
			getWatchfaceIconIfNotHave();
		}
		if (handleWatchfaceNotCompletedDownloadData()) {
			sendWatchfaceListChanged(false);
		}
		if (handleWatchfaceInstallingData()) {
			sendWatchfaceListChanged(false);
		}
	}
	
	/**
	 * Posts a MSG_GET_SPECIFIED_WATCHFACE_WITH_ICON message for each watch face with a package
	 * name whose icon file is missing or has no path.
	 */
	private void getWatchfaceIconIfNotHave() {
		synchronized (lockObjectOfWatchface) {
			int cnt = mWatchfaceList.size();
			for (int i = 0; i < cnt; i++) {
				WatchfaceEntity watchfaceEntity = mWatchfaceList.get(i);
				String watchfacePkgName = watchfaceEntity.getPkgName();
				if (TextUtils.isEmpty(watchfacePkgName)) {
					QRomLog.d(TAG, "getWatchfaceIconIfNotHave, watchfacePkgName is empty");
					continue;
				}
				String iconPath = watchfaceEntity.getIconPath();
				if (TextUtils.isEmpty(iconPath) || !FileUtils.isFileExist(iconPath)) {
					QRomLog.d(TAG, "getWatchfaceIconIfNotHave, watchfacePkgName : " + watchfacePkgName + 
							"'s icon dont exist, to get from watch");
					getWatchfaceInfoWithIconFromWatch(watchfacePkgName);
				}
			}
		}
	}

	/**
	 * Any installation record counts as a change even when its state is not 1; only state 1 moves
	 * the watch face to INSTALLING and resets its progress to 0.
	 */
	private boolean handleWatchfaceInstallingData() {
		boolean haveChanged = false;
		synchronized (lockObjectOfWatchface) {
			int cnt = mWatchfaceList.size();
			for (int i = 0; i < cnt; i++) {
				WatchfaceEntity watchfaceEntity = mWatchfaceList.get(i);
				String pkgName = watchfaceEntity.getPkgName();
				InstallEntity installEntity = InstallationProviderManager.getInstance(mContext).
						getNotInstalledDataViaPkgName(pkgName);
				if (installEntity != null) {
					haveChanged = true;
					if (installEntity.getState() == 1) {
						watchfaceEntity.setStatus(CommonEntity.STATUS_INSTALLING);
						watchfaceEntity.setProgress(0);
					}
				} else {
					QRomLog.e(TAG, "this pkgName : " + pkgName);
				}
			}
		}
		return haveChanged;
	}
	
	/**
	 * Marks each watch face with an unfinished download as UPDATING, using the same percentage
	 * conversion as the app version (0.456 becomes 45).
	 */
	private boolean handleWatchfaceNotCompletedDownloadData() {
		boolean haveChanged = false;
		synchronized (lockObjectOfWatchface) {
			int cnt = mWatchfaceList.size();
			for (int i = 0; i < cnt; i++) {
				WatchfaceEntity watchfaceEntity = mWatchfaceList.get(i);
				String pkgName = watchfaceEntity.getPkgName();
				QRomDownloadData qRomDownloadData = QRomDownloadProviderManager.
						getDownloadingTaskData(mContext, pkgName);
				if(qRomDownloadData != null) {
					haveChanged = true;
					watchfaceEntity.setStatus(CommonEntity.STATUS_UPDATING);
					int progress = (int) (QRomDownloadUtils.getProgress(qRomDownloadData) * 100);
					watchfaceEntity.setProgress(progress);
				} else {
					QRomLog.e(TAG, "this pkgName : " + pkgName + ", do not in downloading staus");
				}
			}
		}
		return haveChanged;
	}
	
	/**
	 * Tells observers that the database load for deviceId has finished; the device id may be the
	 * empty string.
	 */
	private void sendWatchfaceListInDb(String deviceId) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onRspWatchfaceListInDb(deviceId);
			}
		}
	}
	
	private void sendAppListInDb(String deviceId) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onRspAppListInDb(deviceId);
			}
		}
	}

	/**
	 * The returned request id is stored so that onGetAllWatchfacesRsp can ignore full-list replies
	 * to any earlier request.
	 */
	private void asyncGetAllWatchfaceInfosFromWatchWithoutIcon() {
		mGetAllWatchfaceInfosWithoutIconReqId = WatchfaceManagerBusiness.getInstance(mContext).
				reqAllWatchfaces(false);
	}
	
	/**
	 * withIcon 0 asks for the full app list without icons; the stored id lets
	 * handleAppWithoutIconRsp drop replies to older requests.
	 */
	private void asyncGetAllAppInfoFromWatchWithoutIcon() {
		mGetAllAppInfosWithoutIconReqId = AppManagerBusiness.getInstance().fetchAppInfo(0);
	}

	/**
	 * Both ids are written on the worker thread and read in the response callbacks; a full-list
	 * reply is processed only when its id equals the latest one stored here.
	 */
	private long mGetAllAppInfosWithoutIconReqId;
	private long mGetAllWatchfaceInfosWithoutIconReqId;

	/**
	 * Only the context passed on the first call is kept; later calls return the same instance and
	 * ignore their argument.
	 */
	public static StoreBusiness getInstance(Context ctx) {
		if (mStoreBusiness == null) {
			synchronized (StoreBusiness.class) {
				if (mStoreBusiness == null) {
					mStoreBusiness = new StoreBusiness(ctx);
				}
			}
		}
		return mStoreBusiness;
	}

	private StoreBusiness(Context ctx) {
		mContext = ctx;
		init(ctx);
	}

	/**
	 * Registers the watch listeners and the task observer before the worker thread exists, so a
	 * callback arriving during construction can still reach code that uses mWorkHandler.
	 */
	private void init(Context ctx) {
		AppManagerBusiness.getInstance().setAppDeleteListener(mAppDeleteListener);
		WatchfaceManagerBusiness.getInstance(ctx).setObserver(mWatchfaceReqObserver);

		// Makes onTaskStateChanged receive task state changes from the store task manager.
		StoreTaskManager.getInstance().addTaskObserver(this);
		registerDeviceConnectReceiver();
		myAppAndWatchfaceDao = new MyAppAndWatchfaceDao();
		// All work posted through mWorkHandler runs one message at a time, in order, on this
		// single thread.
		mHandlerThread = new HandlerThread(WORK_THREAD);
		mHandlerThread.start();
		mWorkHandler = new Handler(mHandlerThread.getLooper(), mCallback);
		// Maps request ids to file paths; it is only read on disconnect and is set to null by
		// onDestroy.
		mSentReqIdFilePathList = new LongSparseArray<String>();
	}

	/**
	 * Null and duplicate observers are ignored, so each observer gets every event once.
	 */
	public void addStoreObserver(StoreBusinessObserver observer) {
		if (observer != null) {
			QRomLog.i(TAG, "addStoreObserver - observer = " + observer);
			if (!mObserverList.contains(observer)) {
				mObserverList.add(observer);
			}
		}
	}

	/**
	 * Removing an observer that was never added is a no-op.
	 */
	public void removeStoreObserver(StoreBusinessObserver observer) {
		if (mObserverList != null) {
			mObserverList.remove(observer);
		}
	}
	
	private void removeAllStoreObserver() {
		if (mObserverList != null) {
			mObserverList.clear();
		}
	}

	/**
	 * Reacts to the device broadcasts registered in registerDeviceConnectReceiver: a disconnect
	 * clears installing states and sync flags, and a connect starts a full resync.
	 */
	private class DeviceConnectReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The id is read before the null-intent check so the log line can show it even for a
			// null intent.
			String deviceId = WatchDeviceInfoHelper.getInstance().
					getLastConnectedWatchDeviceInfo().m_strDevId;
			QRomLog.d(TAG, "deviceId = " + deviceId + ", Action = " + 
					((intent == null) ? "intent NULL" : intent.getAction()));
			if (null == intent) {  
				return;
			}
			
			if (intent.getAction().equals("Action.Tws.device_active_disconnected") || 
					intent.getAction().equals("Action.Tws.device_passive_disconnected")) {
				QRomLog.d(TAG, "device disConnected");
				// Remembered so that the next connect can tell whether a different watch has been
				// attached.
				mLastDeviceId = deviceId;
				StoreBusiness.this.syncWatchfaceFromWatchDone = false;
				StoreBusiness.this.syncAppFromWatchDone = false;
				// A delayed install that has not run yet is dropped, because the watch it was
				// meant for is gone.
				StoreBusiness.this.mWorkHandler.removeMessages(MSG_INSTALL_24_WITHIN_NOT_INSTALL);
				List<InstallEntity> installingList = 
						InstallationProviderManager.getInstance(StoreBusiness.this.mContext).getAllInstallingData();
				if (installingList != null && installingList.size() > 0) {
					for (int i = 0; i < installingList.size(); i++) {
						InstallEntity e = installingList.get(i);
						String filePath = e.getFileFolder() + File.separator + e.getFileName();
						String pkgName = e.getPkgName();
						// A package with no entry in installSourceMap is treated as not started
						// from the install button.
						Boolean fromInstallButtonBoolean = StoreBusiness.this.installSourceMap.get(pkgName);
						boolean isFromInstallButton = (fromInstallButtonBoolean == null) ? 
								false : fromInstallButtonBoolean;
						if (isFromInstallButton && 
								StoreBusiness.this.mSentReqIdFilePathList.indexOfValue(filePath) > -1) {
							break;
						}
					}
					// Runs once after the scan, whenever there was at least one installing record.
					InstallationProviderManager.getInstance(StoreBusiness.this.mContext).updateRemainDataChangeStatus();
				}
				// The in-memory lists are reset after the database records are updated, and each
				// reset sends a change event only if an entry was installing.
				StoreBusiness.this.setWatchfaceInstallingStateToNormal();
				StoreBusiness.this.setAppInstallingStateToNormal();
			} else if (intent.getAction().equals("Action.Tws.device_connected")) {
				QRomLog.d(TAG, "device connected");
				// Only the watch-face list is cleared when the id differs from the last
				// disconnected one; the id is compared ignoring case, and nothing is cleared when
				// no disconnect has been recorded yet.
				if (!TextUtils.isEmpty(mLastDeviceId) && !mLastDeviceId.equalsIgnoreCase(deviceId)) {
					synchronized (lockObjectOfWatchface) {
						mWatchfaceList.clear();
					}
				}
				WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().
						getLastConnectedWatchDeviceInfo();
				// The paged store data for types 2 and 1 are dropped and re-queried only when the
				// reported value changes between connections; on the first connection since start
				// the stored value is null, so nothing is refreshed.
				String qua = watchDeviceInfo.m_strQua;
				if (mLastConnectedWatchQua != null && !mLastConnectedWatchQua.equals(qua)) {
					StoreDataModel.getInstance().cleanPagedDataSource(2);
					StoreDataModel.getInstance().cleanPagedDataSource(1);
					StoreDataModel.getInstance().queryFirstPageListData(2);
					StoreDataModel.getInstance().queryFirstPageListData(1);
				}
				mLastConnectedWatchQua = qua;
			 	// Queues the two full syncs and then schedules the delayed install 10 seconds
			 	// later.
			 	getAllWatchfaceInfosFromWatchWithoutIcon();
				getAllAppInfosFromWatchWithoutIcon();
				installWithin24NotInstalled();
			}
		}
	}

	private DeviceConnectReceiver mDeviceConnectReceiver;

	/**
	 * Handles the app manager's callbacks: package removals, and app lists that the watch returns
	 * for full or single-package requests.
	 */
	private AppDeleteListener mAppDeleteListener = new AppDeleteListener() {
		@Override
		public void packageDeleted(String pkgName, int returnCode) {
			QRomLog.i(TAG, "packageDeleted pkgName = " + pkgName + ", returnCode = " + returnCode);
			// Only returnCode 1 changes state; any other code is just logged.
			if (returnCode == 1) {
				sendPackageDeletedObserverEvent(pkgName, returnCode);
				// Observers are notified and the installation record is deleted before the device
				// check, so both happen even when no device id is known.
				InstallationProviderManager.getInstance(StoreBusiness.this.mContext).
						deleteInstallationDataViaPkgName(pkgName);
				String deviceId = WatchDeviceInfoHelper.getInstance().
						getLastConnectedWatchDeviceInfo().m_strDevId;
				if (TextUtils.isEmpty(deviceId)) {
					QRomLog.d(TAG, "deviceId is empty");
					return;
				}
				if (TextUtils.isEmpty(pkgName)) {
					QRomLog.e(TAG, "packageDeleted, pkgName is empty");
					return;
				}
				boolean needNotifyUi = false;
				// The database row is deleted even if the package is not in mAppList.
				myAppAndWatchfaceDao.deleteMyAppOrWatchface(mContext, pkgName, deviceId);
				synchronized (lockObjectOfApp) {
					int uiCnt = mAppList.size();
					for (int i = 0; i < uiCnt; i++) {
						AppEntity uiAppEntity = mAppList.get(i);
						// Stops at the first match, so only one in-memory entry and its icon file
						// are removed.
						if (uiAppEntity.getPkgName().equals(pkgName)) {
							mAppList.remove(i);
							FileUtils.deleteFile(uiAppEntity.getIconPath());
							needNotifyUi = true;
							break;
						}
					}
				}
				if (needNotifyUi) {
					sendAppListChanged(false);
				}
			} else {
				QRomLog.e(TAG, "packageDeleted2 pkgName = " + pkgName + ", returnCode = " + returnCode);
			}
		}

		// Routes watch replies. With an empty device id or an empty list, observers get null; an
		// empty reply with flag 0 means the watch has no apps, and wipes this device's list, rows
		// and icon folder. A reply with withIcon 0 and flag 0 goes through the full diff; a reply
		// with withIcon 1 is merged as a single icon update.
		@Override
		public void onAppListReceived(long reqId, int flag, int withIcon, List<AppItemInfo> list) {
			QRomLog.d(TAG, "onAppListReceived, thread id is : " + Thread.currentThread().getId());
			String deviceId = WatchDeviceInfoHelper.getInstance().
					getLastConnectedWatchDeviceInfo().m_strDevId;
			if (TextUtils.isEmpty(deviceId)) {
				sendAppListReceivedObserverEvent(reqId, withIcon, null);
				QRomLog.e(TAG, "deviceId is empty");
				return;
			}
			if (list == null || list.size() == 0) {
				sendAppListReceivedObserverEvent(reqId, withIcon, null);
				QRomLog.e(TAG, "onAppListReceived, list is empty");
				// flag 0 marks a full-list reply, so an empty one really means no apps; an empty
				// partial reply changes nothing.
				if (flag == 0) {
					synchronized (lockObjectOfApp) {
						mAppList.clear();
					}
					myAppAndWatchfaceDao.deleteAllMyApp(mContext, deviceId);
					FileUtils.deleteFile(TheApplication.PRIVATE_STORAGE_DIRECTORY_APP + deviceId);
					sendAppListChanged(true);
					// The sync counts as done even though the list is now empty.
					syncAppFromWatchDone = true;
				}
				return;
			}
			QRomLog.d(TAG, "onAppListReceived, rspMsgId = " + reqId + 
					", flag = " + flag + ", withIcon = " + withIcon + "applist size = " + list.size());
			// The all list keeps system apps too, and is what observers get when no non-system app
			// is present.
			ArrayList<AppEntity> appAllEntityList = new ArrayList<AppEntity>();
			ArrayList<AppEntity> appEntityList = getAppEntityList(withIcon, list, deviceId,
					appAllEntityList);
			// A reply that holds only system apps reaches observers but goes no further, so the
			// in-memory list is left as it was.
			if (appEntityList == null || appEntityList.size() == 0) {
				sendAppListReceivedObserverEvent(reqId, withIcon, appAllEntityList);
				QRomLog.e(TAG, "appEntityList is empty");
				return;
			} else {
				sendAppListReceivedObserverEvent(reqId, withIcon, appEntityList);
			}
			QRomLog.d(TAG, "flag : " + flag + "(0 all app; 1 partical app), withIcon : " + 
					withIcon + "(0 without icon; 1 with icon)");
			// A reply with withIcon 0 and flag 1 is only passed on to observers; it never touches
			// the list.
			if (withIcon == 0 && flag ==0) {
				handleAppWithoutIconRsp(reqId, appEntityList, deviceId);
			} else if (withIcon == 1) {
				handleAppWithIconRsp(reqId, appEntityList, deviceId);
			}
		}
	};
	
	/**
	 * Reconciles the phone's list with a full watch list. For example, with phone {a, b} and watch
	 * {b, c}: b is matched and removed from the copy; c is unknown, so its icon is requested and
	 * the entry is added when that reply arrives; a stays in the copy and is deleted from the
	 * list, the database and the icon store.
	 */
	protected void handleAppWithoutIconRsp(long reqId, ArrayList<AppEntity> appEntityList, String deviceId) {
		// A reply to an older full-list request is dropped so it cannot undo a newer sync.
		if (mGetAllAppInfosWithoutIconReqId != reqId) {
			QRomLog.e(TAG, "mGetAllAppInfosWithoutIconReqId != reqId");
			return;
		}
		// Every package the watch reports is installed, so its pending installation record is
		// deleted.
		if (appEntityList != null) {
			for (int i = 0; i < appEntityList.size(); i++) {
				CommonEntity ce =  appEntityList.get(i);
				InstallationProviderManager.getInstance(StoreBusiness.this.mContext).
						deleteInstallationDataViaPkgName(ce.getPkgName());
			}
			InstallationProviderManager.getInstance(StoreBusiness.this.mContext)
					.updateRemainDataChangeStatus();
		}
		boolean isSame = true;
		ArrayList<String> dontHaveInPhoneOrNoIconList = new ArrayList<String>();
		synchronized (lockObjectOfApp) {
			int uiCnt = mAppList.size();
			// With an empty phone list there is nothing to diff: the watch list is taken as it is,
			// and icons are requested for every entry. This path returns before the sync listener
			// is called.
			if (uiCnt == 0) {
				QRomLog.d(TAG, "ui app list size is 0, add list "
						+ "from watch rsp to uiList whose size is " + appEntityList.size() +  
						" notify ui update, and to get icon from watch");
				mAppList.addAll(appEntityList);
				sendAppListChanged(true);
				syncAppFromWatchDone = true;
				getAppWithIcon(mAppList, deviceId, 1);
				return;
			}
			// The copy shrinks as watch entries are matched, so whatever is left over at the end
			// is on the phone only.
			ArrayList<AppEntity> remainInPhoneList = new ArrayList<AppEntity>();
			remainInPhoneList = (ArrayList<AppEntity>) mAppList.clone();
			handleAppOnlyWatchHaveAndGetOnlyPhoneHave(appEntityList, deviceId,
					remainInPhoneList, dontHaveInPhoneOrNoIconList);
			deletePhoneAppDontExistInWatch(deviceId, remainInPhoneList);
		}
		syncAppFromWatchDone = true;
		// The flag is set before observers are told, so an observer that reloads from the database
		// in response will also refill icons.
		sendAppListChanged(isSame);
		if (mSyncWhenBtConnectedListener != null) {
			mSyncWhenBtConnectedListener.syncAppResult();
		}
	}

	/**
	 * Deletes each leftover entry from mAppList, the database and its icon file; it looks up
	 * entries by package name because the copy and the live list are indexed differently.
	 */
	private void deletePhoneAppDontExistInWatch(String deviceId,
			ArrayList<AppEntity> remainInPhoneList) {
		int remainCnt = remainInPhoneList.size();
		if (remainCnt > 0) {
			QRomLog.d(TAG, "phone have app num " + remainCnt + 
					" that dont exist in watch");
			for (int i = 0; i < remainCnt; i++) {
				AppEntity remainAppEntity = remainInPhoneList.get(i);
				// The size is re-read for each leftover entry because the previous pass may have
				// removed one from mAppList.
				int uiCnt = mAppList.size();
				for (int j = 0; j < uiCnt; j++) {
					AppEntity uiAppEntity = mAppList.get(j);
					String uiPkgName = uiAppEntity.getPkgName();
					if (!uiPkgName.equals(remainAppEntity.getPkgName())){
						continue;
					} else {
						QRomLog.d(TAG, "phone have app : " + uiPkgName + 
								" that dont exist in watch");
						mAppList.remove(j);
						myAppAndWatchfaceDao.deleteMyAppOrWatchface(mContext, uiPkgName, deviceId);
						FileUtils.deleteFile(uiAppEntity.getIconPath());
						break;
					}
				}
			}
		}
	}

	/**
	 * Writes each watch entry to the database without icon (flag 0) and then compares it with the
	 * phone copy.
	 */
	private void handleAppOnlyWatchHaveAndGetOnlyPhoneHave(ArrayList<AppEntity> appEntityList,
			String deviceId, ArrayList<AppEntity> remainInPhoneList,
			ArrayList<String> dontHaveInPhoneOrNoIconList) {
		int watchsideCnt = appEntityList.size();
		for (int i = 0; i < watchsideCnt; i++) {
			AppEntity appEntity = appEntityList.get(i);
			// Insertion comes first, so the database holds every watch app even before its icon
			// arrives.
			myAppAndWatchfaceDao.insertMyAppInfo(mContext, appEntity, deviceId, 0);
			handleTheAppOnlyWatchHaveAndGetOnlyPhoneHave(appEntity, remainInPhoneList, 
					dontHaveInPhoneOrNoIconList, deviceId);
		}
	}

	/**
	 * Finds the phone entry with the same package name, removes it from the leftover copy so it is
	 * not deleted later, and requests an icon if the version differs or the icon file is missing;
	 * a watch app not found on the phone also gets an icon request.
	 */
	private void handleTheAppOnlyWatchHaveAndGetOnlyPhoneHave(AppEntity appEntity,
			ArrayList<AppEntity> remainInPhoneList, ArrayList<String> dontHaveInPhoneOrNoIconList,
			String deviceId) {
		String watchsidePkgName = appEntity.getPkgName();
		boolean haveInPhone = false;
		int uiCnt = remainInPhoneList.size();
		for (int j = 0; j < uiCnt; j++) {
			AppEntity uiSideAppEntity = remainInPhoneList.get(j);
			if (!uiSideAppEntity.getPkgName().equals(watchsidePkgName)){
				continue;
			} else {
				QRomLog.d(TAG, "phone and watch both have pkg : " + 
						watchsidePkgName + ", verCode is : " +
						appEntity.getVersionCode());
				haveInPhone = true;
				remainInPhoneList.remove(j);
				int remainCnt = remainInPhoneList.size();
				// The version code is copied first, so the entry shown in the list matches the
				// watch before the icon reply arrives.
				if (uiSideAppEntity.getVersionCode() 
						!= appEntity.getVersionCode()
						|| TextUtils.isEmpty(uiSideAppEntity.getIconPath()) 
						|| !FileUtils.isFileExist(uiSideAppEntity.getIconPath())) {
					uiSideAppEntity.setVersionCode(appEntity.getVersionCode());
					dontHaveInPhoneOrNoIconList.add(watchsidePkgName);
					getAppInfoWithIconFromWatch(watchsidePkgName);
				}
				break;
			}
		}
		if (!haveInPhone) {
			QRomLog.e(TAG, "watch side app pkgName : " + watchsidePkgName + 
					" donot have in phone, add to list");
			dontHaveInPhoneOrNoIconList.add(watchsidePkgName);
			getAppInfoWithIconFromWatch(watchsidePkgName);
		}
	}

	/**
	 * Posts to the worker thread and returns at once, so callers holding lockObjectOfApp do not
	 * wait for the watch request to be sent.
	 */
	public void getAppInfoWithIconFromWatch(String watchsidePkgName) {
		Message msg = Message.obtain(mWorkHandler, MSG_GET_SPECIFIED_APP_WITH_ICON, watchsidePkgName);
		mWorkHandler.sendMessage(msg);
	}

	/**
	 * Writes each entry with the given flag and sends one single-package icon request per entry,
	 * so n apps produce n separate replies through handleAppWithIconRsp.
	 */
	private void getAppWithIcon(ArrayList<AppEntity> appList, String deviceId,
			int flagWithIcon) {
		int cnt = appList.size();
		for (int i = 0; i < cnt; i++) {
			// A new one-item list is made for each request, so no request shares its list with
			// another.
			ArrayList<String> pkgNameList = new ArrayList<String>();
			AppEntity appEntity = appList.get(i);
			myAppAndWatchfaceDao.insertMyAppInfo(mContext, appEntity, deviceId, flagWithIcon);
			pkgNameList.add(appEntity.getPkgName());
			AppManagerBusiness.getInstance().fetchAppInfoByPkgNames(pkgNameList, 1);
		}
	}

	/**
	 * Merges a single-package icon reply: it is saved with flag 1, and its icon path is copied to
	 * every matching entry. A package not in the list is appended, and observers get true in that
	 * case, false otherwise.
	 */
	private void handleAppWithIconRsp(long reqId, ArrayList<AppEntity> appEntityList, String deviceId) {
		// Only the first entry is used; the caller has already ruled out an empty list.
		AppEntity watchsideEntity = appEntityList.get(0);
		myAppAndWatchfaceDao.insertMyAppInfo(mContext, watchsideEntity, deviceId, 1);
		synchronized (lockObjectOfApp) {
			boolean haveInPhone = false;
			int uiCnt = mAppList.size();
			for (int i = 0; i < uiCnt; i++) {
				AppEntity uiAppEntity = mAppList.get(i);
				// There is no break, so duplicates of the same package all get the new icon path.
				if (uiAppEntity.getPkgName().equals(watchsideEntity.getPkgName())) {
					uiAppEntity.setIconPath(watchsideEntity.getIconPath());
					haveInPhone = true;
				}
			}
			if (haveInPhone) {
				sendAppListChanged(false);
			} else {
				mAppList.add(watchsideEntity);
				sendAppListChanged(true);
			}
		}
	}
	
	/**
	 * Converts every item and splits them: items with flag 1, logged as system apps, go only into
	 * appAllEntityList, while all others go into both lists; the returned list holds the
	 * non-system ones.
	 */
	private ArrayList<AppEntity> getAppEntityList(int withIcon,
			List<AppItemInfo> list, String deviceId, ArrayList<AppEntity> appAllEntityList) {
		ArrayList<AppEntity> appEntityList = new ArrayList<AppEntity>();
		int listCnt = list.size();
		for (int i = 0; i < listCnt; i++) {
			AppItemInfo appItemInfo = list.get(i);
			AppEntity appEntity = convertData(appItemInfo, deviceId, withIcon);
			if (appItemInfo.getFlag() == 1) {
				appAllEntityList.add(appEntity);
				QRomLog.d(TAG, "app pkgname is : " + 
						appItemInfo.getAppPackageName() + ", this is system app");
			} else {
				appEntityList.add(appEntity);
				appAllEntityList.add(appEntity);
			}
		}
		return appEntityList;
	}

	/**
	 * Builds an entry from the watch data with no update, progress 0 and not deletable, and uses
	 * the item's flag as the app type.
	 */
	private AppEntity convertData(AppItemInfo appItemInfo, String deviceId, int withIcon) {
		AppEntity appEntity = new AppEntity();
		appEntity.setPkgName(appItemInfo.getAppPackageName());
		appEntity.setAppName(appItemInfo.getAppName());
		appEntity.setVersionCode(appItemInfo.getAppVersionCode());
		appEntity.setHaveUpdate(false);
		appEntity.setProgress(0);
		appEntity.setCanDelete(false);
		appEntity.setAppType(appItemInfo.getFlag());
		// When icons are included, the bytes are written to the app storage folder under deviceId
		// and named after the package, so package p on device d is stored at the app folder +
		// d/p.png, and that path is saved as the icon path.
		if (withIcon == 1) {
			byte[] iconBytes = appItemInfo.getAppIcon();
			FileUtils.getFile(iconBytes, TheApplication.PRIVATE_STORAGE_DIRECTORY_APP +
					deviceId + File.separator, appEntity.getPkgName() + ".png");
			String iconPath = TheApplication.PRIVATE_STORAGE_DIRECTORY_APP +
					deviceId + File.separator + appEntity.getPkgName() + ".png";
			appEntity.setIconPath(iconPath);
		}
		printAppInfoReceived(appEntity);
		return appEntity;
	}

	private void printAppInfoReceived(AppEntity appEntity) {
		QRomLog.d(TAG, "appInfoReceived: \n" + appEntity.msgDescription());
	}

	/**
	 * Handles the watch manager's replies about watch faces and keeps mWatchfaceList and its
	 * database rows in step with them.
	 */
	private WatchfaceReqObserver mWatchfaceReqObserver = new WatchfaceReqObserver() {
		// Observers hear about the replace result even when it failed; only a successful one
		// (errCode 0) changes the list.
		@Override
		public void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String pkgName) {
			QRomLog.d(TAG, "onReplaceWatchfaceRsp, thread id is : " + Thread.currentThread().getId());
			sendReplaceWatchfaceObserverEvent(rspMsgId, errCode, pkgName);
			if (errCode != 0) {
				QRomLog.e(TAG, "onReplaceWatchfaceRsp, errCode = " + errCode);
				return;
			}
			String deviceId = WatchDeviceInfoHelper.getInstance().
					getLastConnectedWatchDeviceInfo().m_strDevId;
			if (TextUtils.isEmpty(deviceId)) {
				QRomLog.d(TAG, "deviceId is empty");
				return;
			}
			// Exactly the matching entries are marked in use and all others are cleared; each one
			// is written back with flag 1 inside the loop.
			synchronized (lockObjectOfWatchface) {
				int uiCnt = mWatchfaceList.size();
				for (int i = 0; i < uiCnt; i++) {
					WatchfaceEntity uiWatchfaceEntity = mWatchfaceList.get(i);
					if (uiWatchfaceEntity.getPkgName().equals(pkgName)) {
						uiWatchfaceEntity.setUse(true);
					} else {
						uiWatchfaceEntity.setUse(false);
					}
					myAppAndWatchfaceDao.insertMyWatchfaceInfo(mContext, uiWatchfaceEntity, 
							deviceId, 1);
				}
			}
			sendWatchfaceListChanged(false);
		}

		// Observers always receive the raw reply first; after that, replies with reqType 1, logged
		// as having no icon, and empty lists stop here.
		@Override
		public void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int reqType, 
				ArrayList<WatchfaceEntity> watchfaceList) {
			sendGetSpecifiedPkgWatchfacesObserverEvent(rspMsgId, reqType, watchfaceList);
			String deviceId = WatchDeviceInfoHelper.getInstance().
					getLastConnectedWatchDeviceInfo().m_strDevId;
			if (TextUtils.isEmpty(deviceId)) {
				QRomLog.d(TAG, "deviceId is empty");
				return;
			}
			if (reqType == 1) {
				QRomLog.d(TAG, "onGetSpecifiedPkgWatchfacesRsp, no icon, dont notify ui of (myWatchAndApp)");
				return;
			}
			if (watchfaceList == null || watchfaceList.size() == 0) {
				QRomLog.e(TAG, "onGetSpecifiedPkgWatchfacesRsp, watchfaceList is empty");
				return;
			}
			// Only the first watch face in the reply is merged, and it is saved with flag 0.
			WatchfaceEntity watchsideEntity = watchfaceList.get(0);
			myAppAndWatchfaceDao.insertMyWatchfaceInfo(mContext, watchsideEntity, deviceId, 0);
			synchronized (lockObjectOfWatchface) {
				boolean haveInPhone = false;
				int uiCnt = mWatchfaceList.size();
				for (int i = 0; i < uiCnt; i++) {
					WatchfaceEntity uiWatchfaceEntity = mWatchfaceList.get(i);
					if (uiWatchfaceEntity.getPkgName().equals(watchsideEntity.getPkgName())) {
						uiWatchfaceEntity.setIconPath(watchsideEntity.getIconPath());
						haveInPhone = true;
					}
				}
				if (haveInPhone) {
					sendWatchfaceListChanged(false);
				} else {
					mWatchfaceList.add(watchsideEntity);
					sendWatchfaceListChanged(true);
				}
			}
		}

		// Full watch-face list reply. An empty list returns before observers are notified, unlike
		// the app side. A reply that does not match the last request id, or whose reqType is 0,
		// stops after observers are told. Otherwise the lists are diffed the same way as apps, and
		// in-use state and name changes are copied over too.
		@Override
		public void onGetAllWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceList) {
			if (watchfaceList == null || watchfaceList.size() == 0) {
				QRomLog.d(TAG, "watchfaceList rsp from watch is empty, return");
				return;
			}
			QRomLog.d(TAG, "onGetAllWatchfacesRsp, rspMsgId = " + rspMsgId + 
					", reqType = " + reqType + "watchfacelist size = " + watchfaceList.size());
			sendGetAllWatchfacesObserverEvent(rspMsgId, reqType, watchfaceList);
			QRomLog.d(TAG, "onGetAllWatchfacesRsp, thread id is : " + Thread.currentThread().getId());
			String deviceId = WatchDeviceInfoHelper.getInstance().
					getLastConnectedWatchDeviceInfo().m_strDevId;
			if (TextUtils.isEmpty(deviceId)) {
				QRomLog.d(TAG, "deviceId is empty");
				return;
			}
			// Replies to earlier full-list requests are dropped so a stale list cannot remove
			// watch faces added since.
			if (mGetAllWatchfaceInfosWithoutIconReqId != rspMsgId) {
				QRomLog.e(TAG, "mGetWatchfaceInfosReqId != rspMsgId");
				return;
			}
			if (reqType == 0) {
				return;
			}
			if (watchfaceList != null) {
				for (int i = 0; i < watchfaceList.size(); i++) {
					CommonEntity ce = watchfaceList.get(i);
					InstallationProviderManager.getInstance(StoreBusiness.this.mContext).
							deleteInstallationDataViaPkgName(ce.getPkgName());
				}
				InstallationProviderManager.getInstance(StoreBusiness.this.mContext)
						.updateRemainDataChangeStatus();
			}
			boolean isSame = true;
			ArrayList<String> dontHaveInPhoneOrNoIconList = new ArrayList<String>();
			synchronized (lockObjectOfWatchface) {
				int uiCnt = mWatchfaceList.size();
				// With an empty phone list, every watch face is saved with reqType 1 and a
				// separate icon request is sent for each; this path returns before the sync
				// listener is called.
				if (uiCnt == 0) {
					QRomLog.d(TAG, "ui watchface list size is 0, add list "
							+ "from watch rsp to uiList whose size is " + watchfaceList.size() +  
							" notify ui update, and to get icon from watch");
					mWatchfaceList.addAll(watchfaceList);
					sendWatchfaceListChanged(true);
					saveAllAndGetWatchfaceWithIcon(mWatchfaceList, deviceId, 1);
					syncWatchfaceFromWatchDone = true;
					QRomLog.d(TAG, "syncWatchfaceFromWatchDone = true");
					return;
				}
				// The copy loses each matched entry; what remains is removed from the phone by
				// deletePhoneWatchfaceDontExistInWatch.
				ArrayList<WatchfaceEntity> remainInPhoneList = new ArrayList<WatchfaceEntity>();
				remainInPhoneList = (ArrayList<WatchfaceEntity>) mWatchfaceList.clone();
				handleWatchfaceOnlyWatchHaveAndGetOnlyPhoneHave(watchfaceList, deviceId,
						remainInPhoneList, dontHaveInPhoneOrNoIconList);
				deletePhoneWatchfaceDontExistInWatch(deviceId, remainInPhoneList);
			}
			QRomLog.d(TAG, "syncWatchfaceFromWatchDone = true");
			syncWatchfaceFromWatchDone = true;
			sendWatchfaceListChanged(isSame);
			if (mSyncWhenBtConnectedListener != null) {
				mSyncWhenBtConnectedListener.syncWatchfaceResult();
			}
		}

		// For each package, the installation record, the database row and the first in-memory
		// entry with its icon file are removed; observers get one change event at the end if any
		// entry was removed.
		@Override
		public void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> pkgNameList) {
			sendDeleteWatchfacesObserverEvent(rspMsgId, errCode, pkgNameList);
			String deviceId = WatchDeviceInfoHelper.getInstance().
					getLastConnectedWatchDeviceInfo().m_strDevId;
			if (TextUtils.isEmpty(deviceId)) {
				QRomLog.d(TAG, "deviceId is empty");
				return;
			}
			// An empty list passes this check and simply leads to no removals.
			if (pkgNameList == null) {
				QRomLog.e(TAG, "onDeleteWatchfacesRsp, pkgNameList is empty");
				return;
			}
			boolean needNotifyUi = false;
			int watchsideCnt = pkgNameList.size();
			for (int i = 0; i < watchsideCnt; i++) {
				String pkgName = pkgNameList.get(i);
				InstallationProviderManager.getInstance(StoreBusiness.this.mContext).
						deleteInstallationDataViaPkgName(pkgName);
				myAppAndWatchfaceDao.deleteMyAppOrWatchface(mContext, pkgName, deviceId);
				synchronized (lockObjectOfWatchface) {
					int uiCnt = mWatchfaceList.size();
					for (int j = 0; j < uiCnt; j++) {
						WatchfaceEntity uiWatchfaceEntity = mWatchfaceList.get(j);
						if (uiWatchfaceEntity.getPkgName().equals(pkgName)) {
							mWatchfaceList.remove(j);
							FileUtils.deleteFile(uiWatchfaceEntity.getIconPath());
							needNotifyUi = true;
							break;
						}
					}
				}
			}
			if (needNotifyUi) {
				sendWatchfaceListChanged(false);
			}
		}

		// The watch itself asked for a resync, so the same full-list request as on connect is
		// queued.
		@Override
		public void onRecvGetAllWatchfaceReqFromWatch() {
			QRomLog.d(TAG, "onRecvGetAllWatchfaceReqFromWatch, getAllWatchfaceInfosFromWatchWithoutIcon");
			getAllWatchfaceInfosFromWatchWithoutIcon();
		}
	};

	/**
	 * Saves each watch face from the reply with flag 1 and then matches it against the phone copy.
	 */
	private void handleWatchfaceOnlyWatchHaveAndGetOnlyPhoneHave(
			ArrayList<WatchfaceEntity> watchfaceList, String deviceId, 
			ArrayList<WatchfaceEntity> remainInPhoneList, ArrayList<String> dontHaveInPhoneOrNoIconList) {
		int watchsideCnt = watchfaceList.size();
		for (int i = 0; i < watchsideCnt; i++) {
			WatchfaceEntity watchfaceEntity = watchfaceList.get(i);
			myAppAndWatchfaceDao.insertMyWatchfaceInfo(mContext, watchfaceEntity, deviceId, 1);
			handleTheWatchfaceOnlyWatchHaveAndGetOnlyPhoneHave(watchfaceEntity, remainInPhoneList
					, dontHaveInPhoneOrNoIconList, deviceId);
		}
	}

	/**
	 * Like the app version, but it also copies the in-use flag, and a watch-face name change
	 * (ignoring case) also triggers an icon request and a name update.
	 */
	private void handleTheWatchfaceOnlyWatchHaveAndGetOnlyPhoneHave(
			WatchfaceEntity watchfaceEntity,
			ArrayList<WatchfaceEntity> remainInPhoneList, ArrayList<String> dontHaveInPhoneOrNoIconList,
			String deviceId) {
		String watchsidePkgName = watchfaceEntity.getPkgName();
		boolean haveInPhone = false;
		int uiCnt = remainInPhoneList.size();
		for (int j = 0; j < uiCnt; j++) {
			WatchfaceEntity uiSideWatchfaceEntity = remainInPhoneList.get(j);
			if (!uiSideWatchfaceEntity.getPkgName().equals(watchsidePkgName)){
				continue;
			} else {
				QRomLog.d(TAG, "phone and watch both have pkg : " + 
						watchsidePkgName + ", verCode is : " +
						watchfaceEntity.getVersionCode());
				haveInPhone = true;
				remainInPhoneList.remove(j);
				int remainCnt = remainInPhoneList.size();
				// The in-use flag is copied on every match, so the face currently active on the
				// watch is shown as active even when nothing else changed.
				uiSideWatchfaceEntity.setUse(watchfaceEntity.isUse());
				if (uiSideWatchfaceEntity.getVersionCode() 
						!= watchfaceEntity.getVersionCode()
						|| !uiSideWatchfaceEntity.getWatchfaceName().equalsIgnoreCase(watchfaceEntity.getWatchfaceName())
						|| TextUtils.isEmpty(uiSideWatchfaceEntity.getIconPath())
						|| !FileUtils.isFileExist(uiSideWatchfaceEntity.getIconPath())) {
					uiSideWatchfaceEntity.setVersionCode(watchfaceEntity.getVersionCode());
					uiSideWatchfaceEntity.setWatchfaceName(watchfaceEntity.getWatchfaceName());
					dontHaveInPhoneOrNoIconList.add(watchsidePkgName);
					getWatchfaceInfoWithIconFromWatch(watchsidePkgName);
				}
				break;
			}
		}
		if (!haveInPhone) {
			QRomLog.e(TAG, "watch side watchface pkgName : " + watchsidePkgName + 
					" donot have in phone, add to list");
			dontHaveInPhoneOrNoIconList.add(watchsidePkgName);
			getWatchfaceInfoWithIconFromWatch(watchsidePkgName);
		}
	}
	
	/**
	 * Posts a request to the worker thread; the icon reply later comes back through
	 * onGetSpecifiedPkgWatchfacesRsp.
	 */
	private void getWatchfaceInfoWithIconFromWatch(String watchsidePkgName) {
		Message msg = Message.obtain(mWorkHandler, MSG_GET_SPECIFIED_WATCHFACE_WITH_ICON, watchsidePkgName);
		mWorkHandler.sendMessage(msg);
	}

	/**
	 * A null or empty leftover list leaves the phone list as it is; otherwise each leftover
	 * package is removed from mWatchfaceList, the database and its icon file.
	 */
	private void deletePhoneWatchfaceDontExistInWatch(String deviceId,
			ArrayList<WatchfaceEntity> remainInPhoneList) {
		if (remainInPhoneList == null) {
			QRomLog.e(TAG, "remainInPhoneList is null");
			return;
		}
		int remainCnt = remainInPhoneList.size();
		if (remainCnt == 0) {
			QRomLog.e(TAG, "remainInPhoneList count is 0, igore");
			return;
		}
		QRomLog.d(TAG, "phone have watchface num " + remainCnt + 
				" that dont exist in watch");
		for (int i = 0; i < remainCnt; i++) {
			WatchfaceEntity remainWatchfaceEntity = remainInPhoneList.get(i);
			int uiCnt = mWatchfaceList.size();
			for (int j = 0; j < uiCnt; j++) {
				WatchfaceEntity uiWatchfaceEntity = mWatchfaceList.get(j);
				String uiPkgName = uiWatchfaceEntity.getPkgName();
				if (!uiPkgName.equals(remainWatchfaceEntity.getPkgName())){
					continue;
				} else {
					QRomLog.d(TAG, "phone have watchface : " + uiPkgName + 
							" that dont exist in watch");
					mWatchfaceList.remove(j);
					myAppAndWatchfaceDao.deleteMyAppOrWatchface(mContext, uiPkgName, deviceId);
					FileUtils.deleteFile(uiWatchfaceEntity.getIconPath());
					break;
				}
			}
		}
	}

	/**
	 * Saves every entry with the given reqType and sends one single-package icon request per
	 * entry.
	 */
	private void saveAllAndGetWatchfaceWithIcon(ArrayList<WatchfaceEntity> getWatchfaceIconList,
			String deviceId, int reqType) {
		int cnt = getWatchfaceIconList.size();
		for (int i = 0; i < cnt; i++) {
			WatchfaceEntity watchfaceEntity = getWatchfaceIconList.get(i);
			myAppAndWatchfaceDao.insertMyWatchfaceInfo(mContext, watchfaceEntity, deviceId, reqType);
			String pkgName = watchfaceEntity.getPkgName();
			ArrayList<String> pkgList = new ArrayList<String>();
			pkgList.add(pkgName);
			WatchfaceManagerBusiness.getInstance(mContext).reqSpecifiedWatchfaces(pkgList, true);
		}
	}

	/**
	 * Maps a package name to whether its install came from the install button; only the disconnect
	 * handler reads it here.
	 */
	private ArrayMap<String, Boolean> installSourceMap = new ArrayMap<String, Boolean>();
	/**
	 * Removing before sending keeps at most one pending install message, so repeated calls within
	 * 10 seconds (10 * 1000 ms) push the run back instead of running it twice.
	 */
	public void installWithin24NotInstalled() {
		mWorkHandler.removeMessages(MSG_INSTALL_24_WITHIN_NOT_INSTALL);
		mWorkHandler.sendEmptyMessageDelayed(MSG_INSTALL_24_WITHIN_NOT_INSTALL, 10 * 1000);
	}
	
	/**
	 * The list is emptied at once, so a reader sees an empty list until the worker thread replaces
	 * it and observers get onRspAppListInDb.
	 */
	public void getMyAppListFromDb() {
			synchronized (lockObjectOfApp) {
				mAppList.clear();
			}
		mWorkHandler.sendEmptyMessage(MSG_GET_APP_LIST_FROM_DB);
	}
	
	/**
	 * Empties the list now and reloads it on the worker thread; observers are told through
	 * onRspWatchfaceListInDb.
	 */
	public void getMyWatchfaceListFromDb() {
		synchronized (lockObjectOfWatchface) {
			mWatchfaceList.clear();
		}
		mWorkHandler.sendEmptyMessage(MSG_GET_WATCHFACE_LIST_FROM_DB);
	}

	/**
	 * Only queues the request; the request id is stored when the worker thread sends it.
	 */
	public void getAllAppInfosFromWatchWithoutIcon() {
		mWorkHandler.sendEmptyMessage(MSG_GET_ALL_APP_INFO_FROM_WATCH_WITHOUT_ICON);
	}
	
	public void getAllWatchfaceInfosFromWatchWithoutIcon() {
		mWorkHandler.sendEmptyMessage(MSG_GET_ALL_WATCHFACE_INFO_FROM_WATCH_WITHOUT_ICON);
	}

	/**
	 * The loops below are the same pattern: each observer is called, in the order it was added, on
	 * whatever thread raised the event.
	 */
	private void sendPackageDeletedObserverEvent(String fileName, int returnCode) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.packageDeleted(fileName, returnCode);
			}
		}
	}

	private void sendAppListReceivedObserverEvent(long reqId, int withIcon,
			List<AppEntity> list) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onAppListReceived(reqId, withIcon, list);
			}
		}
	}
	
	private void sendReplaceWatchfaceObserverEvent(long rspMsgId, int errCode, String pkgName) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onReplaceWatchfaceRsp(rspMsgId, errCode, pkgName);
			}
		}
	}
	
	private void sendGetSpecifiedPkgWatchfacesObserverEvent(long rspMsgId, int reqType, 
			ArrayList<WatchfaceEntity> watchfaceList) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onGetSpecifiedPkgWatchfacesRsp(rspMsgId, reqType, watchfaceList);
			}
		}
	}
	
	private void sendGetAllWatchfacesObserverEvent(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceList) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onGetAllWatchfacesRsp(rspMsgId, reqType, watchfaceList);
			}
		}
	}
	
	private void sendDeleteWatchfacesObserverEvent(long rspMsgId, int errCode, ArrayList<String> pkgNameList) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onDeleteWatchfacesRsp(rspMsgId, errCode, pkgNameList);
			}
		}
	}
	
	/**
	 * isSame is passed straight to observers; the code here passes true when entries were added or
	 * the list was replaced, and false when entries were only updated or removed.
	 */
	private void sendAppListChanged(boolean isSame) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onAppListChanged(isSame);
			}
		}
	}
	
	private void sendWatchfaceListChanged(boolean isSame) {
		if (mObserverList != null && mObserverList.size() != 0) {
			for (StoreBusinessObserver observer : mObserverList) {
				observer.onWatchfaceListChanged(isSame);
			}
		}
	}

	/**
	 * The download task methods below pass straight through to the download manager for this
	 * context.
	 */
	public void cancelDownload(int taskId) {
		QRomDownloadManager.getInstance(mContext).cancelTask(taskId);
	}

	public void restartTask(QRomDownloadData taskData) {
		QRomDownloadManager.getInstance(mContext).restartTask(taskData);
	}

	public void deleteTask(int taskId, boolean isDelFile) {
		QRomDownloadManager.getInstance(mContext).deleteTask(taskId, isDelFile);
	}

	public void deleteAllTask(boolean isDelFile) {
		QRomDownloadManager.getInstance(mContext).deleteAllTask(isDelFile);
	}

	public List<QRomDownloadData> getNotCompletedTaskDataList() {
		return QRomDownloadManager.getInstance(mContext).getNotCompletedTaskDataList();
	}

	public QRomDownloadData getNotCompletedTaskDataById(int id) {
		return QRomDownloadManager.getInstance(mContext).getNotCompletedTaskDataById(id);
	}

	public QRomDownloadData getCompletedTaskDataById(int id) {
		return QRomDownloadManager.getInstance(mContext).getCompletedTaskDataById(id);
	}
	
	public List<QRomDownloadData> getCompletedTaskDataList() {
		return QRomDownloadManager.getInstance(mContext).getCompletedTaskDataList();
	}

	public QRomDownloadData getTaskDataById(int id) {
		return QRomDownloadManager.getInstance(mContext).getTaskDataById(id);
	}

	public QRomDownloadData getTaskDataByUrl(String url) {
		return QRomDownloadManager.getInstance(mContext).getTaskDataByUrl(url);
	}

	public List<QRomDownloadData> getTaskDataByTaskType(int taskType) {
		return QRomDownloadManager.getInstance(mContext).getTaskDataByTaskType(taskType);
	}

	/**
	 * The deletion result comes back later through mAppDeleteListener.packageDeleted.
	 */
	public void deleteApp(String packageName) {
		AppManagerBusiness.getInstance().delete(packageName);
	}

	/**
	 * This pass-through and the ones below return the request id from the watch managers; their
	 * replies arrive through the listeners registered in init.
	 */
	public long fetchAppInfo(int withIcon) {
		return AppManagerBusiness.getInstance().fetchAppInfo(withIcon);
	}

	public long fetchAppInfoByPkgNames(List<String> pkgNames, int withIcon) {
		return AppManagerBusiness.getInstance().fetchAppInfoByPkgNames(pkgNames, withIcon);
	}

	public long reqAllWatchfaces(boolean needIcon) {
		return WatchfaceManagerBusiness.getInstance(mContext).reqAllWatchfaces(needIcon);
	}

	public long reqSpecifiedWatchfaces(ArrayList<String> pkgNameList, boolean needIcon) {
		return WatchfaceManagerBusiness.getInstance(mContext).reqSpecifiedWatchfaces(pkgNameList, needIcon);
	}
	
	public long reqDeleteWatchfaces(ArrayList<String> deleteList) {
		return WatchfaceManagerBusiness.getInstance(mContext).reqDeleteWatchfaces(deleteList);
	}

	public long reqReplaceWatchface(String pkgName) {
		return WatchfaceManagerBusiness.getInstance(mContext).reqReplaceWatchface(pkgName);
	}

	/**
	 * Drops all observers and the request-to-path map; the worker thread and the broadcast
	 * receiver stay in place.
	 */
	public void onDestroy() {
		removeAllStoreObserver();
		if (mSentReqIdFilePathList != null) {
			mSentReqIdFilePathList.clear();
			mSentReqIdFilePathList = null;
		}
	}

	/**
	 * Maps task states to list status: marketType 1 updates watch faces and 2 updates apps, and
	 * other types are ignored. An error or status 22 or 32 sets status 1, and 21 sets status 3.
	 */
	@Override
	public void onTaskStateChanged(StoreData storeData) {
		String pkgName = storeData.getPackageName();
		int status = storeData.getStatus();
		int marketType = storeData.getMarketType();
		// The error check comes first, so a task in error is reset to status 1 whatever its status
		// code is.
		if (storeData.isError() || status == 22 
				|| status == 32) {
			if (marketType == 1) {
				setWatchfaceListStatus(pkgName, 1);
			} else if (marketType == 2) {
				setAppListStatus(pkgName, 1);
			}
		} else if (status == 21) {
			if (marketType == 1) {
				setWatchfaceListStatus(pkgName, 3);
			} else if (marketType == 2) {
				setAppListStatus(pkgName, 3);
			}
		} else if (status == 33) {
			//安装成功
			if (marketType == 1) {
				// The watch face returned by the task is merged into the list, and then a fresh
				// icon is asked for.
				setWatchfaceListInUse(storeData.getWatchfaceEntity(), pkgName);
				fetchWatchfaceInfoWithIconFromWatch(pkgName);
			} else if (marketType == 2) {
				setAppListStatus(pkgName, 1);
				fetchAppInfoWithIconFromWatch(pkgName);
			}
		}
	}
	
	/**
	 * Same request as asyncGetSpecifiedAppFromWatchWithIcon, but sent on the calling thread rather
	 * than posted to the worker thread.
	 */
	private void fetchAppInfoWithIconFromWatch(String pkgName) {
		ArrayList<String> pkgList = new ArrayList<String>();
		pkgList.add(pkgName);
		long reqId = AppManagerBusiness.getInstance().fetchAppInfoByPkgNames(pkgList, 1);
		QRomLog.d(TAG, "asyncGetSpecifiedAppFromWatchWithIcon : " + 
				pkgName + ", request id is : " + reqId);
	}

	protected void fetchWatchfaceInfoWithIconFromWatch(String pkgName) {
		ArrayList<String> pkgList = new ArrayList<String>();
		pkgList.add(pkgName);
		WatchfaceManagerBusiness.getInstance(mContext).reqSpecifiedWatchfaces(pkgList, true);
	}

	/**
	 * Only the first entry with the package name is updated, and observers are told only if its
	 * status actually changed.
	 */
	private void setAppListStatus(String pkgName, int status) {
		synchronized (lockObjectOfApp) {
			for(AppEntity appEntity : mAppList) {
				String uiPkgName = appEntity.getPkgName();
				if (!uiPkgName.equals(pkgName)) {
					continue;
				} else {
					if (appEntity.getStatus() != status) {
						appEntity.setStatus(status);
						sendAppListChanged(false);
					}
					break;
				}
			}
		}
	}

	/**
	 * Watch-face version of setAppListStatus: it updates the first match only and notifies only on
	 * a real change.
	 */
	private void setWatchfaceListStatus(String pkgName, int status) {
		synchronized (lockObjectOfWatchface) {
			for(WatchfaceEntity watchfaceEntity : mWatchfaceList) {
				String uiPkgName = watchfaceEntity.getPkgName();
				if (!uiPkgName.equals(pkgName)) {
					continue;
				} else {
					if (watchfaceEntity.getStatus() != status) {
						watchfaceEntity.setStatus(status);
						sendWatchfaceListChanged(false);
					}
					break;
				}
			}
		}
	}
	

	/**
	 * Merges the installed watch face. If it is in use, every other entry, both in memory and in
	 * the database, is marked not in use; the matching entry is reset to NORMAL; the entity is
	 * saved with flag 0; and if the list does not have it yet, it is put first. Observers are
	 * always notified, with false.
	 */
	private void setWatchfaceListInUse(WatchfaceEntity newEntity, String pkgName) {
		if (newEntity == null) {
			QRomLog.w(TAG, "setWatchfaceListInUse newEntity is NULL");
			return;
		}
		String deviceId = WatchDeviceInfoHelper.getInstance().
				getLastConnectedWatchDeviceInfo().m_strDevId;
		boolean isUse = newEntity.isUse();
		synchronized (lockObjectOfWatchface) {
			boolean isUiHave = false;
			int uiCnt = mWatchfaceList.size();
			for (int i = 0; i < uiCnt; i ++) {
				WatchfaceEntity uiWatchfaceEntity = mWatchfaceList.get(i);
				String uiPkgName = uiWatchfaceEntity.getPkgName();
				// When the new face is not in use, the other entries keep their in-use flags.
				if (isUse) {
					if (uiPkgName.equals(pkgName)) {
						uiWatchfaceEntity.setStatus(CommonEntity.STATUS_NORMAL);
						uiWatchfaceEntity.setUse(true);
						isUiHave = true;
					} else {
						uiWatchfaceEntity.setUse(false);
					}
				} else {
					if (uiPkgName.equals(pkgName)) {
						uiWatchfaceEntity.setStatus(CommonEntity.STATUS_NORMAL);
						isUiHave = true;
					}
				}
			}
			// The database is updated to "not in use" for every face before the new entity is
			// inserted, so the inserted row is the only one left marked in use.
			if (isUse) {
				myAppAndWatchfaceDao.setAllWatchfaceToNotInUse(mContext, deviceId);
			}
			myAppAndWatchfaceDao.insertMyWatchfaceInfo(GlobalObj.g_appContext, 
					newEntity, deviceId, 0);
			// The new entity goes to the front of the list, so a newly installed face shows first.
			if (!isUiHave) {
				mWatchfaceList.add(0, newEntity);
			}
		}
		sendWatchfaceListChanged(false);
	}

	/**
	 * Set on each disconnect and compared on the next connect to decide whether the watch-face
	 * list belongs to a different watch.
	 */
	private String mLastDeviceId;
	private LongSparseArray<String> mSentReqIdFilePathList;
	/**
	 * Holds the watch's m_strQua from the last connect; it is null until the first connect.
	 */
	private String mLastConnectedWatchQua;
}
