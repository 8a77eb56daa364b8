/*
 * Singleton that routes store requests and server callbacks for two store types, 1 for watchfaces
 * and 2 for apps. The UI registers list, banner and detail listeners per type, and requests go out
 * through StoreWupManager. The constructor registers this object as the StoreDataManager callback,
 * and the callbacks feed pages to the two paged loaders, replace the cached banner lists and
 * forward details to the detail listeners. Most methods ignore a storeType other than 1 or 2.
 */
package com.tencent.tws.phoneside.market.model;

import com.tencent.tws.phoneside.market.views.adapter.PagedData;
import com.tencent.tws.phoneside.market.views.adapter.PagedDataModel;
import com.tencent.tws.phoneside.watchstore.BannerInfo;
import com.tencent.tws.phoneside.watchstore.BannerInfoList;
import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;
import com.tencent.tws.phoneside.watchstore.StoreAppInfo;
import com.tencent.tws.phoneside.watchstore.StoreDetailInfo;
import com.tencent.tws.phoneside.watchstore.StoreWupManager;
import com.tencent.tws.phoneside.watchstore.StoreDataManager;
import com.tencent.tws.phoneside.store.listener.StoreCallback;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class StoreDataModel implements StoreCallback {
    /**
     * Banner lists are created lazily and then kept as the same instance. onBannerListLoaded
     * refills them in place, so a list obtained earlier from getBannerList shows later banner
     * updates.
     */
    private List<BannerInfo> watchBanners;
    private List<BannerInfo> appBanners;
    private WatchfaceLoader watchfaceLoader;
    private AppLoader appLoader;

    private BannerListListener watchBannerListener;
    private BannerListListener appBannerListener;
    private DetailListener watchDetailListener;
    private DetailListener appDetailListener;

    private static final class SingletonHolder{
        private static final StoreDataModel instance = new StoreDataModel();
    }

    public static StoreDataModel getInstance() {
        return SingletonHolder.instance;
    }

    private StoreDataModel() {
        // Page sizes 10 and 12 match the counts passed by WatchfaceLoader.load, AppLoader.load and
        // refreshList.
        PagedData<StoreAppInfo> watchfaceControler = new PagedData<>(10);
        PagedData<StoreAppDetailInfo> appControler = new PagedData<>(12);
        watchfaceLoader = new WatchfaceLoader(watchfaceControler);
        appLoader = new AppLoader(appControler);

        // Callbacks can start arriving once getInstance has run for the first time, because
        // registration happens in the constructor.
        StoreDataManager.getInstance().setCallback(this);
    }

    /**
     * Only one list listener per type is kept by the loader; a second call for the same type goes
     * to the same setListener.
     */
    public final void addListListener(int storeType, PagedDataModel.Listener listener) {
        switch (storeType) {
            case 1:
                watchfaceLoader.setListener(listener);
                break;
            case 2:
                appLoader.setListener(listener);
                break;
        }
    }

    public final void setBannerListener(int storeType, BannerListListener listener){
        switch (storeType){
            case 1:
                watchBannerListener = listener;
                break;
            case 2:
                appBannerListener = listener;
                break;
        }
    }

    public final void setDetailListener(int storeType, DetailListener listener){
        switch (storeType) {
            case 1:
                watchDetailListener = listener;
                break;
            case 2:
                appDetailListener = listener;
                break;
        }
    }

    /**
     * Delegates to the loader's refresh for the given type; the page that comes back reaches the
     * loader through onAppListLoaded or onAppDetailListLoaded.
     */
    public final void startLoading(int storeType){
        switch (storeType){
            case 1:
                watchfaceLoader.refresh();
                break;
            case 2:
                appLoader.refresh();
        }
    }

    /**
     * Delegates to the loader's loadMore for the given type.
     */
    public final void stopLoading(int storeType){
        switch (storeType){
            case 1:
                watchfaceLoader.loadMore();
                break;
            case 2:
                appLoader.loadMore();
        }
    }

    public final void requestItemDetail(int storeType, int id){
        switch (storeType) {
            case 1:
                StoreWupManager.getInstance().requestWatchDetail(id);
                break;
            case 2:
                StoreWupManager.getInstance().requestWatchDetailByType(id);
                break;
        }
    }

    /**
     * Watchfaces use requestDetailByPkgNameAlt and apps use requestDetailByPkgName, both with the
     * same package name and version code.
     */
    public final void requestDetailUrl(int storeType, String packageName, int versionCode){
        switch (storeType) {
            case 1:
                StoreWupManager.getInstance().requestDetailByPkgNameAlt(packageName, versionCode);
                break;
            case 2:
                StoreWupManager.getInstance().requestDetailByPkgName(packageName, versionCode);
                break;
        }
    }

    /**
     * Requests the first page (offset 0) straight from StoreWupManager without going through the
     * loaders. Watchfaces use the top list with 10 items and apps use the category list with 12
     * items.
     */
    public final void refreshList(int storeType){
        switch (storeType){
            case 1:
                StoreWupManager.getInstance().requestTopList(0, 10);
                break;
            case 2:
                StoreWupManager.getInstance().requestCategoryList(0, 12);
                break;
        }
    }

    /**
     * Clears only the loader of the given type. StoreDataManager.clearData runs for every
     * storeType, including values other than 1 and 2.
     */
    public final void cleanData(int storeType){
        switch (storeType){
            case 1:
                QRomLog.d("StoreDataModel", "cleanWatchFaceDatas() called ...");
                watchfaceLoader.clear();
                break;
            case 2:
                QRomLog.d("StoreDataModel", "cleanAppDatas() called ...");
                appLoader.clear();
                break;
        }

        StoreDataManager.getInstance().clearData();
    }

    /**
     * For types 1 and 2 this returns the stored list itself, not a copy. Any other type gets a new
     * empty list that is not stored, so additions to it are lost.
     */
    public final List<BannerInfo> getBannerList(int storeType){
        List<BannerInfo> result;
        switch (storeType) {
            case 1:
                if (watchBanners == null )
                    watchBanners = new ArrayList<>();
                result = watchBanners;
                break;
            case 2:
                if (appBanners == null)
                    appBanners = new ArrayList<>();
                result = appBanners;
                break;
            default:
                result = new ArrayList<>();
                break;
        }

        return result;
    }

    public final PagedData<StoreAppInfo> getWatchfaceCache() {
        return watchfaceLoader.getData();
    }

    public final PagedData<StoreAppDetailInfo> getAppCache() {
        return appLoader.getData();
    }

    @Override
    public final void onAppListLoaded(int total, List<StoreAppInfo> appInfos) {
        QRomLog.i("StoreDataModel", "onStoreHomeWatchfaceList()...");
        for (StoreAppInfo info : appInfos) {
            QRomLog.v("StoreDataModel", "WatchfaceList total = " + total
                    + ", storeWatchfaceBaseInfo = " + info.toString());
        }
        watchfaceLoader.onPageLoaded(appInfos, total);
    }

    @Override
    public final void onAppInfoLoaded(StoreAppInfo appInfo) {
        QRomLog.i("StoreDataModel", "onStoreHomeWatchfaceListUpdate()...");
        QRomLog.v("StoreDataModel", "storeWatchfaceBaseInfo = " + appInfo.toString());
        watchfaceLoader.onItemUpdated(appInfo);
    }

    @Override
    public final void onAppDetailListLoaded(int total, List<StoreAppDetailInfo> appInfos) {
        QRomLog.i("StoreDataModel", "onStoreHomeAppList()...");
        for (StoreAppDetailInfo info : appInfos) {
            QRomLog.i("StoreDataModel", "AppList total = " + total
                            + ", storeAppBaseInfo = " + info.toString()
            );
        }
        appLoader.onPageLoaded(appInfos, total);
    }

    @Override
    public final void onAppDetailLoaded(StoreAppDetailInfo appDetailInfo) {
        QRomLog.i("StoreDataModel", "onStoreHomeAppListUpdate()...");
        QRomLog.v("StoreDataModel", "storeAppBaseInfo = " + appDetailInfo.toString());
        appLoader.onItemUpdated(appDetailInfo);
    }

    @Override
    public final void onBannerListLoaded(int storeType, int total, BannerInfoList list) {
        QRomLog.i("StoreDataModel", "onStoreBannerList()...");

        List<BannerInfo> infos = list.getInfos();
        for (BannerInfo info : infos) {
            QRomLog.d("StoreDataModel",
                    "AppList storeType = " + storeType + ",total = " + total
                            + ", storeBannerInfo = " + info.toString());
        }

        switch (storeType) {
            case 1:
                if (watchBanners == null)
                    watchBanners = new ArrayList<>();
                watchBanners.clear();
                watchBanners.addAll(infos);

                if (watchBannerListener != null)
                    watchBannerListener.onBannersLoaded(infos);
                break;
            case 2:
                if (appBanners == null)
                    appBanners = new ArrayList<>();
                appBanners.clear();
                appBanners.addAll(infos);

                if (appBannerListener != null)
                    appBannerListener.onBannersLoaded(infos);
                break;
        }
    }

    @Override
    public final void onDetailLoaded(int storeType, StoreDetailInfo detailInfo) {
        QRomLog.i("StoreDataModel", "onStoreDetail()...");
        QRomLog.w("StoreDataModel", "storeType =" + storeType + ", detailInfo = "
                + detailInfo.toString());

        switch (storeType) {
            case 1:
                if (watchDetailListener != null)
                    watchDetailListener.onDetail(detailInfo);
                break;
            case 2:
                if (appDetailListener != null)
                    appDetailListener.onDetail(detailInfo);
                break;
        }
    }

    @Override
    public final void onDetailRefreshed(int storeType, StoreDetailInfo detailInfo) {
        QRomLog.i("StoreDataModel", "onStoreDetail()...");
        QRomLog.w("StoreDataModel", "storeType =" + storeType + ", detailInfo = "
                + detailInfo.toString());

        switch (storeType) {
            case 1:
                if (watchDetailListener != null)
                    watchDetailListener.onDetailUpdate(detailInfo);
                break;
            case 2:
                if (appDetailListener != null)
                    appDetailListener.onDetailUpdate(detailInfo);
                break;
        }
    }

    @Override
    public final void onRequestFailed(int storeType, int errCode) {
        // odd error types belong to the app store, even ones to the watchface store
        switch (storeType) {
            case 1:
                appLoader.onLoadFailed(errCode);
                break;
            case 2:
                watchfaceLoader.onLoadFailed(errCode);
                break;
            case 3:
                QRomLog.w("StoreDataModel", "storeDataModel , get app banner occur an erro !!!!");
                break;
            case 4:
                QRomLog.w("StoreDataModel", "storeDataModel , get watchface banner occur an erro !!!!");
                break;
            case 5:
            case 7:
                // The error is passed on with the store type of the other methods (2 for apps, 1
                // for watchfaces), so listeners can use one convention.
                if (appDetailListener != null)
                    appDetailListener.onDetailError(2, errCode);
                break;
            case 6:
            case 8:
                if (watchDetailListener != null)
                    watchDetailListener.onDetailError(1, errCode);
        }
    }

    /**
     * Paged loader for the app list. load asks for the next page of 12 items at the current offset
     * of the shared PagedData, and the pages come back through onAppDetailListLoaded.
     */
    final class AppLoader extends PagedDataModel<StoreAppDetailInfo> {
        AppLoader(PagedData<StoreAppDetailInfo> appControler){
            this.data = appControler;
        }
        @Override
        protected final void load(){
            StoreWupManager.getInstance().requestNewList(
                    this.data.getOffset(),
                    12);
        }
    }

    /**
     * Paged loader for watchfaces. load requests the hot list in pages of 10 items from the
     * current offset, and the pages come back through onAppListLoaded.
     */
    final class WatchfaceLoader extends PagedDataModel<StoreAppInfo> {
        WatchfaceLoader(PagedData<StoreAppInfo> watchfaceControler){
            this.data = watchfaceControler;
        }
        @Override
        protected final void load(){
            StoreWupManager.getInstance().requestHotList(
                    this.data.getOffset(),
                    10);
        }
    }

    public interface BannerListListener{
        void onBannersLoaded(List<BannerInfo> list);
    }

    /**
     * onDetailError receives 1 for watchfaces or 2 for apps, as set in onRequestFailed.
     */
    public interface DetailListener{
        void onDetail(StoreDetailInfo detailInfo);
        void onDetailUpdate(StoreDetailInfo detailInfo);
        void onDetailError(int storeType, int errCode);
    }
}
