/*
 * Reads the WUP environment flag from a properties cache file into mWupEnv. The release
 * environment (0) applies whenever the file is absent or unreadable or the value cannot be parsed,
 * and load reports true only when a value was read.
 */
package com.tencent.remote.wup;

import android.content.Context;

import com.tencent.remote.wup.utils.QubeWupFileUtil;
import com.tencent.remote.wup.utils.QubeWupLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class QubeWupEtcInfo {
    public final static int WUP_ENV_RELEASE = 0;
    public final static int WUP_ENV_TEST = 1;
    
    /**
     * This is an instance field, not static, and it names the property that holds the environment
     * number.
     */
    public final String KEY_WUP_ENVIROMENT = "wup_env";
    
    // 此变量值默认是正式环境
    public int mWupEnv = WUP_ENV_RELEASE;
    
    public boolean load(Context context) {
        InputStream input = null;
        File configFile = null;
        boolean result = false;
        
        try {
            configFile = QubeWupFileUtil.getWupConfiCacheFile(context);
            // A missing path, a missing file or a directory leaves result false and sets the
            // release environment.
            if (configFile != null && configFile.exists() && configFile.isFile()) {
                input = new FileInputStream(configFile);
                
                Properties configPropertie = new Properties();
                configPropertie.load(input);
                
                // If the key is absent, getProperty returns null and Integer.valueOf throws
                // NumberFormatException. The catch block then restores the release environment and
                // returns false.
                mWupEnv = Integer.valueOf(configPropertie.getProperty(KEY_WUP_ENVIROMENT));
                QubeWupLog.i("QubeWupEtcInfo", "mWupEnv = " + mWupEnv);
                result = true;
            } else {
                mWupEnv = WUP_ENV_RELEASE;
            }
        } catch (Exception e) {
            mWupEnv = WUP_ENV_RELEASE;
            result = false;
            QubeWupLog.w("QubeWupEtcInfo", e);
        } finally {
            // The stream is closed on every path where it was opened; an exception from close is
            // only printed.
            if (input != null) 
                try {
                input.close();
                input = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        return result;
    }    
}
