/*
 * Wires up the ROM statistics engine. initStorage builds the RomDataManager and RomTimerManager
 * and attaches the provider from ProviderFactory. Connectivity and screen-on broadcasts then drive
 * the data manager's onReady and onReset. The provider's name serves as the report URL, and a
 * response with operation type 501 restarts the 24 h report timer.
 */
package qrom.component.statistic.rom;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.a.ProviderFactory;
import qrom.component.statistic.basic.a.StatProvider;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class StatRomEngine extends StatisticEngine
{
  protected String processName = null;
  private StatProvider romCache;

  public StatRomEngine(){
	  tag="QStateRomEngine";
  }


  @Override
  protected final void initStorage(Context context)
  {
    QRomLog.d(tag, "rom initByMainDataProcess threadid = " + Thread.currentThread().getId());
    // processName is passed as the database name.
    this.dataManager = new RomDataManager(this,processName);
    this.dataManager.startUp(context);
    this.reporter = new RomTimerManager(this);
    this.reporter.startTimer(context);
    romCache = ProviderFactory.getInstance();
    if (romCache != null)
    	romCache.attach(getAppContext2());
    QRomLog.i(tag, "initMainProcesser -> end");
  }

  @Override
  protected final void addActions(IntentFilter filter)
  {
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    filter.addAction("android.intent.action.SCREEN_ON");
  }

  @Override
  protected final void onConnectivityChanged()
  {
    super.onConnectivityChanged();
    // The provider is stopped on each connectivity change, before the manager retries reports and
    // re-checks its reset throttle.
    if (romCache != null)
    	romCache.stop();
    getDataManager().onReady();
    getDataManager().onReset();
  }

  @Override
  protected final void onScreenOn()
  {
    super.onScreenOn();
    getDataManager().onReset();
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    if (romCache != null)
    	romCache.start();
  }

  @Override
  public final String getReportUrl()
  {
    // With no provider, "-10005" is returned. An empty provider name gives "-10008" and triggers a
    // fresh attach, so a later call may get a real name.
    String postUrl = romCache == null ? "-10005" : romCache.getName();
    if (TextUtils.isEmpty(postUrl)){
      postUrl = "-10008";
	  if (romCache != null)
	  	romCache.attach(getAppContext2());
    }
    return postUrl;
  }

  @Override
  public final String getReportKey()
  {
		String value = StatisticPrefs.getRomTmsMaxVer(getAppContext2());
		// Falls back to "-10008" when no max TMS version is stored.
		if (TextUtils.isEmpty(value))
			value = "-10008";
		return value;
  }

  @Override
  public final void onReceiveAllData(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String funcName, byte[] data)
  {
    super.onReceiveAllData(fromModelType, reqId, operType, reqExtraData, rspExtraData, funcName, data);
    // The timer is reset only for operation type 501, and only when the reporter exists.
    if ((operType == 501) && (this.reporter != null))
    {
      this.reporter.resetReportTimer();
      return;
    }
  }
}
