/*
 * Shares the activity's selected logs as one zip. Off the UI thread, it moves remote items out of
 * the selection, asks the device for each one and waits on a latch sized to that count;
 * AddLogItemRunnable adds each returned log back to the selection and counts down. The selection
 * is then zipped by LogManager, and onPostExecute hides the loading view and shares the zip or
 * shows a failure toast.
 */
package com.tencent.tws.phoneside.logshare;

import android.os.AsyncTask;
import android.view.View;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.qrom.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import qrom.component.log.QRomLog;

final class ShareLogTask extends AsyncTask {

    private LogListActivity activity;
    ShareLogTask(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return buildShareFile();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String filePath = (String) result;
        activity.loadingView.setVisibility(View.GONE);

        QRomLog.i("LogApiModule", "coundowngone");
        activity.loading = false;
        if (filePath != null) {
            LogManager.getInstance().shareFile(filePath, activity);
        } else {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    private String buildShareFile() {
        // 发送pack命令请求
        ArrayList<LogItem> localFileInfos = new ArrayList<>();
        // 统计要打包的远程文件个数
        int countRemoteFiles = 0;
        // The latch is created under the same lock as the removal, so its count matches the
        // requests sent below (for example 3 for three remote items). It must exist before any
        // AddLogItemRunnable counts it down.
        synchronized (activity.logItems) {
            Iterator<LogItem> iterator = activity.logItems.iterator();
            while (iterator.hasNext()) {
                LogItem origin = iterator.next();
                if (origin.logInfo.type == 1) {
                    countRemoteFiles += 1;
                    localFileInfos.add(origin);
                    iterator.remove();
                }
            }
            activity.latch = new CountDownLatch(countRemoteFiles);
        }
        for (LogItem logInfo : localFileInfos) {
            LogShareReq logShareReq = new LogShareReq();
            logShareReq.mLogInfo = logInfo.logInfo;
            // When no device is connected nothing is sent, so the item is counted down at once.
            if (DevMgr.getInstance().connectedDev() != null) {
                MsgSender.getInstance().sendCmd(DevMgr.getInstance().connectedDev(),
                        MsgCmdDefine.CMD_LOG_SHARE, logShareReq, new PackRemoteCallback(this));
            } else {
                activity.latch.countDown();
            }
        }

        // 等待数据压缩完成
        try {
            // Waits at most 300000 ms, five minutes; on timeout or interrupt, the zip is built
            // from whatever the selection holds then, so late remote logs are left out.
            activity.latch.await(5 * 60 * 1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        // 打包本地文件
        return LogManager.getInstance().zipLogs(activity.logItems, activity);
    }
}
