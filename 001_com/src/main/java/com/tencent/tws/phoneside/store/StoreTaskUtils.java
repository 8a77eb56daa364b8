/*
 * Static helpers that turn download records or install records into store tasks, read an APK's
 * version code, and check whether the connected watch's ROM version meets a required minimum. Both
 * getStoreTask overloads copy URL, package, type, name, versions and a
 * folder-plus-separator-plus-file path into a StoreData, then buildImplStoreTask picks the task
 * class from the market type. converDownloadDataTo builds an InstallEntity and reads its version
 * code by parsing the downloaded archive. The version check and the device id both come from the
 * singletons' last connected watch record.
 */
package com.tencent.tws.phoneside.store;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.market.model.MarketMinVersionConvertUtil;
import com.tencent.tws.phoneside.market.wup.WatchMarketWubManager;
import com.tencent.tws.phoneside.my.installmanager.InstallEntity;
import com.tencent.tws.phoneside.store.task.StoreAppTask;
import com.tencent.tws.phoneside.store.task.StoreTask;
import com.tencent.tws.phoneside.store.task.StoreWatchfaceTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qrom.component.download.QRomDownloadData;
import qrom.component.log.QRomLog;

public class StoreTaskUtils {
    private static final String TAG = "StoreTaskUtils";

    /**
     * 判断版本,当前手表的ROM版本不低于安装所需的最小ROM版本才安装
     * @param minDmVerWillInstall
     * @param minRomVerWillInstall
     * @return
     */
    public static boolean suitableVersion(float minDmVerWillInstall,
                                   float minRomVerWillInstall){
        // The result depends only on comparing the watch's ROM value with minRomVerWillInstall;
        // the phone value and minDmVerWillInstall are only logged.
        boolean isSuitable = false;
        String phoneQua = WatchMarketWubManager.getInstance().getQua();
        String value = getValue("VN", phoneQua);
        // Needs a VN value of at least two characters: an empty VN value makes substring throw. A
        // missing VN key yields the literal "null", whose first two characters are "nu".
        String minDmVerString = value.substring(0, 2);
        QRomLog.v(TAG, "suitableVersion qua = " + phoneQua + ", vn = " + value + ", vnStr = " + minDmVerString);
        // The converted integer is scaled by one tenth, so a conversion result of 12 becomes 1.2f.
        float minDmVerCurrentPhone = MarketMinVersionConvertUtil.convertMinDmVerString(minDmVerString)/10.0f;

        // The returned record is dereferenced without a null check, so a last connected watch
        // record must exist.
        WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
        String watchQua = watchDeviceInfo.m_strQua;
        value = getValue("VN", watchQua);
        // Math.min lets a VN value shorter than two characters be taken whole; for example,
        // "VN=12345" gives "12".
        String minRomVerString = value.substring(0, Math.min(2, value.length()));
        QRomLog.v(TAG, "suitableVersion watchQua = " + watchQua + ", vn = " + value + ", vnStr = " + minRomVerString);
        float minRomVerCurrentPhone =  MarketMinVersionConvertUtil.convertMinRomVerString(minRomVerString)/10.0f;

        QRomLog.i(TAG,
                "suitableVersion() minDmVerWillInstall = " + minDmVerWillInstall + ", minRomVerWillInstall = "
                        + minRomVerWillInstall + ", minDmVerCurrentWatch = " + minDmVerCurrentPhone + ", minRomVerCurrentWatch = " + minRomVerCurrentPhone);
        // Strict less-than, so equal versions count as suitable: a watch at 1.2 passes a required
        // 1.2 and fails a required 1.3.
        if (minRomVerCurrentPhone < minRomVerWillInstall) {
            QRomLog.w(TAG, "suitableVersion() minRomVerWillInstall = " + minRomVerWillInstall + ", minRomVerCurrentWatch = " + minRomVerCurrentPhone);
        } else {
            isSuitable = true;
        }
        return isSuitable;
    }

    /**
     * Reads the value of a "key=value&key=value" string. It returns "" when name or qua is empty,
     * "null" when the key is absent, and otherwise the text after the first "name=" up to the next
     * '&' or the end. The key is found by plain substring search, so it also matches inside a
     * longer key.
     */
    private static String getValue(String name,String qua) {
        String value = "";

        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(qua)) {

            name = name + "=";

            if (!(qua.indexOf(name) == -1)) {
                value = "";
                int startIndex = qua.indexOf(name);
                // Searches only the part after "name=", so the index is relative; for
                // "A=1&VN=23&B=4" the start is 4 and the relative '&' is at 2, giving an end of
                // 4+3+2=9 and the value "23".
                int endIndex = qua.substring(startIndex + name.length()).indexOf("&");
                if (endIndex == -1) {
                    // No '&' after the key means the value runs to the end of the string.
                    endIndex = qua.length();
                } else {
                    endIndex = startIndex + name.length() + endIndex;
                }
                if (qua.length() >= startIndex + name.length() )
                    value = qua.substring(startIndex + name.length(), endIndex);
            } else {
                value = "null";
            }
        }
        return value;
    }

	 /**
	  * Returns null for null input; otherwise fills a fresh entity that is not marked as an
	  * update, shows a red dot, and has state 0 and error type -1.
	  */
	 public static InstallEntity converDownloadDataTo(Context context, QRomDownloadData downloadData) {
			 if (downloadData == null) {
			 QRomLog.w(TAG, "converDownloadDataTo() QRomDownloadData is null");
			 return null;
		 }

		InstallEntity installEntity = new InstallEntity();
		installEntity.setId(downloadData.getId());
		installEntity.setUrl(downloadData.getUrl());
		installEntity.setTitle(downloadData.getTitle());
		installEntity.setFileName(downloadData.getFileName());
        installEntity.setFileFolder(downloadData.getFileFolder());
		String filePath = downloadData.getFileFolder() + File.separator + downloadData.getFileName();
        installEntity.setPkgName(downloadData.getPkgName());
		installEntity.setAppWatchFaceName(downloadData.getAppWatchFaceName());
        // Parses the APK on disk at folder/fileName, so the file must already exist there; an
        // unreadable file gives version code 0.
        int versionCode = getVersionCodeFromApkFile(context, filePath);
        installEntity.setVersionCode(versionCode);
        installEntity.setTotalSize(downloadData.getTotalSize());
        installEntity.setCreateTime(downloadData.getCreateTime());
        installEntity.setLastInstallTime(System.currentTimeMillis());
        installEntity.setMD5(downloadData.getMd5());
        installEntity.setExtraStr(downloadData.getExtraStr());
        installEntity.setApkType(downloadData.getApkType());
        installEntity.setIsUpdate(false);
        installEntity.setIsShowRedDot(true);
        installEntity.setState(0);
        installEntity.setErrorType(-1);
		// The device id comes from the last connected watch record, dereferenced without a null
		// check.
		String deviceid = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
		installEntity.setDeviceId(deviceid);
		installEntity.setMinDmVer(downloadData.getMinDmVer());
		installEntity.setMinRomVer(downloadData.getMinRomVer());
        QRomLog.v(TAG, "converDownloadDataTo " + installEntity);
        return installEntity;
	}

	/**
	 * Returns 0 when the path is empty or the archive cannot be parsed.
	 */
	public static int getVersionCodeFromApkFile(Context context,
			String apkFilePath) {
        int versionCode = 0;
        if (!TextUtils.isEmpty(apkFilePath)) {
            PackageInfo packageInfo = getPackageInfoFromApkFile(context, apkFilePath);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        }
        return versionCode;
    }

    /**
     * Any exception from the package manager is logged and turned into a null result.
     */
    private static PackageInfo getPackageInfoFromApkFile(Context context, String apkFilePath){
    	PackageInfo packageInfo = null;
		try {
            if (!TextUtils.isEmpty(apkFilePath)) {
                PackageManager pm = context.getPackageManager();
                packageInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            }
        } catch (Exception e) {
            QRomLog.e(TAG, "getPackageNameFromApkFile -> " + e);
        }
    	return packageInfo;
    }

	/**
	 * Wraps each download the manager reports as not completed into a store task, keeping the
	 * manager's order.
	 */
	public static List<StoreTask> getNotCompletedDownloadStoreTask(Context context) {
		QRomDownloadManager manager = QRomDownloadManager
				.getInstance(context);
		List<QRomDownloadData> middleList = manager.getNotCompletedTaskDataList();
		return getStoreTasks(context, middleList);
	}

	private static List<StoreTask> getStoreTasks(Context context,
			List<QRomDownloadData> data) {
		List<StoreTask> storeTasks = new ArrayList<>();
		for (QRomDownloadData downloadData : data) {
			// getStoreTask returns null for an unknown market type, and that null is added to the
			// list as is.
			storeTasks.add(getStoreTask(context, downloadData));
		}
		return storeTasks;
	}

	/**
	 * Same mapping as the QRomDownloadData overload, taking every field from an install record
	 * instead.
	 */
	public static StoreTask getStoreTask(Context context, InstallEntity installEntity) {
		String fileFolder = installEntity.getFileFolder();
		String fileName = installEntity.getFileName();
		String filePath = getFilePath(fileFolder, fileName);
		StoreData storeData = new StoreData(installEntity.getUrl(), installEntity.getPkgName(), installEntity.getApkType(), installEntity.getAppWatchFaceName(), filePath, installEntity.getMinDmVer(), installEntity.getMinRomVer());
		return buildStoreTask(context, storeData);
	}

    public static StoreTask getStoreTask(Context context, QRomDownloadData downloadData) {
        String fileFolder = downloadData.getFileFolder();
        String fileName = downloadData.getFileName();
        String filePath = getFilePath(fileFolder, fileName);
        StoreData storeData = new StoreData(downloadData.getUrl(), downloadData.getPkgName(), downloadData.getApkType(), downloadData.getAppWatchFaceName(), filePath, downloadData.getMinDmVer(), downloadData.getMinRomVer());
        return buildStoreTask(context, storeData);
    }

    /**
     *
     * @param context
     * @param url
     * @param pkgname
     * @param type 商店类型
     * @param appWatchFaceName 程序名，表盘名
     * @param minDmVer
     * @param minRomVer
     * @return
     */
	public static StoreTask getSoreTask(Context context, String url,
										String pkgname, int type, String appWatchFaceName, float minDmVer, float minRomVer) {
		StoreData data = new StoreData(url, pkgname, type, appWatchFaceName, null, minDmVer, minRomVer);
		return buildImplStoreTask(context, data);
	}

	public static StoreTask buildStoreTask(Context context, StoreData mStoreDataInfo) {
		return buildImplStoreTask(context, mStoreDataInfo);
	}

	/**
	 * Market type 2 builds an app task and type 1 a watchface task; any other type logs an error
	 * and returns null.
	 */
	private static StoreTask buildImplStoreTask(Context context,StoreData mStoreDataInfo) {
		int type = mStoreDataInfo.getMarketType();
		StoreTask storeTask = null;

		// 2：应用，1：表盘
		if (type == 2) {
			storeTask = new StoreAppTask(context, mStoreDataInfo);
		} else if (type == 1) {
			storeTask = new StoreWatchfaceTask(context, mStoreDataInfo);
		} else {
			QRomLog.e(TAG, "buildStoreTask marketType = " + type);
		}
		
		return storeTask;
	}
	
	private static String getFilePath(String folder, String fileName) {
		// Plain string concatenation, so a null folder becomes the text "null" in the path.
		return folder + File.separator + fileName;
	}
}
