/*
 * Tells Wi-Fi from mobile data as the network type a ConnectInfo reports.
 */
package qrom.component.wup.base.net;

public enum NetType {
    NET_WIFI,
    NET_MOBILE
}
