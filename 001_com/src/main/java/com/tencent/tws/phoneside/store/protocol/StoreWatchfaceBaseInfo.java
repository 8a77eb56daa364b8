/*
 * Store watchface entry: the shared StoreBaseInfo fields plus one version code and one package
 * name, filled by StoreInfoConvertFromJceUtils.toWatchfaceBaseInfo.
 */
package com.tencent.tws.phoneside.store.protocol;

/**
 * 应用商店-基础信息-表盘
 */
public class StoreWatchfaceBaseInfo extends StoreBaseInfo {
    private int mVerCode;
    private String mPackageName;

    public int getVerCode() {
        return mVerCode;
    }

    public void setVerCode(int verCode) {
        this.mVerCode = verCode;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" mVerCode:").append(mVerCode);
        sb.append(" mPackageName:").append(mPackageName);
        // Own fields first, then the parent's, matching the layout of StoreAppBaseInfo.
        sb.append(super.toString());

        return sb.toString();
    }
}
