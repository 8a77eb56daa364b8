/*
 * Phone-side singleton that sends watchface requests to the last connected watch and routes the
 * replies back to the UI. Requests go through WatchfaceReqLogic and return a message id at once.
 * The replies arrive later through a listener this class installs on WatchfaceResultModule.
 * Install replies fan out to a queue of WatchfaceInstallObserver objects, and every other reply
 * goes to the single WatchfaceReqObserver. It also caches the in-use watchface package from the
 * local database and refreshes that cache on each device-connected broadcast.
 */
package com.tencent.tws.phoneside.business.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.tencent.tws.phoneside.business.db.MyAppAndWatchfaceDao;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.phoneside.store.observer.WatchfaceInstallObserver;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import qrom.component.log.QRomLog;

public class WatchfaceManagerBusiness {

	private Context mContext;
	private WatchfaceReqObserver mWatchfaceReqObserver;
	private DeviceConnectReceiver mDeviceConnectReceiver;
	private MyAppAndWatchfaceDao  myAppAndWatchfaceDao;
	/**
	 * Starts empty and is refreshed only when a last connected device id is present. If no device
	 * has ever connected, it stays "".
	 */
	public String              mInUsePkgName = "";
	/**
	 * Every read and write of this queue synchronizes on the queue itself, so dispatch never runs
	 * at the same time as an add or remove from another thread.
	 */
	private Queue<WatchfaceInstallObserver> mWatchfaceInstallObservers= new LinkedBlockingQueue<WatchfaceInstallObserver>();

	private final static String TAG = "WatchfaceManagerBusiness";

	/**
	 * The DAO must be created before getInUsePkgName, which reads through it. The listener and the
	 * receiver are set up last, so replies and broadcasts only arrive once the fields they use
	 * exist.
	 */
	public WatchfaceManagerBusiness(Context context) {
		mContext = context;
		myAppAndWatchfaceDao = new MyAppAndWatchfaceDao();
		getInUsePkgName();
		initWatchfaceRspListener();
		registerDeviceConnectReceiver();
	}

	/**
	 * Holds a single observer, so a new call replaces the previous one. While it is null, the
	 * forwarded replies are logged and dropped.
	 */
	public void setObserver(WatchfaceReqObserver observer){
		mWatchfaceReqObserver = observer;
	}
	
	public void addAppInstallObserver(WatchfaceInstallObserver observer){
        if (observer != null) {
            synchronized(mWatchfaceInstallObservers){
            	mWatchfaceInstallObservers.add(observer);
            }
        }
    }
	
    public void removeAppInstallObserver(WatchfaceInstallObserver observer){
        if (observer != null) {
            synchronized(mWatchfaceInstallObservers){
            	mWatchfaceInstallObservers.remove(observer);
            }
        }
    }
    
    /**
     * Calls each observer in queue order on the calling thread while holding the queue lock.
     */
    public void dispatchOnInstallWatchfaceRsp(final int errCode, final long msgId, final WatchfaceEntity watchfaceEntity){
		synchronized (mWatchfaceInstallObservers) {
			for (WatchfaceInstallObserver observer : mWatchfaceInstallObservers) {
				observer.onInstallWatchfaceRsp(errCode, msgId, watchfaceEntity);
			}
		}
	}

	public void removeObserver(){
		mWatchfaceReqObserver = null;
	}

	private static volatile WatchfaceManagerBusiness INSTANCE;
	/**
	 * The context passed on the first call is kept for the singleton's lifetime. Contexts passed
	 * on later calls are ignored.
	 */
	public static synchronized WatchfaceManagerBusiness getInstance(Context context) {
		if(INSTANCE == null){
			synchronized (StoreBusiness.class) {
				if(INSTANCE == null){
					INSTANCE = new WatchfaceManagerBusiness(context);
				}
			}
		}
		return INSTANCE;
	}


	private class DeviceConnectReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter registers only this action, so this check repeats it. Any other action
			// reaching the receiver is ignored.
			if (intent.getAction().equals("Action.Tws.device_connected")) {
				getInUsePkgName();
			}
		}
	}

	private void registerDeviceConnectReceiver() {
		mDeviceConnectReceiver = new DeviceConnectReceiver();
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("Action.Tws.device_connected");
		// The receiver is registered on the context given to the constructor, so each connect
		// broadcast re-reads the in-use package for the newly connected device.
		mContext.registerReceiver(mDeviceConnectReceiver, mFilter);
	}

	private void getInUsePkgName(){
		String devid = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
		// With an empty device id the previous value is kept rather than cleared.
		if(!TextUtils.isEmpty(devid)) {
			mInUsePkgName = myAppAndWatchfaceDao.getInUsePkgName(mContext, devid);
		}
	}

	private void initWatchfaceRspListener(){
		// Each reply except install is forwarded to mWatchfaceReqObserver, or logged with its
		// arguments when none is set. Install replies always go to the install observer queue
		// instead, whether or not mWatchfaceReqObserver is set.
		WatchfaceResultModule.WatchfaceRspListener watchfaceRspListener = new WatchfaceResultModule.WatchfaceRspListener() {
			@Override
			public void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String pkgName) {
				if(mWatchfaceReqObserver == null){
					QRomLog.w(TAG, "onReplaceWatchfaceRsp rspMsgId = " + rspMsgId
							+ ", errCode = " + errCode + ", pkgName = " + pkgName);
				}else{
					mWatchfaceReqObserver.onReplaceWatchfaceRsp(rspMsgId, errCode, pkgName);
				}
			}

			@Override
			public void onInstallWatchfaceRsp(final int errCode, final long msgId,	final WatchfaceEntity watchfaceEntity) {
					dispatchOnInstallWatchfaceRsp(errCode, msgId, watchfaceEntity);
			}

			@Override
			public void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList) {
				if(mWatchfaceReqObserver == null){
					QRomLog.w(TAG, "onGetSpecifiedPkgWatchfacesRsp rspMsgId = " + rspMsgId + ", reqType = "
							+ reqType + ", watchfaceEntityList = " + watchfaceEntityList);
				}else{
					mWatchfaceReqObserver.onGetSpecifiedPkgWatchfacesRsp(rspMsgId, reqType, watchfaceEntityList);
				}
			}

			@Override
			public void onGetAllWatchfacesRsp(WatchfaceGetAllDealedRsp watchfaceGetAllDealedRsp) {
				// The wrapper is unpacked before the null check, so a null wrapper would fail here
				// even when no observer is set.
				long rspId = watchfaceGetAllDealedRsp.getRspId();
				int reqType = watchfaceGetAllDealedRsp.getReqType();
				ArrayList<WatchfaceEntity> watchfaceEntityList = watchfaceGetAllDealedRsp.getWatchfaceEntityList();
				if(mWatchfaceReqObserver == null){
					QRomLog.w(TAG, "onGetAllWatchfacesRsp watchfaceGetAllDealedRsp = " + watchfaceGetAllDealedRsp);
				}else{
					mWatchfaceReqObserver.onGetAllWatchfacesRsp(rspId, reqType, watchfaceEntityList);
				}
			}

			@Override
			public void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> failedDeletePkgNameList) {
				if(mWatchfaceReqObserver == null){
					QRomLog.w(TAG, "onDeleteWatchfacesRsp rspMsgId = " + rspMsgId + ", errCode = "
							+ errCode + ", pkgNameList = " + failedDeletePkgNameList);
				}else{
					mWatchfaceReqObserver.onDeleteWatchfacesRsp(rspMsgId, errCode, failedDeletePkgNameList);
				}
			}

			@Override
			public void onRecvGetAllWatchfaceReqFromWatch() {
				if(mWatchfaceReqObserver == null){
					QRomLog.w(TAG, "onRecvGetAllWatchfaceReqFromWatch");
				}else{
					mWatchfaceReqObserver.onRecvGetAllWatchfaceReqFromWatch();
				}
			}
		};
		WatchfaceResultModule.getInstance().setWatchfaceRspListener(watchfaceRspListener);
	}

    private long reqInstall(String filePath){
    	return WatchfaceReqLogic.getInstance().reqInstallWatchface(filePath);
    }
	/**
	 * Each request method returns the message id from WatchfaceReqLogic, or -1 when no watch has
	 * been connected. The reply comes back asynchronously through the listener above.
	 */
	public long reqAllWatchfaces(boolean needIcon){
		return WatchfaceReqLogic.getInstance().reqAllWatchfaces(needIcon);
	}
	public long reqSpecifiedWatchfaces(ArrayList<String> pkgNameList, boolean needIcon){
		return WatchfaceReqLogic.getInstance().reqSpecifiedWatchfaces(pkgNameList, needIcon);
	}
	public long reqReplaceWatchface(String pkgName){
		return WatchfaceReqLogic.getInstance().reqReplaceWatchface(pkgName);
	}
	public long reqDeleteWatchfaces(ArrayList<String> deleteList){
		return WatchfaceReqLogic.getInstance().reqDeleteWatchfaces(deleteList);
	}

	/**
	 * Returns null, not an empty list, when there is no last connected device id. Otherwise it
	 * returns whatever the DAO reads for that device.
	 */
	public ArrayList<WatchfaceEntity> getMyWatchfaceList() {
		String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
		ArrayList<WatchfaceEntity> myWatchfaceList = null;
		if (TextUtils.isEmpty(deviceId)) {
			QRomLog.d(TAG, "deviceId is empty");
			return myWatchfaceList;
		}
		myWatchfaceList = myAppAndWatchfaceDao.getMyWatchfaceInfos(mContext, deviceId);
		return myWatchfaceList;
	}

}
