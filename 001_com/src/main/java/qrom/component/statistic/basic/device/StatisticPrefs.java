/*
 * Keeps statistics and crash-reporting bookkeeping (on/off flags, last send and success times,
 * retry and daily counters, cached identifiers and version strings) as keyed entries in one
 * PrefsStore. Every accessor first calls ensureInitialized, which builds and loads that store the
 * first time it succeeds. When setup throws, setters silently do nothing and getters return a
 * default: false, 0, or for some string getters the TMS version from TmsConfigParser. Boolean
 * flags are saved as text and parsed back, while counts and times go through the store's int and
 * long methods.
 */
package qrom.component.statistic.basic.device;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tws.provider.CommonUtils;
import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.tms.TmsConfigParser;

public final class StatisticPrefs {
    /**
     * Shared by every accessor; stays null until initPreferences has run, and is never replaced
     * afterwards.
     */
    private static PrefsStore cache;
    /**
     * Set only after load returns, so a constructor or load that throws leaves this false and the
     * next accessor call tries setup again.
     */
    private static boolean initialized = false;

    public static boolean isCloseStatModel(Context context) {
        // The ternary binds looser than ||, so false comes back both when setup fails and when the
        // value is unset or empty; otherwise Boolean.parseBoolean yields true only for "true" in
        // any letter case, and any other stored text reads as false.
        return !ensureInitialized(context) || TextUtils.isEmpty(cache.getString("key_is_close_stat_model")) ? false : Boolean.parseBoolean(cache.getString("key_is_close_stat_model"));
    }

    public static void setCloseStatModel(Context context, boolean value) {
        if (ensureInitialized(context)) {
            // Saved as the text "true" or "false", which the matching getter parses back.
            cache.putString("key_is_close_stat_model", String.valueOf(value));
        }
    }

    public static boolean isInsertPhoneInfoToBeacon(Context context) {
        // Same string-flag rules as isCloseStatModel: failed setup, empty or non-"true" text all
        // read as false.
        return !ensureInitialized(context) || TextUtils.isEmpty(cache.getString("key_is_insert_phone_info_to_beacon")) ? false : Boolean.parseBoolean(cache.getString("key_is_insert_phone_info_to_beacon"));
    }

    public static void setInsertPhoneInfoToBeacon(Context context, boolean value) {
        if (ensureInitialized(context)) {
            cache.putString("key_is_insert_phone_info_to_beacon", String.valueOf(value));
        }
    }

    public static boolean isRqdRunSelf(Context context) {
        return !ensureInitialized(context) || TextUtils.isEmpty(cache.getString("key_is_rqd_run_self")) ? false : Boolean.parseBoolean(cache.getString("key_is_rqd_run_self"));
    }

    public static void setRqdRunSelf(Context context, boolean value) {
        if (ensureInitialized(context)) {
            cache.putString("key_is_rqd_run_self", String.valueOf(value));
        }
    }

    public static long getLastReportDataSuccessTime(Context context) {
        // A failed setup gives 0; what an absent key gives depends on PrefsStore.getLong.
        return !ensureInitialized(context) ? 0 : cache.getLong("key_last_report_data_sucess_time");
    }

    public static void setLastReportDataSuccessTime(Context context, long time) {
        if (ensureInitialized(context)) {
            // The key strings are the persisted names, so changing one makes values already saved
            // under the old name unreachable.
            cache.putLong("key_last_report_data_sucess_time", time);
        }
    }

    public static long getLastSendReportDatasTime(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_last_send_report_datas_time");
    }

    public static void setLastSendReportDatasTime(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_last_send_report_datas_time", time);
        }
    }

    public static int getRetryReportDataCount(Context context) {
        // Reads the retry counter; callers update it only through setRetryReportDataCount, since
        // this class holds no increment.
        return !ensureInitialized(context) ? 0 : cache.getInt("key_retry_report_data_cnt");
    }

    public static void setRetryReportDataCount(Context context, int count) {
        if (ensureInitialized(context)) {
            cache.putInt("key_retry_report_data_cnt", count);
        }
    }

    public static long getLastsReportCrashSuccessTime(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_lasts_report_crash_suces_time");
    }

    public static void setLastsReportCrashSuccessTime(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_lasts_report_crash_suces_time", time);
        }
    }

    public static long getLastSyncData(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_last_sync_data");
    }

    public static void setLastSyncData(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_last_sync_data", time);
        }
    }

    public static long getLastsSendReportCrashTime(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_lasts_send_report_crash_time");
    }

    public static void setLastsSendReportCrashTime(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_lasts_send_report_crash_time", time);
        }
    }

    public static int getRetryReportDataCrashCount(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getInt("key_retry_report_data_crash_cnt");
    }

    public static void setRetryReportDataCrashCount(Context context, int count) {
        if (ensureInitialized(context)) {
            cache.putInt("key_retry_report_data_crash_cnt", count);
        }
    }

    public static void setSpeLastSendReportDataTime(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_spe_last_send_report_data_time", time);
        }
    }

    public static long getSpeLastSendReportDataTime(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_spe_last_send_report_data_time");
    }

    public static void setRomTmsMaxVer(Context context, String value) {
        if (ensureInitialized(context)) {
            cache.putString("key_rom_tms_max_ver", value);
        }
    }

    public static String getRomTmsMaxVer(Context context) {
        // The TMS version from TmsConfigParser stands in both when setup fails and when no value
        // is stored (null), so a version string comes back even before setRomTmsMaxVer has run.
        return !ensureInitialized(context) ? TmsConfigParser.getTmsVersion(context) : cache.getString("key_rom_tms_max_ver") == null ? TmsConfigParser.getTmsVersion(context) : cache.getString("key_rom_tms_max_ver");
    }

    public static void setCrashHandlerStartSdkSelf(Context context, int value) {
        if (ensureInitialized(context)) {
            cache.putInt("key_crash_handler_start_sdk_self", value);
        }
    }

    public static int getCrashHandlerStartSdkSelf(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getInt("key_crash_handler_start_sdk_self");
    }

    /**
     * Writes 0 under the key read by getCrashHandlerStartCrashCount; no other value for it is
     * written here.
     */
    public static void resetCrashHandlerStartCrashCount(Context context) {
        if (ensureInitialized(context)) {
            cache.putInt("key_crash_handler_start_crash_count", 0);
        }
    }

    public static int getCrashHandlerStartCrashCount(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getInt("key_crash_handler_start_crash_count");
    }

    public static void resetCrashHandlerEndCrashCount(Context context) {
        if (ensureInitialized(context)) {
            cache.putInt("key_crash_handler_end_crash_count", 0);
        }
    }

    public static int getCrashHandlerEndCrashCount(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getInt("key_crash_handler_end_crash_count");
    }

    public static void setCacheQimei(Context context, String value) {
        if (ensureInitialized(context)) {
            cache.putString("key_cache_qimei", value);
        }
    }

    public static String getCacheQimei(Context context) {
        // Unlike getRomTmsMaxVer, a stored null is returned as is; the TMS version fallback
        // applies only when setup fails.
        return !ensureInitialized(context) ? TmsConfigParser.getTmsVersion(context) : cache.getString("key_cache_qimei");
    }

    public static void setCacheQimeiTime(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_cache_qimei_time", time);
        }
    }

    public static long getCacheQimeiTime(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_cache_qimei_time");
    }

    public static void setCacheNextReportDaTime(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_cache_next_report_da_time", time);
        }
    }

    public static long getCacheNextReportDaTime(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_cache_next_report_da_time");
    }

    public static void setSdkRqdDbChangeFlow(Context context, String value) {
        if (ensureInitialized(context)) {
            cache.putString("key_sdk_rqd_db_change_flow", value);
        }
    }

    public static void setReportDaTimesDaily(Context context, int count) {
        // Overwrites the daily count with the given number rather than adding to it.
        if (ensureInitialized(context)) {
            cache.putInt("key_report_da_times_daily", count);
        }
    }

    public static int getReportDaTimesDaily(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getInt("key_report_da_times_daily");
    }

    public static void setRqdCrashTime(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_get_rqd_crash_time", time);
        }
    }

    public static long getRqdCrashTime(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_get_rqd_crash_time");
    }

    public static void setCurrentSdkVersion(Context context, String value) {
        if (ensureInitialized(context)) {
            cache.putString("key_current_sdk_version", value);
        }
    }

    public static String getCurrentSdkVersion(Context context) {
        // As with getCacheQimei, the TMS version is returned only on setup failure, not when the
        // key is empty.
        return !ensureInitialized(context) ? TmsConfigParser.getTmsVersion(context) : cache.getString("key_current_sdk_version");
    }

    public static void setApp2romSyncDataSuccTime(Context context, long time) {
        if (ensureInitialized(context)) {
            cache.putLong("key_app2rom_sync_data_succ_time", time);
        }
    }

    public static long getApp2romSyncDataSuccTime(Context context) {
        return !ensureInitialized(context) ? 0 : cache.getLong("key_app2rom_sync_data_succ_time");
    }

    /**
     * Only the first successful call decides the store's location; once initialized is true, later
     * dir and name arguments are ignored, so the directory chosen first stays for the life of the
     * process.
     */
    private static void initPreferences(String dir, String name) {
        if (!initialized) {
            cache = new PrefsStore(dir, name);
            // Existing entries are loaded before the flag is set, so reads after setup see values
            // saved earlier.
            cache.load();
            initialized = true;
        }
    }

    // Loads the store once; in ROM host mode it lives in the shared stat directory, else in the app's files dir.
    private static boolean ensureInitialized(Context context) {
        boolean success = false;
        // Any Exception from the host-mode check, the directory lookup, or building and loading
        // the store ends up in the catch below and makes this return false.
        try {
            if (BuildConfig.isRomHostMode(context)) {
                initPreferences(CommonUtils.ensureStatDataDir(), "statistic_src_config");
            } else {
                initPreferences(context.getFilesDir().getPath(), "statistic_normal_config");
            }
            success = true;
        } catch (Exception e) {
            // Logs the context and the exception message but not the stack trace; nothing is
            // rethrown, so callers only notice through the default values.
            QRomLog.w("QStatisticSharePerference", new StringBuilder("context:").append(context).append("message:").append(e.getMessage()).toString());
        }
        return success;
    }
}
