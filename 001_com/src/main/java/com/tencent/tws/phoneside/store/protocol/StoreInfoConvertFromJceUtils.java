/*
 * Turns TRom JCE protocol records into the store model classes of this package. The list methods
 * check for a null or empty source list and then map each element through the matching single-item
 * method, returning null rather than an empty list when there is nothing to map. The detail
 * methods first convert the nested base record and hand it to the typed setBaseInfo, then copy the
 * remaining detail fields. Only catalogue fields are copied; the local download state in
 * StoreBaseInfo stays at its defaults.
 */
package com.tencent.tws.phoneside.store.protocol;

import TRom.WatchAppBaseInfo;
import TRom.WatchAppDetail;
import TRom.WatchAppListInfo;
import TRom.WatchBannerInfo;
import TRom.WatchBannerListInfo;
import TRom.WatchDialBaseInfo;
import TRom.WatchDialDetail;
import TRom.WatchDialListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 将JCE协议层的数据转换成逻辑层的数据的工具集合
 */
public final class StoreInfoConvertFromJceUtils {

    /**
     * @see WatchDialListInfo
     * @see StoreWatchfaceBaseInfo
     */
    public static List<StoreWatchfaceBaseInfo> toWatchfaceBaseInfos(WatchDialListInfo infos) {
        // Stays null when the source list is null or empty, so callers must treat null as no
        // watchfaces.
        List<StoreWatchfaceBaseInfo> watchfaceBaseInfos = null;
        ArrayList<WatchDialBaseInfo> vDialList = infos.getVDialList();
        if (vDialList != null && !vDialList.isEmpty()) {
            int listSize = vDialList.size();
            // Presized to the source length; the source order is kept, one output element per
            // input element.
            watchfaceBaseInfos = new ArrayList<>(listSize);
            for (WatchDialBaseInfo jceInfo:
                    vDialList) {
                watchfaceBaseInfos.add(toWatchfaceBaseInfo(jceInfo));
            }
        }
        return watchfaceBaseInfos;
    }

    /**
     * @see WatchDialBaseInfo
     * @see StoreWatchfaceBaseInfo
     */
    public static StoreWatchfaceBaseInfo toWatchfaceBaseInfo(WatchDialBaseInfo jceInfo) {
        // Maps field by field; the watchface keeps one version code and one package name, taken
        // from getIVerCode and getSPkgName.
        StoreWatchfaceBaseInfo info = new StoreWatchfaceBaseInfo();
        info.setId(jceInfo.getId());
        info.setName(jceInfo.getSName());
        info.setIconUrl(jceInfo.getSIconUrl());
        info.setPicUrl(jceInfo.getSPicUrl());
        info.setVerCode(jceInfo.getIVerCode());
        info.setFlag(jceInfo.getIFlag());
        info.setPackageName(jceInfo.getSPkgName());
        info.setApkSize(jceInfo.getISize());
        info.setFileMd5(jceInfo.getSFileMD5());
        info.setDownloadUrl(jceInfo.getSDownloadUrl());
        info.setUpdateDesc(jceInfo.getSUpdateDesc());
        info.setDetailUrl(jceInfo.getSDetailUrl());
        info.setDmMinVer(jceInfo.getSDmMinVer());
        info.setRomMinVer(jceInfo.getSRomMinVer());

        return info;
    }

    /**
     * @see WatchAppListInfo
     * @see StoreAppBaseInfo
     */
    public static List<StoreAppBaseInfo> toAppBaseInfos(WatchAppListInfo jceInfos) {
        // Null for a null or empty app list, as in the watchface version; jceInfos itself must be
        // non-null because its list is read before any check.
        List<StoreAppBaseInfo> appBaseInfos = null;
        ArrayList<WatchAppBaseInfo> vAppList = jceInfos.getVAppList();
        if (vAppList != null && !vAppList.isEmpty()) {
            int listSize = vAppList.size();
            appBaseInfos = new ArrayList<>(listSize);
            for (WatchAppBaseInfo info:
                 vAppList) {
                appBaseInfos.add(toAppBaseInfo(info));
            }
        }
        return appBaseInfos;
    }

    /**
     * @see WatchAppBaseInfo
     * @see StoreAppBaseInfo
     */
    public static StoreAppBaseInfo toAppBaseInfo(WatchAppBaseInfo jceInfo) {
        // Fills the shared StoreBaseInfo fields and the separate phone and watch version codes and
        // package names of an app.
        StoreAppBaseInfo info = new StoreAppBaseInfo();
        info.setId(jceInfo.getId());
        info.setName(jceInfo.getSName());
        info.setIconUrl(jceInfo.getSIconUrl());
        info.setPicUrl(jceInfo.getSPicUrl());
        info.setPhoneVerCode(jceInfo.getIPhoneVerCode());
        info.setWatchVerCode(jceInfo.getIWatchVerCode());
        info.setPhonePackageName(jceInfo.getSPhonePkgName());
        info.setWatchPackageName(jceInfo.getSWatchPkgName());
        info.setFlag(jceInfo.getIFlag());
        info.setApkSize(jceInfo.getISize());
        info.setFileMd5(jceInfo.getSFileMD5());
        info.setDownloadUrl(jceInfo.getSDownloadUrl());
        info.setUpdateDesc(jceInfo.getSUpdateDesc());
        info.setDetailUrl(jceInfo.getSDetailUrl());
        info.setDmMinVer(jceInfo.getSDmMinVer());
        info.setRomMinVer(jceInfo.getSRomMinVer());

        return info;
    }

    /**
     * @see WatchDialDetail
     * @see StoreWatchfaceDetailInfo
     */
    public static StoreWatchfaceDetailInfo toWatchfaceDetailInfo(WatchDialDetail jceDetail) {
        StoreWatchfaceDetailInfo detailInfo = new StoreWatchfaceDetailInfo();
        // The nested dial base record is converted first so setBaseInfo receives a
        // StoreWatchfaceBaseInfo and its type check passes.
        StoreWatchfaceBaseInfo info = toWatchfaceBaseInfo(jceDetail.getStDialBase());
        detailInfo.setBaseInfo(info);
        // The picture and tag lists are stored as returned by the JCE getters, with no copy made
        // here.
        detailInfo.setPicUrls(jceDetail.getVPicUrls());
        detailInfo.setVerName(jceDetail.getSVerName());
        detailInfo.setTags(jceDetail.getVTags());
        detailInfo.setDesc(jceDetail.getSDesc());
        detailInfo.setScore(jceDetail.getIScore());
        detailInfo.setDevAuthor(jceDetail.getSDevAuthor());
        detailInfo.setDownloadNum(jceDetail.getIDownloadNum());
        detailInfo.setUpdateTime(jceDetail.getIUpdateTime());
        return detailInfo;
    }

    /**
     * @see WatchAppDetail
     * @see StoreAppDetailInfo
     */
    public static StoreAppDetailInfo toAppDetailInfo(WatchAppDetail jceDetail) {
        StoreAppDetailInfo detailInfo = new StoreAppDetailInfo();
        // Same order as the watchface detail: convert the nested app base, then set it through the
        // typed setter.
        StoreAppBaseInfo info = toAppBaseInfo(jceDetail.getStAppBase());
        detailInfo.setBaseInfo(info);
        detailInfo.setPicUrls(jceDetail.getVPicUrls());
        detailInfo.setVerName(jceDetail.getSVerName());
        detailInfo.setTags(jceDetail.getVTags());
        detailInfo.setDesc(jceDetail.getSDesc());
        // The author comes from getSAuthor here, not the getSDevAuthor used for dials.
        detailInfo.setDevAuthor(jceDetail.getSAuthor());
        detailInfo.setDownloadNum(jceDetail.getIDownloadNum());
        detailInfo.setUpdateTime(jceDetail.getIUpdateTime());

        return detailInfo;
    }


    /**
     * @see WatchBannerListInfo
     * @see StoreBannerInfoList
     */
    public static StoreBannerInfoList toBannerInfoList(WatchBannerListInfo jceInfos) {
        // The banner list goes through toBannerInfos, so it is null when the source had no
        // banners, while the total is copied as given; a source with no banners and a total of 5
        // gives a null list with total 5.
        StoreBannerInfoList list = new StoreBannerInfoList();
        list.setInfos(toBannerInfos(jceInfos.getVBannerList()));
        list.setTotal(jceInfos.getITotal());
        return list;
    }

    /**
     * @see WatchBannerInfo
     * @see StoreBannerInfo
     */
    public static List<StoreBannerInfo> toBannerInfos(ArrayList<WatchBannerInfo> jceInfos) {
        List<StoreBannerInfo> bannerInfos = null;
        // Unlike the other list methods this one takes the list directly and also accepts null,
        // returning null.
        if (jceInfos != null && !jceInfos.isEmpty()) {
            int listSize = jceInfos.size();
            bannerInfos = new ArrayList<>(listSize);
            for (WatchBannerInfo info:
                 jceInfos) {
                bannerInfos.add(toBannerInfo(info));
            }
        }

        return bannerInfos;
    }

    /**
     * @see WatchBannerInfo
     * @see StoreBannerInfo
     */
    public static StoreBannerInfo toBannerInfo(WatchBannerInfo jceInfo) {
        StoreBannerInfo info = new StoreBannerInfo();
        // The banner type and id are copied without checks; the id takes whatever the record
        // holds, replacing the -1 default.
        info.setBannerType(jceInfo.getEBannerType());
        info.setId(jceInfo.getId());
        info.setPicUrl(jceInfo.getSPicUrl());
        info.setUrl(jceInfo.getSUrl());

        return info;
    }

}
