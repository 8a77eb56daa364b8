/*
 * Static helpers that read or change the phone's radio and connectivity state through the system
 * settings provider and the telephony and connectivity services. The methods share no state.
 * Airplane mode is written to the system settings table and then announced by broadcast. The query
 * methods only read, and they fall back to false or 0 when a service or network record is missing.
 */
package com.tencent.tws.phoneside.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUitls {

    /**
     * Writes 1 or 0 to the system airplane-mode setting before broadcasting
     * ACTION_AIRPLANE_MODE_CHANGED with a boolean "state" extra, so a receiver that reads the
     * setting sees the new value.
     */
    public static void setAirplaneModeOn(Context context,boolean isON){
        android.provider.Settings.System.putInt(context.getContentResolver(), android.provider.Settings.System.AIRPLANE_MODE_ON, isON? 1 : 0);
        Intent ITINTENT = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        ITINTENT.putExtra("state", isON);
        context.sendBroadcast(ITINTENT);
    }

    public static boolean isInAirplaneMode(Context context){
        // A missing setting reads as 0, so the result is false unless the stored value is exactly
        // 1.
        int airplaneModeOn = android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.AIRPLANE_MODE_ON, 0);
        return airplaneModeOn == 1;
    }

    /**
     * True only when the SIM state is READY; any exception from the telephony lookup is printed
     * and the method returns false.
     */
    public static boolean isCanUseSim(Context ctx){
        boolean hasSim = false;
        try{
            TelephonyManager mgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if(TelephonyManager.SIM_STATE_READY == mgr.getSimState()){
                hasSim = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return hasSim;
    }

    public static boolean isNetConnected(Context mContext){
        boolean isNetConnected = false;
        ConnectivityManager conManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(conManager != null){
            // One connected network of any type is enough to return true; a null manager or a null
            // array leaves the result false.
            NetworkInfo[] allInfos = conManager.getAllNetworkInfo();
            if(allInfos != null){
                for (NetworkInfo networkInfo : allInfos) {
                    if (networkInfo.isConnected()) {
                        isNetConnected = true;
                        break;
                    }
                }
            }
        }
        return isNetConnected;
    }


    //返回值：0 未知或其他，1 2G，2 3G，3 wifi
    public static int getNetWorkType(Context mContext){

        // Only the active network is checked. For example, an active mobile network with subtype
        // HSPA gives 2, wifi gives 3, and LTE matches no case and stays 0.
        int netWorkType = 0;

        //如果存在多个网络，只获取到一种网络类型，有待改进.目前先这样做

        ConnectivityManager conManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(conManager != null){
            NetworkInfo netWorkInfo = conManager.getActiveNetworkInfo();
            if(netWorkInfo != null && netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                switch(netWorkInfo.getSubtype()){
                case TelephonyManager.NETWORK_TYPE_GPRS: //通用无线分组业务
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA: //电信2G
                    netWorkType = 1;
                    break;

                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    netWorkType = 2;
                    break;
                }
            } else if (netWorkInfo != null && netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                netWorkType = 3;
            }
        }
        return netWorkType;
    }
}
