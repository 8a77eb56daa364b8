/*
 * Cache processor for app-to-rom mode with three push routines: one for common statistic rows, one
 * for special rows and one for other-device rows. Each reads every row of its table in ascending
 * _id order and serializes the rows in batches of up to 2000 items. Each batch goes to the rom
 * through RomSysProxyer when BuildConfig asks for the rom bridge, and otherwise as a
 * ContentResolver update on a URI from AppUriFactory. After a positive result the batch's rows are
 * deleted by an _id range. A failed batch stays stored, and the loop moves on to the next one.
 */
package qrom.component.statistic.app2rom;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.b.OtherDeviceItemData;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.manager.DataProcesserBase;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.uri.AppUriFactory;
import qrom.component.statistic.romsys.RomSysProxyer;

/**
 * App2Rom 上报数据
 */
public final class App2RomDataProcesser extends DataProcesserBase {

    public App2RomDataProcesser(StatisticDataDbProcessor processor) {
        super(processor);
        this.TAG = "QStatApp2RomDataProcesser";
    }

    /**
     * 同步统计日志到rom（每批最多2000条）
     */
    public final void syncStatDataToRom() {
        // Without an app package name nothing is sent, and the rows stay stored for a later call.
        if (TextUtils.isEmpty(BuildConfig.getAppPackage())) {
            return;
        }
        // Ascending _id order makes the first and last items of a batch the ones whose record ids
        // bound the _id range deleted after a success.
        ArrayList<StatisticItemData> dataList = this.dataStore.queryStatItems(null, null, "_id ASC");
        // A null result and an empty result both mean there is nothing to send.
        if (dataList == null || dataList.isEmpty()) {
            QRomLog.w(this.TAG, "preSynStatisticDatas -> static data is empty ");
            return;
        }
        int start = 0;

        try {
            int dataCount = dataList.size();
            QRomLog.i(this.TAG, "Aidl getDataFromApp data cnt = " + dataCount);
            // Example: 4500 rows give batches [0,2000), [2000,4000) and [4000,4500); the clamp
            // keeps end within the list.
            while (start < dataCount) {
                int end = start + 2000;
                end = (end > dataCount) ? dataCount : end;
                byte[] data = CommonUtils.serializeStatList(dataList.subList(start, end));
                int ret = 0;
                // Common rows use the type-0 bridge call, or the translateStatDatas value on the
                // stat-data URI.
                if (BuildConfig.needsRomBridge(getContext())) {
                    ret = RomSysProxyer.getInstance().synStatDataType0(getContext(), data);
                    QRomLog.i(this.TAG, "synStatisticData2Rom -> framework resp = " + ret);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("translateStatDatas", data);
                    ContentResolver contentResolver = getContext().getContentResolver();
                    Uri appStatDataUri = AppUriFactory.getTranslateAppStatDatasUri(getContext());
                    ret = contentResolver.update(appStatDataUri, cv, null, null);
                    QRomLog.i(this.TAG, "synStatisticData2Rom ->normal resp = " + ret);
                }
                // A zero or negative result leaves the batch stored, but unlike the crash sync the
                // loop does not stop, so later batches are still tried.
                if (ret > 0) {
                    long id = dataList.get(end - 1).getRecordId();
                    // The range runs from the first record id of this batch to the last, both
                    // inclusive, which covers the batch's rows given the ascending order.
                    long firstId = dataList.get(start).getRecordId();
                    QRomLog.i(this.TAG, "synStatisticData2Rom -> stat id = " + id);
                    deleteCommonData("_id >=? AND _id <=? ", new String[] {
                        String.valueOf(firstId), String.valueOf(id)
                    });
                    // Only the common-data sync records the app-to-rom success time.
                    StatisticPrefs.setApp2romSyncDataSuccTime(getContext(), System.currentTimeMillis());
                }
                // start always advances to end, so the loop ends after ceil(dataCount / 2000)
                // batches whatever the results are.
                start = end;
            }
        } catch (Exception ex) {
            QRomLog.w(this.TAG, ex);
        }
    }

    /**
     * 同步统计日志到rom（每批最多2000条）
     */
    public final void syncSpeStatDataToRom() {
        // The same rule applies here: with no package name there is no sync.
        if (TextUtils.isEmpty(BuildConfig.getAppPackage())) {
            return;
        }
        // Special rows come from querySpeItems but travel the same route as common rows: the same
        // type-0 bridge call, content key and URI.
        ArrayList<StatisticItemData> dataList = this.dataStore.querySpeItems(null, null, "_id ASC");
        if (dataList == null || dataList.isEmpty()) {
            QRomLog.w(this.TAG, "synSpeStatData2Rom -> static data is empty ");
            return;
        }
        int start = 0;

        try {
            int dataCount = dataList.size();
            QRomLog.i(this.TAG, "Aidl getDataFromApp data cnt = " + dataCount);
            while (start < dataCount) {
                int end = start + 2000;
                end = (end > dataCount) ? dataCount : end;
                byte[] data = CommonUtils.serializeStatList(dataList.subList(start, end));
                int ret = 0;
                if (BuildConfig.needsRomBridge(getContext())) {
                    ret = RomSysProxyer.getInstance().synStatDataType0(getContext(), data);
                    QRomLog.i(this.TAG, "synSpeStatData2Rom ->framework resp = " + ret);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("translateStatDatas", data);
                    ContentResolver contentResolver = getContext().getContentResolver();
                    Uri appStatDataUri = AppUriFactory.getTranslateAppStatDatasUri(getContext());
                    ret = contentResolver.update(appStatDataUri, cv, null, null);
                    QRomLog.i(this.TAG, "synSpeStatData2Rom ->normal resp = " + ret);
                }
                // Accepted batches are removed with deleteSpecialData over the batch's record-id
                // range; no success time is recorded here.
                if (ret > 0) {
                    long id = dataList.get(end - 1).getRecordId();
                    long firstId = dataList.get(start).getRecordId();
                    QRomLog.i(this.TAG, id + ":stat");
                    deleteSpecialData("_id >=? AND _id <=? ", new String[] {
                        String.valueOf(firstId), String.valueOf(id)
                    });
                }
                start = end;
            }
        } catch (Exception ex) {
            QRomLog.w(this.TAG, ex);
        }
    }

    /**
     * 同步其他设备统计日志到rom（每批最多2000条）
     */
    public final void syncOtherStatDataToRom() {
        if (TextUtils.isEmpty(BuildConfig.getAppPackage())) {
            return;
        }
        // Other-device rows are serialized with serializeDetailList and go through the type-2
        // bridge call, or the translateOtherDeviceData value on the other-device URI.
        ArrayList<OtherDeviceItemData> dataList = this.dataStore.queryOtherDeviceItems(null, null,
                                                            "_id ASC");
        if (dataList == null || dataList.isEmpty()) {
            QRomLog.w(this.TAG, "synOtherStatData2Rom -> static data is empty ");
            return;
        }
        int start = 0;

        try {
            int dataCount = dataList.size();
            QRomLog.i(this.TAG, "Aidl synOtherStatData2Rom data cnt = " + dataCount);
            while (start < dataCount) {
                int end = start + 2000;
                end = (end > dataCount) ? dataCount : end;
                byte[] data = CommonUtils.serializeDetailList(dataList.subList(start, end));
                int ret = 0;
                if (BuildConfig.needsRomBridge(getContext())) {
                    ret = RomSysProxyer.getInstance().synStatDataType2(getContext(), data);
                    QRomLog.i(this.TAG, "synOtherStatData2Rom ->framework resp = " + ret);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("translateOtherDeviceData", data);
                    ContentResolver contentResolver = getContext().getContentResolver();
                    Uri appStatDataUri = AppUriFactory.getOtherDeviceStatUri(getContext());
                    ret = contentResolver.update(appStatDataUri, cv, null, null);
                    QRomLog.i(this.TAG, "synOtherStatData2Rom ->normal resp = " + ret);
                }
                if (ret > 0) {
                    // The bounds of the _id range given to deleteOtherDeviceData are the record
                    // times of the batch's first and last items.
                    long time = dataList.get(end - 1).getRecordTime();
                    long firstTime = dataList.get(start).getRecordTime();
                    QRomLog.i(this.TAG, time + ":stat");
                    deleteOtherDeviceData("_id >=? AND _id <=? ", new String[] {
                        String.valueOf(firstTime), String.valueOf(time)
                    });
                }
                start = end;
            }
        } catch (Exception ex) {
            // Any exception ends the whole run; batches deleted before it stay deleted.
            QRomLog.w(this.TAG, ex);
        }
    }

}
