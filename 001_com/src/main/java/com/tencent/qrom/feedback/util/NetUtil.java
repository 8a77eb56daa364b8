/*
 * Reports the device's network state through the system ConnectivityManager, reached via the
 * application context held by ContextHolder. getActiveNetworkInfo feeds both public checks.
 * isNetConnected needs a fully connected network. getNetState also accepts a connecting one and
 * maps its type and mobile subtype to a NetState bucket.
 */
package com.tencent.qrom.feedback.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.qrom.feedback.ContextHolder;

import qrom.component.log.QRomLog;

public class NetUtil {
    private static final String TAG = "com.tencent.qrom.feedback.util.NetUtil";
    
    public static ConnectivityManager getConnectivityManager() {
        Context context = ContextHolder.getInstance().getApplicationContext();
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager mConnMgr = getConnectivityManager();
        // A null manager is turned into a null result, so callers only have to handle null network
        // info.
        return mConnMgr != null ? mConnMgr.getActiveNetworkInfo() : null;
    }

    public static boolean isNetConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // No active network counts as not connected.
        return info != null ? info.isConnected() : false;
    }

    public enum NetState {
        /**
         * Each constant carries an int value that here matches its declaration order, from 0 for
         * NET_NO to 6 for NET_MOBILE_UNKNOWN.
         */
        NET_NO(0), NET_UNKNOWN(1), NET_2G(2), NET_3G(3), NET_4G(4), NET_WIFI(5), NET_MOBILE_UNKNOWN(
                6);

        private int value;

        private NetState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    
    public static NetState getNetState() {
        NetState stateCode = NetState.NET_NO;
        NetworkInfo ni = getActiveNetworkInfo();
        // Without active info, or with a network that is neither connected nor connecting, the
        // initial NET_NO is returned unchanged.
        if (ni != null && ni.isConnectedOrConnecting()) {
            switch (ni.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                stateCode = NetState.NET_WIFI;
                break;
            case ConnectivityManager.TYPE_MOBILE:
                int nSubType = ni.getSubtype();
                // The mobile subtype picks the generation: for example HSPA maps to NET_3G and LTE
                // to NET_4G. Any subtype not listed is logged and reported as NET_MOBILE_UNKNOWN.
                switch (nSubType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA: // 电信的2g
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS: // 联通的2g
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    stateCode = NetState.NET_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0: // 电信的3g
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS: // 联通的3g
                    stateCode = NetState.NET_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    stateCode = NetState.NET_4G;
                    break;
                default:
                    QRomLog.i(TAG, "getNetState, subtype is " + nSubType);
                    stateCode = NetState.NET_MOBILE_UNKNOWN;
                    break;
                }
                break;
            // Connected network types other than Wi-Fi and mobile, such as Ethernet, are reported
            // as NET_UNKNOWN rather than NET_NO.
            default:
                stateCode = NetState.NET_UNKNOWN;
                break;
            }
        }

        return stateCode;
    }
}
