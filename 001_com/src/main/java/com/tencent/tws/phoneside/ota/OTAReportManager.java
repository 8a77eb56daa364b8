/*
 * Sends upgrade-start and upgrade-result reports for the connected watch to the romUpgrade WUP
 * service. Both public report calls go through doOTAReport, which builds user info from the
 * watch's details plus the phone's GUID, wraps an OtaReportInfo holding the result and version
 * pairs into an OtaReportReq, and sends it once without retry. The base class delivers the outcome
 * to onReceiveError or onReceiveAllData, which only log it.
 */
package com.tencent.tws.phoneside.ota;

import TRom.RomBaseInfo;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.ota.modules.OTALogger;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.ota.upgrade.OTAManager;

import java.util.HashMap;

import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class OTAReportManager extends QRomComponentWupManager {

	private static final String WUP_SERVER_NAME = "romUpgrade";
	private static final String WUP_REQ_NAME = "req";
	private static final String WUP_FUNCTION_NAME = "reportOta";

	public static final int EORT_OTA_RESULT = 1;//上报OTA的结果
	public static final int EORT_OTA_START = 2;//上报OTA的过程
	/**
	 * Shared by every report: cleared and refilled before each send and serialized to bytes
	 * straight away, so the request carries a byte copy rather than the map.
	 */
	private HashMap<String, String> mReportMap = new HashMap<String, String>();
	private int UPGRADE_MODEL_TYPE = 0;
	private int CHECK_UPGRADE_OPER_TYPE = 0;
	
	@Override
	public void onReceiveError(int modelType, int requestId, int operType,
			QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String serviceName,
			int errorCode, String description) {
		OTALogger.e("OTAReportManager: ota report failed, error code :" + errorCode
				+ " ; error reasion: " + description + "; serviceName: " + serviceName);
	}


	@Override
	public void onReceiveAllData(int modelType, int requestId, int operType,
			QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String serviceName,
			byte[] data) {
		OTALogger.e("OTAReportManager: ota report succeed!");
	}


	@Override
	public void onGuidChanged(byte[] newGuid) {
	}
	
	/**
	 * A start report always carries result 0, the success value.
	 */
	public void reportWhenBeginOTA(String ver, String bn, String oldVer, String oldBn){
		doOTAReport(EORT_OTA_START, ver, bn, true, oldVer, oldBn);
	}
	
	public void reportWhenOTAComplete(boolean bSucceed, String ver, String bn, String oldVer, String oldBn){
		doOTAReport(EORT_OTA_RESULT, ver, bn, bSucceed, oldVer, oldBn);
	}
	
	/**
	 * Returns null when no watch is connected, its info is unknown, or the phone's own base info
	 * is missing; otherwise QUA, device id and LC come from the watch and only the GUID comes from
	 * the phone.
	 */
	private RomBaseInfo getWatchRomBaseInfo() {
		RomBaseInfo rbInfo = null;
		Device connectedDev = DevMgr.getInstance().connectedDev();
		if (connectedDev == null) {
			return rbInfo;
		}
		WatchDeviceInfo watchInfo = OTAManager.getInstance()
				.getWatchDeviceInfo(connectedDev);
		if (watchInfo == null) {
			return rbInfo;
		}

		RomBaseInfo phoneRomBaseInfo = RomBaseInfoHelper.getRomBaseInfo();
		if (phoneRomBaseInfo != null) {
			rbInfo = new RomBaseInfo();
			rbInfo.setSQUA(watchInfo.m_strQua);
			rbInfo.setSIMEI(watchInfo.m_strDevId);
			rbInfo.setVGUID(phoneRomBaseInfo.getVGUID());
			rbInfo.setSLC(watchInfo.m_strLC);

		}
		return rbInfo;
	}

	private void doOTAReport(int reportType, String ver, String bn, boolean bSucceed, String oldVer, String oldBn){
		RomBaseInfo rbInfo = getWatchRomBaseInfo();
		if(rbInfo == null){
			OTALogger.e("getWatchRomBaseInfo failed!");
			return;
		}
		OTALogger.e("doOTAReport, reportType: " + reportType + ", ver: " + ver + ", bn: "+ bn +", qua:" +rbInfo.getSQUA()
				+ ", imei: "+ rbInfo.getSIMEI() + ", old ver: " + oldVer + ", old bn: " + oldBn);
		OtaReportReq req = new OtaReportReq();
		req.setEReportType(reportType);
		req.setStUserInfo(rbInfo);
		req.setSBuss("watch");
		
		OtaReportInfo reportInfo = new OtaReportInfo();
		// Example: reportWhenBeginOTA("2.0", "200", "1.0", "100") sends type 2 with result 0 and
		// src_vn 1.0, src_bn 100, dest_vn 2.0, dest_bn 200; a failed completion sends type 1 with
		// result -1.
		reportInfo.setIResult(bSucceed ? 0 : -1);
		mReportMap.clear();
		mReportMap.put("ota_report_src_vn", oldVer);
		mReportMap.put("ota_report_src_bn", oldBn);
		mReportMap.put("ota_report_dest_vn", ver);
		mReportMap.put("ota_report_dest_bn", bn);
		reportInfo.setMInfos(mReportMap);
		
		req.setVData(reportInfo.toByteArray());
		
		UniPacket reqPackage = QRomWupDataBuilder.createReqUnipackageV3(
				WUP_SERVER_NAME, WUP_FUNCTION_NAME, WUP_REQ_NAME,
				req);
		// Model and operation type are both 0; the returned value is only logged.
		int ret = requestWupNoRetry(UPGRADE_MODEL_TYPE, CHECK_UPGRADE_OPER_TYPE,
				reqPackage);
		
		OTALogger.e("doOTAReport, send req, ret : " + ret);
	}

}
