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
  public DataProcesser(StatisticDataDbProcessor paramStatisticDataDbProcessor){
	  super(paramStatisticDataDbProcessor);
	  this.TAG="QStatRomDataProcesser";
  }

  /**
   * Keeps one version record per package. A new package gets a row; an existing row changes only
   * when the new version compares higher. Empty package or version is ignored.
   */
  public final void updateAppVersion(String paramString1, String paramString2)
  {
    if ((TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)))
      return;
    String[] arrayOfString = new String[1];
    arrayOfString[0] = paramString1;
    List localList = this.dataStore.queryTmsVersions("app_package = ?", arrayOfString);
    if ((localList != null) && (localList.size() > 0))
    {
      TmsRecord localTmsRecord = (TmsRecord)localList.get(0);
      // Only a result of -1 updates the stored row; 0 or 1 leaves it unchanged.
      if (TmsConfigParser.compareVersion(localTmsRecord.getTmsVersion(), paramString2) == -1)
      {
        localTmsRecord.setTmsVersion(paramString2);
        dataStore.updateTmsVersion(localTmsRecord);
        QRomLog.d(this.TAG, "update app tms ver by:" + localTmsRecord.getAppPackage());
      }
      return;
    }
    TmsRecord localTmsRecord = new TmsRecord();
    localTmsRecord.setAppPackage(paramString1);
    localTmsRecord.setTmsVersion(paramString2);
    localTmsRecord.setExtraData("");
    dataStore.insertTmsVersion(localTmsRecord);
    QRomLog.d(this.TAG, "insert app tms ver by:" + localTmsRecord.getAppPackage());
  }

  /**
   * True only when neither the oldest common item nor the oldest special item has a different app
   * version. A package with no stored items passes. Empty arguments give false.
   */
  public final boolean needsDataReport(String paramString1, String paramString2)
  {
    boolean bool = false;
    if ((!TextUtils.isEmpty(paramString1)) && (!TextUtils.isEmpty(paramString2)))
    {
      int i = compareVersion(this.dataStore.queryCommonItems("app_package=?", new String[] { paramString1 }, "_id ASC LIMIT 1"), paramString2);
      int j = compareVersion(dataStore.querySpecialItems("app_package=?", new String[] { paramString1 }, "_id ASC LIMIT 1"), paramString2);
      if ((i != 1) && (j != 1))
        bool = true;
    }
    return bool;
  }

  /**
   * -1 when nothing is stored, 0 when the first item has the same version, 1 when it differs.
   */
  private static int compareVersion(ArrayList paramArrayList, String paramString)
  {
    if (paramArrayList == null)
      return -1;
    if (paramString.equals(((StatisticItemData)paramArrayList.get(0)).getAppVersion()))
      return 0;
    return 1;
  }
}
