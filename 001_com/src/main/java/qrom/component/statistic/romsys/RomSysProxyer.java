/*
 * Forwards statistics requests from the calling process to a system-wide statistics service
 * reached through the binder registered as "qrom_framework_stat". The single shared instance
 * offers two entry points: getLocalService prepares the in-process statistics components and
 * returns a reused local binder service, while every other method obtains the remote service anew,
 * packs its arguments into a Bundle and makes one binder call. Integer-returning methods report -1
 * when no binder is found and -2 when the call throws. String-returning methods use "-10102" and
 * "-10103" for those two cases.
 */
package qrom.component.statistic.romsys;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import java.util.Map;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.basic.b.IStatSysService;
import qrom.component.statistic.impl.QStatisticImplement;
import com.tencent.tws.provider.CommonUtils;

public final class RomSysProxyer {
    /**
     * Created lazily by getInstance on its first call and then returned on every later call.
     */
    private static RomSysProxyer instance;

    /**
     * Built on the first getLocalService call and handed back unchanged on every later call.
     */
    private RomSysBinderService binderService;
    private String tag = "QStatRomSysProxyer";

    private RomSysProxyer() {
    }

    public static RomSysProxyer getInstance() {
        if (null == instance) {
            instance = new RomSysProxyer();
        }
        return instance;
    }

    /**
     * Runs both initialisation steps on every call, not just the first, and passes the current
     * process id to the provider under "instance_pid". Only the binder service object itself is
     * created once.
     */
    public final RomSysBinderService getLocalService(Context context) {
        ContentValues values = new ContentValues();
        values.put("instance_pid", Process.myPid());
        StatProviderImpl.getInstance().initMainProcess(context, values);
        QStatisticImplement.getInstance().init(context);
        if (null == binderService) {
            binderService = new RomSysBinderService();
        }

        return binderService;
    }

    public final IStatSysService getRemoteService(Context context) {
        IStatSysService service = null;

        try {
            // The system service object is cast to IBinder before it is wrapped. Any exception
            // from the lookup, the cast or the wrapping is logged, and the method then returns
            // null.
            service = IStatSysService.Stub.asInterface((IBinder) context.getSystemService("qrom_framework_stat"));
        } catch (Exception e) {
            CommonUtils.logError(tag, "getQRomBinderServiceForSdk", e);
        }

        return service;
    }

    public final int deleteRomInvalidData(Context context, String appPackage, String appVer, String exData) {
        int ret = 0;

        // The remote service is looked up again on every call rather than cached, so each method
        // sees whether the service is available at that moment.
        IStatSysService service = getRemoteService(context);
        if (service == null) {
            QRomLog.w(tag, "deleteRomInvalidData ->binder is null ");
            ret = -1;
        } else {
            try {

                Bundle values = new Bundle();
                values.putString("app_package", appPackage);
                values.putString("app_version", appVer);
                values.putString("extra_data", exData);

                ret = service.send(values);
            } catch (Exception e) {
                CommonUtils.logError(tag, "deleteRomInvalidData ->binder get data fails", e);
                ret = -2;
            }
        }
        return ret;
    }

    /**
     * The three typed entry points differ only in the data type (0, 1 or 2) that they pass to
     * synStatData.
     */
    public final int synStatDataType0(Context context, byte[] data) {
        return synStatData(context, 0, data);
    }

    public final int synStatDataType1(Context context, byte[] data) {
        return synStatData(context, 1, data);
    }

    public final int synStatDataType2(Context context, byte[] data) {
        return synStatData(context, 2, data);
    }

    private int synStatData(Context context, int dataType, byte[] data) {
        int ret = 0;

        IStatSysService service = getRemoteService(context);
        if (service == null) {
            QRomLog.w(tag, "synStatData2Rom ->binder is null, dataType =  " + dataType);
            ret = -1;
        } else {
            try {
                QRomLog.w(tag, "synStatData2Rom ->binder synStatisticData2Rom, dataType =  " + dataType);

                Bundle values = new Bundle();
                values.putInt("type", dataType);
                values.putByteArray("data", data);
                // The first argument is always 0, and the data type travels inside the Bundle
                // under "type".
                ret = service.reportWithType(0, values);
            } catch (Exception e) {
                CommonUtils.logError(tag, "synStatData2Rom ->binder get data fails,  dataType =  " + dataType, e);
                ret = -2;
            }
        }
        return ret;
    }

    public final String getQimei(Context context) {
        String ret = null;

        IStatSysService service = getRemoteService(context);
        if (service == null) {
            ret = "-10102";
        } else {
            try {
                QRomLog.i(tag, "getQimei-> romStatSysService");

                ret = service.getVersion();
            } catch (Exception e) {
                CommonUtils.logError(tag, "getQimei ->binder get data fails", e);
                ret = "-10103";
            }
        }
        // Whatever the service or the error path produced is passed to the helper's b check. When
        // that check succeeds, "-10104" replaces the value, so a caller can tell this case apart
        // from a missing binder ("-10102") or a failed call ("-10103").
        if (com.tencent.beacon.a.a.a_2.b(ret)) {
            ret = "-10104";
        }
        return ret;
    }

    public final String getTmsVersion(Context context) {
        String ret = null;

        IStatSysService service = getRemoteService(context);
        if (service == null) {
            ret = "-10102";
        } else {
            try {
                ret = service.getKey();
            } catch (Exception e) {
                CommonUtils.logError(tag, "getTmsVersion ->binder get data fails", e);
                ret = "-10103";
            }
        }

        // Follows the same rule as getQimei: when b accepts the value, "-10104" replaces it.
        if (com.tencent.beacon.a.a.a_2.b(ret)) {
            ret = "-10104";
        }
        return ret;
    }

    public final int reportAllStatDatas(Context context) {
        int ret = 0;

        IStatSysService service = getRemoteService(context);
        if (service == null) {
            QRomLog.w(tag, "reportAllStatDatas ->binder is null ");
            ret = -1;
        } else {
            try {
                ret = service.getCount();
            } catch (Exception e) {
                CommonUtils.logError(tag, "reportAllStatDatas ->binder get data fails", e);
                ret = -2;
            }
        }
        return ret;
    }

    public final int destroyStat(Context context) {
        int ret = 0;

        IStatSysService service = getRemoteService(context);
        if (service == null) {
            QRomLog.w(tag, "destroyStat ->binder is null ");
            ret = -1;
        } else {
            try {
                Bundle values = new Bundle();
                values.putInt("instance_pid", Process.myPid());

                // The value returned by report is ignored, so a successful call leaves the result
                // at 0.
                service.report(values);
            } catch (Exception e) {
                CommonUtils.logError(tag, "destroyStat ->binder get data fails", e);
                ret = -2;
            }
        }
        return ret;
    }

    public final int saveStatCacheImmediately(Context context) {
        int ret = 0;

        IStatSysService service = getRemoteService(context);
        if (service == null) {
            QRomLog.w(tag, "saveStatCacheImmediately ->binder is null ");
            ret = -1;
        } else {
            try {
                ret = service.getState();
            } catch (Exception e) {
                CommonUtils.logError(tag, "saveStatCacheImmediately ->binder get data fails,", e);
                ret = -2;
            }
        }
        return ret;
    }

    public final int initBeacon(Context context) {
        int ret = 0;

        IStatSysService service = getRemoteService(context);
        if (service == null) {
            QRomLog.w(tag, "initBeacon ->binder is null ");
            ret = -1;
        } else {
            try {
                ret = service.getStatus();
            } catch (Exception e) {
                CommonUtils.logError(tag, "initBeacon ->binder get data fails, ", e);
                ret = -2;
            }
        }
        return ret;
    }

    public final int triggerStatByMap(Context context, Map keyValuesMap) {
        int ret = 0;
        // The map is turned into a string by the helper's a method, and that string is checked
        // with b before anything is sent. When b accepts it, -3 is returned without contacting the
        // service.
        String jsonDataStr = com.tencent.beacon.a.a.a_2.a(keyValuesMap);
        if (com.tencent.beacon.a.a.a_2.b(jsonDataStr)) {
            QRomLog.i(tag, "triggerStatDataByType -> data is empty！ ");
            ret = -3;
        } else {
            // Fixed arguments are used here. For example, any map that passes the check is sent
            // with synState 7, key "push-100001", dataType 7, insType 1, sourceType 2, baseType 3,
            // insmReport -1 and reportBaseType 4.
            ret = triggerStatDataByType(context, 7, "push-100001", jsonDataStr, 7, 1, 2, 3, -1,
                    4);
        }
        return ret;
    }

    public final int triggerStatDataByType(Context context, int synState, String key, String statisJsonData, int dataType, int insType, int sourceType, int baseType, int insmReport, int reportBaseType) {
        int ret = 0;

        // The Bundle is built only after a service is found, so a missing binder returns -1 before
        // any BuildConfig or PhoneUtils call is made.
        IStatSysService service = getRemoteService(context);
        if (service == null) {
            QRomLog.w(tag, "triggerStatDataByType ->binder is null, reqType =  " + synState + ", dataStatType = " + dataType);
            ret = -1;
        } else {
            Bundle values = new Bundle();
            values.putString("key", key);
            values.putString("data", statisJsonData);
            values.putInt("type", dataType);
            values.putInt("source_type", sourceType);
            values.putInt("base_type", baseType);
            values.putString("extra_data", "");
            // insType is stored under "report_type". synState does not go into the Bundle; it is
            // passed as the first argument of sendWithType.
            values.putInt("report_type", insType);
            // The time recorded is the start of the current day in seconds, not the moment of the
            // call, so entries made on the same day share one timestamp.
            values.putLong("statis_time", PhoneUtils.getTodayStartSeconds());
            values.putString("app_package", BuildConfig.getAppPackage()); // 发起插入的进程包名
            values.putString("app_version", BuildConfig.getQua(context)); // 发起插入的进程的版本号
            values.putInt("values_key_immediately_report", insmReport);
            values.putInt("report_base_type", reportBaseType);

            try {
                ret = service.sendWithType(synState, values);
            } catch (Exception e) {
                CommonUtils.logError(tag, "triggerStatDataByType ->binder get data fails", e);
                ret = -2;
            }
        }
        return ret;
    }
}
