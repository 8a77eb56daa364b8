/*
 * Click handler for the WeChat entry. If com.tencent.mm is not installed, it logs and shows the
 * activity's install dialog. In every case it then sends health data and starts sharing to WeChat.
 */
package com.tencent.tws.phoneside.healthkit;

import android.view.View;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.utils.AppInstallChecker;

import qrom.component.log.QRomLog;

final class WechatInstallClickListener implements View.OnClickListener {
	private AboutTencentHealthDataActivity activity;

	WechatInstallClickListener(AboutTencentHealthDataActivity activity) {
		this.activity = activity;
	};

	@Override
    public final void onClick(final View v) {
		// 点击微信活动
		// 判断微信是否安装，没安装->弹出安装对话框
		// 随后发送数据并分享到微信
		if (!AppInstallChecker.isAppInstalled(GlobalObj.g_appContext,
				"com.tencent.mm")) {
			QRomLog.e("AboutTencentHealthDataActivity", "wechat is not installed, show dialog!");
			// Showing the dialog does not end the click: the send and the share below still run.
			activity.showDialog();
		}
		HealthDataSendUtil.getInstance().sendData();
		activity.shareToWeixin();
	}
}
