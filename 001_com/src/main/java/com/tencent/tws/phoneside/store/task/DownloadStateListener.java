/*
 * Turns download manager callbacks into state changes of the owning BaseInstallTask, reading and
 * writing its fields directly because both share a package. Callbacks with no data or no package
 * name are only logged. For the rest, the latest DownloadTask is stored in taskData. Download
 * state 2, 3, 4 or 5 maps to task status 11, 13, an error, or 12, and any other state changes
 * nothing further.
 */
package com.tencent.tws.phoneside.store.task;

import android.text.TextUtils;

import com.tencent.tws.phoneside.market.download.QubeDownloadManager;
import com.tencent.tws.phoneside.market.download.TMAssistantUtil;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;

import java.io.File;

import qrom.component.download.DownloadListener2;
import qrom.component.download.DownloadTask;
import qrom.component.download.DownloadUtil;
import qrom.component.log.QRomLog;

final class DownloadStateListener implements DownloadListener2 {
    private BaseInstallTask task;

    DownloadStateListener(BaseInstallTask task) {
        this.task = task;
    }

    @Override
    public final void onTaskChanged(DownloadTask downloadData) {
        if (downloadData == null)
            QRomLog.w("StoreTask", "onTaskStateChanged() downloadData is NULL");
        else {
            String fileName = downloadData.getFileName();
            String packageName = downloadData.getPackageName();
            if (TextUtils.isEmpty(packageName))
                QRomLog.e("StoreTask", "onTaskStateChanged() fileName = " + fileName + ", url = " + downloadData.getUrl());
            else {
                // The progress is computed only for the log line below.
                int progress = (int) (DownloadUtil.getDownloadProgress(downloadData) * 100);
                int state = downloadData.getStatus();
                task.taskData.setDownloadData(downloadData);
                QRomLog.i("StoreTask", "onTaskStateChanged() status is : " + state + ", progress = " + progress + ", fileName = " + fileName + ", packageName = " + packageName);
                switch (state) {
                    case 2:
                        task.setState((byte) 11);
                        break;
                    case 3:
                        task.setState((byte) 13);

                        // The path is folder, separator and name, so folder d with name x.apk
                        // gives d/x.apk on Android. task.filePath is set too, because the install
                        // steps read that field rather than taskData.
                        String fileFolder = downloadData.getFileFolder();
                        task.taskData.setFilePath(fileFolder + File.separator + fileName);
                        task.filePath = task.taskData.getFilePath();

                        // The installation entry is saved before installing starts, and the
                        // subclasses remove it on success. completeTask runs only after
                        // startInstallFromFile returns.
                        InstallationManager.getInstance(task.context).saveEntity(TMAssistantUtil.convertDownloadData(task.context, downloadData));
                        task.startInstallFromFile();
                        QubeDownloadManager.getInstance(task.context).completeTask(downloadData.getTaskId());
                        break;
                    case 4:
                        // A failed download reports status 12 with error 1, then deletes the task
                        // with true as the flag.
                        task.setErrorState((byte) 12, 1);
                        QubeDownloadManager.getInstance(task.context).deleteTask(downloadData.getTaskId(), true);
                        break;
                    case 5:
                        task.setState((byte) 12);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
