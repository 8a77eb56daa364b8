/*
 * Send-result callback that only logs the success flag and the request id. It keeps no reference
 * to the activity and triggers no retry.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.framework.common.MsgSender;

import qrom.component.log.QRomLog;

/**
 * 发送结果回调，仅记录日志
 *
 */
class HealthDataSendCallback implements MsgSender.SendCallback {

	HealthDataSendCallback(AboutTencentHealthDataActivity activity) {
	}

	@Override
	public final void onSendResult(final boolean bSuc, final long lSendReqId) {
		QRomLog.d(
				"AboutTencentHealthDataActivity",
				String.format("updateHealthData bSuc=%s lSendReqId=%s", bSuc,
						lSendReqId));
	}

}
