/*
 * Singleton command handler that decodes a pedometer goal from a watch message. When that goal
 * differs from the one saved on the phone, it saves the new goal and broadcasts a UI refresh
 * carrying the current step count. Every command ends with a log of the received goal.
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
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;

/**
 * 计步器，目标值服务
 *
 */
public class PedometerGoalCommandHandler implements ICommandHandler {
	private static volatile PedometerGoalCommandHandler instance = null;
	private static Object lock = new Object();
	/**
	 * Reused across commands; each readFrom overwrites the goal from the previous message.
	 */
	private HealthDataPedometerGoalValue goalValue = new HealthDataPedometerGoalValue();
	private boolean debugLog = true;
	/**
	 * Goal read from preferences by the latest doCommand, or -1 when none was saved.
	 */
	private int storedGoal;

	public static PedometerGoalCommandHandler getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new PedometerGoalCommandHandler();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean doCommand(TwsMsg msg, Device device) {
		// 1. 取出Jce包
		goalValue.readFrom(new JceInputStream(msg.msgByte(), msg
				.startPosOfContent()));

		// 2. 查看手机中目标值是否相同
		storedGoal = CommonUtils.getHealthGoal(GlobalObj
				.g_appContext, "health_sp_goal_value", -1);

		// 3. 如果手机中目标值与手环数据不一致，使用手环下发的数据,并通知界面刷新。
		if (storedGoal != goalValue.getGoal()) {
            int goal=goalValue.getGoal();
            Context context=GlobalObj.g_appContext;
			CommonUtils.saveHealthInt(context,
                    "health_sp_goal_value",
					goal);
			if(debugLog){
                QRomLog.d("HealthDataGoalValueHandler",
                        "healthsend2weixin " +
                                "refreshUIReceiver "
                                + "send");
            }
            int currentStep = HealthDataHandler.getInstance().getCurrentSteps();
            // Receivers must use exactly this action string and the current_setp extra key to get
            // the step count.
            Intent i=new Intent("action_refesh_health_data");
            i.putExtra("current_setp", currentStep);
            context.sendBroadcast(i);
		}
		if(debugLog){
            QRomLog.d("HealthDataGoalValueHandler",
                    "healthsend2weixin "
                            + "doCommand "+"time:"
                            + DateUtil.getTimeDayString(System
                            .currentTimeMillis())
                            + " value:"
                            + goalValue.getGoal());
                    }
		// Returns false whether or not the goal changed.
		return false;
	}
}
