/*
 * Runs the ROM-side statistics data flow. It owns a DataProcesser cache and a CrashProcesser, both
 * created in onInit before the work handler uses them. Work handler messages 12, 13 and 14 carry
 * synced statistic items, crash items and app TMS versions. Flush, state-change and reset triggers
 * first broadcast a pull request, then delay caching and reporting so that data sent back in reply
 * can arrive.
 */
package qrom.component.statistic.rom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import com.tencent.tws.provider.CommonUtils;
import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.manager.BaseDataManager;

public final class RomDataManager extends BaseDataManager{

	public RomDataManager(StatisticEngine statisticEngine,
			String dbName) {
		super(statisticEngine,dbName);
		logTag="QStatisticRomDataManager";
	}

	@Override
	protected final void onInit(Context context) {
		this.cache= new DataProcesser(this.dataStore);
		this.cache.init(context);
		this.crashReporter = new CrashProcesser(this.dataStore);
		this.crashReporter.setContext(context);
		sendAppInfoDelayed(BuildConfig.getAppPackage(),BuildConfig.getQua(context));	
	}


	@Override
	protected final void onFlush() {
		CommonUtils.logStat("上报: ","rom上报数据开始，发送同步数据的广播并延迟2分钟执行上报数据");
		// Both steps wait 120000 ms (2 minutes) after the broadcast.
		broadcastPullData();
		scheduleCacheToDb(120000L);
		scheduleReport(120000L);
	}
	
 @Override
 public final void onAppInfo(String appPackage, String tmsVersion){
   if((TextUtils.isEmpty(appPackage)) || (TextUtils.isEmpty(tmsVersion)))
     return;
   // The version is applied later on the work handler thread, in case 14 of handleMessage.
   Message msg = this.workHandler.obtainMessage(14);
   Bundle bundle = new Bundle();
   bundle.putString("key_app_package", appPackage);
   bundle.putString("key_app_tms_version", tmsVersion);
   msg.setData(bundle);
   this.workHandler.sendMessage(msg);
}	
 
 	@Override
 	public final void onStateChanged(boolean isForceReport)
	{
		long delayMs = 0L;
		// A forced report skips the broadcast and uses zero delay; otherwise it waits 2 minutes
		// before message 8.
		if (!isForceReport)
		{
			broadcastPullData();
			delayMs = 120000L;
		}
		scheduleCacheToDb(delayMs);
		Message msg = this.workHandler.obtainMessage(8);
		this.workHandler.sendMessageDelayed(msg, delayMs);
	}
	
	private void broadcastPullData(){
		Intent intent = new Intent();
		intent.setAction("qrom.component.statistic.action.PULL_DATA_TO_ROM");
		getContext().sendBroadcast(intent);
	}

	@Override
	public final void onReset()
	{
		// Elapsed times are made absolute, so a clock set back by 3 h counts as 3 h elapsed.
		long sinceSpecialReport = System.currentTimeMillis() - StatisticPrefs.getSpeLastSendReportDataTime(getContext());
		if (sinceSpecialReport < 0L)
			sinceSpecialReport = -sinceSpecialReport;
		long sinceSync = System.currentTimeMillis() - StatisticPrefs.getLastSyncData(getContext());
		if (sinceSync < 0L)
			sinceSync = -sinceSync;
		// Returns unless the special report is at least 4 h (14400000 ms) old or the sync is at
		// least 30 min (1800000 ms) old; a report 1 h ago with a sync 40 min ago proceeds.
		if ((sinceSpecialReport < 14400000L) && (sinceSync < 1800000L))
			return;
		StatisticPrefs.setLastSyncData(getContext(), System.currentTimeMillis());
		broadcastPullData();
		scheduleCacheToDb(120000L);
		Message msg = this.workHandler.obtainMessage(9);
		this.workHandler.sendMessageDelayed(msg, 120000L);
	}

 		@Override
 		public final boolean handleMessage(Message msg){
			boolean handled;
			try {
				// The base class handles the message first; only messages it leaves unhandled
				// reach the switch.
				handled = super.handleMessage(msg);
				if(handled)	
					return true;
				
				
				switch (msg.what) {
				case 12:
					this.cache.flushToRomCache();
					QRomLog.d(this.logTag,"handleMsg -> Sync Stat Data To Rom Cache");
					List datas = (List)msg.obj;
					boolean pass = false;
					String lastPkgName = null;
					if(datas != null && datas.size() > 0){
						Iterator<?> itor = datas.iterator();
						while(itor.hasNext()){
							StatisticItemData Item = (StatisticItemData)itor.next();
							if(Item != null && !TextUtils.isEmpty(Item.getAppPackage())){
								// Eligibility is computed once per run of consecutive items with
								// the same package, and later items in the run reuse pass; items
								// with an empty package are skipped without ending the run.
								if(!Item.getAppPackage().equals(lastPkgName))
									pass =  ((DataProcesser)this.cache).needsDataReport(Item.getAppPackage(), Item.getAppVersion());
								if(pass){
									this.cache.cacheItem(Item);
								}
								lastPkgName = Item.getAppPackage();
							}
						}
					}
					break;
				case 13:
					QRomLog.i(this.logTag,"handleMsg -> Sync Crash Data To Rom DB");
					List crashDatas = (List)msg.obj;
					boolean pass2 = false;
					String lastPkgName2 = null;
					if(crashDatas != null && crashDatas.size() > 0){
						Iterator<?> itor = crashDatas.iterator();
						while(itor.hasNext()){
							CrashItemData2 Item = (CrashItemData2)itor.next();
							if(Item != null && !TextUtils.isEmpty(Item.getAppPackage())){
								// Uses the same per-package run logic as case 12, with
								// CrashProcesser deciding whether each crash item is stored.
								if(!Item.getAppPackage().equals(lastPkgName2))
									pass2 =  ((CrashProcesser)this.crashReporter).needsCrashReport(Item.getAppPackage(), Item.getAppVersion());
								if(pass2){
									((CrashProcesser)this.crashReporter).storeCrashRecord(Item);
								}
								lastPkgName2 = Item.getAppPackage();
							}
						}
					}
					break;
				case 14:
					Bundle data = msg.getData();
					if(data != null){
						String appPackage = data.getString("key_app_package");
						String tmsVersion = data.getString("key_app_tms_version");
						((DataProcesser)this.cache).updateAppVersion(appPackage, tmsVersion);
					}
					break;					
				default:
					break;
				}
			} catch (Throwable e) {
				// Any failure is logged and swallowed, and the method returns false.
				QRomLog.trace(-4, this.logTag,e);
			}
			return false;
		}


      @Override
      public final void onReady(){
          // A report is scheduled in 1 s if cached data is pending or the network is connected.
          if (cache.hasPendingData() || ((CrashProcesser)this.crashReporter).isNetConnected())
          {
            QRomLog.i(logTag , "onConnectivityChanged ->checkReportOnNetChanged, retry report  ");
            scheduleReport(1000L);
          }
      }



}
