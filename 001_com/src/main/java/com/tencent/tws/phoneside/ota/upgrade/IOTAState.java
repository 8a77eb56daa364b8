/*
 * Contract for one state of the watch update flow. It holds integer codes for each state and
 * callbacks for every event the flow reacts to: version checks, download, push to the watch,
 * upgrade results, device connection, network and phone battery changes. enter() receives the time
 * of the last exit and an error flag, and exit() is the matching leave call. Callbacks that take
 * an OTAActivity receive the screen they can refresh.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public interface IOTAState {
	
	/**
	 * The codes are not contiguous (2, 8, 13, 14 and 16 to 18 do not appear), so treat them as
	 * identifiers rather than a range.
	 */
	public static int STATE_OTA_IDLE =0;
	 
	public static int STATE_OTA_VERSION_CHECKING =1;
	 
	 
	public static int STATE_OTA_DOWNLOADING =3;
	public static int STATE_OTA_DOWNLOAD_FAILED =4;
	public static int STATE_OTA_DOWNLOAD_COMPLETE =5;
	 
	public static int STATE_OTA_PUSHING =6;
	public static int STATE_OTA_PUSH_FAILED =7;
 
	 
	public static int STATE_OTA_UPGRADING =9;
	public static int STATE_OTA_UPGRADE_ERROR =10;
	public static int STATE_OTA_UPGRADE_COMPLETE =11;
	public static int STATE_OTA_NEW_VERSION =12;
	
	public static int STATE_OTA_FORSE_FULL_VERSION = 15;
    
	public static int STATE_OTA_DM_TOO_OLD = 19;
	
	
	void enter( long lastExitTime, boolean bError);
	void beginOTACheck();
	void exit();
	
	void OnNewVersion(SoftUpdradeInfo info, boolean isforce, String  strFilename, boolean bCanUseDelta);
	void OnNoVersionFound(long endTime);
	void OnBeginCheckVersion();
	void updateUI(OTAActivity activity);
	void onClickActionCancel(OTAActivity activity);
	void OnDeviceConnect();
	void OnDeviceDisconnect(OTAActivity activity);
	void OnNewVersionDownloading(long nProg);
	
	void OnBeginDownload();
	void OnDownloadProgress(OTAActivity activity, long nProg);
	void OnDownloadComplete();
	void OnDownloadFailed();
	
	void OnBeginPushReqest();
	
	void OnClickCancel();
	void OnUserCancel();
	void  OnBeginUpgrade();
	void  OnPushProgress(OTAActivity activity, long nProg);
	void  OnPushComplete(String strInfo);
	void  OnPushError();
	void  OnPushReqTimeout();
	void  OnUpgradeError(int swError);
	void  OnUpgradeComplete();
	void onActivityResume(OTAActivity activity);
	void  onOTAButtonClick(OTAActivity ui);
	void onNetStateChange(OTAActivity activity, int nNetState);
	void OnRemoteUpgradeBegin(Device device, SoftUpdradeInfo info);
	void onPhoneBatteryLow(OTAActivity activity,
			boolean isBatteryLow);

}
