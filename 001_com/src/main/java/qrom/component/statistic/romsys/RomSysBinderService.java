/*
 * Serves the IStatSysService binder interface by turning each incoming call into a call on the
 * StatProviderImpl singleton. Request Bundles are unpacked into ContentValues under the same key
 * names that RomSysProxyer writes, so the two sides must agree on keys such as instance_pid, type,
 * data and app_package. The interface method names do not match the work done: getVersion returns
 * the QIMEI string and getCount starts a data report, and the log text follows the work rather
 * than the method name. Most methods return a fixed 0; reportWithType, send and sendWithType pass
 * the provider's result back.
 */
package qrom.component.statistic.romsys;

import android.content.ContentValues;
import android.os.Bundle;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.b.IStatSysService;

public final class RomSysBinderService extends IStatSysService.Stub {
    private String tag = "QStatRomSysBinderService";

    public RomSysBinderService() {
    }

    @Override
    public final int report(Bundle bundle) {
        QRomLog.i(tag, "destroyStat -> start");
        // A null bundle still sends -1 under instance_pid, so destroyStat always receives that
        // key.
        int instancePid = -1;
        if (bundle != null) {
            instancePid = bundle.getInt("instance_pid");
        }
        ContentValues values = new ContentValues();
        values.put("instance_pid", instancePid);
        // The return value is always 0; the provider's outcome does not reach the caller.
        StatProviderImpl.getInstance().destroyStat(values);
        return 0;
    }

    @Override
    public final String getVersion() {
        QRomLog.i(tag, "getQIMEI -> start");
        // getVersion returns the provider's QIMEI string; RomSysProxyer.getQimei relies on this
        // mapping.
        return StatProviderImpl.getInstance().getQimeiStr();
    }

    @Override
    public final String getKey() {
        // getKey returns the provider's TMS version string, which RomSysProxyer.getTmsVersion
        // reads.
        return StatProviderImpl.getInstance().getTmsVerStr();
    }

    @Override
    public final int getCount() {
        QRomLog.i(tag, "reportAllStatDatas -> start");
        // Starts the provider's data-state report instead of counting anything, and always answers
        // 0.
        StatProviderImpl.getInstance().reportDataStateFlow();
        return 0;
    }

    @Override
    public final int getStatus() {
        QRomLog.i(tag, "initBeacon -> start");
        // Flushes the provider's data; the client reaches this through its initBeacon method.
        StatProviderImpl.getInstance().flushData();
        return 0;
    }

    @Override
    public final int submit(Bundle reqData) {
        QRomLog.i(tag, "triggerStatisticUserData -> start");
        // The request bundle is ignored and 0 is returned.
        return 0;
    }

    @Override
    public final int reportWithType(int reqType, Bundle reqData) {
        QRomLog.i(tag, "synStatisticData2Rom -> start");
        // -99 stays when reqType is anything other than 0, including 1, so callers can tell an
        // unhandled request type from a handled one.
        int ret = -99;

        switch (reqType) {
            case 0:
                // 0：syn
                if (reqData == null) {
                    // A missing bundle gives -1 and missing or empty data gives -2; the provider
                    // is not called in either case.
                    ret = -1;
                } else {
                    // A bundle without "type" reads as 0, which routes the bytes to
                    // triggerStatData.
                    int dataType = reqData.getInt("type");
                    byte[] data = reqData.getByteArray("data");

                    if (data == null || data.length == 0) {
                        ret = -2;
                    } else {
                        QRomLog.i(tag, "synStatisticData2Rom -> dataType = " + dataType);
                        ContentValues values = new ContentValues();
                        // All three data types use the key translateStatDatas; only the provider
                        // method chosen below differs.
                        values.put("translateStatDatas", data);
                        // Example: RomSysProxyer.synStatDataType1 sends type 1, so the bytes go to
                        // triggerCrashData and its result is returned; a type of 3 or higher
                        // leaves ret at -99.
                        switch (dataType) {
                            case 0:
                                ret = StatProviderImpl.getInstance().triggerStatData(values);
                                break;
                            case 1:
                                ret = StatProviderImpl.getInstance().triggerCrashData(values);
                                break;
                            case 2:
                                ret = StatProviderImpl.getInstance().translateOtherDeviceStat(values);
                                break;
                            default:
                        }
                    }
                }
                break;
            case 1:
                break;
            default:
        }
        return ret;
    }

    @Override
    public final int getState() {
        QRomLog.i(tag, "saveStatCacheImmediatyly -> start");
        StatProviderImpl.getInstance().saveCache2DbImmediately();
        return 0;
    }

    @Override
    public final int send(Bundle reqValues) {
        QRomLog.i(tag, "deleteRomInvalidData -> start");
        int ret = 0;

        if (reqValues == null) {
            QRomLog.i(tag, "deleteRomInvalidData -> reqValues is null");
            ret = -1;
        } else {
            // A missing key becomes null in the array; the provider receives the values in the
            // order package, version, extra data.
            String appPackage = reqValues.getString("app_package");
            String appVersion = reqValues.getString("app_version");
            String exData = reqValues.getString("extra_data");

            ret = StatProviderImpl.getInstance().triggerDeleteInvalidVerData(new String[]{appPackage, appVersion, exData});
        }

        return ret;
    }

    @Override
    public final byte[] getData(int esplv) {
        QRomLog.i(tag, "getDatas -> start");
        return null;
    }

    @Override
    public final int sendWithType(int serviceCmd, Bundle reqData) {
        int ret = 0;

        if (reqData == null) {
            QRomLog.i(tag, "triggerDataByType -> reqData is null");
            // -4 when no bundle arrives; otherwise the result of insertItem is returned.
            ret = -4;
        } else {
            String key = reqData.getString("key");
            String data = reqData.getString("data");
            // Defaults for absent keys: type and base_type -1, report_type 1, statis_time -1,
            // report_base_type 0; source_type and values_key_immediately_report fall back to
            // Bundle.getInt's own default of 0.
            int type = reqData.getInt("type", -1);
            int baseType = reqData.getInt("base_type", -1);
            int sourceType = reqData.getInt("source_type");
            int reportType = reqData.getInt("report_type", 1);
            long statisTime = reqData.getLong("statis_time", -1L);
            String appPackage = reqData.getString("app_package");
            String appVersion = reqData.getString("app_version");
            String exData = reqData.getString("extra_data");
            int insmReport = reqData.getInt("values_key_immediately_report");
            int reportBaseType = reqData.getInt("report_base_type", 0);//默认值是0

            // Each value is stored under the same key it arrived with, so insertItem sees the
            // client's field names plus the defaults above.
            ContentValues values = new ContentValues();
            values.put("app_package", appPackage);
            values.put("app_version", appVersion);
            values.put("key", key);
            values.put("type", type);
            values.put("data", data);
            values.put("statis_time", statisTime);
            values.put("report_type", reportType);
            values.put("extra_data", exData);
            values.put("base_type", baseType);
            values.put("source_type", sourceType);
            values.put("values_key_immediately_report", insmReport);
            values.put("report_base_type", reportBaseType);

            ret = StatProviderImpl.getInstance().insertItem(values);
        }

        return ret;
    }
}
