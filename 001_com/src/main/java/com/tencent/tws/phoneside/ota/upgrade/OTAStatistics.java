/*
 * Counts OTA download and install events for the statistics component. Each static method writes a
 * log line and fires one user-action counter under its fixed key. Auto and manual downloads, and
 * their successes, use separate keys, so callers must call the method that matches how the
 * download started. The class keeps no state.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.ota.modules.OTALogger;

import qrom.component.statistic.QStatExecutor;

public class OTAStatistics {
	
	/**
	 * Each key is used by exactly one method below.
	 */
	private static final String STATISTICS_AUTO_DOWNLOAD = "TWS_DM_WIFI_COUNT_17";
	private static final String STATISTICS_MANUAL_DOWNLOAD = "TWS_DM_WIFI_COUNT_18";
	private static final String STATISTICS_MANUAL_DOWNLOAD_SUCCEED = "TWS_DM_WIFI_COUNT_19";
	private static final String STATISTICS_AUTO_DOWNLOAD_SUCCEED = "TWS_DM_WIFI_COUNT_20";
	private static final String STATISTICS_INSTALL_SUCCEED = "TWS_DM_WIFI_COUNT_21";
	
	public static void addWhenAutoDownload() {
		OTALogger.e("OTA Statistics : addWhenAutoDownload");
		QStatExecutor.triggerUserActionCntByWifi(STATISTICS_AUTO_DOWNLOAD);
	}
	
	public static void addWhenManualDownload() {
		OTALogger.e("OTA Statistics : addWhenManualDownload");
    	QStatExecutor.triggerUserActionCntByWifi(STATISTICS_MANUAL_DOWNLOAD);
	}

	public static void addWhenManualDownloadSucceed() {
		OTALogger.e("OTA Statistics : addWhenManualDownloadSucceed");
		QStatExecutor.triggerUserActionCntByWifi(STATISTICS_MANUAL_DOWNLOAD_SUCCEED);
	}

	public static void addWhenAutoDownloadSucceed() {
		OTALogger.e("OTA Statistics : addWhenAutoDownloadSucceed");
		QStatExecutor.triggerUserActionCntByWifi(STATISTICS_AUTO_DOWNLOAD_SUCCEED);
	}

	public static void addWhenUpgradeSucceed() {
		OTALogger.e("OTA Statistics : addWhenUpgradeSucceed");
    	QStatExecutor.triggerUserActionCntByWifi(STATISTICS_INSTALL_SUCCEED);
	}
}
