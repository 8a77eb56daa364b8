/*
 * Update-button handler built per entry by the adapter. A click posts message 2 to the activity's
 * work handler with the entry's download URL, package name, display name and version bounds, then
 * records a Wi-Fi user-action count.
 */
package com.tencent.tws.phoneside.my.app;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

final class UpdateClickListener implements View.OnClickListener {
	private MyAppActivity.AppListAdapter owner;
	private AppEntry appInfo;
	
	UpdateClickListener(MyAppActivity.AppListAdapter owner, AppEntry appInfo) {
		this.owner = owner;
		this.appInfo = appInfo;
	}
    @Override
    public final void onClick(View v) {
    	// The URL goes both into the message object and into the bundle under KEY_DOWNLOAD_URL, so
    	// the handler can read it either way.
    	Message message = Message.obtain(this.owner.activity.workHandler, 2, this.appInfo.downloadUrl);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DOWNLOAD_URL", this.appInfo.downloadUrl);
        bundle.putString("KEY_DOWNLOAD_PKGNAME", this.appInfo.pkgName);
        bundle.putString("DOWNLOAD_APPWATCHFACENAME", this.appInfo.getAppName());
        bundle.putFloat("KEY_DM_MIN_VER", this.appInfo.getMinVersion());
        bundle.putFloat("KEY_DM_ROM_VER", this.appInfo.getRomVersion());
        message.setData(bundle);
        this.owner.activity.workHandler.sendMessage(message);
        
        QRomLog.v(MyAppActivity.TAG, "update one app click ,key = " + "TWS_DM_WIFI_COUNT_6");
        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_6");
    }
}
