/*
 * Manages on-device log sharing from one shared instance. A one-line key=value file under external
 * storage holds the log switch; the helper reads it, toggles it, and sends the new state to a
 * connected device as a LogSwitchReq. When the switch is on, loadLocalLog lists the .log files in
 * the log directory as LogObject entries, which callers add to the shared logArray. compressLogs
 * zips chosen entries into the external cache, and showShareBox hands a file to a share chooser.
 * Most methods synchronize on the singleton, and the delete methods remove files and prune
 * logArray together.
 */
package com.tencent.tws.phoneside.logshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.phoneside.utils.SDCardUtils;
import com.tencent.tws.phoneside.utils.ZipCompressor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import qrom.component.log.QRomLog;

public class LogShareHelper {

    private LogShareHelper() {
    }

    public static LogShareHelper getInstance() {
        return mLogShareHelper;
    }

    /**
     * Created eagerly when the class loads, so every getInstance call returns this one instance
     * and the synchronized methods below all lock on it.
     */
    private static final LogShareHelper mLogShareHelper = new LogShareHelper();

    /**
     * Shared list of log entries that the synchronized methods here clear, fill and prune;
     * loadLocalLog only clears it and returns a fresh list that callers pass to addAll.
     */
    public final ArrayList<LogObject> logArray = new ArrayList<LogObject>();

    /**
     * Built once at class load by plain concatenation, so the config path is this directory
     * followed by log_switch.ini.
     */
    private static final String debugConfigDir = SDCardUtils.getSDCardPath() + "tencent/qrom/log_cfg/";
    private static final String debugConfigPath = debugConfigDir + "log_switch.ini";
    private static final String logDirPath = SDCardUtils.getSDCardPath() + "Android/data/com.tencent.tws.devicemanager/log/";

    public synchronized boolean switchLogStatus() {
        // Runs first because it creates the config directory; switchLocalLogStatus only creates
        // the file, and createNewFile throws an IOException when the parent directory is missing.
        isLogConfig();
        boolean after = switchLocalLogStatus();
        // The connected device is sent the state the local file now holds, and that same state is
        // returned.
        return switchRemoteLogStatus(after);
    }

    // Toggles the switch in the config file; returns true only when it was switched on.
    private boolean switchLocalLogStatus() {
        File configFile = new File(debugConfigPath);
        BufferedReader br = null;
        BufferedWriter bw = null;
        try {
            if (!configFile.exists()) {
                configFile.createNewFile();
            }
            br = new BufferedReader(new FileReader(configFile));
            String line = br.readLine();
            String[] array = null;
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
                array = line.split("=");
            }
            // Opening the writer truncates the file, so afterwards it holds only the single new
            // entry and any lines after the first are gone.
            bw = new BufferedWriter(new FileWriter(configFile));
            // Example: a first line of log_switch=0 splits to [log_switch, 0] and writes
            // log_switch=1; a missing or blank line leaves array null and also writes
            // log_switch=1; log_switch=1 or any other key writes log_switch=0.
            if (array == null || array.length == 0 || ( "log_switch".equals(array[0]) && "0".equals(array[1]))) {
                bw.write("log_switch=1");
                bw.flush();
                return true;
            } else {
                bw.write("log_switch=0");
                bw.flush();
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception in the try block, in which case false is returned
        // whatever the file held.
        return false;
    }

    private boolean switchRemoteLogStatus(final boolean beOpen) {
        // Without a connected device nothing is sent; the callback only logs, so the send result
        // never changes the returned value.
        if (DevMgr.getInstance().connectedDev() != null) {
            MsgSender.getInstance().sendCmd(DevMgr.getInstance().connectedDev(),
                    MsgCmdDefine.CMD_LOG_SWITCH, new LogSwitchReq(beOpen ? 1 : 0), new MsgSender.MsgSendCallBack() {
                        @Override
                        public void onSendResult(boolean bSuc, long lSendReqId) {
                            QRomLog.i("LogApiModule","远程log");
                        }
                    });
        }

        return beOpen;
    }

    /**
     * Zips the files named by the given entries into the app's external cache and returns the zip
     * path, or null when the list is empty.
     */
    public synchronized String compressLogs(List<LogObject> arr, Context mContext) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
        String date = sDateFormat.format(new Date());
        // The timestamp is appended directly after a fixed prefix with no separator, and any
        // existing file with the same name is deleted before compressing.
        String zipPath = mContext.getExternalCacheDir().getAbsolutePath() + "/com.tencent.tws.devicemanager" + date + ".zip";
        File f = new File(zipPath);
        if (f.exists()) {
            f.delete();
        }

        ZipCompressor mZipCompressor = new ZipCompressor(zipPath);
        String[] fileNames;
        // Paths are copied while holding the list's own lock, so callers that lock the list while
        // changing it cannot alter it during the copy.
        synchronized (arr) {
            fileNames = new String[arr.size()];
            for (int i = 0; i < arr.size(); i++) {
                fileNames[i] = arr.get(i).logInfo.path;
            }
        }

        // fileNames is never null at this point; with zero entries no zip is written and null is
        // returned.
        if (fileNames == null || fileNames.length == 0) {
            zipPath = null;
        } else {
            mZipCompressor.compress(fileNames);
        }
        return zipPath;
    }

    public void showShareBox(String path, Context mContext) {
        File file = new File(path);
        if (file.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Only an existing file is offered; it is passed as a file Uri, and the chooser lets
            // the user pick the receiving app.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "log分享");
            shareIntent.setType("application/*");
            mContext.startActivity(Intent.createChooser(shareIntent, "log分享"));
        }
    }

    @Deprecated
    public static String writeShareFile(LogObject logObject, Context mContext) {
        OutputStreamWriter outputdata = null;
        InputStreamReader inputData = null;
        String path = null;

        try {
            path = mContext.getExternalCacheDir().getAbsolutePath() + "/" + logObject.logInfo.logName + ".txt";
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            outputdata = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
            inputData = new InputStreamReader(new FileInputStream(logObject.logInfo.path), "utf-8");
            char[] ch = new char[1024];
            int len;
            while (-1 != (len = inputData.read(ch))) {
                outputdata.write(ch, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputdata != null) {
                    outputdata.close();
                }
                if (inputData != null) {
                    inputData.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return path;
    }

    /**
     * Returns the .log entries only when the switch reads on, and an empty list otherwise; it
     * clears logArray but does not refill it.
     */
    public synchronized List<LogObject> loadLocalLog() {
        List<LogObject> tempLogs = new ArrayList<LogObject>();
        if (isLogConfig()) {
            File logDir = new File(logDirPath);
            try {
                logArray.clear();
                // A missing log directory is created, and the returned list stays empty.
                if (!logDir.exists()) {
                    logDir.mkdirs();
                } else {
                    File[] list = logDir.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            // The suffix check is case-sensitive, so a file ending in .LOG is
                            // skipped.
                            if (filename.endsWith(".log")) {
                                return true;
                            }
                            return false;
                        }
                    });
                    for (File f : list) {
                        LogInfo loginfo = new LogInfo();
                        loginfo.type = 0;
                        loginfo.logName = f.getName();
                        // lastModified is in milliseconds and is kept whole. The int cast of length
                        // keeps only the low 32 bits for files of 2 GB or more.
                        loginfo.createTime = f.lastModified();
                        loginfo.path = f.getCanonicalPath();
                        loginfo.size = (int) f.length();
                        tempLogs.add(new LogObject(loginfo));
                    }
                }

            } catch (IOException e) {
                // An IOException from getCanonicalPath ends the loop, but the entries added before
                // it are still returned.
                e.printStackTrace();

            }

        }
        return tempLogs;
    }

    /**
     * Creates the config directory and file when they are absent (a new empty file reads as off)
     * and returns true only when the first line has key log_switch and value 1.
     */
    public synchronized boolean isLogConfig() {
        boolean result = false;
        BufferedReader br = null;
        try {
            File dir = new File(debugConfigDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File configFile = new File(debugConfigPath);
            if (!configFile.exists()) {
                configFile.createNewFile();
            } else {
                br = new BufferedReader(new FileReader(configFile));
                String firstLine = br.readLine();
                if (!TextUtils.isEmpty(firstLine)) {
                    // No trim is applied here, unlike in switchLocalLogStatus: a first line of
                    // log_switch=1 followed by a trailing space gives the value "1 " and reads as
                    // off.
                    String[] str = firstLine.split("=");
                    if ("log_switch".equals(str[0])) {
                        result = "1".equals(str[1]);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


        return result;
    }

    public synchronized void clean() {
        logArray.clear();
    }

    public synchronized void addAll(List<LogObject> arr) {
        logArray.addAll(arr);
    }

    /**
     * Deletes each entry's file, then empties the list.
     */
    public synchronized void deleteAllLogs() {
        for (LogObject logObject : logArray) {
            logObject.deleteSelfFile();
        }
        logArray.clear();
    }

    /**
     * Each entry is removed from logArray by equals (first match only), and its file is deleted
     * even when the entry was not in the list.
     */
    public synchronized void deleteLogs(List<LogObject> arr) {
        for (LogObject logObject : arr) {
            logArray.remove(logObject);
            logObject.deleteSelfFile();
        }
    }
}
