/*
 * Keeps a process-wide snapshot of the active network in static fields: a numeric type, a name,
 * and a proxy host, port and flag. init reads the active network from ConnectivityManager and the
 * system default proxy, then overwrites the fields. The getters and getSimpleApnName only read
 * what the last init left, or the static defaults if init never ran. No field is volatile and no
 * method is synchronized, so callers must run init before reading.
 */
package qrom.component.download.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import qrom.component.download.util.DownloadLog;
import qrom.component.download.util.FileUtils2;

public final class ApnInfo {
  /**
   * Holds the lowercased extra info, "Wlan" for type 1 networks, or "ctnet" after a rename; both
   * init and getSimpleApnName turn null into "N/A".
   */
  private static String apnName;
  /**
   * After a completed init this is 4 for a network of type 1. Otherwise it is 1 or 2: net-list
   * names give 1, and the rest become 2 only when a system default proxy host is set. It stays 0
   * only when there is no active network.
   */
  private static int apnType;
  private static boolean connected;
  private static String apnProxyHost;
  private static int apnProxyPort;
  /**
   * Is 1 only when the proxy host equals the literal address compared in init, else 0.
   */
  private static byte apnProxyFlag;
  private static boolean useProxy;

  static {
    // These defaults hold only until the first init, which resets the type to 0 and the port to -1
    // before probing.
    ApnInfo.apnName = "N/A";
    ApnInfo.apnType = 4;
    ApnInfo.apnProxyHost = "";
    ApnInfo.apnProxyPort = 80;
    ApnInfo.apnProxyFlag = 0;
    ApnInfo.useProxy = false;
    ApnInfo.connected = false;
  }

  public ApnInfo() {
    super();
  }

  public static int getApnType() {
    return ApnInfo.apnType;
  }

  public static String getApnProxyHost() {
    return ApnInfo.apnProxyHost;
  }

  public static int getApnProxyPort() {
    return ApnInfo.apnProxyPort;
  }

  public static int getApnProxyFlag() {
    return ApnInfo.apnProxyFlag;
  }

  public static void init(Context context) {
    // A null context leaves every field untouched and logs nothing.
    if(context != null) {
        try {
            DownloadLog.logInfo("BaseApnInfo", "init start");
            NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
            // Every field is reset first so nothing from an earlier network survives; with no
            // active network, init returns in this reset state with connected false.
            ApnInfo.useProxy = false;
            ApnInfo.apnType = 0;
            ApnInfo.apnName = "N/A";
            ApnInfo.apnProxyHost = "";
            ApnInfo.apnProxyPort = -1;
            ApnInfo.apnProxyFlag = 0;
            if(networkInfo == null) {
                ApnInfo.connected = false;
                DownloadLog.logInfo("BaseApnInfo", "isConnected : " + ApnInfo.connected);
                return;
            }

            DownloadLog.logInfo("BaseApnInfo", "networkInfo : " + networkInfo);
            ApnInfo.connected = networkInfo.isConnected();
            int type = networkInfo.getType();
            String extraInfo = networkInfo.getExtraInfo();
            if(extraInfo == null) {
                ApnInfo.apnType = 0;
            }
            else {
                // Trimming and lowercasing make the substring checks below ignore case and
                // surrounding blanks.
                extraInfo = extraInfo.trim().toLowerCase();
            }

            // Type 1 is ConnectivityManager.TYPE_WIFI, and this branch never consults the system
            // proxy.
            if(type == 1) {
                ApnInfo.apnType = 4;
                ApnInfo.apnName = "Wlan";
                ApnInfo.useProxy = false;
                ApnInfo.apnProxyHost = "";
                ApnInfo.apnProxyFlag = 0;
            }
            else {
                ApnInfo.apnName = extraInfo;
                if(extraInfo != null) {
                    if(((extraInfo.contains("cmwap") || extraInfo.contains("uniwap")) || extraInfo.contains("3gwap")) || extraInfo.contains("ctwap")) {
                        ApnInfo.apnType = 2;
                    }
                    else if(((extraInfo.contains("cmnet") || extraInfo.contains("uninet")) || extraInfo.contains("3gnet")) || extraInfo.contains("ctnet")) {
                        ApnInfo.apnType = 1;
                    }
                    else if(extraInfo.contains("#777")) {
                        ApnInfo.apnType = 0;
                    }
                    else {
                        ApnInfo.apnType = 0;
                    }
                }
                else {
                    ApnInfo.apnType = 0;
                }

                ApnInfo.useProxy = false;
                // WAP or unknown APN: the system proxy decides whether a proxy is really used
                if(ApnInfo.apnType == 2 || ApnInfo.apnType == 0) {
                    ApnInfo.apnProxyHost = Proxy.getDefaultHost();
                    ApnInfo.apnProxyPort = Proxy.getDefaultPort();
                    if(ApnInfo.apnProxyHost != null) {
                        ApnInfo.apnProxyHost = ApnInfo.apnProxyHost.trim();
                    }

                    // A non-empty default proxy host upgrades even an unmatched name to type 2.
                    // Example: extra info "CMWAP" becomes "cmwap" and type 2, but with no default
                    // proxy host the type drops to 1 while the name stays "cmwap".
                    if(!FileUtils2.isEmpty(ApnInfo.apnProxyHost)) {
                        ApnInfo.useProxy = true;
                        ApnInfo.apnType = 2;
                        if("10.0.0.200".equals(ApnInfo.apnProxyHost)) {
                            ApnInfo.apnProxyFlag = 1;
                        }
                        else {
                            ApnInfo.apnProxyFlag = 0;
                        }
                    }
                    else {
                        ApnInfo.useProxy = false;
                        ApnInfo.apnType = 1;
                        ApnInfo.apnProxyHost = "";
                        // Only in the no-proxy case is a name containing "#777" renamed to
                        // "ctnet", which getSimpleApnName then reports for type 1.
                        if(extraInfo != null && extraInfo.contains("#777")) {
                            ApnInfo.apnName = "ctnet";
                        }
                    }
                }
                else {
                    ApnInfo.apnProxyHost = "";
                    ApnInfo.apnProxyFlag = 0;
                }
            }

            // A non-type-1 network with null extra info reaches here with a null name.
            if(ApnInfo.apnName == null) {
                ApnInfo.apnName = "N/A";
            }

            StringBuilder builder = new StringBuilder();
            builder.append("apnType = ").append(ApnInfo.apnType).append("; apnName = ").append(ApnInfo.apnName).append("; isUseProxy = ").append(ApnInfo.useProxy).append("; apnProxy = ").append(ApnInfo.apnProxyHost).append("; apnProt = ").append(ApnInfo.apnProxyPort);
            DownloadLog.logInfo("BaseApnInfo", builder.toString());
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        DownloadLog.logInfo("BaseApnInfo", "init end");
    }
  }

  /**
   * Maps the stored type and name to a short label. Type 4 gives "Wlan", type 2 the first wap
   * label found or the raw name, type 1 the first net label found or "N/A", and any other type "".
   * Example: type 1 with name "cmwap" checks only net labels and returns "N/A".
   */
  public static String getSimpleApnName() {
    String simpleName = "N/A";
    if(ApnInfo.apnName == null) {
        ApnInfo.apnName = "N/A";
    }

    switch(ApnInfo.apnType) {
        case 1: {
            break;
        }
        case 2: {
            if(ApnInfo.apnName.contains("cmwap")) {
                return "cmwap";
            }
            if(ApnInfo.apnName.contains("ctwap")) {
                return "ctwap";
            }
            if(ApnInfo.apnName.contains("uniwap")) {
                return "uniwap";
            }
            // A "3gwap" match leaves the switch instead of returning, so the net-label checks
            // below replace it only if the name also contains one of them.
            if(ApnInfo.apnName.contains("3gwap")) {
                simpleName = "3gwap";
                break;
            }
            return ApnInfo.apnName;
        }
        case 4: {
            return "Wlan";
        }
        default: {
            return "";
        }
    }

    if(ApnInfo.apnName.contains("cmnet")) {
        simpleName = "cmnet";
    }
    else if(ApnInfo.apnName.contains("ctnet")) {
        simpleName = "ctnet";
    }
    else if(ApnInfo.apnName.contains("uninet")) {
        simpleName = "uninet";
    }
    else if(ApnInfo.apnName.contains("3gnet")) {
        simpleName = "3gnet";
    }

    return simpleName;
  }
}
