/*
 * Singleton that turns pending heart-rate records into a server commit request and sends it.
 * commitUnsentData queues a CommitUnsentTask on a lazily started background thread. That task
 * calls buildHeartRateCommitReq to convert the records and commitToServer to wrap them, with
 * account, device and watch metadata, in a WUP packet handed to HealthSendManager.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.CommitReq;
import TRom.HeartRateData;
import TRom.RomAccountInfo;
import TRom.RomBaseInfo;
import TRom.SyncData;
import TRom.SyncDataCommitReq;

import android.os.Handler;
import android.os.HandlerThread;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.phoneside.market.wup.PacketBuilder;
import com.tencent.tws.proto.HealthDataEx;
import com.tencent.tws.proto.HealthDataExArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qrom.component.log.QRomLog;

public final class HeartRateDataSender {
    private static volatile HeartRateDataSender instance = null;
    private static Object lock = new Object();
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * CommitUnsentTask reads this to decide whether to log after a commit.
     */
    boolean logEnabled = true;

    /**
     * Each HealthDataEx becomes one SyncData keyed by its device id and timestamp, carrying the
     * serialized HeartRateData built from value, accuracy, motion type and rate value type. For
     * example, three records give a request with three SyncData entries. A null or empty array
     * yields null rather than an empty request.
     */
    static SyncDataCommitReq buildHeartRateCommitReq(HeartRateDataSender sender, HealthDataExArray array) {
        SyncDataCommitReq req;
        if (array != null && array.getHealthDatasEx().size() != 0) {
            ArrayList<HealthDataEx> healthDatasEx = array.getHealthDatasEx();
            req = new SyncDataCommitReq();
            ArrayList<SyncData> syncDatas = new ArrayList<>();
            for (int index = 0; index < healthDatasEx.size(); index++) {
                HealthDataEx dataEx = healthDatasEx.get(index);
                QRomLog.d("HealthHeartRateDataSendUtil",
                        "heartratesend2back syncCommitHeartRateSendData: deviceId = " + dataEx.getDeviceid());
                HeartRateData heartRateData = new HeartRateData(dataEx.getValue(), dataEx.getAccuracy(),
                        dataEx.getMotiontype(), dataEx.getRateValueType());
                syncDatas.add(new SyncData(dataEx.getDeviceid(), dataEx.getTimestamp(), 0L, 0,
                        heartRateData.toByteArray()));
            }
            req.setEType(21);
            req.setVtDatas(syncDatas);
        } else {
            req = null;
        }
        return req;
    }

    /**
     * A send happens only when RomBaseInfo is non-null. Watch extension data is added only when a
     * device is connected and cached watch info exists, and the map is attached only when that
     * info has a device id. So without a device or id, the request still goes out without W-QUA or
     * WID.
     */
    static void commitToServer(HeartRateDataSender sender, ArrayList list) {
        RomBaseInfo romBaseInfo = RomBaseInfoHelper.getRomBaseInfo();
        if (romBaseInfo != null && DevMgr.getInstance().connectedDev() != null) {
            romBaseInfo.eExtDataType = 1;
            Map<String, String> hashMap = new HashMap<>();
            if (WatchInfoManager.getInstance().getCachedWatchInfo() != null) {
                String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
                WatchDeviceInfo watchDeviceInfo = WatchInfoManager.getInstance()
                        .getWatchInfoForDevice(DevMgr.getInstance().connectedDev());
                // W-QUA is stored as null when the connected device has no watch info record.
                hashMap.put("W-QUA", watchDeviceInfo != null ? watchDeviceInfo.m_strQua : null);
                if (deviceId == null) {
                    QRomLog.e("HealthHeartRateDataSendUtil", "deviceId is null,checkout blue device");
                } else {
                    hashMap.put("WID", deviceId);
                    romBaseInfo.setMExtData(hashMap);
                }
            }
        }
        if (romBaseInfo != null) {
            RomAccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
            CommitReq commitReq = new CommitReq(romBaseInfo, accountInfo, list);
            UniPacket buildPacket = PacketBuilder.getInstance().buildPacket("healthprx", "commit", "req", commitReq);
            if (buildPacket != null) {
                // Sent once, without retry; if PacketBuilder returns null, nothing is sent.
                HealthSendManager.getInstance().requestWupNoRetry(19911011, 1001, buildPacket);
            }
        }
    }

    /**
     * Double-checked locking on lock; the volatile field makes the constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static HeartRateDataSender getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HeartRateDataSender();
                }
            }
        }
        return instance;
    }

    /**
     * The thread is created only on the first call, so later tasks go to the same looper and run
     * one at a time in posting order. getLooper waits until the started thread has prepared its
     * looper.
     */
    public final void commitUnsentData() {
        if (this.handlerThread == null) {
            this.handlerThread = new HandlerThread("HealthHeartRateDataSendUtil");
            this.handlerThread.start();
            if (this.handlerThread.getLooper() != null) {
                this.handler = new Handler(this.handlerThread.getLooper());
            }
        }
        this.handler.post(new CommitUnsentTask(this));
    }
}
