/*
 * Collects statistic records, crash data and report results from any thread and queues them on one
 * Handler, so that handleMessage applies them to the cache and crashReporter in queue order.
 * startUp must run before any post method, because the posts use workHandler without a null check.
 * cache and crashReporter are never assigned in this class, yet most message cases call cache
 * directly. shutdown ends the sequence by queueing a final flush that closes the cache and
 * releases the engine.
 */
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

public abstract class BaseDataManager
  implements Handler.Callback
{
  protected String logTag = "QStatisticBaseDataManager";
  protected StatisticEngine engine = null;
  private String dbName = "qstatistic_database.db";
  /**
   * Bound to StatTimerEngine's looper and to this object as callback, so every message below is
   * handled on that looper's thread, one at a time.
   */
  protected Handler workHandler;
  protected StatisticDataDbProcessor dataStore;
  /**
   * Most handleMessage cases call this without a null check, so it must be set before messages
   * arrive; the shutdown flush (code 2 with arg1 1) closes it and sets it to null.
   */
  protected DataProcesserBase cache;
  protected CrashReporter crashReporter;
  private Context context;

  public BaseDataManager(StatisticEngine statisticEngine, String dbName)
  {
    this.engine = statisticEngine;
    this.dbName = (a_2.b(dbName) ? "qstatistic_database.db" : dbName);
  }

  public BaseDataManager(StatisticEngine statisticEngine)
  {
    this(statisticEngine, null);
  }

  /**
   * A repeated call keeps the existing store and handler, but it replaces context and runs onInit
   * again.
   */
  public final void startUp(Context context)
  {
    this.context = context;
    if (this.dataStore == null)
      this.dataStore = new StatisticDataDbProcessor(context, this.dbName);
    if (this.workHandler == null)
    {
      QRomLog.i(this.logTag, "=== startUp -> new mDataWorkHandler  ");
      this.workHandler = new Handler(StatTimerEngine.getInstance().getLooper(), this);
    }
    onInit(context);
  }

  protected abstract void onInit(Context context);

  public void onReady()
  {
  }

  public final void shutdown()
  {
    QRomLog.i(this.logTag, "shutdown = " + Process.myPid() + ", threadId = " + Thread.currentThread().getId());
    if (this.workHandler != null)
    {
      // Pending records, reports and app-info messages are dropped, so that the final flush is the
      // next message handled.
      this.workHandler.removeCallbacksAndMessages(null);
      Message msg = this.workHandler.obtainMessage(2);
      // arg1 1 marks this flush as the shutdown flush; handleMessage then closes the cache and
      // releases the engine instead of waking the service.
      msg.arg1 = 1;
      this.workHandler.sendMessageAtFrontOfQueue(msg);
      // The queued message keeps its own handler reference, so it still runs; any post method
      // called after this throws, because they use workHandler without a check.
      this.workHandler = null;
    }
  }

  public final void cacheRecord(StatisticItemData itemData)
  {
    // The record is only added to the cache on the work thread; handleMessage case 1 writes it to
    // the database once more than 20 records are held.
    Message msg = this.workHandler.obtainMessage(1, itemData);
    this.workHandler.sendMessage(msg);
  }

  public final void flushToDb()
  {
    scheduleCacheToDb(0L);
  }

  public final void postAppInfo(String appPackage, String appVersion)
  {
    sendAppInfoDelayed(appPackage, appVersion);
  }

  public final void flushCache()
  {
    onFlush();
  }

  public void onStateChanged(boolean isForceReport)
  {
  }

  protected final void sendCacheToDbAtFront()
  {
    // The flush goes ahead of anything already queued, so the cache is written before the records
    // and reports that wait behind it.
    Message msg = this.workHandler.obtainMessage(2);
    this.workHandler.sendMessageAtFrontOfQueue(msg);
  }

  public final void sendAppInfoDelayed(String appPackage, String appVersion)
  {
    // An empty package or version drops the request, so case 7 always receives both keys.
    if ((TextUtils.isEmpty(appPackage)) || (TextUtils.isEmpty(appVersion)))
      return;
    Bundle bundle = new Bundle();
    bundle.putString("key_app_package", appPackage);
    bundle.putString("key_app_version", appVersion);
    Message msg = this.workHandler.obtainMessage(7);
    msg.setData(bundle);
    // The 3000 ms delay only holds back case 7; a repeated call queues another message rather than
    // replacing the first one.
    this.workHandler.sendMessageDelayed(msg, 3000L);
  }

  public void onAppInfo(String appPackage, String appVersion)
  {
  }

  protected void onFlush()
  {
  }

  public final void scheduleReport(long delayMs)
  {
    Message msg = this.workHandler.obtainMessage(4);
    // Each call queues its own message; case 4 removes the other code-4 messages when it starts,
    // so several pending calls lead to one report run.
    this.workHandler.sendMessageDelayed(msg, delayMs);
  }

  public void onReset()
  {
  }

  public final void postListData(List dataList)
  {
    Message msg = this.workHandler.obtainMessage(12);
    msg.obj = dataList;
    this.workHandler.sendMessage(msg);
  }

  public final void postOtherDeviceData(List dataList)
  {
    Message msg = this.workHandler.obtainMessage(16);
    msg.obj = dataList;
    this.workHandler.sendMessage(msg);
  }

  public final void postPendingData(List dataList)
  {
    Message msg = this.workHandler.obtainMessage(13);
    msg.obj = dataList;
    this.workHandler.sendMessage(msg);
  }

  public final void postOtherCrashData(List dataList)
  {
    Message msg = this.workHandler.obtainMessage(17);
    msg.obj = dataList;
    this.workHandler.sendMessage(msg);
  }

  public final void postExternalCrash(CrashItemData2 crashItem)
  {
    Message msg = this.workHandler.obtainMessage(15);
    msg.obj = crashItem;
    this.workHandler.sendMessage(msg);
  }

  public final void dispatchWupSuccess(int operType, QRomWupReqExtraData reqExtraData)
  {
    // The cast requires reqExtraData to be a StatReportExtraData (or null); any other subclass
    // throws ClassCastException here, on the caller's thread.
    StatReportExtraData extraData = (StatReportExtraData)reqExtraData;
    Message msg;
    switch (operType)
    {
    default:
      return;
    // Operation types 400 and 501 share code 5, so success handling does not depend on which of
    // them sent the request; 502 goes to code 10.
    case 400:
    case 501:
      msg = this.workHandler.obtainMessage(5);
      msg.obj = extraData;
      this.workHandler.sendMessageAtFrontOfQueue(msg);
      return;
    case 502:
      msg = this.workHandler.obtainMessage(10);
      msg.obj = extraData;
      this.workHandler.sendMessageAtFrontOfQueue(msg);
      return;
    }
  }

  public final void dispatchWupFailure(int operType, QRomWupReqExtraData reqExtraData)
  {
    StatReportExtraData extraData = (StatReportExtraData)reqExtraData;
    Message msg;
    switch (operType)
    {
    default:
      return;
    // Failures of type 400 fall to default and are ignored, unlike successes of that type.
    case 501:
      msg = this.workHandler.obtainMessage(6);
      msg.obj = extraData;
      this.workHandler.sendMessageAtFrontOfQueue(msg);
      return;
    case 502:
      msg = this.workHandler.obtainMessage(11);
      msg.obj = extraData;
      this.workHandler.sendMessageAtFrontOfQueue(msg);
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
    // A posted Runnable is run by the Handler directly and never reaches handleMessage, so the
    // closed-model check does not apply here; the null test covers a cache already closed by
    // shutdown.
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
  public final void addStatDatas(List dataList)
  {
    postListData(dataList);
  }

  public final void addCrashDatas(List dataList)
  {
    postPendingData(dataList);
  }

  public final void addOtherDeviceStatDatas(List dataList)
  {
    postOtherDeviceData(dataList);
  }

  public final void addOtherDeviceCrashDatas(List dataList)
  {
    postOtherCrashData(dataList);
  }

  public final void scheduleCacheToDb(long delayMs)
  {
    Message msg = this.workHandler.obtainMessage(2);
    this.workHandler.sendMessageDelayed(msg, delayMs);
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    // While the model is closed, each message is reported as handled but does nothing, so queued
    // records and reports are discarded instead of delayed.
    if (StatProviderImpl.getInstance().isStatModelClosed())
      return true;
    switch (msg.what)
    {
    default:
      return false;
    case 1:
      try
      {
        this.cache.addRecord((StatisticItemData)msg.obj);
        // For example, adding the 21st record makes the size 21 > 20, which puts a code-2 flush at
        // the front of the queue.
        if (this.cache.getCacheSize() > 20)
        {
          QRomLog.i(this.logTag, "max cache count, cache to db");
          sendCacheToDbAtFront();
        }
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 2:
      try
      {
        this.cache.flush();
        if ((!BuildConfig.isAppMode(this.context)) && (this.crashReporter != null))
        {
          // A negative difference means the stored time lies ahead of the clock, so the check runs
          // anyway instead of waiting until the clock catches up.
          long sinceCrashCheck = System.currentTimeMillis() - StatisticPrefs.getRqdCrashTime(this.context);
          // check for crash data at most every 2 hours
          if ((sinceCrashCheck < 0L) || (sinceCrashCheck > 7200000L))
          {
            boolean hasCrash = this.crashReporter.hasCrashData();
            // The time is stored whatever hasCrashData returns, so the next check waits a full
            // interval even when nothing was found.
            StatisticPrefs.setRqdCrashTime(this.context, System.currentTimeMillis());
            QRomLog.i(this.logTag, "handleMsg->Cache To DB  isHasCrash = " + hasCrash);
          }
        }
        if (msg.arg1 == 1)
        {
          QRomLog.d(this.logTag, "Cache To DB onDestroy");
          if (this.cache != null)
          {
            QRomLog.d(this.logTag, "release, close cacheProcess");
            QRomLog.i(this.logTag, "release, close cacheProcess");
            this.cache.close();
            this.cache = null;
          }
          // Runs once, during the shutdown flush; engine is null afterwards, so any later code-2
          // message without arg1 1 throws in the else branch and is logged by the catch.
          StatTimerEngine.getInstance().release(this.engine.getManager());
          this.engine = null;
        }
        else
        {
          this.engine.wakeupTcmService2();
        }
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 5:
      try
      {
        StatReportExtraData extraData = (StatReportExtraData)msg.obj;
        // Type 1 is statistic data sent through the cache; type 2 is crash data, which
        // CrashReporter tags with type 2 when it builds its StatReportExtraData.
        switch (extraData.getReqDataType())
        {
        case 1:
          this.cache.sendData(extraData);
          break;
        case 2:
          if (this.crashReporter != null)
            this.crashReporter.onWupSuccess(extraData);
          break;
        default:
          break;
        }
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 6:
      try
      {
        switch (((StatReportExtraData)msg.obj).getReqDataType())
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
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 4:
      try
      {
        QRomLog.i(this.logTag, "handleMsg->Report Data Start");
        // Type-7 cache contents are flushed first, so the report includes them; the removeMessages
        // call drops other pending code-4 messages so that one run covers all of them.
        this.cache.flushByType(7);
        this.workHandler.removeMessages(4);
        if (this.crashReporter != null)
          this.crashReporter.isReportTimeExpired2();
        this.cache.reportAll();
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 9:
      try
      {
        QRomLog.i(this.logTag, "handleMsg->Report Spe Data Start");
        this.cache.reportSpecialData();
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 10:
      try
      {
        this.cache.handleWupError((StatReportExtraData)msg.obj);
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 11:
      try
      {
        this.cache.syncData();
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 7:
      try
      {
        Bundle bundle = msg.getData();
        if (bundle != null)
        {
          String appPackage = bundle.getString("key_app_package");
          String appVersion = bundle.getString("key_app_version");
          QRomLog.d(this.logTag, "appPkg:" + appPackage + ", appVer:" + appVersion);
          this.cache.updateAppInfo(appPackage, appVersion);
          // Both the app info and the version are updated from the same pair, and crash records
          // stored for that package and version are then deleted through saveAppInfo.
          this.cache.updateAppVersion(appPackage, appVersion);
          if (this.crashReporter != null)
            this.crashReporter.saveAppInfo(appPackage, appVersion);
        }
        return false;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 8:
      try
      {
        if (this.crashReporter != null)
          this.crashReporter.reportCrashByTools();
        // Reports the special data, then the common data if its conditions hold; nothing is cleared.
        this.cache.clearPending();
        this.cache.persistPending();
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 15:
      try
      {
        QRomLog.d(this.logTag, "handleMsg->External Crash to DB");
        CrashItemData2 crashItem = (CrashItemData2)msg.obj;
        this.crashReporter.cacheCrash2Store(crashItem);
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 16:
      try
      {
        QRomLog.d(this.logTag, "handleMsg -> Other Device Stat Data To DB");
        List otherDeviceData = (List)msg.obj;
        this.cache.addOtherDeviceData(otherDeviceData);
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    case 17:
      try
      {
        QRomLog.i(this.logTag, "handleMsg -> Other Crash Data To DB");
        List crashList = (List)msg.obj;
        // A null or empty list is skipped; null items are skipped one by one, and storeCrashRecord
        // further drops items without data, package or version.
        if ((crashList != null) && (crashList.size() > 0))
          for (Object item : crashList)
          {
            CrashItemData2 crashItem = (CrashItemData2)item;
            if (crashItem != null)
              this.crashReporter.storeCrashRecord(crashItem);
          }
        return true;
      }
      catch (Throwable e)
      {
        QRomLog.trace(-4, this.logTag, e);
        return false;
      }
    }
  }

  public final Context getContext()
  {
    return this.context;
  }
}
