/*
 * Forwards a download tap to the activity's workerThread as message 16, carrying the button's
 * tagged StoreAppDetailInfo.
 */
package com.tencent.tws.phoneside.market.views;

import android.os.Message;
import android.view.View;

import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;

/**
 * 下载点击监听器
 *
 */
final class DownloadClickListener implements View.OnClickListener {

    private StoreDetailActivity activity ;

    DownloadClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be a StoreAppDetailInfo or null; a tag of another class fails the cast.
        Message msg = activity.uiHandler.obtainMessage(16, (StoreAppDetailInfo)v.getTag());
        activity.workerThread.sendMessage(msg);

    }
}
