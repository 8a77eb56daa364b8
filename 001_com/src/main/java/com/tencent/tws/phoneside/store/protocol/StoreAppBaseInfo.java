/*
 * Holds a store app entry that has both a phone-side and a watch-side package, each with its own
 * version code, on top of the shared fields of StoreBaseInfo.
 * StoreInfoConvertFromJceUtils.toAppBaseInfo fills it from a WatchAppBaseInfo, and
 * StoreAppDetailInfo wraps it as its base info.
 */
package com.tencent.tws.phoneside.store.protocol;

/**
 * 应用商店-基础信息-APP
 */
public class StoreAppBaseInfo extends StoreBaseInfo {
    private int mPhoneVerCode;
    private int mWatchVerCode;

    private String mPhonePackageName;
    private String mWatchPackageName;

    public int getPhoneVerCode() {
        return mPhoneVerCode;
    }

    public void setPhoneVerCode(int phoneVerCode) {
        this.mPhoneVerCode = phoneVerCode;
    }

    public int getWatchVerCode() {
        return mWatchVerCode;
    }

    public void setWatchVerCode(int watchVerCode) {
        this.mWatchVerCode = watchVerCode;
    }

    public String getPhonePackageName() {
        return mPhonePackageName;
    }

    public void setPhonePackageName(String phonePackageName) {
        this.mPhonePackageName = phonePackageName;
    }

    public String getWatchPackageName() {
        return mWatchPackageName;
    }

    public void setWatchPackageName(String watchPackageName) {
        this.mWatchPackageName = watchPackageName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" mPhoneVerCode:").append(mPhoneVerCode);
        sb.append(" mWatchVerCode:").append(mWatchVerCode);
        sb.append(" mPhonePackageName:").append(mPhonePackageName);
        sb.append(" mWatchPackageName:").append(mWatchPackageName);
        // The parent's fields come after this class's own; each piece starts with a space, so the
        // two halves join without extra separators.
        sb.append(super.toString());

        return sb.toString();
    }

}
