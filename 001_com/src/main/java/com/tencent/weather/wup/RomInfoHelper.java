/*
 * Builds one process-wide RomBaseInfo from the GUID held by QromWupMgr, the fixed LC value, a QUA
 * from QRomQuaFactory and the device IMEI. getRomBaseInfo uses double-checked locking on
 * g_lockOfRomBaseInfo so the struct is built at most once. It returns null while no valid GUID is
 * available and retries on each later call.
 */
package com.tencent.weather.wup;

import TRom.RomBaseInfo;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.utils.QubeStringUtil;

import qrom.component.wup.QRomQuaFactory;
import qrom.component.wup.QRomWupDataBuilder;

public class RomInfoHelper {
	private static Object g_lockOfRomBaseInfo = new Object();
	private static RomBaseInfo g_romBaseInfo = null;
	private static final String LC = "35661E4122F8564";
	private static String TAG = "RomBaseInfoHelper";
	private static String g_strImei = null;
	
	public static String DEFAULT_IMEI = "tos_dm_for_phone_default_imei";

	public static RomBaseInfo getRomBaseInfo() {

		if (null != g_romBaseInfo) {
			return g_romBaseInfo;
		}
		synchronized (g_lockOfRomBaseInfo) {
			if (null != g_romBaseInfo) {
				return g_romBaseInfo;
			}
			String strGuid = QromWupMgr.getInstance().getGUIDStr();
			Log.v(TAG, "strGuid ============================ " + strGuid);
			if (strGuid != null) {
				boolean bGuidValidate = QRomWupDataBuilder.isGuidValidate(strGuid);
				if (bGuidValidate) {
					RomBaseInfo oTempRomBaseInfo = new RomBaseInfo();
					oTempRomBaseInfo.setVGUID(QubeStringUtil.hexStringToByte(strGuid));
					oTempRomBaseInfo.setSLC(LC);

					String strQua = QRomQuaFactory.buildQua(GlobalObj.g_appContext);
					oTempRomBaseInfo.setSQUA(strQua);
					oTempRomBaseInfo.setSIMEI(getIMEI());

					g_romBaseInfo = oTempRomBaseInfo;
					return g_romBaseInfo;
				}
			}
		}

		return null;

	}
	
	/**
	 * The first call stores either the device id or DEFAULT_IMEI, the latter when the lookup
	 * throws or yields null or empty. Later calls return the stored value without querying again.
	 */
	private static String getIMEI(){
		if(null == g_strImei || g_strImei.length() == 0){
			try {
				TelephonyManager tm = (TelephonyManager) GlobalObj.g_appContext.getSystemService(Context.TELEPHONY_SERVICE);
				g_strImei = tm.getDeviceId();
			} catch (Exception e) {
				g_strImei = "";
			}
		}
		
		if(null == g_strImei || g_strImei.length() == 0){
			g_strImei = DEFAULT_IMEI;
		}
		
		return g_strImei;
	}
	
}
