/*
 * Uploads the phone's unsent step records to the health server. On its own background thread,
 * commitAllNotSendHealthData reads the unsent records from HealthDataHandler and turns each into a
 * SyncData holding a serialized StepCounterData. It wraps these in one SyncDataCommitReq and packs
 * that, with the ROM base info and the logged-in account, into a UniPacket for service
 * "healthprx", function "commit". The packet goes to HealthDataWubManager without retry. Once it
 * is queued, exactly the records that were read move from status -1 to 0, so later runs skip them
 * while newer records stay unsent.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.CommitReq;
import TRom.RomAccountInfo;
import TRom.RomBaseInfo;
import TRom.StepCounterData;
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
import com.tencent.tws.proto.HealthData;
import com.tencent.tws.proto.HealthDataArray;
import com.tencent.tws.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;

import qrom.component.log.QRomLog;

public class HealthDataSendUtil {

    private final static String HEALTH_DATA_SERVER_NAME = "healthprx";
    private static final String HEALTH_DATA_FUNCTION_COMMIT_NAME = "commit";
    private static final String HEALTH_DATA_REQ_NAME = "req";
    /**
     * Keys for the ROM info extra map: the watch's QUA string and the watch device id.
     */
    private static final String HEALTH_DATA_WATCH_INFO_KEY = "W-QUA";
    private static final String HEALTH_DATA_ERDT_WATCH_KEY = "WID";
    public static final String TAG = "HealthDataSendUtil";
    private Handler mWorkerHandler;
    HandlerThread handlerThread;
    Context mContext;
    /**
     * Records read as unsent carry -1 and are set to 0 once their request has been queued.
     */
    private static final int HEALTH_DATA_SEND_STATUS_DEPENDING = 0;
    private static final int HEALTH_DATA_SEND_STATUS_FRESH = -1;       // 未发送
    private static volatile HealthDataSendUtil g_instance = null;
    private static Object g_lock = new Object();
    private boolean isDebug = true;

    /**
     * Thread and handler are created only on the first call and reused afterwards; the handler is
     * assigned only if the started thread has a looper.
     */
    private void initHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            if (handlerThread.getLooper() != null) {
                mWorkerHandler = new Handler(handlerThread.getLooper());
            }
        }
    }


    public static HealthDataSendUtil getInstance() {
        if (g_instance == null) {
            synchronized (g_lock) {
                if (g_instance == null) {
                    g_instance = new HealthDataSendUtil();
                }
            }
        }
        return g_instance;
    }

    /**
     * Returns null for null or empty input. Otherwise it makes one SyncData per record, in list
     * order. For example, records with values 500 and 1200 give two SyncData entries, each with
     * the record's device id and timestamp and that value serialized as StepCounterData. The
     * request's type is set to 19.
     */
    private SyncDataCommitReq syncCommitStepSendData(HealthDataArray healthDataArray) {
        SyncDataCommitReq syncDataCommitReq;
        if (healthDataArray == null || healthDataArray.getHealthDatas().size() == 0) {
            syncDataCommitReq = null;
        } else {
            ArrayList<HealthData> hdaList = healthDataArray.getHealthDatas();
            syncDataCommitReq = new SyncDataCommitReq();
            ArrayList<SyncData> syncDatas = new ArrayList<SyncData>();
            int size = hdaList.size();
            for (int i = 0; i < size; i++) {
                HealthData hd = hdaList.get(i);
                StepCounterData mStepData = new StepCounterData(hd.getValue());
                // The third and fourth constructor arguments are always zero here.
                SyncData sd = new SyncData(hd.getDeviceid(), hd.getTimestamp(), 0L, 0, mStepData.toByteArray());
                syncDatas.add(sd);
            }
            syncDataCommitReq.setEType(19);
            syncDataCommitReq.setVtDatas(syncDatas);
        }
        return syncDataCommitReq;
    }


    // 发送数据给后端; true once the request is queued
    private boolean commitReqHealthData(ArrayList<SyncDataCommitReq> list) {
        // convert2NewRomInfo edits this same object in place, so the CommitReq built below carries
        // its changes.
        RomBaseInfo baseRomInfo = RomBaseInfoHelper.getRomBaseInfo();
        convert2NewRomInfo(baseRomInfo);
        // With no base info nothing is sent and false is returned, so the records keep their
        // unsent status for a later run.
        if (baseRomInfo != null) {
            RomAccountInfo accountInfo = AccountManager.getInstance().getLoginAccountIdInfo();
            CommitReq data = new CommitReq(baseRomInfo, accountInfo, list);
            UniPacket uniPacket = WatchMarketWupDataFactory.getInstance().createReqUnipackage(HEALTH_DATA_SERVER_NAME,
                    HEALTH_DATA_FUNCTION_COMMIT_NAME, HEALTH_DATA_REQ_NAME, data);
            // If no packet can be built, false is returned and no status changes.
            if (uniPacket != null) {
                // Handed off without retry; true only means the request was queued, not that the
                // server accepted it.
                HealthDataWubManager.getInstance().requestWupNoRetry(HealthDataWubManager.FROM_MODE_ITYPE,
                        HealthDataWubManager.OPERATE_TYPE_SYNC_PUSH_HEALTH_DATA, uniPacket);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null without changes if there is no base info or no connected device. Otherwise it
     * sets eExtDataType to 1, and attaches the map only when last-connected watch info exists and
     * its device id is non-null. With a null id, the map holding W-QUA is built but never
     * attached. W-QUA may map to null when the connected device has no watch info.
     */
    private RomBaseInfo convert2NewRomInfo(RomBaseInfo baseRomInfo) {
        if (baseRomInfo == null) {
            return null;
        }
        Device currentDevice=  DevMgr.getInstance().connectedDev();
        if(currentDevice==null){
            return null;
        }
        baseRomInfo.eExtDataType = 1;
        HashMap<String, String> mExdata = new HashMap<String, String>();
        String wUa = null;
        if (WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo() != null) {
            String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
            // QUA comes from the currently connected device, while the id comes from the
            // last-connected watch record.
            WatchDeviceInfo watchDevice = WatchDeviceInfoHelper.getInstance().getWatchDeviceInfo(DevMgr.getInstance().connectedDev());
            if (watchDevice != null) {
                wUa = watchDevice.m_strQua;
            }
            mExdata.put(HEALTH_DATA_WATCH_INFO_KEY, wUa);
            if (deviceId == null) {
                QRomLog.e(TAG, "deviceId is null,checkout blue device");
                return baseRomInfo;
            }
            mExdata.put(HEALTH_DATA_ERDT_WATCH_KEY, deviceId);
            baseRomInfo.setMExtData(mExdata);
        }
        return baseRomInfo;
    }


    /**
     * Only queues the work; the caller returns at once.
     */
    public void commitAllNotSendHealthData() {
        initHandler();
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read synchronously on this worker thread from HealthDataHandler's store.
                HealthDataArray healthDataArray = HealthDataHandler.getInstance().getAllNotSendHealthData();
                if (healthDataArray.getHealthDatas().size() == 0) {
                    QRomLog.d(TAG, "healthsend2weixin commitAllNotHealthData size = 0" + " time:" + DateUtil
                            .getTimeDayString(System.currentTimeMillis()));
                } else {
                    QRomLog.d(TAG, "healthsend2weixin commitAllNotHealthData size != 0" + " time:" + DateUtil
                            .getTimeDayString(System.currentTimeMillis()));
                    ArrayList<SyncDataCommitReq> list = new ArrayList<SyncDataCommitReq>();
                    SyncDataCommitReq stepData = syncCommitStepSendData(healthDataArray);
                    // The commit carries a single request holding every unsent record.
                    list.add(stepData);
                    // Posted straight after the request is queued, and only then; it marks just
                    // the records read above, and does not wait for the server's answer.
                    if (commitReqHealthData(list)) {
                        HealthDataHandler.getInstance().updateDeliveryStatus(healthDataArray, HEALTH_DATA_SEND_STATUS_FRESH, HEALTH_DATA_SEND_STATUS_DEPENDING);
                    }
                    if(isDebug) {
                        QRomLog.d(TAG, "healthsend2weixin phone send to server time:" + DateUtil.getTimeDayString(System
                                .currentTimeMillis()));
                    }

                    RomAccountInfo wxAccount = AccountManager.getInstance().getLoginAccountIdInfo();
                    // 没有连接过手表时不取设备ID
                    String wxDeviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo() != null
                            ? WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId : null;
                    // This check only decides whether the account and device id are logged; the
                    // upload and status change above have already happened.
                    if (wxAccount == null || wxDeviceId == null) {
                        return;
                    } else {
                        QRomLog.d(TAG, "healthsend2weixin " + "unionId:" + wxAccount.getSUnionId() + "   " +
                                "deviceId:" + wxDeviceId);
                    }
                }

            }
        });
    }

}
