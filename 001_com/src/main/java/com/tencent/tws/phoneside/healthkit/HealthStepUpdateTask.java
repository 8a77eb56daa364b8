/*
 * Runnable that reads the current step count and the saved goal. When either differs from what the
 * activity last saw, or the step count is 0, it stores the step count in the activity, saves it
 * with the current time, and messages the activity's refresh handler.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.provider.CommonUtils;

final class HealthStepUpdateTask implements Runnable {
	private AboutTencentHealthDataActivity activity;

	HealthStepUpdateTask(AboutTencentHealthDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 从数据库取出步数
		int step = HealthDataHandler.getInstance().getCurrentSteps(); 

		int goal = CommonUtils.getHealthGoal(GlobalObj.g_appContext,
				"health_sp_goal_value", -1);
		// 步数或目标值有变化，或步数为0时刷新
		if (step != activity.unusedCounter || activity.goalValue != goal
				|| step == 0) {
			activity.unusedCounter = step;
			//保存当前时间和当前步数
			AboutTencentHealthDataActivity.saveLastStep(activity.unusedCounter,
					System.currentTimeMillis());
			if (activity.refreshHandler != null) {
				//通知界面刷新
				activity.refreshHandler.sendEmptyMessage(step);
			}
		}
	}
}
