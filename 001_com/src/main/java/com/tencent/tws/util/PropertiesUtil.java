/*
 * Reads one value from a properties file shipped in the app's assets, reopening and parsing the
 * whole file on each call.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import qrom.component.log.QRomLog;

public class PropertiesUtil {
    private static final String TAG = "PropertiesUtil";

    /**
     * Returns null for an empty file name or key, for an asset that can't be opened or parsed, or
     * for a key absent from the file. Properties.load on a stream reads ISO 8859-1, so other
     * characters in the file need Unicode escapes.
     */
    public static String getProperty(Context context, String configName, String key) {
        String value = null;
        if (TextUtils.isEmpty(configName) || TextUtils.isEmpty(key)) {
            QRomLog.d(TAG, "configName is empty or key is empty");
            return value;
        }

        Properties prop = new Properties();
        InputStream is = null;
        try {
            is = context.getAssets().open(configName);
            prop.load(is);
            value = prop.getProperty(key);
        } catch (IOException e) {
            QRomLog.d(TAG, "open asset error:" + e.toString());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return value;
    }
}
