/*
 * Keeps one growing list of paged items together with the offset of the page being requested and
 * whether more pages exist. A caller first claims the busy flag with allowToWork, advances the
 * offset with prepareForNextPage, and then hands the fetched page to updateDataSource or
 * updateListInfo. On failure, rollbackOnFail restores the earlier offset. The busy flag is cleared
 * by the two update methods, by rollbackOnFail, and by clearAllDatas when it has items to clear.
 */
package com.tencent.tws.phoneside.market.views.list;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import qrom.component.log.QRomLog;

public class PagedData<T> {
    private static final String TAG = "PagedData";
    
    /**
     * Null until the first non-null page arrives; a page fetched at offset zero replaces it with a
     * fresh list.
     */
    private List<T> mDataSource;
    private int mNumPerPage = 0;
    /**
     * Offset of the first item of the page being requested; it moves in steps of mNumPerPage.
     */
    private int mStart = 0;
    /**
     * Offset saved before the last advance, so a failed request can return to it.
     */
    private int mLastStart = 0;
    private boolean mHasMore;
    
    // 是否正在工作，也就是正在请求数据
    private AtomicBoolean mBusy = new AtomicBoolean(false);

    public PagedData(int numPerPage) {
        this.mNumPerPage = numPerPage;
    }

    /**
     * 更新一页的数据集，根据已有条数与总条数判断是否还有更多
     * @param newData
     *            下一页的数据集合
     * @param total
     *            总条数
     */
    public void updateDataSource(List<T> newData, int total) {
        addMore(newData);
        // Compares all items held so far with the total; for example, 40 items against a total of
        // 45 leaves more to load.
        mHasMore = mDataSource.size() < total;
        mBusy.set(false);
    }

    private void addMore(List<T> newList) {
        if (newList != null) {
            // A page at offset zero starts a new list instead of appending, so reloading the head
            // does not duplicate items. A null page changes nothing.
            if (mStart == 0 || mDataSource == null) {
                mDataSource = new ArrayList<T>();
            }
            mDataSource.addAll(newList);
        }
    }

    /**
     * 更新一页的数据集，是否还有更多交给外部进行判断
     * 
     * @param newData
     *            下一页的数据集合
     */
    public void updateListInfo(List<T> newData, boolean hasMore) {
        addMore(newData);
        mHasMore = hasMore;
        mBusy.set(false);
    }
    
    /**
     * Finds the first held item that equals the given one and puts the new object in its place;
     * returns false on a null item, an empty list or no match.
     */
    public boolean updateDataItem(T item) {
        if (item == null) {
            QRomLog.e(TAG, "update fail , cause item is null !!!");
            return false;
        }
        
        if (mDataSource != null && mDataSource.size() > 0) {
            int len = mDataSource.size();
            for (int i = 0; i < len; i++) {
                if (item.equals(mDataSource.get(i))) {
                    mDataSource.set(i, item);
                    return true;
                }
            }
        } else {
            QRomLog.e(TAG, "update fail , cause mDataSource is null !!!");
        }
        return false;
    }
    
    /*
     * 用于查询返回数据失败时，回退当前页 
     */
    public void rollbackOnFail() {
        mBusy.set(false);
        mStart = mLastStart;
    }

    /**
     * Returns true only when the flag was clear, and leaves it set; it stays set until an update,
     * a rollback or a clear.
     */
    public boolean allowToWork() {
        if (mBusy.get()) {
            return false;
        }
        mBusy.set(true);
        return true;
    }

    public int getStart() {
        return mStart;
    }

    public int getNumPerPage() {
        return mNumPerPage;
    }

    /**
     * Zero-based page index; for example, offset 40 with 20 per page gives page 2.
     */
    public int getPage() {
        return mStart / mNumPerPage;
    }

    public void goToHead() {
        mStart = 0;
        mLastStart = 0;
    }

    public T getItem(int position) {
        return (mDataSource == null || position < 0 || position >= mDataSource.size()) ? null
                : mDataSource.get(position);
    }

    public boolean isEmpty() {
        return (mDataSource == null || mDataSource.size() == 0);
    }

    /**
     * Saves the current offset for rollback and then moves it forward one page; does nothing and
     * returns false once hasMore is false.
     */
    public boolean prepareForNextPage() {
        if (hasMore()) {
            mLastStart = mStart;
            mStart += mNumPerPage;
            return true;
        }
        return false;
    }

    public List<T> getDataList() {
        return mDataSource;
    }

    public int getListLength() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    public T firstItem() {
        return (mDataSource == null || mDataSource.size() == 0) ? null
                : mDataSource.get(0);
    }

    public T lastItem() {
        return (mDataSource == null || mDataSource.size() == 0) ? null
                : mDataSource.get(mDataSource.size() - 1);
    }

    /**
     * 尚未加载过数据时也视为还有更多
     */
    public boolean hasMore() {
        return  mDataSource == null || mHasMore;
    }

    public boolean isFirstPage() {
        return mStart == 0;
    }
    
    /**
     * Only acts when there are items: it empties the same list object, rewinds both offsets and
     * releases the busy flag.
     */
    public void clearAllDatas() {
        if (mDataSource != null && mDataSource.size() > 0) {
            mDataSource.clear();
            goToHead();
            mBusy.set(false);
        }
    }
}
