/*
 * Plain fields with no logic; any field left unset stays zero or null.
 */
package com.tencent.weather.wup;

/**
 * One WUP request as QubeRemoteWupManager fills it in; QubeNotifyWupManager sends it.
 */
final class QubeWupTaskData {
    int mFromModelType;
    byte[] mData;
    long mTimeout;
    int mOperType;
    String mReqServiceName;
}
