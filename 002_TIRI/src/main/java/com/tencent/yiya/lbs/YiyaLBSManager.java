/*
 * Requests a location from LbsManager and passes it, as a small JSON text in bytes, to every
 * waiting YiyaLBSListener. startLocation and the location callback share the listener list. Each
 * success notifies every listener and removes those that return true, while the rest wait for the
 * next result. On an error code no listener is notified and the list is left as it is.
 */
package com.tencent.yiya.lbs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.tws.api.LBSLocationResult;
import com.tencent.tws.api.LbsManager;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * 
 * LBS管理类。
 * 
 */
public final class YiyaLBSManager implements LbsManager.LbsLocationListener {

	private Context context;

	/**
	 * Raw list of YiyaLBSListener; a listener added twice is held twice and notified twice.
	 */
	private List listeners = null;
	
	/**
	 * Read once at construction; 0 if the package lookup failed.
	 */
	private int versionCode;

	/**
	 * Gets the location as JSON bytes. Returning true takes the listener off the list.
	 */
	public static interface YiyaLBSListener {
		boolean onLocationEnd(boolean success, byte[] lbsData);
	}

	/**
	 * YiyaLBSManager Constructor.
	 * 
	 * @param mainContext
	 */
	public YiyaLBSManager(Context mainContext) {
		this.context = mainContext;
		listeners = new ArrayList();
		
		versionCode = getVersionCode();
	}

	/**
	 * 开始定位，结果通知给listener。
	 * 
	 * @param listener
	 */
	public final void startLocation(YiyaLBSListener listener) {
		if (listener != null) {
			listeners.add(listener);
			LbsManager.getInstance(context).getLoactionInfo(this);
			QRomLog.d("YiyaLBSManager", "start location");
		}
	}
	
	//LbsLocationListener接口实现
	public final void onReceiveLbsLocation(int iErrorCode,
			LBSLocationResult locationResult) {
		if (iErrorCode == 0) {
			QRomLog.d("YiyaLBSManager", "location success.");
			double Latitude = locationResult.m_dLatitude;
			double Longitude = locationResult.m_dLongitude;
            
			// Example: latitude 22.5, longitude 113.9 and versionCode 12 give
			// {"Latitude":22.5,"Longitude":113.9,"Qbversion":"watch12"}.
			StringBuilder builder = new StringBuilder("{\"Latitude\":");
			builder.append(Latitude);
			builder.append(",\"Longitude\":");
			builder.append(Longitude);
			builder.append(",\"Qbversion\":\"");
			builder.append("watch");
			builder.append(versionCode);
			builder.append("\"}");

			QRomLog.d("YiyaLBSManager", "str:" + builder.toString());

			byte[] data = builder.toString().getBytes();
			
			// Listeners to drop are collected and removed after the loop, so the list is not
			// changed while it is being indexed.
			List removeList = new ArrayList();
			for (int i = 0; i < listeners.size(); ++i) {
				YiyaLBSListener listener = (YiyaLBSListener) listeners.get(i);
				if (listener.onLocationEnd(true, data)) {
					removeList.add(listener);
				}
			}
			listeners.removeAll(removeList);			
		} else {
			QRomLog.d("YiyaLBSManager", "location eror, error code:" + iErrorCode);
		}
	}
	
	private int getVersionCode() {
		int versionCode = 0;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
			versionCode = info.versionCode;
		} catch (Exception e) {
			QRomLog.e("YiyaLBSManager", e);
		}
		return versionCode;
	}

}
