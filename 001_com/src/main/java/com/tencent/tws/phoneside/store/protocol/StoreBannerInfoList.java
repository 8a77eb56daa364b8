/*
 * Pairs a list of banners with a total count; StoreInfoConvertFromJceUtils.toBannerInfoList fills
 * both, and the list can be null when the source had no banners.
 */
package com.tencent.tws.phoneside.store.protocol;

import java.util.List;

/**
 * 应用商店-Banner信息列表
 */
public class StoreBannerInfoList {
    private List<StoreBannerInfo> mInfos;
    private int mTotal;

    public List<StoreBannerInfo> getInfos() {
        return mInfos;
    }

    public void setInfos(List<StoreBannerInfo> infos) {
        this.mInfos = infos;
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Null and empty lists print distinct markers; otherwise the size comes first, then each
        // banner's text back to back.
        if (mInfos == null) {
            sb.append("mInfos is NULL");
        } else if (mInfos.size() == 0) {
            sb.append("mInfos is EMPTY");
        } else {
            sb.append("mInfo size = " + mInfos.size());
            for (StoreBannerInfo info : mInfos) {
                sb.append(info.toString());
            }
        }
        sb.append(" mTotal = ");
        sb.append(mTotal);
        return sb.toString();
    }
}
