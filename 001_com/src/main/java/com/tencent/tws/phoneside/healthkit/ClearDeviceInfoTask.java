/*
 * Resets the health preferences tied to a paired watch, running on DeviceInfoHandler's handler
 * thread after clearDeviceInfo posts it on logout or unpairing. Clearing the fresh-binding flag
 * and the device type makes the next device_connected broadcast request a new QR code and send a
 * bind report again. The stored device id and the last login account are left in place.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;

final class ClearDeviceInfoTask implements Runnable {
    private DeviceInfoHandler owner;

    ClearDeviceInfoTask(DeviceInfoHandler deviceInfoHandler) {
        this.owner = deviceInfoHandler;
    }

    @Override
    public final void run() {
        CommonUtils.saveHealthBoolean(this.owner.context, "health_sp_fresh_banding_flag", false);
        if (CommonUtils.getHealthGoal(GlobalObj.g_appContext, "health_sp_goal_value", -1) != -1) {
            CommonUtils.saveHealthInt(GlobalObj.g_appContext, "health_sp_goal_value", -1);
        }
        if (CommonUtils.getHealthDeviceString(this.owner.context, "health_sp_sdevicetype") != null) {
            CommonUtils.saveHealthString(this.owner.context, "health_sp_sdevicetype", null);
            CommonUtils.saveHealthString(this.owner.context, "health_sp_qrcode", null);
        }
        CommonUtils.saveHealthBoolean(GlobalObj.g_appContext, "health_sp_new_dm_dma", false);
        CommonUtils.saveHealthInt(GlobalObj.g_appContext, "health_sp_last_step_value", -1);
        CommonUtils.saveHealthLong(GlobalObj.g_appContext, "health_sp_last_step_time", -1L);
        QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin clear device and account info");
    }
}
