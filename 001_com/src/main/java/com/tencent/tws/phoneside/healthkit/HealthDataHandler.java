/*
 * Stores health records sent from a device and serves them back to the rest of the app. Incoming
 * messages, delivery-status changes and table clearing are all posted to one background
 * HandlerThread, so these writes run one at a time in the order they were posted. Reads such as
 * the unsent records or today's steps run directly on the caller's thread against the same
 * HealthStore. After each save, a broadcast carrying the current step count lets the UI refresh.
 * HealthDataSendUtil reads unsent records here and posts their status change back through
 * updateDeliveryStatus.
 */
package com.tencent.tws.phoneside.healthkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.healthkit.db.HealthStore;
import com.tencent.tws.proto.HealthData;
import com.tencent.tws.proto.HealthDataArray;
import com.tencent.tws.util.DateUtil;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class HealthDataHandler implements ICommandHandler {

    public static final String TAG = "HealthDataHandler";
    private HandlerThread mHandlerDBThread;
    private Handler mWorkerDBHandler;
    private static String UPDATE_DB_NAME = "update_db_name";
    /**
     * Built once, when the singleton is created, and shared by the worker-thread tasks and the
     * synchronous readers.
     */
    private HealthStore dbTool = new HealthStore(TheApplication.getInstance());
    private static volatile HealthDataHandler g_instance = null;
    private static Object g_lock = new Object();
    private static final String ACTION_REFRESH_HEALTH_DATA = "action_refesh_health_data";
    public static final String FRESH_CURRENT_STEP = "current_setp";
    private boolean isDebug = true;

    public static HealthDataHandler getInstance() {
        if (g_instance == null) {
            synchronized (g_lock) {
                if (g_instance == null) {
                    g_instance = new HealthDataHandler();
                }
            }
        }
        return g_instance;
    }

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        saveHealthData2DB(oMsg);
        return false;
    }


    /**
     * Writes one log line per record, with the timestamp formatted as a day string.
     */
    private void printLog(HealthDataArray hdArray) {
        ArrayList<HealthData> aa = hdArray.getHealthDatas();
        for (HealthData h : aa) {
            QRomLog.d(TAG, "HealthDataHandler received : deviceId = " + h.getDeviceid() + " ,type = " + h
                    .getHealthtype() + " ,time = " + DateUtil.getTimeDayString(h.getTimestamp()) + " ,value = " + h
                    .getValue());
        }
    }

    // 初始化DB线程handler
    private void initUpdateHandler() {
        // Locking on this lets only one caller create and start the thread. The Handler is rebuilt
        // on every call, but always around the same looper, so tasks still join one queue in
        // posting order. HandlerThread.getLooper blocks until the started thread has its looper.
        synchronized (this) {
            if (mHandlerDBThread == null) {
                mHandlerDBThread = new HandlerThread(UPDATE_DB_NAME);
                mHandlerDBThread.start();
            }
            if (mHandlerDBThread.getLooper() != null) {
                mWorkerDBHandler = new Handler(mHandlerDBThread.getLooper());
            }
        }
    }

    /**
     * The message bytes are decoded on the worker thread rather than the caller's. The save runs
     * before the refresh, so the broadcast step count includes the new records.
     */
    private void saveHealthData2DB(final TwsMsg oMsg) {
        initUpdateHandler();
        mWorkerDBHandler.post(new Runnable() {
            @Override
            public void run() {
                HealthDataArray hdArray = new HealthDataArray();
                hdArray.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
                dbTool.synchronousSaveHealth(hdArray);
                refreshUIReceiver(GlobalObj.g_appContext);
            }
        });
    }


    /**
     * Moves every stored record with fromStatus to toStatus, including records saved after a
     * caller read them.
     */
    public void updateDeliveryStatus(final int fromStatus, final int toStatus) {
        initUpdateHandler();
        mWorkerDBHandler.post(new Runnable() {
            @Override
            public void run() {
                QRomLog.d(TAG, "healthsend2weixin updateDeliveryStatus from " + fromStatus +
                        " toStatus:" + toStatus + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
                dbTool.updateHealthDataDeliveryStatus(fromStatus, toStatus);
            }
        });
    }

    /**
     * Like updateDeliveryStatus, but moves only the given records, so records saved after they
     * were read keep their status.
     */
    public void updateDeliveryStatus(final HealthDataArray datas, final int fromStatus, final int toStatus) {
        initUpdateHandler();
        mWorkerDBHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs behind any saves posted earlier, because all writes share one queue.
                dbTool.updateHealthDataDeliveryStatus(datas, fromStatus, toStatus);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, outside the worker queue, so a save that is still
     * queued is not yet included.
     */
    public HealthDataArray getAllNotSendHealthData() {
        return  dbTool.getAllNotSendHealthData();
    }

    public int getTodayStep() {
        return dbTool.getTodayStep();
    }

    /**
     * Returns as soon as the clear is queued; the table is emptied later on the worker thread.
     */
    public void clearCurrentAccountHealthData() {
        initUpdateHandler();
        mWorkerDBHandler.post(new Runnable() {
            @Override
            public void run() {
                dbTool.clearTableData();
            }
        });
    }

    public void refreshUIReceiver(Context mContext) {
        if(isDebug) {
            QRomLog.d(TAG, "healthsend2weixin refreshUIReceiver send");
        }
        // The count comes from getCurrentStep; the extra key is the same one the goal handler
        // writes as a literal.
        int step = dbTool.getCurrentStep();
        Intent intent = new Intent(ACTION_REFRESH_HEALTH_DATA);
        intent.putExtra(FRESH_CURRENT_STEP, step);
        mContext.sendBroadcast(intent);
    }
}
