/*
 * Holds a UserInfo struct plus LCID and channel id strings, and exposes getters over its fields.
 * load fills in the SDK level and package name, then calls loadQua, which does nothing in this
 * class, as loadPhoneInfo and loadConfig also do. reSet replaces the struct and strings with fresh
 * empty ones, so a UserInfo obtained earlier from getUserInfo keeps its old values.
 */
package com.tencent.weather.wup;

import OPT.UserInfo;

import android.content.Context;
import android.os.Build;

import com.tencent.utils.LauncherConstants;
import com.tencent.utils.QubeStringUtil;

import qrom.component.log.QRomLog;

public class UserInfoHolder {

    private static final String TAG = "UserInfoHolder";

    //用户信息

    private UserInfo mUserInfo = new UserInfo();
    private String mLCID = "";
    private String mChannelId = "";

    public UserInfoHolder() {
    }

    public void reSet() {
        QRomLog.w(TAG, "reSet");
        mUserInfo = new UserInfo();
        mLCID = "";
        mChannelId = "";
    }

    public synchronized void load() {
        QRomLog.d(TAG, "load");
        loadUserCurVersionInfo();
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public byte[] getGuidBytes() {
        return mUserInfo.getVGUID();
    }

    /**
     * Hex form of the struct's VGUID bytes, produced by QubeStringUtil.toHexString.
     */
    public String getGuidStr() {
        return QubeStringUtil.toHexString(mUserInfo.getVGUID());
    }

    private void setLC(String mLC) {
        mUserInfo.setSLC(mLC);
    }

    public String getLC() {
        return mUserInfo.sLC;
    }

    public String getLCID() {
        return mLCID;
    }

    private void setLCID(String lcid) {
        this.mLCID = lcid;
    }

    public String getChannelId() {
        return mChannelId;
    }

    private void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }

    public String getQua() {
        // Never returns null: a missing QUA reads as an empty string.
        return (mUserInfo.sQUA == null) ? "" : mUserInfo.sQUA;
    }

    public void setQua(String qua) {
        mUserInfo.setSQUA(qua);
        QRomLog.i(TAG, "qua = " + qua);
    }

    public String getImei() {
        return mUserInfo.sIMEI;
    }

    private void setImei(String imei) {
        mUserInfo.setSIMEI(imei);
    }

    private void setScreenHeight(int h) {
        mUserInfo.iScreenHeight = h;
    }

    public int getScreenHeight() {
        return mUserInfo.iScreenHeight;
    }

    private void setScreenWidth(int w) {
        mUserInfo.iScreenWidth = w;
    }

    public int getScreenWidth() {
        return mUserInfo.iScreenWidth;
    }


    protected void loadPhoneInfo(Context context) {
    }


    protected void loadConfig() {
    }

    private void loadUserCurVersionInfo() {
        // Build.VERSION.SDK_INT is the device's Android API level, stored as the ROM version.
        mUserInfo.iRomVersion = Build.VERSION.SDK_INT;
        mUserInfo.sPackageName = LauncherConstants.PACKAGE_NAME;
        loadQua();
    }

    public void loadQua() {
    }

}
