/*
 * Reads identity fields from one UserInfo created with the holder, mapping a null QUA to an empty
 * string; the channel is always empty, while the GUID, locale and IMEI may be null.
 */
package com.tencent.weather.remote;

import OPT.UserInfo;

public final class UserInfoHolder {
    
    private UserInfo userInfo = new UserInfo();
    private String channel = "";
    
    public UserInfoHolder() { }
    
    public final byte[] getGuid() {
        return userInfo.getVGUID();
    }
    
    public final String getLc() {
        return userInfo.sLC;
    }
    
    public final String getChannel() {
        return channel;
    }
    
    public final String getQua() {
        return userInfo.sQUA == null ? "" : userInfo.sQUA;
    }
    
    public final String getImei() {
        return userInfo.sIMEI;
    }
}
