/*
 * Reports which kind of network is active for the statistics and never throws: a missing
 * connectivity service, no active network or any exception all yield the empty string.
 */
package qrom.component.statistic.basic.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ApnUtils {
    /** "wifi", the access point of the mobile network, or "" without a network. */
    public static String getApn(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null) {
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            // Every non-Wi-Fi type lands here, and a null extra info also becomes the empty
            // string.
            return info.getExtraInfo() == null ? "" : info.getExtraInfo();
        } catch (Exception e) {
            return "";
        }
    }
}
