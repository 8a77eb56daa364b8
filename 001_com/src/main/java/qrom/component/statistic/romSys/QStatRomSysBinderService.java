/*
 * Serves the IQRomStatSysService binder interface by unpacking the Bundles that callers send into
 * ContentValues or arrays and forwarding them to the StatisticImpl singleton. Methods that only
 * trigger work return 0. The others pass StatisticImpl's result back, or a negative code when the
 * input Bundle is missing or incomplete. getDatas and triggerStatisticUserData only log.
 */
package qrom.component.statistic.romSys;

import android.content.ContentValues;
import android.os.Bundle;

import qrom.component.statistic.basic.StatisticImpl;
import qrom.component.statistic.basic.aidl.IQRomStatSysService;
import qrom.component.statistic.basic.log.StatLog;

public class QStatRomSysBinderService extends IQRomStatSysService.Stub {
	private String TAG = "QStatRomSysBinderService";
	
	/**
	 * Codes: -1 for a null Bundle, -2 when the "data" byte array is missing or empty, and -99 when
	 * mode is not 0 or the type is outside 0..2; otherwise it returns the type-specific sync
	 * result. An absent "type" key reads as 0, which selects type 0.
	 */
	@Override
	public int synStatisticData2Rom(int mode, Bundle data) {
		StatLog.e(TAG, "synStatisticData2Rom -> start");
		int ret = -99;
		if (mode == 0) {
			if (data == null) {
				ret = -1;
			} else {
				int type = data.getInt("type");
				byte[] synData = data.getByteArray("data");
				if(synData == null || synData.length == 0) {
					ret = -2;
				} else {
					StatLog.e(TAG, "synStatisticData2Rom -> dataType = " + type);
	                // The bytes travel under the "translateStatDatas" key, whichever of the three
	                // types is chosen.
	                ContentValues values = new ContentValues();
	                values.put("translateStatDatas", synData);
	                switch (type) {
	                    case 0:
	                        return StatisticImpl.getInstance().synStatDatasOfType0(values);
	                    case 1:
	                        return StatisticImpl.getInstance().synStatDatasOfType1(values);
	                    case 2:
	                        return StatisticImpl.getInstance().synStatDatasOfType2(values);
					}
				}
			}
		}
		
		return ret;
	}

	/**
	 * Always returns null after logging.
	 */
	@Override
	public byte[] getDatas(int capacity){
		StatLog.e(TAG, "getDatas -> start");
		return null;
	}

	@Override
	public int reportAllStatDatas(){
		StatLog.e(TAG, "reportAllStatDatas -> start");
		StatisticImpl.getInstance().reportAllStatDatas();
		return 0;
	}

	@Override
	public int triggerStatisticUserData(Bundle reqValues){
		StatLog.e(TAG, "triggerStatisticUserData -> start");
		return 0;
	}

	@Override
	public int destroyStat(Bundle data){
		StatLog.e(TAG, "destroyStat -> start");
		// pid is -1 when no Bundle is given and 0 when the Bundle lacks "instance_pid", because
		// Bundle.getInt defaults to 0.
		int pid = -1;
		if (data != null) {
			pid = data.getInt("instance_pid"); 
		}
		
		ContentValues values = new ContentValues();
		values.put("instance_pid", pid);
		StatisticImpl.getInstance().destroyStat(values);
		return 0;
	}

	@Override
	public String getQIMEI(){
		StatLog.e(TAG, "getQIMEI -> start");

		return StatisticImpl.getInstance().getQIMEI();
	}

	@Override
	public int initBeacon(){
		StatLog.e(TAG, "initBeacon -> start");
		StatisticImpl.getInstance().initBeacon();
		return 0;
	}

	@Override
	public int saveStatCacheImmediatyly(){
		StatLog.e(TAG, "saveStatCacheImmediatyly -> start");
		StatisticImpl.getInstance().saveStatCacheImmediately();
		return 0;
	}

	/**
	 * Returns -1 for a null Bundle; absent keys become null entries, and the array is always
	 * ordered package, version, extra.
	 */
	@Override
	public int deleteRomInvalidData(Bundle reqValues){
		StatLog.e(TAG, "deleteRomInvalidData -> start");
		if(reqValues == null) {
			StatLog.e(TAG, "deleteRomInvalidData -> reqValues is null");
			return -1;
		}

		String appPkgName = reqValues.getString("app_package");
		String appVersion = reqValues.getString("app_version");
		String extraData = reqValues.getString("extra_data");

		return StatisticImpl.getInstance().deleteRomInvalidData(new String[]{appPkgName, appVersion, extraData});
	}

	/**
	 * Returns -4 for a null Bundle. Absent keys take these defaults: type, base_type and
	 * statis_time -1, report_type 1, and 0 for report_base_type, source_type and
	 * values_key_immediately_report. Absent strings are stored as null.
	 */
	@Override
	public int triggerDataByType(int type, Bundle reqData){
		if (reqData == null) {
			StatLog.e(TAG, "triggerDataByType -> reqData is null");
			return -4;
		}

		String key = reqData.getString("key");
		String data = reqData.getString("data");
		int infoType = reqData.getInt("type", -1);
		int baseType = reqData.getInt("base_type", -1);
		int sourceType = reqData.getInt("source_type");
		int reportType = reqData.getInt("report_type", 1);
		long statisTime = reqData.getLong("statis_time", -1);
		String appPkgName = reqData.getString("app_package");
		String appVersion = reqData.getString("app_version");
		String extraData = reqData.getString("extra_data");
		int valuesKeyImmediatelyReport = reqData.getInt("values_key_immediately_report");
		int reporBaseType = reqData.getInt("report_base_type", 0);

		ContentValues values = new ContentValues();
		values.put("app_package", appPkgName);
		values.put("app_version", appVersion);
		values.put("key", key);
		values.put("type", infoType);
		values.put("data", data);
		values.put("statis_time", statisTime);
		values.put("report_type", reportType);
		values.put("extra_data", extraData);
		values.put("base_type", baseType);
		values.put("source_type", sourceType);
		values.put("values_key_immediately_report", valuesKeyImmediatelyReport);
		values.put("report_base_type", reporBaseType);

		return StatisticImpl.getInstance().triggerDataByType(values);
	}

	@Override
	public String getTmsVersion() {
		return StatisticImpl.getInstance().getTmsVersion();
	}
}
