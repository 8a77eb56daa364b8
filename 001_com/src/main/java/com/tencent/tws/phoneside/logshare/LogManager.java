/*
 * Singleton that owns the shared list of shown log items and the on-disk log switch, a one-line
 * file holding log_switch=0 or log_switch=1. Local logs are .log files in LOG_DIR, scanned only
 * while the switch reads on; loadLocalLogs returns them and the caller adds them with addItems.
 * toggleLogSwitch flips the file and tells the connected device, zipLogs and shareFile build and
 * hand out an archive, and the delete methods drop items and delegate the delete to LogItem.
 * Methods touching items or the switch file hold the instance lock, rewriteSwitchFile through its
 * caller toggleLogSwitch.
 */
package com.tencent.tws.phoneside.logshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.phoneside.lookup.ZipCompressor;
import com.tencent.tws.provider.CommonUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LogManager {
    private static final LogManager instance = new LogManager();
    private static final String CONFIG_DIR = CommonUtils.getExternalStorageDirWithSep() + "tencent/qrom/log_cfg/";
    private static final String SWITCH_FILE = CONFIG_DIR + "log_switch.ini";
    private static final String LOG_DIR = CommonUtils.getExternalStorageDirWithSep() + "Android/data/com.tencent.tws.devicemanager/log/";
    /**
     * The methods here change it only while holding the instance lock; the list click handler
     * reads it directly by index.
     */
    public final ArrayList<LogItem> items = new ArrayList<>();

    private LogManager() {}

    public static LogManager getInstance() {
        return instance;
    }

    /**
     * Returns the new switch state even when no device is connected; a connected device gets
     * LogSwitchReq(1) or LogSwitchReq(0) with the same value.
     */
    public final synchronized boolean toggleLogSwitch() {
        // ensures the config directory and switch file exist
        isLogSwitchOn();
        boolean isNewSwitchOn = rewriteSwitchFile();

        if (DevMgr.getInstance().connectedDev() != null) {
            LogSwitchReq oPeerSetReq = new LogSwitchReq(isNewSwitchOn ? 1 : 0);
            MsgSender.getInstance().sendCmd(DevMgr.getInstance().connectedDev(), MsgCmdDefine.CMD_LOG_SWITCH, oPeerSetReq, new RemoteLogSwitchCallback(this));
        }

        return isNewSwitchOn;
    }

    /**
     * Toggle rule, traced: a first line of log_switch=0, or a missing or empty file, is rewritten
     * to log_switch=1 and returns true; log_switch=1 or any other key is rewritten to log_switch=0
     * and returns false. If reading or writing throws, false is returned.
     */
    private static boolean rewriteSwitchFile() {
        File switchFile = new File(SWITCH_FILE);
        BufferedReader reader = null;
        BufferedWriter writer = null;
        boolean currentSwitch = false;
        try {
            if (!switchFile.exists()) {
                switchFile.createNewFile();
            }

            reader = new BufferedReader(new FileReader(switchFile));
            String currentSwitchStatus = reader.readLine();
            String[] keyValue = !TextUtils.isEmpty(currentSwitchStatus) ? currentSwitchStatus.trim().split("=") : null;

            // Opening the FileWriter truncates the file, so the line must be read before this
            // point.
            writer = new BufferedWriter(new FileWriter(switchFile));
            if (keyValue != null && keyValue.length != 0 && (!"log_switch".equals(keyValue[0]) || !"0".equals(keyValue[1]))) {
                writer.write("log_switch=0");
                writer.flush();
                currentSwitch = false;
            } else {
                writer.write("log_switch=1");
                writer.flush();
                currentSwitch = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return currentSwitch;
    }

    /**
     * Zips every item's path into the external cache dir and returns the zip path, or null when
     * the list is empty so the caller can report failure. The name is the package string followed
     * directly by the timestamp and .zip; an older file with that name is deleted first.
     */
    public final synchronized String zipLogs(List<LogItem> logItems, Context context) {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(new Date());
        String zipFilePath = context.getExternalCacheDir().getAbsolutePath() + "/com.tencent.tws.devicemanager" + timeStamp + ".zip";
        File zipFile = new File(zipFilePath);
        if (zipFile.exists()) {
            zipFile.delete();
        }

        ZipCompressor zipCompressor = new ZipCompressor(zipFilePath);
        String[] files;
        // Paths are copied while holding the list's own monitor, the lock ShareLogTask also uses
        // when removing remote items, so the array reflects one state of the list.
        synchronized (logItems) {
            files = new String[logItems.size()];
            for (int i = 0; i < logItems.size(); i++) {
                files[i] = logItems.get(i).logInfo.path;
            }
        }
        if (files.length != 0) {
            zipCompressor.compress(files);
        } else {
            zipFilePath = null;
        }
        return zipFilePath;
    }

    /**
     * Does nothing when the file is missing; otherwise opens a chooser for an ACTION_SEND intent
     * carrying the file Uri.
     */
    public static void shareFile(String filePath, Context context) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.putExtra(Intent.EXTRA_SUBJECT, "log分享");
            // 设置分享文件的类型
            intent.setType("application/*");
            context.startActivity(Intent.createChooser(intent, "log分享"));
        }
    }

    /**
     * Returns an empty list while the switch is off or when LOG_DIR had to be created. It also
     * clears items, so the caller adds the result back with addItems.
     */
    public final synchronized List<LogItem> loadLocalLogs() {
        List<LogItem> localLogItems = new ArrayList<>();
        boolean logSwitchOn = isLogSwitchOn();
        if (logSwitchOn) {
            File logDir = new File(LOG_DIR);
            try {
                items.clear();
                if (!logDir.exists()) {
                    logDir.mkdirs();
                } else {
                    File[] listFiles = logDir.listFiles(new LogFileFilter(this));

                    // 保存扫描到的即将添加到列表的文件列表
                    for (File file : listFiles) {
                        LogInfo logInfo = new LogInfo();
                        logInfo.type = 0;
                        logInfo.logName = file.getName();
                        logInfo.createTime = file.lastModified();
                        logInfo.path = file.getCanonicalPath();
                        // File length is narrowed to int, so sizes above 2147483647 bytes do not
                        // fit.
                        logInfo.size = (int) file.length();
                        localLogItems.add(new LogItem(logInfo));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return localLogItems;
    }

    /**
     * Creates the config directory and an empty switch file when missing, which reads as off. Only
     * a first line that splits on = into exactly log_switch and 1 counts as on; the line is not
     * trimmed.
     */
    public final synchronized boolean isLogSwitchOn() {
        BufferedReader reader = null;
        try {
            File configDir = new File(CONFIG_DIR);
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            File switchFile = new File(SWITCH_FILE);
            if (!switchFile.exists()) {
                switchFile.createNewFile();
                return false;
            }

            reader = new BufferedReader(new FileReader(switchFile));
            String switchStatus = reader.readLine();

            if (TextUtils.isEmpty(switchStatus)) {
                return false;
            } else {
                String[] keyValue = switchStatus.split("=");
                if ("log_switch".equals(keyValue[0]) && "1".equals(keyValue[1])) {
                    return true;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public final synchronized void clearItems() {
        items.clear();
    }

    public final synchronized void addItems(List<LogItem> logItems) {
        items.addAll(logItems);
    }

    /**
     * Each item deletes its own local file or sends a remote delete, then the whole list is
     * emptied.
     */
    public final synchronized void deleteAll() {
        for (LogItem item : items) {
            item.delete();
        }
        items.clear();
    }

    /**
     * LogItem does not override equals, so remove matches by reference and drops only the first
     * occurrence; each item is deleted even if it was not in items.
     */
    public final synchronized void deleteItems(List<LogItem> logItems) {
        for (LogItem item : logItems) {
            items.remove(item);
            item.delete();
        }
    }

}
