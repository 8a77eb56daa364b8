package qrom.component.statistic.rom;

import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.b.IStatisticRomService;

/**
 * Binder stub through which other processes hand lists of statistic and crash data to this ROM
 * statistics process.
 */
public final class RomServiceBinder extends IStatisticRomService.Stub
{
  @Override
  public final int reportOtherDevices(List paramList)
  {
    // Returns 1 once a non-empty list is posted; null or empty lists are dropped and return 0.
    if ((paramList != null) && (paramList.size() > 0))
    {
      StatProviderImpl.getInstance().getStatImpl().getDataManager().postListData(paramList);
      QRomLog.i("QStatisticRomServiceBinder", "triggerStatisticData:" + paramList.size());
      return 1;
    }
    return 0;
  }

  @Override
  public final int reportItems(List paramList)
  {
    if ((paramList != null) && (paramList.size() > 0))
    {
      StatProviderImpl.getInstance().getStatImpl().getDataManager().postPendingData(paramList);
      QRomLog.i("QStatisticRomServiceBinder", "triggerCrashData:" + paramList.size());
      return 1;
    }
    return 0;
  }
}
