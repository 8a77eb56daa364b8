/*
 * Keeps string settings in a Properties file at dir/name, with an in-memory copy that every read
 * uses. load merges the file into that copy, keeping keys the file lacks, and does nothing when
 * the file is absent. Each put changes the copy and then rewrites the whole file. load, getString
 * and putString lock the instance, and the typed getters and putters go through them.
 */
package qrom.component.statistic.basic.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import qrom.component.log.QRomLog;

/**
 * Settings kept in a file of the given folder: load reads them, each put writes the file.
 */
public class PrefsStore {
    private static final String TAG = "QStatPrefsStore";
    private final File file;
    private final Properties values = new Properties();

    public PrefsStore(String dir, String name) {
        this.file = new File(dir, name);
    }

    public synchronized void load() {
        if (!file.exists()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            QRomLog.w(TAG, e);
        }
    }

    /** QStatisticImplement's name for load. */
    public void apply() {
        load();
    }

    public synchronized String getString(String key) {
        return values.getProperty(key);
    }

    public long getLong(String key) {
        try {
            // parseLong(null) throws, so a missing key gives 0, and so does a value such as "12x".
            return Long.parseLong(getString(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public int getInt(String key) {
        try {
            return Integer.parseInt(getString(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public synchronized void putString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        // mkdirs creates the folder on the first write so that the output stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A failed write is only logged, and the in-memory value keeps the change.
            values.store(out, null);
        } catch (IOException e) {
            QRomLog.w(TAG, e);
        }
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }
}
