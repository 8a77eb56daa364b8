/*
 * Requests a location fix and delivers it as JSON bytes to queued listeners. Each startLocation
 * call queues its listener and starts a new request with this object as the callback. When a fix
 * succeeds, every queued listener is called with the same bytes. Listeners that return true are
 * dropped, and those that return false stay queued for the next fix. A failed fix calls no one and
 * leaves the queue unchanged.
 */
package com.tencent.tws.phoneside.didi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.tws.api.LBSLocationResult;
import com.tencent.tws.api.LbsManager;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public final class DidiLBSManager implements LbsManager.LbsLocationListener {

    private final static String TAG = "DidiLBSManager";

    public interface YiyaLBSListener {
        boolean onLocationEnd(boolean isSuc, byte[] lbsBytes);
    }

    private Context mContext;
    private int mVersionCode;

    private List<YiyaLBSListener> mListenerList = null;

    public DidiLBSManager(Context context) {
        this.mContext = context;
        this.mListenerList = new ArrayList<>();

        // The version code is read once here and goes into every JSON payload; it stays 0 if the
        // lookup failed.
        this.mVersionCode = this.getVersionCode();
    }

    public void startLocation(YiyaLBSListener listener) {
        // A null listener is ignored and starts no location request.
        if (listener != null) {
            this.mListenerList.add(listener);

            // A request is started on every call, even while another is pending, so one fix can be
            // followed by more.
            LbsManager.getInstance(this.mContext).getLoactionInfo(this);

            QRomLog.d(TAG, "start location");
        }
    }

    @Override
    public void onReceiveLbsLocation(int code, LBSLocationResult locationResult) {
        // 0 means the location succeeded
        if(code == 0) {
            QRomLog.d(TAG, "location success.");
            byte[] lbsBytes = getLbsBytes(locationResult.m_dLatitude, locationResult.m_dLongitude);
            // Finished listeners are collected here and removed after the loop, because removing
            // them inside the loop would shift indexes and skip entries.
            List<YiyaLBSListener> deleteListeners = new ArrayList<>();
            for (int i = 0; i < this.mListenerList.size(); i ++) {
                YiyaLBSListener listener = this.mListenerList.get(i);
                boolean flag = listener.onLocationEnd(true, lbsBytes);
                if (flag) {
                    //删除已经通知过的list
                    deleteListeners.add(listener);
                }
            }
            //移除已经交付成功的Listener
            mListenerList.removeAll(deleteListeners);
        }else{
            QRomLog.d(TAG, "location eror, error code:" + code);
        }
    }

    /**
     * For example, latitude 22.5, longitude 113.9 and version 12 give
     * {"Latitude":22.5,"Longitude":113.9,"Qbversion":"watch12"}.
     */
    private byte[] getLbsBytes(double latitude, double longitude) {
        StringBuilder sb = new StringBuilder("{\"Latitude\":");
        sb.append(latitude).append(",\"Longitude\":");
        sb.append(longitude).append(",\"Qbversion\":\"watch");
        sb.append(this.mVersionCode).append("\"}");
        QRomLog.d(TAG, "str:" + sb.toString());
        // getBytes() with no argument uses the platform's default charset.
        return sb.toString().getBytes();
    }

    private int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager pm = this.mContext.getPackageManager();
            // Only versionCode is read from the result; any exception is logged and leaves the 0
            // default.
            PackageInfo pinfo = pm.getPackageInfo(this.mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
            QRomLog.e(TAG, e);
        }
        return versionCode;
    }
}
