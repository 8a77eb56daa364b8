/*
 * Builds and sends the getDeviceInfo request for a brand and machine type. It combines the phone's
 * RomBaseInfo from PhoneSideWupManager with one assembled from the cached watch info, wraps both
 * in a GetDeviceInfoReq packed under "stReq" for "watchMarketLogic", and hands the packet to
 * PhoneSideWupManager. The id that send returns is the one PhoneSideWupManager later matches
 * replies against, and -1 is returned whenever nothing was sent.
 */
package com.tencent.tws.phoneside.deviceinfo;

import TRom.DeviceBaseInfo;
import TRom.GetDeviceInfoReq;
import TRom.RomBaseInfo;

import android.text.TextUtils;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.phoneside.framework.WatchInfoManager;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupDataBuilder;

public final class DeviceInfoWupDataFactory {
	
	private static volatile DeviceInfoWupDataFactory instance = null;
	private static Object lock = new Object();
	
	/**
	 * Double-checked locking: the volatile field lets the unlocked first check see a fully built
	 * instance, and the second check inside the lock keeps two racing threads from each creating
	 * one.
	 */
	public final static DeviceInfoWupDataFactory getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DeviceInfoWupDataFactory();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 请求服务器查询设备信息
	 */
	public final int requestDeviceInfo(final String brandName, final String machineType) {
		// Stays -1 on every early exit and when no packet could be built; only an actual send
		// replaces it.
		int ret = -1;
		QRomLog.v("DeviceInfoWupDataFactory", "pullDeviceMapFromServer begin!");
		
		if(TextUtils.isEmpty(brandName) || TextUtils.isEmpty(machineType)) {
			QRomLog.e("DeviceInfoWupDataFactory", "sBrandName or sMchineType is empty");
			return ret;
		}
		
		// The watch must already have reported its dev id, LCID and QUA; without them the request
		// is not built at all.
		final RomBaseInfo watchRomBaseInfo = getWatchRomBaseInfo();
		if (watchRomBaseInfo == null) {
			QRomLog.e("DeviceInfoWupDataFactory", "requestDeviceInfo, watchRomBaseInfo is null, dont send req!");
			return ret;
		}
		
		// WUP
		PhoneSideWupManager wupManager = PhoneSideWupManager.getInstance();
		final RomBaseInfo phoneRomBaseInfo = wupManager.getRomBaseInfo();
		DeviceBaseInfo baseInfo = new DeviceBaseInfo(phoneRomBaseInfo, watchRomBaseInfo);
		GetDeviceInfoReq req = new GetDeviceInfoReq(baseInfo, brandName, machineType);
		
		UniPacket packet = QRomWupDataBuilder.createReqUnipackage("watchMarketLogic","getDeviceInfo","stReq",req);
		
		if(packet == null){
			QRomLog.e("DeviceInfoWupDataFactory", "unipacket is null");
		} else{
			QRomLog.d("DeviceInfoWupDataFactory", "unipacket != null");
			
			// The manager also keeps this id, so only the reply to the latest request reaches the
			// callback.
			ret = PhoneSideWupManager.getInstance().sendDeviceInfoRequest(packet);
		}
		return ret;
	}
	
	/**
	 * 获取手表信息
	 */
	public final static RomBaseInfo getWatchRomBaseInfo() {
		RomBaseInfo ret = null;
		WatchDeviceInfo watchDeviceInfo = WatchInfoManager.getInstance().getCachedWatchInfo();
		
		// All three strings are required; any one of them null yields null, which
		// requestDeviceInfo treats as a reason not to send.
		if(watchDeviceInfo.m_strDevId == null
				|| watchDeviceInfo.m_strLCID == null
				|| watchDeviceInfo.m_strQua == null){
			QRomLog.d("DeviceInfoWupDataFactory", "getWatchRomBaseInfo, watchDeviceInfo : m_strDevId/m_strLCID/m_strQua one or all is null, return null");
		}else{
			ret = new RomBaseInfo();

			ret.setSIMEI(watchDeviceInfo.m_strDevId);
			ret.setSLC(watchDeviceInfo.m_strLCID);
			ret.setSQUA(watchDeviceInfo.m_strQua);
			ret.setVGUID(new byte[0]);
		}
		return ret;
	}
	
}
