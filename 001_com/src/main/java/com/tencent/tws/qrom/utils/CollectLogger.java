/*
 * Appends timestamped tag and message lines to a log file in external storage, doing the file I/O
 * on a dedicated background thread. A lazily created shared instance starts that thread and its
 * handler during construction. write formats each line on the caller's thread and posts it as
 * message 0. The handler opens the file on first use and reuses that stream for later lines, and
 * the file's path is fixed when the handler is built.
 */
package com.tencent.tws.qrom.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import qrom.component.log.QRomLog;

public class CollectLogger {

    private static final String TAG = "CollectLogger";

    /**
     * Volatile, so a thread that reads it as non-null sees the fully constructed object.
     */
    private static volatile CollectLogger mCollectLogger = null;

    private CollectorHandler mHandler;

    /**
     * Guards start so a second handler thread is not created.
     */
    private volatile boolean isStart = false;

    private SimpleDateFormat mDateFormat;

    private String mFileName;

    private String mFolderName;

    private CollectLogger(Context context) {
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        mFolderName = context.getPackageName();
        // %s is later filled with the handler's creation time, giving c_<package>_<timestamp>.log.
        mFileName = "c_" + context.getPackageName() + "_%s.log";
        // Runs inside the constructor so mHandler exists before any write call can post to it.
        start();
    }

    /**
     * The context is only read on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static CollectLogger get(Context context) {
        if (mCollectLogger == null) {
            mCollectLogger = new CollectLogger(context);
        }
        return mCollectLogger;
    }

    private synchronized void start() {
        // Checked under the method's lock, so a repeated call only logs an error and keeps the
        // existing thread and handler.
        if (isStart) {
            Log.e(TAG, "have been start,ignore");
            return;
        }
        HandlerThread logThread = new HandlerThread(TAG);
        logThread.start();
        mHandler = new CollectorHandler(logThread.getLooper());

        isStart = true;
    }

    public void write(String tag, String msg) {
        Date date = Calendar.getInstance().getTime();
        StringBuilder sb = new StringBuilder();
        String time;
        // SimpleDateFormat is not thread-safe, so format calls from concurrent writers are
        // serialized on the shared instance.
        synchronized (mDateFormat) {
            time = mDateFormat.format(date);
        }
        sb.append(time).append("  ").append(tag).append(" ").append(msg);
        // message 0: write the line to the log file
        mHandler.obtainMessage(0, sb.toString()).sendToTarget();
    }

    private class CollectorHandler extends Handler {

        // 打开的文件流
        FileOutputStream fileOutputStream = null;

        // 日志文件名字
        String mStrLogFileName = null;

        public CollectorHandler(Looper looper) {
            super(looper);
            // Folder named after the package under the external storage root, created with its
            // parents if absent.
            File root = new File(Environment.getExternalStorageDirectory() + File.separator + mFolderName);
            if (!root.exists()) {
                root.mkdirs();
            }

            Date date = Calendar.getInstance().getTime();
            // Dashes replace the colons used in line timestamps, because this value goes into the
            // file name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String fileName = String.format(mFileName, dateFormat.format(date));
            mStrLogFileName = root.getAbsolutePath() + File.separator + fileName;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 writes a line; any other message is ignored.
            switch (msg.what) {
            case 0:
                writeFile((String)msg.obj);
                break;
            default:
                break;
            }
        }

        /**
         * 写log到文件中
         */
        private void writeFile(String msg) {
            try {
                FileOutputStream outLogStream = getLogFileOutputStream();
                if (outLogStream != null) {
                    // Bytes use the platform default charset, with one newline per line; any
                    // exception is printed and that line is dropped.
                    outLogStream.write((msg + "\n").getBytes());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 获得log文件流
         */
        private FileOutputStream getLogFileOutputStream() {
            FileOutputStream stream = null;
            // Once opened, the same stream serves every later write; opening without append mode
            // truncates an existing file of that name.
            if (fileOutputStream != null) {
                stream = fileOutputStream;
            } else {
                if (mStrLogFileName == null) {
                    QRomLog.e(TAG, "getLogFileOutputStream, mStrLogFileName is null");
                } else {
                    try {
                        // 打开文件
                        fileOutputStream = new FileOutputStream(mStrLogFileName);
                        return fileOutputStream;
                    } catch (FileNotFoundException e) {
                        // Returns null, so writeFile skips this line, and the next write tries to
                        // open the file again.
                        QRomLog.e(TAG, "getLogFileOutputStream, cant open file " + mStrLogFileName);
                    }
                }
            }
            return stream;
        }
    }

}
