/*
 * Binder entry points through which other processes hand lists to the ROM data manager.
 * reportOtherDevices forwards through postListData, and reportItems forwards through
 * postPendingData.
 */
package qrom.component.statistic.rom;

import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.b.IStatisticRomService;

public final class RomServiceBinder extends IStatisticRomService.Stub
{
  @Override
  public final int reportOtherDevices(List dataList)
  {
    // A null or empty list is ignored and returns 0; a forwarded list returns 1.
    if ((dataList != null) && (dataList.size() > 0))
    {
      StatProviderImpl.getInstance().getStatImpl().getDataManager().postListData(dataList);
      QRomLog.i("QStatisticRomServiceBinder", "triggerStatisticData:" + dataList.size());
      return 1;
    }
    return 0;
  }

  @Override
  public final int reportItems(List dataList)
  {
    if ((dataList != null) && (dataList.size() > 0))
    {
      StatProviderImpl.getInstance().getStatImpl().getDataManager().postPendingData(dataList);
      QRomLog.i("QStatisticRomServiceBinder", "triggerCrashData:" + dataList.size());
      return 1;
    }
    return 0;
  }
}
