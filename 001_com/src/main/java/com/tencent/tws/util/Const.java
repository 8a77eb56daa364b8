/*
 * Builds the app's external-storage folder paths once, when the class loads.
 */
package com.tencent.tws.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app on external storage. Each ends with a separator, so a file name can be
 * appended.
 */
public class Const {

    /**
     * Computed at class load from Environment, so the path is fixed for the life of the process.
     */
    public static final String TWS_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "twsDeviceManager" + File.separator;

    /**
     * Head images live inside a .nomedia folder under account, for example TWS_FILE_DIR +
     * "account/.nomedia/" + name.
     */
    public static final String ACCOUNT_HEAD_IMG_DIR = TWS_FILE_DIR + "account" + File.separator + ".nomedia"
            + File.separator;

    public static final String WECHAT_HEAD_ICON_LOCATION_ROOT = TWS_FILE_DIR + "wechatHeadIcon" + File.separator
            + ".nomedia" + File.separator;
}
