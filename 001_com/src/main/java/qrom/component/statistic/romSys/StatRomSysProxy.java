/*
 * Singleton proxy that sets up the local statistics library for this process and forwards
 * statistics requests to a system service. It obtains that service through the
 * "qrom_framework_stat" system service, wrapped with the AIDL stub. initStat initialises the basic
 * manager with the current pid, starts the monitor manager and lazily creates one
 * QStatRomSysBinderService that is reused afterwards. Every forwarding method looks the service up
 * again on each call rather than caching it. Each returns -1 (string methods "-10102") when the
 * service is absent. When the remote call throws, the preset -2 (or "-10103") is kept, so callers
 * can tell which step failed.
 */
package qrom.component.statistic.romSys;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Map;

import qrom.component.statistic.basic.StatBasicManager;
import qrom.component.statistic.basic.aidl.IQRomStatSysService;
import qrom.component.statistic.basic.app.BundlePackageUtil;
import qrom.component.statistic.basic.log.StatLog;
import qrom.component.statistic.basic.util.StringUtil;
import qrom.component.statistic.basic.util.TimeUtil;
import qrom.component.statistic.monitor.StatMonitorManager;

/**
 * rom stat sys proxyer<br>
 * <b>提供对rom系统服务统计功能</b>
 */
public final class StatRomSysProxy {

    /**
     * Log tag shared by every StatLog call in this class.
     */
    private String tag = "QStatRomSysProxyer";
    /**
     * Created on the first initStat call and returned unchanged by later calls.
     */
    private QStatRomSysBinderService binderService;

    private StatRomSysProxy() {

    }

    private static StatRomSysProxy instance;

    public static StatRomSysProxy getInstance() {
        if (instance == null) {
            instance = new StatRomSysProxy();
        }
        return instance;
    }

    /**
     * 初始化rom系统服务数据统计<br>
     * 1、以当前进程id初始化basic统计库<br>
     * 2、初始化统计监控器<br>
     *
     * @param cxt
     *            any context is fine
     */
    public final QStatRomSysBinderService initStat(Context cxt) {

        ContentValues valuesContentValues = new ContentValues();
        // The pid is the key the basic library is initialised with; destroyStat sends the same
        // "instance_pid" key so the service can drop this process's statistics.
        valuesContentValues.put("instance_pid", Integer.valueOf(android.os.Process.myPid()));
        StatBasicManager.getInstance().init(cxt, valuesContentValues);

        StatMonitorManager.getInstance().init(cxt);

        // Only the binder object is guarded; the basic and monitor init calls above run again on
        // every initStat call.
        if (binderService == null) {
            binderService = new QStatRomSysBinderService();
        }
        return binderService;
    }

    public final IQRomStatSysService getRomStatSysService(Context cxt) {
        IQRomStatSysService romStatSysService = null;
        try {
            // getSystemService returns Object, so a non-binder result fails the cast and lands in
            // the catch, leaving null. AIDL asInterface also returns null for a null binder, so
            // callers only need the null check.
            IBinder binder = (IBinder) cxt.getSystemService("qrom_framework_stat");
            romStatSysService = IQRomStatSysService.Stub.asInterface(binder);
        } catch (Exception e) {
            StatLog.error(tag, "getQRomBinderServiceForSdk", e);
        }
        return romStatSysService;
    }

    public final int deleteRomInvalidData(Context cxt, String appPackage, String appVersion, String extraData) {
        IQRomStatSysService romStatSysService = getRomStatSysService(cxt);
        if (romStatSysService == null) {
            StatLog.info(tag, "deleteRomInvalidData ->binder is null ");
            return -1;
        }

        // Stays -2 if building the bundle or the remote call throws.
        int ret = -2;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("app_package", appPackage);
            bundle.putString("app_version", appVersion);
            bundle.putString("extra_data", extraData);
            ret = romStatSysService.deleteRomInvalidData(bundle);
        } catch (Exception e) {
            StatLog.error(tag, "deleteRomInvalidData ->binder get data fails", e);
        }

        return ret;
    }

    /**
     * 同步类型0的统计数据到rom系统服务
     *
     * @param data
     * @param cxt
     *            any context is fine
     */
    public final int synStatDataType0(Context cxt, byte[] data) {
        return synStatData(cxt, 0, data);
    }

    /**
     * 同步类型1的统计数据到rom系统服务
     *
     * @param data
     * @param cxt
     *            any context is fine
     */
    public final int synStatDataType1(Context cxt, byte[] data) {
        return synStatData(cxt, 1, data);
    }

    /**
     * 同步类型2的统计数据到rom系统服务
     *
     * @param data
     * @param cxt
     *            any context is fine
     */
    public final int synStatDataType2(Context cxt, byte[] data) {
        return synStatData(cxt, 2, data);
    }

    /**
     * Shared by the three type wrappers. For synStatDataType1 the bundle holds "type"=1 plus the
     * raw bytes, and the first argument to the service is always 0.
     */
    private int synStatData(Context cxt, int dataType, byte[] data) {
        IQRomStatSysService romStatSysService = getRomStatSysService(cxt);
        if (romStatSysService == null) {
            StatLog.info(tag, "synStatData2Rom ->binder is null, dataType =  " + dataType);
            return -1;
        }

        int ret = -2;
        try {
            StatLog.info(tag, "synStatData2Rom ->binder synStatisticData2Rom, dataType =  " + dataType);
            Bundle bundle = new Bundle();
            bundle.putInt("type", dataType);
            bundle.putByteArray("data", data);
            // The service's result is passed back unchanged; -1 and -2 are the only codes produced
            // locally.
            ret = romStatSysService.synStatisticData2Rom(0, bundle);
        } catch (Exception e) {
            StatLog.error(tag, "synStatData2Rom ->binder get data fails,  dataType =  " + dataType, e);
        }

        return ret;
    }

    /**
     * 获取qimei
     *
     * @param cxt
     *            any context is fine
     * @return qimei<br>
     *         -10102代表binder为空，<br>
     *         -10103代表binder通信异常，<br>
     *         -10104代表结果为空<br>
     */
    public final String getQimei(Context cxt) {
        IQRomStatSysService romStatSysService = getRomStatSysService(cxt);
        if (romStatSysService == null) {
            return "-10102";
        }

        // Kept only if getQIMEI throws; a successful call overwrites it, even with null.
        String ret = "-10103";
        try {
            StatLog.debug(tag, "getQimei-> romStatSysService");
            ret = romStatSysService.getQIMEI();
        } catch (Exception e) {
            StatLog.error(tag, "getQimei ->binder get data fails", e);
        }

        // A null or empty reply becomes "-10104", for example "" maps to "-10104". The "-10103"
        // preset is not empty, so an exception still returns "-10103".
        if (StringUtil.isEmpty(ret)) {
            ret = "-10104";
        }
        return ret;
    }

    /**
     * 获取tms version
     *
     * @param cxt
     * @return tms version<br>
     *         -10102代表binder为空，<br>
     *         -10103代表binder通信异常，<br>
     *         -10104代表结果为空<br>
     */
    public final String getTmsVersion(Context cxt) {
        IQRomStatSysService romStatSysService = getRomStatSysService(cxt);
        if (romStatSysService == null) {
            return "-10102";
        }

        String ret = "-10103";
        try {
            ret = romStatSysService.getTmsVersion();
        } catch (Exception e) {
            StatLog.error(tag, "getTmsVersion ->binder get data fails", e);
        }

        // Same mapping as getQimei: null or "" from the service becomes "-10104", while an
        // exception leaves "-10103".
        if (StringUtil.isEmpty(ret)) {
            ret = "-10104";
        }
        return ret;
    }

    /**
     * 通知服务上报所有没有上报的统计数据
     *
     * @param ctx
     *            any context is fine
     * @return
     */
    public final int reportAllStatDatas(Context ctx) {
        IQRomStatSysService romStatSysService = getRomStatSysService(ctx);
        if (romStatSysService == null) {
            StatLog.info(tag, "reportAllStatDatas ->binder is null ");
            return -1;
        }

        int ret = -2;
        try {
            ret = romStatSysService.reportAllStatDatas();
        } catch (Exception e) {
            StatLog.error(tag, "reportAllStatDatas ->binder get data fails", e);
        }

        return ret;
    }

    /**
     * 通知服务销毁当前进程的统计<br>
     *
     * @param cxt
     *            any context is fine
     * @return binder为空时返回-1，否则返回-2
     */
    public final int destroyStat(Context cxt) {
        IQRomStatSysService romStatSysService = getRomStatSysService(cxt);
        if (romStatSysService == null) {
            StatLog.info(tag, "destroyStat ->binder is null ");
            return -1;
        }

        // The destroyStat result is not stored, so this returns -2 whenever the service was found,
        // whether or not the call succeeded.
        int ret = -2;
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("instance_pid", android.os.Process.myPid());
            romStatSysService.destroyStat(bundle);
        } catch (Exception e) {
            StatLog.error(tag, "destroyStat ->binder get data fails", e);
        }

        return ret;
    }

    /**
     * 通知服务立即保存缓存中的统计数据<br>
     *
     * @param cxt
     *            any context is fine
     * @return
     */
    public final int saveStatCacheImmediately(Context cxt) {
        IQRomStatSysService romStatSysService = getRomStatSysService(cxt);
        if (romStatSysService == null) {
            StatLog.info(tag, "saveStatCacheImmediately ->binder is null ");
            return -1;
        }

        int ret = -2;
        try {
            // Forwards to the service's saveStatCacheImmediatyly method and returns its code, or
            // -2 if that call throws.
            ret = romStatSysService.saveStatCacheImmediatyly();
        } catch (Exception e) {
            StatLog.error(tag, "saveStatCacheImmediately ->binder get data fails,", e);
        }

        return ret;
    }

    /**
     * 通知服务初始化beacon
     *
     * @param cxt
     *            any context is fine
     * @return 服务返回的结果，-1代表binder为空，-2代表binder通信异常
     */
    public final int initBeacon(Context cxt) {

        IQRomStatSysService romStatSysService = getRomStatSysService(cxt);
        if (romStatSysService == null) {
            StatLog.info(tag, "initBeacon ->binder is null ");
            return -1;
        }

        int ret = -2;
        try {
            ret = romStatSysService.initBeacon();
        } catch (Exception e) {
            StatLog.error(tag, "initBeacon ->binder get data fails, ", e);
        }

        return ret;
    }

    /**
     * 将map中的数据转为字符串后触发统计上报<br>
     *
     * @param cxt
     *            any context is fine
     * @param tmsMap
     *            传入的map
     * @return 数据为空时返回-3
     */
    public final int triggerStatDataFromMap(Context cxt, Map tmsMap) {
        // The map is serialised first. An empty result returns -3 without looking up the service,
        // so -3 never comes from the remote side.
        String data = StringUtil.mapToString(tmsMap);
        if (StringUtil.isEmpty(data)) {
            StatLog.debug(tag, "triggerStatDataByType -> data is empty\uff01 ");
            return -3;
        }
        // Fixed arguments: reqType 7, key "push-100001", dataStatType 7, reportType 1, sourceType
        // 2, baseType 3, immediate flag -1 and report_base_type 4.
        return triggerStatDataByType(cxt, 7, "push-" + "100001", data, 7, 1, 2, 3, -1, 4);
    }

    /**
     * 通知rom stat sys service 触发统计数据上报
     *
     * @param cxt
     *            any context is fine
     * @param reqType
     *            请求类型
     * @param reqData
     *            统计数据的key
     * @param data
     *            统计数据
     * @return 服务返回的结果<br>
     *         -1代表binder为空，<br>
     *         -2代表binder通信异常<br>
     */
    public final int triggerStatDataByType(Context cxt, int reqType, String reqData, String data, int dataStatType,
            int reportType, int dataSourceType, int dataBaseType, int bUploadImmediatyely,
            int flagReportInBaseTypeCmd) {

        IQRomStatSysService romStatSysService = getRomStatSysService(cxt);
        if (romStatSysService == null) {
            StatLog.info(tag, "triggerStatDataByType ->binder is null, reqType =  " + reqType + ", dataStatType = "
                    + dataStatType);
            return -1;
        }
        // The bundle is built outside the try, so only the remote triggerDataByType call is
        // guarded by the catch.
        int ret = -2;

        Bundle bundle = new Bundle();

        bundle.putString("key", reqData);
        bundle.putString("data", data);
        bundle.putInt("type", dataStatType);
        bundle.putInt("source_type", dataSourceType);
        bundle.putInt("base_type", dataBaseType);
        // extra_data is always sent as an empty string from this path.
        bundle.putString("extra_data", "");

        bundle.putInt("report_type", reportType);
        // The timestamp is taken when the trigger is sent, not when the data was produced.
        bundle.putLong("statis_time", TimeUtil.getCurrentTime());
        bundle.putString("app_package", BundlePackageUtil.getPackageName());
        bundle.putString("app_version", BundlePackageUtil.getApkVersion(cxt));

        // The immediate-upload flag and base-type flag go through unchanged, e.g. -1 and 4 from
        // triggerStatDataFromMap.
        bundle.putInt("values_key_immediately_report", bUploadImmediatyely);
        bundle.putInt("report_base_type", flagReportInBaseTypeCmd);

        try {
            ret = romStatSysService.triggerDataByType(reqType, bundle);
        } catch (Exception e) {
            StatLog.error(tag, "triggerStatDataByType ->binder get data fails", e);
        }

        return ret;
    }

}
