/*
 * Keeps the store's cached watchface and app entries, both the list pages and the open detail, in
 * step with download, watch transfer and install progress, and forwards every change to one
 * registered observer. Server results arrive through the StoreReceiveObserver callbacks, which
 * cache each entry and set its initial local status from the download manager, the phone's install
 * record and the watch's installed record. Later progress arrives through onTaskStateChanged, and
 * watch deletions and Bluetooth re-sync results arrive through the two listener fields. Every
 * progress update goes through triggerCommonStatusChange, which finds the cached entries by
 * package name, ignoring case. mObserver is called without a null check on every path, so it must
 * be set before the first callback.
 */
package com.tencent.tws.phoneside.store;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.db.MyAppAndWatchfaceDao;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.business.store.StoreBusinessAbstractObserver;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.my.CommonEntity;
import com.tencent.tws.phoneside.my.installmanager.InstallEntity;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.store.observer.StoreDataChangedObserver;
import com.tencent.tws.phoneside.store.protocol.StoreAppBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreAppDetailInfo;
import com.tencent.tws.phoneside.store.protocol.StoreBannerInfoList;
import com.tencent.tws.phoneside.store.protocol.StoreBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreDetailInfo;
import com.tencent.tws.phoneside.store.protocol.StoreReceiveObserver;
import com.tencent.tws.phoneside.store.protocol.StoreWatchfaceBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreWatchfaceDetailInfo;
import com.tencent.tws.phoneside.store.protocol.StoreWupManager;
import com.tencent.tws.phoneside.store.task.StoreTaskListener;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;

import java.util.ArrayList;
import java.util.List;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadUtils;
import qrom.component.log.QRomLog;

/**
 * Shared singleton that listens to store tasks and server responses and holds the per-entry button
 * status the store pages render.
 */
public class StoreDataSourceProvider implements StoreTaskListener, StoreReceiveObserver {
	private static final String TAG = "StoreDataSourceProvider";

	/**
	 * Local status values written onto entries with setLocalStatus and reported to the observer;
	 * the trailing comments name the button each one shows.
	 */
	public static final int STATUS_NOT_DOWNLOAD = 0; // 未下载
	public static final int STATUS_DOWNLOADING = 1; // 下载中（进度条）
	public static final int STATUS_DOWNLOADED = 2; // 已下载，未安装（安装）
	public static final int STATUS_INSTALLING = 3; // 安装中（进度条）
	public static final int STATUS_INSTALLED = 4; // 已安装（打开）
	public static final int STATUS_TO_UPDATE = 5; // 更新（下载）
	/**
	 * Reached only when a download status falls outside the cases handled in
	 * handleStoreTaskDownloadStatusCallback.
	 */
	public static final int STATUS_UNKOWN = -99; // 未知

	private Context mContext;

	/**
	 * The single receiver of all updates; each call to setStoreDataChangedObserver replaces the
	 * previous one rather than adding another.
	 */
	private StoreDataChangedObserver mObserver;

	public void setStoreDataChangedObserver(StoreDataChangedObserver observer) {
		mObserver = observer;
	}
	
	/**
	 * Holder idiom: the instance is built on the first getInstance call, and JVM class
	 * initialisation makes that creation happen once even across threads.
	 */
	private static class SingletonHolder {
		private static StoreDataSourceProvider INSTANCE = new StoreDataSourceProvider();
	}

	public static StoreDataSourceProvider getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Field initialisers run before this body, so observer and mSyncWhenBtConnectedListener are
	 * already non-null when they are registered below.
	 */
	private StoreDataSourceProvider() {
		mContext = GlobalObj.g_appContext;
		StoreTaskManager.getInstance().addTaskObserver(this);
		StoreWupManager.getInstance().setReceiveObserver(this);
		StoreBusiness.getInstance(mContext).addStoreObserver(observer);
        StoreBusiness.getInstance(mContext).setSyncWhenBtConnectedListener(mSyncWhenBtConnectedListener);
	}

    /**
     * Watch-side deletions reset the matching entries to "not downloaded" with progress 0, so
     * their buttons offer a download again.
     */
    private StoreBusinessAbstractObserver observer = new StoreBusinessAbstractObserver() {

		@Override
		public void packageDeleted(String packageName, int returnCode) {
			QRomLog.i(TAG, "packageDeleted packageName = " + packageName+", returnCode = " + returnCode);
			// A null package name is skipped here; an empty one still reaches
			// triggerCommonStatusChange, which rejects it.
			if (packageName != null) {
				triggerActionStatusChange(packageName, 0, STATUS_NOT_DOWNLOAD);
			}
		}

		@Override
		public void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> pkgNameList) {
			if (pkgNameList != null) {
				// Each deleted package in the response is reset on its own, whatever errCode the
				// response carries.
				String[] pkgNameListArray = new String[pkgNameList.size()];
				String[] pkgNameListArray1 = pkgNameList.toArray(pkgNameListArray);
				for (String pkgName:pkgNameListArray1) {
					triggerActionStatusChange(pkgName, 0, STATUS_NOT_DOWNLOAD);
				}
			}
		}
	};

    /**
     * After StoreBusiness re-syncs on a Bluetooth connection, statuses are recomputed for every
     * cached entry of the synced type.
     */
    private StoreBusiness.SyncWhenBtConnectedListener mSyncWhenBtConnectedListener = new StoreBusiness.SyncWhenBtConnectedListener() {

		@Override
		public void syncWatchfaceResult() {
			syncWatchfaceStatus();
		}

		@Override
		public void syncAppResult() {
			syncAppStatus();
		}
	};

	@Override
	public void onTaskStateChanged(StoreData storeData) {
		// Errors take priority over the stage; otherwise stage 1 is download, 2 is transfer to the
		// watch and 3 is install, and any other stage is ignored.
		QRomLog.i(TAG, "onTaskStateChanged - " + storeData.toString() + ", this = " + this);
		String pkgName = storeData.getPackageName();
		int status = storeData.getStatus();
		int stage = storeData.getStage();
		if (storeData.isError()) {
			handleStoreTaskError(storeData);
		} else {
			if (stage == 1) { // 下载阶段
				QRomDownloadData downloadData = storeData.getDownloadData();
				// A stage-1 callback must carry download data; without it the inconsistency is
				// raised as a RuntimeException instead of being reported as a status.
				if (downloadData == null) {
					throw new RuntimeException("not DOWNLOAD stage, current stage is " + stage + ", StoreData = "
							+ storeData.toString());
				}
				// The extra string only labels the log lines in the handler; lookups there use the
				// download data's package name.
				String url = downloadData.getExtraStr();
				handleStoreTaskDownloadStatusCallback(url, downloadData);
			} else if (stage == 2) { // 介质传输阶段
				// Transfer progress is cast to int and passed through unchanged while the entry
				// shows "installing", so a value of 45 becomes progress 45.
				long fileTransferProgress = storeData.getFileTransferProgress();
				triggerActionStatusChange(pkgName, (int)fileTransferProgress, STATUS_INSTALLING);
			} else if (stage == 3) { // 安装阶段
				// Only the install-done and install-failed codes change anything; other stage-3
				// statuses leave the entry as it is.
				if (status == 33) { // 安装完成
					triggerActionStatusChange(pkgName, 100, STATUS_INSTALLED);
				} else if (status == 32) { // 安装失败
					// A failed install falls back to "downloaded", which shows the install button
					// again so the user can retry.
					triggerActionStatusChange(pkgName, 0, STATUS_DOWNLOADED);
				}
			}
		}

	}

	/**
	 * Turns a task error type into the status the button should fall back to, always with progress
	 * 0 and no size or speed.
	 */
	private void handleStoreTaskError(StoreData storeData) {
		String pkgName = storeData.getPackageName();
		int errorType = storeData.getErrorType();
		int status = storeData.getStatus();
		int stage = storeData.getStage();
		QRomLog.w(TAG, "handleStoreTaskError status = " + status + ", stage = " + stage + ", errorType = "
				+ errorType + ", pkgName = " + pkgName);

		// 根据错误类型判断当前应显示的状态
		switch (errorType) {
		case 0: // 无错误
			triggerActionStatusChange(pkgName, 0, STATUS_INSTALLED);
			break;
		case 1:
        case 4:
        case 7:
            // These error types send the entry back to a download button.
            triggerActionStatusChange(pkgName, 0, STATUS_NOT_DOWNLOAD);
            break;
        case 2:
        case 3:
        case 5:
        case 6:
        case 8:
            // These error types keep the file as downloaded, so only the install step has to be
            // repeated.
            triggerActionStatusChange(pkgName, 0, STATUS_DOWNLOADED);
			break;
		case 10:
		    triggerActionStatusChange(pkgName, 0, STATUS_DOWNLOADED);
			break;
		default:
			QRomLog.w(TAG, "handleStoreTaskError status = " + status + ", stage = " + stage + ", errorType = "
					+ errorType + ", pkgName = " + pkgName);
			// Unlisted error types fall back to "not downloaded", and the full StoreData is logged
			// at error level for diagnosis.
			triggerActionStatusChange(pkgName, 0, STATUS_NOT_DOWNLOAD);
			QRomLog.e(TAG, storeData.toString());
			break;
		}
	}

	/**
	 * Maps a QRom download task status onto the store status and pushes it along with progress,
	 * size and speed.
	 */
	private void handleStoreTaskDownloadStatusCallback(String url, QRomDownloadData downloadData) {
		QRomLog.d(TAG, "handleStoreTaskDownloadStatusCallback and url = " + url + ", this = " + this);
		if (downloadData == null) {
			QRomLog.d(TAG, "handleStoreTaskDownloadStatusCallback and url = " + url + ", this = " + this + ",downloadData is null !");
			return;
		}
		String pkgName = downloadData.getPkgName();
		// Without a package name no cached entry could match, so the callback is dropped.
		if (TextUtils.isEmpty(pkgName)) {
			return;
		}

		String url2 = downloadData.getFileFolder() + downloadData.getFileName();
		int status = downloadData.getStatus();
		QRomLog.d(TAG, "===========>" + url2 + " status " + status);
		// The fraction from getProgress is scaled by 100 and truncated, so 0.457 becomes 45.
		int progress = (int)(QRomDownloadUtils.getProgress(downloadData) * 100);
		long downloadedSize = downloadData.getDownloadedSize();
		float downloadSpeed = downloadData.getSpeed();

		QRomLog.i(TAG, "handleStoreTaskDownloadStatusCallback() status = " + status + ", progress = " + progress
				+ ", pkgName = " + pkgName + ", fileName = " + downloadData.getFileName());
		int resultStatus = STATUS_UNKOWN;
		switch (status) {
		case QRomDownloadData.TASK_STATUS_CREATED:
		case QRomDownloadData.TASK_STATUS_STARTED:
		case QRomDownloadData.TASK_STATUS_PROGRESS:
			resultStatus = STATUS_DOWNLOADING;
			break;
		// On completion two updates go out: first "downloading" with the final progress, then
		// "downloaded" after the switch, so observers see the last progress value before the state
		// changes.
		case QRomDownloadData.TASK_STATUS_COMPLETED: // 下载成功
			resultStatus = STATUS_DOWNLOADING;
			triggerDownloadStatusChange(pkgName, progress, resultStatus, downloadedSize, downloadSpeed);
			resultStatus = STATUS_DOWNLOADED;
			break;
		case QRomDownloadData.TASK_STATUS_FAILED:
		case QRomDownloadData.TASK_STATUS_CANCELED:
		case QRomDownloadData.TASK_STATUS_DELETED:
			resultStatus = STATUS_NOT_DOWNLOAD;
			break;
		// Any other status leaves resultStatus at STATUS_UNKOWN, and that value is still pushed
		// below.
		default:
			break;
		}
		triggerDownloadStatusChange(pkgName, progress, resultStatus, downloadedSize, downloadSpeed);
	}

	/**
	 * for action status changes such as file transfer, install and uninstall
	 * @param pkgName
	 * @param progress
	 * @param status
	 */
	private void triggerActionStatusChange(String pkgName, int progress, int status) {
		// Action updates carry no download figures, so size and speed are reset to 0 on the entry.
		triggerCommonStatusChange(pkgName, progress, status, 0, 0);
	}

	/**
	 * for download status change and download progress callback
	 * @param pkgName
	 * @param progress
	 * @param status
	 */
	private void triggerDownloadStatusChange(String pkgName, int progress, int status, long downloadedSize,
			float downloadSpeed) {
		triggerCommonStatusChange(pkgName, progress, status, downloadedSize, downloadSpeed);

	}

	/**
	 * Checks all four caches on their own, so one package can update a list entry and a detail
	 * entry in a single call, with one observer callback for each match.
	 */
	private void triggerCommonStatusChange(String pkgName, int progress, int status, long downloadedSize,
			float downloadSpeed) {
		QRomLog.i(TAG, "triggerCommonStatusChange try status change packageName = " + pkgName + ", progress = " + progress
				+ ", status = " + status);
		// Calling equalsIgnoreCase on this non-empty name means an entry whose own package name is
		// null simply fails to match.
		if (TextUtils.isEmpty(pkgName)) {
			QRomLog.e(TAG, "triggerCommonStatusChange packageName is NULL");
			return;
		}
		if (mStoreWatchfaceInfos != null) {
			// Only the first case-insensitive match in each list is updated, because of the break.
			for (StoreWatchfaceBaseInfo info : mStoreWatchfaceInfos) {
				if (pkgName.equalsIgnoreCase(info.getPackageName())) {
					info.setLocalProgress(progress);
					info.setLocalStatus(status);
					info.setLocalDownloadedSize(downloadedSize);
					info.setLocalDownloadSpeed(downloadSpeed);
					mObserver.onStoreHomeWatchfaceListUpdate(info);
					QRomLog.v(TAG, "triggerCommonStatusChange updated watchfaceInfo list = " + info.toString());
					break;
				}
			}
		}
		if (mStoreAppBaseInfos != null) {
			// App entries match on the watch package name, which is also the name that task
			// callbacks and deletions report.
			for (StoreAppBaseInfo info : mStoreAppBaseInfos) {
				if (pkgName.equalsIgnoreCase(info.getWatchPackageName())) {
					info.setLocalProgress(progress);
					info.setLocalStatus(status);
					info.setLocalDownloadedSize(downloadedSize);
					info.setLocalDownloadSpeed(downloadSpeed);
					mObserver.onStoreHomeAppListUpdate(info);
					QRomLog.v(TAG, "triggerCommonStatusChange updated appInfo list = " + info.toString());
					break;
				}
			}
		}

		if (mStoreWatchfaceDetailInfo != null) {
			// The detail is matched through its base info, and a match calls the observer with
			// detail type 1 for watchfaces and 2 for apps.
			StoreWatchfaceBaseInfo info = mStoreWatchfaceDetailInfo.getBaseInfo();
			if (pkgName.equalsIgnoreCase(info.getPackageName())) {
				info.setLocalProgress(progress);
				info.setLocalStatus(status);
				info.setLocalDownloadedSize(downloadedSize);
				info.setLocalDownloadSpeed(downloadSpeed);
				mObserver.onStoreDetailUpdate(1, mStoreWatchfaceDetailInfo);
				QRomLog.v(TAG, "triggerCommonStatusChange updated watchface DetailInfo = " + mStoreWatchfaceDetailInfo.toString());
			}
		}

		if (mStoreAppDetailInfo != null) {
			StoreAppBaseInfo info = mStoreAppDetailInfo.getBaseInfo();
			if (pkgName.equalsIgnoreCase(info.getWatchPackageName())) {
				info.setLocalProgress(progress);
				info.setLocalStatus(status);
				info.setLocalDownloadedSize(downloadedSize);
				info.setLocalDownloadSpeed(downloadSpeed);
				mObserver.onStoreDetailUpdate(2, mStoreAppDetailInfo);
				QRomLog.v(TAG, "triggerCommonStatusChange updated app DetailInfo = " + mStoreAppDetailInfo.toString());
			}
		}
	}

	/**
	 * The list caches grow page by page until cleanData runs; each detail field holds only the
	 * most recent detail response of its type.
	 */
	private List<StoreWatchfaceBaseInfo> mStoreWatchfaceInfos;
	private List<StoreAppBaseInfo> mStoreAppBaseInfos;
	private StoreWatchfaceDetailInfo mStoreWatchfaceDetailInfo;
	private StoreAppDetailInfo mStoreAppDetailInfo;

	@Override
	public void onStoreHomeWatchfaceList(int total, List<StoreWatchfaceBaseInfo> baseInfoList) {
		if (mStoreWatchfaceInfos == null) {
			mStoreWatchfaceInfos = new ArrayList<StoreWatchfaceBaseInfo>();
		}
		mStoreWatchfaceInfos.addAll(baseInfoList);
		for (StoreWatchfaceBaseInfo info : baseInfoList) {
			String pkgName = info.getPackageName();
			int versionCode = info.getVerCode();
			setStatusAndProgress(pkgName, versionCode, 1, info);
		}
		mObserver.onStoreHomeWatchfaceList(total, baseInfoList);

		QRomLog.i(TAG, "StoreDataSourceProvider baseInfoList = " + baseInfoList.toString());
	}

	@Override
	public void onStoreHomeAppList(int total, List<StoreAppBaseInfo> baseInfoList) {
		if (mStoreAppBaseInfos == null) {
			mStoreAppBaseInfos = new ArrayList<StoreAppBaseInfo>();
		}
		mStoreAppBaseInfos.addAll(baseInfoList);
		for (StoreAppBaseInfo info : baseInfoList) {
			String pkgName = info.getWatchPackageName();
			int versionCode = info.getWatchVerCode();
			setStatusAndProgress(pkgName, versionCode, 2, info);
		}
		mObserver.onStoreHomeAppList(total, baseInfoList);
		QRomLog.v(TAG, "StoreDataSourceProvider baseInfoList = " + baseInfoList.toString());
	}

	@Override
	public void onStoreDetail(int storeType, StoreDetailInfo detailInfo) {
		if (storeType == 1) {
			mStoreWatchfaceDetailInfo = (StoreWatchfaceDetailInfo) detailInfo;
			StoreWatchfaceBaseInfo info = mStoreWatchfaceDetailInfo.getBaseInfo();
			String pkgName = info.getPackageName();
			int versionCode = info.getVerCode();
			setStatusAndProgress(pkgName, versionCode, 1, info);

		}

		if (storeType == 2) {
			mStoreAppDetailInfo = (StoreAppDetailInfo) detailInfo;
			StoreAppBaseInfo info = mStoreAppDetailInfo.getBaseInfo();
			String pkgName = info.getWatchPackageName();
			int versionCode = info.getWatchVerCode();
			setStatusAndProgress(pkgName, versionCode, 2, info);
		}
		mObserver.onStoreDetail(storeType, detailInfo);

		QRomLog.d(TAG, "StoreDataSourceProvider detailInfo = " + detailInfo.toString());
	}

	@Override
	public void onStoreBannerList(int storeType, int total, StoreBannerInfoList bannerInfoList) {
		// Banners carry no install status, so they are forwarded without being cached.
		mObserver.onStoreBannerList(storeType, total, bannerInfoList);
	}

	@Override
	public void onError(int operType, int errorCode) {
		mObserver.onError(operType, errorCode);
	}

	/**
	 * for init status and progress
	 * 
	 * @param pkgName
	 * @param versionCode
	 * @param marketType
	 *            1 for watchface, 2 for app
	 * @param info
	 */
	private void setStatusAndProgress(String pkgName, int versionCode, int marketType, StoreBaseInfo info) {
		QRomDownloadData downloadData;
		int status;
		QRomDownloadManager downloadManager = QRomDownloadManager.getInstance(mContext);
		// The download task is looked up by package name; null means the download manager has no
		// task for it.
		downloadData = downloadManager.getTaskDataByPkgName(pkgName);
		status = 0;
		// Without a last-connected device ID the status stays 0 (STATUS_NOT_DOWNLOAD), and no
		// install records are consulted.
		String deviceid = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
		if (!TextUtils.isEmpty(deviceid)) {
			MyAppAndWatchfaceDao myAppAndWatchfaceDao = new MyAppAndWatchfaceDao();
			CommonEntity entity = null;
			if (marketType == 1) {
				// The two DAO lookups take the device ID and package name in opposite argument
				// orders; a marketType other than 1 or 2 leaves entity null, which counts as not
				// installed on the watch.
				entity = myAppAndWatchfaceDao.getWatchfaceEntity(mContext, deviceid, pkgName);
			} else if(marketType == 2){
				entity = myAppAndWatchfaceDao.getAppEntity(mContext, pkgName, deviceid);
			} 
			status = this.getWatchfaceStoreHomePageButtonStatus(downloadData, entity, pkgName, versionCode);
		}
		info.setLocalStatus(status);

		// Progress, size and speed are refreshed only while downloading; for every other status
		// those fields keep whatever values they had before.
		if (status == STATUS_DOWNLOADING) {
			int progress = (int) (QRomDownloadUtils.getProgress(downloadData) * 100);
			info.setLocalProgress(progress);
			if (downloadData != null) {
				info.setLocalDownloadedSize(downloadData.getDownloadedSize());
				info.setLocalDownloadSpeed(downloadData.getSpeed());
			}
		}
	}

	/**
	 * @param downloadData
	 * @param watchInstalledEntity 手表上已安装的记录，未安装时为null
	 * @param pkgNameFromServer  服务器返回的包名
	 * @param versionCodeFromServer 服务器返回版本号
	 * 
	 * @return 应该显示什么状态
	 */
	private int getWatchfaceStoreHomePageButtonStatus(QRomDownloadData downloadData, CommonEntity watchInstalledEntity,
			String pkgNameFromServer, int versionCodeFromServer) {
		// Looks up the phone-side install record by the server's package name; its state 1 is read
		// below as an install in progress, and its version as the version being installed.
		InstallEntity e = InstallationProviderManager.getInstance(mContext).getEntityViaPkgName(pkgNameFromServer);
		QRomLog.i(
        		TAG,
				"getWatchfaceStoreHomePageButtonStatus"
						+ " downloadStatus = " + (downloadData == null ? -1:downloadData.getStatus())
						+ ", installStatus = " + (e == null ? -1:e.getState())
						+ ", installVersionCode = " + (e == null ? -1:e.getVersionCode())
						+ ", watchInstalledVersion -- " + (watchInstalledEntity == null ? "notContain-" + pkgNameFromServer : watchInstalledEntity.getVersionCode())
						+ ", pkgNameFromServer = " + pkgNameFromServer
						+ ", versionCodeFromServer = " + versionCodeFromServer);

		// A missing watch record means not installed, and its version is then set to -1.
		boolean watchInstalled = watchInstalledEntity != null ? (true):(false);
		int versionCodeFromWatch = -1;
		if (watchInstalled) {
			versionCodeFromWatch = watchInstalledEntity.getVersionCode();
		}
		return getFinalWatchfaceStoreHomeButtonStatus(downloadData, e, pkgNameFromServer, versionCodeFromServer,
				watchInstalled, versionCodeFromWatch);

	}

	/**
	 * @param downloadData
	 * @param e 安装记录
	 * @param pkgNameFromServer  服务器返回的包名
	 * @param versionCodeFromServer 服务器返回版本号
	 * @param watchInstalled 手表是否已安装
	 * @param versionCodeFromWatch 手表上已安装的版本号
	 * 
	 * @return 应该显示什么状态
	 */
	private int getFinalWatchfaceStoreHomeButtonStatus(QRomDownloadData downloadData, InstallEntity e,
			String pkgNameFromServer, int versionCodeFromServer, boolean watchInstalled, int versionCodeFromWatch) {
		boolean watchNotInstalled = watchInstalled? false:true;
		// False when downloadData is null, so the branches below test for null separately from
		// this flag.
		boolean isNotDownloading = downloadData != null && 
				(downloadData.getStatus() != QRomDownloadData.TASK_STATUS_CREATED
				&& downloadData.getStatus() != QRomDownloadData.TASK_STATUS_STARTED
				&& downloadData.getStatus() != QRomDownloadData.TASK_STATUS_PROGRESS);
		// Branches are tried in order: an active download, then an install record in state 1, then
		// a watch version at or above the server's (installed), then a newer server version with
		// no record already at that version and no active download (update), then a record not in
		// progress (install), then nothing on the watch (download).
		int finalStatus = STATUS_NOT_DOWNLOAD;

		if (e != null) {
			QRomLog.i(TAG, "getFinalWatchfaceStoreHomeButtonStatus--- e.status = " + e.getState() + ", e.version = "
					+ e.getVersionCode() + ", versionServer = " + versionCodeFromServer + ", name = "
					+ e.getAppWatchFaceName());
		}

		 /**
		  * 状态:正在下载
		  * 来源：下载状态
		  */
		if (downloadData != null
				&& (downloadData.getStatus() == QRomDownloadData.TASK_STATUS_CREATED || downloadData.getStatus() == QRomDownloadData.TASK_STATUS_STARTED
						|| downloadData.getStatus() == QRomDownloadData.TASK_STATUS_PROGRESS)) {
				finalStatus = STATUS_DOWNLOADING;// 下载中

			 /**
			  * 状态:正在安装
			  * 来源：数据库
			  */
			 } else if (e != null && e.getState() == 1) {
				// For example, server 5, watch 3 and a record at version 5 in state 0 fail the
				// update branch, because 5 < 5 is false, and end as STATUS_DOWNLOADED through the
				// second clause of the install branch.
				finalStatus = STATUS_INSTALLING;// 安装中
			 } else if (watchInstalled && versionCodeFromServer <= versionCodeFromWatch) {
				/**
				  * 状态:已安装成功
				  * 来源：真实数据
				  */
				finalStatus = STATUS_INSTALLED;// 已安装，打开

			 } else if (watchInstalled && versionCodeFromServer > versionCodeFromWatch
					&& (e == null || (e != null && e.getVersionCode() < versionCodeFromServer))
					&& (downloadData == null || (downloadData != null && isNotDownloading))) {
				/**
				  * 状态:更新
				  * 来源：真实数据，没有在下载中
				  */
				finalStatus = STATUS_TO_UPDATE; // 更新

			 } else if ((watchNotInstalled && e != null && e.getState() != 1)
					|| (watchInstalled && versionCodeFromServer > versionCodeFromWatch && e != null
							&& versionCodeFromServer == e.getVersionCode() && e.getState() != 1)) {
				/**
				  * 状态:安装（可重试）
				  * 来源：数据库
				  */
				finalStatus = STATUS_DOWNLOADED;// 待安装，按钮变成可安装

			 } else if (watchNotInstalled && ((e == null && downloadData == null) || isNotDownloading)) {
				/**
				  * 状态:下载
				  * 来源：真实数据
				  */
				finalStatus = STATUS_NOT_DOWNLOAD; // 按钮变成可下载
			 }

		// If no branch matches, the default stays: server 5, watch 3 and a record at version 6 in
		// state 0 fail every branch and return STATUS_NOT_DOWNLOAD.
		return finalStatus;
		}

     /**
      * Public entry that recomputes the status of every cached entry of both types and pushes an
      * update for each, whether or not its status changed.
      */
     public void syncStatus() {
        syncWatchfaceStatus();
        syncAppStatus();
     }

    /**
     * Recomputes statuses the same way as when a list page first arrives, then notifies the
     * observer for each list entry and for the detail.
     */
    private void syncWatchfaceStatus() {
        if (mStoreWatchfaceInfos != null) {
            for (StoreWatchfaceBaseInfo info : mStoreWatchfaceInfos) {
                String pkgName = info.getPackageName();
                int versionCode = info.getVerCode();
                setStatusAndProgress(pkgName, versionCode, 1, info);
                mObserver.onStoreHomeWatchfaceListUpdate(info);
            }
        }
        if (mStoreWatchfaceDetailInfo != null) {
            StoreWatchfaceBaseInfo info = mStoreWatchfaceDetailInfo.getBaseInfo();
            String pkgName = info.getPackageName();
            int versionCode = info.getVerCode();
            setStatusAndProgress(pkgName, versionCode, 1, info);
            mObserver.onStoreDetailUpdate(1, mStoreWatchfaceDetailInfo);
        }
    }

    private void syncAppStatus() {
        if (mStoreAppBaseInfos != null) {
            for (StoreAppBaseInfo info : mStoreAppBaseInfos) {
                String pkgName = info.getWatchPackageName();
                int versionCode = info.getWatchVerCode();
                setStatusAndProgress(pkgName, versionCode, 2, info);
                mObserver.onStoreHomeAppListUpdate(info);
            }
        }
        if (mStoreAppDetailInfo != null) {
            StoreAppBaseInfo info = mStoreAppDetailInfo.getBaseInfo();
            String pkgName = info.getWatchPackageName();
            int versionCode = info.getWatchVerCode();
            setStatusAndProgress(pkgName, versionCode, 2, info);
            mObserver.onStoreDetailUpdate(2, mStoreAppDetailInfo);
        }
    }

     /**
      * Drops all cached entries without notifying the observer; the observer stays registered, and
      * the next list page starts a new cache.
      */
     public void cleanData() {
         if (mStoreWatchfaceInfos != null) {
             mStoreWatchfaceInfos.clear();
             mStoreWatchfaceInfos = null;
         }
         if (mStoreAppBaseInfos != null) {
             mStoreAppBaseInfos.clear();
             mStoreAppBaseInfos = null;
         }
         mStoreWatchfaceDetailInfo = null;
         mStoreAppDetailInfo = null;
     }
}
