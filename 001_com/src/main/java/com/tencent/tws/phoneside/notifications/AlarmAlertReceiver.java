/*
 * Turns alarm broadcasts into an alarm message for the connected watch. An action containing
 * ALARM_ALERT asks the watch to show its semi-transparent alarm prompt, and every other action
 * asks it to dismiss that prompt. The message is sent only while a watch is connected.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.AlarmAlertReq;
import com.tencent.tws.util.SharePreferUtil;

import qrom.component.log.QRomLog;

public class AlarmAlertReceiver extends BroadcastReceiver {
    public static final int ALARM_MSG_TYPE_ALERT = 0;
    public static final int ALARM_MSG_TYPE_DONE = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        QRomLog.v("AlarmAlertReceiver", "Action :\u3000" + intent.getAction());
        String action = intent.getAction();
        // Matching is by substring, so any action name that includes ALARM_ALERT counts as an
        // alert.
        if (action.contains("ALARM_ALERT")) {
            onAlarmAlertShowReq(ALARM_MSG_TYPE_ALERT);
        } else if (action.contains("ALARM_DONE")) {
            onAlarmAlertShowReq(ALARM_MSG_TYPE_DONE);
        } else {
            onAlarmAlertShowReq(ALARM_MSG_TYPE_DONE);
        }
    }

    /**
     * 收到闹钟提醒，通知手表
     *
     * @param alarmShow 0-闹钟提醒，通知手表半透明提示框 1-一段时间没有响应,通知手表取消半透明提示框
     */
    public long onAlarmAlertShowReq(int alarmShow) {
        QRomLog.v("SmsObserver", "---- onAlarmAlertShowReq ----");
        AlarmAlertReq oReq = null;
        long sn = 0;
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        // With no connected watch nothing is sent, and -1 is returned instead of a sequence
        // number.
        if (oConnectedDev == null) {
            return -1;
        }

        // The request carries the current time, the alert or done code, and the alarm type stored
        // in shared preferences.
        oReq = new AlarmAlertReq(System.currentTimeMillis(), alarmShow, SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        sn = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_POST_ALARM_ALERT, oReq, null);

        return sn;
    }
}
