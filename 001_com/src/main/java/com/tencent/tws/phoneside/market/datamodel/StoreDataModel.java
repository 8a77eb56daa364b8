/*
 * Acts as the single hub between the store screens and the store backend. UI code registers
 * handlers and issues queries keyed by a store type, 1 for watchfaces and 2 for apps. Queries go
 * out through StoreWupManager, and results come back later through the StoreDataChangedObserver
 * callbacks, which the constructor registers on StoreDataSourceProvider. List results feed two
 * PagedDataModel subclasses that keep the paging state. Banner results are cached in per-type
 * lists and passed to banner handlers, while detail results and errors go straight to detail
 * handlers. Handlers are plain fields read when a reply arrives, so a handler set after a reply
 * misses it.
 */
package com.tencent.tws.phoneside.market.datamodel;

import com.tencent.tws.phoneside.market.views.list.PagedData;
import com.tencent.tws.phoneside.market.views.list.PagedDataModel;
import com.tencent.tws.phoneside.store.StoreDataSourceProvider;
import com.tencent.tws.phoneside.store.observer.StoreDataChangedObserver;
import com.tencent.tws.phoneside.store.protocol.StoreAppBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreBannerInfo;
import com.tencent.tws.phoneside.store.protocol.StoreBannerInfoList;
import com.tencent.tws.phoneside.store.protocol.StoreDetailInfo;
import com.tencent.tws.phoneside.store.protocol.StoreWatchfaceBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreWupManager;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class StoreDataModel implements StoreDataChangedObserver {
    private static final String TAG = "StoreDataModel";

    /**
     * Page sizes for list paging; the banner requests reuse them as their count, so changing one
     * also changes how many banners are asked for.
     */
    private static final int WATCH_NUM_PER_PAGE = 10;
    private static final int APP_NUM_PER_PAGE = 12;

    /**
     * Last banner lists received per store type, created lazily on first load or read; the same
     * list instance is refilled on each load, so a caller holding the list from getBannerDatas
     * sees later loads.
     */
    private List<StoreBannerInfo> mStoreWatchBannerDatas;
    private List<StoreBannerInfo> mStoreAppBannerDatas;


    /**
     * Listeners supplied by the UI; each may be null, in which case the matching result is dropped
     * rather than kept for later.
     */
    private DetailDataHandler mStoreWatchDetailDataHandler;
    private DetailDataHandler mStoreAppDetailDataHandler;
    private BannerDataHandler mStoreWatchBannerDataHandler;
    private BannerDataHandler mStoreAppBannerDataHandler;

    /**
     * Paged sources for the two lists; each wraps a PagedData whose start position is the offset
     * of the next list request.
     */
    private StoreWatchDataSource mStoreWatchsDataSource;
    private StoreAppDataSource mStoreAppsDataSource;

    /**
     * The instance is built when InnerInstanceClass is first loaded, and building it registers it
     * as the provider's observer, so that registration happens once.
     */
    public static StoreDataModel getInstance() {
        return InnerInstanceClass.instance;
    }

    private static class InnerInstanceClass {
        private static final StoreDataModel instance = new StoreDataModel();
    }


    /**
     * Builds the paged sources with their page sizes (10 watchfaces, 12 apps), then makes this
     * object the receiver of all store replies from StoreDataSourceProvider.
     */
    private StoreDataModel() {
        PagedData<StoreWatchfaceBaseInfo> storeWatchDataSource = new PagedData<StoreWatchfaceBaseInfo>
                (WATCH_NUM_PER_PAGE);
        PagedData<StoreAppBaseInfo> storeAppDataSource = new PagedData<StoreAppBaseInfo>(APP_NUM_PER_PAGE);

        mStoreWatchsDataSource = new StoreWatchDataSource(storeWatchDataSource);
        mStoreAppsDataSource = new StoreAppDataSource(storeAppDataSource);

        StoreDataSourceProvider.getInstance().setStoreDataChangedObserver(this);
    }

    // storeType: 1 = watchface store, 2 = app store
    public void setStoreListDataHandler(int storeType, PagedDataModel.PagedDataHandler dataHandler) {
        switch (storeType) {
            case 1:
                mStoreWatchsDataSource.setPagedDataHandler(dataHandler);
                break;

            case 2:
                mStoreAppsDataSource.setPagedDataHandler(dataHandler);
                break;
        }
    }

    public interface BannerDataHandler {
        public void onBannerDataLoaded(List<StoreBannerInfo> bannerDatas);
    }

    public interface DetailDataHandler {
        public void onDetailDataLoaded(StoreDetailInfo detailDate);

        public void onDetailDataUpdated(StoreDetailInfo detailDate);

        public void onDetailDataLoadError(int errType, int errCode);
    }

    /**
     * Keeps one banner listener per store type; a new call replaces the old one, and passing null
     * stops banner delivery.
     */
    public void setBannerDataHandler(int storeType, BannerDataHandler handler) {
        switch (storeType) {
            case 1:
                mStoreWatchBannerDataHandler = handler;
                break;

            case 2:
                mStoreAppBannerDataHandler = handler;
                break;
        }
    }

    public void setDetailDataHandler(int storeType, DetailDataHandler handler) {
        switch (storeType) {
            case 1:
                mStoreWatchDetailDataHandler = handler;
                break;

            case 2:
                mStoreAppDetailDataHandler = handler;
                break;
        }
    }


    /**
     * Starts list loading from the first page through the paged source; the reply arrives later
     * through onStoreHomeWatchfaceList or onStoreHomeAppList.
     */
    public void queryFirstPageListData(int storeType) {
        switch (storeType) {
            case 1:
                doQueryWatchListData();
                break;

            case 2:
                doQueryAppFirstPageListData();
                break;
        }
    }

    private void doQueryAppFirstPageListData() {
        mStoreAppsDataSource.queryFirstPage();
    }

    private void doQueryWatchListData() {
        mStoreWatchsDataSource.queryFirstPage();
    }

    /**
     * Asks the paged source for the next page; the source decides the offset from its PagedData.
     */
    public void queryNextPageListData(int storeType) {
        switch (storeType) {
            case 1:
                doQueryWatchNextListData();
                break;

            case 2:
                doQueryAppNextPageListData();
                break;
        }
    }

    private void doQueryAppNextPageListData() {
        mStoreAppsDataSource.queryNextPage();
    }

    private void doQueryWatchNextListData() {
        mStoreWatchsDataSource.queryNextPage();
    }

    public void queryBannerData(int storeType) {
        switch (storeType) {
            case 1:
                doQueryWatchBannerData();
                break;

            case 2:
                doQueryAppBannerData();
                break;
        }
    }

    /**
     * Banners always start at offset 0 and use the list page size as count: 10 for watchfaces, 12
     * for apps.
     */
    private void doQueryWatchBannerData() {
        StoreWupManager.getInstance().reqWatchfaceBannerList(0, WATCH_NUM_PER_PAGE);
    }

    private void doQueryAppBannerData() {
        StoreWupManager.getInstance().reqAppBannerList(0, APP_NUM_PER_PAGE);
    }

    /**
     * Detail lookup by id; the result comes back through onStoreDetail, and a failure through
     * onError with operType 5 for apps or 6 for watchfaces.
     */
    public void queryDetailData(int storeType, int id) {
        switch (storeType) {
            case 1:
                doQueryWatchDetailData(id);
                break;

            case 2:
                doQueryAppDetailData(id);
                break;
        }
    }

    private void doQueryWatchDetailData(int id) {
        StoreWupManager.getInstance().reqWatchfaceDetail(id);
    }

    private void doQueryAppDetailData(int id) {
        StoreWupManager.getInstance().reqAppDetail(id);
    }

    /**
     * Same as queryDetailData but looks the item up by package name and version code; failures
     * arrive as operType 7 for apps or 8 for watchfaces.
     */
    public void queryDetailDataByPkgName(int storeType, String packageName, int versionCode) {
        switch (storeType) {
            case 1:
                doQueryWatchDetailData(packageName, versionCode);
                break;

            case 2:
                doQueryAppDetailData(packageName, versionCode);
                break;
        }
    }

    private void doQueryWatchDetailData(String packageName, int versionCode) {
        StoreWupManager.getInstance().reqWatchfaceDetailByPkgName(packageName, versionCode);
    }

    private void doQueryAppDetailData(String packageName, int versionCode) {
        StoreWupManager.getInstance().reqAppDetailByPkgName(packageName, versionCode);
    }

    @Override
    public void onStoreHomeWatchfaceList(int total, List<StoreWatchfaceBaseInfo> baseInfoList) {
        // Hands the page and the server's total to the watchface paged source; the logging loop
        // reads baseInfoList first, so the list must not be null.
        QRomLog.i(TAG, "onStoreHomeWatchfaceList()...");
        for (StoreWatchfaceBaseInfo storeWatchfaceBaseInfo : baseInfoList) {
            QRomLog.v(TAG, "WatchfaceList total = " + total + ", storeWatchfaceBaseInfo = " + storeWatchfaceBaseInfo
                    .toString());

        }
        mStoreWatchsDataSource.onRequestSuc(baseInfoList, total);
    }

    @Override
    public void onStoreHomeWatchfaceListUpdate(StoreWatchfaceBaseInfo storeWatchfaceBaseInfo) {
        // Replaces a single item already in the watchface list through updateDataItem, without
        // loading a page.
        QRomLog.i(TAG, "onStoreHomeWatchfaceListUpdate()...");
        QRomLog.v(TAG, "storeWatchfaceBaseInfo = " + storeWatchfaceBaseInfo.toString());

        mStoreWatchsDataSource.updateDataItem(storeWatchfaceBaseInfo);
    }

    @Override
    public void onStoreHomeAppList(int total, List<StoreAppBaseInfo> baseInfoList) {
        // App counterpart of onStoreHomeWatchfaceList, feeding the app paged source.
        QRomLog.i(TAG, "onStoreHomeAppList()...");
        for (StoreAppBaseInfo storeAppBaseInfo : baseInfoList) {
            QRomLog.i(TAG, "AppList total = " + total + ", storeAppBaseInfo = " + storeAppBaseInfo.toString());
        }
        mStoreAppsDataSource.onRequestSuc(baseInfoList, total);
    }

    @Override
    public void onStoreHomeAppListUpdate(StoreAppBaseInfo baseInfo) {
        QRomLog.i(TAG, "onStoreHomeAppListUpdate()...");
        QRomLog.v(TAG, "storeAppBaseInfo = " + baseInfo.toString());
        mStoreAppsDataSource.updateDataItem(baseInfo);
    }

    @Override
    public void onStoreBannerList(int storeType, int total, StoreBannerInfoList storeBannerInfoList) {
        // Banner replies carry their own storeType with the same 1/2 codes as the queries; other
        // values are logged and dropped.
        QRomLog.i(TAG, "onStoreBannerList()...");
        List<StoreBannerInfo> bannerInfos = storeBannerInfoList.getInfos();
        for (StoreBannerInfo storeBannerInfo : bannerInfos) {
            QRomLog.d(TAG, "AppList storeType = " + storeType + ",total = " + total + ", storeBannerInfo = "
                    + storeBannerInfo.toString());
        }
        switch (storeType) {
            case 1:
                handleWatchBannerListLoaded(bannerInfos);
                break;

            case 2:
                handleAppBannerListLoaded(bannerInfos);
                break;
        }
    }

    /**
     * Clears and refills the cached list instead of replacing it, so references handed out by
     * getBannerDatas stay current; the handler receives the incoming list, not the cache.
     */
    private void handleWatchBannerListLoaded(List<StoreBannerInfo> bannerInfos) {
        if (mStoreWatchBannerDatas == null) {
            mStoreWatchBannerDatas = new ArrayList<>();
        }
        mStoreWatchBannerDatas.clear();
        mStoreWatchBannerDatas.addAll(bannerInfos);

        if (mStoreWatchBannerDataHandler != null) {
            mStoreWatchBannerDataHandler.onBannerDataLoaded(bannerInfos);
        }
    }

    private void handleAppBannerListLoaded(List<StoreBannerInfo> bannerInfos) {
        if (mStoreAppBannerDatas == null) {
            mStoreAppBannerDatas = new ArrayList<>();
        }
        mStoreAppBannerDatas.clear();
        mStoreAppBannerDatas.addAll(bannerInfos);

        if (mStoreAppBannerDataHandler != null) {
            mStoreAppBannerDataHandler.onBannerDataLoaded(bannerInfos);
        }
    }

    @Override
    public void onStoreDetail(int storeType, StoreDetailInfo storeDetailInfo) {
        // Detail replies reach only a handler registered for that store type; with no handler the
        // result is discarded.
        QRomLog.i(TAG, "onStoreDetail()...");
        QRomLog.w(TAG, "storeType =" + storeType + ", detailInfo = " + storeDetailInfo.toString());

        switch (storeType) {
            case 1:
                handleWatchDetailDataLoaded(storeDetailInfo);
                break;

            case 2:
                handleAppDetailDataLoaded(storeDetailInfo);
                break;
        }


    }

    private void handleWatchDetailDataLoaded(StoreDetailInfo detailData) {
        if (mStoreWatchDetailDataHandler != null) {
            mStoreWatchDetailDataHandler.onDetailDataLoaded(detailData);
        }
    }

    private void handleAppDetailDataLoaded(StoreDetailInfo detailData) {
        if (mStoreAppDetailDataHandler != null) {
            mStoreAppDetailDataHandler.onDetailDataLoaded(detailData);
        }
    }

    @Override
    public void onStoreDetailUpdate(int storeType, StoreDetailInfo storeDetailInfo) {
        // Update variant of onStoreDetail, routed to onDetailDataUpdated instead of
        // onDetailDataLoaded.
        QRomLog.i(TAG, "onStoreDetail()...");
        QRomLog.w(TAG, "storeType =" + storeType + ", detailInfo = " + storeDetailInfo.toString());

        switch (storeType) {
            case 1:
                handleWatchDetailDataUpdated(storeDetailInfo);
                break;

            case 2:
                handleAppDetailDataUpdated(storeDetailInfo);
                break;
        }


    }

    private void handleWatchDetailDataUpdated(StoreDetailInfo detailData) {
        if (mStoreWatchDetailDataHandler != null) {
            mStoreWatchDetailDataHandler.onDetailDataUpdated(detailData);
        }
    }

    private void handleAppDetailDataUpdated(StoreDetailInfo detailData) {
        if (mStoreAppDetailDataHandler != null) {
            mStoreAppDetailDataHandler.onDetailDataUpdated(detailData);
        }
    }

    @Override
    public void onError(int operType, int errCode) {
        // operType has its own numbering, unlike storeType: 1 is an app list failure, 2 a
        // watchface list failure, and 3 and 4 are banner failures that are only logged, so banner
        // handlers never hear of errors.
        switch (operType) {
            case 1:
                mStoreAppsDataSource.onRequestFail(errCode);
                break;
            case 2:
                mStoreWatchsDataSource.onRequestFail(errCode);
                break;
            case 3:
                QRomLog.w(TAG, "storeDataModel , get app banner occur an erro !!!!");
                break;
            case 4:
                QRomLog.w(TAG, "storeDataModel , get watchface banner occur an erro !!!!");
                break;

            // app detail by id / by package name
            case 5:
            case 7:
                if (mStoreAppDetailDataHandler != null) {
                    // The errType passed back uses the storeType code, 2 for apps here and 1 for
                    // watchfaces below.
                    mStoreAppDetailDataHandler.onDetailDataLoadError(2, errCode);
                }
                break;

            // watchface detail by id / by package name
            case 6:
            case 8:
                if (mStoreWatchDetailDataHandler != null) {
                    mStoreWatchDetailDataHandler.onDetailDataLoadError(1, errCode);
                }
                break;
            default:

                break;

        }
    }


    /**
     * Clears one store's paged list and then calls StoreDataSourceProvider.cleanData even when
     * storeType matches neither store.
     */
    public void cleanPagedDataSource(int storeType) {
        switch (storeType) {
            case 1:
                cleanWatchFaceDatas();
                break;

            case 2:
                cleanAppDatas();
                break;
        }

        StoreDataSourceProvider.getInstance().cleanData();
    }


    private void cleanWatchFaceDatas() {
        QRomLog.d(TAG, "cleanWatchFaceDatas() called ...");
        mStoreWatchsDataSource.clearPagedData();

    }

    private void cleanAppDatas() {
        QRomLog.d(TAG, "cleanAppDatas() called ...");
        mStoreAppsDataSource.clearPagedData();
    }


    /**
     * Returns the live cached list for types 1 and 2, empty until a banner reply has arrived; any
     * other type gets a fresh empty list that is not kept.
     */
    public List<StoreBannerInfo> getBannerDatas(int storeType) {
        List<StoreBannerInfo> result;
        switch (storeType) {
            case 1:
                result = getWatchBannerDatas();
                break;
            case 2:
                result = getAppBannerDatas();
                break;

            default:
                result = new ArrayList<>();
                break;
        }
        return result;
    }


    private List<StoreBannerInfo> getWatchBannerDatas() {
        if (mStoreWatchBannerDatas == null) {
            mStoreWatchBannerDatas = new ArrayList<>();
        }
        return mStoreWatchBannerDatas;
    }

    private List<StoreBannerInfo> getAppBannerDatas() {
        if (mStoreAppBannerDatas == null) {
            mStoreAppBannerDatas = new ArrayList<>();
        }
        return mStoreAppBannerDatas;
    }

    /**
     * Paged source for the app list: doQueryData asks for APP_NUM_PER_PAGE items from the
     * PagedData start, so a start of 12 requests 12 items from position 12.
     */
    class StoreAppDataSource extends PagedDataModel<StoreAppBaseInfo> {
        StoreAppDataSource(PagedData<StoreAppBaseInfo> pagedData) {
            mPagedData = pagedData;
        }

        @Override
        protected void doQueryData() {
            StoreWupManager.getInstance().reqAppStoreHomeList(mPagedData.getStart(), APP_NUM_PER_PAGE);
        }
    }

    /**
     * Watchface counterpart of StoreAppDataSource, requesting WATCH_NUM_PER_PAGE items from the
     * PagedData start.
     */
    class StoreWatchDataSource extends PagedDataModel<StoreWatchfaceBaseInfo> {
        StoreWatchDataSource(PagedData<StoreWatchfaceBaseInfo> pagedData) {
            mPagedData = pagedData;
        }

        @Override
        protected void doQueryData() {
            StoreWupManager.getInstance().reqWatchfaceStoreHomeList(mPagedData.getStart(),
                    WATCH_NUM_PER_PAGE);
        }
    }

    /**
     * Exposes each paged source's PagedData to the UI.
     */
    public PagedData<StoreWatchfaceBaseInfo> getStoreWatchListPageInfo(){
        return mStoreWatchsDataSource.getPagedData();
    }

    public PagedData<StoreAppBaseInfo> getStoreAppListPageInfo(){
        return mStoreAppsDataSource.getPagedData();
    }

}
