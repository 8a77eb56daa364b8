/*
 * Keeps per-package version state for the ROM statistics cache. updateAppVersion inserts or raises
 * a package's TMS version record, and needsDataReport checks an item's app version against the
 * oldest stored common and special rows. RomDataManager calls both from its work-handler messages.
 */
package qrom.component.statistic.rom;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.manager.DataProcesserBase;
import qrom.component.statistic.basic.tms.TmsConfigParser;
import qrom.component.statistic.basic.tms.TmsRecord;

public final class DataProcesser extends DataProcesserBase
{
  public DataProcesser(StatisticDataDbProcessor dbProcessor){
	  super(dbProcessor);
	  this.TAG="QStatRomDataProcesser";
  }

  public final void updateAppVersion(String appPackage, String tmsVersion)
  {
    // An empty package or version is ignored, so nothing is written.
    if ((TextUtils.isEmpty(appPackage)) || (TextUtils.isEmpty(tmsVersion)))
      return;
    String[] selectionArgs = new String[1];
    selectionArgs[0] = appPackage;
    List records = this.dataStore.queryTmsVersions("app_package = ?", selectionArgs);
    // With an existing record, the version is replaced only when compareVersion returns -1 for
    // stored versus incoming; otherwise the method returns without inserting a second record.
    if ((records != null) && (records.size() > 0))
    {
      TmsRecord tmsRecord = (TmsRecord)records.get(0);
      if (TmsConfigParser.compareVersion(tmsRecord.getTmsVersion(), tmsVersion) == -1)
      {
        tmsRecord.setTmsVersion(tmsVersion);
        dataStore.updateTmsVersion(tmsRecord);
        QRomLog.d(this.TAG, "update app tms ver by:" + tmsRecord.getAppPackage());
      }
      return;
    }
    TmsRecord tmsRecord = new TmsRecord();
    tmsRecord.setAppPackage(appPackage);
    tmsRecord.setTmsVersion(tmsVersion);
    tmsRecord.setExtraData("");
    dataStore.insertTmsVersion(tmsRecord);
    QRomLog.d(this.TAG, "insert app tms ver by:" + tmsRecord.getAppPackage());
  }

  public final boolean needsDataReport(String appPackage, String appVersion)
  {
    boolean needsReport = false;
    if ((!TextUtils.isEmpty(appPackage)) && (!TextUtils.isEmpty(appVersion)))
    {
      int commonResult = compareVersion(this.dataStore.queryCommonItems("app_package=?", new String[] { appPackage }, "_id ASC LIMIT 1"), appVersion);
      int specialResult = compareVersion(dataStore.querySpecialItems("app_package=?", new String[] { appPackage }, "_id ASC LIMIT 1"), appVersion);
      // For example, a common first row at "1.0" with incoming "1.1" gives 1 and blocks the item,
      // while a null query result (-1) does not block it.
      if ((commonResult != 1) && (specialResult != 1))
        needsReport = true;
    }
    return needsReport;
  }

  /**
   * Returns -1 for a null list, 0 when the first item's version equals appVersion, and 1
   * otherwise.
   */
  private static int compareVersion(ArrayList items, String appVersion)
  {
    if (items == null)
      return -1;
    if (appVersion.equals(((StatisticItemData)items.get(0)).getAppVersion()))
      return 0;
    return 1;
  }
}
