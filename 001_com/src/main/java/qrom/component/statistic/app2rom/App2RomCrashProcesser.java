/*
 * Crash reporter for app-to-rom mode that hands stored crash records to the rom. syncCrashToRom
 * reads all crash rows in ascending _id order and serializes them in batches of up to 200. It
 * sends each batch through RomSysProxyer when BuildConfig asks for the rom bridge, and otherwise
 * as an update on a content provider URI. A batch that the receiver accepts is passed to
 * saveAppPackages before the next batch is sent.
 */
package qrom.component.statistic.app2rom;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.util.ArrayList;

import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.manager.CrashReporter;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.uri.AppUriFactory;
import qrom.component.statistic.romsys.RomSysProxyer;

public final class App2RomCrashProcesser extends CrashReporter {

    public App2RomCrashProcesser(StatisticDataDbProcessor processor) {
        super(processor);
        this.tag = "QStatApp2RomCrashProcesser";
    }

    /**
     * 同步异常日志数据到rom（每批最多200条）
     */
    public final void syncCrashToRom() {
        ArrayList<CrashItemData2> dataList = this.dataStore.queryCrashItems(null, null, "_id ASC");

        if (dataList == null || dataList.isEmpty()) {
            QRomLog.w(tag, "synCrash2Rom -> crash datas is empty");
            return;
        }
        int start = 0;

        try {
            int dataCount = dataList.size();
            QRomLog.i(this.tag, "synCrash2Rom -> Aidl getDataFromApp data cnt = " + dataCount);
            // Example: 450 rows give batches [0,200), [200,400) and [400,450); end is clamped to
            // dataCount, so the last subList never overruns.
            while (start < dataCount) {
                int end = start + 200;
                end = (end > dataCount) ? dataCount : end;
                byte[] data = CommonUtils.serializeItemList(dataList.subList(start, end));

                int ret = 0;
                // Both routes return an int, and only its sign is checked below.
                if (BuildConfig.needsRomBridge(this.getContext())) {
                    ret = RomSysProxyer.getInstance().synStatDataType1(getContext(), data);
                    QRomLog.i(tag, "synStatisticCrashData2Rom ->framework resp = " + ret);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("translateStatDatas", data);
                    ContentResolver contentResolver = getContext().getContentResolver();
                    Uri crashUri = AppUriFactory.getTranslateAppCrashDatasUri(getContext());
                    ret = contentResolver.update(crashUri, cv, null, null);
                    QRomLog.i(tag, "synStatisticCrashData2Rom ->normal resp = " + ret);
                }
                // Only a positive result removes rows and records the sync time; otherwise the
                // rows stay stored and the remaining batches wait for a later run.
                if (ret > 0) {
                    // The crash time of the batch's last item becomes the bound for the _id <= ?
                    // selection.
                    long id = dataList.get(end - 1).getCrashTime();
                    QRomLog.i(tag, id + ":crash");
                    saveAppPackages("_id <=? ", new String[] {
                        String.valueOf(id)
                    });
                    StatisticPrefs.setApp2romSyncDataSuccTime(getContext(), System.currentTimeMillis());
                } else {
                    break;
                }
                start = end;
            }
            QRomLog.i(this.tag, "synCrash2Rom -> syn end");

        } catch (Exception ex) {
            // Any exception, such as one from serialization or the provider, ends the whole run;
            // batches already accepted stay handled.
            QRomLog.w(tag, ex);
        }
    }

}
