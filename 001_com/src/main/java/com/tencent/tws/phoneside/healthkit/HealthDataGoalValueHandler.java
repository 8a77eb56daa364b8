/*
 * Receives a pedometer goal from a device message and keeps the phone's stored goal in step with
 * it. Each call decodes the goal, compares it with the value saved under "health_sp_goal_value",
 * and only when the two differ saves the new goal and broadcasts a UI refresh carrying today's
 * step count. One shared instance is created lazily behind a lock.
 */
package com.tencent.tws.phoneside.healthkit;

import android.content.Context;
import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.HealthDataPedometerGoalValue;
import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;

public class HealthDataGoalValueHandler implements ICommandHandler {

    public static final String TAG = "HealthDataGoalValueHandler";
    /**
     * Reused across calls: each doCommand overwrites its fields by decoding into it, so it always
     * holds the last goal received.
     */
    private HealthDataPedometerGoalValue mGoalValue = new HealthDataPedometerGoalValue();
    private int mGoalValueTemp;
    private static volatile HealthDataGoalValueHandler g_instance = null;
    private static Object g_lock = new Object();
    private static final String ACTION_REFRESH_HEALTH_DATA = "action_refesh_health_data";
    private boolean isDebug = true;

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        // Decoding starts at the content offset so the message header bytes are skipped.
        mGoalValue.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        // Same key that saveGoal2Preference writes. For example, stored 8000 and received 10000
        // saves 10000 and broadcasts; received 8000 only logs.
        mGoalValueTemp = HealthDeviceInfoPreference.getInt(GlobalObj.g_appContext, "health_sp_goal_value");
        if (mGoalValueTemp != mGoalValue.getGoal()) {
            saveGoal2Preference(mGoalValue.getGoal());
            refreshUIReceiver(GlobalObj.g_appContext);
        }
        if(isDebug) {
            QRomLog.d(TAG, "healthsend2weixin doCommand time:" + DateUtil.getTimeDayString(System.currentTimeMillis()) + " value:" + mGoalValue.getGoal());
        }
        return false;
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static HealthDataGoalValueHandler getInstance() {
        if (g_instance == null) {
            synchronized (g_lock) {
                if (g_instance == null) {
                    g_instance = new HealthDataGoalValueHandler();
                }
            }
        }
        return g_instance;
    }

    private void saveGoal2Preference(int data) {
        HealthDeviceInfoPreference.putInt(GlobalObj.g_appContext, "health_sp_goal_value", data);
    }

    public void refreshUIReceiver(Context mContext) {
        if(isDebug) {
            QRomLog.d(TAG, "healthsend2weixin refreshUIReceiver send");
        }
        // Today's steps are read synchronously from HealthDataHandler on the caller's thread; the
        // action and the "current_setp" extra match the broadcast HealthDataHandler sends.
        int step = HealthDataHandler.getInstance().getTodayStep();
        Intent intent = new Intent(ACTION_REFRESH_HEALTH_DATA);
        intent.putExtra("current_setp", step);
        mContext.sendBroadcast(intent);
    }
}
