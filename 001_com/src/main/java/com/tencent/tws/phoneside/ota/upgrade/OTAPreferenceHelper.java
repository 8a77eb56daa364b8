/*
 * Persists OTA upgrade data through PreferencesUtils under string keys. Per-watch records prefix
 * each key with the watch type and an underscore. The last-install record uses fixed keys, so only
 * one such record exists for all watches. Most methods are static synchronized: they share the
 * class lock, so a multi-key write cannot interleave with another synchronized read or write.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.Context;

import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public class OTAPreferenceHelper {
	/**
	 * Written as 1 when a record is saved and 0 when it is removed; reads return data only while
	 * it is 1.
	 */
	public static final String TYPE_EXIST="ota_exist";
	public static final String TYPE_FULL_URL="ota_full_url";
	public static final String TYPE_PATCH_URL="ota_patch_url";
	public static final String TYPE_FULL_FILE_SIZE="ota_full_file_size";
	public static final String TYPE_PATCH_FILE_SIZE="ota_patch_file_size";
	public static final String TYPE_VERSION="ota_version";
	public static final String TYPE_BUILDNO="ota_build_no";
	public static final String TYPE_DOWNLOADID="ota_download_id";
	public static final String TYPE_DOWNLOAD_ON_MOBLE="ota_download_on_mobile";
	
	/**
	 * Returns -1 without writing anything when watchType is null or empty; otherwise it writes
	 * eight fields plus the existence flag and returns 0. Example: watchType "W1" stores the
	 * full-package URL under "W1_ota_full_url".
	 */
	public synchronized static int saveSoftUpdateInfo(Context mContext,SoftUpdradeInfo info,String watchType,long downloadId,boolean bMoble){

		if (null == watchType || watchType.equals("")) {
			return -1;
		}

		PreferencesUtils.putString(mContext,watchType+"_"+TYPE_FULL_URL, info.sFullPackageUrl);
		
		PreferencesUtils.putString(mContext,watchType+"_"+TYPE_PATCH_URL,info.sPatchPackageUrl);

		PreferencesUtils.putLong(mContext,watchType+"_"+TYPE_FULL_FILE_SIZE, info.iFullPackageSize);

		PreferencesUtils.putLong(mContext,watchType+"_"+TYPE_PATCH_FILE_SIZE, info.iPatchPackageSize);

		PreferencesUtils.putString(mContext,watchType+"_"+TYPE_VERSION, info.sVer);
	
		PreferencesUtils.putString(mContext,watchType+"_"+TYPE_BUILDNO, info.sBuildNo);

		PreferencesUtils.putLong(mContext,watchType+"_"+TYPE_DOWNLOADID,downloadId);

		PreferencesUtils.putBoolean(mContext,watchType+"_"+TYPE_DOWNLOAD_ON_MOBLE,bMoble);
		
		// The flag goes in after the data fields; getLocalInfo reads those fields only when it
		// finds this flag equal to 1.
		PreferencesUtils.putLong(mContext,watchType+"_"+TYPE_EXIST, 1L);
		
		return 0;
	}

	/**
	 * Returns null unless the existence flag is exactly 1, so after removeLocalInfo the type reads
	 * as absent. watchType is not checked here; a null is concatenated as the text "null" into
	 * every key.
	 */
	public synchronized static  OTALocalInfo getLocalInfo(Context mContext,String watchType){
		OTALocalInfo localInfo=new OTALocalInfo();
		localInfo.upgradeInfo=new SoftUpdradeInfo();
		
		long exist=PreferencesUtils.getLong(mContext,watchType+"_"+TYPE_EXIST);
		if (exist!=(long)1) {
			localInfo=null;
		}
		else {
			localInfo.upgradeInfo.sFullPackageUrl = PreferencesUtils.getString(mContext,watchType+"_"+TYPE_FULL_URL);
			localInfo.upgradeInfo.sPatchPackageUrl = PreferencesUtils.getString(mContext,watchType+"_"+TYPE_PATCH_URL);
			localInfo.upgradeInfo.iFullPackageSize =  PreferencesUtils.getLong(mContext,watchType+"_"+TYPE_FULL_FILE_SIZE);
			localInfo.upgradeInfo.iPatchPackageSize = PreferencesUtils.getLong(mContext,watchType+"_"+TYPE_PATCH_FILE_SIZE);
			localInfo.upgradeInfo.sVer = PreferencesUtils.getString(mContext,watchType+"_"+TYPE_VERSION);
			localInfo.upgradeInfo.sBuildNo = PreferencesUtils.getString(mContext,watchType+"_"+TYPE_BUILDNO);
			localInfo.downloadId=PreferencesUtils.getLong(mContext,watchType+"_"+TYPE_DOWNLOADID);
			localInfo.bMobile=PreferencesUtils.getBoolean(mContext,watchType+"_"+TYPE_DOWNLOAD_ON_MOBLE);
		}
		
		return localInfo;
	}
	
	public synchronized static  OTADeviceInfo getOTADeviceInfo(Context mContext,String watchType,String watchId){
		return new OTADeviceInfo();
	}
	
	
	public synchronized static void removeLocalInfo(Context mContext,String watchType){
		// only the existence flag is cleared; the stored values are left in place
		PreferencesUtils.putLong(mContext,watchType+"_"+TYPE_EXIST,0L);
	}
	
	
	 /**
	  * Reads the single last-install record from its six fixed keys into a new
	  * LastWatchUpgradeInfo, without filtering by watch type or id.
	  */
	 public static LastWatchUpgradeInfo getLastUpgradeInfo(Context mContext){
		 String lastInstallDevId=PreferencesUtils.getString(mContext,"TAG_LAST_INSTALL_WATCH_ID");
		 String lastInstallDevType=PreferencesUtils.getString(mContext,"TAG_LAST_INSTALL_WATCH_TYPE");
	     String lastInstallDevVer=PreferencesUtils.getString(mContext,"TAG_LAST_INSTALL_WATCH_VERSION");
		 String lastInstallDevBuildNo=PreferencesUtils.getString(mContext,"TAG_LAST_INSTALL_WATCH_BUILDNO");
		 String oldBn=PreferencesUtils.getString(mContext,"TAG_LAST_OLD_WATCH_BUILDNO");
		 String oldVer=PreferencesUtils.getString(mContext,"TAG_LAST_OLD_WATCH_VERSION");
		 LastWatchUpgradeInfo info=new LastWatchUpgradeInfo();
		 info.watchBuildNo=lastInstallDevBuildNo;
		 info.watchId=lastInstallDevId;
		 info.watchType=lastInstallDevType;
		 info.watchVersion=lastInstallDevVer;
		 info.oldBn=oldBn;
		 info.oldVer=oldVer;
		 return info;
	 }
	 
	 /**
	  * Overwrites the one last-install record, whose keys do not depend on watchType, with the new
	  * and old versions and build numbers.
	  */
	 public synchronized static void saveLastUpgradeInfo(Context mContext,String watchType,String devId,String ver,String buildNo,boolean bFullPack,String oldVer,String oldBN){
		 PreferencesUtils.putString(mContext,"TAG_LAST_INSTALL_WATCH_ID",devId);
		 PreferencesUtils.putString(mContext,"TAG_LAST_INSTALL_WATCH_TYPE",watchType);
		 PreferencesUtils.putString(mContext,"TAG_LAST_INSTALL_WATCH_VERSION",ver);
		 PreferencesUtils.putString(mContext,"TAG_LAST_INSTALL_WATCH_BUILDNO",buildNo);
		 PreferencesUtils.putString(mContext,"TAG_LAST_OLD_WATCH_BUILDNO",oldBN);
		 PreferencesUtils.putString(mContext,"TAG_LAST_OLD_WATCH_VERSION",oldVer);
	 }

	 public synchronized static void clearLastUpgradeInfo(Context mContext){
		 // Resets the record by writing empty strings to all six keys rather than deleting them.
		 saveLastUpgradeInfo(mContext,"","","","",false,"","");
	 }
}
