/*
 * Data manager for app-to-rom mode that gathers statistics in a local database and pushes them to
 * the rom instead of reporting them itself. Sync requests go through scheduleSync, which uses
 * syncScheduled to keep at most one sync message pending. The handler for message 3 then pushes
 * crash, common, special and other-device data in turn and clears the flag. Unforced report
 * requests are forwarded to the rom, and message 7 asks the rom to delete data keyed by this
 * package, qua and TMS version.
 */
package qrom.component.statistic.app2rom;

import android.content.Context;
import android.net.Uri;
import android.os.Message;

import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatSysFramworkProxyer;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.manager.BaseDataManager;
import qrom.component.statistic.basic.tms.TmsUtils;
import qrom.component.statistic.basic.uri.AppUriFactory;
import qrom.component.statistic.romsys.RomSysProxyer;

public final class App2RomDataManager extends BaseDataManager {

	/**
	 * True from scheduleSync until message 3 finishes; while it is set, new sync requests are
	 * dropped because the pending one covers them.
	 */
	private boolean syncScheduled = false;

	public App2RomDataManager(StatisticEngine engine) {
		super(engine);
		this.logTag = "QStatApp2RomDataManager";
	}

	@Override
	protected final void onInit(Context context) {
		this.cache = new App2RomDataProcesser(this.dataStore);
		this.cache.init(context);
		this.crashReporter = new App2RomCrashProcesser(this.dataStore);
		this.crashReporter.setContext(context);
		sendAppInfoDelayed(BuildConfig.getAppPackage(), BuildConfig.getQua(context));
		// The first sync runs 3000 ms after start-up.
		scheduleSync(3000L);
	}

	public final void requestSync() {
		QRomLog.i(this.logTag, "sendSyncData2RomMsg ");
		scheduleSync(0L);
	}

	@Override
	public final void forceSync() {
		requestSync();
	}

	private void scheduleSync(long time) {
		QRomLog.i(this.logTag, "sendSyncData2RomDelayMsg ");
		if (!this.syncScheduled) {
			this.syncScheduled = true;
			// Moving cached data to the database is requested first, with no delay, so the sync
			// posted after it can read that data.
			scheduleCacheToDb(0L);

			Message msgSyncData = workHandler.obtainMessage(3);
			workHandler.sendMessageDelayed(msgSyncData, time);
		}
	}

	@Override
	public final void onStateChanged(boolean isForceReport) {
		// When not forced this is handled as a report request and handed on to the rom, through
		// the bridge or CommonUtils; exceptions are logged, not rethrown.
		if (isForceReport) {
			sendCacheToDbAtFront();
			Message msgSchedule = workHandler.obtainMessage(8);
			workHandler.sendMessage(msgSchedule);
		} else {
			CommonUtils.logStat("上报: ", "app2rom收到小工具上报请求，自动转到rom");
			try {
				if (BuildConfig.needsRomBridge(getContext())) {
					QStatSysFramworkProxyer.reportAllStatDatas(getContext());
				} else {
					CommonUtils.reportAllData(getContext());
				}
			} catch (Exception ex) {
				QRomLog.w(this.logTag, ex);
			}
		}
	}

	@Override
	public final boolean handleMessage(Message msg) {
		// Returns false even for messages 2, 3 and 7 handled here; only the base class result
		// yields true.
		if (super.handleMessage(msg)) {
			return true;
		}
		switch (msg.what) {
		case 2: {
			((App2RomEngine) this.engine).wakeupTcmService2();
		}
			break;
		case 3: {
			QRomLog.i(this.logTag, "handleMsg->Sync Data To Rom, Init Bind Aidl Service");
			// Each category is synced only when its store reports data, and each sync method
			// catches its own exceptions.
			if (this.crashReporter.hasCrashData()) {
				QRomLog.d(this.logTag, "translate crash datas start");
				((App2RomCrashProcesser) this.crashReporter).syncCrashToRom();
			}
			if (this.cache.hasStatData()) {
				QRomLog.d(this.logTag, "translate stat datas start");
				((App2RomDataProcesser) this.cache).syncStatDataToRom();
			}
			if (this.cache.hasSpeData()) {
				QRomLog.d(this.logTag, "translate spe datas start");
				((App2RomDataProcesser) this.cache).syncSpeStatDataToRom();
			}
			if (this.cache.hasOtherDeviceData()) {
				((App2RomDataProcesser) this.cache).syncOtherStatDataToRom();
			}
			this.syncScheduled = false;
		}
			break;
		case 7: {
			QRomLog.d(this.logTag, "handleMsg->Notify Rom DEL Invalid Version DB Data");
			String appPkg = BuildConfig.getAppPackage();
			String qua = BuildConfig.getQua(getContext());
			String tmsVersion = TmsUtils.getTmsVersion(getContext());
			QRomLog.d(this.logTag, "tms ver:" + tmsVersion);
			// When neither the bridge nor app-to-rom mode applies, nothing is deleted.
			if (BuildConfig.needsRomBridge(this.getContext())) {
				RomSysProxyer.getInstance().deleteRomInvalidData(getContext(), appPkg, qua, tmsVersion);
			} else if (BuildConfig.isAppToRomMode(this.getContext())) {
				try {
					Uri deleteInvalidVerUri = AppUriFactory.getDeleteInvalidVerDataUri(getContext());
					// The three values go as selection arguments with a null selection, and the
					// provider decides how to match them.
					getContext().getContentResolver().delete(deleteInvalidVerUri, null, new String[] {
							appPkg, qua, tmsVersion
					});
				} catch (Exception ex) {
					QRomLog.w(this.logTag, "Notify Rom DEL Invalid Version DB Data fail:" + ex.getMessage());
				}
			}
		}
			break;
		default:
			break;
		}

		return false;
	}

}
