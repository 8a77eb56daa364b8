/*
 * Deletes files in one directory whose last-modified time is more than a set number of days old.
 * The work runs on an AsyncTask background thread, and the listener is notified afterwards on the
 * main thread. clean records the current time, and the task measures each file's age against that
 * time.
 */
package com.tencent.tws.filetransfermanager;

import android.os.AsyncTask;

import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import qrom.component.log.QRomLog;

public class FileCleaner {
    private final String TAG = this.getClass().getSimpleName();
    private final long DAY = 24 * 60 * 60 * 1000;
    long curTime;                       // 当前系统时间
    private final long exePeriod;               // 设定的删除日期范围
    SimpleDateFormat mDateFormat;
    Date mDate;
    FileTransferCore.onFileCleanListener listener;
    GetToDeleteFileListTask mGetToDeleteFileListTask;

    public FileCleaner(FileTransferCore.onFileCleanListener listener, int exePeriod) {
        this.listener = listener;
        // Converted to milliseconds as a long; for example, 7 days becomes 604800000.
        this.exePeriod = exePeriod * DAY;
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public void clean(String deletePath) {
        QRomLog.d(TAG, "clean: " + deletePath);

        // curTime is shared with the task, so a second clean started before the first finishes
        // changes the reference time for both.
        curTime = System.currentTimeMillis();

        mGetToDeleteFileListTask = new GetToDeleteFileListTask();
        mGetToDeleteFileListTask.execute(deletePath);
    }

    public class GetToDeleteFileListTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            File file = new File(params[0]);
            File[] mFiles = null;
            // listFiles stays null when the path is missing or not a directory; that case is only
            // logged, and the listener is still notified.
            if (file.exists() && file.isDirectory()) {
                mFiles = file.listFiles();
            }

            if (mFiles == null) {
                QRomLog.e(TAG, "directory is empty or not exist.");
            } else {
                for (int i = 0; i < mFiles.length; i++) {
                    File temp = mFiles[i];
                    // A file whose FileUtils.getFileName result equals "twsSpeedText.txt" is
                    // always kept, whatever its age.
                    if (FileUtils.getFileName(temp.getName()).equals("twsSpeedText.txt"))
                        continue;
                    long modifyTime = mFiles[i].lastModified();
                    long gap = curTime - modifyTime;

                    mDate = new Date(modifyTime);
                    // The comparison is strict, so a file exactly exePeriod old is kept.
                    // Subdirectories are listed too and are passed to deleteFile like files.
                    if (gap > exePeriod) {
                        QRomLog.d(TAG, String.format("File: %s, lastModify: %d or %s", mFiles[i].getName(), modifyTime,
                                mDateFormat.format(mDate)));
                        QRomLog.d(TAG, "adding to list.");
                        FileUtils.deleteFile(temp.getPath());
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread once the background pass ends, whether or not anything was
            // deleted.
            listener.onFileCleanFinish();
            super.onPostExecute(aVoid);
        }
    }
}
