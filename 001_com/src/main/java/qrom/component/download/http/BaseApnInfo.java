/*
 * Static pass-throughs that read the access point type and its short name from network.ApnInfo
 * anew on every call.
 */
package qrom.component.download.http;

import qrom.component.download.network.ApnInfo;

/**
 * The access point state under the name that the downloader calls: network.ApnInfo.
 */
public final class BaseApnInfo {
    public static int getApnType() {
        return ApnInfo.getApnType();
    }

    public static String getCurApnDetailName() {
        return ApnInfo.getSimpleApnName();
    }
}
