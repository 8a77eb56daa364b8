/*
 * Reloads the log list in three steps. onPreExecute runs on the UI thread, empties
 * LogManager.items and shows the loading view. doInBackground scans local .log files off the UI
 * thread. onPostExecute puts them into LogManager.items, refreshes the adapter, hides the loading
 * view and then sends CMD_LOG_CAT to the connected device; LogShareHandler turns incoming
 * CMD_LOG_CAT messages into remote items.
 */
package com.tencent.tws.phoneside.logshare;

import android.os.AsyncTask;
import android.view.View;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;

import java.util.List;

import qrom.component.log.QRomLog;

final class LoadLogsTask extends AsyncTask {

    private LogListActivity activity;

    LoadLogsTask(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return LogManager.getInstance().loadLocalLogs();
    }

    @Override
    protected final void onPostExecute(Object localLogs) {
        List<LogItem> logItems = (List<LogItem>) localLogs;
        LogManager.getInstance().addItems(logItems);
        activity.adapter.notifyDataSetChanged();

        activity.loadingView.setVisibility(View.GONE);
        activity.loading = false;

        // The remote request goes out only when a device is connected and the switch file reads
        // on; with the switch off, loadLocalLogs also returns nothing, so the list stays empty.
        if (DevMgr.getInstance().connectedDev() != null && LogManager.getInstance().isLogSwitchOn()) {
            // 发送获取远程文件列表命令
            LogCatReq oPeerSetReq = new LogCatReq();
            MsgSender.getInstance().sendCmd(DevMgr.getInstance().connectedDev(), MsgCmdDefine.CMD_LOG_CAT, oPeerSetReq, new MsgSender.SendCallback() {
                @Override
                public void onSendResult(boolean b, long l) {
                    QRomLog.i("LogApiModule", "send cat");
                }
            });
        }
        super.onPostExecute(logItems);
    }

    @Override
    protected final void onPreExecute() {
        LogManager.getInstance().clearItems();
        activity.loadingView.setVisibility(View.VISIBLE);
    }
}
