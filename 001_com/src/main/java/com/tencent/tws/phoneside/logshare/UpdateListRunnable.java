/*
 * Appends a batch of log items to LogManager.items and refreshes the adapter; it must run on the
 * UI thread because it notifies the adapter.
 */
package com.tencent.tws.phoneside.logshare;

import java.util.List;

final class UpdateListRunnable implements Runnable {

    private LogListActivity activity;
    private List logs;

    UpdateListRunnable(LogListActivity activity, List logs) {
        this.activity = activity;
        this.logs = logs;
    }

    @Override
    public final void run() {
        LogManager.getInstance().addItems(logs);
        activity.adapter.notifyDataSetChanged();
    }
}
