/*
 * Starts an update download for one watchface. A click builds message 12 for the activity's
 * downloadHandler, with the URL as its obj and a Bundle holding the URL, package name, display
 * name and two version values. It then sends the message and records a Wi-Fi usage counter.
 */
package com.tencent.tws.phoneside.my.watchface;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

final class UpdateClickListener implements View.OnClickListener {
    private MyWatchfaceActivity.WatchfaceAdapter adapter;
    private WatchfaceEntity watchface;

    UpdateClickListener(MyWatchfaceActivity.WatchfaceAdapter adap, WatchfaceEntity wat) {
        adapter = adap;
        watchface = wat;
    }

    @Override
    public final void onClick(View v) {
        String url = watchface.url;
        // Message.obtain takes a pooled Message that targets downloadHandler and carries the URL
        // as obj, alongside the bundle set below.
        Message msg = Message.obtain(adapter.activity.downloadHandler,
                12,
                url);
        Bundle data = new Bundle();
        data.putString("KEY_DOWNLOAD_URL", url);
        data.putString("KEY_DOWNLOAD_PKGNAME",
                watchface.pkgName);
        data.putString("DOWNLOAD_APPWATCHFACENAME",
                watchface.getWatchfaceName());
        data.putFloat("KEY_DM_MIN_VER",
                watchface.getMinDmVer());
        data.putFloat("KEY_DM_ROM_VER",
                watchface.getRomVer());
        // The bundle is attached before sending, so the handler sees both the obj and the data
        // when it processes what 12 means.
        msg.setData(data);
        adapter.activity.downloadHandler.sendMessage(msg);
        QRomLog.v(adapter.activity.TAG,
                "update one watchface click ,key = "
                        + "TWS_DM_WIFI_COUNT_3");

        QStatExecutor
                .triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_3");
    }
}
