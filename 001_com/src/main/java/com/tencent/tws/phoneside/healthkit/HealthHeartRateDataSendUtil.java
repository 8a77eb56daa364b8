/*
 * Uploads heart-rate records that have not yet been sent from the phone to the health server. A
 * caller invokes commitAllNotSendHeartRateData, which posts work to a lazily started background
 * thread. There the unsent records are read and converted into one SyncDataCommitReq. That is
 * wrapped with base, watch and account info into a CommitReq and handed to HealthDataWubManager as
 * a single no-retry request. Records move from fresh to depending only after that request is
 * queued, and the singleton keeps its worker thread for later calls.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.CommitReq;
import TRom.HeartRateData;
import TRom.RomAccountInfo;
import TRom.RomBaseInfo;
import TRom.SyncData;
import TRom.SyncDataCommitReq;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.wup.WatchMarketWupDataFactory;
import com.tencent.tws.proto.HealthDataEx;
import com.tencent.tws.proto.HealthDataExArray;
import com.tencent.tws.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qrom.component.log.QRomLog;

public class HealthHeartRateDataSendUtil {
	public static final String TAG = "HealthHeartRateDataSendUtil";

    /**
     * Lazily created singleton; volatile together with the double check in getInstance lets
     * callers skip the lock once it is set.
     */
    private static volatile HealthHeartRateDataSendUtil g_instance = null;
    private static Object g_lock = new Object();

    private static final String HEARTRATE_SERVER_NAME = "healthprx";
    private static final String HEARTRATE_FUNCTION_NAME = "commit";
    private static final String HEARTRATE_REQ_NAME = "req";

    /**
     * Delivery states passed to updateHeartRateDeliveryStatus as the old and the new state of the
     * records just read.
     */
    private static final int HEALTH_DATA_SEND_STATUS_FRESH = -1;
    private static final int HEALTH_DATA_SEND_STATUS_DEPENDING = 0;

    /**
     * Keys of the ext data map that convert2NewRomInfo attaches to the base info: WID carries the
     * last connected watch's device id, W-QUA the m_strQua of the connected device's watch info.
     */
    private static final String HEARTRATE_ERDT_WATCH_KEY = "WID";
    private static final String HEARTRATE_WATCH_INFO_KEY = "W-QUA";

    Context mContext;
    HandlerThread handlerThread;
    private Handler mWorkerHandler;//worker work 的looper
    /**
     * Only gates one log line after a commit; nothing in this class changes it.
     */
    private boolean isDebug = true;

    /**
     * Creates and starts the worker thread on the first call only, and later calls reuse it.
     * getLooper waits until the started thread has prepared its looper, so mWorkerHandler is
     * normally set when this returns.
     */
    private void initHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("HealthHeartRateDataSendUtil");
            handlerThread.start();
            if (handlerThread.getLooper() != null)
                mWorkerHandler = new Handler(handlerThread.getLooper());
        }
    }

    public static HealthHeartRateDataSendUtil getInstance() {
        if (g_instance == null) {
            synchronized (g_lock) {
                if (g_instance == null) {
                    g_instance = new HealthHeartRateDataSendUtil();
                }
            }
        }
        return g_instance;
    }

    /**
     * Returns null when the array is null or empty; otherwise one request whose vtDatas holds one
     * SyncData per record, in list order. For example, three records give three entries, each
     * carrying its own device id and timestamp.
     */
    private SyncDataCommitReq syncCommitHeartRateSendData(HealthDataExArray healthDataArray) {
        ArrayList<HealthDataEx> healthDataList = null;
        SyncDataCommitReq commitData = null;
        if (healthDataArray == null || healthDataArray.getHealthDatasEx().size() == 0) {
            return null;
        } else {
        	healthDataList = healthDataArray.getHealthDatasEx();
        	commitData = new SyncDataCommitReq();
        	 ArrayList<SyncData> vtDatas = new ArrayList<SyncData>();
        	for (int i = 0; i < healthDataList.size(); i++) {
        		HealthDataEx differentData = healthDataList.get(i);
        		QRomLog.d(TAG, "heartratesend2back syncCommitHeartRateSendData: deviceId = " + differentData.getDeviceid());
        		// Only value, accuracy, motion type and rate value type go into this payload;
        		// device id and timestamp travel in the SyncData wrapper instead.
        		HeartRateData mHRData = new HeartRateData(differentData.getValue(), differentData.getAccuracy(), differentData.getMotiontype(), differentData.getRateValueType());
        		// The third and fourth fields are always 0L and 0, and the heart-rate fields are
        		// carried as the serialized bytes of mHRData.
        		SyncData syncData = new SyncData(differentData.getDeviceid(), differentData.getTimestamp(), 0L, 0, mHRData.toByteArray());
        		vtDatas.add(syncData);
        	}
			
        	// Every heart-rate commit built here uses data type 21.
        	commitData.setEType(21);
        	commitData.setVtDatas(vtDatas);
        }
        return commitData;
    }

    /**
     * Wraps base info, the logged-in account and the sync data in a CommitReq. It is sent as
     * server "healthprx", function "commit", parameter "req", with no retry. Nothing is sent when
     * base info or the packet is null; true once the request is queued.
     */
    private boolean commitReqHeartRateData(ArrayList<SyncDataCommitReq> mVtSyncDatas) {
        RomAccountInfo accountInfo = null;
        CommitReq commitData = null;
        UniPacket unipacket;

        // Base info is fetched anew on each call because convert2NewRomInfo writes into this same
        // object.
        RomBaseInfo baseInfo = RomBaseInfoHelper.getRomBaseInfo();

        // fills the watch ext data into baseInfo in place
        convert2NewRomInfo(baseInfo);
        

        // Without base info nothing is built or sent and false is returned, so the caller leaves
        // the records in the fresh state for a later run.
        if (baseInfo != null) {
            accountInfo = AccountManager.getInstance().getLoginAccountIdInfo();
            commitData = new CommitReq(baseInfo, accountInfo, mVtSyncDatas);
            unipacket = WatchMarketWupDataFactory.getInstance().createReqUnipackage(
                    HEARTRATE_SERVER_NAME, HEARTRATE_FUNCTION_NAME, HEARTRATE_REQ_NAME,
                    commitData);
            if (unipacket != null) {
                HealthDataWubManager.getInstance().requestWupNoRetry(
                		HealthDataWubManager.FROM_MODE_ITYPE, HealthDataWubManager.OPERATE_TYPE_SYNC_PUSH_HEARTRATE_DATA, unipacket);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Mutates oldInfo and returns that same object, or returns null with oldInfo untouched when
     * oldInfo is null or no device is connected. commitReqHeartRateData ignores the return value
     * and relies on the in-place change.
     */
    private RomBaseInfo convert2NewRomInfo(RomBaseInfo oldInfo) {

        RomBaseInfo newRomInfo = null;
        WatchDeviceInfo mDeviceInfo = null;

        if (oldInfo == null) {
            return newRomInfo;
        } else {
            Device device = DevMgr.getInstance().connectedDev();
            if (device == null)
                return newRomInfo;
            newRomInfo = oldInfo;
            // The ext data type is set as soon as a device is connected, even when no map gets
            // attached below.
            newRomInfo.eExtDataType = 1;

            Map<String, String> map = new HashMap<String, String>();
            String strDeviceId = null;
            String strQua2 = null;
            // W-QUA is put before the id check and may hold null when the connected device has no
            // watch info. The map reaches the base info only when the last connected watch has a
            // non-null device id.
            if (WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo() != null) {
                strDeviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
                mDeviceInfo = WatchDeviceInfoHelper.getInstance().getWatchDeviceInfo(
                        DevMgr.getInstance().connectedDev());
                if (mDeviceInfo != null) {
                    strQua2 = mDeviceInfo.m_strQua;
                }
                map.put(HEARTRATE_WATCH_INFO_KEY, strQua2);
                if (strDeviceId != null) {
                    map.put(HEARTRATE_ERDT_WATCH_KEY, strDeviceId);
                    newRomInfo.setMExtData(map);
                } else {
                	QRomLog.e(TAG, "deviceId is null,checkout blue device");
                }
            }
        }

        return newRomInfo;
    }

    public void commitAllNotSendHeartRateData() {
        initHandler();
        // Everything below runs on the worker thread, so the read, the hand-off and the status
        // update happen off the caller's thread and in post order across calls.
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
            	HealthDataExArray healthDataExArray = HealthHeartRateDataHandler.getInstance().getAllNotSendHeartRateData();
                //send to health server
                if (healthDataExArray != null && healthDataExArray.getHealthDatasEx().size() != 0) {
                	QRomLog.d(TAG, "heartratesend2back commitAllNotSendHeartRateData size != 0" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
                    ArrayList<SyncDataCommitReq> mVtSyncDatas = new ArrayList<SyncDataCommitReq>();
                    // The list always has exactly one element, built from all unsent records.
                    mVtSyncDatas.add(syncCommitHeartRateSendData(healthDataExArray));
                    // Moves the records read above from FRESH (-1) to DEPENDING (0) once the commit
                    // has been queued, and only then.
                    if (commitReqHeartRateData(mVtSyncDatas))
                        HealthHeartRateDataHandler.getInstance().updateHeartRateDeliveryStatus(healthDataExArray, HEALTH_DATA_SEND_STATUS_FRESH, HEALTH_DATA_SEND_STATUS_DEPENDING);
                    if (isDebug)
                    	QRomLog.d(TAG, "heartratesend2back commitAllNotSendHeartRateData phone send to server" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
                } else {
                	QRomLog.d(TAG, "heartratesend2back commitAllNotSendHeartRateData size = 0" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
                }
            }
        });

    }

}
