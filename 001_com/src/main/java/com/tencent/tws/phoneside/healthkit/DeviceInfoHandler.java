/*
 * Keeps the phone's record of the paired watch in step with connections and account changes, and
 * reports it to a server. The process-wide singleton registers a broadcast receiver for watch
 * connect and disconnect actions and an AccountChangeListener. It owns one HandlerThread, on which
 * each task it posts runs: GetDeviceQCodeTask, ReportDeviceBindTask, ClearDeviceInfoTask and
 * RetryDeviceInfoTask. On connect, the receiver refreshes the stored device id; when no device
 * type is cached, it asks for one and, unless a binding was already confirmed, sends a bind
 * report. HealthSendManager handles the replies and writes the results back into the same
 * preferences.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.RomBaseInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

import qrom.component.log.QRomLog;

public class DeviceInfoHandler {
    private static volatile DeviceInfoHandler instance;
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Context given to the first getInstance call; package-visible so the tasks can read and write
     * preferences through it.
     */
    Context context;
    private AccountManager.AccountListener loginListener;
    private DeviceStateReceiver receiver;

    /**
     * Receives the three actions registered in the constructor; only device_connected does work,
     * active disconnect only logs, and passive disconnect matches neither branch.
     */
    final class DeviceStateReceiver extends BroadcastReceiver {
        private DeviceInfoHandler owner;

        private DeviceStateReceiver() {
            this.owner = DeviceInfoHandler.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            boolean sendBindReport = false;
            // Read up front: true once the server has accepted a bind report; HealthSendManager
            // sets it on result 0 and ClearDeviceInfoTask resets it.
            boolean healthBoolean = CommonUtils.getHealthBoolean(this.owner.context, "health_sp_fresh_banding_flag", false);
            if (intent.getAction().equals("Action.Tws.device_active_disconnected")) {
                QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin blue device disconnect time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
            } else if (intent.getAction().equals("Action.Tws.device_connected")) {
                QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin blue device connect size:" + HealthDataHandler.getInstance().getUnsentHealthData().getHealthDatas().size() + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
                String healthDeviceString = CommonUtils.getHealthDeviceString(this.owner.context, "health_sp_sdeviceid");
                String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
                // Compares the stored id with the current watch id. If none is stored, the current
                // id is saved. A stored id is replaced only when the current id is non-null and
                // not a suffix of it, so stored "AB12" and current "12" count as the same watch.
                if (healthDeviceString == null) {
                    if (deviceId != null) {
                        CommonUtils.saveHealthString(this.owner.context, "health_sp_sdeviceid", deviceId);
                    }
                } else if (!(deviceId == null || healthDeviceString.endsWith(deviceId))) {
                    // another watch was paired: drop the cached device type and QR code
                    CommonUtils.saveHealthString(this.owner.context, "health_sp_sdeviceid", deviceId);
                    if (CommonUtils.getHealthDeviceString(this.owner.context, "health_sp_sdevicetype") != null) {
                        CommonUtils.saveHealthString(this.owner.context, "health_sp_sdevicetype", null);
                        CommonUtils.saveHealthString(this.owner.context, "health_sp_qrcode", null);
                    }
                }
                // A missing device type means no QR code reply is cached, either after a new watch
                // was paired or after ClearDeviceInfoTask ran.
                if (CommonUtils.getHealthDeviceString(this.owner.context, "health_sp_sdevicetype") == null) {
                    this.owner.requestDeviceQCode();
                    if (!healthBoolean) {
                        sendBindReport = true;
                    }
                    if (sendBindReport) {
                        this.owner.sendDeviceInfo();
                    }
                }
                this.owner.retryDeviceInfoLater();
            }
        }
    }

    /**
     * The context passed on the first call is kept for the life of the process; later calls ignore
     * their argument.
     */
    public static DeviceInfoHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoHandler.class) {
                if (instance == null) {
                    instance = new DeviceInfoHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the thread only once; HandlerThread.getLooper blocks until the looper exists and
     * returns null only if the thread has died, in which case handler stays null.
     */
    private void initHandler() {
        if (this.handlerThread == null) {
            this.handlerThread = new HandlerThread("HealthDeviceInfoHandler");
            this.handlerThread.start();
            if (this.handlerThread.getLooper() != null) {
                this.handler = new Handler(this.handlerThread.getLooper());
            }
        }
    }

    /**
     * Only the bind report is gated on network state; when offline it is dropped, not queued, and
     * HealthSendManager's resends also pass through here.
     */
    public final void sendDeviceInfo() {
        boolean isNetworkConnected = HealthSendReceiversManager.getInstance(GlobalObj.g_appContext).isNetworkConnected();
        if (!isNetworkConnected) {
            QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin sendDeviceInfo isnet:" + isNetworkConnected);
            return;
        }
        if (this.handler == null) {
            initHandler();
        }
        if (this.handler != null) {
            this.handler.post(new ReportDeviceBindTask(this));
        }
    }

    public final void requestDeviceQCode() {
        if (this.handler == null) {
            initHandler();
        }
        if (this.handler != null) {
            this.handler.post(new GetDeviceQCodeTask(this));
        }
    }

    public final void unregister() {
        if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
        }
    }

    /**
     * Posts RetryDeviceInfoTask to run 3000 ms later on the handler thread.
     */
    public final void retryDeviceInfoLater() {
        if (this.handler == null) {
            initHandler();
        }
        this.handler.postDelayed(new RetryDeviceInfoTask(this), 3000);
    }

    final void clearDeviceInfo() {
        if (this.handler == null) {
            initHandler();
        }
        this.handler.post(new ClearDeviceInfoTask(this));
    }

    public final void setDeviceUnpairFlag(boolean flag) {
        clearDeviceInfo();
        QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin setDeviceUnPairFlag:" + true);
    }

    private DeviceInfoHandler(Context context) {
        this.context = context;
        this.receiver = new DeviceStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action.Tws.device_active_disconnected");
        intentFilter.addAction("Action.Tws.device_passive_disconnected");
        intentFilter.addAction("Action.Tws.device_connected");
        this.context.registerReceiver(this.receiver, intentFilter);
        this.loginListener = new AccountChangeListener(this);
        AccountManager.getInstance().addListener(this.loginListener);
        initHandler();
    }

    /**
     * Adds watch extras to romBaseInfo in place: extension type 1, "W-QUA" from the connected
     * device's watch info (possibly null), and "WID" from the cached watch id. The map is attached
     * only when the id is non-null. The method returns null when no device is connected, but the
     * callers shown ignore the result and still send romBaseInfo, unmodified, as long as it is
     * non-null.
     */
    static RomBaseInfo fillDeviceExtData(DeviceInfoHandler baseInfoHelper, RomBaseInfo romBaseInfo) {
        if (romBaseInfo == null || DevMgr.getInstance().connectedDev() == null) {
            return null;
        }
        romBaseInfo.eExtDataType = (byte) 1;
        Map hashMap = new HashMap();
        if (WatchInfoManager.getInstance().getCachedWatchInfo() != null) {
            String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
            WatchDeviceInfo watchInfoForDevice = WatchInfoManager.getInstance().getWatchInfoForDevice(DevMgr.getInstance().connectedDev());
            String qua = watchInfoForDevice != null ? watchInfoForDevice.m_strQua : null;
            hashMap.put("W-QUA", qua);
            if (deviceId == null) {
                QRomLog.e("HealthDeviceInfoHandler", "deviceId is null,checkout blue device");
            } else {
                hashMap.put("WID", deviceId);
                romBaseInfo.setMExtData(hashMap);
            }
        }
        return romBaseInfo;
    }
}
