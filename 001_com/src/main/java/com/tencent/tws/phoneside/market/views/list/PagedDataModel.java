/*
 * Drives the paged loads of a PagedData for a subclass that does the actual fetch in doQueryData.
 * The query methods gate each request through the PagedData busy flag and their own loading flag,
 * and the subclass reports back through onRequestSuc or onRequestFail. Those report methods merge
 * the page or roll it back, and then notify the PagedDataHandler if one is set. The subclass must
 * assign mPagedData before any query, clear or update call.
 */
package com.tencent.tws.phoneside.market.views.list;

import java.util.List;

import qrom.component.log.QRomLog;

public abstract class PagedDataModel<T> {
    private static final String TAG = "PagedDataModel";
    protected PagedData<T> mPagedData;
    
    private PagedDataHandler mPagedDataHandler;
    /**
     * True from the moment doQueryData is started until a success or failure is reported.
     */
    private boolean mPageLoading;
    
    public static interface PagedDataHandler {
        void onPageDataLoaded(PagedData<?> pageData);
        
        void onPageDataCleaned();
        
        void onPageDataUpdated(PagedData<?> pageData);
        
        void onPageDataLoadError(int errorCode, boolean isFirstPage);
    }

    public void setPagedDataHandler(PagedDataHandler pagedDataHandler) {
        this.mPagedDataHandler = pagedDataHandler;
    }

    /**
     * 进入到第一页 ，具体业务由子类实现
     */
    public void queryFirstPage() {
        // Throws unless a subclass has already assigned mPagedData.
        checkPageData();
        // Clearing and rewinding first make the next reply count as offset zero, so it replaces
        // the list.
        mPagedData.clearAllDatas();
        mPagedData.goToHead();
        doQueryDataInner();
    }

    /**
     * 领取更多的数据
     */
    public void queryNextPage() {
        checkPageData();
        // Skipped while a request is pending or once no pages remain; otherwise the offset moves
        // one page ahead before the fetch.
        if (!mPageLoading && mPagedData.prepareForNextPage()) {
            doQueryDataInner();
        }
    }
    
    private void checkPageData() {
        if (mPagedData == null) {
            throw new IllegalArgumentException("mListPageInfo has not been initialized.");
        }
    }
    
    public void clearPagedData() {
        checkPageData();
        mPagedData.clearAllDatas();
        if (mPagedDataHandler != null) {
            mPagedDataHandler.onPageDataCleaned();
        }
    }
    
    /**
     * Implementations must end each request with onRequestSuc or onRequestFail, because only those
     * release the busy flag and the loading state.
     */
    protected abstract void doQueryData();
    
    /**
     * 请求数据，正在请求时不重复请求
     */
    private void doQueryDataInner() {
        if (mPagedData.allowToWork()) {
            mPageLoading = true;
            doQueryData();
        }
    }
    
    /**
     * The handler is told of an update even when no matching item was found.
     */
    public void updateDataItem(T item) {
        boolean result = mPagedData.updateDataItem(item);
        if (!result) {
            QRomLog.e(TAG, "updateRequestResult  fail !!!!");
        }
        if (mPagedDataHandler != null) {
            mPagedDataHandler.onPageDataUpdated(mPagedData);
        }
    }
    
    /**
     * 请求成功的数据返回
     * 
     * @param newDataSource
     *            数据集合
     * @param total
     *            总条数
     */
    public void onRequestSuc(List<T> newDataSource, int total) {
        mPageLoading = false;
        mPagedData.updateDataSource(newDataSource, total);

        if (mPagedDataHandler != null) {
            mPagedDataHandler.onPageDataLoaded(mPagedData);
        }
    }

    /**
     * 请求成功的数据返回
     * 
     * @param newDataSource
     * @param hasMore
     */
    public void onRequestSuc(List<T> newDataSource, boolean hasMore) {
        mPageLoading = false;
        mPagedData.updateListInfo(newDataSource, hasMore);

        if (mPagedDataHandler != null) {
            mPagedDataHandler.onPageDataLoaded(mPagedData);
        }
    }

    /**
     * 请求失败返回
     */
    public void onRequestFail(int errCode) {
        mPageLoading = false;
        mPagedData.rollbackOnFail();

        if (mPagedDataHandler != null) {
            // Treats the failure as a first-page failure whenever no items are held, whatever the
            // offset was.
            boolean isFirstPage = mPagedData.isEmpty();
            mPagedDataHandler.onPageDataLoadError(errCode, isFirstPage);
        }
    }

    public PagedData<T> getPagedData() {
        return mPagedData;
    }

}
