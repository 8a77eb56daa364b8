/*
 * Adds one received log to the activity's share selection, refreshes the adapter and counts down
 * the activity's latch, so ShareLogTask stops waiting once every requested remote log has come
 * back.
 */
package com.tencent.tws.phoneside.logshare;

import qrom.component.log.QRomLog;

final class AddLogItemRunnable implements Runnable {

    private LogListActivity activity;
    private LogInfo logInfo;

    AddLogItemRunnable(LogListActivity activity, LogInfo info) {
        this.activity = activity;
        logInfo = info;
    }

    @Override
    public final void run() {
        activity.logItems.add(new LogItem(logInfo));
        activity.adapter.notifyDataSetChanged();

        // 每传过来一个就countdown一次，直到全部countdown完成
        activity.latch.countDown();
        QRomLog.i("LogApiModule", "coundown");
    }
}
