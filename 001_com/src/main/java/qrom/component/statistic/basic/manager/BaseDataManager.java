package qrom.component.statistic.basic.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

import com.tencent.beacon.a.a.a_2;
import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.StatTimerEngine;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.report.StatReportExtraData;
import qrom.component.wup.QRomWupReqExtraData;

/**
 * Every public post method only enqueues a message code; all real work runs in handleMessage on
 * the StatTimerEngine looper, so cache and dataStore are touched from that single thread.
 */
public abstract class BaseDataManager
  implements Handler.Callback
{
  protected String logTag = "QStatisticBaseDataManager";
  protected StatisticEngine engine = null;
  private String dbName = "qstatistic_database.db";
  protected Handler workHandler;
  protected StatisticDataDbProcessor dataStore;
  protected DataProcesserBase cache;
  protected CrashReporter crashReporter;
  private Context context;

  public BaseDataManager(StatisticEngine paramStatisticEngine, String paramString)
  {
    this.engine = paramStatisticEngine;
    this.dbName = (a_2.b(paramString) ? "qstatistic_database.db" : paramString);
  }

  public BaseDataManager(StatisticEngine paramStatisticEngine)
  {
    this(paramStatisticEngine, null);
  }

  /**
   * Must run before any post, schedule or dispatch method, which all use workHandler without a
   * null check.
   */
  public final void startUp(Context paramContext)
  {
    this.context = paramContext;
    // Repeat calls keep the existing store and handler, but onInit runs again each time.
    if (this.dataStore == null)
      this.dataStore = new StatisticDataDbProcessor(paramContext, this.dbName);
    if (this.workHandler == null)
    {
      QRomLog.i(this.logTag, "=== startUp -> new mDataWorkHandler  ");
      this.workHandler = new Handler(StatTimerEngine.getInstance().getLooper(), this);
    }
    onInit(paramContext);
  }

  protected abstract void onInit(Context paramContext);

  public void onReady()
  {
  }

  /**
   * Drops every queued message, then puts a code 2 with arg1 = 1 at the front so the cache is
   * flushed once more and then closed. Post methods need a new startUp after this.
   */
  public final void shutdown()
  {
    QRomLog.i(this.logTag, "shutdown = " + Process.myPid() + ", threadId = " + Thread.currentThread().getId());
    if (this.workHandler != null)
    {
      this.workHandler.removeCallbacksAndMessages(null);
      Message localMessage = this.workHandler.obtainMessage(2);
      localMessage.arg1 = 1;
      this.workHandler.sendMessageAtFrontOfQueue(localMessage);
      this.workHandler = null;
    }
  }

  public final void cacheRecord(StatisticItemData paramStatisticItemData)
  {
    Message localMessage = this.workHandler.obtainMessage(1, paramStatisticItemData);
    this.workHandler.sendMessage(localMessage);
  }

  public final void flushToDb()
  {
    scheduleCacheToDb(0L);
  }

  public final void postAppInfo(String paramString1, String paramString2)
  {
    sendAppInfoDelayed(paramString1, paramString2);
  }

  public final void flushCache()
  {
    onFlush();
  }

  public void onStateChanged(boolean paramBoolean)
  {
  }

  /**
   * Sent to the front so the flush runs before more queued records grow the cache further.
   */
  protected final void sendCacheToDbAtFront()
  {
    Message localMessage = this.workHandler.obtainMessage(2);
    this.workHandler.sendMessageAtFrontOfQueue(localMessage);
  }

  /**
   * Records with an empty package or version are dropped. The 3000 ms delay defers the update
   * behind work already queued.
   */
  public final void sendAppInfoDelayed(String paramString1, String paramString2)
  {
    if ((TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)))
      return;
    Bundle localBundle = new Bundle();
    localBundle.putString("key_app_package", paramString1);
    localBundle.putString("key_app_version", paramString2);
    Message localMessage = this.workHandler.obtainMessage(7);
    localMessage.setData(localBundle);
    this.workHandler.sendMessageDelayed(localMessage, 3000L);
  }

  public void onAppInfo(String paramString1, String paramString2)
  {
  }

  protected void onFlush()
  {
  }

  public final void scheduleReport(long paramLong)
  {
    Message localMessage = this.workHandler.obtainMessage(4);
    this.workHandler.sendMessageDelayed(localMessage, paramLong);
  }

  public void onReset()
  {
  }

  public final void postListData(List paramList)
  {
    Message localMessage = this.workHandler.obtainMessage(12);
    localMessage.obj = paramList;
    this.workHandler.sendMessage(localMessage);
  }

  public final void postOtherDeviceData(List paramList)
  {
    Message localMessage = this.workHandler.obtainMessage(16);
    localMessage.obj = paramList;
    this.workHandler.sendMessage(localMessage);
  }

  public final void postPendingData(List paramList)
  {
    Message localMessage = this.workHandler.obtainMessage(13);
    localMessage.obj = paramList;
    this.workHandler.sendMessage(localMessage);
  }

  public final void postOtherCrashData(List paramList)
  {
    Message localMessage = this.workHandler.obtainMessage(17);
    localMessage.obj = paramList;
    this.workHandler.sendMessage(localMessage);
  }

  public final void postExternalCrash(CrashItemData2 paramCrashItemData2)
  {
    Message localMessage = this.workHandler.obtainMessage(15);
    localMessage.obj = paramCrashItemData2;
    this.workHandler.sendMessage(localMessage);
  }

  /**
   * Codes 400 and 501 both become message 5, and 502 becomes message 10; other codes are ignored.
   * Results jump the queue so state is settled before any queued report runs.
   */
  public final void dispatchWupSuccess(int paramInt, QRomWupReqExtraData paramQRomWupReqExtraData)
  {
    StatReportExtraData localStatReportExtraData = (StatReportExtraData)paramQRomWupReqExtraData;
    Message localMessage;
    switch (paramInt)
    {
    default:
      return;
    case 400:
    case 501:
      localMessage = this.workHandler.obtainMessage(5);
      localMessage.obj = localStatReportExtraData;
      this.workHandler.sendMessageAtFrontOfQueue(localMessage);
      return;
    case 502:
      localMessage = this.workHandler.obtainMessage(10);
      localMessage.obj = localStatReportExtraData;
      this.workHandler.sendMessageAtFrontOfQueue(localMessage);
      return;
    }
  }

  /**
   * Only 501 and 502 failures are handled, so a failed 400 request changes nothing here.
   */
  public final void dispatchWupFailure(int paramInt, QRomWupReqExtraData paramQRomWupReqExtraData)
  {
    StatReportExtraData localStatReportExtraData = (StatReportExtraData)paramQRomWupReqExtraData;
    Message localMessage;
    switch (paramInt)
    {
    default:
      return;
    case 501:
      localMessage = this.workHandler.obtainMessage(6);
      localMessage.obj = localStatReportExtraData;
      this.workHandler.sendMessageAtFrontOfQueue(localMessage);
      return;
    case 502:
      localMessage = this.workHandler.obtainMessage(11);
      localMessage.obj = localStatReportExtraData;
      this.workHandler.sendMessageAtFrontOfQueue(localMessage);
      return;
    }
  }

  public final void cancelScheduledReport()
  {
    this.workHandler.removeMessages(4);
  }

  /** Records the package's TMS version on the work thread. */
  public final void updateTmsVersion(final String appPackage, final String version)
  {
    this.workHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (cache != null)
          cache.updateAppVersion(appPackage, version);
      }
    });
  }

  /** Only the app-to-ROM manager has data to sync. */
  public void forceSync()
  {
  }

  // StatProviderImpl's names for the post methods above.
  public final void addStatDatas(List paramList)
  {
    postListData(paramList);
  }

  public final void addCrashDatas(List paramList)
  {
    postPendingData(paramList);
  }

  public final void addOtherDeviceStatDatas(List paramList)
  {
    postOtherDeviceData(paramList);
  }

  public final void addOtherDeviceCrashDatas(List paramList)
  {
    postOtherCrashData(paramList);
  }

  public final void scheduleCacheToDb(long paramLong)
  {
    Message localMessage = this.workHandler.obtainMessage(2);
    this.workHandler.sendMessageDelayed(localMessage, paramLong);
  }

  @Override
  public boolean handleMessage(Message paramMessage)
  {
    // While the stat model is closed, every message is consumed without work, including the
    // shutdown flush.
    if (StatProviderImpl.getInstance().isStatModelClosed())
      return true;
    switch (paramMessage.what)
    {
    default:
      return false;
    // Each case catches Throwable and returns false, so one bad message cannot stop the shared
    // looper.
    case 1:
      try
      {
        this.cache.addRecord((StatisticItemData)paramMessage.obj);
        // The flush fires once the cache holds 21 or more records.
        if (this.cache.getCacheSize() > 20)
        {
          QRomLog.i(this.logTag, "max cache count, cache to db");
          sendCacheToDbAtFront();
        }
        return true;
      }
      catch (Throwable localThrowable4)
      {
        QRomLog.trace(-4, this.logTag, localThrowable4);
        return false;
      }
    case 2:
      try
      {
        this.cache.flush();
        if ((!BuildConfig.isAppMode(this.context)) && (this.crashReporter != null))
        {
          // A negative difference means the clock went back, which also forces a check. The check
          // time is stored whether or not crash data was found.
          long l1 = System.currentTimeMillis() - StatisticPrefs.getRqdCrashTime(this.context);
          // check for crash data at most every 2 hours
          if ((l1 < 0L) || (l1 > 7200000L))
          {
            boolean bool = this.crashReporter.hasCrashData();
            StatisticPrefs.setRqdCrashTime(this.context, System.currentTimeMillis());
            QRomLog.i(this.logTag, "handleMsg->Cache To DB  isHasCrash = " + bool);
          }
        }
        // arg1 = 1 is set only by shutdown. Here cache and engine are released instead of waking
        // the service.
        if (paramMessage.arg1 == 1)
        {
          QRomLog.d(this.logTag, "Cache To DB onDestroy");
          if (this.cache != null)
          {
            QRomLog.d(this.logTag, "release, close cacheProcess");
            QRomLog.i(this.logTag, "release, close cacheProcess");
            this.cache.close();
            this.cache = null;
          }
          StatTimerEngine.getInstance().release(this.engine.getManager());
          this.engine = null;
        }
        else
        {
          this.engine.wakeupTcmService2();
        }
        return true;
      }
      catch (Throwable localThrowable2)
      {
        QRomLog.trace(-4, this.logTag, localThrowable2);
        return false;
      }
    case 5:
      try
      {
        StatReportExtraData localStatReportExtraData = (StatReportExtraData)paramMessage.obj;
        // Request type 1 belongs to the stat cache and type 2 to the crash reporter.
        switch (localStatReportExtraData.getReqDataType())
        {
        case 1:
          this.cache.sendData(localStatReportExtraData);
          break;
        case 2:
          if (this.crashReporter != null)
            this.crashReporter.onWupSuccess(localStatReportExtraData);
          break;
        default:
          break;
        }
        return true;
      }
      catch (Throwable localThrowable5)
      {
        QRomLog.trace(-4, this.logTag, localThrowable5);
        return false;
      }
    case 6:
      try
      {
        switch (((StatReportExtraData)paramMessage.obj).getReqDataType())
        {
        case 1:
          this.cache.cancelReport();
          break;
        case 2:
          if (this.crashReporter != null)
            this.crashReporter.onWupFailure();
          break;
        default:
          break;
        }
        return true;
      }
      catch (Throwable localThrowable6)
      {
        QRomLog.trace(-4, this.logTag, localThrowable6);
        return false;
      }
    case 4:
      try
      {
        QRomLog.i(this.logTag, "handleMsg->Report Data Start");
        this.cache.flushByType(7);
        // Removing queued code 4 after the flush collapses a burst of report requests into this
        // single run.
        this.workHandler.removeMessages(4);
        if (this.crashReporter != null)
          this.crashReporter.isReportTimeExpired2();
        this.cache.reportAll();
        return true;
      }
      catch (Throwable localThrowable1)
      {
        QRomLog.trace(-4, this.logTag, localThrowable1);
        return false;
      }
    case 9:
      try
      {
        QRomLog.i(this.logTag, "handleMsg->Report Spe Data Start");
        this.cache.reportSpecialData();
        return true;
      }
      catch (Throwable localThrowable3)
      {
        QRomLog.trace(-4, this.logTag, localThrowable3);
        return false;
      }
    case 10:
      try
      {
        this.cache.handleWupError((StatReportExtraData)paramMessage.obj);
        return true;
      }
      catch (Throwable localThrowable7)
      {
        QRomLog.trace(-4, this.logTag, localThrowable7);
        return false;
      }
    case 11:
      try
      {
        this.cache.syncData();
        return true;
      }
      catch (Throwable localThrowable8)
      {
        QRomLog.trace(-4, this.logTag, localThrowable8);
        return false;
      }
    case 7:
      try
      {
        Bundle localBundle = paramMessage.getData();
        if (localBundle != null)
        {
          String str1 = localBundle.getString("key_app_package");
          String str2 = localBundle.getString("key_app_version");
          QRomLog.d(this.logTag, "appPkg:" + str1 + ", appVer:" + str2);
          this.cache.updateAppInfo(str1, str2);
          this.cache.updateAppVersion(str1, str2);
          if (this.crashReporter != null)
            this.crashReporter.saveAppInfo(str1, str2);
        }
        return false;
      }
      catch (Throwable localThrowable9)
      {
        QRomLog.trace(-4, this.logTag, localThrowable9);
        return false;
      }
    case 8:
      try
      {
        if (this.crashReporter != null)
          this.crashReporter.reportCrashByTools();
        // Pending data is cleared before it is persisted, in this order.
        this.cache.clearPending();
        this.cache.persistPending();
        return true;
      }
      catch (Throwable localThrowable10)
      {
        QRomLog.trace(-4, this.logTag, localThrowable10);
        return false;
      }
    case 15:
      try
      {
        QRomLog.d(this.logTag, "handleMsg->External Crash to DB");
        CrashItemData2 localCrashItemData2 = (CrashItemData2)paramMessage.obj;
        this.crashReporter.cacheCrash2Store(localCrashItemData2);
        return true;
      }
      catch (Throwable localThrowable11)
      {
        QRomLog.trace(-4, this.logTag, localThrowable11);
        return false;
      }
    case 16:
      try
      {
        QRomLog.d(this.logTag, "handleMsg -> Other Device Stat Data To DB");
        List localList1 = (List)paramMessage.obj;
        this.cache.addOtherDeviceData(localList1);
        return true;
      }
      catch (Throwable localThrowable12)
      {
        QRomLog.trace(-4, this.logTag, localThrowable12);
        return false;
      }
    case 17:
      try
      {
        QRomLog.i(this.logTag, "handleMsg -> Other Crash Data To DB");
        List localList2 = (List)paramMessage.obj;
        // A null or empty list is a no-op and null entries are skipped. Each crash still passes
        // storeCrashRecord's checks.
        if ((localList2 != null) && (localList2.size() > 0))
          for (Object localObject : localList2)
          {
            CrashItemData2 localCrashItemData1 = (CrashItemData2)localObject;
            if (localCrashItemData1 != null)
              this.crashReporter.storeCrashRecord(localCrashItemData1);
          }
        return true;
      }
      catch (Throwable localThrowable13)
      {
        QRomLog.trace(-4, this.logTag, localThrowable13);
        return false;
      }
    }
  }

  public final Context getContext()
  {
    return this.context;
  }
}
