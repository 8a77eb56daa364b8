/*
 * Stores crash records in the statistic database and uploads them in batches over WUP, tracking
 * how many requests are still pending and whether they all succeeded. isReportTimeExpired2 limits
 * automatic sends using stored send, success and retry-count preferences, while reportCrashByTools
 * sends without those limits. The onWupSuccess and onWupFailure callbacks, delivered through
 * BaseDataManager's work thread, delete the uploaded records and, once the last request has
 * replied, either record success or schedule a retry 5 minutes later, up to three tries.
 * setContext must be called before any method that reads the context.
 */
package qrom.component.statistic.basic.manager;

import TRom.TRomInfo;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.ArrayList;

import com.tencent.beacon.a.a.a_2;
import com.tencent.tws.provider.CommonUtils;
import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.d.CrashCacheProcessor;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.report.StatReportExtraData;
import qrom.component.statistic.basic.report.StatWupDataFactory;
import qrom.component.statistic.basic.report.StatWupEngine;

public class CrashReporter extends CrashCacheProcessor
{
  protected StatisticDataDbProcessor dataStore;
  private Context context;
  /**
   * True from the first accepted request until the last reply; while it is true, new sends and
   * storeCrashRecord writes are refused.
   */
  private boolean reporting = false;
  /**
   * Number of accepted requests still awaiting a reply; each reply lowers it by one.
   */
  private int pendingCount = 0;
  /**
   * Set false by any failed reply; read when pendingCount reaches zero to decide between recording
   * success and retrying.
   */
  private boolean lastReportOk = true;
  /**
   * 1 when idle, when there is no data, or when the retries are used up; 2 after the network check
   * fails and 3 when the screen is off, as set in isNetworkAvailable.
   */
  private int reportState = 1;

  public CrashReporter(StatisticDataDbProcessor dbProcessor)
  {
    this.dataStore = dbProcessor;
  }

  public final void saveAppInfo(String appPackage, String appVersion)
  {
    this.dataStore.deleteCrashByVersion(appPackage, appVersion);
  }

  public final void saveAppPackages(String selection, String[] selectionArgs)
  {
    this.dataStore.deleteCrash(selection, selectionArgs);
  }

  /**
   * Has a side effect: a freshly built crash report is saved to the database and counts as data;
   * otherwise the answer depends on whether the stored count is above zero.
   */
  public final boolean hasCrashData()
  {
    boolean hasData = true;
    CrashItemData2 crashItem = buildCrashReport(this.context, this.dataStore);
    if (crashItem != null)
    {
      QRomLog.i(this.tag, "isHasCrashDatas -> getRQDCrashData");
      this.dataStore.saveCrashItem(crashItem);
    }
    else
    {
      int crashCount = this.dataStore.getCrashCount();
      QRomLog.i(this.tag, "isHasCrashDatas -> getCrashCnt = " + crashCount);
      if (crashCount <= 0)
        hasData = false;
    }
    return hasData;
  }

  public final void cacheCrash2Store(CrashItemData2 crashItem)
  {
    if (crashItem == null)
      return;
    QRomLog.d(this.tag, "cacheCrash2Store -> crash to db.");
    this.dataStore.saveCrashItem(crashItem);
  }

  public final boolean isReportTimeExpired2()
  {
    if (!this.reporting)
    {
      Context ctx = this.context;
      // The exception is thrown only while no report is running, because the context is read only
      // then.
      if (ctx == null)
        throw new IllegalStateException("isReportTimeExpired() called on uninitialized QStatisticRomEngine.");
      long now = System.currentTimeMillis();
      long lastSendTime = StatisticPrefs.getLastsSendReportCrashTime(ctx);
      long sinceLastSend = now - lastSendTime;
      String today = a_2.b(now);
      String lastSendDay = a_2.b(lastSendTime);
      // the retry count starts over after 4 hours or when the formatted times differ
      boolean windowReset = (sinceLastSend > 14400000L) || (!today.equals(lastSendDay));
      // Clearing the retry count here lets a new window send again, even if three tries had been
      // used.
      if (windowReset)
        StatisticPrefs.setRetryReportDataCrashCount(ctx, 0);
      long lastSuccessTime = StatisticPrefs.getLastsReportCrashSuccessTime(ctx);
      int retryCount = StatisticPrefs.getRetryReportDataCrashCount(ctx);
      QRomLog.i(this.tag, "isReportTimeExpired -> subTime = " + sinceLastSend + ", lastSendTime = " + lastSendTime + ", sendCnt = " + retryCount + ", lastSuces = " + lastSuccessTime);
      boolean sendData = true;
      // Inside a window, a send is skipped if the last send was within 300,000 ms (5 minutes), if
      // no send has come after the last success, or if 3 tries have been used; for example, 10
      // minutes after a failed send with count 1, it sends.
      if ((!windowReset) && ((sinceLastSend <= 300000L) || (lastSendTime <= lastSuccessTime) || (retryCount >= 3)))
      {
        QRomLog.w(this.tag, "isReportTimeExpired -> not send data ");
        sendData = false;
      }
      else
      {
        QRomLog.w(this.tag, "isReportTimeExpired -> send data ： true ");
      }
      if (sendData)
      {
        QRomLog.d(this.tag, "request crash data start");
        sendCrashDataToWup(501);
        QRomLog.d(this.tag, "request crash data end, mIsReporttingData=" + this.reporting);
        // reporting is true only if at least one request was accepted; only then are the send time
        // and retry count updated.
        if (this.reporting)
        {
          QRomLog.d(this.tag, "reportCrashInfo -> record send time...");
          StatisticPrefs.setLastsSendReportCrashTime(this.context, System.currentTimeMillis());
          int currentCount = StatisticPrefs.getRetryReportDataCrashCount(this.context);
          StatisticPrefs.setRetryReportDataCrashCount(this.context, currentCount + 1);
        }
        else
        {
          QRomLog.d(this.tag, "reportCrashInfo -> data is empty, not send");
        }
        // Returns whether requests are now pending, not whether the time window allowed a send.
        return this.reporting;
      }
    }
    QRomLog.i(this.tag, "reportCrashInfo -> time is not ok, or data isReportting = " + this.reporting);
    return false;
  }

  /**
   * Skips every time check and retry limit; it is refused only while an upload is already pending,
   * and returns true even when nothing was sent.
   */
  public final boolean reportCrashByTools()
  {
    if (this.reporting)
    {
      QRomLog.d(this.tag, "reporttCrashInfo by tools  ->  is reporting: " + this.reporting);
      return false;
    }
    QRomLog.d(this.tag, "request crash data by tools start");
    sendCrashDataToWup(400);
    QRomLog.d(this.tag, "request data by tools end, mIsReporttingData=" + this.reporting);
    return true;
  }

  public final void storeCrashRecord(CrashItemData2 crashItem)
  {
    if ((crashItem == null) || (crashItem.getData() == null) || (crashItem.getData().length == 0))
    {
      QRomLog.w(this.tag, "cacheCrash2Store -> crash data is empty");
      return;
    }
    String appPackage = crashItem.getAppPackage();
    String appVersion = crashItem.getAppVersion();
    if ((TextUtils.isEmpty(appPackage)) || (TextUtils.isEmpty(appVersion)))
    {
      QRomLog.w(this.tag, "cacheCrash2Store -> crash app info is err");
      return;
    }
    // Writes are refused while requests are pending, so records cannot be added during an upload
    // whose batches are already built.
    if (this.reporting)
    {
      QRomLog.w(this.tag, "saveCache2DB -> data is reporting cancel request");
      return;
    }
    this.dataStore.saveCrashItem(crashItem);
  }

  private boolean isNetworkAvailable()
  {
    try
    {
      // The screen check runs first, so with the screen off the state is 3 whatever the network
      // is; any exception returns false without changing the state.
      if (!((PowerManager)this.context.getSystemService("power")).isScreenOn())
      {
        QRomLog.d(this.tag, "report fail: screen not on");
        this.reportState = 3;
        return false;
      }
      if (!a_2.b(this.context))
      {
        QRomLog.d(this.tag, "report fail: no network");
        this.reportState = 2;
        return false;
      }
      return true;
    }
    catch (Exception e)
    {
      QRomLog.w(this.tag, e);
    }
    return false;
  }

  private void sendCrashDataToWup(int operType)
  {
    Context ctx = this.context;
    if (!isNetworkAvailable())
    {
      QRomLog.w(this.tag, "reportCrashInfo -> no network or screen is on");
      return;
    }
    if (!a_2.c(ctx))
    {
      QRomLog.d(this.tag, "current network is not wifi");
      return;
    }
    // Outside app mode, a freshly built crash report is stored first, so it is included in this
    // upload.
    if ((!BuildConfig.isAppMode(ctx)) && (this.dataStore != null) && (ctx != null))
    {
      CrashItemData2 crashItem = buildCrashReport(ctx, this.dataStore);
      storeCrashRecord(crashItem);
    }
    this.dataStore.deleteExpiredCrash();
    // Expired records are deleted first, so a database holding only expired crashes counts as
    // empty and nothing is sent.
    if (this.dataStore.getCrashCount() <= 0)
    {
      QRomLog.d(this.tag, "no data report cancel");
      this.reportState = 1;
      return;
    }
    while (true)
    {
      // Loads batches until loadCrashModules returns null; each batch is sent as one request, and
      // any batch may fail without stopping the rest.
      ArrayList crashModules = this.dataStore.loadCrashModules();
      if (crashModules == null)
        break;
      StatWupEngine wupEngine = StatWupEngine.getInstance().ensureStarted();
      TRomInfo romInfo = wupEngine.buildRomInfo();
      // Type 2 sends the reply to BaseDataManager's crash branch; the package list is read back
      // from the 'statPackages' extra in onWupSuccess.
      StatReportExtraData extraData = new StatReportExtraData(true, 2, this.dataStore.getCrashModulePackages());
      // Only a positive return from sendWupRequest counts as accepted and adds to pendingCount, so
      // each accepted request is matched by one later reply.
      if (wupEngine.sendWupRequest(operType, StatWupDataFactory.buildReportPacket(3, romInfo, crashModules, StatisticPrefs.getRomTmsMaxVer(this.context)), extraData) <= 0)
      {
        QRomLog.d(this.tag, "report crash db data to wup: fail req");
      }
      else
      {
        this.reporting = true;
        this.pendingCount += 1;
        QRomLog.d(this.tag, "report crash db data to wup, size=:" + crashModules.size());
      }
    }
    this.dataStore.clearCrashPackages();
  }

  private void resetReportState()
  {
    this.reporting = false;
    this.pendingCount = 0;
    this.lastReportOk = true;
  }

  private void scheduleRetry()
  {
    // Once 3 tries are counted, the state goes back to idle and no further report is scheduled
    // until the retry count is cleared.
    if (StatisticPrefs.getRetryReportDataCrashCount(this.context) >= 3)
    {
      this.reportState = 1;
      return;
    }
    StatProviderImpl.getInstance().getStatImpl().getDataManager().scheduleReport(300000L);
  }

  public final boolean isNetConnected()
  {
    QRomLog.i(this.tag, "net connect, mReportDataState=" + this.reportState);
    // True only when the last send stopped at the screen check or the network check.
    return (this.reportState == 2) || (this.reportState == 3);
  }

  public final void onWupSuccess(StatReportExtraData extraData)
  {
    if (extraData != null)
    {
      // Only the packages carried by this request are deleted, so the records from other batches
      // stay until their own replies.
      ArrayList sentPackages = (ArrayList)extraData.getWupExtraData("statPackages");
      this.dataStore.deleteCrashByPackages(sentPackages);
    }
    QRomLog.d(this.tag, "onWupDipatchSucessed->report crash data success");
    CommonUtils.logStat("上报: ", "上报Crash数据成功");
    // For example, with three batches sent, pendingCount goes 3, 2, 1, 0; only the reply that
    // takes it to 0 finishes the upload.
    this.pendingCount -= 1;
    if (this.pendingCount <= 0)
    {
      // All replies succeeded: the success time is stored, so isReportTimeExpired2 skips sending
      // until a newer send is recorded or a new window starts.
      if (this.lastReportOk)
      {
        StatisticPrefs.setLastsReportCrashSuccessTime(this.context, System.currentTimeMillis());
        this.reportState = 1;
      }
      else
      {
        scheduleRetry();
      }
      // Runs after either branch, so reporting is cleared and new sends are allowed once the last
      // reply arrives.
      resetReportState();
    }
  }

  public final void onWupFailure()
  {
    this.pendingCount -= 1;
    // One failure marks the whole upload as failed, even if the other batches succeed later.
    this.lastReportOk = false;
    if (this.pendingCount <= 0)
    {
      scheduleRetry();
      resetReportState();
    }
    QRomLog.d(this.tag, "onWupDipatchSucessed->report crash data fail");
    CommonUtils.warnStat("上报: ", "上报Crash数据失败，自动启动重试逻辑，最多重试3次");
  }

  public final void setContext(Context context)
  {
    this.context = context;
  }

  public final Context getContext()
  {
    return this.context;
  }
}
