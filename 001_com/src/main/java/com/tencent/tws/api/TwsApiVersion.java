/*
 * Holds the version each API is built against and looks it up by API name string. getApiVersion
 * builds a name-to-version table on first use under a static lock and returns INVALID_API_VERSION
 * for names not in it. The connector compares this local value with the version the remote side
 * reports.
 */
package com.tencent.tws.api;

import java.util.HashMap;

/**
 * 所有Tws api都定义版本<br>
 * 下面定义了Tws api的版本<br>
 *
 * <br>
 */
public class TwsApiVersion {

    /**
     * 无效的API版本号
     */
    public static long INVALID_API_VERSION = -1;

    // NOTE:定义API对应的版本
    public static final long PASSTHROUGH_API_VERSION = 1;

    public static final long LBS_API_VERSION = 1;

    public static final long AUTH_API_VERSION = 1;

    public static final long NOTIFICATION_API_VERSION = 1;

    public static final long FILE_TRANSFER_API_VERSION = 1;

    public static final long HEALTHKIT_API_VERSION = 1;

    /**
     * API String与版本字段对应表
     */
    private static HashMap<String, Long> g_mapApiVersion = null;

    /**
     * 操作变量的锁对象
     */
    private static Object g_oLock = new Object();

    /**
     * 根据字符串名称获得版本号
     *
     * @param strApiName
     *            API名字
     * @return 对应的版本号
     */
    public static long getApiVersion(String strApiName) {
        // The lock serializes the one-time table build and every lookup across threads.
        synchronized (g_oLock) {
            if (g_mapApiVersion == null) {
                // NOTE:准备g_mapApiVersion
                preapreMapOfApiVersion();
            }

            Long lApiVersion = g_mapApiVersion.get(strApiName);
            // An unknown or null name gives -1, which any remote version of 0 or more satisfies in
            // the connector's comparison.
            return lApiVersion == null ? INVALID_API_VERSION : lApiVersion;
        }
    }

    /**
     * 构造API版本表
     */
    private static void preapreMapOfApiVersion() {
        g_mapApiVersion = new HashMap<String, Long>();

        g_mapApiVersion.put("tws_passthrough_api", PASSTHROUGH_API_VERSION);
        g_mapApiVersion.put("tws_lbs_api", LBS_API_VERSION);
        g_mapApiVersion.put("tws_auth_api", AUTH_API_VERSION);
        g_mapApiVersion.put("tws_notification_api", NOTIFICATION_API_VERSION);
        g_mapApiVersion.put("tws_file_transfer_api", FILE_TRANSFER_API_VERSION);
    }
}
